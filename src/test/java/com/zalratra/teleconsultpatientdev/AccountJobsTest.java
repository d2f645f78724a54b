package com.zalratra.teleconsultpatientdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInActivity;
import com.google.gson.JsonObject;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.HomeActivity;
import com.zalratra.teleconsultpatientdev.activities.IncomeHomeActivity;
import com.zalratra.teleconsultpatientdev.activities.OnboardActivity;
import com.zalratra.teleconsultpatientdev.activities.ResetEmailActivity;
import com.zalratra.teleconsultpatientdev.activities.ResetPassSMSActivity;
import com.zalratra.teleconsultpatientdev.activities.SelectResetMethodDialog;
import com.zalratra.teleconsultpatientdev.activities.SignupActivity;
import com.zalratra.teleconsultpatientdev.activities.SplashActivity;
import com.zalratra.teleconsultpatientdev.activities.WelcomeActivity;
import com.zalratra.teleconsultpatientdev.activities.resetpass.ResetPassActivity;
import com.zalratra.teleconsultpatientdev.customviews.SwitchAccountView;
import com.zalratra.teleconsultpatientdev.dialogs.DeleteAccountDialog;
import com.zalratra.teleconsultpatientdev.dialogs.LogoutDialog;
import com.zalratra.teleconsultpatientdev.dialogs.RegistrationWithIdentificationDialog;
import com.zalratra.teleconsultpatientdev.dialogs.WelcomeSPDialog;
import com.zalratra.teleconsultpatientdev.dialogs.checkotp.CheckOtpVisitDialog;
import com.zalratra.teleconsultpatientdev.dialogs.legal.NewTermDialog;
import com.zalratra.teleconsultpatientdev.fragments.UpdateVersionFragment;
import com.zalratra.teleconsultpatientdev.fragments.resetpassword.ChangePasswordFragment;
import com.zalratra.teleconsultpatientdev.fragments.signup.AddPhoneNumberActivity;
import com.zalratra.teleconsultpatientdev.fragments.signup.TNCActivity;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.AccountOps;
import stubserver.HealthOps;

/** The start and the account, from the launcher against the stand-in server. */
public class AccountJobsTest extends StandInServerTest {

    /** The login form of the login screen reached from the launcher, filled in and sent. */
    private static OnboardActivity sendLogin(String email, String password) {
        OnboardActivity onboard = loginScreenFromStart();
        click(onboard, R.id.btnToLogin);
        type(onboard, R.id.edt_email, email);
        type(onboard, R.id.edtPassWord, password);
        click(onboard, R.id.btn_login);
        return onboard;
    }

    static List<View> viewsWithId(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getId() == id) out.add(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(viewsWithId(((ViewGroup) root).getChildAt(i), id));
        return out;
    }

    static <V extends View> List<V> viewsOf(View root, Class<V> type) {
        List<V> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(viewsOf(((ViewGroup) root).getChildAt(i), type));
        return out;
    }

    /** The newest dialog of that type still showing, once one shows (others may show after it). */
    protected static <D extends Dialog> D shown(Class<D> type) {
        waitFor(() -> StandInServerTest.shown(type) != null);
        return StandInServerTest.shown(type);
    }

