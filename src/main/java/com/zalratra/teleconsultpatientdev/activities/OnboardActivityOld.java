/*
 * Runs the email and password sign-in screen. A login click first fetches the Firebase Messaging
 * token; only after that succeeds does login() send a GraphQL "signinToken" mutation with the
 * email, password, token and patient type. A non-empty returned token is stored, SocketService is
 * started, and getAccount() then fetches the account detail, which decides whether the user goes
 * home or goes to PaymentActivity. The isLoggingIn flag is set before the request and cleared in
 * both login callbacks, and it is checked at the click and again in login(). When started with an
 * "intro" extra, a welcome dialog is shown over a blurred viewGroup.
 */
package com.zalratra.teleconsultpatientdev.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.messaging.FirebaseMessaging;
import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.resetpass.ResetPassActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.dialogs.TermsAndConditionDialog;
import com.zalratra.teleconsultpatientdev.dialogs.notifications.WellcomeDialog;
import com.zalratra.teleconsultpatientdev.models.ErrorCodes;
import com.zalratra.teleconsultpatientdev.models.account.AccountRequest;
import com.zalratra.teleconsultpatientdev.models.account.AccountResponse;
import com.zalratra.teleconsultpatientdev.models.login.LoginRequest;
import com.zalratra.teleconsultpatientdev.models.login.LoginResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.services.SocketService;
import com.zalratra.teleconsultpatientdev.utils.Constants;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import jp.wasabeef.blurry.Blurry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnboardActivityOld extends BaseActivity {
    /**
     * These views are injected by OnboardActivityOld_ViewBinding from the layout returned by
     * getViewResource(); ButterKnife's required lookups throw if an id is absent there, so layout
     * ids and these annotations must change together.
     */
    @BindView(R.id.edtEmail)
    CustomEditTextFonts edtEmail;
    @BindView(R.id.edtPassWord)
    CustomEditTextFonts edtPassWord;
    @BindView(R.id.btnShowHidePassword)
    ImageView btnShowHidePassword;
    @BindView(R.id.viewGroup)
    ViewGroup viewGroup;

    /**
     * True while the password field shows plain text; only the btnShowHidePassword case flips it,
     * and the eye icon is swapped to match on every flip.
     */
    private boolean isShowPassword = false;

    /**
     * Passes a null type, so no "intro" extra is added and foundView() skips the welcome dialog.
     */
    public static Intent getStartIntent(Context context) {
        return getStartIntent(context, null);
    }

    /**
     * The extra is added only for a non-empty type; TextUtils.isEmpty is true for both null and
     * "", so those two give the same intent. Any other string, whatever its value, makes
     * foundView() show the welcome dialog, because only the extra's presence is checked.
     */
    public static Intent getStartIntent(Context context, String type) {
        Intent intent = new Intent(context, OnboardActivity.class);
        if (!TextUtils.isEmpty(type)) {
            intent.putExtra("intro", type);
        }
        return intent;
    }

    @Override
    public void setListener() {

    }

    @Override
    public int getViewResource() {
        return R.layout.activity_onbroad1;
    }

    @Override
    public void notFoundView() {

    }

    /**
     * The dialog is made non-cancelable, so the back key does not close it; only txtGetStart
     * dismisses it, and that same click removes the blur from viewGroup with Blurry.delete.
     */
    @Override
    public void foundView(View rootView) {
        if (getIntent().hasExtra("intro")) {
            WellcomeDialog dialog = new WellcomeDialog(this);
            dialog.setCancelable(false);
            dialog.txtGetStart.setOnClickListener(v1 -> {
                dialog.dismiss();
                Blurry.delete(viewGroup);
            });
            dialog.show();
            // The blur (radius 12, sampling 10, rendered asynchronously by Blurry) is posted to
            // run 100 ms after show() rather than in the same step, and it is drawn onto
            // viewGroup, the same view Blurry.delete later clears.
            new Handler().postDelayed(() -> Blurry.with(this)
                    .radius(12)
                    .sampling(10)
                    .async()
                    .onto(viewGroup), 100);

        }
    }

    /**
     * Each of these six ids is wired to this method by the view binding, and the switch picks the
     * action by the clicked view's id.
     */
    @OnClick({R.id.btnShowHidePassword, R.id.btnLogin, R.id.btnResetPassword, R.id.btnSignUp, R.id.btnCall, R.id.btnTermsAndConditions})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                // Skips fetching a new messaging token while a sign-in request is pending; login()
                // repeats the check because the token arrives later in a callback.
                if (isLoggingIn) {
                    return;
                }
                // login() runs only on a successful token fetch; if getToken() fails, no request
                // is sent and nothing is shown to the user.
                FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> login(token));
                break;
            case R.id.btnResetPassword:
                startActivity(ResetPassActivity.getStartIntent(this, true, ""));
                break;
            case R.id.btnSignUp:
                startActivity(SignupActivity.getStartIntent(this));
                break;
            case R.id.btnShowHidePassword:
                // Swapping the transformation method changes how the text is shown, and
                // setSelection then puts the cursor back at the end of the text in both branches.
                if (!isShowPassword) {
                    edtPassWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    btnShowHidePassword.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_black));
                    edtPassWord.setSelection(edtPassWord.getText().length());
                    isShowPassword = true;
                } else {
                    edtPassWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    btnShowHidePassword.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_white));
                    edtPassWord.setSelection(edtPassWord.getText().length());
                    isShowPassword = false;
                }
                break;
            case R.id.btnCall:
                Utils.emergencyCall(this, "+65 5555 0100");
                break;
            case R.id.btnTermsAndConditions:
                new TermsAndConditionDialog(this).show();
                break;
        }
    }

    /**
     * Set only after the password passes Utils.isPasswordValid, just before the request, and reset
     * at the start of both Retrofit callbacks, so it covers the signinToken call alone and not the
     * later getAccount() request.
     */
    private boolean isLoggingIn;

    /**
     * Reads both fields and hides the keyboard before validating. Only the password is checked
     * locally; an invalid password returns without a message and leaves isLoggingIn false. The
     * email is sent as typed. The GraphQL text asks for the token plus the error code and message,
     * which onResponse reads.
     */
    public void login(String fcmToken) {
        if (isLoggingIn) {
            return;
        }
        String passWord = edtPassWord.getText().toString();
        String email = edtEmail.getText().toString();
        hideKeyboard();
        if (Utils.isPasswordValid(passWord)) {
            isLoggingIn = true;
            LoginRequest loginRequest = new LoginRequest(email, passWord, fcmToken, Constants.TYPE_PATIENT);

            BaseRequest request = new BaseRequest<LoginRequest>("signinToken", loginRequest,
                    "mutation signinToken($login: AUTH_PROVIDER_CREDENTIALS) { signinToken(login: $login) {token error {code msg   __typename } __typename}}");

            // The call is queued asynchronously; on Android, Retrofit delivers onResponse and
            // onFailure on the main thread, so the callbacks can show dialogs and start components
            // directly.
            APIController.builderV1().login(request).enqueue(new Callback<BaseResponse<LoginResponse>>() {
                @Override
                public void onResponse(Call<BaseResponse<LoginResponse>> call, Response<BaseResponse<LoginResponse>> response) {
                    isLoggingIn = false;
                    // Each step of body, data and signinToken must be non-null; a miss anywhere
                    // gives the generic error_common message.
                    if (response.body() != null && response.body().getData() != null && response.body().getData().getSigninToken() != null) {
                        // A server-reported error wins over any token in the same payload, and its
                        // msg is shown as is.
                        if (response.body().getData().getSigninToken().getError() != null) {
                            showDialogNotification(response.body().getData().getSigninToken().getError().getMsg());
                            return;
                        }
                        String token = response.body().getData().getSigninToken().getToken();
                        // A payload with neither an error nor a token, or with an empty token,
                        // ends in error_login rather than error_common.
                        if (!TextUtils.isEmpty(token)) {
                            // The token must be stored before getAccount(), because that method
                            // reads it back through Utils.getToken() for its request.
                            Utils.setToken(token);
                            startService(SocketService.getStartIntent(OnboardActivityOld.this));
                            getAccount();
                        } else {
                            showDialogNotification(getString(R.string.error_login));
                        }


                    } else {
                        showDialogNotification(getString(R.string.error_common));
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse<LoginResponse>> call, Throwable t) {
                    isLoggingIn = false;
                    // A transport failure shows error_offline when Utils.isConnected reports no
                    // connection and error_common otherwise.
                    if (!Utils.isConnected(OnboardActivityOld.this)) {
                        showDialogNotification(getString(R.string.error_offline));
                    } else {
                        showDialogNotification(getString(R.string.error_common));
                    }

                }
            });
        }
    }


    /**
     * Queries the account detail with the stored token. If an account comes back, it is saved and
     * the user goes home. If the account is null and the error code equals
     * ErrorCodes.INTERNAL_ERROR, the app goes to PaymentActivity with "LOGIN". If the account is
     * null with another error, that error's message is shown, and error_common is shown when there
     * is no error object.
     */
    private void getAccount() {

        BaseRequest<AccountRequest> request = new BaseRequest<AccountRequest>("getAccountDetail", new AccountRequest(),
                "query getAccountDetail { getAccountDetail {    account {        id        email        name        firstName        lastName        mobile        nric        is_nric        nationality        img        gender        birthday        nric_pic        emergency_status        user_address        postal_code        __typename        doctor_online        exist_cards        notify        count_cart        is_business        is_ecard        ecard_active        balance        rewards        main_account        stripeId        unreadNofity        delivery_fee        consultation_fee        business_pending        business_teleconsult        business_gp        country_code        is_mobile_updated        corporate_checkout        industry        job_designation        otp_visit_record        reset_hold        session_timeout        house_unit_number        type_self        valid_member        business_claim_elog        logo_dashboard        is_show_detail_invoice        is_hide_ewallet        is_hide_checkout_code        is_mandatory_credit_card        show_pre_message_teleconsult       is_use_qr_code       is_mbs_business        is_booking        show_chat        show_profile        show_user_guides        show_rewards        show_user_legal        business_id        business_elog        business_claim        send_otp        agent_code        can_become_main        registration        changed_password        biz_type        isConfirmTerm        is_new_term        record_id        business_id        income_user_type        show_marketplace        show_track_my_health        show_health_screening        show_health_tips        show_dependant_feature        flag_vip        show_clinic_booking        income_tutorial{             display_tutorial            display_checkBox        }        payment_method_remarks       gst_percentage       list_menu_placeholder {            id            menu_name           menu_code           image           description           hyperlink       }        is_hide_teleconsult_gp       hash_code       is_allow_delete_account       max_ae_day_elog       is_show_price_panel       is_show_carousel_banner   }    error {        code        msg        __typename    }    __typename\n  }\n}\n");
        APIController.builderV1().getAccount(Utils.getToken(), request).enqueue(new Callback<BaseResponse<AccountResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AccountResponse>> call, Response<BaseResponse<AccountResponse>> response) {
                if (response.body() != null && response.body().getData() != null && response.body().getData().getAccountDetail() != null) {
                    if (response.body().getData().getAccountDetail().getAccount() == null) {
                        if (response.body().getData().getAccountDetail().getError() != null && response.body().getData().getAccountDetail().getError().getCode() == ErrorCodes.INTERNAL_ERROR) {
                            // The payment screen starts in a new task; the token is copied into
                            // the static SignupActivity.token, and finishAffinity() then closes
                            // this activity together with those below it in the task.
                            startActivity(PaymentActivity.getStartIntent(OnboardActivityOld.this, "LOGIN").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            SignupActivity.token = Utils.getToken();
                            finishAffinity();
                            finish();
                        } else {
                            showDialogNotification(response.body().getData().getAccountDetail().getError() != null
                                    ? response.body().getData().getAccountDetail().getError().getMsg()
                                    : getString(R.string.error_common));
                        }
                    } else {
                        // Account persistence happens before navigation, so the home screen
                        // started by Utils.backToHome runs after save() has returned.
                        response.body().getData().getAccountDetail().getAccount().save();
                        Utils.backToHome(OnboardActivityOld.this);
                    }
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<AccountResponse>> call, Throwable t) {
                // Mirrors the login failure branch: offline and other failures get different
                // messages, and no retry is made.
                if (!Utils.isConnected(OnboardActivityOld.this)) {
                    showDialogNotification(getString(R.string.error_offline));
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }

            }
        });
    }
}
