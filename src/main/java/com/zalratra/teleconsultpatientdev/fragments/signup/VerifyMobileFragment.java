/*
 * Runs the one-time-code verification screen: it shows where the code was sent, mirrors a hidden
 * code field into four display boxes, and lets the user resend or confirm the code. Confirming
 * chains three network calls in a fixed order. The code is checked first, then the contact is
 * updated with the same recipient fields, and only if that update succeeds is the activity's token
 * stored, the socket service started and the account detail fetched, saved and followed by a
 * return home. The cached account's send_otp value decides whether the recipient is the phone
 * number or the email. Recipient and token lookups cast getActivity() to AddPhoneNumberActivity,
 * so the host must be that activity.
 */
package com.zalratra.teleconsultpatientdev.fragments.signup;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.account.AccountRequest;
import com.zalratra.teleconsultpatientdev.models.account.AccountResponse;
import com.zalratra.teleconsultpatientdev.models.otpmbs.SendOTPMbsSmsRequest;
import com.zalratra.teleconsultpatientdev.models.otpmbs.SendOTPMbsSmsResponse;
import com.zalratra.teleconsultpatientdev.models.otpmbs.UpdateOTPContactMbsRequest;
import com.zalratra.teleconsultpatientdev.models.otpmbs.UpdateOTPContactMbsResponse;
import com.zalratra.teleconsultpatientdev.models.otpmbs.VerifyOTPMbsRequest;
import com.zalratra.teleconsultpatientdev.models.otpmbs.VerifyOTPMbsResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.services.SocketService;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyMobileFragment extends BaseFragment {


    /**
     * Four boxes that only display the code; their text is written by the watcher on edtCode, one
     * character per box.
     */
    @BindView(R.id.edtCodeOne)
    CustomEditTextFonts edtCodeOne;
    @BindView(R.id.edtCodeTwo)
    CustomEditTextFonts edtCodeTwo;
    @BindView(R.id.edtCodeThree)
    CustomEditTextFonts edtCodeThree;
    @BindView(R.id.edtCodeFour)
    CustomEditTextFonts edtCodeFour;
    /**
     * Field that holds the whole typed code; confirmOTP reads its text, not the four boxes.
     */
    @BindView(R.id.edtCode)
    CustomEditTextFonts edtCode;
    @BindView(R.id.btnResendCode)
    CustomTextviewFonts btnResendCode;
    @BindView(R.id.txtPhoneNumber)
    CustomTextviewFonts txtPhoneNumber;
    @BindView(R.id.titleSend)
    CustomTextviewFonts titleSend;

    /**
     * When true, setListener returns after setting the title and recipient text, so no watcher is
     * attached and the boxes never mirror input.
     */
    boolean stopVerify = false;
    /**
     * Starts empty, so until setListener copies the cached send_otp into it, every comparison with
     * "sms" takes the email branch.
     */
    private String typeSend = "";

    @Override
    public int getViewResource() {
        return R.layout.fragment_verify_mobile;
    }

    /**
     * Nothing to load here; the recipient and token come from the host activity and the channel
     * from the account cache.
     */
    @Override
    public void retrieveData() {


    }

    /**
     * Re-applies the recipient text on every resume, using the same sms/email choice as
     * setListener.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (typeSend.equals("sms")) {
            txtPhoneNumber.setText(((AddPhoneNumberActivity) getActivity()).getCountryCode() + ((AddPhoneNumberActivity) getActivity()).getPhoneNumber());
        } else {
            txtPhoneNumber.setText(((AddPhoneNumberActivity) getActivity()).getEmail());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Reads the channel from the account cache first, because typeSend drives the title, the
     * recipient text and the request fields built in resendOTP, confirmOTP and
     * updateOTPContactMBS.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void setListener() {
        typeSend = Account.getCache().getSend_otp();
        if (typeSend.equals("sms")) {
            titleSend.setText("Mobile Verification");
            txtPhoneNumber.setText(((AddPhoneNumberActivity) getActivity()).getCountryCode() + ((AddPhoneNumberActivity) getActivity()).getPhoneNumber());
        } else {
            titleSend.setText("Email Verification");
            txtPhoneNumber.setText(((AddPhoneNumberActivity) getActivity()).getEmail());
        }
        if (stopVerify) {
            return;
        }
        // The caret is hidden because the four boxes, not this field, show what was typed.
        edtCode.setCursorVisible(false);
        // The hidden field holds the whole code; each digit is mirrored into its own box
        edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Walks every character, so box i gets character i and the boxes after it are cleared.
            // For example, going from "1234" to "12" sets box one to "1" and clears boxes two to
            // four, then sets box two to "2" and clears three and four. Characters past the fourth
            // match no case and are ignored.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = edtCode.getText().toString();
                // With no characters the loop below does nothing, so box one is cleared here
                // explicitly.
                if (text.length() == 0) {
                    edtCodeOne.setText("");

                }
                for (int i = 0; i < text.length(); i++) {
                    switch (i) {
                        case 0:
                            edtCodeOne.setText(text.charAt(0) + "");
                            edtCodeTwo.setText("");
                            edtCodeThree.setText("");
                            edtCodeFour.setText("");
                            break;
                        case 1:
                            edtCodeTwo.setText(text.charAt(1) + "");
                            edtCodeThree.setText("");
                            edtCodeFour.setText("");
                            break;
                        case 2:
                            edtCodeThree.setText(text.charAt(2) + "");
                            edtCodeFour.setText("");
                            break;
                        case 3:
                            edtCodeFour.setText(text.charAt(3) + "");
                            break;
                    }
                }
                // The keyboard is hidden only at exactly four characters; longer text does not
                // trigger it.
                if (text.length() == 4) {
                    Utils.hideKeyboard(getContainerView());
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * One handler for the back, confirm and resend buttons, dispatching on view id. Confirm passes
     * the raw field text, and confirmOTP checks its length.
     */
    @OnClick({R.id.btnBack, R.id.btnConfirm, R.id.btnResendCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                getActivity().onBackPressed();
                break;
            case R.id.btnConfirm:
                confirmOTP(edtCode.getText().toString());
                break;
            case R.id.btnResendCode:
                resendOTP();

                break;
        }
    }

    /**
     * Requests a new code for the same recipient. Success is silent; only a missing payload or a
     * network failure shows a dialog. The loading indicator shown here is hidden in both
     * callbacks.
     */
    private void resendOTP() {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }

        String recipient = "";
        // For sms the recipient is the country code and number joined as one string, e.g. "+65"
        // and "12345678" give "+6512345678"; for email it is the email itself.
        if (typeSend.equals("sms")) {
            recipient = ((AddPhoneNumberActivity) getActivity()).getCountryCode() + ((AddPhoneNumberActivity) getActivity()).getPhoneNumber();
        } else {
            recipient = ((AddPhoneNumberActivity) getActivity()).getEmail();
        }

        // type_send is read again from the cache rather than from typeSend, and any value other
        // than "sms" is sent as "email".
        SendOTPMbsSmsRequest sendOTPMbsSmsRequest = new SendOTPMbsSmsRequest(recipient, !Account.getCache().getSend_otp().equals("sms") ? "email" : "sms");
        // Pairs the operation name and request object with this GraphQL mutation text; on the
        // email channel the mutation's mobile argument carries the email.
        BaseRequest<SendOTPMbsSmsRequest> body = new BaseRequest<>("sendOTPMbsSms", sendOTPMbsSmsRequest, "mutation sendOTPMbsSms($mobile: String,$type_send: String){\n" +
                "  sendOTPMbsSms(mobile: $mobile,type_send: $type_send) {\n" +
                "   send\n" +
                "    error {\n" +
                "      msg\n" +
                "      code\n" +
                "    }\n" +
                "  }\n" +
                "}");

        APIController.builderV1().sendOtpMbs(((AddPhoneNumberActivity) getActivity()).getToken(), body).enqueue(new Callback<BaseResponse<SendOTPMbsSmsResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<SendOTPMbsSmsResponse>> call, Response<BaseResponse<SendOTPMbsSmsResponse>> response) {
                // Drops the result if the fragment is no longer attached, since getString and the
                // dialog need an attached fragment.
                if (!isAdded()) return;
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }

                // A null at any step from body to data to payload shows the common error; a
                // non-null payload is not examined, so an error reported inside it shows nothing.
                if (response.body() == null || response.body().getData() == null || response.body().getData().getDataResponse() == null) {
                    showDialogNotification(getString(R.string.error_common));
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<SendOTPMbsSmsResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                showDialogNotification("Can’t process your request now. Please try again!");
            }
        });

    }

    /**
     * Rejects anything but exactly four characters before any network call or loading indicator.
     * For example, "123" and "12345" both show the length error.
     */
    private void confirmOTP(String OTP) {

        if (OTP.length() != 4) {
            showDialogNotification(getString(R.string.error_verify_code_length));
            return;
        }
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }

        String mobile = "";
        String countryCode = "";
        // Unlike resendOTP, sms sends the number and country code as separate fields. For email,
        // the email goes in mobile and country_code stays empty.
        if (typeSend.equals("sms")) {
            mobile = ((AddPhoneNumberActivity) getActivity()).getPhoneNumber();
            countryCode = ((AddPhoneNumberActivity) getActivity()).getCountryCode();
        } else {
            mobile = ((AddPhoneNumberActivity) getActivity()).getEmail();
        }

        VerifyOTPMbsRequest verifyOTPMbsRequest = new VerifyOTPMbsRequest(countryCode, mobile, OTP, !Account.getCache().getSend_otp().equals("sms") ? "email" : "sms");
        BaseRequest<VerifyOTPMbsRequest> body = new BaseRequest<>("verifyOTPMbs", verifyOTPMbsRequest, "mutation verifyOTPMbs($country_code: String, $mobile: String,$code: String,$type_send: String){\n" +
                "  verifyOTPMbs(country_code: $country_code, mobile: $mobile,code: $code,type_send: $type_send) {\n" +
                "   verify\n" +
                "    error {\n" +
                "      msg\n" +
                "      code\n" +
                "    }\n" +
                "  }\n" +
                "}");

        // Uses the activity's token, because it is stored with Utils.setToken only after the
        // contact update succeeds.
        APIController.builderV1().verifyOtpMbs(((AddPhoneNumberActivity) getActivity()).getToken(), body).enqueue(new Callback<BaseResponse<VerifyOTPMbsResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<VerifyOTPMbsResponse>> call, Response<BaseResponse<VerifyOTPMbsResponse>> response) {
                if (!isAdded()) return;
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                if (response.body() == null || response.body().getData() == null || response.body().getData().getDataResponse() == null) {
                    showDialogNotification(getString(R.string.error_common));

                } else {
                    // Only a true verify flag moves on to updateOTPContactMBS. A false flag with
                    // no error object leaves the screen unchanged and shows no message.
                    if (response.body().getData().getDataResponse().isVerify()) {
                        updateOTPContactMBS();
                    } else {
                        if (response.body().getData().getDataResponse().getError() != null) {
                            showDialogNotification(response.body().getData().getDataResponse().getError().getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<VerifyOTPMbsResponse>> call, Throwable t) {
                if (!isAdded()) return;
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                // A network failure during verification shows the verify-code error string rather
                // than the common one.
                showDialogNotification(getString(R.string.error_code_verify));
            }
        });

    }


    /**
     * Runs only after a successful verify and shows the loading indicator again, since the verify
     * callback hid it. It builds the same recipient fields as confirmOTP but without the code.
     */
    private void updateOTPContactMBS() {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        String mobile = "";
        String countryCode = "";
        if (typeSend.equals("sms")) {
            mobile = ((AddPhoneNumberActivity) getActivity()).getPhoneNumber();
            countryCode = ((AddPhoneNumberActivity) getActivity()).getCountryCode();
        } else {
            mobile = ((AddPhoneNumberActivity) getActivity()).getEmail();
        }
        // Same rule as the other requests: any cached channel other than "sms" is sent as "email".
        UpdateOTPContactMbsRequest updateOTPContactMbsRequest = new UpdateOTPContactMbsRequest(countryCode, mobile, !Account.getCache().getSend_otp().equals("sms") ? "email" : "sms");

        BaseRequest<UpdateOTPContactMbsRequest> body = new BaseRequest<>("updateOTPContactMbs", updateOTPContactMbsRequest, "mutation updateOTPContactMbs($country_code: String, $mobile: String,$type_send: String){\n" +
                "  updateOTPContactMbs(country_code: $country_code, mobile: $mobile,type_send: $type_send) {\n" +
                "   update\n" +
                "    error {\n" +
                "      msg\n" +
                "      code\n" +
                "    }\n" +
                "  }\n" +
                "}");

        APIController.builderV1().updateOtpContactMbs(((AddPhoneNumberActivity) getActivity()).getToken(), body).enqueue(new Callback<BaseResponse<UpdateOTPContactMbsResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<UpdateOTPContactMbsResponse>> call, Response<BaseResponse<UpdateOTPContactMbsResponse>> response) {
                if (!isAdded()) return;
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                if (response.body() == null || response.body().getData() == null || response.body().getData().getDataResponse() == null) {
                    showDialogNotification(getString(R.string.error_common));

                } else {
                    // Order matters: the token is stored before getAccount runs, because
                    // getAccount reads it back through Utils.getToken.
                    if (response.body().getData().getDataResponse().isUpdate()) {
                        Utils.setToken(((AddPhoneNumberActivity) getActivity()).getToken());
                        getActivity().startService(SocketService.getStartIntent(getActivity()));
                        getAccount();
                    } else {
                        // A failed update with no error object shows nothing, and the user stays
                        // on this screen.
                        if (response.body().getData().getDataResponse().getError() != null)
                            showDialogNotification(response.body().getData().getDataResponse().getError().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<UpdateOTPContactMbsResponse>> call, Throwable t) {
                if (!isAdded()) return;
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                showDialogNotification(getString(R.string.error_code_verify));
            }
        });

    }

    /**
     * Fetches the full account detail, saves it and returns home. A missing layer in the response
     * or a network failure does nothing, and the loading indicator was already hidden by the
     * update callback.
     */
    private void getAccount() {
        AccountRequest accountRequest = new AccountRequest();
        BaseRequest<AccountRequest> base = new BaseRequest<>("getAccountDetail", accountRequest, "query getAccountDetail { getAccountDetail {    account {        id        email        name        firstName        lastName        mobile        nric        is_nric        nationality        img        gender        birthday        nric_pic        emergency_status        user_address        postal_code        __typename        doctor_online        exist_cards        notify        count_cart        is_business        is_ecard        ecard_active        balance        rewards        main_account        stripeId        unreadNofity        delivery_fee        consultation_fee        business_pending        business_teleconsult        business_gp        country_code        is_mobile_updated        corporate_checkout        industry        job_designation        otp_visit_record        reset_hold        session_timeout        house_unit_number        type_self        valid_member        business_claim_elog        logo_dashboard        is_show_detail_invoice        is_hide_ewallet        is_hide_checkout_code        is_mandatory_credit_card        show_pre_message_teleconsult       is_use_qr_code       is_mbs_business        is_booking        show_chat        show_profile        show_user_guides        show_rewards        show_user_legal        business_id        business_elog        business_claim        send_otp        agent_code        can_become_main        registration        changed_password        biz_type        isConfirmTerm        is_new_term        record_id        business_id        income_user_type        show_marketplace        show_track_my_health        show_health_screening        show_health_tips        show_dependant_feature        flag_vip        show_clinic_booking        income_tutorial{             display_tutorial            display_checkBox        }        payment_method_remarks       gst_percentage       list_menu_placeholder {            id            menu_name           menu_code           image           description           hyperlink       }        is_hide_teleconsult_gp       hash_code       is_allow_delete_account       max_ae_day_elog       is_show_price_panel       is_show_carousel_banner   }    error {        code        msg        __typename    }    __typename\n" +
                "  }\n" +
                "}\n");
        APIController.builderV1().getAccount(Utils.getToken(), base).enqueue(new Callback<BaseResponse<AccountResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AccountResponse>> call, Response<BaseResponse<AccountResponse>> response) {
                // The body, data, account detail and account are each checked for null before the
                // account is saved.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getAccountDetail() != null && response.body().getData().getAccountDetail().getAccount() != null) {
                    response.body().getData().getAccountDetail().getAccount().save();
                    // The account is saved even if the fragment has been detached in the meantime;
                    // only the navigation home requires isAdded.
                    if (isAdded()) Utils.backToHome(getActivity());

                }

            }

            @Override
            public void onFailure(Call<BaseResponse<AccountResponse>> call, Throwable t) {
            }
        });

    }


}
