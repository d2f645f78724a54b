/*
 * Robolectric UI tests drive the app's family features screen by screen, then check the result
 * both on screen and in the JSON records of the server's backend, read and changed through
 * FamilyOps, CallOps, AccountOps and ProfileOps. Most tests begin with a fresh log-in through a
 * helper chain (treeFromStart, addScreen, upgradeScreen, dependantsFromStart, invitationFromStart,
 * familyPushed) that returns the screen to work on. They then type into EditTexts and click views
 * by id, polling with until or waitFor for work that finishes later. Recursive view searches
 * (shows, says, item, webViews, rejectList) find text and cards on screen. Several tests change
 * backend records before or during a run, so each check reads the record again rather than keeping
 * an earlier copy.
 */
package com.zalratra.teleconsultpatientdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.zalratra.teleconsultpatient.R;
import com.google.gson.JsonObject;
import com.zalratra.teleconsultpatientdev.activities.dependant.IncomeAddDependantActivity;
import com.zalratra.teleconsultpatientdev.activities.dependant.AddDependantActivity;
import com.zalratra.teleconsultpatientdev.activities.nric.NRICDependentActivity;
import com.zalratra.teleconsultpatientdev.activities.mc_ec.EcMcDependentActivity;
import com.google.zxing.client.android.Intents;
import com.google.firebase.messaging.RemoteMessage;
import com.zalratra.teleconsultpatientdev.activities.dependent.AnonymousInteractDeepLinkActivity;
import com.zalratra.teleconsultpatientdev.activities.OnboardActivity;
import com.zalratra.teleconsultpatientdev.activities.TermAndConditionActivity;
import com.zalratra.teleconsultpatientdev.activities.WelcomeActivity;
import com.zalratra.teleconsultpatientdev.activities.dependent.VerifyDependentActivity;
import com.zalratra.teleconsultpatientdev.dialogs.InfoWithBackDialog;
import com.zalratra.teleconsultpatientdev.dialogs.dependent.IncomeConfirmationRejectInvitationDialog;
import com.zalratra.teleconsultpatientdev.dialogs.dependent.IncomeConfirmationIndependentDialog;
import com.zalratra.teleconsultpatientdev.activities.UpdateAccount1Activity;
import com.zalratra.teleconsultpatientdev.activities.dependent.DependantActivity;
import com.zalratra.teleconsultpatientdev.activities.dependent.EditDependentActivity;
import com.zalratra.teleconsultpatientdev.activities.dependent.DependentOwnerActivity;
import com.zalratra.teleconsultpatientdev.activities.dependent.IncomeDependantActivity;
import com.zalratra.teleconsultpatientdev.activities.dependent.UpgradeAccountActivity;
import com.zalratra.teleconsultpatientdev.activities.dependent.MedicalHistoryValidateDependentActivity;
import com.zalratra.teleconsultpatientdev.activities.dependent.EmergencyContactValidateDependentActivity;
import com.zalratra.teleconsultpatientdev.activities.dependent.MyFamilyBenefitActivity;
import com.zalratra.teleconsultpatientdev.activities.mc_ec.EmergencyContactDependentActivity;
import com.zalratra.teleconsultpatientdev.activities.mc_ec.MedicalHistoryDependentActivity;
import com.zalratra.teleconsultpatientdev.dialogs.dependent.IncomeUpgradedIndependentAccountDialog;
import com.zalratra.teleconsultpatientdev.fragments.dependent.CompletedFragment;
import com.zalratra.teleconsultpatientdev.fragments.dependent.ListDependentFragment;
import com.zalratra.teleconsultpatientdev.customviews.SwitchAccountView;
import com.zalratra.teleconsultpatientdev.customviews.TreeDependentItemView;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.dependent.OutputDependent;
import com.zalratra.teleconsultpatientdev.networks.FCM.MyFirebaseMessagingService;
import com.zalratra.teleconsultpatientdev.utils.Utils;
import com.zalratra.teleconsultpatientdev.activities.HomeActivity;
import com.zalratra.teleconsultpatientdev.activities.appointment.AppointmentActivity;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.CallForDoctorActivity;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.ConnectingScreenActivityV2;
import com.zalratra.teleconsultpatientdev.activities.virtualqueue.WaitingRoomActivity;
import com.zalratra.teleconsultpatientdev.fragments.teleconsult.biz.InsertDependentFragment;
import com.ncorti.slidetoact.SlideToActView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.shadows.ShadowDialog;

import stubserver.AccountOps;
import stubserver.CallOps;
import stubserver.FamilyOps;

/** The family tree, dependants, invitations and upgrades, against the stand-in server. */
public class FamilyJobsTest extends StandInServerTest {
    /** The seeded Income main holder with three dependants (stubs/resources/stubserver/family.json). */
    static final String FAMILY = "limfamily@patient.test";

    /**
     * Checks that each seeded dependant lands in exactly the tier view of its relationship, and
     * that the pending child's card carries a Validate action. It then refreshes while offline and
     * ends the screen, so the failed reply is handled after the activity is gone. Outstanding
     * requests are drained with requestsAnswered.
     */
    @Test
    public void familyTreeShowsEachDependantInTheTierOfItsRelationship() throws Exception {
        IncomeDependantActivity tree = treeFromStart();
        assertTrue(shows(tree.findViewById(R.id.hdvTier2), "Grace Lim"));
        assertTrue(shows(tree.findViewById(R.id.hdvTier3), "Ivy Lim"));
        assertTrue(shows(tree.findViewById(R.id.hdvTier4), "Ethan Lim"));
        // shows searches only under the given view, so this guards against the same card being
        // drawn in a second tier as well as its own.
        assertFalse(shows(tree.findViewById(R.id.hdvTier2), "Ethan Lim"));
        // the pending child's card offers its validation as a button
        assertTrue(shows(item(tree, "Ethan Lim").findViewById(R.id.tvAction), "Validate"));
        // the phone offline, the tree pulled again and the screen left before the failure comes back
        offline();
        refresh(tree, R.id.fragmentTreeDependent); // the tree's swipe layout, which takes its fragment's id
        // Ending the screen before requestsAnswered means the failure callback runs against a
        // finished activity, which is the path this part of the test exercises.
        endedBySystem(tree);
        requestsAnswered();
    }

