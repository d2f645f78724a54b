package com.zalratra.teleconsultpatientdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.HomeActivity;
import com.zalratra.teleconsultpatientdev.activities.claim.MyClaimsActivity;
import com.zalratra.teleconsultpatientdev.activities.UpdateAccount1Activity;
import com.zalratra.teleconsultpatientdev.activities.bank_plan.BankDetailActivity;
import com.zalratra.teleconsultpatientdev.activities.bank_plan.ShowPdfActivity;
import com.zalratra.teleconsultpatientdev.activities.claim.ClaimDraftActivity;
import com.zalratra.teleconsultpatientdev.activities.claim.ClaimDraftDetailActivity;
import com.zalratra.teleconsultpatientdev.activities.claim.DraftActivity;
import com.zalratra.teleconsultpatientdev.activities.claim.ElogActivity;
import com.zalratra.teleconsultpatientdev.activities.claim.ElogReviewActivity;
import com.zalratra.teleconsultpatientdev.activities.claim.MyClaimsElogActivity;
import com.zalratra.teleconsultpatientdev.activities.claim.ReviewEclaimActivity;
import com.zalratra.teleconsultpatientdev.dialogs.healthscreening.NoticeRemovePurchaseDialog;
import com.zalratra.teleconsultpatientdev.activities.mybenefit.MyBenefitActivity;
import com.zalratra.teleconsultpatientdev.fragments.signup.AddPhoneNumberActivity;
import com.zalratra.teleconsultpatientdev.dialogs.claim.RecyclerViewSearchDialog;
import com.zalratra.teleconsultpatientdev.activities.claim.SubmitEclaimActivity;
import com.zalratra.teleconsultpatientdev.dialogs.claim.ChooseAttachmentDialog;
import com.zalratra.teleconsultpatientdev.dialogs.claim.NotifyOneButtonDialog;
import com.zalratra.teleconsultpatientdev.dialogs.claim.RecyclerViewDialog;
import com.zalratra.teleconsultpatientdev.bases.DialogNotification;
import com.zalratra.teleconsultpatientdev.dialogs.checkotp.CheckOtpVisitDialog;
import com.zalratra.teleconsultpatientdev.fragments.claim.DatePickerDialogFragment;
import com.zalratra.teleconsultpatientdev.utils.Utils;
import com.squareup.timessquare.CalendarCellView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ClaimOps;
import stubserver.HealthOps;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Claims, eLOG, bank account, plan and benefits, from the launcher. */
public class ClaimJobsTest extends StandInServerTest {
    /** The seeded claims member (stubs/resources/stubserver/claim.json): company-paid, OTP-gated claims and eLOG. */
    static final String MEMBER = "claims@patient.test";
    /** A company-paid member with no payout account yet. */
    static final String PAYOUT = "payout@patient.test";
    /** A booking member, whose account tab shows the benefit balances; one GP claim this year. */
    static final String BOOKING = "benefits@patient.test";
    /** A claims member with no verified mobile number. */
    static final String NO_MOBILE = "nomobile@patient.test";

    /** Clicks a view and lets the main looper run a moment (ButterKnife's clicks are debounced until then, steps animate in). */
    protected static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Home, then My Claims & eLOG. */
    MyClaimsElogActivity claimsEntry() {
        HomeActivity home = home(MEMBER);
        waitFor(() -> home.findViewById(R.id.btnClaim) != null && home.findViewById(R.id.btnClaim).isShown());
        click(home.findViewById(R.id.btnClaim));
        return follow(home, MyClaimsElogActivity.class);
    }

    /** The code the server last sent. */
    String lastCode() {
        List<JsonObject> out = server.backend().outbox;
        return out.get(out.size() - 1).get("code").getAsString();
    }

    /** The OTP dialog that a click on the entry opens once the server has sent the code. */
    Dialog otpDialog(Activity entry, int button) {
        int sent = server.backend().outbox.size();
        drain(entry);
        click(entry.findViewById(button));
        waitFor(() -> server.backend().outbox.size() > sent && shown(CheckOtpVisitDialog.class) != null);
        return shown(CheckOtpVisitDialog.class);
    }

    /** Forgets the screens started so far (e.g. the permission requests of home). */
    static void drain(Activity a) {
        while (shadowOf(a).getNextStartedActivity() != null) { }
    }

    /** Through the gate with the code the server sent, to My Claims. */
    MyClaimsActivity myClaims(MyClaimsElogActivity entry) {
        Dialog otp = otpDialog(entry, R.id.iv_my_claim);
        ((EditText) otp.findViewById(R.id.edtOtp)).setText(lastCode());
        click(otp.findViewById(R.id.btnApply));
        return follow(entry, MyClaimsActivity.class);
    }

