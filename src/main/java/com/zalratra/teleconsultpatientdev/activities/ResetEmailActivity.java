/*
 * Lets the user replace a login email. The submit button is enabled only while both email fields
 * hold non-blank text. On submit, the text is checked for a valid format, a match with the
 * confirmation and a difference from the current email. It is then sent as a resetEmailLogin
 * GraphQL mutation. On success, the new email and the incoming firebase token go back to the
 * caller as RESULT_OK. Back or the back button returns RESULT_CANCELED.
 */
package com.zalratra.teleconsultpatientdev.activities;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.models.otp.ResetEmailLoginRequest;
import com.zalratra.teleconsultpatientdev.models.otp.ResetEmailLoginResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetEmailActivity extends BaseActivity {
    @BindView(R.id.edt_new_email)
    CustomEditTextFonts edt_new_email;
    @BindView(R.id.edt_new_confirm_email)
    CustomEditTextFonts edt_new_confirm_email;
    @BindView(R.id.btn_back)
    ImageView btn_back;
    @BindView(R.id.btn_submit)
    CustomTextviewFonts btn_submit;

    /**
     * user_id, firebaseToken and email are read again only at submit time: the current email for
     * comparison, the others for the request and the result.
     */
    public static Intent getStartIntent(Context context, int userId, String firebaseToken, String email) {
        Intent intent = new Intent(context, ResetEmailActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("firebaseToken", firebaseToken);
        intent.putExtra("email", email);
        return intent;
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_reset_email;
    }

    @Override
    public void foundView(View view) {
        // Starts disabled because the watchers run only when text changes, not on first display.
        btn_submit.setEnabled(false);
        edt_new_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                checkEnabledSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edt_new_confirm_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                checkEnabledSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void checkEnabledSubmitButton() {
        boolean enableSubmit = !edt_new_email.getText().toString().trim().isEmpty()
                && !edt_new_confirm_email.getText().toString().trim().isEmpty();
        if (enableSubmit) {
            btn_submit.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_gray_blue_3));
            btn_submit.setEnabled(true);
        } else {
            btn_submit.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_gray_corner_4));
            btn_submit.setEnabled(false);
        }
    }

    @Override
    public void notFoundView() {

    }

    @OnClick(R.id.btn_submit)
    public void onClickSubmit() {
        // The raw text is used untrimmed here, even though the enable check trims it.
        String new_email = edt_new_email.getText().toString();
        String new_confirm_email = edt_new_confirm_email.getText().toString();
        String email = getIntent().getStringExtra("email");
        if (new_email != null && !new_email.isEmpty()) {
            if (!Utils.isEmailValid(new_email)) {
                showDialogNotification("Email is not valid");
                return;
            }
        }
        if (!new_email.equals(new_confirm_email)) {
            showDialogNotification("Confirm email address does not match");
            return;
        }
        // If the current-email extra was never supplied, it is null, equals returns false, and the
        // check passes.
        if (new_email.equals(email)) {
            showDialogNotification("New email must be different from current email");
            return;
        }
        String firebaseToken = getIntent().getStringExtra("firebaseToken");
        // user_id falls back to 0 when the extra is absent.
        callApiResetEmailLogin(new_email, getIntent().getIntExtra("user_id", 0), firebaseToken);
    }

    private void callApiResetEmailLogin(String email, int userId, String firebaseToken) {
        // Each callback calls hideLoading first, so the indicator closes on every outcome.
        showLoading();
        ResetEmailLoginRequest login = new ResetEmailLoginRequest(userId, email);
        // The mutation returns a success flag and an optional error. ResetEmailLoginRequest
        // carries the user id and the new email as the login variable.
        BaseRequest<ResetEmailLoginRequest> baseRequest = new BaseRequest<>("resetEmailLogin", login, "mutation resetEmailLogin ($login: AUTH_PROVIDER_CREDENTIALS_RESET_EMAIL) {   resetEmailLogin (login: $login) {       success       error {           code           msg       }   }}");
        APIController.builderV1().resetEmailLogin(baseRequest).enqueue(new Callback<BaseResponse<ResetEmailLoginResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ResetEmailLoginResponse>> call, Response<BaseResponse<ResetEmailLoginResponse>> response) {
                hideLoading();
                if (response.body() != null && response.body().getData() != null && response.body().getData().getResetEmailLogin() != null) {
                    // A server error message wins over the success flag and is shown as it was
                    // received.
                    if (response.body() != null && response.body().getData() != null && response.body().getData().getResetEmailLogin() != null && response.body().getData().getResetEmailLogin().getError() != null) {
                        showDialogNotification(response.body().getData().getResetEmailLogin().getError().getMsg());
                        return;
                    }
                    if (!response.body().getData().getResetEmailLogin().getSuccess()) {
                        showDialogNotification(getString(R.string.error_reset_email));
                    } else {
                        // The caller receives the new address and the token it passed in, for
                        // example to continue signing in.
                        Intent intent = new Intent();
                        intent.putExtra("email", email);
                        intent.putExtra("firebaseToken", firebaseToken);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    // An empty or malformed response gets the same generic message as a false
                    // success flag.
                    showDialogNotification(getString(R.string.error_reset_email));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ResetEmailLoginResponse>> call, Throwable t) {
                hideLoading();
                showDialogNotification("Can’t process your request now. Please try again!");
            }
        });
    }

    /**
     * Bound to the on-screen back button as well as the system Back key, so both report
     * cancellation.
     */
    @Override
    @OnClick(R.id.btn_back)
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }


    @Override
    public void setListener() {

    }

}