    /**
     * The Grant access action opens a list of the other family members who could receive access to
     * this dependant. The test expects exactly one candidate, then a write to account 112's
     * _access list.
     */
    @Test
    public void grantingAccessLetsAnotherFamilyMemberSeeTheDependant() {
        IncomeDependantActivity tree = treeFromStart();
        assertTrue(shows(item(tree, "Grace Lim").findViewById(R.id.tvAction), "Grant access"));
        click(item(tree, "Grace Lim").findViewById(R.id.flAction));
        RecyclerView rows = tree.findViewById(R.id.rvContainer);
        // The list fills from a server reply, so the row count is polled. getItemCount counts
        // adapter items even before any row views exist.
        until(() -> rows.getAdapter().getItemCount() == 1);
        // a layout pass as the host gives the list its rows
        rows.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // Without a measure and layout pass the RecyclerView creates no child views, so
        // getChildAt(0) below would return null. The 320 by 800 exact size only has to be large
        // enough for one row.
        rows.layout(0, 0, 320, 800);
        assertTrue(shows(rows, "Ivy Lim"));
        View save = tree.findViewById(R.id.btnGiveAccess);
        // Save stays disabled until a member is picked. Clicking the row's button is what enables
        // it, and that is checked on the next lines.
        assertFalse(save.isEnabled());
        click(rows.getChildAt(0).findViewById(R.id.btnAction));
        assertTrue(save.isEnabled());
        click(save);
        // The grant reaches the backend after the click returns, so the record is polled until
        // account 112's _access array holds one entry. The next line checks that this entry is
        // account 114.
        waitFor(() -> FamilyOps.account(server.backend(), 112).getAsJsonArray("_access").size() == 1);
        assertEquals(114, FamilyOps.account(server.backend(), 112).getAsJsonArray("_access").get(0).getAsInt());
        // the grant screen closed, the tree is shown again
        until(() -> shows(tree.findViewById(R.id.hdvTier2), "Grace Lim"));
    }