    /** The texts of the notice banners (DialogNotification) shown so far, oldest first. */
    private static List<String> notices() {
        List<String> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView text = d.findViewById(R.id.txt_content);
            if (text != null) out.add(text.getText().toString());
        }
        return out;
    }

    /** Waits for the next notice banner after the given number of them and answers its text. */
    private static String notice(int after) {
        waitFor(() -> notices().size() > after);
        return notices().get(after);
    }

    /** A saved session passes the token check and goes home. */
    @Test
    public void savedSessionGoesStraightHome() {
        logInFromStart(PATIENT, PASSWORD);
        assertFalse(Utils.getToken().isEmpty());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        HomeActivity home = follow(splash, HomeActivity.class);
        assertEquals(PATIENT, Account.getCache().getEmail());
        assertTrue(home.findViewById(R.id.btnHome).isShown());
    }

    /** A newer version published for android is offered at launch; Update opens the app's store page and ends this copy. */
    @Test
    public void newerVersionIsOfferedAndUpdateOpensTheStore() {
        AccountOps.publishVersion(server.backend(), "1.1.0", "Version 1.1.0", "Calls now reconnect after a dropped signal.", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> splash.getSupportFragmentManager().findFragmentById(R.id.frContainer) instanceof UpdateVersionFragment);
        View prompt = splash.getSupportFragmentManager().findFragmentById(R.id.frContainer).requireView();
        assertEquals("Calls now reconnect after a dropped signal.", ((TextView) prompt.findViewById(R.id.txtContent)).getText().toString());
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.btnSkip).getVisibility());
        prompt.findViewById(R.id.btnUpdateVersion).performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + splash.getPackageName(), store.getDataString());
        assertTrue(splash.isFinishing());
    }

    /** An empty password is not sent; a wrong one is refused by the server. */
    @Test
    public void wrongPasswordIsRefusedAndEmptyOneNotSent() {
        OnboardActivity onboard = sendLogin(PATIENT, "");
        assertEquals("Please enter username & password", notice(0));
        type(onboard, R.id.edtPassWord, "Wrong0ne!");
        click(onboard, R.id.btn_login);
        assertEquals("Incorrect e-mail or password", notice(1));
        assertTrue(Utils.getToken().isEmpty());
        assertTrue(shadowOf(onboard).peekNextStartedActivity() == null);
    }

    /** The last code the server sent (mail or SMS). */
    private String sentCode() {
        return server.backend().outbox.get(server.backend().outbox.size() - 1).get("code").getAsString();
    }

    /** The OTP step, with a wrong code and a new one sent. */
    @Test
    public void otpLoginRefusesAWrongCodeThenGoesHome() {
        OnboardActivity onboard = sendLogin("otp@patient.test", PASSWORD);
        Dialog otp = shown(CheckOtpVisitDialog.class);
        String code = sentCode();
        ((EditText) otp.findViewById(R.id.edtOtp)).setText(code.equals("1111") ? "2222" : "1111");
        otp.findViewById(R.id.btnApply).performClick();
        assertEquals("The verification code is incorrect", notice(0));
        server.backend().outbox.clear();
        otp.findViewById(R.id.requestOtp).performClick();
        waitFor(() -> !server.backend().outbox.isEmpty());
        ((EditText) otp.findViewById(R.id.edtOtp)).setText(sentCode());
        otp.findViewById(R.id.btnApply).performClick();
        follow(onboard, HomeActivity.class);
        assertEquals("otp@patient.test", Account.getCache().getEmail());
    }

    /** The first log-in sets a new e-mail and password, confirmed by OTP. */
    @Test
    public void firstLoginChangesEmailAndPassword() {
        OnboardActivity onboard = sendLogin("new@patient.test", PASSWORD);
        waitFor(() -> onboard.getSupportFragmentManager().findFragmentById(R.id.frameBlock) instanceof ChangePasswordFragment);
        ChangePasswordFragment change = (ChangePasswordFragment) onboard.getSupportFragmentManager().findFragmentById(R.id.frameBlock);
        View v = change.getView();
        ((EditText) v.findViewById(R.id.edtNewEmail)).setText("nora.lim@patient.test");
        ((EditText) v.findViewById(R.id.edtNewPassword)).setText("N3w-Passw0rd");
        ((EditText) v.findViewById(R.id.edtConfirmNewPassword)).setText("N3w-Passw0rd!");
        v.findViewById(R.id.btnConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(onboard.getString(R.string.error_password_not_match), notice(0));
        ((EditText) v.findViewById(R.id.edtConfirmNewPassword)).setText("N3w-Passw0rd");
        v.findViewById(R.id.btnConfirm).performClick();
        Dialog otp = shown(CheckOtpVisitDialog.class);
        ((EditText) otp.findViewById(R.id.edtOtp)).setText(sentCode());
        otp.findViewById(R.id.btnApply).performClick();
        follow(onboard, HomeActivity.class);
        assertTrue(AccountOps.hasPassword(server.backend(), "nora.lim@patient.test", "N3w-Passw0rd"));
    }

    /** Reset by e-mail, after an invalid address. */
    @Test
    public void forgottenPasswordIsResetByEmail() {
        ResetPassActivity reset = resetFromStart(ResetPassActivity.class);
        type(reset, R.id.edtUserId, "S8012345D");
        type(reset, R.id.edtEmail, "demo.patient.test");
        click(reset, R.id.btnRequest);
        assertEquals(reset.getString(R.string.error_email_invalid), notice(0));
        type(reset, R.id.edtEmail, PATIENT);
        click(reset, R.id.btnRequest);
        waitFor(() -> reset.findViewById(R.id.edtOtp) != null);
        type(reset, R.id.edtOtp, sentCode());
        click(reset, R.id.btnReset);
        newPassword(reset);
    }

    /** The reset by e-mail left before the code's answer comes: the system ends the screen meanwhile. */
    @Test
    public void resetByEmailEndedBeforeTheCodeIsSent() throws Exception {
        ResetPassActivity reset = resetFromStart(ResetPassActivity.class);
        type(reset, R.id.edtUserId, "S8012345D");
        type(reset, R.id.edtEmail, PATIENT);
        synchronized (server.backend()) {
            click(reset, R.id.btnRequest);
            endedBySystem(reset);
        }
        requestsAnswered();
    }

    /** Reset by SMS, after an empty number and a code one digit short. */
    @Test
    public void forgottenPasswordIsResetBySms() {
        ResetPassSMSActivity reset = resetFromStart(ResetPassSMSActivity.class);
        type(reset, R.id.edtUserId, "S8012345D");
        click(reset, R.id.btnRequest);
        assertEquals("Please enter phone number", notice(0));
        type(reset, R.id.edtPhoneNumber, "91234567");
        click(reset, R.id.btnRequest);
        waitFor(() -> reset.findViewById(R.id.edtCode) != null);
        assertEquals("6591234567", server.backend().outbox.get(0).get("to").getAsString().replaceAll("[^0-9]", ""));
        type(reset, R.id.edtCode, sentCode().substring(1));
        click(reset, R.id.btnConfirm);
        assertEquals("The code must have 4 digits.", notice(1));
        type(reset, R.id.edtCode, sentCode());
        click(reset, R.id.btnConfirm);
        newPassword(reset);
    }

    /** The reset by SMS left before the server's answer, an error page, comes back. */
    @Test
    public void resetBySmsEndedBeforeTheServersErrorComes() throws Exception {
        ResetPassSMSActivity reset = resetFromStart(ResetPassSMSActivity.class);
        type(reset, R.id.edtUserId, "S8012345D");
        type(reset, R.id.edtPhoneNumber, "91234567");
        // the server answers with an error status and no body, as a failing gateway does
        Utils.shared().setSharedPreference("api_url", Utils.shared().getSharedPreference("api_url", "") + "unavailable/");
        shown(reset, R.id.btnRequest).performClick();
        endedBySystem(reset);
        requestsAnswered();
    }

    /** The login screen's forgotten password, by e-mail (ResetPassActivity) or by SMS (ResetPassSMSActivity). */
    private static <T extends Activity> T resetFromStart(Class<T> type) {
        OnboardActivity onboard = loginScreenFromStart();
        click(onboard, R.id.btn_forgot_password);
        SelectResetMethodDialog methods = (SelectResetMethodDialog) ShadowDialog.getLatestDialog();
        (type == ResetPassActivity.class ? methods.btnEmail : methods.btnPhone).performClick();
        return follow(onboard, type);
    }

    /** The last step of both resets: the new password twice, then the screen closes with OK. */
    private void newPassword(Activity reset) {
        waitFor(() -> reset.findViewById(R.id.edtNewPassword) != null);
        type(reset, R.id.edtNewPassword, "N3w-Passw0rd");
        type(reset, R.id.edtConfirmNewPassword, "N3w-Passw0rd");
        click(reset, R.id.btnConfirm);
        waitFor(() -> notices().contains(reset.getString(R.string.reset_pass_success)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(reset.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
        assertTrue(AccountOps.hasPassword(server.backend(), PATIENT, "N3w-Passw0rd"));
    }

    /** Log out from the drawer. */
    @Test
    public void patientLogsOutToTheLoginScreen() {
        Activity home = logInFromStart(PATIENT, PASSWORD);
        waitFor(() -> ((HomeActivity) home).isCheckMedicalHistory); // Home's own medical-history request first
        String token = Utils.getToken();
        click(home, R.id.itemLogout);
        shown(LogoutDialog.class).findViewById(R.id.btnLogout).performClick();
        follow(home, OnboardActivity.class);
        assertTrue(Utils.getToken().isEmpty());
        assertEquals(null, server.backend().accountOfToken(token));
    }

    /** Delete the account from the drawer. */
    @Test
    public void patientDeletesTheAccount() {
        Activity home = logInFromStart(PATIENT, PASSWORD);
        waitFor(() -> ((HomeActivity) home).isCheckMedicalHistory); // Home's own medical-history request first
        click(home, R.id.itemdeleteaccount);
        shown(DeleteAccountDialog.class).findViewById(R.id.btnDeleteAccount).performClick();
        follow(home, OnboardActivity.class);
        assertTrue(Utils.getToken().isEmpty());
        assertEquals(null, AccountOps.account(server.backend(), PATIENT));
    }

    /** A cancelled Google sign-in, then the patient's Google account. */
    @Test
    public void googleSignInCancelledThenThePatientsGoogleAccountGoesHome() {
        OnboardActivity onboard = loginScreenFromStart();
        GoogleSignIn.setSignedInAccount(null, null, null, null, null);
        pickGoogleAccount(onboard);
        assertEquals(onboard.getString(R.string.login_google_failure), ShadowToast.getTextOfLatestToast());
        GoogleSignIn.setSignedInAccount("g-101", PATIENT, "Alex", "Tan", "google-id-token-101");
        pickGoogleAccount(onboard);
        follow(onboard, HomeActivity.class);
        assertEquals(PATIENT, Account.getCache().getEmail());
        assertEquals("google:g-101", AccountOps.account(server.backend(), PATIENT).get("_social").getAsString());
    }

    /** The patient's Facebook account goes home. */
    @Test
    public void patientsFacebookAccountGoesHome() {
        LoginManager.setAccount("fb-token-201", "fb-201", "Alex", "Tan", PATIENT);
        OnboardActivity onboard = loginScreenFromStart();
        click(onboard, R.id.btn_login_fb);
        LoginManager.setAccount(null, null, null, null, null);
        follow(onboard, HomeActivity.class);
        assertEquals(PATIENT, Account.getCache().getEmail());
        assertEquals("facebook:fb-201", AccountOps.account(server.backend(), PATIENT).get("_social").getAsString());
    }

    /** Log in with Google: the account picker runs with the app's intent and its answer goes back to the app. */
    private static void pickGoogleAccount(OnboardActivity onboard) {
        click(onboard, R.id.btn_login_gg);
        Intent picker = shadowOf(onboard).getNextStartedActivityForResult().intent;
        shadowOf(onboard).getNextStartedActivity();
        GoogleSignInActivity google = Robolectric.buildActivity(GoogleSignInActivity.class, picker).setup().get();
        shadowOf(onboard).receiveResult(picker, shadowOf(google).getResultCode(), shadowOf(google).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An e-mail activation link. */
    @Test
    public void activationLinkActivatesTheAccount() {
        openLink("active", "ACT7Q2M9");
        OnboardActivity onboard = loginScreenFromStart();
        assertEquals(onboard.getString(R.string.success_active_account), notice(0));
        assertFalse(AccountOps.account(server.backend(), "pending@patient.test").has("_activation_code"));
    }

    /** New terms of use are agreed to before home. */
    @Test
    public void newTermsAreAgreedBeforeHome() {
        OnboardActivity onboard = sendLogin("terms@patient.test", PASSWORD);
        SignupActivity signup = follow(onboard, SignupActivity.class);
        shown(NewTermDialog.class).btnProceed.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView terms = signup.findViewById(R.id.wbTerms);
        // the layout shows the web view from the start: wait for the terms' answer to set it up
        waitFor(() -> terms.getVisibility() == View.VISIBLE && shadowOf(terms).getWebChromeClient() != null);
        assertFalse(signup.findViewById(R.id.btnAgree).isEnabled());
        shadowOf(terms).getWebChromeClient().onProgressChanged(terms, 100);
        click(signup, R.id.btnAgree);
        follow(signup, HomeActivity.class);
        JsonObject account = AccountOps.account(server.backend(), "terms@patient.test");
        assertEquals("2.0", account.get("_term_version").getAsString());
        assertFalse(account.get("is_new_term").getAsBoolean());
    }

    /** Sign-up with a company's membership code and its member record, after an empty code and with an e-mail already in use. */
    @Test
    public void newUserSignsUpAndLandsOnTheWelcomeScreen() {
        SignupActivity signup = signupFromStart();
        click(signup, R.id.btnApply);
        assertEquals(signup.getString(R.string.membership_code_empty), notice(0));
        type(signup, R.id.edtMembershipCode, "HARBOUR-CARE");
        click(signup, R.id.btnApply);
        RegistrationWithIdentificationDialog identification = shown(RegistrationWithIdentificationDialog.class);
        ((EditText) identification.findViewById(R.id.edt_nric)).setText("S9512345F");
        identification.btnSubmit.performClick();
        detailsAfterTheTerms(signup, "S9512345F", PATIENT);
        assertTrue(notice(1).startsWith("Your email has been previously registered"));
        type(signup, R.id.edtEmail, "sam.lee@patient.test");
        click(signup, R.id.btnNext);
        follow(signup, WelcomeActivity.class);
        JsonObject account = AccountOps.account(server.backend(), "sam.lee@patient.test");
        assertEquals("S9512345F", account.get("nric").getAsString());
        assertEquals("1995-03-05", account.get("birthday").getAsString());
        assertEquals(12, account.get("business_id").getAsInt());
        assertEquals("HL-00417", account.get("record_id").getAsString());
        assertTrue(AccountOps.hasPassword(server.backend(), "sam.lee@patient.test", "N3w-Passw0rd"));
    }

    /** Sign-up with an insurer's code: the mobile given is sent a code before the account is made, which then goes home. */
    @Test
    public void newUserSignsUpWithAnInsurersCode() {
        SignupActivity signup = signupFromStart();
        type(signup, R.id.edtMembershipCode, "SHIELD-PLUS");
        click(signup, R.id.btnApply);
        detailsAfterTheTerms(signup, "S9712345A", "sam.tay@patient.test");
        follow(signup, HomeActivity.class);
        assertEquals("6598887777", server.backend().outbox.get(server.backend().outbox.size() - 1).get("to").getAsString().replaceAll("[^0-9]", ""));
        assertEquals(13, AccountOps.account(server.backend(), "sam.tay@patient.test").get("business_id").getAsInt());
    }

    /** The login screen's sign-up, begun. */
    private static SignupActivity signupFromStart() {
        OnboardActivity onboard = loginScreenFromStart();
        click(onboard, R.id.btnSignUp);
        SignupActivity signup = follow(onboard, SignupActivity.class);
        click(signup, R.id.btnBegin);
        return signup;
    }

    /** Sign-up after the membership code: the NRIC, the three documents read and agreed to, then the details with that e-mail, and Next. */
    private static void detailsAfterTheTerms(SignupActivity signup, String nric, String email) {
        waitFor(() -> signup.findViewById(R.id.edtNRIC) != null);
        type(signup, R.id.edtNRIC, nric);
        click(signup, R.id.btnAction);
        waitFor(() -> signup.findViewById(R.id.btnAgree) != null);
        for (int page = 0; page < 3; page++) {
            // each document finishes loading and fits the screen, so it counts as read
            waitFor(() -> {
                for (View web : viewsWithId(signup.getWindow().getDecorView(), R.id.webView1)) {
                    WebChromeClient chrome = shadowOf((WebView) web).getWebChromeClient();
                    if (chrome != null) chrome.onProgressChanged((WebView) web, 100);
                }
                signup.getWindow().getDecorView().requestLayout();
                return signup.findViewById(R.id.btnAgree).isEnabled();
            });
            click(signup, R.id.btnAgree);
        }
        waitFor(() -> signup.findViewById(R.id.edtFirstName) != null);
        type(signup, R.id.edtFirstName, "Sam");
        type(signup, R.id.edtLastName, "Lee");
        click(signup, R.id.txtBirthday);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1995, 2, 5);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        click(signup, R.id.btnSelectMale);
        type(signup, R.id.edtCountryCode, "+65");
        type(signup, R.id.edtMobile, "98887777");
        type(signup, R.id.edtEmail, email);
        type(signup, R.id.edtPassword, "N3w-Passw0rd");
        type(signup, R.id.edtConfirmPassword, "N3w-Passw0rd");
        click(signup, R.id.btnNext);
    }

    /** Switch to a dependant's account and back. */
    @Test
    public void switchesToTheDependantAndBack() {
        IncomeHomeActivity home = (IncomeHomeActivity) logInFromStart("family@patient.test", PASSWORD);
        SwitchAccountView accounts = home.findViewById(R.id.swView);
        pickAccount(home, accounts, "Finn Chua");
        waitFor(() -> Account.getCache().getId() == 108);
        assertTrue(Account.getCache().isSwitchAccount());
        assertEquals(108, server.backend().accountOfToken(Utils.getToken()).get("id").getAsInt());
        pickAccount(home, accounts, "Faye Chua");
        waitFor(() -> Account.getCache().getId() == 107);
        assertFalse(Account.getCache().isSwitchAccount());
    }

    /** Opens the account list from the home screen's switch button and picks the named account. */
    private static void pickAccount(Activity home, SwitchAccountView accounts, String name) {
        waitFor(() -> {
            click(home, R.id.tvSwitch);
            return accounts.getVisibility() == View.VISIBLE;
        });
        for (int i = 0; i < accounts.getChildCount(); i++)
            if (((TextView) accounts.getChildAt(i)).getText().toString().equals(name)) accounts.getChildAt(i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new Google user agrees to the terms and privacy policy first; a later sign-in goes straight home. */
    @Test
    public void newGoogleUserAgreesToTermsAndPrivacyThenGoesHome() throws Exception {
        GoogleSignIn.setSignedInAccount("g-900", "gina.ng@patient.test", "Gina", "Ng", "google-id-token-900");
        OnboardActivity onboard = loginScreenFromStart();
        pickGoogleAccount(onboard);
        TNCActivity tnc = follow(onboard, TNCActivity.class);
        agreeToTermsAndPrivacy(tnc);
        HomeActivity home = follow(tnc, HomeActivity.class);
        assertEquals("gina.ng@patient.test", Account.getCache().getEmail());
        assertEquals("google:g-900", AccountOps.account(server.backend(), "gina.ng@patient.test").get("_social").getAsString());
        requestsAnswered(); // Home's own medical-history request first
        click(home, R.id.itemLogout);
        shown(LogoutDialog.class).findViewById(R.id.btnLogout).performClick();
        OnboardActivity again = follow(home, OnboardActivity.class);
        pickGoogleAccount(again);
        follow(again, HomeActivity.class);
    }

    /** The terms asked for with the phone offline: a notice says the request failed. */
    @Test
    public void termsAskedForOfflineSayTheyFailed() {
        GoogleSignIn.setSignedInAccount("g-900", "gina.ng@patient.test", "Gina", "Ng", "google-id-token-900");
        OnboardActivity onboard = loginScreenFromStart();
        pickGoogleAccount(onboard);
        waitFor(() -> shadowOf(onboard).peekNextStartedActivity() != null);
        int shown = notices().size();
        offline();
        TNCActivity tnc = follow(onboard, TNCActivity.class);
        assertEquals(tnc.getString(R.string.error_common), notice(shown));
    }

    /** TNCActivity: the terms PDF, then the privacy PDF, each read to its end and agreed to. */
    private static void agreeToTermsAndPrivacy(TNCActivity tnc) {
        for (int document = 0; document < 2; document++) {
            Fragment shown = tnc.getSupportFragmentManager().findFragmentById(R.id.frContainer);
            waitFor(() -> shown.getView() != null && !viewsOf(shown.getView().findViewById(R.id.pdfView), ImageView.class).isEmpty());
            shadowOf(Looper.getMainLooper()).idle();
            viewsOf(shown.getView().findViewById(R.id.pdfView), ScrollView.class).get(0).scrollTo(0, 1_000_000);
            waitFor(() -> shown.getView().findViewById(R.id.btnAgree).isEnabled());
            shown.getView().findViewById(R.id.btnAgree).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A booking account sets its first password, agrees to the terms and verifies its mobile. */
    @Test
    public void bookingAccountSetsItsPasswordAndVerifiesItsMobile() {
        AddPhoneNumberActivity contact = bookingAccountAtItsContact();
        int shown = notices().size();
        click(contact, R.id.btnRequest);
        assertEquals("Please enter phone number", notice(shown));
        type(contact, R.id.edtPhoneNumber, "91112222");
        click(contact, R.id.btnRequest);
        waitFor(() -> contact.findViewById(R.id.edtCode) != null);
        String code = sentCode();
        type(contact, R.id.edtCode, code.equals("1111") ? "2222" : "1111");
        click(contact, R.id.btnConfirm);
        assertEquals("The verification code is incorrect", notice(shown + 1));
        server.backend().outbox.clear();
        click(contact, R.id.btnResendCode);
        waitFor(() -> !server.backend().outbox.isEmpty());
        type(contact, R.id.edtCode, sentCode());
        click(contact, R.id.btnConfirm);
        follow(contact, HomeActivity.class);
        assertEquals("91112222", AccountOps.account(server.backend(), "booking@patient.test").get("mobile").getAsString());
        assertTrue(AccountOps.hasPassword(server.backend(), "booking@patient.test", "B00king-Pass"));
    }

    /** The booking account's mobile check left before its answer comes: the system ends the screen meanwhile. */
    @Test
    public void bookingAccountsMobileCheckEndedBeforeItsAnswer() throws Exception {
        AddPhoneNumberActivity contact = bookingAccountAtItsContact();
        type(contact, R.id.edtPhoneNumber, "91112222");
        click(contact, R.id.btnRequest);
        waitFor(() -> contact.findViewById(R.id.edtCode) != null);
        type(contact, R.id.edtCode, sentCode());
        synchronized (server.backend()) {
            click(contact, R.id.btnConfirm);
            endedBySystem(contact);
        }
        requestsAnswered();
    }

    /** The booking account's mobile verified, and the screen ended by the system before the account's details come. */
    @Test
    public void bookingAccountEndedBeforeItsDetailsCome() throws Exception {
        AddPhoneNumberActivity contact = bookingAccountAtItsContact();
        type(contact, R.id.edtPhoneNumber, "91112222");
        click(contact, R.id.btnRequest);
        waitFor(() -> contact.findViewById(R.id.edtCode) != null);
        type(contact, R.id.edtCode, sentCode());
        assertTrue(Utils.getToken().isEmpty());
        click(contact, R.id.btnConfirm);
        // the main looper one task at a time, until the number's update is answered: the token is kept and the details asked for
        for (long deadline = System.currentTimeMillis() + 30000; Utils.getToken().isEmpty() && System.currentTimeMillis() < deadline; Thread.sleep(5))
            shadowOf(Looper.getMainLooper()).runOneTask();
        endedBySystem(contact);
        requestsAnswered();
    }

    /** The code request answered with an error page and no data after the system ended the contact screen. */
    @Test
    public void bookingAccountsCodeRequestEndedBeforeAnEmptyAnswer() throws Exception {
        AddPhoneNumberActivity contact = bookingAccountAtItsContact();
        type(contact, R.id.edtPhoneNumber, "91112222");
        // the server answers with an error status and no body, as a failing gateway does
        Utils.shared().setSharedPreference("api_url", Utils.shared().getSharedPreference("api_url", "") + "unavailable/");
        shown(contact, R.id.btnRequest).performClick();
        endedBySystem(contact);
        requestsAnswered();
    }

    /** The booking account's first log-in: its first password set, the terms and privacy agreed to, then the contact screen. */
    private static AddPhoneNumberActivity bookingAccountAtItsContact() {
        OnboardActivity onboard = sendLogin("booking@patient.test", PASSWORD);
        ResetPassActivity first = follow(onboard, ResetPassActivity.class);
        waitFor(() -> first.findViewById(R.id.edtNewPassword) != null);
        type(first, R.id.edtNewPassword, "B00king-Pass");
        type(first, R.id.edtConfirmNewPassword, "B00king-Pass");
        click(first, R.id.btnConfirm);
        waitFor(() -> notices().contains(first.getString(R.string.change_pass_success)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        TNCActivity tnc = follow(first, TNCActivity.class);
        agreeToTermsAndPrivacy(tnc);
        return follow(tnc, AddPhoneNumberActivity.class);
    }

    /** A campaign link, after an ended campaign. */
    @Test
    public void campaignLinkShowsItsWelcomeAtHome() {
        openLink("campaign", "winter-2023");
        logInFromStart(PATIENT, PASSWORD);
        waitFor(() -> notices().contains("This campaign link is no longer valid"));
        assertTrue(Utils.shared().getSharedPreference("campaignID", "").toString().isEmpty());
        openLink("campaign", "groupcare-2024");
        follow(Robolectric.buildActivity(SplashActivity.class).setup().get(), HomeActivity.class);
        waitFor(() -> "GROUPCARE24".equals(Utils.shared().getSharedPreference("corporateCode", "")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        shown(WelcomeSPDialog.class);
        assertEquals("groupcare-2024", AccountOps.account(server.backend(), PATIENT).get("_campaign").getAsString());
    }

    /** A link the phone opens: AppsFlyer hands its parameters to the application. */
    private static void openLink(String key, String value) {
        Map<String, String> link = new HashMap<>();
        link.put(key, value);
        ((MainApplication) RuntimeEnvironment.getApplication()).onAppOpenAttribution(link);
    }

    /** The OTP dialog's link changes the e-mail (ResetEmailActivity), then the code sent there logs in. */
    @Test
    public void otpDialogLinkChangesTheEmailBeforeLogIn() {
        OnboardActivity onboard = sendLogin("otp@patient.test", PASSWORD);
        Dialog otp = shown(CheckOtpVisitDialog.class);
        otp.findViewById(R.id.resetEmail).performClick();
        Intent started = shadowOf(onboard).getNextStartedActivityForResult().intent;
        shadowOf(onboard).getNextStartedActivity();
        ResetEmailActivity reset = Robolectric.buildActivity(ResetEmailActivity.class, started).setup().get();
        type(reset, R.id.edt_new_email, "otp@patient.test");
        type(reset, R.id.edt_new_confirm_email, "otp@patient.test");
        click(reset, R.id.btn_submit);
        assertEquals("New email must be different from current email", notice(0));
        type(reset, R.id.edt_new_email, "olive.ng@patient.test");
        type(reset, R.id.edt_new_confirm_email, "olive.ng@patient.test");
        click(reset, R.id.btn_submit);
        waitFor(reset::isFinishing);
        shadowOf(onboard).receiveResult(started, shadowOf(reset).getResultCode(), shadowOf(reset).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof CheckOtpVisitDialog && again != otp);
        ((EditText) again.findViewById(R.id.edtOtp)).setText(sentCode());
        again.findViewById(R.id.btnApply).performClick();
        follow(onboard, HomeActivity.class);
        assertEquals("olive.ng@patient.test", Account.getCache().getEmail());
    }

    /** An OTP log-in answered without a token leaves the login button working: the next log-in goes home. */
    @Test
    public void loginAnsweredWithoutATokenCanBeSentAgain() {
        OnboardActivity onboard = sendLogin("otp@patient.test", PASSWORD);
        Dialog otp = shown(CheckOtpVisitDialog.class);
        HealthOps.set(server, "otp@patient.test", "_first_login", true); // no token is issued while the first log-in is due
        ((EditText) otp.findViewById(R.id.edtOtp)).setText(sentCode());
        otp.findViewById(R.id.btnApply).performClick();
        assertEquals(onboard.getString(R.string.error_login), notice(0));
        HealthOps.set(server, "otp@patient.test", "_first_login", false);
        otp.dismiss();
        click(onboard, R.id.btn_login);
        Dialog again = shown(CheckOtpVisitDialog.class);
        ((EditText) again.findViewById(R.id.edtOtp)).setText(sentCode());
        again.findViewById(R.id.btnApply).performClick();
        follow(onboard, HomeActivity.class);
    }
}
