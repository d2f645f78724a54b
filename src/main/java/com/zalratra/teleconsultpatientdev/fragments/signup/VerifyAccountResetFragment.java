/*
 * Handles the code-entry step of a password reset by SMS, hosted by ResetPassSMSActivity. A hidden
 * single input, edtCode, takes the typed digits, and a text watcher copies them one per box into
 * four display fields. Confirm sends the four-digit code with the token held in tokenForCode and,
 * on success, passes the returned password rules and new token to the activity for the
 * new-password step. Resend requests a fresh code using the user name and phone number set by the
 * activity and replaces tokenForCode with the new token.
 */
package com.zalratra.teleconsultpatientdev.fragments.signup;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.ResetPassSMSActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.PasswordConfig;
import com.zalratra.teleconsultpatientdev.models.forgetpassword.ForgetInputCodeRequest;
import com.zalratra.teleconsultpatientdev.models.forgetpassword.ForgetInputCodeResponse;
import com.zalratra.teleconsultpatientdev.models.forgetpassword.ForgetTokenPhoneCodeRequest;
import com.zalratra.teleconsultpatientdev.models.forgetpassword.ForgetTokenPhoneCodeResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyAccountResetFragment extends BaseFragment {

    @BindView(R.id.edtCodeOne)
    CustomEditTextFonts edtCodeOne;
    @BindView(R.id.edtCodeTwo)
    CustomEditTextFonts edtCodeTwo;
    @BindView(R.id.edtCodeThree)
    CustomEditTextFonts edtCodeThree;
    @BindView(R.id.edtCodeFour)
    CustomEditTextFonts edtCodeFour;
    @BindView(R.id.edtCode)
    CustomEditTextFonts edtCode;
    @BindView(R.id.btnResendCode)
    CustomTextviewFonts btnResendCode;
    @BindView(R.id.txtPhoneNumber)
    CustomTextviewFonts txtPhoneNumber;
    /**
     * When true, setListener returns at once, leaving the phone label and the code watcher unset.
     */
    boolean stopVerify = false;
    /**
     * Set from outside through setPhoneNumber, setUserName and setToken. Each stays an empty
     * string until set, and resend and confirm send whatever is held at that moment.
     */
    private String phoneNumber = "";
    private String userName = "";

    private String tokenForCode = "";

    @Override
    public int getViewResource() {
        return R.layout.fragment_signup_verify1;
    }

    /**
     * Casts the host to ResetPassSMSActivity, so this fragment only works inside that activity.
     * The input's cursor is hidden because the four boxes show the code.
     */
    @Override
    public void setListener() {

        if (stopVerify) return;
        txtPhoneNumber.setText("+" + ((ResetPassSMSActivity) getActivity()).getPhoneNumber());
        edtCode.setCursorVisible(false);
        edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Rewrites the boxes from the whole text on every change. Each pass sets box i and
            // clears the boxes after it, so "12" ends as "1", "2", "", "". Deleting back to "1"
            // clears boxes two to four through case 0, so only the empty case needs to clear box
            // one. Characters past the fourth fall outside the switch and are not shown.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String sCode = edtCode.getText().toString();
                if (sCode.length() == 0) {
                    edtCodeOne.setText("");
                }
                for (int i = 0; i < sCode.length(); i++) {
                    switch (i) {
                        case 0:
                            edtCodeOne.setText(sCode.charAt(0) + "");
                            edtCodeTwo.setText("");
                            edtCodeThree.setText("");
                            edtCodeFour.setText("");
                            break;
                        case 1:
                            edtCodeTwo.setText(sCode.charAt(1) + "");
                            edtCodeThree.setText("");
                            edtCodeFour.setText("");
                            break;
                        case 2:
                            edtCodeThree.setText(sCode.charAt(2) + "");
                            edtCodeFour.setText("");
                            break;
                        case 3:
                            edtCodeFour.setText(sCode.charAt(3) + "");
                            break;
                    }
                }
                // The keyboard closes once four characters are in, which is the full code length
                // checked by confirmOTP.
                if (sCode.length() == 4) {
                    Utils.hideKeyboard(getContainerView());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Re-reads the number on every resume, so a change made in the activity while the fragment was
     * in the background is shown.
     */
    @Override
    public void onResume() {
        super.onResume();


        txtPhoneNumber.setText("+" + ((ResetPassSMSActivity) getActivity()).getPhoneNumber());

    }

    @Override
    public void retrieveData() {


    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void setPhoneNumber(String phoneNumberInput) {

        phoneNumber = phoneNumberInput;
    }

    public void setToken(String token) {

        tokenForCode = token;

    }

    public String getToken() {

        return tokenForCode;
    }

    /**
     * Confirm reads the full hidden input rather than the four boxes; Back defers to the
     * activity's back handling.
     */
    @OnClick({R.id.btnBack, R.id.btnResendCode,R.id.btnConfirm})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btnBack:
                getActivity().onBackPressed();
                break;
            case R.id.btnConfirm:
                String code = edtCode.getText().toString();
                confirmOTP(code);
                break;

            case R.id.btnResendCode:
                resendOTP(userName, phoneNumber);
                break;

        }
    }
    /**
     * Called with userName as phone1 and phoneNumber as phone2, plus the channel "mobile". A
     * non-empty token in the reply replaces tokenForCode, so later confirms send the new token; an
     * empty token shows the server's status text instead.
     */
    private void resendOTP(String phone1, String phone2) {
        // Loading is shown only while the fragment has a base activity, and it is hidden under the
        // same check in both callbacks.
        if (getBaseActivity()!=null)getBaseActivity().showLoading();
        ForgetTokenPhoneCodeRequest forgetTokenPhoneCodeRequest = new ForgetTokenPhoneCodeRequest(phone1,phone2,"mobile");

        BaseRequest request = new BaseRequest<>("forgetPass1New", forgetTokenPhoneCodeRequest, "mutation forgetPass1New($input: inputForgetPass1New) {\n" +
                "  forgetPass1New(input: $input) {\n" +
                "    status\n" +
                "    token\n" +
                "    __typename\n" +
                "  }\n" +
                "}\n");


        Call<BaseResponse<ForgetTokenPhoneCodeResponse>> call = APIController.builderV1().getTokenVerifyCode(request);
        call.enqueue(new Callback<BaseResponse<ForgetTokenPhoneCodeResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ForgetTokenPhoneCodeResponse>> call, Response<BaseResponse<ForgetTokenPhoneCodeResponse>> response) {
                if (getBaseActivity()!=null)getBaseActivity().hideLoading();
                if (response.body() != null && response.body().getData() != null && response.body().getData().getResetForget() != null) {


                    String token = response.body().getData().getResetForget().getToken();

                    if (TextUtils.isEmpty(token)) {

                        showDialogNotification(response.body().getData().getResetForget().getStatus());
                    } else {

                        tokenForCode = token;
                    }

                } else {
                    // No status is available here, so show the generic error instead
                    showDialogNotification("Can’t process your request now. Please try again!");
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<ForgetTokenPhoneCodeResponse>> call, Throwable t) {
                if (getBaseActivity()!=null)getBaseActivity().hideLoading();
                showDialogNotification("Can’t process your request now. Please try again!");

            }
        });
    }

    /**
     * Rejects any code whose length is not 4 before making a network call; for example, "123" only
     * shows the length error. Otherwise the code and "mobile" are sent with getToken() passed
     * alongside the request.
     */
    private void confirmOTP(String codeVerify) {
        if (codeVerify.length() != 4) {

            showDialogNotification(getString(R.string.error_verify_code_length));
        } else {

            if (getBaseActivity()!=null) {
                getBaseActivity().showLoading();
            }
            ForgetInputCodeRequest forgetInputCodeRequest = new ForgetInputCodeRequest(codeVerify, "mobile");

            BaseRequest request = new BaseRequest<>("forgetPass2New", forgetInputCodeRequest, "mutation forgetPass2New($input: inputForgetPass2New) {forgetPass2New(input: $input) {status token\n passwordConfig{\n   password_regex\n   password_error_message\n}\n __typename }}");


            Call<BaseResponse<ForgetInputCodeResponse>> call = APIController.builderV1().sendVerifyCode(getToken(), request);
            call.enqueue(new Callback<BaseResponse<ForgetInputCodeResponse>>() {
                @Override
                public void onResponse(Call<BaseResponse<ForgetInputCodeResponse>> call, Response<BaseResponse<ForgetInputCodeResponse>> response) {
                    if (getBaseActivity()!=null) {
                        getBaseActivity().hideLoading();
                    }
                    if (response.body() != null && response.body().getData() != null && response.body().getData().getForgetPass2() != null) {

                        String token = response.body().getData().getForgetPass2().getToken();
                        // An empty token is treated like a rejected code, with the same message as
                        // a missing response body.
                        if (TextUtils.isEmpty(token)) {

                            showDialogNotification(getString(R.string.error_code_verify_1));
                        } else {
                            PasswordConfig passwordConfig = response.body().getData().getForgetPass2().getPasswordConfig();

                            // Nothing is done if the fragment was detached before the
                            // response arrived.
                            if (getActivity() == null) return;
                            ((ResetPassSMSActivity) getActivity()).setPasswordConfig(passwordConfig);
                            ((ResetPassSMSActivity) getActivity()).showConfirmNewPassWord(token);
                        }
                    } else {
                        showDialogNotification(getString(R.string.error_code_verify_1));
                    }
                }

                // Network failures use a different message resource from a rejected code.
                @Override
                public void onFailure(Call<BaseResponse<ForgetInputCodeResponse>> call, Throwable t) {
                    if (getBaseActivity()!=null) {
                        getBaseActivity().hideLoading();
                    }
                    showDialogNotification(getString(R.string.error_code_verify));
                }
            });
        }
    }


    /**
     * Stored for the next resend only; confirm does not use it.
     */
    public void setUserName(String user) {

        userName = user;
    }
}
