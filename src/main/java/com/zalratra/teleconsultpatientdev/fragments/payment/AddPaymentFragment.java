/*
 * Collects credit card details in a form, formats and checks them as the user types, and adds the
 * card through a GraphQL mutation. setListener wires the spinners and text watchers. They regroup
 * the card number, show a brand icon, and enable the submit button once every field has input.
 * submit checks the fields in a fixed order and then sends the request. On success, the host
 * activity and nameClass decide whether to show a success step or reload the account through
 * getAccount. Both network calls share the isRequest flag, so neither starts while a guarded call
 * is still in flight.
 */
package com.zalratra.teleconsultpatientdev.fragments.payment;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.OnboardActivityOld;
import com.zalratra.teleconsultpatientdev.activities.PaymentActivity;
import com.zalratra.teleconsultpatientdev.activities.SignupActivity;
import com.zalratra.teleconsultpatientdev.activities.account.PaymentMethodActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.account.AccountRequest;
import com.zalratra.teleconsultpatientdev.models.account.AccountResponse;
import com.zalratra.teleconsultpatientdev.models.payment.CardParams;
import com.zalratra.teleconsultpatientdev.models.payment.PaymentRequest;
import com.zalratra.teleconsultpatientdev.models.payment.PaymentResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.CardType;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.Calendar;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddPaymentFragment extends BaseFragment {

    @BindView(R.id.edtCardNumber)
    CustomEditTextFonts edtCardNumber;
    @BindView(R.id.imgCreditCard)
    ImageView imgCreditCard;
    @BindView(R.id.edtNameOnCard)
    CustomEditTextFonts edtNameOnCard;
    @BindView(R.id.spMonth)
    Spinner spMonth;
    @BindView(R.id.spYear)
    Spinner spYear;
    @BindView(R.id.edtCVC)
    CustomEditTextFonts edtCVC;
    @BindView(R.id.btnSubmit)
    CustomTextviewFonts btnSubmit;
    @BindView(R.id.btnSkip)
    CustomTextviewFonts btnSkip;
    @BindView(R.id.txtDBS)
    CustomTextviewFonts txtDBS;
    @BindView(R.id.cbCheckDefault)
    CheckBox cbCheckDefault;

    /**
     * Drawable id most recently loaded into imgCreditCard; 0 means none has been loaded yet.
     */
    int currentImage = 0;
    /**
     * Set to true by the month spinner's first selection callback and never reset;
     * checkEnableBtnSubmit requires it.
     */
    private boolean selectedMonth;
    private boolean selectedYear;
    private CardParams cardParams;
    /**
     * Set before each network call and cleared in its callbacks; submit and getAccount return
     * early while it is true.
     */
    boolean isRequest = false;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    /**
     * Caller tag set through setNameClass. It starts empty, so without that call none of the name
     * checks in retrieveData, onViewClicked, submit or getAccount match.
     */
    private String nameClass = "";

    @Override
    public int getViewResource() {
        return R.layout.fragment_add_payment1;
    }

    @Override
    public void setListener() {
        // Shows the cached account's payment remarks only when the cache, the remarks and their
        // text are all present; otherwise the label is removed from the layout.
        if (Account.getCache() != null && Account.getCache().getPayment_method_remarks() != null
                && !Account.getCache().getPayment_method_remarks().isEmpty()){
            txtDBS.setVisibility(View.VISIBLE);
            txtDBS.setText(Account.getCache().getPayment_method_remarks());
        }else {
            txtDBS.setVisibility(View.GONE);
        }
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.month_arrays, R.layout.spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spMonth.setAdapter(adapter);
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(getActivity(), R.array.year_arrays, R.layout.spinner_item);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spYear.setAdapter(adapter1);

        // The brand icon stays hidden until the first edit to the card number.
        imgCreditCard.setVisibility(View.GONE);

        edtCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Made visible first; setIconCreditCard below hides it again when the brand is
                // UNKNOWN.
                imgCreditCard.setVisibility(View.VISIBLE);
                // Brand detection runs on the digits without the grouping spaces this watcher
                // inserts.
                CardType type = CardType.detect(edtCardNumber.getText().toString().trim().replaceAll(" ", ""));
                switch (type) {
                    case VISA:
                        setIconCreditCard(R.drawable.visa);
                        break;
                    case MASTERCARD:
                        setIconCreditCard(R.drawable.mastercard);
                        break;
                    case DISCOVER:
                        setIconCreditCard(R.drawable.discover);
                        break;
                    case DINERS_CLUB:
                        setIconCreditCard(R.drawable.diners);
                        break;
                    case JCB:
                        setIconCreditCard(R.drawable.jcb);
                        break;
                    case AMERICAN_EXPRESS:
                        setIconCreditCard(R.drawable.amex);
                        break;
                    case MAESTRO:
                        setIconCreditCard(R.drawable.maestro);
                        break;
                    case VISA_TEMP:
                        setIconCreditCard(R.drawable.visa);
                        break;
                    case MASTERCARD_TEMP:
                        setIconCreditCard(R.drawable.mastercard);
                        break;
                    case DISCOVER_TEMP:
                        setIconCreditCard(R.drawable.discover);
                        break;
                    case DINERS_CLUB_TEMP:
                        setIconCreditCard(R.drawable.diners);
                        break;
                    case JCB_TEMP:
                        setIconCreditCard(R.drawable.jcb);
                        break;
                    case AMERICAN_EXPRESS_TEMP:
                        setIconCreditCard(R.drawable.amex);
                        break;
                    case MAESTRO_TEMP:
                        setIconCreditCard(R.drawable.maestro);
                        break;
                    case UNKNOWN:
                        setIconCreditCard(0);
                        break;
                }

                // Strips every non-digit, including earlier spaces, so the grouping is rebuilt
                // from scratch on each edit.
                String input = s.toString().replaceAll("\\D", "");
                // Insert a space after every group of four digits that is followed by another digit
                input = input.replaceAll("(\\d{4})(?=\\d)(?=\\d)(?=\\d)", "$1 ");
                // The watcher is detached so that the setText below does not call onTextChanged
                // again recursively; it is reattached at the end.
                edtCardNumber.removeTextChangedListener(this);
                int cursorPosition = edtCardNumber.getSelectionEnd();
                // Positions 5, 10, 15 and 20 fall right after a group boundary. For example,
                // typing the fifth digit gives "12345" with the cursor at 5; because count >
                // before, the cursor moves to 6 and lands after the 5 in "1234 5". Deleting that 5
                // leaves "1234 " with the cursor at 5; the cursor moves back to 4, and the text
                // becomes "1234".
                if (cursorPosition == 5 || cursorPosition == 10 || cursorPosition == 15 || cursorPosition == 20) {
                    if (count > before)
                        cursorPosition += 1;
                    else
                        cursorPosition -= 1;
                }
                edtCardNumber.setText(input);
                // setSelection throws if the computed position is past the end of the reformatted
                // text; the fallback uses the length of the text before reformatting, minus one.
                try {
                    edtCardNumber.setSelection(cursorPosition);
                } catch (Exception e) {
                    e.printStackTrace();
                    edtCardNumber.setSelection(s.length() - 1);
                }
                edtCardNumber.addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every card number edit, so the submit button follows the field as it
                // changes.
                checkEnableBtnSubmit();
            }
        });
        // One watcher is shared by the CVC and name fields; it only rechecks whether submit can be
        // enabled.
        TextWatcher mTextChangeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkEnableBtnSubmit();
            }
        };
        edtCVC.addTextChangedListener(mTextChangeWatcher);
        edtNameOnCard.addTextChangedListener(mTextChangeWatcher);
        spMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedMonth = true;
                checkEnableBtnSubmit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedYear = true;
                checkEnableBtnSubmit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Returns false even for IME_ACTION_DONE, so the keyboard's default handling of the action
        // still runs.
        edtNameOnCard.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    edtCVC.setFocusable(true);
                    handled = false;
                }
                return handled;
            }
        });
        // The button starts disabled, and only checkEnableBtnSubmit turns it on.
        btnSubmit.setEnabled(false);
    }

    /**
     * Checks only for empty text and whether each spinner has reported a selection. Content
     * validation is left to submit.
     */
    public void checkEnableBtnSubmit() {
        if (TextUtils.isEmpty(edtCardNumber.getText().toString()) || TextUtils.isEmpty(edtNameOnCard.getText().toString())
                || !selectedMonth || !selectedYear || TextUtils.isEmpty(edtCVC.getText().toString())) {
            btnSubmit.setEnabled(false);
        } else {
            btnSubmit.setEnabled(true);
        }
    }

    /**
     * Passing 0 hides the icon. When the same drawable is requested again, the view is just shown
     * without reloading it through Glide. currentImage is not reset on hide, so showing the same
     * brand again reuses the image already in the view.
     */
    public void setIconCreditCard(int resourse) {
        if (resourse == 0) {
            imgCreditCard.setVisibility(View.GONE);
            return;
        }
        imgCreditCard.setVisibility(View.VISIBLE);
        if(this.currentImage==resourse){
            return;
        }
        this.currentImage = resourse;
        Glide.with(getActivity()).load(ContextCompat.getDrawable(getActivity(), resourse)).into(imgCreditCard);
    }

    @Override
    public void retrieveData() {
        // Button labels and the visibility of skip and back depend on the host activity. Under
        // PaymentActivity they also depend on nameClass, and values other than the three named
        // here leave visibility as the layout sets it.
        if (getActivity() instanceof PaymentMethodActivity) {
            btnSubmit.setText("Add card");
            btnSkip.setVisibility(View.INVISIBLE);
        } else if (getActivity() instanceof PaymentActivity) {
            btnSubmit.setText("Submit");
            if(nameClass.equals("SIGNUP")){
                btnSkip.setVisibility(View.VISIBLE);
            }else if (nameClass.equals("MARKET_CHECKOUT") || nameClass.equals("DETAIL_PRODUCT")){
                btnSkip.setVisibility(View.INVISIBLE);
                btnBack.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.btnSubmit, R.id.btnSkip, R.id.btnBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                submit();
                break;
            case R.id.btnBack:
                getActivity().onBackPressed();
                break;
            case R.id.btnSkip:
                // Under PaymentMethodActivity, skip just goes back. Under PaymentActivity, only
                // the SIGNUP flow shows the skip step, and other callers go back.
                if (getActivity() instanceof PaymentMethodActivity) {
                    ((PaymentMethodActivity) getActivity()).onBackPressed();
                }
                if (getActivity() instanceof PaymentActivity) {
                    if(nameClass.equals("SIGNUP"))
                        ((PaymentActivity) getActivity()).showSkipAddCard();
                    else getActivity().onBackPressed();
                }
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a dialog: empty number, a number
     * CardType.isValid rejects, empty name, empty CVC, wrong CVC length, then expiry. The
     * in-flight guard comes after these checks, so validation dialogs still appear while a request
     * is pending.
     */
    public void submit() {
        String cardNumber = edtCardNumber.getText().toString().replaceAll("\\s+", "");
        String cardName = edtNameOnCard.getText().toString().trim();
        String cvc = edtCVC.getText().toString().trim();
        if (TextUtils.isEmpty(cardNumber)) {
            showDialogNotification(getString(R.string.error_card_number_required));
            return;
        }
        CardType type = CardType.isValid(cardNumber);
        if (type == CardType.UNKNOWN) {
            showDialogNotification(getString(R.string.credit_card_error));
            return;
        }
        if (TextUtils.isEmpty(cardName)) {
            showDialogNotification(getString(R.string.error_card_name_required));
            return;
        }
        if (TextUtils.isEmpty(cvc)) {
            showDialogNotification(getString(R.string.error_cvc_required));
            return;
        }
        // The CVC must be 4 characters for American Express and 3 for other cards.
        if (cvc.length() != (type == CardType.AMERICAN_EXPRESS ? 4 : 3)) {
            showDialogNotification(getString(R.string.error_cvc));
            return;
        }
        // The month is the spinner position, compared directly with Calendar.MONTH, which counts
        // from zero. The year is the position offset from 2018, so position 3 gives 2021. For
        // example, in the current year with Calendar.MONTH at 5, positions 0 to 5 are rejected and
        // 6 is accepted.
        int month = spMonth.getSelectedItemPosition();
        int year = spYear.getSelectedItemPosition() + 2018;
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Rejects a past year, or a month at or before the current month of the current year.
        if (year < currentYear || (year == currentYear && month <= calendar.get(Calendar.MONTH))) {
            showDialogNotification(getString(R.string.error_expiration_date));
            return;
        }
        if (isRequest) {
            return;
        }
        isRequest = true;
        // Month and year are sent as the decimal strings of the values computed above, so the
        // month is the zero-based spinner position.
        this.cardParams = new CardParams(cardNumber, month + "", year + "", cvc, cardName);
        PaymentRequest paymentRequest = new PaymentRequest(cardParams, cbCheckDefault.isChecked());
        // The mutation takes the card and the default flag as variables and asks for the created
        // card's fields plus an error object, which onResponse checks.
        String query = "mutation createValidateUserCard($card: CREATE_CARD_INPUT!, $is_default: Boolean) {\n  createValidateUserCard(card: $card, is_default: $is_default) {\n    card {\n      type\n      id\n      default\n      cardId\n      __typename\n    }\n    error {\n      code\n      msg\n      __typename\n    }\n    __typename\n  }\n}\n";
        // The first argument repeats the operation name used in the query text.
        BaseRequest request = new BaseRequest("createValidateUserCard", paymentRequest, query);
        if (TextUtils.isEmpty(SignupActivity.token)) {
            Utils.getToken();
        }
        APIController.builderV1().addPayment(Utils.getToken(), request).enqueue(new Callback<BaseResponse<PaymentResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<PaymentResponse>> call, @NonNull Response<BaseResponse<PaymentResponse>> response) {
                // Cleared before any branch so that getAccount, called from the success path, is
                // not blocked by its own isRequest guard.
                isRequest = false;
                // Success needs a body, data, a createValidateUserCard result and no error in it.
                // Under PaymentMethodActivity the card list is refreshed before the account
                // reload.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getCreateValidateUserCard() != null
                        && response.body().getData().getCreateValidateUserCard().getError() == null) {
                    if (getActivity() instanceof PaymentActivity) {
                        if(nameClass.equals("SIGNUP"))
                            ((PaymentActivity) getActivity()).showAddPaymentSuccess();
                        else  getAccount();
                    } else if (getActivity() instanceof PaymentMethodActivity) {
                        ((PaymentMethodActivity) getActivity()).getPaymentListFragment().getCards();
                        getAccount();
                    }
                } else if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getCreateValidateUserCard() != null) {
                    showDialogNotification(response.body().getData().getCreateValidateUserCard().getError().getMsg());
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<PaymentResponse>> call, @NonNull Throwable t) {
                isRequest = false;
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Reloads the account after a card is added. Leaving the screen depends on the outcome. For
     * listed caller tags it returns RESULT_OK and finishes; for other tags it goes back. A missing
     * account or a failed call sends the user to the onboarding screen and finishes this activity.
     */
    private void getAccount() {
        if (isRequest) {
            return;
        }
        isRequest = true;
        // The query asks for the full account record together with an error object; only the
        // account is read in the response.
        String query = "query getAccountDetail { getAccountDetail {    account {        id        email        name        firstName        lastName        mobile        nric        is_nric        nationality        img        gender        birthday        nric_pic        emergency_status        user_address        postal_code        __typename        doctor_online        exist_cards        notify        count_cart        is_business        is_ecard        ecard_active        balance        rewards        main_account        stripeId        unreadNofity        delivery_fee        consultation_fee        business_pending        business_teleconsult        business_gp        country_code        is_mobile_updated        corporate_checkout        industry        job_designation        otp_visit_record        reset_hold        session_timeout        house_unit_number        type_self        valid_member        business_claim_elog        logo_dashboard        is_show_detail_invoice        is_hide_ewallet        is_hide_checkout_code        is_mandatory_credit_card        show_pre_message_teleconsult       is_use_qr_code       is_mbs_business        is_booking        show_chat        show_profile        show_user_guides        show_rewards        show_user_legal        business_id        business_elog        business_claim        send_otp        agent_code        can_become_main        registration        changed_password        biz_type        isConfirmTerm        is_new_term        record_id        business_id        income_user_type        show_marketplace        show_track_my_health        show_health_screening        show_health_tips        show_dependant_feature        flag_vip        show_clinic_booking        income_tutorial{             display_tutorial            display_checkBox        }        payment_method_remarks       gst_percentage       list_menu_placeholder {            id            menu_name           menu_code           image           description           hyperlink       }        is_hide_teleconsult_gp       hash_code       is_allow_delete_account       max_ae_day_elog       is_show_price_panel       is_show_carousel_banner   }    error {        code        msg        __typename    }    __typename\n  }\n}\n";
        BaseRequest request = new BaseRequest("getAccountDetail", new AccountRequest(), query);
        APIController.builderV1().getAccount(Utils.getToken(), request).enqueue(new Callback<BaseResponse<AccountResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<AccountResponse>> call, @NonNull Response<BaseResponse<AccountResponse>> response) {
                isRequest = false;
                // The fragment may have been detached while the call was in flight, so there is no
                // activity to finish or navigate from.
                if (getActivity() == null) {
                    return;
                }
                if (response.body() != null && response.body().getData() != null && response.body().getData().getAccountDetail() != null
                        && response.body().getData().getAccountDetail().getAccount() != null) {
                    // The returned account is persisted through its own save method before
                    // navigating.
                    response.body().getData().getAccountDetail().getAccount().save();
                    if(nameClass.equals("CLINIC_LOCATOR") || nameClass.equals("MARKET_CHECKOUT") || nameClass.equals("DETAIL_PRODUCT") ||
                            nameClass.equals("select_symptom_mch") || nameClass.equals("SELECT_SYMPTOM")){
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }else {
                        Objects.requireNonNull(getActivity()).onBackPressed();
                    }
                } else {
                    startActivity(OnboardActivityOld.getStartIntent(getActivity()));
                    getActivity().finish();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<AccountResponse>> call, @NonNull Throwable t) {
                isRequest = false;
                if (getActivity() == null) {
                    return;
                }
                startActivity(OnboardActivityOld.getStartIntent(getActivity()));
                getActivity().finish();
            }
        });
    }

    public void setNameClass(String nameClass) {
        this.nameClass = nameClass;
    }
}
