/*
 * Lets a user set a new password, and in one mode an email as well, then sends it on. The host
 * supplies token, isChangeEmailPassword and passwordConfig through the setters. setListener reads
 * the flag and the config to choose the layout and the password rule, so the setters must be
 * called before it runs. In email mode, a valid click hands the email and password to
 * OnboardActivity. Otherwise the password is encrypted and sent with the token as
 * setFirstPasswordMbs, and on success checkValidFunctionBooking is queried before TNCActivity
 * opens. Eye buttons toggle masking on each password field.
 */
package com.zalratra.teleconsultpatientdev.fragments.resetpassword;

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

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.OnboardActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.fragments.signup.TNCActivity;
import com.zalratra.teleconsultpatientdev.models.PasswordConfig;
import com.zalratra.teleconsultpatientdev.models.checkmbs.CheckMbsFuncRequest;
import com.zalratra.teleconsultpatientdev.models.checkmbs.CheckMbsFuncResponse;
import com.zalratra.teleconsultpatientdev.models.password.ChangePasswordMbsRequest;
import com.zalratra.teleconsultpatientdev.models.password.ChangePasswordMbsResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.PasswordValidator;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    CustomTextviewFonts tv_title;

    @BindView(R.id.tv_subtitle)
    CustomTextviewFonts tv_subtitle;

    @BindView(R.id.edtNewPassword)
    EditText edtNewPassword;
    @BindView(R.id.edtNewEmail)
    TextInputEditText edtNewEmail;
    @BindView(R.id.edtConfirmNewPassword)
    EditText edtConfirmNewPassword;

    @BindView(R.id.btnConfirm)
    TextView btnConfirm;

    @BindView(R.id.password_instruction)
    CustomTextviewFonts password_instruction;

    @BindView(R.id.cl_email)
    ConstraintLayout cl_email;
    @BindView(R.id.btnShowHidePassword)
    ImageView btnShowHidePassword;
    @BindView(R.id.btnShowHideRePassword)
    ImageView btnShowHideRePassword;
    /**
     * Track whether each password field is currently unmasked. Each click on that field's eye
     * button flips its flag.
     */
    private boolean isShowPassword = false;
    private boolean isShowRePassword = false;
    /**
     * Sent as the auth value on both API calls. If it is empty, updatePasswordMbs returns without
     * sending anything.
     */
    private String token = "";
    /**
     * When true, the email row is shown, the button reads next, and the email must be non-blank
     * and valid before anything is sent.
     */
    private Boolean isChangeEmailPassword = false;
    /**
     * Replaced by setPasswordConfig. If the config carries no error message, setListener fills in
     * a default message and pattern.
     */
    private PasswordConfig passwordConfig = new PasswordConfig();

    public void setToken(String token) {
        this.token = token;
    }

    public void setIsChangeEmailPassword(Boolean isFirstLogin) {
        this.isChangeEmailPassword = isFirstLogin;
    }

    public void setPasswordConfig(PasswordConfig passwordConfig) {
        this.passwordConfig = passwordConfig;
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_change_password;
    }

    @Override
    public void setListener() {
        // Stays disabled until the watcher sees matching non-empty passwords, plus a non-blank
        // email in email mode.
        btnConfirm.setEnabled(false);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // All three fields share this watcher, and each change re-reads all of them. For
            // example, "Abc" and "Abc " trim to the same text and enable the button, while "Abc"
            // and "abc" keep it off. In email mode a blank email also keeps it off, since the &&
            // clause binds tighter than the ||.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String newPass = edtNewPassword.getText().toString().trim();
                String reEnterPass = edtConfirmNewPassword.getText().toString().trim();
                String email = edtNewEmail.getText().toString().trim();
                if (TextUtils.isEmpty(newPass) || TextUtils.isEmpty(reEnterPass) || !reEnterPass.equals(newPass)
                        || isChangeEmailPassword && TextUtils.isEmpty(email)
                ) {
                    btnConfirm.setEnabled(false);
                } else {
                    btnConfirm.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };

        edtNewPassword.addTextChangedListener(textWatcher);
        edtConfirmNewPassword.addTextChangedListener(textWatcher);
        edtNewEmail.addTextChangedListener(textWatcher);
        // The flag is read once here, so changing it after setup does not switch the layout, title
        // or button text.
        if (isChangeEmailPassword) {
            cl_email.setVisibility(View.VISIBLE);
            btnConfirm.setText(getString(R.string.next));
            tv_title.setText(getString(R.string.enter_email_password));
            tv_subtitle.setVisibility(View.GONE);
        } else {
            cl_email.setVisibility(View.GONE);
            tv_subtitle.setVisibility(View.VISIBLE);
        }
        // The default message and pattern are set together only when the configured message is
        // empty. A config that has a message keeps its regex as given.
        if (TextUtils.isEmpty(passwordConfig.getPassword_error_message())) {
            passwordConfig.setPassword_error_message(getString(R.string.default_password_error_message));
            // Fallback pattern with lookaheads for one character from the bracketed set and one
            // uppercase letter, followed by 8 to 200 characters.
            passwordConfig.setPassword_regex("((?=.*[!@#$%^&*-/_])(?=.*[A-Z]).{8,200})");
        }
        password_instruction.setText(passwordConfig.getPassword_error_message());
    }

    @Override
    public void retrieveData() {

    }

    /**
     * Email mode passes the raw password to OnboardActivity along with the email. The other mode
     * encrypts it with Utils.encryptString before updatePasswordMbs sends it.
     */
    private void next(String email, String newPass) {
        if (isChangeEmailPassword) {
            ((OnboardActivity) getActivity()).callApiFirstLoginRequestOTP(email, newPass);
        } else {
            updatePasswordMbs(Utils.encryptString(newPass, getActivity()));
        }
    }

    /**
     * Checks run in order: email format (email mode only), a non-empty password, the configured
     * pattern, then the match with the confirmation. The first failure shows its own dialog, and
     * an empty password returns without any message. These checks use untrimmed text, unlike the
     * watcher.
     */
    @OnClick(R.id.btnConfirm)
    public void onViewClicked() {
        String email = edtNewEmail.getText().toString();
        String newPass = edtNewPassword.getText().toString();
        if (isChangeEmailPassword && !Utils.isEmailValid(email)) {
            showDialogNotification(getString(R.string.error_email_invalid));
            return;
        }
        String reEnterPass = edtConfirmNewPassword.getText().toString();
        if (!TextUtils.isEmpty(newPass)) {
            if (new PasswordValidator(newPass, passwordConfig.getPassword_regex()).isValid()) {
                if (newPass.equals(reEnterPass)) {
                    next(email, newPass);
                } else {
                    showDialogNotification(getString(R.string.error_password_not_match));
                }
            } else {
                showDialogNotification(passwordConfig.getPassword_error_message());
            }
        }
    }

    /**
     * Receives the already encrypted password. With no token it returns before loading is shown,
     * so nothing is sent and no dialog appears.
     */
    private void updatePasswordMbs(String newPass) {
        if (TextUtils.isEmpty(token)) return;
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        ChangePasswordMbsRequest responseChangeMbsRequest = new ChangePasswordMbsRequest(newPass);
        // Asks for success and a nested error with code and msg. Below, only whether error is
        // present and its msg are used.
        BaseRequest<ChangePasswordMbsRequest> baseRequest = new BaseRequest<>("setFirstPasswordMbs", responseChangeMbsRequest, "mutation setFirstPasswordMbs($new_pass: String) {\n" +
                "  setFirstPasswordMbs(new_pass: $new_pass) {\n" +
                "    success\n" +
                "       error {\n" +
                "      code\n" +
                "      msg\n" +
                "      __typename\n" +
                "    }\n" +
                "}\n" +
                "}\n");
        APIController.builderV1().updateForgotPasswordMbs(token, baseRequest).enqueue(new Callback<BaseResponse<ChangePasswordMbsResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ChangePasswordMbsResponse>> call, Response<BaseResponse<ChangePasswordMbsResponse>> response) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                // A missing body, data or result shows the common error. A present error object
                // shows the server's msg instead of the success path.
                if (response.body() == null || response.body().getData() == null || response.body().getData().getResetForget() == null) {
                    showDialogNotification(getString(R.string.error_common));
                } else {
                    if (response.body().getData().getResetForget().getError() != null) {
                        showDialogNotification(response.body().getData().getResetForget().getError().getMsg());
                    } else {
                        // Reads the fragment's current token. It was non-empty when the call
                        // started, because updatePasswordMbs returns early otherwise.
                        if (TextUtils.isEmpty(ChangePasswordFragment.this.token)) {
                            showDialogNotification("Can’t process your request now. Please try again!");
                        } else {
                            showDialogNotification(getString(R.string.change_pass_success));
                            // After the success dialog, the booking check is posted with an 800 ms
                            // delay. The getActivity check skips it if the fragment has been
                            // detached by then.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (getActivity() != null) {
                                        callApiCheckValidFuncMbs();
                                    }
                                }
                            }, 800);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ChangePasswordMbsResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                showDialogNotification("Can’t process your request now. Please try again!");
            }
        });
    }

    /**
     * Queries checkValidFunctionBooking with the same token. Any readable reply opens TNCActivity
     * with the token; when valid is false, the token is first stored through Utils.setToken. A
     * missing body, data or result shows the common error.
     */
    public void callApiCheckValidFuncMbs() {
        CheckMbsFuncRequest request = new CheckMbsFuncRequest();
        BaseRequest<CheckMbsFuncRequest> baseRequest = new BaseRequest<>("checkValidFunctionBooking", request, "query checkValidFunctionBooking{ checkValidFunctionBooking{error {\n" +
                "   code\n" +
                "   msg\n" +
                "}\n" +
                "   valid\n" +
                "}\n" +
                "}\n");
        APIController.builderV1().checkMbsFunc(token, baseRequest).enqueue(new Callback<BaseResponse<CheckMbsFuncResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<CheckMbsFuncResponse>> call, Response<BaseResponse<CheckMbsFuncResponse>> response) {
                // Stops if the fragment was detached, since startActivity and the dialog need its
                // activity.
                if (getActivity() == null) {
                    return;
                }
                if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                    if (!response.body().getData().getDataResponse().isValid()) {
                        Utils.setToken(token);
                    }
                    startActivity(TNCActivity.getStartIntent(getActivity(), token, false));
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CheckMbsFuncResponse>> call, Throwable t) {
                if (getActivity() == null) {
                    return;
                }
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Toggles masking on the password field whose eye button was clicked.
     * HideReturnsTransformationMethod shows the text and PasswordTransformationMethod masks it.
     * The cursor is placed at the end after each switch, and the icon swaps between the black and
     * white eye.
     */
    @OnClick({R.id.btnShowHidePassword, R.id.btnShowHideRePassword})
    public void onViewClicked(View view) {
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
