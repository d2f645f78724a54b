/*
 * Edits the patient's personal mobile, address and emergency contacts, and saves them through a
 * chain of three network calls. setListener builds the contact list with one blank row, wires the
 * RecyclerView adapter and installs text watchers. retrieveData then fills the form from the
 * cached Account and loads the saved contacts from the server. Three boolean flags, set by the
 * watchers and by the adapter's onTextChange callback, decide whether the Finish button is
 * enabled. Finish runs updateAccount, then callApiUpdate on success, then getAccount on success,
 * and the host activity type picks the success feedback.
 */
package com.zalratra.teleconsultpatientdev.fragments.mc_ec;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.mc_ec.EcMcMainActivity;
import com.zalratra.teleconsultpatientdev.activities.membershipcode.MembershipCodeActivity;
import com.zalratra.teleconsultpatientdev.adapters.informationdetails.EmergencyContractAdapter;
import com.zalratra.teleconsultpatientdev.adapters.informationdetails.EmergencyContractDependentAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmergencyContactFragment extends BaseFragment implements EmergencyContractAdapter.OnDataChangeListener, EmergencyContractDependentAdapter.OnDataChangeListener {

    @BindView(R.id.dropDown1)
    ImageView dropDown1;
    @BindView(R.id.ll_country_code)
    LinearLayout llCountryCode;
    @BindView(R.id.edtCountryCode)
    CustomEditTextFonts edtCountryCode;
    @BindView(R.id.edtPersonalMobile)
    CustomEditTextFonts edtPersonalMobile;
    @BindView(R.id.edtPostalCode)
    CustomEditTextFonts edtPostalCode;
    @BindView(R.id.edtAddress)
    CustomEditTextFonts edtAddress;
    @BindView(R.id.rcvEmergencyContact)
    RecyclerView rcvEmergencyContact;
    @BindView(R.id.btnFinish)
    CustomTextviewFonts btnFinish;
    @BindView(R.id.edtUnitNumber)
    CustomEditTextFonts edtUnitNumber;

    /**
     * Built over contactList in setListener. Every change to contactList is followed by a
     * notifyDataSetChanged call on this adapter.
     */
    private EmergencyContractAdapter adapter;
    /**
     * True when address and postal code are non-empty and unit number is non-empty after trimming.
     * Recomputed on each keystroke in any of the five watched fields.
     */
    private boolean isCheckAddress = false;
    /**
     * Mirrors the last value the contact adapter passed to onTextChange. No other code sets it.
     */
    private boolean isCheckContact = false;
    /**
     * True when both country code and personal mobile are non-empty after trimming.
     */
    private boolean isCheckPersonalMobile = false;
    /**
     * Rows shown in the contact list. Code in this class adds, clears, removes and filters entries
     * in place.
     */
    private List<EmergencyContact> contactList;

    @Override
    public int getViewResource() {
        return R.layout.fragment_emergency_contact1;
    }

    @Override
    public void setListener() {

        // Starts with one blank contact so the list shows an editable row before the server data
        // arrives.
        contactList = new ArrayList<>();
        contactList.add(createEmergencyContact());
        adapter = new EmergencyContractAdapter(getActivity(), contactList);
        adapter.setOnDataChangeListener(this);
        rcvEmergencyContact.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvEmergencyContact.setAdapter(adapter);
        // Stays disabled until all three check flags are true.
        btnFinish.setEnabled(false);
        listener();
    }

    @Override
    public void retrieveData() {
        // With no cached account the form stays empty and the emergency contacts are not fetched.
        Account account = Account.getCache();
        if (account == null) {
            return;
        }
        // Mobile and country code are prefilled only when the account marks the mobile as updated
        // and it is non-empty. Address fields are copied whatever they hold.
        if (account.isMobileUpdated() && !TextUtils.isEmpty(account.getMobile())) {
            edtCountryCode.setText(account.getCountry_code());
            edtPersonalMobile.setText(account.getMobile());
        }
        edtPostalCode.setText(account.getPostalCode());
        edtAddress.setText(account.getUserAddress());
        edtUnitNumber.setText(account.getHouseUnitNumber());

        callApiGetEmergencyData();
    }

    private void callApiGetEmergencyData() {
        if (getBaseActivity() == null) {
            return;
        }
        // The matching hideLoading runs in both callbacks, after the host activity null check.
        getBaseActivity().showLoading();
        BaseRequest<EmergencyContactRequest> request = new BaseRequest<>(
                "getEmergencyContact",
                new EmergencyContactRequest(),
                "query getEmergencyContact { getEmergencyContact {\n   error{\n       code\n       msg\n       }\n   emergency_contact{\n       id\n       name\n       mobile\n       house_number\n       relationship\n       address\n       }\n}\n}\n");
        APIController.builderV1().getEmergencyContact(Utils.getToken(), request).enqueue(new Callback<BaseResponse<EmergencyContactResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<EmergencyContactResponse>> call, Response<BaseResponse<EmergencyContactResponse>> response) {
                if (getBaseActivity() == null) {
                    return;
                }
                getBaseActivity().hideLoading();
                // A missing body, data or inner response shows the generic error and leaves the
                // current rows untouched.
                if (response.body() == null || response.body().getData() == null || response.body().getData().getEmergencyContactDataResponse() == null) {
                    showDialogNotification(getString(R.string.error_common));
                    return;
                }
                // A null contact array keeps the existing rows, which is the single blank row on
                // first load.
                if (response.body().getData().getEmergencyContactDataResponse().getEmergencyContact() != null) {
                    getBaseActivity().runOnUiThread(() -> {
                        contactList.clear();
                        contactList.addAll(response.body().getData().getEmergencyContactDataResponse().getEmergencyContact());
                        // An empty server list is replaced by one blank row, so the user always
                        // has a row to fill.
                        if (contactList.size() == 0) {
                            contactList.add(createEmergencyContact());
                        }
                        adapter.notifyDataSetChanged();
                    });
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<EmergencyContactResponse>> call, Throwable t) {
                if (getBaseActivity() == null) {
                    return;
                }
                getBaseActivity().hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    @Override
    public void onRemove(int index) {
        // index must be a valid position in contactList, or List.remove throws
        // IndexOutOfBoundsException.
        contactList.remove(index);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTextChange(boolean isTextChane) {
        // Only the contact flag comes from the adapter. The mobile flag is rechecked here, but
        // isCheckAddress keeps the value from the last watcher run.
        isCheckContact = isTextChane;
        boolean isCheckCountry;
        if (!edtCountryCode.getText().toString().trim().isEmpty() &&
                !edtPersonalMobile.getText().toString().trim().isEmpty()) {
            isCheckCountry = true;
        } else {
            isCheckCountry = false;
        }
        isCheckPersonalMobile = isCheckCountry;
        // Same condition the shared TextWatcher uses, so both paths agree on the button state.
        if (isCheckAddress && isCheckContact && isCheckPersonalMobile) {
            btnFinish.setEnabled(true);
        } else {
            btnFinish.setEnabled(false);
        }
    }

    public void listener() {
        // Shared by all five fields, so an edit in any one of them re-evaluates both form flags
        // and the button.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Address and postal code are not trimmed, but unit number is. A postal code of
                // three spaces counts as filled, while a unit number of " " clears the flag and
                // disables Finish.
                isCheckAddress = !(edtAddress.getText().toString().isEmpty() || edtPostalCode.getText().toString().isEmpty() || edtUnitNumber.getText().toString().trim().isEmpty());
                isCheckPersonalMobile = !(edtCountryCode.getText().toString().trim().isEmpty() || edtPersonalMobile.getText().toString().trim().isEmpty());
                btnFinish.setEnabled(isCheckAddress && isCheckContact && isCheckPersonalMobile);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        edtCountryCode.addTextChangedListener(textWatcher);
        edtPersonalMobile.addTextChangedListener(textWatcher);
        edtAddress.addTextChangedListener(textWatcher);
        edtPostalCode.addTextChangedListener(textWatcher);
        edtUnitNumber.addTextChangedListener(textWatcher);

        // IME_NULL covers the Enter key sent without an IME action. Returning false lets the
        // default editor handling still run.
        edtPostalCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_NULL) {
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
                    edtPostalCode.getText().toString().trim().length();
                }
            }
        });
        // Close the keyboard once a full 6-digit postal code is entered
        edtPostalCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable edt) {
                // Only an exact length of 6 triggers. Typing "12345" does nothing, and the sixth
                // digit closes the keyboard. Pasting 7 characters at once skips it.
                if (edt.toString().length() == 6) {
                    hideKeyboard();
                    edtPostalCode.clearFocus();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration is limited to the started period so that CountryCode events reach
        // onMessageEvent only while visible. EventBus throws if the same subscriber is registered
        // twice, so it is paired with the unregister in onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CountryCode event) {
        edtCountryCode.setText(event.getCode());
    }

    /**
     * Fields are set to "" rather than left unset, so the trim() checks in
     * checkEmptyEmergencyContact work on untouched blank rows.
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

    public List<EmergencyContact> checkEmptyEmergencyContact(List<EmergencyContact> emergencyContact) {
        // An explicit Iterator is used so rows can be removed during the loop without a
        // ConcurrentModificationException.
        Iterator<EmergencyContact> iterator = emergencyContact.iterator();
        while (iterator.hasNext()) {
            EmergencyContact contact = iterator.next();
            // Rows lacking a name or a mobile after trimming are dropped. For
            // [{"Ann","91234567"},{" ","9"}], only Ann's row is kept.
            if (contact.getName().trim().isEmpty() || contact.getMobile().trim().isEmpty()) {
                iterator.remove();
            }
        }
        // callApiUpdate passes contactList itself, so the filtering also removes the rows from the
        // visible list. This refresh keeps the RecyclerView in step.
        adapter.notifyDataSetChanged();
        if (emergencyContact.size() == 0) {
            // Uses clickable rather than enabled, so the enabled state set by the flags is not
            // changed here.
            btnFinish.setClickable(false);
        } else {
            btnFinish.setClickable(true);
        }
        return emergencyContact;
    }

    public void callApiUpdate() {
        // The filter runs while the request is built, before the call is queued, so only complete
        // rows are sent.
        BaseRequest<UpdateEmergencyContactRequest> request = new BaseRequest<>(
                "updatePatientEmergency",
                new UpdateEmergencyContactRequest(new EmergencyUpdateInput(checkEmptyEmergencyContact(contactList))),
                "mutation updatePatientEmergency($input: emergencyUpdateInput) { updatePatientEmergency(input: $input) {\n   error{\n       code\n       msg\n       }\n   update\n}\n}\n");
        APIController.builderV1().updateEmergencyContact(Utils.getToken(), request).enqueue(new Callback<BaseResponse<UpdateEmergencyContactResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<UpdateEmergencyContactResponse>> call, Response<BaseResponse<UpdateEmergencyContactResponse>> response) {
                if (getBaseActivity() == null) {
                    return;
                }
                if (response.body() == null || response.body().getData() == null || response.body().getData().getUpdateEmergencyContactDataResponse() == null) {
                    showDialogNotification(getString(R.string.error_common));
                    return;
                }
                // A response with update false is treated as a failure. On success the account is
                // refreshed only if the fragment is still attached.
                if (!response.body().getData().getUpdateEmergencyContactDataResponse().isUpdate()) {
                    showDialogNotification(getString(R.string.error_common));
                } else if (!isDetached()) {
                    getAccount();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<UpdateEmergencyContactResponse>> call, Throwable t) {
                if (getBaseActivity() == null) {
                    return;
                }
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    @OnClick({R.id.dropDown1, R.id.btnFinish, R.id.btnAddEmergency, R.id.btnChatSupport, R.id.ll_country_code, R.id.btnBack})
    public void onViewClicked(View view) {
        // The handled ids are the six listed in @OnClick.
        switch (view.getId()) {
            case R.id.dropDown1:
            case R.id.ll_country_code:
                // The code field is made non-focusable so it cannot be typed into. Its value comes
                // from the host's country code picker and the CountryCode event.
                edtCountryCode.clearFocus();
                edtCountryCode.setFocusable(false);
                // Only the two known hosts open the picker. Any other host activity makes this
                // click do nothing.
                if (getBaseActivity() instanceof EcMcMainActivity) {
                    ((EcMcMainActivity) getActivity()).showSelectCountryCode();
                } else if (getBaseActivity() instanceof MembershipCodeActivity) {
                    ((MembershipCodeActivity) getActivity()).showSelectCountryCode();
                }
                break;
            case R.id.btnAddEmergency:
                // Adds a blank row for the user to fill. Blank rows are removed by
                // checkEmptyEmergencyContact before saving.
                contactList.add(createEmergencyContact());
                adapter.notifyDataSetChanged();
                break;
            case R.id.btnFinish:
                // Starts the save chain: account details first, then emergency contacts, then an
                // account refresh.
                updateAccount();
                break;
            case R.id.btnChatSupport:
                Utils.startChatSupport(getActivity());
                break;
            case R.id.btnBack:
                getActivity().onBackPressed();
                break;
        }
    }

    /**
     * Merges cached profile fields with the form's mobile, address, postal code and unit number
     * into one PatientDetail. This needs a cached Account, because getCache() is read for each
     * field.
     */
    private void updateAccount() {
        PatientDetail patientDetail = new PatientDetail();
        patientDetail.setEmail(Account.getCache().getEmail());
        patientDetail.setFirstName(Account.getCache().getFirstName());
        patientDetail.setLastName(Account.getCache().getLastName());
        patientDetail.setCountry(Account.getCache().getNationality());
        patientDetail.setIdentification(Account.getCache().getIdentification());
        patientDetail.setCountry_code(edtCountryCode.getText().toString());
        patientDetail.setPhoneNumber(edtPersonalMobile.getText().toString());
        patientDetail.setImage(Account.getCache().getImg());
        patientDetail.setNricPic(Account.getCache().getNricPic());
        patientDetail.setAddress(edtAddress.getText().toString());
        patientDetail.setPostalCode(edtPostalCode.getText().toString());
        patientDetail.setNotify(Account.getCache().isNotify());
        patientDetail.setUnitNumber(edtUnitNumber.getText().toString());
        BaseRequest<UpdateAccountRequest> request = new BaseRequest<>(
                "updatePatientDataMobileAppsNew",
                new UpdateAccountRequest(patientDetail),
                "mutation updatePatientDataMobileAppsNew($input: updatePatientDataAppsInput) {\n  updatePatientDataMobileAppsNew(input: $input) {\n    detailPatient {\n      id\n      email\n      firstName\n      lastName\n      country\n      identification\n      phoneNumber\n      image\n      country_code\n      job_designation\n      industry\n      birthday\n    }\n    error\n  }\n}");
        APIController.builderV1().updateAccount(Utils.getToken(), request).enqueue(new Callback<BaseResponse<UpdateAccountResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<UpdateAccountResponse>> call, Response<BaseResponse<UpdateAccountResponse>> response) {
                if (getBaseActivity() == null) {
                    return;
                }
                if (response.body() == null || response.body().getData() == null || response.body().getData().getUpdateAccountDataResponse() == null) {
                    showDialogNotification(getString(R.string.error_common));
                    return;
                }
                // A non-null error string from the server is shown directly. Only a null error
                // continues to the emergency contact update.
                if (response.body().getData().getUpdateAccountDataResponse().getError() != null) {
                    showDialogNotification(response.body().getData().getUpdateAccountDataResponse().getError());
                } else {
                    callApiUpdate();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<UpdateAccountResponse>> call, Throwable t) {
                if (getBaseActivity() == null) {
                    return;
                }
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    private void getAccount() {
        // Refetches the full account so the cached copy reflects the values just saved.
        BaseRequest<AccountRequest> request = new BaseRequest<>(
                "getAccountDetail",
                new AccountRequest(),
                "query getAccountDetail { getAccountDetail {    account {        id        email        name        firstName        lastName        mobile        nric        is_nric        nationality        img        gender        birthday        nric_pic        emergency_status        user_address        postal_code        __typename        doctor_online        exist_cards        notify        count_cart        is_business        is_ecard        ecard_active        balance        rewards        main_account        stripeId        unreadNofity        delivery_fee        consultation_fee        business_pending        business_teleconsult        business_gp        country_code        is_mobile_updated        corporate_checkout        industry        job_designation        otp_visit_record        reset_hold        session_timeout        house_unit_number        type_self        valid_member        business_claim_elog        logo_dashboard        is_show_detail_invoice        is_hide_ewallet        is_hide_checkout_code        is_mandatory_credit_card        show_pre_message_teleconsult       is_use_qr_code       is_mbs_business        is_booking        show_chat        show_profile        show_user_guides        show_rewards        show_user_legal        business_id        business_elog        business_claim        send_otp        agent_code        can_become_main        registration        changed_password        biz_type        isConfirmTerm        is_new_term        record_id        business_id        income_user_type        show_marketplace        show_track_my_health        show_health_screening        show_health_tips        show_dependant_feature        flag_vip        show_clinic_booking        income_tutorial{             display_tutorial            display_checkBox        }        payment_method_remarks       gst_percentage       list_menu_placeholder {            id            menu_name           menu_code           image           description           hyperlink       }        is_hide_teleconsult_gp       hash_code       is_allow_delete_account       max_ae_day_elog       is_show_price_panel       is_show_carousel_banner   }    error {        code        msg        __typename    }    __typename\n  }\n}\n");
        APIController.builderV1().getAccount(Utils.getToken(), request).enqueue(new Callback<BaseResponse<AccountResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AccountResponse>> call, Response<BaseResponse<AccountResponse>> response) {
                // Any missing part of the response ends here with no message to the user.
                if (response.body() == null ||
                        response.body().getData() == null ||
                        response.body().getData().getAccountDetail() == null ||
                        response.body().getData().getAccountDetail().getAccount() == null) {
                    return;
                }
                // The fresh account is saved before the success feedback, so later reads of
                // Account.getCache() see the new values.
                response.body().getData().getAccountDetail().getAccount().save();
                if (getActivity() != null) {
                    // EcMcMainActivity shows its own success screen. MembershipCodeActivity gets a
                    // saved notice and a back navigation.
                    if (getBaseActivity() instanceof EcMcMainActivity) {
                        ((EcMcMainActivity) getActivity()).showSuccessful();
                    } else if (getBaseActivity() instanceof MembershipCodeActivity) {
                        showDialogNotification(getString(R.string.your_emergency_contact_has_been_saved));
                        getActivity().onBackPressed();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AccountResponse>> call, Throwable t) {

            }
        });
    }
}
