/*
 * Shows a one-time-password entry dialog that hands the typed code, resend requests and back
 * presses to a caller-supplied OnClickListener. Each constructor fixes whether the code was sent
 * by email or phone; the one-argument constructor reads this from the cached account instead.
 * onCreate then shows the masked email or phone and, if setIsTimerNeeded(true) was called
 * beforehand, restarts a five-minute expiry countdown. The countdown shows the remaining time and
 * reveals the resend link once three minutes or less remain. The apply, resend and back handlers
 * call the listener directly, so setOnClickListener must be called first.
 */
package com.zalratra.teleconsultpatientdev.dialogs.checkotp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.ResetEmailActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;
import com.zalratra.teleconsultpatientdev.models.Account;

import java.util.Collections;

public class CheckOtpVisitDialog extends BaseDialog {
    public enum OtpType {
        PHONE,
        EMAIL
    }

    @BindView(R.id.btnApply) public CustomTextviewFonts btnApply;
    @BindView(R.id.txtTypeSend) public CustomTextviewFonts txtTypeSend;
    @BindView(R.id.edtOtp) public CustomEditTextFonts edtOtp;
    @BindView(R.id.requestOtp) public TextView requestOtp;
    @BindView(R.id.txtEmail) public TextView txtEmail;
    @BindView(R.id.btn_back) public ImageView btn_back;
    public String email;
    public String countryCode;
    public String phone;

    @BindView(R.id.resetEmail) public CustomTextviewFonts resetEmail;
    @BindView(R.id.txtEmailSendTo) public CustomTextviewFonts txtEmailSendTo;
    @BindView(R.id.txtExpireIn) public CustomTextviewFonts txtExpireIn;
    /**
     * Created by startCountDown and null until then, which is why stopCountDown catches
     * NullPointerException.
     */
    CountDownTimer countDownTimer;
    /**
     * Read only in onCreate, so it must be set before the dialog is first shown.
     */
    Boolean isTimerNeeded = false;

    public int userId;
    public String firebaseToken;
    public CheckOtpVisitDialog.OnClickListener onClickListener;
    /**
     * When true, setupDialogUI hides the resend link at first.
     */
    public boolean isSingLife = false;

    /**
     * Stays null when the one-argument constructor finds no cached send_otp value; setupDialogUI
     * then fills in neither email nor phone.
     */
    OtpType otpType;

