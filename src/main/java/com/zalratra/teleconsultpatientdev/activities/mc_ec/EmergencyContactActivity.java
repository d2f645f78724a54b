/*
 * Lets the patient edit their home address, personal mobile and emergency contacts. On open,
 * foundView fetches the account and fills the address and mobile fields. Only after that succeeds
 * does it load the contacts into contactList, which the RecyclerView adapter renders. Finish is
 * enabled only while isCheckAddress (from the address watcher) and isCheckContact (from the
 * adapter) are both true. Pressing it chains three calls: updateAccount, then getAccount, then
 * callApiUpdate, which returns RESULT_OK and closes the screen.
 */
package com.zalratra.teleconsultpatientdev.activities.mc_ec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.livechatinc.inappchat.ChatWindowActivity;
import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.adapters.informationdetails.EmergencyContractAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.informationdetails.SelectCountryCodeFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.account.AccountRequest;
import com.zalratra.teleconsultpatientdev.models.account.AccountResponse;
import com.zalratra.teleconsultpatientdev.models.account.updateaccount.PatientDetail;
import com.zalratra.teleconsultpatientdev.models.account.updateaccount.UpdateAccountRequest;
import com.zalratra.teleconsultpatientdev.models.account.updateaccount.UpdateAccountResponse;
import com.zalratra.teleconsultpatientdev.models.countrycode.CountryCode;
import com.zalratra.teleconsultpatientdev.models.emergency.EmergencyContactRequest;
import com.zalratra.teleconsultpatientdev.models.emergency.EmergencyContactResponse;
import com.zalratra.teleconsultpatientdev.models.emergency.UpdateEmergencyContactRequest;
import com.zalratra.teleconsultpatientdev.models.emergency.UpdateEmergencyContactResponse;
import com.zalratra.teleconsultpatientdev.models.emergency.emergencycontact.EmergencyContact;
import com.zalratra.teleconsultpatientdev.models.emergency.emergencycontact.EmergencyUpdateInput;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's OnDataChangeListener so that row removals and contact validity flow
 * back into contactList and into the state of the Finish button.
 */
public class EmergencyContactActivity extends BaseActivity implements EmergencyContractAdapter.OnDataChangeListener {
    @BindView(R.id.btnAddEmergency)
    LinearLayout btnAddEmergency;
    @BindView(R.id.rcvEmergencyContact)
    RecyclerView rcvEmergencyContact;
    @BindView(R.id.btnFinish)
    CustomTextviewFonts btnFinish;
    @BindView(R.id.edtUnitNumber)
    CustomEditTextFonts edtUnitNumber;
    @BindView(R.id.edtAddress)
    CustomEditTextFonts edtAddress;
    @BindView(R.id.edtCountryCode)
    CustomEditTextFonts edtCountryCode;
    @BindView(R.id.edtPersonalMobile)
    CustomEditTextFonts edtPersonalMobile;
    @BindView(R.id.edtPostalCode)
    CustomEditTextFonts edtPostalCode;
    @BindView(R.id.rlTab)
    RelativeLayout rlTab;
    @BindView(R.id.ll_country_code)
    LinearLayout llCountryCode;
    @BindView(R.id.dropDown1)
    ImageView dropDown1;
    @BindView(R.id.viewGroup)
    ViewGroup viewGroup;
    /**
     * Backing list handed to the adapter in setListener. Each change made to it in this class is
     * followed by notifyDataSetChanged. It stays null until setListener has run.
     */
    private List<EmergencyContact> contactList ;
    private EmergencyContractAdapter adapter;
    /**
     * True only while address, postal code and unit number are all non-blank after trimming. It is
     * recomputed on every text change in any of those three fields.
     */
    private boolean isCheckAddress = false;
    /**
     * Holds the last validity result the adapter reported through onTextChange. It starts false,
     * so the address watcher alone cannot enable Finish until the adapter has reported true.
     */
    private boolean isCheckContact = false;

