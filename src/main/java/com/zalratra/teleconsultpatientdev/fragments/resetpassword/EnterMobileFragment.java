/*
 * Collects a phone number for password reset and runs two requests in sequence. The first asks the
 * server to send an SMS code, and once any HTTP response arrives the second asks for a
 * verification token for the same number. The calling code shown in txtCode and stored in
 * countryCode comes from the host ResetPasswordActivity's selection, read on each resume or pushed
 * in through setItemCountryCode. A non-empty token hands the number and token to the activity's
 * verify step; otherwise an error dialog is shown. The host must be a ResetPasswordActivity, since
 * every activity access casts to it.
 */
package com.zalratra.teleconsultpatientdev.fragments.resetpassword;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.ResetPasswordActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.ItemCountryCode;
import com.zalratra.teleconsultpatientdev.models.forgetpassword.ForgetPhoneCodeRequest;
import com.zalratra.teleconsultpatientdev.models.forgetpassword.ForgetTokenPhoneCodeRequest;
import com.zalratra.teleconsultpatientdev.models.forgetpassword.ForgetTokenPhoneCodeResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnterMobileFragment extends BaseFragment {


    @BindView(R.id.txtCode)
    CustomTextviewFonts txtCode;
    @BindView(R.id.edtPhoneNumber)
    CustomEditTextFonts edtPhoneNumber;

    /**
     * Digits only, without the plus sign, and prefixed directly to the typed number, so "65" and
     * "91234567" produce "6591234567".
     */
    String countryCode = "65";

    public EnterMobileFragment() {
    }

    @Override
    public void retrieveData() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_enter_mobile_reset;
    }

    /**
     * An empty phone field makes the reset button do nothing; the number is otherwise sent as
     * typed, with no trimming or format check.
     */
    @OnClick({R.id.btnReset, R.id.txtCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnReset:
                String phoneNumber = edtPhoneNumber.getText().toString();
                if (!TextUtils.isEmpty(phoneNumber)) {
                    getSmsCode(phoneNumber);
                }
                break;
            case R.id.txtCode:
                ((ResetPasswordActivity) getActivity()).showSelectCountryCodeFragment();
                break;
        }
    }

    /**
     * Runs again when returning from the country picker, so the label reflects the latest
     * selection; with no selection the label shows +65 and countryCode is left as it is.
     */
    @Override
    public void onResume() {
        super.onResume();
        ItemCountryCode itemCountryCodeSelected = ((ResetPasswordActivity) getActivity()).getItemCountryCodeSelected();
        if (itemCountryCodeSelected == null) {
            txtCode.setText("+65");
        } else {
            countryCode = itemCountryCodeSelected.getCallingCode();
            txtCode.setText("+" + countryCode);
        }
    }

    /**
     * onResponse fires for any HTTP reply, including error codes, and goes straight to the token
     * request without reading the body; only a network or conversion failure stops the flow with a
     * dialog.
     */
    private void getSmsCode(final String phone) {
        ForgetPhoneCodeRequest forgetPhoneCodeRequest = new ForgetPhoneCodeRequest(countryCode + phone);
        BaseRequest<ForgetPhoneCodeRequest> requestBaseRequest = new BaseRequest<ForgetPhoneCodeRequest>("resetForget", forgetPhoneCodeRequest, "mutation resetForget($input: mobileNum) { resetForget(input: $input) { status error __typename  }}");
        APIController.builderV1().getSmsCode(requestBaseRequest).enqueue(new Callback<BaseResponse<Object>>() {
            @Override
            public void onResponse(Call<BaseResponse<Object>> call, Response<BaseResponse<Object>> response) {
                getTokenVerifyCode(countryCode + phone);
            }

            @Override
            public void onFailure(Call<BaseResponse<Object>> call, Throwable t) {
                showDialogNotification("Can’t process your request now. Please try again!");
            }
        });
    }

    private void getTokenVerifyCode(final String phoneNumber) {
        ForgetTokenPhoneCodeRequest forgetTokenPhoneCodeRequest = new ForgetTokenPhoneCodeRequest("", phoneNumber, "mobile");
        BaseRequest<ForgetTokenPhoneCodeRequest> requestBaseRequest = new BaseRequest<ForgetTokenPhoneCodeRequest>("forgetPass1New", forgetTokenPhoneCodeRequest,
                "mutation forgetPass1New($input: inputForgetPass1New) {\n" +
                        "  forgetPass1New(input: $input) {\n" +
                        "    status\n" +
                        "    token\n" +
                        "    __typename\n" +
                        "  }\n" +
                        "}\n"
        );

        APIController.builderV1().getTokenVerifyCode(requestBaseRequest).enqueue(new Callback<BaseResponse<ForgetTokenPhoneCodeResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ForgetTokenPhoneCodeResponse>> call, Response<BaseResponse<ForgetTokenPhoneCodeResponse>> response) {

                // The token sits under getData().getResetForget(). An empty token gets the
                // not-registered message, which is distinct from the generic retry text used when
                // any level of the response is missing.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getResetForget() != null) {
                    String token = response.body().getData().getResetForget().getToken();
                    if (TextUtils.isEmpty(token)) {
                        showDialogNotification(getString(R.string.error_phone_number_not_registered));
                    } else {
                        ((ResetPasswordActivity) getActivity()).showVerify(phoneNumber, token);
                    }
                } else {
                    // No status can be read from a missing body, data or result
                    String message = "Can’t process your request now. Please try again!";
                    showDialogNotification(message);
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<ForgetTokenPhoneCodeResponse>> call, Throwable t) {
                showDialogNotification("Can’t process your request now. Please try again!");
            }
        });
    }

    /**
     * Lets the activity set the code directly; itemCountryCode must be non-null and the view must
     * already be bound, since txtCode is written at once.
     */
    public void setItemCountryCode(ItemCountryCode itemCountryCode) {
        countryCode = itemCountryCode.getCallingCode();
        txtCode.setText("+" + countryCode);
    }
}