    public CheckOtpVisitDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        if (Account.getCache().getSend_otp() != null) {
            // Any value other than "email", compared ignoring case, selects PHONE.
            if (Account.getCache().getSend_otp().equalsIgnoreCase("email"))
                otpType = OtpType.EMAIL;
            else
                otpType = OtpType.PHONE;
        }
    }

    public CheckOtpVisitDialog(Context context, String email) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.email = email;
        this.otpType = CheckOtpVisitDialog.OtpType.EMAIL;

    }

    public CheckOtpVisitDialog(Context context, String countryCode, String phone) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.countryCode = countryCode;
        this.phone = phone;
        this.otpType = CheckOtpVisitDialog.OtpType.PHONE;

    }

    public CheckOtpVisitDialog(Context context, boolean isSignLife, String countryCode, String phone) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.isSingLife = isSignLife;
        this.countryCode = countryCode;
        this.phone = phone;
        this.otpType = CheckOtpVisitDialog.OtpType.PHONE;

    }

    public void setOnClickListener(CheckOtpVisitDialog.OnClickListener mOnClickListener) {
        onClickListener = mOnClickListener;
    }

    @Override
    public int getViewResource() {
        // The binding treats txtTypeSend as optional, so a layout may omit it; setEmailOtp and
        // setPhoneOtp check for it before writing.
        return Account.isIncome50() ? R.layout.dialog_income_request_otp : R.layout.dialog_request_otp;
    }

    @Override
    public void setHeader(Context context) {
        Window window = getWindow();
        // Copies the host activity's window flags onto the dialog window, then adds
        // FLAG_WATCH_OUTSIDE_TOUCH so touches outside the dialog are reported to it. The context
        // must be an Activity or the cast fails.
        int dialog_flags = ((Activity) context).getWindow().getAttributes().flags;
        window.setFlags(dialog_flags, dialog_flags);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    public void setRequestOtp(boolean isVisible) {
        requestOtp.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setEdtOtp(){
        edtOtp.setText("");
    }

    public void setEmailOtp() {
        if (findViewById(R.id.txtTypeSend) != null) {
            txtTypeSend.setText("Email ");
        }

        String[] emailMasked;
        // The cached account email is preferred over the one passed to the constructor.
        if (Account.getCache().getEmail() != null && !Account.getCache().getEmail().isEmpty()) {
            emailMasked = Account.getCache().getEmail().split("@");
        } else {
            emailMasked = email.split("@");
        }

        String maskedLength = String.join("", Collections.nCopies(4, "*"));

        String email;
        if (emailMasked[0].length() < 4) {
            email = emailMasked[0].substring(0, 1) + maskedLength + emailMasked[1];
        } else {
            email = emailMasked[0].substring(0, 4) + maskedLength + emailMasked[1];
        }

        txtEmailSendTo.setText(Html.fromHtml("We've sent an OTP to <b>" + email + "</b>"));
    }

    public void setPhoneOtp() {
        if (findViewById(R.id.txtTypeSend) != null) {
            txtTypeSend.setText("Phone ");
        }

        String countryCode = "";
        String phone = "";

        // A constructor-supplied country code wins over the cached one; in both cases a "+" is
        // prepended when missing, so "65" becomes "+65".
        if (TextUtils.isEmpty(this.countryCode)) {
            if (!TextUtils.isEmpty(Account.getCache().getCountry_code())) {
                if (Account.getCache().getCountry_code().contains("+")) {
                    countryCode = Account.getCache().getCountry_code();
                } else {
                    countryCode = "+" + Account.getCache().getCountry_code();
                }
            }
        } else {
            if (this.countryCode.contains("+")) {
                countryCode = this.countryCode;
            } else {
                countryCode = "+" + this.countryCode;
            }
        }

        // A constructor-supplied phone wins; otherwise the cached mobile is used, but only when
        // the cached country code is non-empty.
        if (TextUtils.isEmpty(this.phone)) {
            if (!TextUtils.isEmpty(Account.getCache().getCountry_code())) {
                phone = Account.getCache().getMobile();
            }
        } else {
            phone = this.phone;
        }

        // The last four digits are replaced by asterisks: "+65" with "91234567" shows
        // "+659123****". If either part is empty, the host activity shows an error instead, so
        // mContext must be a BaseActivity.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(countryCode)) {
            txtEmail.setText(countryCode+phone.substring(0,phone.length() - 4)+"****");
        } else {
            ((BaseActivity) mContext).showDialogNotification("Phone number is missing for OTP");
        }
    }

    public void setResetEmail(Boolean isVisible) {
        resetEmail.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setOtpParam(int userId, String firebaseToken) {
        this.userId = userId;
        this.firebaseToken = firebaseToken;
    }

    public void setIsTimerNeeded(Boolean value){
        isTimerNeeded = value;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void foundView() {
        // Apply starts disabled, and the watcher enables it only while the field holds text.
        btnApply.setEnabled(false);
        edtOtp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnApply.setEnabled(!s.toString().isEmpty());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btnApply.setOnClickListener(view ->
                onClickListener.onClickApply(edtOtp.getText().toString())
        );

        requestOtp.setOnClickListener(view -> {
            onClickListener.onClickRequest();
        });
        btn_back.setOnClickListener(view -> onClickListener.onBack());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupDialogUI();
        // Stopping first cancels any timer left from an earlier startCountDown, so an older
        // countdown does not keep updating the label.
        if (isTimerNeeded) {
            stopCountDown();
            startCountDown();
        }
    }

    private void setupDialogUI() {
        // The resend link starts hidden only in the isSingLife case; a running countdown later
        // sets its visibility on every tick regardless.
        boolean showRequestOtp = !isSingLife;

        setRequestOtp(showRequestOtp);
        if (otpType != null) switch (otpType) {
            case EMAIL:
                setEmailOtp();
                break;
            case PHONE:
                setPhoneOtp();
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch-down outside the OTP field's on-screen bounds while the field has focus, the
        // keyboard is hidden. The event is still passed on, so the touch also reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (edtOtp.isFocused()) {
                Rect outRect = new Rect();
                edtOtp.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    hideKeyboard();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // The superclass handles the back press first, by default cancelling the dialog, and then
        // the listener is told.
        super.onBackPressed();
        onClickListener.onBack();
    }

    @Override
    public void notFoundView() {

    }
    /**
     * The binding class attaches this to the resetEmail view. It opens ResetEmailActivity for a
     * result with the user id, token and email set earlier, and does nothing when the context is
     * not an Activity.
     */
    @OnClick
    public void toResetEmail(){
        if (mContext instanceof Activity) {
            ((Activity) mContext).startActivityForResult(ResetEmailActivity.getStartIntent(mContext, userId, firebaseToken, email), 1000);
        }
    }

    /**
     * The typed OTP is passed on apply; the other two callbacks report a resend request and back
     * navigation, from either the back button or the system back key.
     */
    public interface OnClickListener {
        void onClickApply(String otp);
        void onClickRequest();
        void onBack();
    }

    public void startCountDown(){
        try{
            edtOtp.setText("");
            txtExpireIn.setText("OTP expires in 5:00");
            // 300000 ms with 1000 ms ticks makes a five-minute countdown, matching the initial
            // "5:00" label.
            countDownTimer = new CountDownTimer(300000, 1000) { // adjust the milli seconds here

                @SuppressLint("SetTextI18n")
                public void onTick(long millisUntilFinished) {
                    // Calculate the remaining time
                    int minutes = (int) (millisUntilFinished / 60000);
                    // Example: with 185000 ms left, minutes is 3 and seconds is 5, shown as
                    // "03:05".
                    int seconds = (int) ((millisUntilFinished % 60000) / 1000);

                    // Update the UI to show the remaining time
                    txtExpireIn.setText("OTP expires in " + (minutes < 10 ? "0" + minutes : minutes) + ":" + (seconds < 10 ? "0" + seconds : seconds));

                    // Show/hide requestOtp
                    if ((minutes <= 3) && ((minutes != 3) || (seconds <= 0))) {
                        // The link is shown once 3:00 or less remains: at 3:05 it is hidden, while
                        // at 3:00 and 2:59 it is shown.
                        requestOtp.setVisibility(View.VISIBLE); // Show requestOtp
                    } else {
                        requestOtp.setVisibility(View.GONE); // Hide requestOtp
                    }
                }

                public void onFinish() {
                    // The text change is posted through the activity's UI thread; with a
                    // non-Activity context, the label keeps its last tick value.
                    if (mContext instanceof Activity){
                        ((Activity)mContext).runOnUiThread(() -> {
                            txtExpireIn.setText("OTP Expired");
                        });
                    }
                }
            }.start();

        } catch (NullPointerException e){
            // A null view here is only logged, and no new timer is started.
            e.printStackTrace();
        }
    }

    public void stopCountDown(){
        try{
            // countDownTimer is null until the first startCountDown; the catch turns that case
            // into a logged no-op.
            countDownTimer.cancel();
        } catch (NullPointerException e){
            e.printStackTrace();
        }
    }
}
