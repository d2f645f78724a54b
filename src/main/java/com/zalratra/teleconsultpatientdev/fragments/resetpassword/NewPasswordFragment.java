/*
 * Lets the user choose a new password during the reset flow and submits it with the token received
 * earlier. setToken and setPasswordConfig supply the token and the rules. setListener wires a
 * watcher that enables the confirm button only while both fields match, and falls back to a
 * default regex and message when the config has no message. A confirm click validates against the
 * regex, encrypts the password through Utils.encryptString and calls updatePasswordNew, which
 * sends it with the token and on success closes the activity with RESULT_OK after one second. The
 * eye buttons switch each field between masked and plain text.
 */
package com.zalratra.teleconsultpatientdev.fragments.resetpassword;

import android.app.Activity;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.PasswordConfig;
import com.zalratra.teleconsultpatientdev.models.password.ChangePasswordNewRequest;
import com.zalratra.teleconsultpatientdev.models.password.ChangePasswordNewResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.PasswordValidator;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewPasswordFragment extends BaseFragment {

    @BindView(R.id.edtNewPassword)
    EditText edtNewPassword;
    @BindView(R.id.edtConfirmNewPassword)
    EditText edtConfirmNewPassword;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.btnShowHidePassword)
    ImageView btnShowHidePassword;
    @BindView(R.id.btnShowHideRePassword)
    ImageView btnShowHideRePassword;
    @BindView(R.id.password_instruction)
    CustomTextviewFonts password_instruction;

    /**
     * Track whether each field is currently shown in plain text; each flag flips on every click of
     * its own eye button.
     */
    private boolean isShowPassword = false;
    private boolean isShowRePassword = false;
    /**
     * Empty until setToken is called; while it is empty, updatePasswordNew returns without sending
     * anything or showing a message.
     */
    private String token = "";
    /**
     * Replaced wholesale by setPasswordConfig; whichever object is held when setListener runs
     * decides whether the defaults are applied.
     */
    private PasswordConfig passwordConfig = new PasswordConfig();

    public NewPasswordFragment() {
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void retrieveData() {

    }

    @Override
    public void setListener() {
        // Starts disabled because both fields begin empty; the watcher below enables it once the
        // fields match.
        btnConfirm.setEnabled(false);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both fields are trimmed here, so "abc1 " and "abc1" count as matching and enable
                // the button, while the click handler compares the untrimmed text and would then
                // report a mismatch.
                String strNewPassword = edtNewPassword.getText().toString().trim();
                String strConfirmPassword = edtConfirmNewPassword.getText().toString().trim();
                if (!TextUtils.isEmpty(strNewPassword) && !TextUtils.isEmpty(strConfirmPassword) && strConfirmPassword.equals(strNewPassword)) {
                    btnConfirm.setEnabled(true);
                } else {
                    btnConfirm.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // One watcher serves both fields, so an edit to either one re-evaluates the pair.
        edtNewPassword.addTextChangedListener(textWatcher);
        edtConfirmNewPassword.addTextChangedListener(textWatcher);

        // The default regex requires at least one character from the bracketed symbol class, at
        // least one uppercase letter, and 8 to 200 characters; for example, "Secret#12" satisfies
        // it and "secret#12" does not. A config with a non-empty message keeps its own regex.
        if (TextUtils.isEmpty(passwordConfig.getPassword_error_message())) {
            passwordConfig.setPassword_error_message(getString(R.string.default_password_error_message));
            passwordConfig.setPassword_regex("((?=.*[!@#$%^&*-/_])(?=.*[A-Z]).{8,200})");
        }
        // Written once here, so a config set after setListener does not update the instruction
        // text.
        password_instruction.setText(passwordConfig.getPassword_error_message());
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_new_password;
    }

    /**
     * Call this before setListener for the message and default handling to show on screen; the
     * regex itself is read again on every confirm click.
     */
    public void setPasswordConfig(PasswordConfig passwordConfig) {
        this.passwordConfig = passwordConfig;
    }

    @OnClick(R.id.btnConfirm)
    public void onViewClicked() {
        // Checks run in order. An empty field does nothing, a regex failure shows the config's
        // message, and a mismatch shows the not-match error. Only a valid, matching password is
        // encrypted and sent.
        String newPassword = edtNewPassword.getText().toString();
        if (!TextUtils.isEmpty(newPassword)) {
            PasswordValidator validator = new PasswordValidator(newPassword, passwordConfig.getPassword_regex());
            if (validator.isValid()) {
                String confirmPassword = edtConfirmNewPassword.getText().toString();
                if (newPassword.equals(confirmPassword)) {
                    updatePasswordNew(Utils.encryptString(newPassword, getActivity()));
                } else {
                    showDialogNotification(getString(R.string.error_password_not_match));
                }
            } else {
                showDialogNotification(passwordConfig.getPassword_error_message());
            }
        }
    }

    /**
     * The encrypted password travels in the request body and the token is passed separately to
     * updateForgotPasswordNew. The loading indicator is shown only when a base activity exists,
     * and it is hidden in both callbacks.
     */
    private void updatePasswordNew(final String password) {
        if (TextUtils.isEmpty(token)) {
            return;
        }

        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        ChangePasswordNewRequest requestNew = new ChangePasswordNewRequest(password);
        BaseRequest<ChangePasswordNewRequest> requestBaseRequest = new BaseRequest<ChangePasswordNewRequest>("forgetPass3New", requestNew,
                "mutation forgetPass3New($input: resetPass) {\n" +
                        "  forgetPass3New(input: $input) {\n" +
                        "    status\n" +
                        "    error\n" +
                        "    __typename\n" +
                        "  }\n" +
                        "}\n"
        );

        APIController.builderV1().updateForgotPasswordNew(token, requestBaseRequest).enqueue(new Callback<BaseResponse<ChangePasswordNewResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ChangePasswordNewResponse>> call, Response<BaseResponse<ChangePasswordNewResponse>> response) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                // A non-empty error from the server is shown as it is. With no error, success is
                // reported only if the token is still non-empty, and a missing body, data or
                // result gives the common error.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getResetForget() != null) {
                    if (!TextUtils.isEmpty(response.body().getData().getResetForget().getError())) {
                        showDialogNotification(response.body().getData().getResetForget().getError());
                    } else {
                        if (TextUtils.isEmpty(token)) {
                            showDialogNotification("Can’t process your request now. Please try again!");
                        } else {
                            showDialogNotification(getString(R.string.reset_pass_success));
                            // The one-second delay lets the success dialog be seen before the
                            // activity closes; getActivity is checked again because the fragment
                            // may have been detached during the wait.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (getActivity() != null) {
                                        getActivity().setResult(Activity.RESULT_OK);
                                        getActivity().finish();
                                    }
                                }
                            }, 1000);
                        }
                    }
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ChangePasswordNewResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                showDialogNotification("Can’t process your request now. Please try again!");
            }
        });
    }

    @OnClick({R.id.btnShowHidePassword, R.id.btnShowHideRePassword})
    public void onViewClicked(View view) {
        // Each eye button toggles its own field: plain text with the black icon, masked with the
        // white icon. The selection is set to the end of the text so the cursor stays after the
        // last character once the display changes.
        switch (view.getId()) {
            case R.id.btnShowHidePassword:
                if (!isShowPassword) {
                    edtNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    edtNewPassword.setSelection(edtNewPassword.length());
                    btnShowHidePassword.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_black));
                    isShowPassword = true;
                } else {
                    edtNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edtNewPassword.setSelection(edtNewPassword.length());
                    btnShowHidePassword.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_white));
                    isShowPassword = false;
                }
                break;
            case R.id.btnShowHideRePassword:
                if (!isShowRePassword) {
                    edtConfirmNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    edtConfirmNewPassword.setSelection(edtConfirmNewPassword.length());
                    btnShowHideRePassword.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_black));
                    isShowRePassword = true;
                } else {
                    edtConfirmNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edtConfirmNewPassword.setSelection(edtConfirmNewPassword.length());
                    btnShowHideRePassword.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_white));
                    isShowRePassword = false;
                }
                break;
        }
    }
}
