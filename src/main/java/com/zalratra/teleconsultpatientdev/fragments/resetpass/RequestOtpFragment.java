/*
 * Collects a user ID and an email for a password reset and asks the server to start the reset.
 * setListener keeps the request button disabled until both fields hold non-blank text. A click
 * checks the email format, and then resendOTP posts a forgetPass1New GraphQL mutation through
 * APIController. When the reply carries a non-empty token, the hosting ResetPassActivity is told
 * to show the confirmation step with the username, email and token. Otherwise the server status or
 * a generic error is shown in a dialog.
 */
package com.zalratra.teleconsultpatientdev.fragments.resetpass;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.resetpass.ResetPassActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.forgetpassword.ForgetTokenPhoneCodeRequest;
import com.zalratra.teleconsultpatientdev.models.forgetpassword.ForgetTokenPhoneCodeResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestOtpFragment extends BaseFragment {
    @BindView(R.id.edtEmail)
    CustomEditTextFonts edtEmail;
    @BindView(R.id.btnRequest)
    CustomTextviewFonts btnRequest;
    @BindView(R.id.edtUserId)
    CustomEditTextFonts edtUserId;

    @Override
    public int getViewResource() {
        return R.layout.fragment_request_otp;
    }

    @Override
    public void setListener() {
        // Starts disabled because the watcher only runs on later edits, and both fields begin
        // empty.
        btnRequest.setEnabled(false);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // One watcher serves both fields, so any change re-reads both of them. For example, a
            // user ID made only of spaces trims to empty and keeps the button disabled, whatever
            // the email holds.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (edtUserId.getText().toString().trim().isEmpty() || edtEmail.getText().toString().trim().isEmpty()) {
                    btnRequest.setEnabled(false);
                } else {
                    btnRequest.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        edtEmail.addTextChangedListener(textWatcher);
        edtUserId.addTextChangedListener(textWatcher);
    }

    @Override
    public void retrieveData() {

    }

    @OnClick(R.id.btnRequest)
    public void onViewClicked() {
        // The format check uses the untrimmed email, while the request sends trimmed values of
        // both fields.
        if (Utils.isEmailValid(edtEmail.getText().toString())) {
            resendOTP(edtUserId.getText().toString().trim(), edtEmail.getText().toString().trim());
        } else {
            showDialogNotification(getString(R.string.error_email_invalid));
        }
    }

    /**
     * The callback captures username and email so they can be handed to the confirmation step
     * together with the returned token.
     */
    protected void resendOTP(String username, String email) {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        ForgetTokenPhoneCodeRequest forgetTokenPhoneCodeRequest = new ForgetTokenPhoneCodeRequest(username, email, "email");
        // The operation name and query text are sent together. The reply's status and token fields
        // are what onResponse reads through getResetForget.
        BaseRequest<ForgetTokenPhoneCodeRequest> baseRequest = new BaseRequest<>("forgetPass1New", forgetTokenPhoneCodeRequest, "mutation forgetPass1New($input: inputForgetPass1New) {\n" +
                "  forgetPass1New(input: $input) {\n" +
                "    status\n" +
                "    token\n" +
                "    __typename\n" +
                "  }\n" +
                "}\n");
        APIController.builderV1().getTokenVerifyCode(baseRequest).enqueue(new Callback<BaseResponse<ForgetTokenPhoneCodeResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ForgetTokenPhoneCodeResponse>> call, Response<BaseResponse<ForgetTokenPhoneCodeResponse>> response) {
                // Returns without touching the UI if the fragment was detached before the reply
                // arrived, since getString and the dialogs need an attached fragment.
                if (!isAdded()) return;
                // Loading is hidden before the checks below, so every path below leaves the spinner
                // off.
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                // A missing body, data or getResetForget result is reported as the common error
                // rather than dereferenced.
                if (response.body() == null || response.body().getData() == null || response.body().getData().getResetForget() == null) {
                    showDialogNotification(getString(R.string.error_common));
                    return;
                }
                String token = response.body().getData().getResetForget().getToken();
                // A null or empty token means no confirmation step follows; the status string from
                // the same result is shown as the message instead.
                if (TextUtils.isEmpty(token)) {
                    showDialogNotification(response.body().getData().getResetForget().getStatus());
                } else {
                    ((ResetPassActivity) Objects.requireNonNull(getActivity())).showConfirmOtp(username, email, token);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ForgetTokenPhoneCodeResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                // Reached when no response exists to inspect, so a fixed message is shown.
                showDialogNotification("Can’t process your request now. Please try again!");
            }
        });
    }
}
