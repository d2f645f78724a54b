/*
 * Shows a form where the user enters either a mobile number with a country code or an email,
 * depending on the cached account's send_otp value, and asks for a one-time code. The host
 * AddPhoneNumberActivity supplies the token and first-login flag, and this fragment writes the
 * entered country code, number and email back to it. When the screen is set up, a booking-function
 * check runs first and controls the skip button. Then the mobile or email panel is chosen and a
 * text watcher is attached to the visible field. On first login, the request button sends the code
 * through a GraphQL mutation and then asks the host to show verification. Otherwise it hands
 * straight to the host, and skip starts the socket service, reloads the account and goes home.
 */
package com.zalratra.teleconsultpatientdev.fragments.signup;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextWatcher;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.account.AccountRequest;
import com.zalratra.teleconsultpatientdev.models.account.AccountResponse;
import com.zalratra.teleconsultpatientdev.models.checkmbs.CheckMbsFuncRequest;
import com.zalratra.teleconsultpatientdev.models.checkmbs.CheckMbsFuncResponse;
import com.zalratra.teleconsultpatientdev.models.otpmbs.SendOTPMbsSmsRequest;
import com.zalratra.teleconsultpatientdev.models.otpmbs.SendOTPMbsSmsResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.services.SocketService;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Several methods cast getActivity() to AddPhoneNumberActivity without checking its type, so this
 * fragment must be hosted by that activity or those calls throw ClassCastException.
 */
public class AddMobileFragment extends BaseFragment {
    @BindView(R.id.btnSelectAreaCode)
    CustomTextviewFonts btnSelectAreaCode;
    @BindView(R.id.edtPhoneNumber)
    CustomEditTextFonts edtPhoneNumber;
    @BindView(R.id.btnRequest)
    CustomTextviewFonts btnRequest;
    @BindView(R.id.btnSkip)
    CustomTextviewFonts btnSkip;
    @BindView(R.id.lnlMobile)
    LinearLayout lnlMobile;
    @BindView(R.id.lnlEmail)
    LinearLayout lnlEmail;
    @BindView(R.id.titleSend)
    CustomTextviewFonts titleSend;
    @BindView(R.id.edtEmail)
    CustomEditTextFonts edtEmail;
    private String countryCode = "+65";
    /**
     * Replaced in setListener by the cached send_otp value. The exact string "sms" picks the
     * mobile path and any other non-null value picks the email path.
     */
    private String typeSend = "";

    public AddMobileFragment() {

    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_enter_mobile;
    }