    /** The transaction numbers a claim list shows. */
    static List<String> shownClaims(View list) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = (RecyclerView) list;
        for (int i = 0; i < rv.getChildCount(); i++) out.add(((TextView) rv.getChildAt(i).findViewById(R.id.iv_id)).getText().toString());
        return out;
    }

    /** The gate asks for the code the server sent, then opens the claims; a second visit passes straight through. */
    @Test
    public void otpGateOpensMyClaims() {
        MyClaimsElogActivity entry = claimsEntry();
        myClaims(entry);

        int sent = server.backend().outbox.size();
        drain(entry);
        click(entry.findViewById(R.id.iv_my_claim));
        follow(entry, MyClaimsActivity.class);
        assertEquals(sent, server.backend().outbox.size());
    }

    /** The last six months by status, then an older range picked on the calendar. */
    @Test
    public void claimHistoryByStatusAndRange() {
        MyClaimsActivity claims = myClaims(claimsEntry());
        waitFor(() -> shownClaims(claims.findViewById(R.id.viewpager).findViewById(R.id.claim_list_container)).contains("IP-000602"));

        click(claims.findViewById(R.id.btn_start_time));
        waitFor(() -> picker(claims) != null && picker(claims).getDialog() != null && !cells(picker(claims).getDialog().getWindow().getDecorView()).isEmpty());
        DatePickerDialogFragment picker = picker(claims);
        List<CalendarCellView> days = cells(picker.getDialog().getWindow().getDecorView());
        click(days.get(0));
        click(days.get(1));
        click(picker.getDialog().findViewById(R.id.btn_apply));
        String from = ((TextView) claims.findViewById(R.id.btn_start_time)).getText().toString();
        waitFor(() -> !shownClaims(claims.findViewById(R.id.viewpager).findViewById(R.id.claim_list_container)).contains("IP-000602"));
        assertTrue(from.matches("\\d\\d [A-Z][a-z]{2} \\d{4}"));

        // opened again and the screen recreated (the device turned), the picker comes back with its title
        click(claims.findViewById(R.id.btn_start_time));
        waitFor(() -> picker(claims) != null && picker(claims).getDialog() != null && picker(claims).getDialog().isShowing());
        claims.recreate();
        waitFor(() -> shown(BottomSheetDialog.class) != null && shown(BottomSheetDialog.class).findViewById(R.id.tv_title) != null);
        assertEquals(claims.getString(R.string.visit_date), ((TextView) shown(BottomSheetDialog.class).findViewById(R.id.tv_title)).getText().toString());
    }

    static DatePickerDialogFragment picker(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof DatePickerDialogFragment) return (DatePickerDialogFragment) f;
        return null;
    }

    /** The days of the shown months that may be picked, earliest first. */
    static List<CalendarCellView> cells(View root) {
        List<CalendarCellView> out = new ArrayList<>();
        if (root instanceof CalendarCellView && ((CalendarCellView) root).isSelectable() && ((CalendarCellView) root).isCurrentMonth()) out.add((CalendarCellView) root);
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(cells(((ViewGroup) root).getChildAt(i)));
        return out;
    }

    /** A wrong code is refused and the gate stays shut. */
    @Test
    public void wrongCodeIsRefused() {
        MyClaimsElogActivity entry = claimsEntry();
        Dialog otp = otpDialog(entry, R.id.iv_my_claim);
        String wrong = lastCode().equals("1111") ? "2222" : "1111";
        ((EditText) otp.findViewById(R.id.edtOtp)).setText(wrong);
        click(otp.findViewById(R.id.btnApply));
        assertNotice(entry.getString(R.string.error_code_verify_1));
        assertTrue(otp.isShowing());
        assertEquals(null, shadowOf(entry).peekNextStartedActivity());
    }
    /** A claim's start: My Claims, then the claim form past its tutorial. */
    static SubmitEclaimActivity claimForm(MyClaimsActivity claims) {
        waitFor(() -> claims.findViewById(R.id.btn_submit_eclaim).isShown() && ((Spinner) claims.findViewById(R.id.btn_all_claimants)).getCount() > 0
                && !loading());
        drain(claims);
        click(claims.findViewById(R.id.btn_submit_eclaim));
        SubmitEclaimActivity submit = follow(claims, SubmitEclaimActivity.class);
        click(shownView(submit, R.id.btn_next));
        // the form is set up (claimant, payment method) once the payment methods have come
        waitFor(() -> shownView(submit, R.id.ed_claimant) != null && ((TextView) shownView(submit, R.id.ed_claimant)).getText().length() > 0);
        return submit;
    }

    /** Waits, as the user sees it, until the form shows the saved payout account (it fills in late, without a loading sign). */
    static void payoutAccountShown(Activity form) {
        waitFor(() -> shownView(form, R.id.ed_bank_acc_number) != null && ((TextView) shownView(form, R.id.ed_bank_acc_number)).getText().toString().endsWith("7890"));
    }

    /** Picks a day that many days before today on the form's date picker. */
    static void pickDate(Activity form, int field, int daysBack) {
        click(shownView(form, field));
        DatePickerDialog picker = shown(DatePickerDialog.class);
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, -daysBack);
        picker.getDatePicker().updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** A claim's end: a PDF receipt and a photo of the invoice too large to send as taken as the documents, then submit; returns the claim number shown. */
    static String attachReceiptAndSubmit(SubmitEclaimActivity submit) throws Exception {
        drain(submit);
        attachPdf(submit, R.id.btn_upload_document, "receipt.pdf");
        attachLargePhoto(submit, R.id.btn_add_document, "invoice.png");
        click(shownView(submit, R.id.btn_next));

        waitFor(() -> shownView(submit, R.id.btn_submit_eclaim) != null);
        // the user lets the app read the chosen files
        shadowOf(submit.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        click(shownView(submit, R.id.btn_submit_eclaim));
        waitFor(() -> shownView(submit, R.id.tv_claim_number) != null);
        return ((TextView) shownView(submit, R.id.tv_claim_number)).getText().toString();
    }

    /** Taps add (the upload button, or the add of the document list's last row) and picks a PDF of that name. */
    static void attachPdf(Activity form, int add, String name) throws Exception {
        waitFor(() -> shownView(form, add) != null);
        Thread.sleep(600); // the claim's step ignores taps within half a second of its start or of the last one
        click(shownView(form, add));
        click(shown(ChooseAttachmentDialog.class).findViewById(R.id.btn_pdf));
        File pdf = new File(form.getCacheDir(), name);
        Files.write(pdf.toPath(), ("%PDF-1.4 " + name).getBytes(StandardCharsets.US_ASCII));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
    }

    /** Taps add and picks from the gallery a photo of over 2 MB. */
    static void attachLargePhoto(Activity form, int add, String name) throws Exception {
        waitFor(() -> shownView(form, add) != null);
        Thread.sleep(600); // the step ignores taps within half a second of its start or the last one
        click(shownView(form, add));
        click(shown(ChooseAttachmentDialog.class).findViewById(R.id.btn_img));
        java.awt.image.BufferedImage noise = new java.awt.image.BufferedImage(1200, 1200, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.util.Random random = new java.util.Random(7);
        for (int x = 0; x < 1200; x++) for (int y = 0; y < 1200; y++) noise.setRGB(x, y, random.nextInt());
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(noise, "png", png);
        File photo = new File(form.getFilesDir(), name);
        Files.write(photo.toPath(), png.toByteArray());
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** A new outpatient claim filled in (no accident, no reimbursement) and sent on with Next. */
    private SubmitEclaimActivity outpatientClaimFilled(String invoice, String amount) throws Exception {
        SubmitEclaimActivity submit = claimForm(myClaims(claimsEntry()));
        pickDate(submit, R.id.ed_visit_date, 0);
        waitFor(() -> shownView(submit, R.id.ed_type_visit) != null);
        payoutAccountShown(submit);
        click(shownView(submit, R.id.ed_type_visit));
        pick(shown(RecyclerViewDialog.class), 0);
        type(submit, R.id.ed_clinic_provider, "Demo Family Clinic");
        type(submit, R.id.ed_diagnosis_medical, "Fever");
        type(submit, R.id.ed_receipt_invoice, invoice);
        type(submit, R.id.ed_amount, amount);
        click(shownView(submit, R.id.btn_accident_no));
        click(shownView(submit, R.id.btn_reimbursement_no));
        click(shownView(submit, R.id.btn_next));
        return submit;
    }

    /** An outpatient claim with a PDF receipt and a large invoice photo, sent as a smaller JPEG; an amount of 0 is refused first. */
    @Test
    public void submitOutpatientClaimWithReceipt() throws Exception {
        SubmitEclaimActivity submit = outpatientClaimFilled("INV-9001", "0");
        assertNotice(submit.getString(R.string.request_amount_input));
        dismissNotices();
        type(submit, R.id.ed_amount, ".");
        click(shownView(submit, R.id.btn_next));
        assertNotice(submit.getString(R.string.request_amount_input));
        dismissNotices();

        type(submit, R.id.ed_amount, "42.50");
        click(shownView(submit, R.id.btn_next));
        String number = attachReceiptAndSubmit(submit);
        JsonObject stored = ClaimOps.claim(server.backend(), "INV-9001");
        assertTrue(number.contains(stored.get("transactionNo").getAsString()));
        assertEquals(42.5, stored.get("amount").getAsDouble(), 0.001);
        waitFor(() -> ClaimOps.claim(server.backend(), "INV-9001").getAsJsonArray("attachments").size() == 2);
        assertTrue(ClaimOps.claim(server.backend(), "INV-9001").getAsJsonArray("attachments").get(1).getAsJsonObject().get("original_filename").getAsString().endsWith(".jpg"));
    }

    /** An inpatient claim: a hospital stay with its own fields; a discharge before the admission is refused first. */
    @Test
    public void submitInpatientClaim() throws Exception {
        SubmitEclaimActivity submit = claimForm(myClaims(claimsEntry()));
        click(shownView(submit, R.id.btn_in_patient));
        waitFor(() -> shownView(submit, R.id.ed_date_of_admission) != null && !loading());
        payoutAccountShown(submit);
        pickDate(submit, R.id.ed_date_of_admission, 3);
        pickDate(submit, R.id.ed_date_of_discharge, 4);
        type(submit, R.id.ed_clinic_provider, "Demo General Hospital");
        type(submit, R.id.ed_reason_treatment, "Appendicitis");
        type(submit, R.id.ed_name_operation, "Appendectomy");
        type(submit, R.id.ed_symptoms, "Abdominal pain");
        pickDate(submit, R.id.ed_date_symptoms, 4);
        type(submit, R.id.ed_amount, "1800");
        click(shownView(submit, R.id.btn_accident_no));
        click(shownView(submit, R.id.btn_reimbursement_no));
        click(shownView(submit, R.id.btn_next));
        assertNotice(submit.getString(R.string.compare_date));
        dismissNotices();

        pickDate(submit, R.id.ed_date_of_discharge, 1);
        click(shownView(submit, R.id.btn_next));
        java.util.regex.Matcher number = java.util.regex.Pattern.compile("IP-\\d{6}").matcher(attachReceiptAndSubmit(submit));
        assertTrue(number.find());
        JsonObject stored = ClaimOps.claim(server.backend(), number.group());
        assertEquals("inpatient", stored.get("kind").getAsString());
        assertEquals("Appendicitis", stored.get("reasonForTreatment").getAsString());
        assertEquals(1800, stored.get("amount").getAsDouble(), 0.001);
    }

    /**
     * The last shown view with that id: the steps of a screen reuse ids, and the newest step is
     * added last (a step being hidden stays shown while it slides out).
     */
    static View shownView(Activity a, int id) {
        return shownView(a.getWindow().getDecorView(), id);
    }

    static View shownView(View root, int id) {
        View found = root.getId() == id && root.isShown() ? root : null;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = shownView(((ViewGroup) root).getChildAt(i), id);
                if (v != null) found = v;
            }
        return found;
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) shownView(a, id)).setText(text);
    }

    /** Taps a picker field until its list opens: the field ignores taps until its list has come from the server. */
    static Dialog openList(Activity a, int field, Class<? extends Dialog> type) {
        waitFor(() -> {
            if (shown(type) == null) click(shownView(a, field));
            return shown(type) != null;
        });
        return shown(type);
    }

    /** Picks a row of a list dialog (RecyclerViewDialog, RecyclerViewSearchDialog). */
    static void pick(Dialog list, int row) {
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.rv_container)).findViewHolderForAdapterPosition(row) != null);
        click(((RecyclerView) list.findViewById(R.id.rv_container)).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rl));
    }

    /** Home, the account tab, then the profile screen. */
    static UpdateAccount1Activity profile(HomeActivity home) {
        click(home.findViewById(R.id.btnAccount));
        waitFor(() -> shownView(home, R.id.lnlProfile) != null);
        drain(home);
        click(shownView(home, R.id.lnlProfile));
        return follow(home, UpdateAccount1Activity.class);
    }

    /** A payout bank account added from the profile (the account number is asked for first), then shown on the next visit. */
    @Test
    public void addPayoutBankAccount() {
        UpdateAccount1Activity profile = profile(home(PAYOUT));
        waitFor(() -> shownView(profile, R.id.btnBank) != null);
        drain(profile);
        click(shownView(profile, R.id.btnBank));
        BankDetailActivity bank = follow(profile, BankDetailActivity.class);
        waitFor(() -> shownView(bank, R.id.btn_edit_bank) != null && !loading());
        click(shownView(bank, R.id.btn_edit_bank));
        waitFor(() -> !loading());
        click(shownView(bank, R.id.ed_bank));
        pick(shown(RecyclerViewSearchDialog.class), 0);
        waitFor(() -> shownView(bank, R.id.ed_branch).isEnabled());
        click(shownView(bank, R.id.ed_branch));
        pick(shown(RecyclerViewSearchDialog.class), 1);
        click(shownView(bank, R.id.btn_process_bank));
        assertNotice(bank.getString(R.string.request_account_number));

        type(bank, R.id.ed_account, "123-456-789");
        click(shownView(bank, R.id.btn_process_bank));
        click(assertNotice(bank.getString(R.string.create_account_bank_success)).findViewById(R.id.tv_btn));
        assertTrue(bank.isFinishing());
        JsonObject saved = ClaimOps.bankAccount(server.backend(), PAYOUT);
        assertEquals("7171", saved.get("bankCode").getAsString());
        assertEquals("014", saved.get("branchCode").getAsString());
        assertEquals("123456789", saved.get("accountNo").getAsString());

        // opened again, the saved account is shown masked and read-only (no update or remove on this screen)
        drain(profile);
        click(shownView(profile, R.id.btnBank));
        BankDetailActivity again = follow(profile, BankDetailActivity.class);
        waitFor(() -> shownView(again, R.id.ed_account) != null && ((TextView) shownView(again, R.id.ed_account)).getText().toString().equals("***** 6789"));
        assertEquals(null, shownView(again, R.id.btn_edit_bank));
        assertEquals(null, shownView(again, R.id.btn_process_bank));
    }

    /** My Plan from the profile and the User Guide from the account tab, both files of the stand-in. */
    @Test
    public void myPlanAndUserGuide() throws Exception {
        HomeActivity home = home(MEMBER);
        UpdateAccount1Activity profile = profile(home);
        waitFor(() -> shownView(profile, R.id.btnPlan) != null);
        drain(profile);
        click(shownView(profile, R.id.btnPlan));
        ShowPdfActivity plan = follow(profile, ShowPdfActivity.class);
        waitFor(() -> shadowOf((WebView) plan.findViewById(R.id.webPlan)).getLastLoadedUrl() != null);
        assertTrue(pdfBehind(shadowOf((WebView) plan.findViewById(R.id.webPlan)).getLastLoadedUrl()).contains("My plan"));

        plan.finish();
        drain(home);
        click(shownView(home, R.id.lnlUserGuide));
        ShowPdfActivity guide = follow(home, ShowPdfActivity.class);
        assertTrue(pdfBehind(shadowOf((WebView) guide.findViewById(R.id.webUser)).getLastLoadedUrl()).contains("App user guide"));
    }

    /** The PDF that a viewer address (...&url=FILE) shows, fetched from the stand-in, as text. */
    String pdfBehind(String viewerUrl) throws Exception {
        String file = viewerUrl.substring(viewerUrl.indexOf("url=") + 4);
        assertTrue(file.startsWith("http://127.0.0.1:" + server.httpPort() + "/"));
        try (java.io.InputStream in = new java.net.URL(file).openStream()) {
            String pdf = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
            assertTrue(pdf.startsWith("%PDF"));
            return pdf;
        }
    }
    /** The yearly GP limit less this year's claim, from the account tab; the list and a balance left before their requests fail break nothing. */
    @Test
    public void benefitBalance() throws Exception {
        HomeActivity home = home(BOOKING);
        click(home.findViewById(R.id.btnAccount));
        waitFor(() -> shownView(home, R.id.lnlBenefit) != null);
        drain(home);
        click(shownView(home, R.id.lnlBenefit));
        MyBenefitActivity benefits = follow(home, MyBenefitActivity.class);
        waitFor(() -> ((RecyclerView) shownView(benefits, R.id.rcvBalance)).getChildCount() > 0);
        click(((RecyclerView) shownView(benefits, R.id.rcvBalance)).getChildAt(0));
        waitFor(() -> shownView(benefits, R.id.txtBalance) != null && ((TextView) shownView(benefits, R.id.txtBalance)).getText().length() > 0);
        assertEquals("$500.00", ((TextView) shownView(benefits, R.id.txtLimit)).getText().toString());
        assertEquals("$380.00", ((TextView) shownView(benefits, R.id.txtBalance)).getText().toString());
        benefits.onBackPressed();
        waitFor(() -> ((RecyclerView) shownView(benefits, R.id.rcvBalance)).getChildCount() > 0);
        try (java.net.ServerSocket silent = new java.net.ServerSocket(0)) {
            Utils.shared().setSharedPreference("api_url", "http://127.0.0.1:" + silent.getLocalPort() + "/");
            refresh(benefits, R.id.swRefresh);
            click(((RecyclerView) shownView(benefits, R.id.rcvBalance)).getChildAt(0));
            endedBySystem(benefits);
        } // closed unanswered: both requests fail
        requestsAnswered();
    }
    /** A claim saved as a draft from the form, found in Drafts, refused without documents, then deleted. */
    @Test
    public void claimDraftSavedAndDeleted() {
        MyClaimsActivity claims = myClaims(claimsEntry());
        SubmitEclaimActivity submit = claimForm(claims);
        pickDate(submit, R.id.ed_visit_date, 0);
        waitFor(() -> shownView(submit, R.id.ed_clinic_provider) != null);
        type(submit, R.id.ed_clinic_provider, "Harbour Clinic");
        type(submit, R.id.ed_amount, "15");
        click(shownView(submit, R.id.btn_accident_yes));
        click(shownView(submit, R.id.btn_work_related_yes));
        click(shownView(submit, R.id.btn_expenses_claim_yes));
        click(shownView(submit, R.id.btn_save_draft));
        assertNotice(submit.getString(R.string.save_draft_success));
        assertEquals(1, ClaimOps.drafts(server.backend(), MEMBER, "outpatient"));
        JsonObject saved = JsonParser.parseString(JsonParser.parseString(HealthOps.table(server, "drafts")).getAsJsonArray().get(0).getAsJsonObject().get("data_draft").getAsString()).getAsJsonObject();
        assertEquals("Y", saved.get("accidentClaimableFromCompany").getAsString());

        drain(claims);
        click(claims.findViewById(R.id.btn_draft));
        ClaimDraftActivity drafts = follow(claims, ClaimDraftActivity.class);
        waitFor(() -> ((RecyclerView) drafts.findViewById(R.id.rv_draft)).getChildCount() == 1);
        drain(drafts);
        click(((RecyclerView) drafts.findViewById(R.id.rv_draft)).getChildAt(0).findViewById(R.id.iv_next));
        ClaimDraftDetailActivity draft = follow(drafts, ClaimDraftDetailActivity.class);
        click(shownView(draft, R.id.btn_submit));
        assertNotice("Please upload the attachment!");
        dismissNotices();

        click(shownView(draft, R.id.btn_delete_draft));
        click(shown(androidx.appcompat.app.AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE));
        assertNotice(draft.getString(R.string.delete_draft_success));
        assertEquals(0, ClaimOps.drafts(server.backend(), MEMBER, "outpatient"));
    }
    /** A submitted inpatient claim opened from the history with its document, then deleted. */
    @Test
    public void viewAndDeleteSubmittedClaim() {
        ReviewEclaimActivity review = reviewSubmittedClaim();
        click(shownView(review, R.id.btnDeleteClaim));
        click(shown(NoticeRemovePurchaseDialog.class).findViewById(R.id.btnYes));
        waitFor(review::isFinishing);
        assertEquals(null, ClaimOps.claim(server.backend(), "IP-000602"));
    }

    /** The seeded submitted inpatient claim opened from the history, with its details and document. */
    ReviewEclaimActivity reviewSubmittedClaim() {
        MyClaimsActivity claims = myClaims(claimsEntry());
        RecyclerView list = (RecyclerView) claims.findViewById(R.id.viewpager).findViewById(R.id.claim_list_container);
        waitFor(() -> shownClaims(list).contains("IP-000602"));
        drain(claims);
        click(list.getChildAt(shownClaims(list).indexOf("IP-000602")).findViewById(R.id.iv_next));
        ReviewEclaimActivity review = follow(claims, ReviewEclaimActivity.class);
        waitFor(() -> screenShows(review.getWindow().getDecorView(), "Demo General Hospital") && ((RecyclerView) review.findViewById(R.id.rv_documents)).getChildCount() == 1);
        return review;
    }

    /** The submitted claim edited (a new amount) through the claim form, keeping its document. */
    @Test
    public void editSubmittedClaim() throws Exception {
        ReviewEclaimActivity review = reviewSubmittedClaim();
        // editing opens half a second after the documents are fetched
        waitFor(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); return review.findViewById(R.id.edit_claim).isShown() && review.findViewById(R.id.edit_claim).isEnabled(); });
        drain(review);
        click(review.findViewById(R.id.edit_claim));
        SubmitEclaimActivity edit = follow(review, SubmitEclaimActivity.class);
        // the form fills in from the claim once the payment methods have come
        waitFor(() -> shownView(edit, R.id.ed_clinic_provider) != null && ((TextView) shownView(edit, R.id.ed_clinic_provider)).getText().toString().equals("Demo General Hospital")
                && !loading());
        type(edit, R.id.ed_amount, "1350");
        click(shownView(edit, R.id.btn_next));
        waitFor(() -> shownView(edit, R.id.recyclerview_file_attachment) != null);
        Thread.sleep(600); // the step ignores taps in its first half second
        click(shownView(edit, R.id.btn_next));
        waitFor(() -> shownView(edit, R.id.btn_submit_eclaim) != null);
        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        click(shownView(edit, R.id.btn_submit_eclaim));
        waitFor(() -> ClaimOps.claim(server.backend(), "IP-000602").get("amount").getAsDouble() == 1350);
        assertEquals(1, ClaimOps.claim(server.backend(), "IP-000602").getAsJsonArray("attachments").size());
    }

    /** Whether a shown text on the screen holds that text. */
    static boolean screenShows(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) return true;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (screenShows(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }
    /** Through the gate to the eLOG screen. */
    ElogActivity elogs() {
        MyClaimsElogActivity entry = claimsEntry();
        Dialog otp = otpDialog(entry, R.id.iv_elog);
        ((EditText) otp.findViewById(R.id.edtOtp)).setText(lastCode());
        click(otp.findViewById(R.id.btnApply));
        return follow(entry, ElogActivity.class);
    }

    /** The row of an eLOG in the list of the chosen tab. */
    static View elogRow(ElogActivity elogs, int tab, String id) {
        ((TabLayout) elogs.findViewById(R.id.tablayout)).getTabAt(tab).select();
        View[] row = new View[1];
        waitFor(() -> (row[0] = rowWithId(elogs.getWindow().getDecorView(), id)) != null);
        return row[0];
    }

    /** A row of a list on the screen whose id text (iv_id) is that. */
    static View rowWithId(View root, String id) {
        if (root instanceof RecyclerView)
            for (int i = 0; i < ((RecyclerView) root).getChildCount(); i++) {
                TextView t = ((RecyclerView) root).getChildAt(i).findViewById(R.id.iv_id);
                if (t != null && id.equals(t.getText().toString())) return ((RecyclerView) root).getChildAt(i);
            }
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = rowWithId(((ViewGroup) root).getChildAt(i), id);
                if (v != null) return v;
            }
        return null;
    }

    /** An approved eLOG opened from its tab; its letter of guarantee is fetched through a file link. */
    @Test
    public void viewElogAndItsLetter() {
        ElogActivity elogs = elogs();
        drain(elogs);
        click(elogRow(elogs, 2, "ELOG-000001"));
        ElogReviewActivity review = follow(elogs, ElogReviewActivity.class);
        waitFor(() -> screenShows(review.getWindow().getDecorView(), "Letter of guarantee"));
        assertTrue(screenShows(review.getWindow().getDecorView(), "Knee arthroscopy"));
    }
    /** An eLOG requested for a planned surgery of open cost, with two documents; an unanswered statement is asked for first. */
    @Test
    public void requestElog() throws Exception {
        ElogActivity elogs = elogs();
        waitFor(() -> ((Spinner) elogs.findViewById(R.id.btn_all_claimants)).getCount() > 0 && !loading());
        drain(elogs);
        click(elogs.findViewById(R.id.btn_request_elog));
        DraftActivity request = follow(elogs, DraftActivity.class);
        waitFor(() -> shownView(request, R.id.sp_log_type) != null && !loading());
        fillElogRequest(request, 1, "Knee replacement");
        type(request, R.id.sp_approximate_cost_of_procedure, "12000");
        waitFor(() -> shownView(request, R.id.btn_no) != null);
        click(shownView(request, R.id.btn_no));
        click(shownView(request, R.id.btn_submit));
        assertNotice(request.getString(R.string.request_question));
        dismissNotices();

        ViewGroup statements = (ViewGroup) shownView(request, R.id.container_question);
        for (int i = 0; i < statements.getChildCount(); i++) {
            View no = statements.getChildAt(i).findViewById(R.id.btn_no);
            if (no != null && !no.isSelected()) click(no);
        }
        shadowOf(request.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        attachPdf(request, R.id.btn_upload_document, "referral.pdf");
        attachPdf(request, R.id.btn_add_document, "quotation.pdf");
        click(shownView(request, R.id.btn_submit));
        waitFor(() -> ClaimOps.elog(server.backend(), "Knee replacement") != null);
        JsonObject stored = ClaimOps.elog(server.backend(), "Knee replacement");
        assertEquals(2, stored.getAsJsonArray("documents").size());
        assertEquals("Submitted", stored.get("status").getAsString());
        assertEquals("Demo General Hospital", stored.get("hospital").getAsString());
        assertNotice("Your eLOG request " + stored.get("eLoG_id").getAsString() + " has been submitted");
    }

    /** Waits until a shown notice (of either kind) says that, and answers it; other screens' notices may be up too. */
    static Dialog assertNotice(String expected) {
        try {
            waitFor(() -> notices().contains(expected));
        } catch (AssertionError e) {
            throw new AssertionError("no notice \"" + expected + "\"; shown: " + notices());
        }
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && (d instanceof NotifyOneButtonDialog && expected.equals(((TextView) d.findViewById(R.id.tv_content)).getText().toString())
                    || d instanceof DialogNotification && expected.equals(((TextView) d.findViewById(R.id.txt_content)).getText().toString()))) return d;
        return null;
    }

    /** The texts of the shown notices. */
    static List<String> notices() {
        List<String> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!d.isShowing()) continue;
            TextView t = d instanceof NotifyOneButtonDialog ? d.findViewById(R.id.tv_content) : d instanceof DialogNotification ? d.findViewById(R.id.txt_content) : null;
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    static void dismissNotices() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof NotifyOneButtonDialog || d instanceof DialogNotification) d.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }
    /** Fills the eLOG request form for the member with the log type of that row (all but the yes/no statements and a cost). */
    static void fillElogRequest(DraftActivity request, int logType, String diagnosis) {
        pick(openList(request, R.id.sp_select_patient, RecyclerViewDialog.class), 0);
        waitFor(() -> !loading());
        pick(openList(request, R.id.sp_log_type, RecyclerViewDialog.class), logType);
        type(request, R.id.sp_email, MEMBER);
        pick(openList(request, R.id.sp_hospital, RecyclerViewSearchDialog.class), 0);
        click(shownView(request, R.id.sp_date_admission));
        click(shown(DatePickerDialog.class).getButton(DialogInterface.BUTTON_POSITIVE));
        type(request, R.id.sp_reason_treatment, diagnosis);
    }

    /** An eLOG request saved as a draft, then submitted from the drafts list (which the submit empties). */
    @Test
    public void elogDraftSubmitted() throws Exception {
        ElogActivity elogs = elogs();
        waitFor(() -> ((Spinner) elogs.findViewById(R.id.btn_all_claimants)).getCount() > 0 && !loading());
        drain(elogs);
        click(elogs.findViewById(R.id.btn_request_elog));
        DraftActivity request = follow(elogs, DraftActivity.class);
        waitFor(() -> shownView(request, R.id.sp_log_type) != null && !loading());
        fillElogRequest(request, 0, "Hip replacement");
        waitFor(() -> shownView(request, R.id.btn_no) != null);
        ViewGroup statements = (ViewGroup) shownView(request, R.id.container_question);
        for (int i = 0; i < statements.getChildCount(); i++) {
            View no = statements.getChildAt(i).findViewById(R.id.btn_no);
            if (no != null) click(no);
        }
        click(shownView(request, R.id.btn_save_draft));
        Dialog saved = assertNotice(request.getString(R.string.save_draft_success));
        assertEquals(1, ClaimOps.drafts(server.backend(), MEMBER, "elog"));
        click(saved.findViewById(R.id.tv_btn));

        drain(elogs);
        click(elogs.findViewById(R.id.btn_draft));
        DraftActivity drafts = follow(elogs, DraftActivity.class);
        waitFor(() -> shownView(drafts, R.id.rv_draft) != null && ((RecyclerView) shownView(drafts, R.id.rv_draft)).getChildCount() == 1);
        click(((RecyclerView) shownView(drafts, R.id.rv_draft)).getChildAt(0));
        waitFor(() -> shownView(drafts, R.id.btn_submit) != null);
        click(shownView(drafts, R.id.btn_submit));
        waitFor(() -> ClaimOps.elog(server.backend(), "Hip replacement") != null && ClaimOps.drafts(server.backend(), MEMBER, "elog") == 0);
        assertEquals("Submitted", ClaimOps.elog(server.backend(), "Hip replacement").get("status").getAsString());

        // OK on the notice reloads the drafts; the connection is lost and the system ends the screen before that reload fails
        waitFor(() -> shown(NotifyOneButtonDialog.class) != null);
        requestsAnswered();
        server.stop();
        shown(NotifyOneButtonDialog.class).findViewById(R.id.tv_btn).performClick();
        endedBySystem(drafts);
        requestsAnswered();
    }
    /** A pending eLOG edited from its tab (a new diagnosis) goes back to the insurer. */
    @Test
    public void editPendingElog() {
        ElogActivity elogs = elogs();
        drain(elogs);
        click(elogRow(elogs, 1, "ELOG-000002"));
        ElogReviewActivity review = follow(elogs, ElogReviewActivity.class);
        waitFor(() -> shownView(review, R.id.edit_elog) != null);
        drain(review);
        click(shownView(review, R.id.edit_elog));
        DraftActivity edit = follow(review, DraftActivity.class);
        waitFor(() -> shownView(edit, R.id.sp_reason_treatment) != null && !loading());
        type(edit, R.id.sp_reason_treatment, "Cataract surgery, both eyes");
        click(shownView(edit, R.id.btn_submit));
        assertNotice(edit.getString(R.string.update_elog_success));
        JsonObject stored = ClaimOps.elog(server.backend(), "Cataract surgery, both eyes");
        assertEquals("ELOG-000002", stored.get("eLoG_id").getAsString());
        assertEquals("Submitted", stored.get("status").getAsString());
    }
    /** The gate without a verified mobile: the number is added first, then its code opens the claims and the number is kept. */
    @Test
    public void addMobileThenGate() {
        HomeActivity home = home(NO_MOBILE);
        waitFor(() -> home.findViewById(R.id.btnClaim) != null && home.findViewById(R.id.btnClaim).isShown());
        click(home.findViewById(R.id.btnClaim));
        MyClaimsElogActivity entry = follow(home, MyClaimsElogActivity.class);
        drain(entry);
        click(entry.findViewById(R.id.iv_my_claim));
        org.robolectric.shadows.ShadowActivity.IntentForResult[] asking = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        waitFor(() -> (asking[0] = shadowOf(entry).getNextStartedActivityForResult()) != null && asking[0].intent.getComponent() != null
                && asking[0].intent.getComponent().getClassName().equals(AddPhoneNumberActivity.class.getName()));
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = asking[0];
        assertEquals(4000, asked.requestCode);
        AddPhoneNumberActivity add = org.robolectric.Robolectric.buildActivity(AddPhoneNumberActivity.class, asked.intent).setup().get();
        waitFor(() -> shownView(add, R.id.edtPhoneNumber) != null);
        type(add, R.id.edtPhoneNumber, "97770000");
        click(shownView(add, R.id.btnRequest));
        assertTrue(add.isFinishing());
        int sent = server.backend().outbox.size();
        shadowOf(entry).receiveResult(asked.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        waitFor(() -> server.backend().outbox.size() > sent && shown(CheckOtpVisitDialog.class) != null);
        Dialog otp = shown(CheckOtpVisitDialog.class);
        ((EditText) otp.findViewById(R.id.edtOtp)).setText(lastCode());
        drain(entry);
        click(otp.findViewById(R.id.btnApply));
        follow(entry, MyClaimsActivity.class);
        assertEquals("97770000", ClaimOps.mobile(server.backend(), NO_MOBILE));
    }

    /** An outpatient claim with two documents, one of them an empty file that the service refuses: the failed file is named, then the claim is done. */
    @Test
    public void claimWithARefusedDocumentNamesIt() throws Exception {
        SubmitEclaimActivity submit = outpatientClaimFilled("INV-9002", "30");
        drain(submit);
        attachPdf(submit, R.id.btn_upload_document, "receipt.pdf");
        attachPdf(submit, R.id.btn_add_document, "empty.pdf");
        Files.write(new File(submit.getCacheDir(), "empty.pdf").toPath(), new byte[0]); // the file is empty by the time it is sent
        click(shownView(submit, R.id.btn_next));
        waitFor(() -> shownView(submit, R.id.btn_submit_eclaim) != null);
        shadowOf(submit.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        click(shownView(submit, R.id.btn_submit_eclaim));
        click(assertNotice(String.format(submit.getString(R.string.upload_attachment_fail), "empty.pdf")).findViewById(R.id.tv_btn));
        waitFor(() -> shownView(submit, R.id.tv_claim_number) != null);
        assertEquals(1, ClaimOps.claim(server.backend(), "INV-9002").getAsJsonArray("attachments").size());
    }
}
