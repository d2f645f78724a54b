/*
 * Drives the code-entry step of password reset. The user types into one hidden input, and its
 * characters are copied into four single-character boxes. The Reset button sends that 4-character
 * code with the stored token to the forgetPass2New mutation. setPhoneNumber has to run before
 * setListener for the number to show, because setListener prefixes it with "+" and displays it.
 * Resend sends that prefixed number to forgetPass1New, and a returned token replaces tokenForCode
 * so the next verify uses it. A verify reply carrying a token goes to
 * ResetPasswordActivity.showConfirmPassword; every other outcome shows an error dialog.
 */
package com.zalratra.teleconsultpatientdev.fragments.resetpassword;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.ResetPasswordActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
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

public class VerifyFragment extends BaseFragment {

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
    @BindView(R.id.txtPhoneNumber)
    TextView txtPhoneNumber;
    /**
     * Both start empty. phoneNumber gains a leading "+" in setListener, and tokenForCode is
     * overwritten by each resend that returns a non-empty token.
     */
    private String phoneNumber = "";
    private String tokenForCode = "";

    @Override
    public int getViewResource() {
        return R.layout.fragment_verify;
    }

    @Override
    public void retrieveData() {
    }

    @Override
    public void setListener() {
        // The hidden input holds focus with no visible cursor, so typing lands in it while the
        // four boxes only display its characters.
        edtCode.setCursorVisible(false);
        edtCode.requestFocus();

        // Mirror the hidden code input into the four single-digit boxes
        edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole current text rather than the changed range, so every edit
                // redraws all boxes from the start.
                String code = edtCode.getText().toString();
                // With empty text the loop below does nothing, so only the first box is cleared
                // here.
                if (code.length() == 0) {
                    edtCodeOne.setText("");
                }

                // Each position writes its character and clears the boxes after it, and later
                // positions refill them. For "123" the boxes end as 1, 2, 3 and empty. A fifth or
                // later character has no case and is not shown.
                for (int i = 0; i < code.length(); i++) {

                    switch (i) {
                        case 0:
                            edtCodeOne.setText(code.charAt(0) + "");
                            edtCodeTwo.setText("");
                            edtCodeThree.setText("");
                            edtCodeFour.setText("");
                            break;
                        case 1:
                            edtCodeTwo.setText(code.charAt(1) + "");
                            edtCodeThree.setText("");
                            edtCodeFour.setText("");
                            break;

                        case 2:
                            edtCodeThree.setText(code.charAt(2) + "");
                            edtCodeFour.setText("");
                            break;

                        case 3:
                            edtCodeFour.setText(code.charAt(3) + "");
                            break;
                    }
                }

                // The keyboard is hidden only when exactly four characters are present.
                if (code.length() == 4) {
                    Utils.hideKeyboard(getContainerView());
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // After this the stored number starts with "+", and that prefixed value is what a resend
        // sends.
        phoneNumber = "+" + phoneNumber;
        txtPhoneNumber.setText(phoneNumber);

    }

    /**
     * Stores the token that verfifyCode sends with the code; a later resend may replace it.
     */
    public void setTokenForCode(String tokenForCode) {
        this.tokenForCode = tokenForCode;
    }


    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Requests a fresh code for the given number. The request carries an empty first field, the
     * number and "mobile".
     */
    private void getTokenVerifyCode(String phoneNumber) {
        ForgetTokenPhoneCodeRequest requestInputData = new ForgetTokenPhoneCodeRequest("", phoneNumber, "mobile");
        BaseRequest<ForgetTokenPhoneCodeRequest> request = new BaseRequest<>("forgetPass1New", requestInputData,
                "mutation forgetPass1New($input: inputForgetPass1New) {\n  forgetPass1New(input: $input) {\n    status\n    token\n    __typename\n  }\n}\n");


        APIController.builderV1().getTokenVerifyCode(request).enqueue(new Callback<BaseResponse<ForgetTokenPhoneCodeResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ForgetTokenPhoneCodeResponse>> call, Response<BaseResponse<ForgetTokenPhoneCodeResponse>> response) {
                // A non-empty token replaces tokenForCode, and an empty one shows the server's
                // status text as the message. A missing body, data or result shows the generic
                // retry message.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getResetForget() != null) {
                    String tok = response.body().getData().getResetForget().getToken();
                    if (TextUtils.isEmpty(tok))
                        showDialogNotification(response.body().getData().getResetForget().getStatus());
                    else
                        ((VerifyFragment) VerifyFragment.this).tokenForCode = tok;

                } else {
                    showDialogNotification("Can\u2019t process your request now. Please try again!");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ForgetTokenPhoneCodeResponse>> call, Throwable t) {
                // A network failure gets the same generic retry message as a missing result.
                showDialogNotification("Can\u2019t process your request now. Please try again!");
            }
        });
    }

    @OnClick({R.id.btnResendCode, R.id.btnReset})
    public void onViewClicked(View view) {
        // Both buttons share this handler, and the clicked view's id picks resend or verify.
        switch (view.getId()) {
            case R.id.btnResendCode:
                getTokenVerifyCode(phoneNumber);
                break;
            case R.id.btnReset:
                // Trimming means surrounding spaces do not count toward the four-character check.
                String code = edtCode.getText().toString().trim();
                verfifyCode(code);
                break;
        }
    }

    private void verfifyCode(String code) {
        // Anything other than exactly four characters is rejected locally, with no network call.
        if (code.length() != 4) {
            showDialogNotification(getString(R.string.error_verify_code_length));
            return;
        }
        ForgetInputCodeRequest requestInputData = new ForgetInputCodeRequest(code, "mobile");
        BaseRequest<ForgetInputCodeRequest> request = new BaseRequest<>("forgetPass2New", requestInputData,
                "mutation forgetPass2New($input: inputForgetPass2New) {forgetPass2New(input: $input) {status token\n passwordConfig{\n   password_regex\n   password_error_message\n}\n __typename }}");


        // tokenForCode goes with the request. If neither setTokenForCode nor a resend set it, it
        // is still the empty string.
        APIController.builderV1().sendVerifyCode(tokenForCode, request).enqueue(new Callback<BaseResponse<ForgetInputCodeResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ForgetInputCodeResponse>> call, Response<BaseResponse<ForgetInputCodeResponse>> response) {
                // A screen already gone stops here, since getString and the activity need it added.
                if (!isAdded()) return;
                if (response.body() != null && response.body().getData() != null && response.body().getData().getForgetPass2() != null) {
                    String tok = response.body().getData().getForgetPass2().getToken();
                    // Only the reply's token decides the outcome. A non-empty token moves to the
                    // confirm step, and the cast requires the host activity to be a
                    // ResetPasswordActivity.
                    if (TextUtils.isEmpty(tok))
                        showDialogNotification(getString(R.string.error_code_verify));
                    else
                        ((ResetPasswordActivity) getActivity()).showConfirmPassword(tok);

                } else {
                 showDialogNotification(getString(R.string.error_code_verify));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ForgetInputCodeResponse>> call, Throwable t) {
                if (!isAdded()) return;
                showDialogNotification(getString(R.string.error_code_verify));
            }
        });


    }

}