    @Override
    public void retrieveData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, because the country picker replaces this fragment and the
        // chosen code is stored on the activity. If the activity holds none, this field and the
        // activity are given "+65" and the button shows it.
        countryCode = ((AddPhoneNumberActivity) getActivity()).getCountryCode();
        if (countryCode == null) {
            countryCode = "+65";
            ((AddPhoneNumberActivity) getActivity()).setCountryCode("+65");
            btnSelectAreaCode.setText("+65");
        } else {
            btnSelectAreaCode.setText(countryCode);
        }
    }

    @Override
    public void setListener() {
        // Runs before the panels are set up. It shows the loading indicator, and its callbacks
        // only hide that indicator, change skip visibility or show an error.
        callApiCheckValidFuncMbs();

        // Nothing in this class enables the button again. It is handed, with whichever field is
        // visible, to the CustomTextWatcher attached below.
        btnRequest.setEnabled(false);
        typeSend = Account.getCache().getSend_otp();
        // When send_otp is null, no panel visibility is changed and no watcher is attached, so
        // both panels keep their layout visibility.
        if (typeSend != null) {
            // The comparison is exact: "sms" shows the mobile panel, while "email", "SMS" or an
            // empty string all show the email panel.
            if (typeSend.equals("sms")) {
                edtPhoneNumber.addTextChangedListener(new CustomTextWatcher(btnRequest, edtPhoneNumber));
                lnlMobile.setVisibility(View.VISIBLE);
                lnlEmail.setVisibility(View.GONE);
                titleSend.setText("Please enter mobile number");
            } else {
                edtEmail.addTextChangedListener(new CustomTextWatcher(btnRequest, edtEmail));
                lnlMobile.setVisibility(View.GONE);
                lnlEmail.setVisibility(View.VISIBLE);
                titleSend.setText("Please enter email");
            }
        }
    }

    /**
     * The binding class forwards all four views' clicks here, so the view id picks the action.
     */
    @OnClick({R.id.btnBack, R.id.btnSelectAreaCode, R.id.btnRequest, R.id.btnSkip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                if (getActivity() != null)
                    getActivity().onBackPressed();
                break;
            case R.id.btnSelectAreaCode:
                if (getActivity() != null)
                    ((AddPhoneNumberActivity) getActivity()).showSelectCountryCodeFragment();
                break;
            case R.id.btnSkip:
                // The socket service starts before the account fetch. Going home happens only
                // inside getAccount's success callback.
                getActivity().startService(SocketService.getStartIntent(getActivity()));
                getAccount();
                break;
            case R.id.btnRequest:
                if (typeSend.equals("sms")) {
                    String phoneNumber = edtPhoneNumber.getText().toString();
                    ((AddPhoneNumberActivity) getActivity()).setCountryCode(countryCode);
                    ((AddPhoneNumberActivity) getActivity()).setPhoneNumber(phoneNumber);
                    // If this is not a first login, no code is sent and an empty entry is not
                    // rejected. The host uses the stored values directly.
                    if (((AddPhoneNumberActivity) getActivity()).isFirstLogin()) {
                        if (!phoneNumber.isEmpty()) {
                            // The country code and the digits are joined with no separator, e.g.
                            // "+65" and "91234567" become "+6591234567".
                            resendOTP(countryCode + phoneNumber);
                        } else {
                            showDialogNotification("Please enter phone number");
                        }
                    } else {
                        ((AddPhoneNumberActivity) getActivity()).showVerifyCode();
                    }
                } else {
                    String email = edtEmail.getText().toString();
                    ((AddPhoneNumberActivity) getActivity()).setEmail(email);
                    if (((AddPhoneNumberActivity) getActivity()).isFirstLogin()) {
                        if (!email.isEmpty()) {
                            resendOTP(email);
                        } else {
                            showDialogNotification("Please enter email");
                        }
                    } else {
                        ((AddPhoneNumberActivity) getActivity()).showVerifyCode();
                    }
                }
                break;
        }
    }

    //    Gui sot xac thuc
    private void resendOTP(String mobile) {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        String typeSend = "sms";
        if (!Account.getCache().getSend_otp().equals("sms")) {
            typeSend = "email";
        }
        SendOTPMbsSmsRequest smsRequest = new SendOTPMbsSmsRequest(mobile, typeSend);
        // The request carries the operation name, the variables object and the query text. The
        // mutation returns a send flag and an optional error with msg and code.
        BaseRequest<SendOTPMbsSmsRequest> request = new BaseRequest<>("sendOTPMbsSms", smsRequest,
                "mutation sendOTPMbsSms($mobile: String,$type_send: String){\n  sendOTPMbsSms(mobile: $mobile,type_send: $type_send) {\n   send\n    error {\n      msg\n      code\n    }\n  }\n}");
        Call<BaseResponse<SendOTPMbsSmsResponse>> call = APIController.builderV1().sendOtpMbs(((AddPhoneNumberActivity) getActivity()).getToken(), request);
        call.enqueue(new Callback<BaseResponse<SendOTPMbsSmsResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<SendOTPMbsSmsResponse>> call, Response<BaseResponse<SendOTPMbsSmsResponse>> response) {
                // A screen already gone stops here, since getString needs its activity.
                if (getActivity() == null) return;
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                // Success depends only on the error object being absent; the send flag is not
                // read. A body missing any level down to the data response shows the common error
                // string.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                    if (response.body().getData().getDataResponse().getError() == null) {
                        if (getActivity() != null) {
                            ((AddPhoneNumberActivity) getActivity()).showVerifyCode();
                        }
                    } else {
                        // The server's message is shown to the user unchanged.
                        showDialogNotification(response.body().getData().getDataResponse().getError().getMsg());
                    }
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<SendOTPMbsSmsResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                // A network or parsing failure always shows this fixed text, whatever the cause.
                showDialogNotification("Can\u2019t process your request now. Please try again!");
            }
        });
    }

    /**
     * Authenticates with Utils.getToken() rather than the host's token and asks for the full
     * account detail. Only a response that contains an account saves it and navigates home. Any
     * other response, or a failure, leaves the screen as it is and shows nothing.
     */
    private void getAccount() {
        BaseRequest request = new BaseRequest("getAccountDetail", new AccountRequest(),
                "query getAccountDetail { getAccountDetail {    account {        id        email        name        firstName        lastName        mobile        nric        is_nric        nationality        img        gender        birthday        nric_pic        emergency_status        user_address        postal_code        __typename        doctor_online        exist_cards        notify        count_cart        is_business        is_ecard        ecard_active        balance        rewards        main_account        stripeId        unreadNofity        delivery_fee        consultation_fee        business_pending        business_teleconsult        business_gp        country_code        is_mobile_updated        corporate_checkout        industry        job_designation        otp_visit_record        reset_hold        session_timeout        house_unit_number        type_self        valid_member        business_claim_elog        logo_dashboard        is_show_detail_invoice        is_hide_ewallet        is_hide_checkout_code        is_mandatory_credit_card        show_pre_message_teleconsult       is_use_qr_code       is_mbs_business        is_booking        show_chat        show_profile        show_user_guides        show_rewards        show_user_legal        business_id        business_elog        business_claim        send_otp        agent_code        can_become_main        registration        changed_password        biz_type        isConfirmTerm        is_new_term        record_id        business_id        income_user_type        show_marketplace        show_track_my_health        show_health_screening        show_health_tips        show_dependant_feature        flag_vip        show_clinic_booking        income_tutorial{             display_tutorial            display_checkBox        }        payment_method_remarks       gst_percentage       list_menu_placeholder {            id            menu_name           menu_code           image           description           hyperlink       }        is_hide_teleconsult_gp       hash_code       is_allow_delete_account       max_ae_day_elog       is_show_price_panel       is_show_carousel_banner   }    error {        code        msg        __typename    }    __typename\n  }\n}\n");
        Call<BaseResponse<AccountResponse>> call = APIController.builderV1().getAccount(Utils.getToken(), request);
        call.enqueue(new Callback<BaseResponse<AccountResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AccountResponse>> call, Response<BaseResponse<AccountResponse>> response) {
                // A screen already gone stops here, since going home needs its activity.
                if (getActivity() == null) return;
                if (response.body() != null && response.body().getData() != null &&
                        response.body().getData().getAccountDetail() != null && response.body().getData().getAccountDetail().getAccount() != null) {
                    response.body().getData().getAccountDetail().getAccount().save();
                    Utils.backToHome(getActivity());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AccountResponse>> call, Throwable t) {

            }
        });
    }

    /**
     * Shows loading and calls checkValidFunctionBooking with the host's token. getActivity() is
     * cast when the call is built, so this may only run while the fragment is attached, as it is
     * in setListener.
     */
    public void callApiCheckValidFuncMbs() {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        BaseRequest<CheckMbsFuncRequest> request = new BaseRequest<>("checkValidFunctionBooking",
                new CheckMbsFuncRequest(), "query checkValidFunctionBooking{ checkValidFunctionBooking{error {\n   code\n   msg\n}\n   valid\n}\n}\n");
        Call<BaseResponse<CheckMbsFuncResponse>> call = APIController.builderV1()
                .checkMbsFunc(((AddPhoneNumberActivity) getActivity()).getToken(), request);
        call.enqueue(new Callback<BaseResponse<CheckMbsFuncResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<CheckMbsFuncResponse>> call, Response<BaseResponse<CheckMbsFuncResponse>> response) {
                // A screen already gone stops here, since getString needs its activity.
                if (getActivity() == null) return;
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                    if (response.body().getData().getDataResponse().isValid()){
                        btnSkip.setVisibility(View.GONE);
                    }else {
                        btnSkip.setVisibility(View.GONE);
                    }
                } else {
                    // When the data response is missing, skip keeps its layout visibility and the
                    // common error appears.
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CheckMbsFuncResponse>> call, Throwable t) {
                // A fragment that has already gone stops here as well, because getString below
                // needs its activity.
                if (getActivity() == null) return;
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }
}
