/*
 * Runs the patient sign-in screen: a router view leads to an email and password form, and there
 * are Facebook and Google buttons that first sign in to Firebase and then call the backend's
 * social login. The backend mutations are GraphQL strings sent through APIController, and every
 * Retrofit callback reports its outcome through showDialogNotification or by starting the next
 * screen. The methods hand the session through shared fields rather than parameters. The sign-in
 * response fills otpType, countryCode, mobile, userId and passwordConfig, which the OTP dialogs
 * and their resend and verify calls then read. Any path that yields a token stores it in token and
 * calls getAccount, which saves the account and decides whether to force a password reset, ask for
 * a phone number or go home. The isLoggingIn flag blocks a second login from starting while one is
 * still in flight.
 */
package com.zalratra.teleconsultpatientdev.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.helpdesk.HelpDeskActivity;
import com.zalratra.teleconsultpatientdev.activities.resetpass.ResetPassActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.dialogs.TermsAndConditionDialog;
import com.zalratra.teleconsultpatientdev.dialogs.checkotp.CheckOtpVisitDialog;
import com.zalratra.teleconsultpatientdev.dialogs.notifications.WellcomeDialog;
import com.zalratra.teleconsultpatientdev.fragments.resetpassword.ChangePasswordFragment;
import com.zalratra.teleconsultpatientdev.fragments.signup.AddPhoneNumberActivity;
import com.zalratra.teleconsultpatientdev.fragments.signup.TNCActivity;
import com.zalratra.teleconsultpatientdev.models.AFEvent;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.ActiveResponse;
import com.zalratra.teleconsultpatientdev.models.PasswordConfig;
import com.zalratra.teleconsultpatientdev.models.account.AccountRequest;
import com.zalratra.teleconsultpatientdev.models.account.AccountResponse;
import com.zalratra.teleconsultpatientdev.models.checkmbs.CheckMbsFuncRequest;
import com.zalratra.teleconsultpatientdev.models.checkmbs.CheckMbsFuncResponse;
import com.zalratra.teleconsultpatientdev.models.firstlogin.FirstLoginRequestOTPRequest;
import com.zalratra.teleconsultpatientdev.models.firstlogin.FirstLoginRequestOTPResponse;
import com.zalratra.teleconsultpatientdev.models.firstlogin.FirstLoginResendOTPRequest;
import com.zalratra.teleconsultpatientdev.models.firstlogin.FirstLoginResendOTPResponse;
import com.zalratra.teleconsultpatientdev.models.firstlogin.FirstLoginVerifyOTPRequest;
import com.zalratra.teleconsultpatientdev.models.firstlogin.FirstLoginVerifyOTPResponse;
import com.zalratra.teleconsultpatientdev.models.login.LoginSocialRequest;
import com.zalratra.teleconsultpatientdev.models.login.LoginSocialResponse;
import com.zalratra.teleconsultpatientdev.models.otp.ResendOtpLoginRequest;
import com.zalratra.teleconsultpatientdev.models.otp.ResendOtpLoginResponse;
import com.zalratra.teleconsultpatientdev.models.otp.SigninTokenNewWithOtpRequest;
import com.zalratra.teleconsultpatientdev.models.otp.SigninTokenNewWithOtpResponse;
import com.zalratra.teleconsultpatientdev.models.otp.VerifyOtpLoginRequest;
import com.zalratra.teleconsultpatientdev.models.otp.VerifyOtpLoginResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.services.SocketService;
import com.zalratra.teleconsultpatientdev.utils.Analytics;
import com.zalratra.teleconsultpatientdev.utils.AnalyticsEngine;
import com.zalratra.teleconsultpatientdev.utils.Constants;
import com.zalratra.teleconsultpatientdev.utils.JSONUtilParser;
import com.zalratra.teleconsultpatientdev.utils.ParamsEvent;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.Arrays;
import java.util.Calendar;