    /**
     * Carries no extras, because the screen loads all of its data from the server itself.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, EmergencyContactActivity.class);
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_emergency_contact;
    }

    @Override
    public void foundView(View view) {
        // Without a cached account nothing is fetched and every field stays empty.
        Account account = Account.getCache();
        if (account == null) return;

        account.isSwitchAccount();

        // Starts the loading chain. The loading indicator shown in getAccount1 is hidden by
        // whichever callback ends the chain.
        getAccount1();
    }

    @Override
    public void notFoundView() {
    }

    @Override
    public void setListener() {
        // The adapter shares this list, so contacts added or removed through contactList appear
        // once notifyDataSetChanged runs.
        contactList = new ArrayList<>();
        adapter = new EmergencyContractAdapter(this, contactList);
        adapter.setOnDataChangeListener(this);
        rcvEmergencyContact.setLayoutManager(new LinearLayoutManager(this));
        rcvEmergencyContact.setAdapter(adapter);
        listener();
    }


    public void listener() {

        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: address "Main St", postal "123456" and a blank unit give false, and
                // Finish is disabled. Filling in the unit sets isCheckAddress, but Finish is
                // enabled only if isCheckContact is already true.
                if (!edtAddress.getText().toString().trim().isEmpty()
                        && !edtPostalCode.getText().toString().trim().isEmpty()
                        && !edtUnitNumber.getText().toString().trim().isEmpty()) {
                    isCheckAddress = true;
                    if (isCheckAddress && isCheckContact) {
                        btnFinish.setEnabled(true);
                    }
                } else {
                    // Any blank address field disables Finish at once, whatever the state of the
                    // contacts.
                    isCheckAddress = false;
                    btnFinish.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // One watcher instance is attached to all three fields, so an edit to any of them
        // re-evaluates all three.
        edtAddress.addTextChangedListener(textWatcher);
        edtPostalCode.addTextChangedListener(textWatcher);
        edtUnitNumber.addTextChangedListener(textWatcher);


        // Done or a hardware enter (IME_NULL) hides the keyboard and drops focus. Returning false
        // lets the default editor action handling still run.
        edtPostalCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                    hideKeyboard();
                    edtPostalCode.clearFocus();
                }
                return false;
            }
        });

        edtPostalCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    if ((edtPostalCode.getText().toString().trim().length() == 0)) {
                    } else {
                    }
                }
            }
        });

        // A second watcher on the postal code closes the keyboard when the text reaches exactly 6
        // characters, e.g. on typing the sixth digit of 123456. Pasting 7 characters at once does
        // not trigger it.
        edtPostalCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 6) {
                    hideKeyboard();
                    edtPostalCode.clearFocus();
                }
            }
        });

    }

    /**
     * Runs only after the account fetch has succeeded. It replaces contactList with the server's
     * contacts, and its callbacks hide the loading indicator shown in getAccount1.
     */
    private void callApiGetEmergencyData() {
        BaseRequest<EmergencyContactRequest> baseRequest = new BaseRequest<>(
                "getEmergencyContact",
                new EmergencyContactRequest(),
                "query getEmergencyContact { " +
                        "getEmergencyContact {\n" +
                        "   error{\n" +
                        "       code\n" +
                        "       msg\n" +
                        "       }\n" +
                        "   emergency_contact{\n" +
                        "       id\n" +
                        "       name\n" +
                        "       mobile\n" +
                        "       house_number\n" +
                        "       relationship\n" +
                        "       address\n" +
                        "       }\n" +
                        "}\n" +
                        "}\n");

        APIController.builderV1()
                .getEmergencyContact(Utils.getToken(), baseRequest)
                .enqueue(new Callback<BaseResponse<EmergencyContactResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<EmergencyContactResponse>> call, Response<BaseResponse<EmergencyContactResponse>> response) {
                        // Hidden before the body is checked, so the indicator goes away on every
                        // response, good or bad.
                        hideLoading();

                        if (response.body() != null && response.body().getData() != null
                                && response.body().getData().getEmergencyContactDataResponse() != null)
                        {
                             // A null contact list leaves contactList unchanged and shows no
                             // error, unlike a missing body or data, which shows the common error
                             // dialog.
                             if (response.body().getData().getEmergencyContactDataResponse().getEmergencyContact()!= null)
                             {
                                 // The clear, the refill and the notify run together in one
                                 // UI-thread block, so the adapter is notified straight after the
                                 // list changes.
                                 runOnUiThread(() -> {
                                     contactList.clear();
                                     contactList.addAll(response.body().getData().getEmergencyContactDataResponse().getEmergencyContact());
                                     // Always show at least one editable contact row
                                     if (contactList.size()==0){
                                         contactList.add(createEmergencyContact());
                                     }

                                     adapter.notifyDataSetChanged();
                                 });

                             }
                        } else {
                            showDialogNotification(getString(R.string.error_common));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<EmergencyContactResponse>> call, Throwable t) {
                        hideLoading();
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }

    /**
     * Fetches the account detail, caches it with save, and fills the address and mobile fields
     * from it. It then chains to callApiGetEmergencyData. If the account is missing or the call
     * fails, the chain stops, the indicator is hidden and the contacts are never loaded.
     */
    private void getAccount1() {
        showLoading();
        BaseRequest<AccountRequest> baseRequest = new BaseRequest<>(
                "getAccountDetail",
                new AccountRequest(),
                "query getAccountDetail { getAccountDetail {    account {        id        email        name        firstName        lastName        mobile        nric        is_nric        nationality        img        gender        birthday        nric_pic        emergency_status        user_address        postal_code        __typename        doctor_online        exist_cards        notify        count_cart        is_business        is_ecard        ecard_active        balance        rewards        main_account        stripeId        unreadNofity        delivery_fee        consultation_fee        business_pending        business_teleconsult        business_gp        country_code        is_mobile_updated        corporate_checkout        industry        job_designation        otp_visit_record        reset_hold        session_timeout        house_unit_number        type_self        valid_member        business_claim_elog        logo_dashboard        is_show_detail_invoice        is_hide_ewallet        is_hide_checkout_code        is_mandatory_credit_card        show_pre_message_teleconsult       is_use_qr_code       is_mbs_business        is_booking        show_chat        show_profile        show_user_guides        show_rewards        show_user_legal        business_id        business_elog        business_claim        send_otp        agent_code        can_become_main        registration        changed_password        biz_type        isConfirmTerm        is_new_term        record_id        business_id        income_user_type        show_marketplace        show_track_my_health        show_health_screening        show_health_tips        show_dependant_feature        flag_vip        show_clinic_booking        income_tutorial{             display_tutorial            display_checkBox        }        payment_method_remarks       gst_percentage       list_menu_placeholder {            id            menu_name           menu_code           image           description           hyperlink       }        is_hide_teleconsult_gp       hash_code       is_allow_delete_account       max_ae_day_elog       is_show_price_panel       is_show_carousel_banner   }    error {        code        msg        __typename    }    __typename\n" +
                        "  }\n" +
                        "}\n");

        APIController.builderV1()
                .getAccount(Utils.getToken(), baseRequest)
                .enqueue(new Callback<BaseResponse<AccountResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<AccountResponse>> call, Response<BaseResponse<AccountResponse>> response) {
                        if (response.body() != null && response.body().getData() != null
                                && response.body().getData().getAccountDetail() != null
                                && response.body().getData().getAccountDetail().getAccount() != null) {
                            response.body().getData().getAccountDetail().getAccount().save();
                            // Setting the three address fields fires the shared watcher, so
                            // isCheckAddress reflects the server values without any typing.
                            edtAddress.setText(response.body().getData().getAccountDetail().getAccount().getUserAddress());
                            edtPostalCode.setText(response.body().getData().getAccountDetail().getAccount().getPostalCode());
                            edtUnitNumber.setText(response.body().getData().getAccountDetail().getAccount().getHouseUnitNumber());
                            // Country code and mobile are filled only when the account marks the
                            // mobile as updated and the mobile is non-empty. Otherwise both fields
                            // keep whatever they already held.
                            if (response.body().getData().getAccountDetail().getAccount().isMobileUpdated() && !TextUtils.isEmpty(response.body().getData().getAccountDetail().getAccount().getMobile())) {
                                edtCountryCode.setText(response.body().getData().getAccountDetail().getAccount().getCountry_code());
                                edtPersonalMobile.setText(response.body().getData().getAccountDetail().getAccount().getMobile());

                            }
                            // Contacts are requested only after the account has been saved, and
                            // that call is the one that hides the loading indicator.
                            callApiGetEmergencyData();
                        }
                        else
                            hideLoading();
                    }
                    @Override
                    public void onFailure(Call<BaseResponse<AccountResponse>> call, Throwable t) {
                        hideLoading();
                    }
                });
    }