    @Test
    public void removingADependantTakesItOffTheTreeAndTheStore() {
        IncomeDependantActivity tree = treeFromStart();
        // The remove action asks for confirmation first; btnYes in the newest dialog confirms it.
        click(item(tree, "Ethan Lim").findViewById(R.id.flRemoveAction));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));
        // The backend returns null once account 113 is deleted. The tree must then drop the card
        // from tier 4 while tier 2 still shows its dependant, so the refresh reloads the tree and
        // does not clear it.
        waitFor(() -> FamilyOps.account(server.backend(), 113) == null);
        waitFor(() -> !shows(tree.findViewById(R.id.hdvTier4), "Ethan Lim"));
        assertTrue(shows(tree.findViewById(R.id.hdvTier2), "Grace Lim"));
    }

    /**
     * The confirm e-mail differs from the e-mail only in letter case, yet the form is accepted, so
     * the match ignores case. The backend keeps the lower-case address, main_account "111" and
     * FATHER from the Father card chosen in addScreen. The last mail in the outbox goes to that
     * address.
     */
    @Test
    public void addingAnIndependentDependantInvitesThemAndShowsTheCompletedPage() {
        IncomeAddDependantActivity add = addScreen(R.id.clContainerIndependent);
        fillForm(add, 1948, "peter.lim@patient.test", "Peter.Lim@patient.test");
        click(add.findViewById(R.id.btnNext));
        // The add screen swaps CompletedFragment into frContainer when it succeeds; the check
        // polls the fragment manager for it.
        until(() -> add.getSupportFragmentManager().findFragmentById(R.id.frContainer) instanceof CompletedFragment);
        assertTrue(shows(add.findViewById(R.id.tvFullName), "Peter Lim"));
        JsonObject d = FamilyOps.account(server.backend(), "email", "peter.lim@patient.test");
        assertEquals("111", d.get("main_account").getAsString());
        assertEquals("FATHER", d.get("_relationship").getAsString());
        assertEquals("peter.lim@patient.test", server.backend().outbox.get(server.backend().outbox.size() - 1).get("to").getAsString());
    }

    /**
     * Two rejected submissions on the same form, checked through the text of the newest dialog. A
     * birth date of 1 March 2015 fails the 18-year minimum. The 1948 date passes, but the confirm
     * e-mail on another domain then fails the match. The backend has no record for the address at
     * the end.
     */
    @Test
    public void anIndependentDependantMustBeAnAdultAndConfirmTheSameEmail() {
        IncomeAddDependantActivity add = addScreen(R.id.clContainerIndependent);
        fillForm(add, 2015, "peter.lim@patient.test", "peter.lim@patient.test");
        click(add.findViewById(R.id.btnNext));
        assertTrue(dialogSays("at least 18 years old"));
        fillForm(add, 1948, "peter.lim@patient.test", "peter.lim@other.test");
        click(add.findViewById(R.id.btnNext));
        assertTrue(dialogSays("Confirm email address does not match"));
        assertNull(FamilyOps.account(server.backend(), "email", "peter.lim@patient.test"));
    }

    @Test
    public void addingATaggedDependantByNricConfirmsThePersonTheInsurerKnows() {
        // The tagged add path starts from the card labelled "Sibling 1", and its first page asks
        // only for the NRIC.
        IncomeAddDependantActivity add = addScreen("Sibling 1", R.id.clContainerTagged);
        ((EditText) add.findViewById(R.id.edtNRIC)).setText("S8512345H");
        click(add.findViewById(R.id.btnAction));
        // The backend recognises this NRIC and sends back a person whose name the confirm dialog
        // shows. Agreeing finishes the add screen, and the record is stored as a pending SIBLING
        // under main_account "111".
        until(() -> dialogSays("Mei Tan"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));
        until(add::isFinishing);
        JsonObject d = FamilyOps.account(server.backend(), "nric", "S8512345H");
        assertEquals("111", d.get("main_account").getAsString());
        assertEquals("SIBLING", d.get("_relationship").getAsString());
        assertEquals("pending", d.get("_status").getAsString());
    }

    @Test
    public void addingATaggedDependantTheInsurerDoesNotKnowTakesTheMainHoldersContacts() {
        // This NRIC is unknown to the backend, so the screen falls through to a manual form, whose
        // first-name field appears only after the reply.
        IncomeAddDependantActivity add = addScreen("Sibling 1", R.id.clContainerTagged);
        ((EditText) add.findViewById(R.id.edtNRIC)).setText("S8711111C");
        click(add.findViewById(R.id.btnAction));
        until(() -> add.findViewById(R.id.edtFirstName) != null);
        // the form fills in and locks the main holder's mobile and e-mail
        ((EditText) add.findViewById(R.id.edtFirstName)).setText("Peter");
        ((EditText) add.findViewById(R.id.edtLastName)).setText("Lim");
        click(add.findViewById(R.id.btnDate));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 2 means March: the date set here is 1 March 1980.
        date.updateDate(1980, 2, 1);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        click(add.findViewById(R.id.btnNext));
        // The stored e-mail equals FAMILY, the main holder's address, which shows that the form
        // copied the holder's contact details instead of asking for new ones.
        until(() -> FamilyOps.account(server.backend(), "nric", "S8711111C") != null);
        JsonObject d = FamilyOps.account(server.backend(), "nric", "S8711111C");
        assertEquals(FAMILY, d.get("email").getAsString());
        assertEquals("111", d.get("main_account").getAsString());
    }

    /**
     * Opens the edit screen of account 115 and then changes, one after another, its emergency
     * contact, its medical history, its owners list and its ID card. Each sub-screen is checked
     * against the backend. The ID card is sent once offline, with the screen left before the
     * failure returns, then sent again online.
     */
    @Test
    public void editingADependantsContactsMedicalHistoryAndIdCardSavesThemAndShowsItsOwners() throws Exception {
        IncomeDependantActivity tree = treeFromStart();
        // Clicking a card's body, rather than its action button, opens that dependant's edit
        // screen.
        click(item(tree, "Lucas Lim").findViewById(R.id.clContainer));
        EditDependentActivity edit = follow(tree, EditDependentActivity.class);
        click(edit.findViewById(R.id.txtViewContactInformation));
        EmergencyContactDependentActivity contacts = follow(edit, EmergencyContactDependentActivity.class);
        until(() -> contacts.findViewById(R.id.edtName) != null);
        ((EditText) contacts.findViewById(R.id.edtName)).setText("Hui Lim");
        ((EditText) contacts.findViewById(R.id.edtRelation)).setText("Son");
        ((EditText) contacts.findViewById(R.id.edtMobileNumber)).setText("93456789");
        ((EditText) contacts.findViewById(R.id.edtAddress)).setText("8 Family Road");
        ((EditText) contacts.findViewById(R.id.edtPostalCode)).setText("456789");
        // Finish is enabled once all five contact fields hold text.
        assertTrue(contacts.findViewById(R.id.btnFinish).isEnabled());
        click(contacts.findViewById(R.id.btnFinish));
        until(contacts::isFinishing);
        JsonObject lucas = FamilyOps.account(server.backend(), 115);
        // The first entry of the _contacts array holds the contact's name, while the postal code
        // is stored at the top level of the account record.
        assertEquals("Hui Lim", lucas.getAsJsonArray("_contacts").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("456789", lucas.get("postal_code").getAsString());
        click(edit.findViewById(R.id.txtViewMedicalHistory));
        MedicalHistoryDependentActivity medical = follow(edit, MedicalHistoryDependentActivity.class);
        // Next is ignored while the screen's symptom list is still loading
        until(() -> !loading());
        // a height that is no number: Next says so and leaves no loading up
        ((EditText) medical.findViewById(R.id.edtHeight)).setText("140 cm");
        ((EditText) medical.findViewById(R.id.edtWeight)).setText("35");
        click(medical.findViewById(R.id.btnNext));
        // The non-numeric height must not leave a loading indicator up. The notice must equal the
        // app's error_common string, so no specific field message is shown.
        assertFalse(loading());
        assertEquals(medical.getString(R.string.error_common), notice());
        ((EditText) medical.findViewById(R.id.edtHeight)).setText("140");
        click(medical.findViewById(R.id.btnNext));
        until(medical::isFinishing);
        // ProfileOps reads the medical history stored for account 115, and the height comes back
        // as the integer 140 even though it was typed as text.
        assertEquals(140, stubserver.ProfileOps.medicalHistoryOf(server, 115).get("height").getAsInt());
        click(edit.findViewById(R.id.txtViewDependantOwners));
        DependentOwnerActivity owners = follow(edit, DependentOwnerActivity.class);
        // The owners list is checked for the name just saved as the emergency contact.
        until(() -> shows(owners.findViewById(R.id.rcvDependentOwner), "Hui Lim"));
        click(edit.findViewById(R.id.txtViewIdentification));
        // the phone offline as the card is sent, and the screen left before the failure comes back
        NRICDependentActivity offline = follow(edit, NRICDependentActivity.class);
        // Requests from the earlier sub-screens are drained first, so only the card upload is in
        // flight when the connection drops.
        requestsAnswered();
        // offline returns the previous api_url value. It is written back into the shared
        // preference below to bring the app back online.
        Object online = offline();
        scanIdCard(offline, "T1488888A");
        endedBySystem(offline);
        requestsAnswered();
        Utils.shared().setSharedPreference("api_url", online);
        click(edit.findViewById(R.id.txtViewIdentification));
        // A fresh ID-card screen sends the same number again. The backend's nric field for account
        // 115 is polled until it matches.
        scanIdCard(follow(edit, NRICDependentActivity.class), "T1488888A");
        waitFor(() -> "T1488888A".equals(FamilyOps.account(server.backend(), 115).get("nric").getAsString()));
    }

    /**
     * An unknown agent code is refused with a dialog, and account 112 keeps main_account "111". A
     * known code turns the account into a main holder: main_account becomes the empty string,
     * agent_code is stored and the upgraded dialog shows.
     */
    @Test
    public void anIndependentDependantUpgradesToAMainHolderWithAKnownAgentCode() {
        UpgradeAccountActivity upgrade = upgradeScreen("grace.lim@patient.test");
        ((EditText) upgrade.findViewById(R.id.edtAgentCode)).setText("AG9999");
        click(upgrade.findViewById(R.id.btnSubmit));
        until(() -> dialogSays("agent code is not valid"));
        assertEquals("111", FamilyOps.account(server.backend(), 112).get("main_account").getAsString());
        ((EditText) upgrade.findViewById(R.id.edtAgentCode)).setText("AG2002");
        click(upgrade.findViewById(R.id.btnSubmit));
        until(() -> ShadowDialog.getLatestDialog() instanceof IncomeUpgradedIndependentAccountDialog);
        JsonObject grace = FamilyOps.account(server.backend(), 112);
        assertEquals("", grace.get("main_account").getAsString());
        assertEquals("AG2002", grace.get("agent_code").getAsString());
    }

    @Test
    public void aTaggedDependantUpgradesToAMainHolderByTheInvitationSentToItsOwnEmail() {
        Activity home = logInFromStart(FAMILY, PASSWORD);
        SwitchAccountView accounts = home.findViewById(R.id.swView);
        // Each poll clicks the switch again. The loop stops only on a poll where the account view
        // ends up visible and lists the wanted account by name.
        until(() -> {
            click(home.findViewById(R.id.tvSwitch));
            return accounts.getVisibility() == View.VISIBLE && says(accounts, "Kai Lim");
        });
        // Every child row showing the name is clicked. The account cache reports id 116 once the
        // switch has taken effect.
        for (int i = 0; i < accounts.getChildCount(); i++) if (shows(accounts.getChildAt(i), "Kai Lim")) click(accounts.getChildAt(i));
        until(() -> Account.getCache().getId() == 116);
        // The overload that takes an activity reuses the home screen of the switched account
        // instead of logging in again.
        UpgradeAccountActivity upgrade = upgradeScreen(home);
        until(() -> upgrade.findViewById(R.id.btnProceed) != null);
        click(upgrade.findViewById(R.id.btnProceed));
        agreeToTerms(upgrade);
        until(() -> upgrade.findViewById(R.id.edtEmail) != null);
        // fillForm always writes its own fixed first name, so the next line overwrites it with the
        // right one.
        fillForm(upgrade, 2000, "kai.lim@patient.test", "kai.lim@patient.test");
        ((EditText) upgrade.findViewById(R.id.edtFirstName)).setText("Kai");
        click(upgrade.findViewById(R.id.btnNext));
        // The backend marks account 116 with _become_main once the request is handled. The checks
        // then expect the new e-mail on the account and the last outbox mail addressed to it.
        waitFor(() -> FamilyOps.account(server.backend(), 116).has("_become_main"));
        JsonObject kai = FamilyOps.account(server.backend(), 116);
        assertEquals("kai.lim@patient.test", kai.get("email").getAsString());
        assertEquals("kai.lim@patient.test", server.backend().outbox.get(server.backend().outbox.size() - 1).get("to").getAsString());
    }

    /** Reads and agrees to each of the three pages of the terms (IncomeTcAndPrivacyFragment). */
    static void agreeToTerms(Activity a) {
        // The loop runs three times, one per terms page, and each page needs its own reading and
        // Agree click.
        for (int page = 0; page < 3; page++) {
            // each document finishes loading and fits the screen, so it counts as read
            until(() -> {
                // Robolectric WebViews never load content, so the test reports 100 percent
                // progress through each WebView's chrome client. The WebViews are collected again
                // on every poll, so one added for the next page is also reported.
                for (WebView web : webViews(a.getWindow().getDecorView()))
                    if (shadowOf(web).getWebChromeClient() != null) shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
                // The relayout lets the page be measured again, so that it fits the screen and
                // counts as read. The poll ends once btnAgree exists and is enabled.
                a.getWindow().getDecorView().requestLayout();
                return a.findViewById(R.id.btnAgree) != null && a.findViewById(R.id.btnAgree).isEnabled();
            });
            click(a.findViewById(R.id.btnAgree));
        }
    }

    /** An invited person registers through the link, with the code mailed to the invited e-mail. */
    @Test
    public void anInvitedPersonRegistersThroughTheInvitationLink() {
        // The NRIC is accepted, then the OTP field appears. The code is read from the newest
        // outbox mail, whose to field must be the invited address.
        VerifyDependentActivity verify = invitationFromStart("invite-8d3b6e2f4a10");
        ((EditText) verify.findViewById(R.id.edtNRIC)).setText("S7512345D");
        click(verify.findViewById(R.id.btnAction));
        until(() -> verify.findViewById(R.id.edtOtp) != null);
        JsonObject mail = server.backend().outbox.get(server.backend().outbox.size() - 1);
        assertEquals("rose.chua@patient.test", mail.get("to").getAsString());
        ((EditText) verify.findViewById(R.id.edtOtp)).setText(mail.get("code").getAsString());
        // btnReset is the button that submits the OTP on this screen. The personal form then
        // follows, then the password, then the terms.
        click(verify.findViewById(R.id.btnReset));
        until(() -> verify.findViewById(R.id.edtEmail) != null);
        fillForm(verify, 1975, "rose.chua@patient.test", "rose.chua@patient.test");
        ((EditText) verify.findViewById(R.id.edtFirstName)).setText("Rose");
        ((EditText) verify.findViewById(R.id.edtLastName)).setText("Chua");
        click(verify.findViewById(R.id.btnNext));
        until(() -> verify.findViewById(R.id.edtNewPassword) != null);
        ((EditText) verify.findViewById(R.id.edtNewPassword)).setText("R0se-Chua!");
        ((EditText) verify.findViewById(R.id.edtConfirmNewPassword)).setText("R0se-Chua!");
        click(verify.findViewById(R.id.btnConfirm));
        agreeToTerms(verify);
        WelcomeActivity welcome = follow(verify, WelcomeActivity.class);
        until(() -> shows(welcome.findViewById(R.id.tvWelcome), "Welcome Rose Chua,"));
        // The new account is numbered 119. It is flagged as registered, with the NRIC typed on the
        // first page, and the invitation is marked accepted.
        assertTrue(AccountOps.hasPassword(server.backend(), "rose.chua@patient.test", "R0se-Chua!"));
        JsonObject rose = FamilyOps.account(server.backend(), 119);
        assertTrue(rose.get("registration").getAsBoolean());
        assertEquals("S7512345D", rose.get("nric").getAsString());
        assertEquals("accepted", FamilyOps.invitationOf(server.backend(), "invite-8d3b6e2f4a10").get("status").getAsString());
    }

    /** An invited person who already has an account joins the family with it. */
    @Test
    public void anInvitedPersonWithAnAccountJoinsTheFamilyWithIt() {
        VerifyDependentActivity verify = invitationFromStart("invite-8d3b6e2f4a10");
        ((EditText) verify.findViewById(R.id.edtNRIC)).setText("S8112345E");
        click(verify.findViewById(R.id.btnAction));
        // This NRIC belongs to an existing account, so a confirmation dialog appears instead of
        // the OTP step. Agreeing opens the family tree.
        until(() -> ShadowDialog.getLatestDialog() instanceof IncomeConfirmationIndependentDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));
        follow(verify, IncomeDependantActivity.class);
        JsonObject wei = FamilyOps.account(server.backend(), 117);
        // Account 117 now hangs under main_account "107" as SISTER. No account 119, the id the
        // registering path would create, exists, so no second account was made.
        assertEquals("107", wei.get("main_account").getAsString());
        assertEquals("SISTER", wei.get("_relationship").getAsString());
        assertNull(FamilyOps.account(server.backend(), 119));
        assertEquals("accepted", FamilyOps.invitationOf(server.backend(), "invite-8d3b6e2f4a10").get("status").getAsString());
    }

    /** An invited person declines the invitation and is taken back to the start. */
    @Test
    public void anInvitedPersonDeclinesTheInvitation() {
        // The reject dialog names the inviter. Agreeing leads to an info dialog, whose Back button
        // opens the onboarding screen. The backend stores the invitation as rejected.
        VerifyDependentActivity verify = invitationFromStart("invite-5f2a9c01d7e3");
        click(verify.findViewById(R.id.btnReject));
        until(() -> ShadowDialog.getLatestDialog() instanceof IncomeConfirmationRejectInvitationDialog);
        assertTrue(dialogSays("Faye Chua"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));
        until(() -> ShadowDialog.getLatestDialog() instanceof InfoWithBackDialog);
        assertTrue(dialogSays("You have declined the invitation from Faye Chua."));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnBack));
        follow(verify, OnboardActivity.class);
        assertEquals("rejected", FamilyOps.invitationOf(server.backend(), "invite-5f2a9c01d7e3").get("status").getAsString());
    }

    /** An invitation's start: on the log-in screen the phone opens a stale invitation link, which is refused, then the invitation link (AppsFlyer hands each to the application). */
    static VerifyDependentActivity invitationFromStart(String link) {
        // The map is reused for both calls, and put replaces the invitation value. The first call
        // passes the all-zero link, and a refusal dialog is expected; the second call passes the
        // link under test.
        OnboardActivity onboard = loginScreenFromStart();
        Map<String, String> data = new HashMap<>();
        data.put("invitation", "invite-000000000000");
        ((MainApplication) RuntimeEnvironment.getApplication()).onAppOpenAttribution(data);
        // getLatestDialog is checked for null first, because dialogSays reads the newest dialog
        // without checking it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogSays("This invitation link is no longer valid"));
        data.put("invitation", link);
        ((MainApplication) RuntimeEnvironment.getApplication()).onAppOpenAttribution(data);
        // The verify screen must be started from the onboarding screen, and it returns only once
        // its NRIC field is there.
        VerifyDependentActivity verify = follow(onboard, VerifyDependentActivity.class);
        until(() -> verify.findViewById(R.id.edtNRIC) != null);
        return verify;
    }

    /**
     * Walks the view tree depth first and collects every WebView under v, v itself included.
     * WebView is a ViewGroup, so its own children are searched too.
     */
    static java.util.List<WebView> webViews(View v) {
        java.util.List<WebView> out = new java.util.ArrayList<>();
        if (v instanceof WebView) out.add((WebView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(webViews(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    @Test
    public void aDeclinedInvitationPushShowsTheNoticeAndLeadsToMyFamily() {
        // A push of type income_reject_invitation opens the deep-link notice. The notice's close
        // button is labelled "Go to My Family" and opens the tree.
        Activity home = familyPushed(Map.of("type", "income_reject_invitation", "description", "Peter Lim has declined your invitation."),
                "Invitation declined", "Peter Lim has declined your invitation.");
        AnonymousInteractDeepLinkActivity notice = follow(home, AnonymousInteractDeepLinkActivity.class);
        until(() -> shows(notice.findViewById(R.id.tvInfo), "Peter Lim has declined your invitation."));
        assertTrue(shows(notice.findViewById(R.id.btnClose), "Go to My Family"));
        click(notice.findViewById(R.id.btnClose));
        IncomeDependantActivity tree = follow(notice, IncomeDependantActivity.class);
        until(() -> shows(tree.findViewById(R.id.hdvTier2), "Grace Lim"));
    }

    /** A push that the user was added to a family shows its notice, also after the device is turned. */
    @Test
    public void anAddedToAFamilyPushShowsItsNoticeAlsoWhenTheDeviceIsTurned() {
        Activity home = familyPushed(Map.of("type", "add_exist_dependent", "description", "Ivy Lim has added you to her family."),
                "Added to a family", "Ivy Lim has added you to her family.");
        // recreated rebuilds the notice activity as a rotation would, and the message text must
        // still be shown afterwards.
        AnonymousInteractDeepLinkActivity notice = recreated(follow(home, AnonymousInteractDeepLinkActivity.class));
        until(() -> shows(notice.findViewById(R.id.tvInfo), "Ivy Lim has added you to her family."));
    }

    /** The family's main member logged in from the launcher, then a push, as the push service delivers it. */
    private static Activity familyPushed(Map<String, String> data, String title, String body) {
        Activity home = logInFromStart(FAMILY, PASSWORD);
        // getNextStartedActivity removes an intent from the queue each time it is called. Polling
        // until it returns null therefore drains every activity the log-in started, so later
        // follow calls see only what the push starts.
        until(() -> shadowOf(home).getNextStartedActivity() == null);
        // The messaging service is built and created the way the system would, then handed a
        // RemoteMessage made from the data map, title and body.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data, title, body));
        return home;
    }

    /** The validation call of a pending child, the device turned on its screen: the slide still calls for that child. */
    @Test
    public void theValidationCallScreenKeepsItsDependantWhenTheDeviceIsTurned() {
        // Camera, microphone and overlay permissions are granted up front so the call flow's
        // permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
        MainApplication.submittedPromoCode = "SAVE10"; // a code entered earlier: the screen checks it each time it shows
        IncomeDependantActivity first = treeFromStart();
        IncomeDependantActivity tree;
        // Holding the backend's monitor makes any backend work that synchronizes on the same
        // object wait until the block ends. The rotation therefore happens before the server can
        // answer the code check.
        synchronized (server.backend()) { // the device turned while the code is still being checked
            click(item(first, "Ethan Lim").findViewById(R.id.flAction));
            until(() -> first.findViewById(R.id.swipeCall) != null);
            tree = recreated(first);
        }
        until(() -> tree.findViewById(R.id.swipeCall) != null);
        SlideToActView slider = tree.findViewById(R.id.swipeCall);
        // The slide-complete listener is called directly instead of simulating a drag. The proceed
        // button in the dialog that follows is then clicked.
        slider.getOnSlideCompleteListener().onSlideComplete(slider);
        clickInDialog(R.id.btnProceed);
        // Idling the main looper for four seconds runs the delayed posts that start the connecting
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The connecting screen must receive the pending child's id, 113, as id_dependent. The
        // extra falls back to 0 if it is missing.
        assertEquals(113, follow(tree, ConnectingScreenActivityV2.class).getIntent().getIntExtra("id_dependent", 0));
    }

    /** The dependants offered for a business account's call follow the server when the list is pulled to refresh. */
    @Test
    public void theDependantsOfferedForACallFollowTheServerOnRefresh() throws Exception {
        // The patient is made a business account with teleconsult, an ID picture and a payment
        // card before logging in, so the call flow offers calling for a dependant.
        JsonObject patient = CallOps.account(server.backend(), PATIENT);
        patient.addProperty("is_business", true);
        patient.addProperty("business_teleconsult", true);
        patient.addProperty("nric_pic", "nric/101.jpg");
        CallOps.addCard(server.backend(), PATIENT);
        HomeActivity home = (HomeActivity) logInFromStart(PATIENT, PASSWORD);
        ProfileJobsTest.detailsGivenBeforeATeleconsult(home);
        click(home.findViewById(R.id.cslCall));
        AppointmentActivity services = follow(home, AppointmentActivity.class);
        clickItem(services, R.id.rcv_main_specialties, 0);
        WaitingRoomActivity rooms = follow(services, WaitingRoomActivity.class);
        click(rooms.findViewById(R.id.fab_video_call));
        CallForDoctorActivity forWhom = follow(rooms, CallForDoctorActivity.class);
        click(forWhom.findViewById(R.id.txtCallMyDependant));
        // shown returns the InsertDependentFragment held in frContainer, and the dependant list
        // lives in that fragment's view.
        RecyclerView rows = shown(forWhom, R.id.frContainer, InsertDependentFragment.class).getView().findViewById(R.id.rcvDependant);
        until(() -> rows.getAdapter().getItemCount() == 1 && !loading());
        // Mia's place in the family was declined meanwhile: the refresh shows no dependant, then her again once restored
        CallOps.account(server.backend(), "mia.tan@patient.test").addProperty("_status", "reject");
        refresh(forWhom, R.id.dependent_refresh);
        // With the only dependant's status set to reject, a refresh must show the empty view and
        // leave the adapter with zero rows. Setting the status back to dependant restores one row
        // and hides the empty view.
        until(() -> !loading() && forWhom.findViewById(R.id.lnlEmpty).getVisibility() == View.VISIBLE);
        assertEquals(0, rows.getAdapter().getItemCount());
        CallOps.account(server.backend(), "mia.tan@patient.test").addProperty("_status", "dependent");
        refresh(forWhom, R.id.dependent_refresh);
        until(() -> !loading() && rows.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, forWhom.findViewById(R.id.lnlEmpty).getVisibility());
        // the phone offline, the list pulled again and the screen left before the failure comes back
        offline();
        refresh(forWhom, R.id.dependent_refresh);
        endedBySystem(forWhom);
        requestsAnswered();
    }

    /** An independent dependant taps the notice that they can become a main account; its warning leads to the family tree. */
    @Test
    public void aBecomeMainNoticeShowsItsWarningAndLeadsToTheFamilyTree() {
        // This account is an independent dependant with exactly one notification. Opening it shows
        // the become-main text in frContainer2, and its button opens the family tree.
        Activity home = logInFromStart("grace.lim@patient.test", PASSWORD);
        until(() -> shadowOf(home).getNextStartedActivity() == null);
        click(home.findViewById(R.id.btnNotifications));
        RecyclerView rows = home.findViewById(R.id.rcvNotifications);
        until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // The same layout pass as in the grant test creates the row view that is clicked next.
        rows.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 320, 800);
        click(rows.getChildAt(0));
        until(() -> shows(home.findViewById(R.id.frContainer2), "You can now become the main account of your own family."));
        click(home.findViewById(R.id.btnViewFamilyTree));
        follow(home, IncomeDependantActivity.class);
    }

    /**
     * The other family's only dependant, account 118, is rejected. Its row sits in the reject
     * tab's list, and resubmitting it sets the backend status back to pending.
     */
    @Test
    public void aRejectedDependantOfAnOtherAccountIsSubmittedAgainFromItsTab() {
        DependantActivity dependants = dependantsFromStart();
        click(dependants.findViewById(R.id.lnlReject));
        // The tab's list fragment is created by the pager later, so rejectList is polled until one
        // holds rows.
        until(() -> rejectList(dependants) != null);
        RecyclerView rows = rejectList(dependants);
        rows.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 320, 800);
        assertTrue(shows(rows, "Noah Tan"));
        click(rows.getChildAt(0).findViewById(R.id.btnSelect));
        until(() -> "pending".equals(FamilyOps.account(server.backend(), 118).get("_status").getAsString()));
    }

    /** An other account adds a dependant: the form, the ID card (its barcode scanned), the medical history, the contacts. */
    @Test
    public void anOtherAccountAddsADependantWithItsIdCardMedicalHistoryAndContacts() throws Exception {
        DependantActivity dependants = dependantsFromStart();
        click(dependants.findViewById(R.id.btnAddDependants));
        AddDependantActivity add = follow(dependants, AddDependantActivity.class);
        until(() -> add.findViewById(R.id.edtRelation) != null);
        ((EditText) add.findViewById(R.id.edtFirstName)).setText("Mia");
        ((EditText) add.findViewById(R.id.edtLastName)).setText("Tan");
        ((EditText) add.findViewById(R.id.edtRelation)).setText("Daughter");
        click(add.findViewById(R.id.btnDate));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Zero-based month again: 2 is March, giving 1 March 2016.
        date.updateDate(2016, 2, 1);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        click(add.findViewById(R.id.btnSelectFemale));
        click(add.findViewById(R.id.btnNext));
        NRICDependentActivity first = follow(add, NRICDependentActivity.class);
        until(() -> first.findViewById(R.id.btnSingaporean) != null);
        // Choosing the Singaporean ID type and submitting leads to the NRIC field, which is
        // awaited before the device is turned.
        click(first.findViewById(R.id.btnSingaporean));
        click(first.findViewById(R.id.btnSubmit));
        // the device turned on the ID card step: the screen comes back at the choice of ID type
        until(() -> first.findViewById(R.id.edtNRIC) != null);
        NRICDependentActivity card = recreated(first);
        until(() -> card.findViewById(R.id.btnSingaporean) != null);
        click(card.findViewById(R.id.btnSingaporean));
        click(card.findViewById(R.id.btnSubmit));
        // After the scan the screen moves on to the combined medical-history and contacts steps.
        // Height and weight come first, and the contact fields appear after Next.
        scanIdCard(card, "T1612345Z");
        EcMcDependentActivity steps = follow(card, EcMcDependentActivity.class);
        until(() -> steps.findViewById(R.id.edtHeight) != null);
        ((EditText) steps.findViewById(R.id.edtHeight)).setText("110");
        ((EditText) steps.findViewById(R.id.edtWeight)).setText("20");
        click(steps.findViewById(R.id.btnNext));
        until(() -> steps.findViewById(R.id.edtName) != null);
        ((EditText) steps.findViewById(R.id.edtName)).setText("Wei Tan");
        ((EditText) steps.findViewById(R.id.edtRelation)).setText("Father");
        ((EditText) steps.findViewById(R.id.edtMobileNumber)).setText("96543210");
        ((EditText) steps.findViewById(R.id.edtAddress)).setText("3 Tan Street");
        ((EditText) steps.findViewById(R.id.edtPostalCode)).setText("123456");
        click(steps.findViewById(R.id.btnFinish));
        waitFor(() -> FamilyOps.account(server.backend(), "nric", "T1612345Z") != null);
        JsonObject mia = FamilyOps.account(server.backend(), "nric", "T1612345Z");
        assertEquals("Mia", mia.get("firstName").getAsString());
        // The new record hangs under main_account "117", with relationship DAUGHTER taken from the
        // typed relation. Its medical history is looked up by the id the backend gave it.
        assertEquals("117", mia.get("main_account").getAsString());
        assertEquals("DAUGHTER", mia.get("_relationship").getAsString());
        assertEquals(110, stubserver.ProfileOps.medicalHistoryOf(server, mia.get("id").getAsInt()).get("height").getAsInt());
        // the steps close and the dependants' list opens again
        until(() -> {
            Intent next = shadowOf(steps).getNextStartedActivity();
            return next != null && DependantActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    /** The dependant's ID card read by its barcode (the number and the picture) and submitted. */
    static void scanIdCard(NRICDependentActivity card, String nric) throws Exception {
        until(() -> card.findViewById(R.id.btnScan) != null);
        click(card.findViewById(R.id.btnScan));
        Intent scan = shadowOf(card).getNextStartedActivity();
        // An empty file is created in the cache directory so that the image path in the result
        // points at a file that exists.
        File image = new File(card.getCacheDir(), "barcode_scan.jpg");
        image.createNewFile();
        shadowOf(card).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, nric)
                .putExtra(Intents.Scan.RESULT_FORMAT, "PDF_417").putExtra(Intents.Scan.RESULT_BARCODE_IMAGE_PATH, image.getPath()));
        // The number must appear in the NRIC field before the submit is clicked. That submit
        // button is looked up inside the fragment in fragment_container.
        until(() -> nric.equals(((EditText) card.findViewById(R.id.edtNRIC)).getText().toString()));
        click(card.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView().findViewById(R.id.btnSubmit));
    }

    /** The other account's log-in, the Account tab, the profile, its dependants. */
    static DependantActivity dependantsFromStart() {
        // Logs in as the other family's account, then goes through the Account tab and the profile
        // screen to the dependants screen. Each click waits for its target view to exist first.
        Activity home = logInFromStart("tanfamily@patient.test", PASSWORD);
        click(home.findViewById(R.id.btnAccount));
        until(() -> home.findViewById(R.id.lnlProfile) != null);
        click(home.findViewById(R.id.lnlProfile));
        UpdateAccount1Activity profile = follow(home, UpdateAccount1Activity.class);
        until(() -> profile.findViewById(R.id.btn_add_dep) != null);
        click(profile.findViewById(R.id.btn_add_dep));
        return follow(profile, DependantActivity.class);
    }

    /** The tab list holding a row (this family's only dependant is rejected), once the pager made it. */
    static RecyclerView rejectList(DependantActivity dependants) {
        // Goes through the attached fragments and returns the first list fragment that has a view
        // and an adapter holding at least one row. It returns null otherwise, which callers poll
        // on.
        for (Fragment f : dependants.getSupportFragmentManager().getFragments())
            if (f instanceof ListDependentFragment && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.rcvListDependent);
                if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) return list;
            }
        return null;
    }

    @Test
    public void aVerifyDependantPushLeadsThroughTheTermsAndStepsToTheFamilyTree() {
        // The backend record is marked validated before the push arrives, so the screens that
        // follow see the child as a dependant.
        FamilyOps.account(server.backend(), 113).addProperty("_status", "dependent"); // validated by the server, as the push says
        Activity home = familyPushed(Map.of("type", "verify_dependent", "dependent_id", "113"), "Validation done", "Ethan Lim has been validated.");
        TermAndConditionActivity terms = follow(home, TermAndConditionActivity.class);
        // The terms screen receives the dependant as a Serializable extra under DEPENDENT_EXTRA,
        // and its full name identifies the child.
        OutputDependent ethan = (OutputDependent) terms.getIntent().getSerializableExtra("DEPENDENT_EXTRA");
        assertEquals("Ethan Lim", ethan.getFullName());
        // the terms page finishes loading as the host's WebView reports it; it fits, so it counts as read
        until(() -> terms.findViewById(R.id.webView1) != null && shadowOf((WebView) terms.findViewById(R.id.webView1)).getWebChromeClient() != null);
        WebView page = terms.findViewById(R.id.webView1);
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        page.requestLayout();
        // Next is enabled once the page has loaded and been laid out. The medical history is then
        // filled, contacts skipped and the benefits screen closed.
        until(() -> terms.findViewById(R.id.btnNext).isEnabled());
        click(terms.findViewById(R.id.btnNext));
        MedicalHistoryValidateDependentActivity medical = follow(terms, MedicalHistoryValidateDependentActivity.class);
        ((EditText) medical.findViewById(R.id.edtHeight)).setText("150");
        ((EditText) medical.findViewById(R.id.edtWeight)).setText("40");
        click(medical.findViewById(R.id.btnNext));
        EmergencyContactValidateDependentActivity contacts = follow(medical, EmergencyContactValidateDependentActivity.class);
        click(contacts.findViewById(R.id.btnSkip));
        MyFamilyBenefitActivity benefits = follow(contacts, MyFamilyBenefitActivity.class);
        click(benefits.findViewById(R.id.btnClose));
        IncomeDependantActivity tree = follow(benefits, IncomeDependantActivity.class);
        until(() -> shows(tree.findViewById(R.id.hdvTier4), "Ethan Lim"));
        // Going through the terms sets isConfirmTerm on account 111. The medical history of 113
        // holds the height typed here.
        assertTrue(FamilyOps.account(server.backend(), 111).get("isConfirmTerm").getAsBoolean());
        assertEquals(150, stubserver.ProfileOps.medicalHistoryOf(server, 113).get("height").getAsInt());
    }

    /** A dependant logs in, opens the Account tab and taps Upgrade Account. */
    static UpgradeAccountActivity upgradeScreen(String email) {
        // Logs in with the given e-mail, opens the upgrade screen and waits until its submit
        // button exists.
        UpgradeAccountActivity upgrade = upgradeScreen(logInFromStart(email, PASSWORD));
        until(() -> upgrade.findViewById(R.id.btnSubmit) != null);
        return upgrade;
    }

    static UpgradeAccountActivity upgradeScreen(Activity home) {
        // Clicks whichever of itemProfileIncome and btnAccount the home layout has, trying
        // itemProfileIncome first.
        click(home.findViewById(R.id.itemProfileIncome) != null ? home.findViewById(R.id.itemProfileIncome) : home.findViewById(R.id.btnAccount));
        // The upgrade entry must be both present and visible before it is clicked.
        until(() -> home.findViewById(R.id.lnlUpgradeAccount) != null && home.findViewById(R.id.lnlUpgradeAccount).getVisibility() == View.VISIBLE);
        click(home.findViewById(R.id.lnlUpgradeAccount));
        return follow(home, UpgradeAccountActivity.class);
    }

    /** The tree, the empty Father card, the add type chosen and confirmed, the declaration agreed. */
    static IncomeAddDependantActivity addScreen(int type) {
        // The one-argument form always starts from the card labelled "Father".
        return addScreen("Father", type);
    }

    static IncomeAddDependantActivity addScreen(String card, int type) {
        IncomeDependantActivity tree = treeFromStart();
        // The card's body opens the choice of add type. Proceed and the dialog's Proceed confirm
        // it, and the declaration page follows on a new screen.
        click(item(tree, card).findViewById(R.id.clContainer));
        click(tree.findViewById(type));
        click(tree.findViewById(R.id.btnProceed));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnProceed));
        IncomeAddDependantActivity add = follow(tree, IncomeAddDependantActivity.class);
        // the declaration page finishes loading as the host's WebView reports it; it fits, so it counts as read
        until(() -> add.findViewById(R.id.webView1) != null && shadowOf((WebView) add.findViewById(R.id.webView1)).getWebChromeClient() != null);
        WebView page = add.findViewById(R.id.webView1);
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        page.requestLayout();
        until(() -> add.findViewById(R.id.btnAgree).isEnabled());
        click(add.findViewById(R.id.btnAgree));
        // The tagged path opens on the NRIC field and the independent path on a form with Next, so
        // the wait targets whichever one the chosen type shows.
        until(() -> add.findViewById(type == R.id.clContainerTagged ? R.id.edtNRIC : R.id.btnNext) != null);
        return add;
    }

    /** Fills the add-dependant form for Peter Lim, born on 1 March of year. */
    static void fillForm(Activity add, int year, String email, String confirmEmail) {
        ((EditText) add.findViewById(R.id.edtFirstName)).setText("Peter");
        ((EditText) add.findViewById(R.id.edtLastName)).setText("Lim");
        // The birth date is always 1 March of year, since month 2 is March in the zero-based
        // DatePicker. The country code is +65, and the phone number is fixed.
        click(add.findViewById(R.id.btnDate));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, 2, 1);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        ((EditText) add.findViewById(R.id.edtCountryCode)).setText("+65");
        ((EditText) add.findViewById(R.id.edtPhoneNumber)).setText("97770001");
        ((EditText) add.findViewById(R.id.edtEmail)).setText(email);
        ((EditText) add.findViewById(R.id.edtConfirmEmail)).setText(confirmEmail);
    }

    /** Whether the latest dialog shows a text containing part. */
    static boolean dialogSays(String part) {
        // Searches the whole window of the newest dialog, so text in any of its views counts.
        return says(ShadowDialog.getLatestDialog().getWindow().getDecorView(), part);
    }

    /**
     * Matches any TextView whose text contains part, visible or not. It differs from shows, which
     * needs the whole text and a visible path.
     */
    static boolean says(View v, String part) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (says(((ViewGroup) v).getChildAt(i), part)) return true;
        return false;
    }

    /** The tree card showing name. */
    static TreeDependentItemView item(View v, String name) {
        // Returns the first tree card, depth first, whose tvRole shows exactly name, whether a
        // person's name or an empty card's label such as "Father". It returns null when no card
        // matches.
        if (v instanceof TreeDependentItemView && shows(v.findViewById(R.id.tvRole), name)) return (TreeDependentItemView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TreeDependentItemView found = item(((ViewGroup) v).getChildAt(i), name);
            if (found != null) return found;
        }
        return null;
    }

    static TreeDependentItemView item(Activity a, String name) { return item(a.getWindow().getDecorView(), name); }

    /** Log in as the Income main holder, My Dependants on the home screen, the tree loaded. */
    static IncomeDependantActivity treeFromStart() {
        Activity home = logInFromStart(FAMILY, PASSWORD);
        // Clicks whichever home button the layout has, then opens My Dependants. The tree is
        // returned only after tier 2 shows its seeded dependant, so callers start from a loaded
        // tree.
        click(home.findViewById(R.id.itemHomeIncome) != null ? home.findViewById(R.id.itemHomeIncome) : home.findViewById(R.id.btnHome));
        until(() -> home.findViewById(R.id.btnMyDependants) != null);
        click(home.findViewById(R.id.btnMyDependants));
        IncomeDependantActivity tree = follow(home, IncomeDependantActivity.class);
        until(() -> shows(tree.findViewById(R.id.hdvTier2), "Grace Lim"));
        return tree;
    }

    /** Whether a shown TextView under v holds text. */
    static boolean shows(View v, String text) {
        // A null or non-visible view ends the search, so text inside a hidden parent never counts.
        // contentEquals needs the whole text to match, not a part of it.
        if (v == null || v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