import jp.wasabeef.blurry.Blurry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnboardActivity extends BaseActivity {
    /**
     * Google sign-in request code, checked in onActivityResult. Both reset-password screens return
     * under REQUEST_FORGOT_PASSWORD. A RESULT_OK under REQUEST_CHECK_OTP_VISIT is read for "email"
     * and "firebaseToken" extras.
     */
    private static final int RC_SIGN_IN = 21;
    private static final int REQUEST_FORGOT_PASSWORD = 100;
    private static final int REQUEST_CHECK_OTP_VISIT = 1000;

    /**
     * Target of the Blurry overlays, both the delayed blur behind the welcome dialog and the
     * tinted blur behind the reset-method dialog. Blurry.delete on this same view removes either
     * of them.
     */
    @BindView(R.id.viewGroup)
    ViewGroup viewGroup;

    @Override
    public int getViewResource() {
        return R.layout.activity_onbroad;
    }

    /**
     * groupRouter and groupLogin are shown one at a time. btnToLogin swaps in the login group, and
     * onBackPressed swaps back to the router before it lets the activity close.
     */
    @BindView(R.id.group_router)
    Group groupRouter;
    @BindView(R.id.group_login)
    Group groupLogin;
    /**
     * Container for ChangePasswordFragment. It is made visible when the fragment is added, and it
     * is hidden again when onBackPressed pops the back stack.
     */
    @BindView(R.id.frameBlock)
    FrameLayout frameBlock;
    @BindView(R.id.edt_email)
    CustomEditTextFonts edtEmail;
    @BindView(R.id.edtPassWord)
    CustomEditTextFonts edtPassWord;
    @BindView(R.id.btnShowHidePassword)
    ImageView btnShowHidePassword;
    @BindView(R.id.lnlEmail)
    RelativeLayout lnlEmail;
    @BindView(R.id.lnlPassword)
    RelativeLayout lnlPassword;
    @BindView(R.id.iv_email)
    ImageView iv_email;
    @BindView(R.id.iv_password)
    ImageView iv_password;

    /**
     * Mirrors the current transformation on edtPassWord, so that each tap on btnShowHidePassword
     * flips both the text visibility and the eye icon.
     */
    private boolean isShowPassword = false;
    /**
     * Session token from the latest social login, sign-in or OTP verify. getAccount,
     * callApiCheckValidFuncMbs and checkTokenAndGoHome read this field instead of taking a
     * parameter, so it must be assigned before they run. The parameter named token in login and
     * the local variable in onActivityResult are FCM tokens that shadow it.
     */
    private String token = "";
    /**
     * Created in setListener and fed every activity result in onActivityResult, which is how the
     * Facebook SDK delivers its login result to the callback registered there. setListener must
     * therefore have run before any result arrives.
     */
    private CallbackManager mCallbackManager;
    private GoogleSignInClient mGoogleSignInClient;
    private FirebaseAuth firebaseAuth;
    /**
     * Raised while a social login, or a token-to-account fetch, is in progress. btn_login, login
     * and loginSocial all return at once while it is set. It is cleared on every error path, and
     * the paths that navigate away leave it raised.
     */
    private boolean isLoggingIn;
    /**
     * Starts as a default instance and is replaced by the config in the sign-in response. It is
     * later handed to ChangePasswordFragment and to ResetPassActivity.
     */
    private PasswordConfig passwordConfig = new PasswordConfig();
    /**
     * The OTP dialog most recently built by either showOtp overload. The REQUEST_CHECK_OTP_VISIT
     * branch of onActivityResult dismisses it if it is still showing.
     */
    private CheckOtpVisitDialog checkOtpVisitDialog;
    /**
     * Copied from the sign-in response before any OTP dialog opens. When otpType equals "email" in
     * any letter case, showOtp builds the email variant of the dialog; otherwise it builds the
     * phone variant from countryCode and mobile. newEmail is set only from the OTP-visit activity
     * result.
     */
    String otpType, mobile,
            countryCode, newEmail;
    int userId;
    /**
     * Saved when a token arrives from sign-in or OTP verify. getAccount combines it with the
     * account's booking flag to choose the next screen.
     */
    private boolean isFirstLogin;
    /**
     * Non-null only while the reset-method dialog exists, because its dismiss listener sets this
     * back to null. onBackPressed checks it before dismissing.
     */
    private SelectResetMethodDialog selectResetMethodDialog;

    /**
     * Same as the two-argument form with isIntro false, so no welcome dialog is shown.
     */
    public static Intent getStartIntent(Context context) {
        return getStartIntent(context, false);
    }

    /**
     * The "intro" extra is read in foundView. When it is true, a non-cancelable welcome dialog
     * opens over a blurred background.
     */
    public static Intent getStartIntent(Context context, boolean isIntro) {
        Intent intent = new Intent(context, OnboardActivity.class);
        intent.putExtra("intro", isIntro);
        return intent;
    }

    @Override
    public void setHeader() {
        super.setHeader();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //visible status bar and black icon
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor((Color.parseColor("#FFFFFF")));
            window.setNavigationBarColor(getResources().getColor(R.color.color_black));
        }
    }

    @Override
    public void notFoundView() {
    }

    @Override
    public void foundView(View view) {
        if (getIntent().getBooleanExtra("intro", false)) {
            WellcomeDialog dialog = new WellcomeDialog(this);
            dialog.setCancelable(false);
            dialog.txtGetStart.setOnClickListener(view1 -> {
                // The tap can only come after foundView has returned, and by then the lines near
                // its end have already tried to fill mEvent from the intent extra. This therefore
                // sees that value.
                if (mEvent != null) {
                    onAFEvent(mEvent);
                }
                dialog.dismiss();
                Blurry.delete(viewGroup);
            });

            dialog.show();

            // Posted on the main thread 100 ms later instead of being applied inline, so the blur
            // is drawn after foundView and dialog.show() have returned. Blurry.delete in the
            // button handler removes it.
            new Handler().postDelayed(() -> {
                Blurry.with(this)
                        .radius(12)
                        .sampling(10)
                        .async()
                        .onto(viewGroup);
            }, 100);

        }

        // Both focus listeners act only on gaining focus. Each one highlights its own field and
        // resets the other one, so at most one field looks active. Losing focus changes nothing,
        // so the last focused field stays highlighted.
        edtEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b == true) {
                    iv_email.setImageDrawable(getResources().getDrawable(R.drawable.ic_edt_email_blue));
                    lnlEmail.setBackground(getResources().getDrawable(R.drawable.bg_cyan_border_corner_32dp));
                    iv_password.setImageDrawable(getResources().getDrawable(R.drawable.ic_edt_password));
                    lnlPassword.setBackground(getResources().getDrawable(R.drawable.bg_white_corner_32dp_normal));
                }
            }
        });

        edtPassWord.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b == true) {
                    iv_password.setImageDrawable(getResources().getDrawable(R.drawable.ic_edt_password_blue));
                    lnlPassword.setBackground(getResources().getDrawable(R.drawable.bg_cyan_border_corner_32dp));
                    iv_email.setImageDrawable(getResources().getDrawable(R.drawable.ic_edt_email));
                    lnlEmail.setBackground(getResources().getDrawable(R.drawable.bg_white_corner_32dp_normal));
                }
            }
        });

        // The intent's "AF_EVENT_EXTRA" is used only when mEvent has not already been set.
        if (mEvent == null) {
            mEvent = (AFEvent) getIntent().getSerializableExtra("AF_EVENT_EXTRA");
        }
        AnalyticsEngine.getInstance().log(this, Analytics.Event.SCREEN_VIEW_EVENT, Analytics.Type.FIREBASE,
                ParamsEvent.getScreenViewParams(ParamsEvent.TypeParams.SIGN_IN_1));
    }

    @Override
    public void setListener() {
        // Any Facebook session left over is logged out first, so each tap on the Facebook button
        // starts a new login.
        mCallbackManager = CallbackManager.Factory.create();
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut();
        }
        LoginManager.getInstance().registerCallback(mCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                (object, response) -> {
                                    JSONUtilParser parser = new JSONUtilParser();
                                    String accountId = parser.getString("id", object);
                                    String fistName = parser.getString("first_name", object);
                                    String lastName = parser.getString("last_name", object);
                                    String emailFB = parser.getString("email", object);
                                    String email = null;
                                    if (TextUtils.isEmpty(emailFB)) {
                                        email = accountId + "@facebook.com";
                                    } else {
                                        email = emailFB;
                                    }
                                    // The Firebase credential is built from the SDK's current
                                    // access token, which is read when the Graph callback runs.
                                    AccessToken accessToken = AccessToken.getCurrentAccessToken();
                                    handleFacebookLoginResult(accessToken, accountId, email, fistName, lastName);
                                });

                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "id,first_name,email,last_name");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    // A cancel or an error only clears the loading shown by loginFacebook, and the
                    // user gets no message.
                    @Override
                    public void onCancel() {
                        hideLoading();
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        hideLoading();
                    }
                });

        // Must be set before either social flow reaches handleFacebookLoginResult or
        // firebaseAuthWithGoogle, because both of them call signInWithCredential on it.
        firebaseAuth = FirebaseAuth.getInstance();

        // A non-empty "pending_active" preference is sent as the activation code. The key is
        // removed as soon as the request is queued, so the code is used once whatever the
        // response.
        String emailActive = (String) Utils.shared().getSharedPreference("pending_active", "");
        if (!emailActive.isEmpty()) {
            activeAccount(emailActive);
            Utils.shared().removeKey("pending_active");
        }

    }

    private void activeAccount(String code) {
        showLoading();
        // A success dialog appears only when the HTTP call succeeded, the body is present and its
        // code is 200. Any other response just hides the loading, and only a network failure shows
        // the error dialog.
        APIController.builderRestV1().activeAccount(code).enqueue(new Callback<ActiveResponse>() {
            @Override
            public void onResponse(@NonNull Call<ActiveResponse> call, Response<ActiveResponse> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().code == 200) {
                        showDialogNotification(getString(R.string.success_active_account));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ActiveResponse> call, Throwable t) {
                hideLoading();
                showDialogNotification(getString(R.string.error_active_account));
            }
        });
    }

    @OnClick({R.id.btnHelp, R.id.btnSignUp, R.id.btnToLogin, R.id.tv_term, R.id.btnShowHidePassword,
            R.id.btn_forgot_password, R.id.btn_login, R.id.btn_login_fb, R.id.btn_login_gg, R.id.frameBlock})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. A default branch covers any id outside the bound
        // list.
        switch (view.getId()) {
            case R.id.btnHelp:
                startActivity(HelpDeskActivity.getStartIntent(this));
                break;
            case R.id.btnSignUp:
                // The sign-up analytics event is logged before the sign-up screen starts, so the
                // event is sent even if that screen never finishes.
                Bundle bundle = new Bundle();
                bundle.putString("screen_name", "BetterHealth - Acquisition Start");
                bundle.putString("event_category", "BetterHealth-Acquisiton");
                bundle.putString("event_action", "SignUp");
                bundle.putString("event_label", "Type=Create New Account");
                bundle.putString("tap_text", "Create New Account");
                bundle.putString("journey_type", "App Launch");
                AnalyticsEngine.getInstance().log(this, Analytics.Event.EVENT_1, Analytics.Type.FIREBASE,
                        bundle);

                startActivity(SignupActivity.getStartIntent(this));
                break;
            case R.id.btnToLogin:
                groupLogin.setVisibility(View.VISIBLE);
                groupRouter.setVisibility(View.GONE);
                break;
            case R.id.tv_term:
                TermsAndConditionDialog dialog = new TermsAndConditionDialog(this);
                dialog.show();
                break;
            case R.id.btnShowHidePassword:
                // HideReturnsTransformationMethod shows the password in plain text and
                // PasswordTransformationMethod masks it. Each branch moves the cursor back to the
                // end of the text after the change.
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
            case R.id.btn_forgot_password:
                // Tints and blurs the background, then opens the method chooser. Both the email
                // and the SMS option start for result under REQUEST_FORGOT_PASSWORD. On RESULT_OK,
                // the matching branch in onActivityResult dismisses this dialog and clears both
                // input fields.
                Blurry.with(this)
                        .radius(18)
                        .sampling(10)
                        .color(Color.argb(22, 235, 240, 247))
                        .onto(viewGroup);
                selectResetMethodDialog = new SelectResetMethodDialog(this);
                selectResetMethodDialog.btnBack.setOnClickListener(v -> selectResetMethodDialog.dismiss());

                // Clearing the field on dismiss lets onBackPressed tell whether the dialog is
                // still open. The same listener removes the blur that was added before the dialog
                // was shown.
                selectResetMethodDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        selectResetMethodDialog = null;
                        Blurry.delete(viewGroup);
                    }
                });

                selectResetMethodDialog.btnEmail.setOnClickListener(v -> {
                    startActivityForResult(ResetPassActivity.getStartIntent(this, true, ""), REQUEST_FORGOT_PASSWORD);
                });

                selectResetMethodDialog.btnPhone.setOnClickListener(v -> {
                    startActivityForResult(ResetPassSMSActivity.getStartIntent(this), REQUEST_FORGOT_PASSWORD);
                });

                selectResetMethodDialog.show();
                break;
            case R.id.btn_login:
                // The FCM token is fetched asynchronously and passed to login. Only a success
                // listener is attached, so a failed token fetch leads to no further step.
                if (isLoggingIn) return;
                FirebaseMessaging.getInstance().getToken().addOnSuccessListener(s ->
                        login(s)
                );
                break;

            case R.id.btn_login_fb:
                loginFacebook();
                break;

            case R.id.btn_login_gg:
                loginGoogle();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed to the Facebook callback manager first, whatever the request
        // code. This is how a Facebook login reaches the onSuccess, onCancel or onError callbacks
        // registered in setListener.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // getResult throws ApiException when the Google sign-in failed or was cancelled.
                // The catch then clears the loading shown by loginGoogle and shows a toast.
                firebaseAuthWithGoogle(account);
            } catch (ApiException e) {
                // Google Sign In failed, update UI appropriately
                hideLoading();
                Log.w("OnboardAct", "Google sign in failed", e);
                Toast.makeText(this, R.string.login_google_failure, Toast.LENGTH_SHORT).show();
            }
        }
        // A completed reset, by email or SMS, clears both fields so the old password cannot be
        // resubmitted by accident.
        if (requestCode == REQUEST_FORGOT_PASSWORD && resultCode == RESULT_OK) {
            selectResetMethodDialog.dismiss();
            edtEmail.setText("");
            edtPassWord.setText("");
        }

        // Dismisses any OTP dialog still showing, then opens a new sign-in OTP dialog addressed to
        // the returned email. Because it is called with isNewEmail true, verify and resend both
        // send newEmail, and the dialog gets setResetEmail(false).
        if (requestCode == REQUEST_CHECK_OTP_VISIT && resultCode == RESULT_OK) {
            if (checkOtpVisitDialog.isShowing()) {
                checkOtpVisitDialog.dismiss();
            }
            newEmail = data.getStringExtra("email");
            String token = data.getStringExtra("firebaseToken");
            showOtp(true, token, true);
        }

    }

    //region FB
    public void loginFacebook() {
        // Shows loading and starts the Facebook login with the public_profile and email
        // permissions. The result comes back through onActivityResult and the callback manager to
        // onSuccess in setListener.
        showLoading();
        LoginManager.getInstance().logInWithReadPermissions(this,
                Arrays.asList("public_profile", "email"));
    }

    private void handleFacebookLoginResult(AccessToken accessToken, String id, String email,
                                           String firstname, String lastname) {
        // Signs in to Firebase with the Facebook token. Only on success is the FCM token fetched
        // and loginSocial called with provider "facebook". Both a Firebase failure and a failed
        // token fetch end by hiding the loading.
        AuthCredential credential = FacebookAuthProvider.getCredential(accessToken.getToken());
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener() {
                    @Override
                    public void onComplete(@NonNull Task task) {
                        if (task.isSuccessful()) {
                            // Sign in success, update UI with the signed-in user's information
                            firebaseAuth.getCurrentUser();
                            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
                                loginSocial(token, email, id, "facebook", firstname, lastname);
                            }).addOnFailureListener(e -> {
                                hideLoading();
                            });
                        } else {
                            // If sign in fails, display a message to the user.
                            Log.w("OnboardAct", "signInWithCredential:failure", task.getException());
                            hideLoading();
                            Toast.makeText(OnboardActivity.this, "Authentication failed.",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    //endregion

    //region google
    public void loginGoogle() {
        // The options request an ID token for the configured web client id, which
        // firebaseAuthWithGoogle needs for its credential, and they also request the email.
        // signOut clears the client's previously chosen account before the sign-in intent is
        // launched.
        showLoading();
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        mGoogleSignInClient.signOut();
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    public void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        // The Google ID token is the only credential part passed, with a null access token. On
        // Firebase success the FCM token is fetched and loginSocial receives the account's email,
        // id, given name and family name with provider "google".
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener() {
                    @Override
                    public void onComplete(@NonNull Task task) {
                        if (task.isSuccessful()) {
                            // Sign in success, update UI with the signed-in user's information
                            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
                                firebaseAuth.getCurrentUser();
                                loginSocial(token, acct.getEmail(), acct.getId(), "google",
                                        acct.getGivenName(), acct.getFamilyName());
                            }).addOnFailureListener(e -> {
                                hideLoading();
                            });
                        } else {
                            // If sign in fails, display a message to the user.
                            hideLoading();
                            Log.w("OnboardAct", "signInWithCredential:failure", task.getException());
                            Toast.makeText(OnboardActivity.this, R.string.login_google_failure,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    private void loginSocial(String tokenFCM, String mail, String uid, String type,
                             String firstname, String lastname) {
        // A second call while one request is in flight is dropped. The flag is cleared in both
        // onResponse and onFailure.
        if (isLoggingIn) return;
        isLoggingIn = true;
        final LoginSocialRequest loginRequest = new LoginSocialRequest(mail, uid, type, firstname, lastname, tokenFCM,
                Constants.TYPE_PATIENT);
        final BaseRequest<LoginSocialRequest> request = new BaseRequest<>("loginSocialPatient", loginRequest,
                "mutation loginSocialPatient($input: loginSocial) { loginSocialPatient(input: $input) {token firstLoginStatus tokenState error {code msg   __typename } __typename}}");
        APIController.builderV1().loginSocial(request).enqueue(new Callback<BaseResponse<LoginSocialResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<LoginSocialResponse>> call, Response<BaseResponse<LoginSocialResponse>> response) {
                isLoggingIn = false;
                hideLoading();
                // If the body, its data or the signin token object is missing, a generic error is
                // shown. A server error object takes priority over the token.
                if (response.body() != null && response.body().getData() != null &&
                        response.body().getData().getSigninToken() != null) {
                    if (response.body().getData().getSigninToken().getError() != null) {
                        showDialogNotification(response.body().getData().getSigninToken().getError().getMsg());
                    } else {
                        token = response.body().getData().getSigninToken().getToken();
                        if (!TextUtils.isEmpty(token)) {
                            // tokenState and firstLoginStatus decide where the user goes next.
                            // With tokenState 1 and firstLoginStatus false, the user goes home via
                            // checkTokenAndGoHome. With tokenState 0, or firstLoginStatus true,
                            // the terms screen opens with the token.
                            if (response.body().getData().getSigninToken().getTokenState() != 0 &&
                                    !response.body().getData().getSigninToken().isFirstLoginStatus()) {
                                checkTokenAndGoHome();
                            } else {
                                startActivity(TNCActivity.getStartIntent(OnboardActivity.this, token, true));
                            }
                        } else {
                            showDialogNotification(getString(R.string.error_login));
                        }
                    }
                } else showDialogNotification(getString(R.string.error_common));
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<LoginSocialResponse>> call, Throwable t) {
                isLoggingIn = false;
                hideLoading();
                if (!Utils.isConnected(OnboardActivity.this))
                    showDialogNotification(getString(R.string.error_offline));
                else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }
        });
    }
    //endregion


    public void checkTokenAndGoHome() {
        // Stores the token and removes both id keys, which getAccount writes again from the
        // fetched account. It then starts the socket service before the account request is made.
        showLoading();
        Utils.setToken(token);
        Utils.shared().removeKey("MAIN_ACCOUNT_ID_KEY");
        Utils.shared().removeKey("CURRENT_DEPENDENT_ID_KEY");
        startService(SocketService.getStartIntent(this));
        getAccount();
    }

    //region login
    public void login(String token) {
        // The parameter is the FCM token fetched in onViewClicked, not the session token. Only the
        // password is checked here, with Utils.isPasswordValid, and it is encrypted before it is
        // sent. The email is sent exactly as typed.
        if (isLoggingIn) return;
        String password = edtPassWord.getText().toString();
        String email = edtEmail.getText().toString();
        hideKeyboard();
        //Check valid password
        if (Utils.isPasswordValid(password)) {
            callApiSigninTokenNewWithOtp(email, Utils.encryptString(password, this), token);
        } else showDialogNotification("Please enter username & password");
    }

    private void callApiSigninTokenNewWithOtp(String email, String password, final String firebaseToken) {
        // Calls the signinTokenNewWithOtp mutation with the typed email, the encrypted password,
        // the patient type and the FCM token.
        showLoading();
        SigninTokenNewWithOtpRequest signinTokenNewRequest = new SigninTokenNewWithOtpRequest(email
                , password, Constants.TYPE_PATIENT, firebaseToken);
        final BaseRequest<SigninTokenNewWithOtpRequest> requestBaseRequest = new
                BaseRequest<>("signinTokenNewWithOtp", signinTokenNewRequest
                , "mutation signinTokenNewWithOtp ($login: AUTH_PROVIDER_CREDENTIALS_OTP) {   signinTokenNewWithOtp (login: $login) {       token       tokenState       firstLoginStatus       otpRequired       isResetEmail       user_id       otp_type       email       country_code       mobile       is_booking       passwordConfig {           password_regex           password_error_message       }       error {           code           msg       }   }}");
        APIController.builderV1().signinTokenNewWithOtp(requestBaseRequest).enqueue(new Callback<BaseResponse<SigninTokenNewWithOtpResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<SigninTokenNewWithOtpResponse>> call, Response<BaseResponse<SigninTokenNewWithOtpResponse>> response) {
                hideLoading();
                if (response.body() != null && response.body().getData() != null &&
                        response.body().getData().getSigninTokenNewWithOtp() != null) {
                    if (response.body().getData().getSigninTokenNewWithOtp().getError() != null)
                        showDialogNotification(response.body().getData()
                                .getSigninTokenNewWithOtp().getError().getMsg());
                    //Must Verify Email or required Changepassword
                    else {
                        SigninTokenNewWithOtpResponse.SigninTokenNewWithOtpDataResponse data =
                                response.body().getData().getSigninTokenNewWithOtp();
                        // These fields are copied before any branching, because showOtp, the
                        // resend and verify calls and the first-login OTP calls all read them
                        // later.
                        otpType = data.getOtp_type();
                        countryCode = data.getCountry_code();
                        mobile = data.getMobile();
                        userId = data.getUser_id();
                        passwordConfig = response.body().getData()
                                .getSigninTokenNewWithOtp().getPasswordConfig();

                        // The checks run in order: first login on a non-booking account, then OTP
                        // required, then token present. Take firstLoginStatus true, is_booking
                        // true, otpRequired false and token "abc". The change-password branch is
                        // skipped, and getAccount runs with isFirstLogin true.
                        if (data.getFirstLoginStatus() && !data.getIs_booking()) {
                            showChangeEmailPassword();
                        } else {
                            if (data.getOtpRequired()) {
                                showOtp(data.getIsResetEmail(), firebaseToken, false);
                            } else if (data.getToken() != null && !TextUtils.isEmpty(data.getToken())) {
                                // The flag is raised before getAccount, which clears it again on
                                // each of its error paths.
                                isLoggingIn = true;
                                token = data.getToken();
                                isFirstLogin = data.getFirstLoginStatus();
                                getAccount();
                            } else
                                showDialogNotification(getString(R.string.error_login));
                        }
                    }
                } else
                    showDialogNotification(getString(R.string.error_common));
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<SigninTokenNewWithOtpResponse>> call, Throwable t) {
                hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }
    //endregion

    private void showChangeEmailPassword() {
        // The fragment is added to the back stack, so onBackPressed pops it and hides frameBlock
        // again. It receives the password rules taken from the sign-in response.
        frameBlock.setVisibility(View.VISIBLE);
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        fragment.setIsChangeEmailPassword(true);
        fragment.setPasswordConfig(passwordConfig);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frameBlock, fragment)
                .addToBackStack(ChangePasswordFragment.class.getName())
                .commit();
    }


    //region firstloginotp
    public void showOtp(Boolean isResetEmail, String firebaseToken, Boolean isNewEmail) {
        // This is the sign-in OTP dialog. It is addressed to newEmail when isNewEmail is true and
        // to the typed email otherwise. Verify sends newEmail or "", and resend sends newEmail or
        // the typed email. The FCM token and userId are handed to the dialog.
        String emailId = edtEmail.getText().toString();
        String password = edtPassWord.getText().toString();

        if (otpType != null && otpType.toLowerCase().equals("email")) {
            checkOtpVisitDialog = new CheckOtpVisitDialog(this,
                    isNewEmail ? newEmail : emailId);
        } else {
            checkOtpVisitDialog = new CheckOtpVisitDialog(this, countryCode, mobile);
        }

        checkOtpVisitDialog.setResetEmail(!isResetEmail);
        checkOtpVisitDialog.setOtpParam(userId, firebaseToken);
        checkOtpVisitDialog.setIsTimerNeeded(true);

        checkOtpVisitDialog.setOnClickListener(new CheckOtpVisitDialog.OnClickListener() {

            @Override
            public void onClickApply(String otp) {
                // The code is parsed with Integer.parseInt, so the dialog text must be digits that
                // fit in an int. Leading zeros are lost, so "012345" becomes 12345.
                callApiVerifyOtpLogin(isNewEmail ? newEmail : "", Integer.parseInt(otp));
            }

            @Override
            public void onClickRequest() {
                callApiResendOtpLogin(isNewEmail ? newEmail : emailId, checkOtpVisitDialog);
            }

            @Override
            public void onBack() {
                checkOtpVisitDialog.dismiss();
            }
        });
        checkOtpVisitDialog.show();
    }

    public void showOtp(Boolean isResetEmail, String newEmail, String newPassword) {
        // This is the first-login OTP dialog. It is addressed to the new email the server
        // returned, and its verify and resend calls go to the firstLogin mutations. The new
        // password is held only in this listener until verify.
        if (otpType != null && otpType.toLowerCase().equals("email")) {
            checkOtpVisitDialog = new CheckOtpVisitDialog(this, newEmail);
        } else {
            checkOtpVisitDialog = new CheckOtpVisitDialog(this, countryCode, mobile);
        }
        checkOtpVisitDialog.setResetEmail(!isResetEmail);
        checkOtpVisitDialog.setIsTimerNeeded(true);

        checkOtpVisitDialog.setOnClickListener(new CheckOtpVisitDialog.OnClickListener() {
            @Override
            public void onClickApply(String otp) {
                // The same integer parsing applies here, and the new email and password travel
                // with the code.
                callApiFirstLoginVerifyOTP(newEmail, newPassword, Integer.parseInt(otp));
            }

            @Override
            public void onClickRequest() {
                callApiFirstLoginResendOTP(newEmail, otpType, checkOtpVisitDialog);
            }

            @Override
            public void onBack() {
                checkOtpVisitDialog.dismiss();
            }
        });
        checkOtpVisitDialog.show();
    }

    public void callApiFirstLoginRequestOTP(String newEmail, String newPassword) {
        showLoading();
        // Only userId and the new email are sent here. The new password is passed on to showOtp
        // and sent, encrypted, later by callApiFirstLoginVerifyOTP.
        FirstLoginRequestOTPRequest request = new FirstLoginRequestOTPRequest(userId, newEmail);
        final BaseRequest<FirstLoginRequestOTPRequest> requestBaseRequest = new
                BaseRequest<>("firstLoginRequestOTP", request
                , "mutation firstLoginRequestOTP($login: FIRST_LOGIN_REQUEST_OTP) {   firstLoginRequestOTP (login: $login) {       isResetEmail       user_id       otp_type       email       error {           code           msg       }   }}");

        APIController.builderV1().firstLoginRequestOTP(requestBaseRequest)
                .enqueue(new Callback<BaseResponse<FirstLoginRequestOTPResponse>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseResponse<FirstLoginRequestOTPResponse>> call, Response<BaseResponse<FirstLoginRequestOTPResponse>> response) {
                        hideLoading();
                        if (response.body() != null && response.body().getData() != null &&
                                response.body().getData().getFirstLoginRequestOTPDataResponse() != null) {
                            if (response.body().getData().getFirstLoginRequestOTPDataResponse().getError() != null)
                                showDialogNotification(response.body().getData()
                                        .getFirstLoginRequestOTPDataResponse().getError().getMsg());
                            else {
                                // The dialog uses the email returned by the server, not the
                                // caller's newEmail argument.
                                FirstLoginRequestOTPResponse.FirstLoginRequestOTPDataResponse data =
                                        response.body().getData().getFirstLoginRequestOTPDataResponse();

                                //show otp
                                showOtp(data.getIsResetEmail(), data.getEmail(), newPassword);
                            }
                        } else
                            showDialogNotification(getString(R.string.error_common));
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseResponse<FirstLoginRequestOTPResponse>> call, Throwable t) {
                        hideLoading();
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }

    public void callApiFirstLoginResendOTP(String email, String otpType
            , CheckOtpVisitDialog checkOtpVisitDialog) {
        showLoading();
        // The otpType and checkOtpVisitDialog parameters shadow the fields of the same names. The
        // request takes the userId field from the earlier sign-in response.
        FirstLoginResendOTPRequest request = new FirstLoginResendOTPRequest(userId, email, otpType);

        final BaseRequest<FirstLoginResendOTPRequest> requestBaseRequest = new
                BaseRequest<>("firstLoginResendOTP", request
                , "mutation firstLoginResendOTP($login: AUTH_PROVIDER_CREDENTIALS_RESEND_OTP) {   firstLoginResendOTP (login: $login) {       success       error {           code           msg       }   }}");

        APIController.builderV1().firstLoginResendOTP(requestBaseRequest)
                .enqueue(new Callback<BaseResponse<FirstLoginResendOTPResponse>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseResponse<FirstLoginResendOTPResponse>> call, Response<BaseResponse<FirstLoginResendOTPResponse>> response) {
                        hideLoading();
                        if (response.body() != null && response.body().getData() != null &&
                                response.body().getData().getFirstLoginResendOTPDataResponse() != null) {
                            if (response.body().getData().getFirstLoginResendOTPDataResponse().getError() != null)
                                showDialogNotification(response.body().getData()
                                        .getFirstLoginResendOTPDataResponse().getError().getMsg());
                            else {
                                // Calls stopCountDown and then startCountDown on the dialog that
                                // asked for the resend, so its timer starts again.
                                checkOtpVisitDialog.stopCountDown();
                                checkOtpVisitDialog.startCountDown();
                            }
                        } else showDialogNotification(getString(R.string.error_common));
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseResponse<FirstLoginResendOTPResponse>> call, Throwable t) {
                        hideLoading();
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }

    //fistloginOTP
    public void callApiFirstLoginVerifyOTP(String newEmail, String newPassword, int otp) {
        // Sends the new email, the encrypted new password, userId and the parsed code. A non-empty
        // token leads to getAccount with isFirstLogin taken from the response.
        showLoading();
        FirstLoginVerifyOTPRequest request = new FirstLoginVerifyOTPRequest(newEmail, Utils.encryptString(newPassword, this),
                userId, otp);

        final BaseRequest<FirstLoginVerifyOTPRequest> requestBaseRequest = new
                BaseRequest<>("firstLoginVerifyOTP", request
                , "mutation firstLoginVerifyOTP($login: FIRST_LOGIN_OTP_VERIFY) {   firstLoginVerifyOTP (login: $login) {       token       tokenState       firstLoginStatus       otpRequired       isResetEmail       user_id       error {           code           msg       }   }}");

        APIController.builderV1().firstLoginVerifyOTP(requestBaseRequest)
                .enqueue(new Callback<BaseResponse<FirstLoginVerifyOTPResponse>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseResponse<FirstLoginVerifyOTPResponse>> call, Response<BaseResponse<FirstLoginVerifyOTPResponse>> response) {
                        hideLoading();
                        if (response.body() != null && response.body().getData() != null &&
                                response.body().getData().getFirstLoginVerifyOTPDataResponse() != null) {
                            if (response.body().getData().getFirstLoginVerifyOTPDataResponse().getError() != null)
                                showDialogNotification(response.body().getData()
                                        .getFirstLoginVerifyOTPDataResponse().getError().getMsg());
                            else {
                                FirstLoginVerifyOTPResponse.FirstLoginVerifyOTPDataResponse data =
                                        response.body().getData().getFirstLoginVerifyOTPDataResponse();
                                // isLoggingIn is raised before the token check and is lowered
                                // again on an empty token, a failed account fetch or onFailure.
                                isLoggingIn = true;
                                token = data.getToken();
                                if (!TextUtils.isEmpty(token)) {
                                    isFirstLogin = data.getFirstLoginStatus();
                                    getAccount();
                                } else {
                                    isLoggingIn = false;
                                    showDialogNotification(getString(R.string.error_login));
                                }
                            }
                        } else
                            showDialogNotification(getString(R.string.error_common));
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseResponse<FirstLoginVerifyOTPResponse>> call, Throwable t) {
                        hideLoading();
                        isLoggingIn = false;
                        if (!Utils.isConnected(OnboardActivity.this))
                            showDialogNotification(getString(R.string.error_offline));
                        else {
                            showDialogNotification(getString(R.string.error_common));
                        }
                    }
                });
    }
    //endregion

    //region otp signin
    private void callApiResendOtpLogin(String email, CheckOtpVisitDialog otpVisitDialog) {
        // Sends userId and otpType from the sign-in response along with the email chosen in
        // showOtp. On success the dialog's countdown is restarted the same way as for the
        // first-login resend.
        showLoading();
        ResendOtpLoginRequest request = new ResendOtpLoginRequest(userId, email, otpType);
        final BaseRequest<ResendOtpLoginRequest> requestBaseRequest = new
                BaseRequest<>("resendOtpLogin", request
                , "mutation resendOtpLogin($login: AUTH_PROVIDER_CREDENTIALS_RESEND_OTP) {   resendOtpLogin (login: $login) {       success       error {           code           msg       }   }}");

        APIController.builderV1().resendOtpLogin(requestBaseRequest)
                .enqueue(new Callback<BaseResponse<ResendOtpLoginResponse>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseResponse<ResendOtpLoginResponse>> call, Response<BaseResponse<ResendOtpLoginResponse>> response) {
                        hideLoading();
                        if (response.body() != null && response.body().getData() != null &&
                                response.body().getData().getResendOtpLogin() != null) {
                            if (response.body().getData().getResendOtpLogin().getError() != null)
                                showDialogNotification(response.body().getData()
                                        .getResendOtpLogin().getError().getMsg());
                            else {
                                otpVisitDialog.stopCountDown();
                                otpVisitDialog.startCountDown();
                            }
                        } else showDialogNotification(getString(R.string.error_common));
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseResponse<ResendOtpLoginResponse>> call, Throwable t) {
                        hideLoading();
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }

    private void callApiVerifyOtpLogin(String email, int otp) {
        showLoading();
        // userId and otpType come from the sign-in response. The email is either newEmail or "",
        // depending on how showOtp was called.
        VerifyOtpLoginRequest request = new VerifyOtpLoginRequest(userId, email, otpType, otp);
        final BaseRequest<VerifyOtpLoginRequest> requestBaseRequest = new
                BaseRequest<>("verifyOtpLogin", request
                , "mutation verifyOtpLogin($login: AUTH_PROVIDER_CREDENTIALS_VERIFY) {   verifyOtpLogin (login: $login) {       token       tokenState       firstLoginStatus       otpRequired       isResetEmail       user_id       error {           code           msg       }   }}");

        APIController.builderV1().verifyOtpLogin(requestBaseRequest)
                .enqueue(new Callback<BaseResponse<VerifyOtpLoginResponse>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseResponse<VerifyOtpLoginResponse>> call, Response<BaseResponse<VerifyOtpLoginResponse>> response) {
                        hideLoading();
                        if (response.body() != null && response.body().getData() != null &&
                                response.body().getData().getVerifyOtpLogin() != null) {
                            if (response.body().getData().getVerifyOtpLogin().getError() != null)
                                showDialogNotification(response.body().getData()
                                        .getVerifyOtpLogin().getError().getMsg());
                            else {
                                // As with the first-login verify, isLoggingIn is lowered again on
                                // an empty token, a failed account fetch or a network failure.
                                isLoggingIn = true;
                                token = response.body().getData().getVerifyOtpLogin().getToken();
                                if (!TextUtils.isEmpty(token)) {
                                    isFirstLogin = response.body().getData().getVerifyOtpLogin().getFirstLoginStatus();
                                    getAccount();
                                } else {
                                    isLoggingIn = false;
                                    showDialogNotification(getString(R.string.error_login));
                                }
                            }
                        } else
                            showDialogNotification(getString(R.string.error_common));
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseResponse<VerifyOtpLoginResponse>> call, Throwable t) {
                        hideLoading();
                        isLoggingIn = false;
                        if (!Utils.isConnected(OnboardActivity.this))
                            showDialogNotification(getString(R.string.error_offline));
                        else {
                            showDialogNotification(getString(R.string.error_common));
                        }
                    }
                });

    }
//endregion

    public void callApiCheckValidFuncMbs() {
        // Reached from getAccount when a booking account, past its first login, has no mobile
        // number. If the function is valid, the add-phone screen opens with the token. Otherwise
        // the token is stored and the user goes home, with an analytics event first when the
        // cached account's business id matches the constant.
        showLoading();
        CheckMbsFuncRequest request = new CheckMbsFuncRequest();
        BaseRequest<CheckMbsFuncRequest> requestBaseRequest = new BaseRequest<>(
                "checkValidFunctionBooking", request,
                "query checkValidFunctionBooking{ checkValidFunctionBooking{error {\n   code\n   msg\n}\n   valid\n}\n}\n");

        // Uses the token field as the session. This path runs inside getAccount's success branch,
        // so token was already set there.
        APIController.builderV1().checkMbsFunc(token, requestBaseRequest)
                .enqueue(new Callback<BaseResponse<CheckMbsFuncResponse>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseResponse<CheckMbsFuncResponse>> call, Response<BaseResponse<CheckMbsFuncResponse>> response) {
                        hideLoading();
                        if (response.body() != null && response.body().getData() != null &&
                                response.body().getData().getDataResponse() != null) {
                            if (response.body().getData().getDataResponse().isValid()) {
                                startActivity(AddPhoneNumberActivity.getStartIntent(token, true, OnboardActivity.this));
                            } else {
                                //logAnalytics here
                                Account account = Account.getCache();
                                if (account != null && account.getBusiness_id() == Constants.SINGLIFE_BUSINESS) {
                                    // getAge is given the cached birthday, and the gender is
                                    // upper-cased. The login time is formatted as "yyyy-MM-dd
                                    // HH:mm:ss" from the current device time.
                                    AnalyticsEngine.getInstance().log(
                                            OnboardActivity.this, Analytics.Event.PROJECT_NEO_EVENT, Analytics.Type.FIREBASE,
                                            ParamsEvent.getParams(ParamsEvent.TypeParams.BH_SINGLIFE_LOGIN, getAge(account.getBirthday()),
                                                    account.getGender().toUpperCase(), account.getHashCode(),
                                                    Utils.convertStringToDateLocal(Calendar.getInstance().getTime(), "yyyy-MM-dd HH:mm:ss")));
                                }
                                // On this path the token is stored before going home. The valid
                                // path instead passes the token to AddPhoneNumberActivity without
                                // storing it.
                                Utils.setToken(token);
                                Utils.backToHome(OnboardActivity.this);
                            }
                        } else showDialogNotification(getString(R.string.error_common));
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseResponse<CheckMbsFuncResponse>> call, Throwable t) {
                        hideLoading();
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }

    /**
     * Fetches the account with the token field, saves it and chooses the next screen. getAccount
     * shows no loading indicator itself. Each error path clears isLoggingIn and hides loading. The
     * navigation paths leave the flag raised, so repeat taps on login are ignored while the next
     * screen opens.
     */
    private void getAccount() {

        AccountRequest accountRequest = new AccountRequest();
        BaseRequest<AccountRequest> requestBaseRequest = new BaseRequest<>(
                "getAccountDetail", accountRequest,
                "query getAccountDetail { getAccountDetail {    account {        id        email        name        firstName        lastName        mobile        nric        is_nric        nationality        img        gender        birthday        nric_pic        emergency_status        user_address        postal_code        __typename        doctor_online        exist_cards        notify        count_cart        is_business        is_ecard        ecard_active        balance        rewards        main_account        stripeId        unreadNofity        delivery_fee        consultation_fee        business_pending        business_teleconsult        business_gp        country_code        is_mobile_updated        corporate_checkout        industry        job_designation        otp_visit_record        reset_hold        session_timeout        house_unit_number        type_self        valid_member        business_claim_elog        logo_dashboard        is_show_detail_invoice        is_hide_ewallet        is_hide_checkout_code        is_mandatory_credit_card        show_pre_message_teleconsult       is_use_qr_code       is_mbs_business        is_booking        show_chat        show_profile        show_user_guides        show_rewards        show_user_legal        business_id        business_elog        business_claim        send_otp        agent_code        can_become_main        registration        changed_password        biz_type        isConfirmTerm        is_new_term        record_id        business_id        income_user_type        show_marketplace        show_track_my_health        show_health_screening        show_health_tips        show_dependant_feature        flag_vip        show_clinic_booking        income_tutorial{             display_tutorial            display_checkBox        }        payment_method_remarks       gst_percentage       list_menu_placeholder {            id            menu_name           menu_code           image           description           hyperlink       }        is_hide_teleconsult_gp       hash_code       is_allow_delete_account       max_ae_day_elog       is_show_price_panel       is_show_carousel_banner   }    error {        code        msg        __typename    }    __typename\n  }\n}\n");
        APIController.builderV1().getAccount(token, requestBaseRequest).enqueue(new Callback<BaseResponse<AccountResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<AccountResponse>> call, Response<BaseResponse<AccountResponse>> response) {
                if (response.body() != null && response.body().getData() != null &&
                        response.body().getData().getAccountDetail() != null) {
                    if (response.body().getData().getAccountDetail().getError() != null) {
                        isLoggingIn = false;
                        hideLoading();
                        if (!TextUtils.isEmpty(response.body().getData().getAccountDetail().getError().getMsg())) {
                            showDialogNotification(response.body().getData().getAccountDetail().getError().getMsg());
                        } else {
                            showDialogNotification(getString(R.string.error_common));
                        }
                    } else {
                        if (response.body().getData().getAccountDetail().getAccount() != null) {
                            Account account = response.body().getData().getAccountDetail().getAccount();
                            // The saved account is what Account.getCache returns in the checks
                            // below and in callApiCheckValidFuncMbs.
                            account.save();
                            //remember current dependent id for the first time
                            Utils.shared().setSharedPreference("CURRENT_DEPENDENT_ID_KEY", account.getId());
                            Utils.shared().setSharedPreference("MAIN_ACCOUNT_ID_KEY", account.getId());
                            //Must change password
                            if (Account.getCache().isBooking() && isFirstLogin) {

                                startActivity(ResetPassActivity.getStartIntent(OnboardActivity.this, false, token, passwordConfig));
                            } else {
                                //Must add phone
                                if (Account.getCache().isBooking() && !isFirstLogin &&
                                        (Account.getCache().getMobile() == null
                                                || Account.getCache().getMobile().isEmpty())) {

                                    callApiCheckValidFuncMbs();
                                } else {
                                    //back MainActivity
                                    Account acc = Account.getCache();
                                    if (acc != null && acc.getBusiness_id() == Constants.SINGLIFE_BUSINESS) {
                                        AnalyticsEngine.getInstance().log(
                                                OnboardActivity.this, Analytics.Event.PROJECT_NEO_EVENT, Analytics.Type.FIREBASE,
                                                ParamsEvent.getParams(ParamsEvent.TypeParams.BH_SINGLIFE_LOGIN, getAge(acc.getBirthday()),
                                                        acc.getGender().toUpperCase(), acc.getHashCode(),
                                                        Utils.convertStringToDateLocal(Calendar.getInstance().getTime(), "yyyy-MM-dd HH:mm:ss")));
                                    }
                                    // Storing the token just before backToHome makes the session
                                    // persist only once the account has been fetched and saved.
                                    Utils.setToken(token);
                                    Utils.backToHome(OnboardActivity.this);
                                }
                            }
                        } else {
                            isLoggingIn = false;
                            hideLoading();
                            showDialogNotification(getString(R.string.error_common));
                        }
                    }
                } else {
                    isLoggingIn = false;
                    hideLoading();
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<AccountResponse>> call, Throwable t) {
                isLoggingIn = false;
                hideLoading();
                if (!Utils.isConnected(OnboardActivity.this))
                    showDialogNotification(getString(R.string.error_offline));
                else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (selectResetMethodDialog != null) {
            selectResetMethodDialog.dismiss();
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            // showChangeEmailPassword is the only place here that adds to the back stack, and it
            // also shows frameBlock. Popping therefore always hides frameBlock.
            frameBlock.setVisibility(View.GONE);
        } else {
            if (groupLogin.getVisibility() == View.VISIBLE) {
                groupLogin.setVisibility(View.GONE);
                groupRouter.setVisibility(View.VISIBLE);
            } else {
                super.onBackPressed();
            }
        }
    }
}