    /**
     * Last step of the Finish chain, reached from getAccount after the account update and refetch.
     * It sends only contacts with a non-blank name and mobile, and success is reported through the
     * update flag of the response.
     */
    public void callApiUpdate() {
        showLoading();
        BaseRequest<UpdateEmergencyContactRequest> baseRequest = new BaseRequest<>(
                "updatePatientEmergency",
                new UpdateEmergencyContactRequest(
                        new EmergencyUpdateInput(
                                checkEmptyEmergencyContact(adapter.getEmergencyContacts())
                        )
                ),
                "mutation updatePatientEmergency($input: emergencyUpdateInput) { updatePatientEmergency(input: $input) {\n" +
                        "   error{\n" +
                        "       code\n" +
                        "       msg\n" +
                        "       }\n" +
                        "   update\n" +
                        "}\n" +
                        "}\n");

        APIController.builderV1()
                .updateEmergencyContact(Utils.getToken(), baseRequest)
                .enqueue(new Callback<BaseResponse<UpdateEmergencyContactResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<UpdateEmergencyContactResponse>> call, Response<BaseResponse<UpdateEmergencyContactResponse>> response) {
                        hideLoading();
                        if (response.body() != null && response.body().getData() != null
                                && response.body().getData().getUpdateEmergencyContactDataResponse() != null) {
                            // A response whose update flag is false leaves the screen open with no
                            // message. Only true returns RESULT_OK to the caller and closes the
                            // screen.
                            if (response.body().getData().getUpdateEmergencyContactDataResponse().isUpdate()) {
                               // The result has to be set before finish so that the calling screen
                               // receives RESULT_OK.
                               setResult(Activity.RESULT_OK);
                                finish();
                            }
                        } else {
                            showDialogNotification(getString(R.string.error_common));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<UpdateEmergencyContactResponse>> call, Throwable t) {
                        hideLoading();
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }


    @OnClick
    public void onViewClicked(View view) {
        // Dispatches by view id. The country-code row and its arrow share one case, so both open
        // the selector.
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.ll_country_code:
            case R.id.dropDown1:
                // Clearing focus and making the field non-focusable keeps the user from typing a
                // code. The text is then set by onMessageEvent when a CountryCode event arrives.
                edtCountryCode.clearFocus();
                edtCountryCode.setFocusable(false);
                showSelectCountryCode();
                break;
            // Passes the cached account's name and email as visitor details. getCache is
            // dereferenced directly, so a cached account must exist when this button is pressed.
            case R.id.btnChatSupport: {
                Intent i = new Intent(this, ChatWindowActivity.class);
                i.putExtra("KEY_GROUP_ID", "");
                i.putExtra("KEY_LICENCE_NUMBER", "LIVECHAT_LICENCE_NUMBER");
                i.putExtra("KEY_VISITOR_NAME", Account.getCache().getName());
                i.putExtra("KEY_VISITOR_EMAIL", Account.getCache().getEmail());
                i.putExtra("myParam", "Android Rules!");
                startActivity(i);
            }
            break;
            case R.id.btnFinish: {
                // Starts the save chain updateAccount, getAccount, callApiUpdate. The button is
                // enabled only while both the address and the contacts are valid.
                updateAccount();
            }
            break;
            case R.id.btnAddEmergency: {
                // Appends a row of empty strings for the user to fill in. Rows still blank at save
                // time are dropped by checkEmptyEmergencyContact.
                contactList.add(createEmergencyContact());
                adapter.notifyDataSetChanged();
            }
            break;
        }
    }


    /**
     * Called by the adapter when a row is removed. An out-of-range position is caught and its
     * stack trace printed, so a stale index does not crash the screen.
     */
    @Override
    public void onRemove(int position) {
        try {
            contactList.remove(position);
            adapter.notifyDataSetChanged();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the address watcher, this recomputes the button from both flags on every call, so it
     * can enable Finish as well as disable it.
     */
    @Override
    public void onTextChange(boolean result) {
        isCheckContact = result;
        btnFinish.setEnabled(isCheckAddress && isCheckContact);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Sets every text field to an empty string rather than null, so the row can be edited and
     * trimmed without null checks. No id is set here.
     */
    public EmergencyContact createEmergencyContact() {
        EmergencyContact emergencyContact = new EmergencyContact();
        emergencyContact.setName("");
        emergencyContact.setRelationship("");
        emergencyContact.setMobile("");
        emergencyContact.setAddress("");
        emergencyContact.setHouseNumber("");
        return emergencyContact;
    }

    /**
     * Runs on the main thread because it writes to a view. It replaces any text already in the
     * country-code field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CountryCode event) {
        edtCountryCode.setText(event.getCode());
    }

    // Drops contacts without a name or mobile number from the given list
    public List<EmergencyContact> checkEmptyEmergencyContact(List<EmergencyContact> emergencyContact) {
        // The list is aliased, not copied, so each removal also changes the caller's list.
        List<EmergencyContact> emergencyContacts = emergencyContact;
        // An Iterator is used because removing inside a for-each loop would throw
        // ConcurrentModificationException.
        Iterator<EmergencyContact> iter = emergencyContacts.iterator();
        while (iter.hasNext()) {
            EmergencyContact contact = iter.next();

            // The null checks come first so trim is never called on null. For example, a contact
            // named "Ann" with mobile "  " is removed, while one named "Ann" with mobile
            // "12345678" is kept.
            if (contact.getName() == null || contact.getMobile() == null || contact.getName().trim().isEmpty() || contact.getMobile().trim().isEmpty()) {
                iter.remove();
            }

        }
        // The adapter is notified after the removals so it redraws the list it renders.
        adapter.notifyDataSetChanged();
        return emergencyContacts;

    }

    /**
     * First step of the Finish chain. Identity fields come from the cached account, while country
     * code, mobile, address, postal code and unit number come from the screen, so the cached
     * account must exist.
     */
    private void updateAccount() {
        PatientDetail patientDetail = new PatientDetail();
        patientDetail.setEmail(Account.getCache().getEmail());
        patientDetail.setFirstName(Account.getCache().getFirstName());
        patientDetail.setLastName(Account.getCache().getLastName());
        patientDetail.setCountry(Account.getCache().getNationality());
        patientDetail.setIdentification(Account.getCache().getIdentification());
        // The screen fields are sent exactly as typed, without trimming.
        patientDetail.setCountry_code(edtCountryCode.getText().toString());
        patientDetail.setPhoneNumber(edtPersonalMobile.getText().toString());
        patientDetail.setImage(Account.getCache().getImg());
        patientDetail.setNricPic(Account.getCache().getNricPic());
        patientDetail.setAddress(edtAddress.getText().toString());
        patientDetail.setPostalCode(edtPostalCode.getText().toString());
        patientDetail.setUnitNumber(edtUnitNumber.getText().toString());

        patientDetail.setNotify(Account.getCache().isNotify());

        BaseRequest<UpdateAccountRequest> baseRequest = new BaseRequest<>(
                "updatePatientDataMobileAppsNew",
                new UpdateAccountRequest(patientDetail),
                "mutation updatePatientDataMobileAppsNew($input: updatePatientDataAppsInput) {\n" +
                        "  updatePatientDataMobileAppsNew(input: $input) {\n" +
                        "    detailPatient {\n" +
                        "      id\n" +
                        "      email\n" +
                        "      firstName\n" +
                        "      lastName\n" +
                        "      country\n" +
                        "      identification\n" +
                        "      phoneNumber\n" +
                        "      image\n" +
                        "      country_code\n" +
                        "      job_designation\n" +
                        "      industry\n" +
                        "      birthday\n" +
                        "    }\n" +
                        "    error\n" +
                        "  }\n" +
                        "}");
        APIController.builderV1().updateAccount(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<UpdateAccountResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<UpdateAccountResponse>> call, Response<BaseResponse<UpdateAccountResponse>> response) {

                if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getUpdateAccountDataResponse() != null) {
                    // A non-null error string is shown as the dialog message and stops the chain.
                    // Only a null error moves on to getAccount.
                    if (response.body().getData().getUpdateAccountDataResponse().getError() != null) {
                        String msg = response.body().getData().getUpdateAccountDataResponse().getError();
                        showDialogNotification(msg);
                    } else {
                        getAccount();
                    }
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<UpdateAccountResponse>> call, Throwable t) {
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Second step of the chain. It refetches the updated account, caches it, and then sends the
     * emergency contacts. A missing account or a failed call ends the chain with no message, so
     * callApiUpdate never runs.
     */
    private void getAccount() {
        BaseRequest<AccountRequest> baseRequest = new BaseRequest<>(
                "getAccountDetail",
                new AccountRequest(),
                "query getAccountDetail { getAccountDetail {    account {        id        email        name        firstName        lastName        mobile        nric        is_nric        nationality        img        gender        birthday        nric_pic        emergency_status        user_address        postal_code        __typename        doctor_online        exist_cards        notify        count_cart        is_business        is_ecard        ecard_active        balance        rewards        main_account        stripeId        unreadNofity        delivery_fee        consultation_fee        business_pending        business_teleconsult        business_gp        country_code        is_mobile_updated        corporate_checkout        industry        job_designation        otp_visit_record        reset_hold        session_timeout        house_unit_number        type_self        valid_member        business_claim_elog        logo_dashboard        is_show_detail_invoice        is_hide_ewallet        is_hide_checkout_code        is_mandatory_credit_card        show_pre_message_teleconsult       is_use_qr_code       is_mbs_business        is_booking        show_chat        show_profile        show_user_guides        show_rewards        show_user_legal        business_id        business_elog        business_claim        send_otp        agent_code        can_become_main        registration        changed_password        biz_type        isConfirmTerm        is_new_term        record_id        business_id        income_user_type        show_marketplace        show_track_my_health        show_health_screening        show_health_tips        show_dependant_feature        flag_vip        show_clinic_booking        income_tutorial{             display_tutorial            display_checkBox        }        payment_method_remarks       gst_percentage       list_menu_placeholder {            id            menu_name           menu_code           image           description           hyperlink       }        is_hide_teleconsult_gp       hash_code       is_allow_delete_account       max_ae_day_elog       is_show_price_panel       is_show_carousel_banner   }    error {        code        msg        __typename    }    __typename\n" +
                        "  }\n" +
                        "}\n");

        APIController.builderV1()
                .getAccount(Utils.getToken(), baseRequest)
                .enqueue(new Callback<BaseResponse<AccountResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<AccountResponse>> call, Response<BaseResponse<AccountResponse>> response) {

                        if (response.body() != null && response.body().getData() != null
                                && response.body().getData().getAccountDetail() != null
                                && response.body().getData().getAccountDetail().getAccount() != null) {
                            response.body().getData().getAccountDetail().getAccount().save();

                            // The contacts are sent only after the refreshed account has been
                            // saved to the cache.
                            callApiUpdate();

                        }
                    }


                    @Override
                    public void onFailure(Call<BaseResponse<AccountResponse>> call, Throwable t) {

                    }
                });
    }



    /**
     * Places the selector in the frContainer2 container and adds it to the back stack, so pressing
     * Back removes the selector and shows this form again.
     */
    private void showSelectCountryCode() {
        SelectCountryCodeFragment selectCountryCodeFragment = new SelectCountryCodeFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frContainer2, selectCountryCodeFragment)
                .addToBackStack(null)
                .commit();

    }
}
