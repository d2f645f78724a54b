/*
 * Second step of a password reset by email. It shows the masked email and runs a five-minute OTP
 * countdown, and the user either confirms a four-digit code or, after expiry, asks for a new one.
 * The host must set email, username and the first step's token before the view is set up, because
 * setListener masks the email and starts the timer at once. The single button acts according to
 * type: startTime sets confirm mode, and endTime, called when the timer finishes, sets resend
 * mode. A confirmed code passes the password rules to ResetPassActivity and hands the returned
 * token to the constructor's listener.
 */
package com.zalratra.teleconsultpatientdev.fragments.resetpass;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.resetpass.ResetPassActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.PasswordConfig;
import com.zalratra.teleconsultpatientdev.models.forgetpassword.ForgetInputCodeRequest;
import com.zalratra.teleconsultpatientdev.models.forgetpassword.ForgetInputCodeResponse;
import com.zalratra.teleconsultpatientdev.models.forgetpassword.ForgetTokenPhoneCodeRequest;
import com.zalratra.teleconsultpatientdev.models.forgetpassword.ForgetTokenPhoneCodeResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.listener.OnReturnObjectListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfirmOtpFragment extends BaseFragment {

    @BindView(R.id.edtOtp)
    CustomEditTextFonts edtOtp;

    @BindView(R.id.lnlOtpExpire)
    LinearLayout lnlOtpExpire;

    @BindView(R.id.txtEmail)
    protected CustomTextviewFonts txtEmail;

    @BindView(R.id.txtTimeExpire)
    CustomTextviewFonts txtTimeExpire;

    @BindView(R.id.txtTextExpire)
    CustomTextviewFonts txtTextExpire;

    @BindView(R.id.btnReset)
    CustomTextviewFonts btnReset;

    /**
     * Holds either "type_confirm" or "type_resend", and onViewClicked branches on it.
     */
    private String type = "type_confirm";
    private String email = "", username = "", phone = "", countryCode = "";
    /**
     * Token from the previous reset step or from the latest resend; confirmOTP sends it along with
     * the code.
     */
    private String tokenForCode = "";
    /**
     * True from endTime until the next startTime; while it is true, typing leaves the button
     * alone.
     */
    private boolean isExpire = false;
    protected OnReturnObjectListener<String> mListener;

    /**
     * The listener receives the new token after a code is accepted.
     */
    public ConfirmOtpFragment(OnReturnObjectListener<String> onReturnObjectListener) {
        mListener = onReturnObjectListener;
    }

    @Override
    public void retrieveData() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setListener() {
        // The button stays disabled until text appears in the OTP field.
        btnReset.setEnabled(false);
        mask();
        startTime();
        edtOtp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // After expiry the button keeps its resend state whatever is typed.
                if (!isExpire) {
                    if (s.toString().isEmpty()) {
                        btnReset.setEnabled(false);
                        btnReset.setBackground(getResources().getDrawable(drawableForButtonReset(false)));
                    } else {
                        btnReset.setEnabled(true);
                        btnReset.setBackground(getResources().getDrawable(drawableForButtonReset(true)));
                    }
                    btnReset.setText("Confirm");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    protected void mask() {
        int pos = this.email.indexOf("@");
        String sub = this.email.substring(0, pos);
        if (sub.length() < 4) {
            String result = "****" + this.email.substring(pos);
            this.txtEmail.setText(result);
        } else {
            String subFirst = this.email.substring(0, 4);
            String result = subFirst + "****" + this.email.substring(pos);
            this.txtEmail.setText(result);
        }
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return this.email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setToken(String token) {
        this.tokenForCode = token;
    }

    public String getToken() {
        return this.tokenForCode;
    }

    /**
     * Clearing the field fires onTextChanged with empty text, which disables the button and greys
     * it out, so a resend also returns the button to confirm mode before the new countdown starts.
     */
    public void startTime() {
        type = "type_confirm";
        isExpire = false;
        edtOtp.setText("");
        txtTextExpire.setText("OTP expires in ");
        txtTimeExpire.setVisibility(View.VISIBLE);
        countDown();
    }

    /**
     * Enables the button with the orange background and the resend label, whatever the field
     * holds.
     */
    public void endTime() {
        type = "type_resend";
        isExpire = true;
        txtTextExpire.setText("OTP expired ");
        txtTimeExpire.setText("");
        txtTimeExpire.setVisibility(View.GONE);
        btnReset.setBackground(getResources().getDrawable(R.drawable.bg_orange_corner));
        btnReset.setEnabled(true);
        btnReset.setText("RESEND OTP");
    }

    public void countDown() {
        // Five minutes in milliseconds, with a tick every second.
        final long time = 5 * 60 * 1000;
        try {
            CountDownTimer countDownTimer = new CountDownTimer(time, 1000) {
                @SuppressLint("SetTextI18n")
                @Override
                public void onTick(long leftTimeInMilliSeconds) {
                    // For example, 125000 ms left gives 2 minutes and 5 seconds, shown as "2:05"
                    // because single-digit seconds get a leading zero.
                    long minutes = leftTimeInMilliSeconds / 60000;
                    long seconds = (leftTimeInMilliSeconds % 60000) / 1000;

                    if (seconds < 10) {
                        txtTimeExpire.setText(minutes + ":0" + seconds);
                    } else {
                        txtTimeExpire.setText(minutes + ":" + seconds);
                    }
                }

                @Override
                public void onFinish() {
                    // If the fragment is no longer attached there is no activity, and the switch
                    // to expired mode is skipped.
                    if(getActivity()!=null){
                        getActivity().runOnUiThread(() -> endTime());
                    }
                }
            };
            countDownTimer.start();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @OnClick
    public void onViewClicked() {
        // In resend mode the click asks for a new code; otherwise the typed text is checked.
        if (type.equals("type_resend")) {
            resendOTP(getUserName(), getEmail(), getCountryCode(), getPhone());
        } else {
            String code = edtOtp.getText().toString();
            confirmOTP(code);
        }
    }

    /**
     * Sends the forgetPass1New mutation with the username and email. A non-empty token restarts
     * the countdown and replaces tokenForCode. An empty token shows the server's status text, and
     * a missing body, data or result, or a network failure, shows a generic retry message.
     */
    protected void resendOTP(String username, String email, String countryCode, String phone) {
        if(getBaseActivity()!=null)
            getBaseActivity().showLoading();
        //Submit user name and email/phone to retrieve reset code from backend
        ForgetTokenPhoneCodeRequest forgetTokenPhoneCodeRequest = new ForgetTokenPhoneCodeRequest(username, email, "email");
        BaseRequest<ForgetTokenPhoneCodeRequest> baseRequestMutation = new BaseRequest<>("forgetPass1New", forgetTokenPhoneCodeRequest,
                "mutation forgetPass1New($input: inputForgetPass1New) {\n  forgetPass1New(input: $input) {\n    status\n    token\n    __typename\n  }\n}\n");
        APIController.builderV1().getTokenVerifyCode(baseRequestMutation).enqueue(new Callback<BaseResponse<ForgetTokenPhoneCodeResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ForgetTokenPhoneCodeResponse>> call, Response<BaseResponse<ForgetTokenPhoneCodeResponse>> response) {
                if(getBaseActivity()!=null)
                    getBaseActivity().hideLoading();
                if (response.body() != null && response.body().getData() != null && response.body().getData().getResetForget() != null) {
                    String token = response.body().getData().getResetForget().getToken();
                    if (TextUtils.isEmpty(token)) {
                        showDialogNotification(response.body().getData().getResetForget().getStatus());
                    } else {
                        startTime();
                        tokenForCode = token;
                    }
                } else {
                    showDialogNotification("Can’t process your request now. Please try again!");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ForgetTokenPhoneCodeResponse>> call, Throwable t) {
                if(getBaseActivity()!=null)
                    getBaseActivity().hideLoading();
                showDialogNotification("Can’t process your request now. Please try again!");
            }
        });
    }

    protected void confirmOTP(String code) {
        // A code of any length other than four is rejected locally, and no request is sent.
        if (code.length() != 4) {
            showDialogNotification(getString(R.string.error_verify_code_length));
            return;
        }
        if(getBaseActivity()!=null)
            getBaseActivity().showLoading();
        ForgetInputCodeRequest forgetInputCodeRequest = new ForgetInputCodeRequest(code, "email");
        BaseRequest<ForgetInputCodeRequest> baseRequest = new BaseRequest<>("forgetPass2New", forgetInputCodeRequest,
                "mutation forgetPass2New($input: inputForgetPass2New) {forgetPass2New(input: $input) {status token\n passwordConfig{\n   password_regex\n   password_error_message\n}\n __typename }}");
        // The stored token travels with the code, so it must already be set by the first step or a
        // resend.
        APIController.builderV1().sendVerifyCode(getToken(), baseRequest).enqueue(new Callback<BaseResponse<ForgetInputCodeResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ForgetInputCodeResponse>> call, Response<BaseResponse<ForgetInputCodeResponse>> response) {
                if(getBaseActivity()!=null)
                    getBaseActivity().hideLoading();
                // Success only means the response contains a forgetPass2New result; an empty token
                // inside it is still treated as a wrong code.
                boolean isSuccess = (response.body() != null && response.body().getData() != null && response.body().getData().getForgetPass2() != null);
                if (isSuccess) {
                    String token = response.body().getData().getForgetPass2().getToken();
                    if (TextUtils.isEmpty(token)) {
                        showDialogNotification(getString(R.string.error_code_verify_1));
                    } else {
                        // The cast requires the host activity to be a ResetPassActivity, and it
                        // throws ClassCastException otherwise; the returned password rules are
                        // handed to it.
                        PasswordConfig passwordConfig = response.body().getData().getForgetPass2().getPasswordConfig();
                        ((ResetPassActivity)getActivity()).setPasswordConfig(passwordConfig);
                        if (mListener != null) {
                            // The new token goes to the listener, which takes over from here.
                            mListener.onReturn(token);
                        }
                    }
                } else {
                    showDialogNotification(getString(R.string.error_code_verify_1));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ForgetInputCodeResponse>> call, Throwable t) {
                if(getBaseActivity()!=null)
                    getBaseActivity().hideLoading();
                // A network failure shows a different message from a rejected code.
                showDialogNotification(getString(R.string.error_code_verify));
            }
        });
    }

    public String getUserName() {
        return username;
    }

    public void setUserName(String username) {
        this.username = username;
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_confirm_otp;
    }

    /**
     * Returns green when enabled and gray when disabled; subclasses may override it.
     */
    protected int drawableForButtonReset(boolean isEnable) {
        return isEnable ? R.drawable.bg_green_corner : R.drawable.bg_gray_corner_4;
    }
}
