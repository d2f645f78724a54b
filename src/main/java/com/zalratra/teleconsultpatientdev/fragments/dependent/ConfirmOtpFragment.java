/*
 * Checks a 4-digit SMS code and resends a new one, reusing the flow and screen logic of the
 * password-reset OTP fragment. Each of the two mutations is sent as a GraphQL BaseRequest through
 * APIController, with a loading indicator shown before the call and hidden in both callbacks. A
 * verified code is passed to the listener from the constructor, and a successful resend calls
 * startTime. Every other outcome shows a notification dialog.
 */
package com.zalratra.teleconsultpatientdev.fragments.dependent;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.models.requestvisit.RequestOtpVisit3Request;
import com.zalratra.teleconsultpatientdev.models.requestvisit.RequestOtpVisit3Response;
import com.zalratra.teleconsultpatientdev.models.requestvisit.RequestOtpVisit4Request;
import com.zalratra.teleconsultpatientdev.models.requestvisit.RequestOtpVisit4Response;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.listener.OnReturnObjectListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfirmOtpFragment extends com.zalratra.teleconsultpatientdev.fragments.resetpass.ConfirmOtpFragment {
    public ConfirmOtpFragment(OnReturnObjectListener<String> listener) {
        super(listener);
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_confirm_sms_otp;
    }

    @Override
    protected void confirmOTP(String otpText) {
        // Any length other than 4 is rejected before any network call, so a 3- or 5-digit entry
        // only shows the length error.
        if (otpText.length() != 4) {
            showDialogNotification(getString(R.string.error_verify_code_length));
            return;
        }
        getBaseActivity().showLoading();

        // The email from getEmail is sent with the code, so the server checks the code against
        // that address.
        RequestOtpVisit4Request requestOtpVisit4Request = new RequestOtpVisit4Request(otpText, getEmail());

        BaseRequest<RequestOtpVisit4Request> request = new BaseRequest<>("verifyRequestOtp", requestOtpVisit4Request,
                "mutation verifyRequestOtp($code: String!, $email: String!) {\n" +
                        "  verifyRequestOtp(code: $code, email: $email) {\n" +
                        "    __typename\n" +
                        "    status\n" +
                        "  }\n" +
                        "}");

        APIController.builderV1().requestVisit4(request).enqueue(new Callback<BaseResponse<RequestOtpVisit4Response>>() {
            @Override
            public void onResponse(Call<BaseResponse<RequestOtpVisit4Response>> call, Response<BaseResponse<RequestOtpVisit4Response>> response) {
                getBaseActivity().hideLoading();
                // Every level from body to status must be non-null, and if any is missing the code
                // is treated as not verified. Only a status of true reaches the listener.
                if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getRequestOtpVisit4DataResponse() != null
                        && response.body().getData().getRequestOtpVisit4DataResponse().getStatus() != null) {
                    if (!response.body().getData().getRequestOtpVisit4DataResponse().getStatus()) {
                        showDialogNotification(getString(R.string.error_code_verify_1));
                    } else {
                        if (mListener != null) {
                            // The listener receives an empty string, which signals success rather
                            // than carrying a value.
                            mListener.onReturn("");
                        }

                    }
                } else {
                    showDialogNotification(getString(R.string.error_code_verify_1));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<RequestOtpVisit4Response>> call, Throwable t) {

                getBaseActivity().hideLoading();
                showDialogNotification(getString(R.string.error_code_verify));
            }
        });
    }


    @Override
    protected void resendOTP(String email, String emailVar, String phoneCode, String phone) {
        getBaseActivity().showLoading();
        // The request is built from emailVar, phoneCode and phone; the email parameter is not used
        // in it.
        RequestOtpVisit3Request requestOtpVisit3Request = new RequestOtpVisit3Request(emailVar, phoneCode, phone);

        BaseRequest<RequestOtpVisit3Request> request = new BaseRequest<>("requestOtpNew", requestOtpVisit3Request,
                "mutation requestOtpNew($email: String, $country_code: String, $mobile: String) {\n" +
                        "  requestOtpNew(email: $email, country_code: $country_code, mobile: $mobile) {\n" +
                        "    __typename\n" +
                        "    status\n" +
                        "  }\n" +
                        "}");


        APIController.builderV1().requestVisit3(request).enqueue(new Callback<BaseResponse<RequestOtpVisit3Response>>() {
            @Override
            public void onResponse(Call<BaseResponse<RequestOtpVisit3Response>> call, Response<BaseResponse<RequestOtpVisit3Response>> response) {
                getBaseActivity().hideLoading();
                if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getRequestOtpVisit3DataResponse() != null
                        && response.body().getData().getRequestOtpVisit3DataResponse().getStatus() != null) {
                    if (!response.body().getData().getRequestOtpVisit3DataResponse().getStatus()) {
                        // A false status or a missing field both show the generic error, and the
                        // timer is left as it is.
                        showDialogNotification(getString(R.string.error_common));
                    } else {
                        // startTime runs only after a confirmed resend.
                        startTime();
                    }
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<RequestOtpVisit3Response>> call, Throwable t) {
                getBaseActivity().hideLoading();
                // A network failure shows this fixed text instead of a string resource.
                showDialogNotification("Can’t process your request now. Please try again!");
            }
        });
    }

    @Override
    protected void mask() {

    }

    /**
     * Chooses the reset button background: rounded blue when enabled, gray when disabled.
     */
    @Override
    protected int drawableForButtonReset(boolean enable) {
        return enable ? R.drawable.bg_blue_corner_24 : R.drawable.bg_gray_corner_4;
    }

}
