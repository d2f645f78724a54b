package com.zalratra.teleconsultpatientdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.client.android.Intents;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.HomeActivity;
import com.zalratra.teleconsultpatientdev.activities.UpdateAccount1Activity;
import com.zalratra.teleconsultpatientdev.activities.mc_ec.EmergencyContactActivity;
import com.zalratra.teleconsultpatientdev.activities.appointment.AppointmentActivity;
import com.zalratra.teleconsultpatientdev.activities.cliniclocator.ClinicLocatorActivity;
import com.zalratra.teleconsultpatientdev.activities.nric.NRICMainActivity;
import com.zalratra.teleconsultpatientdev.activities.preview_file.PreviewFileActivity;
import com.zalratra.teleconsultpatientdev.activities.scanner.CustomScannerActivity;
import com.zalratra.teleconsultpatientdev.activities.mc_ec.EcMcMainActivity;
import com.zalratra.teleconsultpatientdev.fragments.cliniclocator.ClinicDetailFragment;
import com.zalratra.teleconsultpatientdev.models.claim.AttachmentClaim;
import com.zalratra.teleconsultpatientdev.activities.mc_ec.MedicalHistoryActivity;
import com.zalratra.teleconsultpatientdev.dialogs.informationdetails.WarningPromptDialog;
import com.zalratra.teleconsultpatientdev.dialogs.OneTimeMedicalHistoryDialog;
import com.zalratra.teleconsultpatientdev.dialogs.ProceedInfoDialog;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.bases.DialogNotification;
import com.zalratra.teleconsultpatientdev.bases.DialogSuccessNotification;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.BizType;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.CallOps;
import stubserver.ProfileOps;

/** Profile, emergency contacts, medical history, ID card, clinic locator and file preview. */
public class ProfileJobsTest extends StandInServerTest {
    /** The seeded patient's account id (stubs/resources/stubserver/seed.json). */
    static final int DEMO = 101;

    /** A February 30th is refused on the device; a real date and a new first name are saved. */
    @Test
    public void editProfile() throws Exception {
        UpdateAccount1Activity profile = fromAccountTab(R.id.lnlProfile, UpdateAccount1Activity.class);
        waitFor(() -> text(profile, R.id.edtFirstName).equals("Alex"));
        type(profile, R.id.edtFirstName, "Alexis");
        type(profile, R.id.txtYear, "1985");
        type(profile, R.id.txtMonth, "02");
        type(profile, R.id.txtDay, "30");
        click(shown(profile, R.id.btnDone));
        assertEquals("Day is invalid!", lastNotice());
        assertEquals("Alex", ProfileOps.account(server, DEMO).get("firstName").getAsString());

        // a photo picked from the gallery, handed back as the picker would
        click(shown(profile, R.id.imgAvatar));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_save));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.constraintLayout7));
        Intent picker = shadowOf(profile).getNextStartedActivity();
        File photo = new File(profile.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();

        type(profile, R.id.txtDay, "28");
        // the designation picked from its list, shown over the blurred profile
        click(shown(profile, R.id.edtDesignation));
        waitFor(() -> shown(profile, R.id.rcvSelectInformation) != null);
        RecyclerView designations = (RecyclerView) shown(profile, R.id.rcvSelectInformation);
        layOut(designations);
        click(designations.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.txtInformation));
        assertEquals("Engineer", text(profile, R.id.edtDesignation));
        click(shown(profile, R.id.btnDone));
        waitFor(profile::isFinishing);
        JsonObject me = ProfileOps.account(server, DEMO);
        assertTrue(me.get("img").getAsString(), me.get("img").getAsString().contains("/files/"));
        assertEquals("Alexis", me.get("firstName").getAsString());
        assertEquals("1985-02-28", me.get("birthday").getAsString());
        assertEquals("Engineer", me.get("job_designation").getAsString());
        assertEquals("Alexis Tan", Account.getCache().getName());
    }

    /** A new name saved as the device turns, then saved again with the screen ended before the refreshed account comes: both are stored, the last one kept here too. */
    @Test
    public void profileSavedAsTheScreenGoes() throws Exception {
        UpdateAccount1Activity[] profile = {fromAccountTab(R.id.lnlProfile, UpdateAccount1Activity.class)};
        waitFor(() -> text(profile[0], R.id.edtFirstName).equals("Alex"));
        type(profile[0], R.id.edtFirstName, "Alexis");
        synchronized (server.backend()) { // the device turned before the save is answered
            click(shown(profile[0], R.id.btnDone));
            profile[0] = recreated(profile[0]);
        }
        waitFor(() -> "Alexis".equals(ProfileOps.account(server, DEMO).get("firstName").getAsString()));
        requestsAnswered();
        type(profile[0], R.id.edtFirstName, "Alexa");
        click(shown(profile[0], R.id.btnDone));
        while (!"Alexa".equals(ProfileOps.account(server, DEMO).get("firstName").getAsString())) Thread.sleep(10);
        synchronized (server.backend()) { // the save is answered, the refreshed account is not
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogSuccessNotification);
            endedBySystem(profile[0]);
        }
        requestsAnswered();
        assertEquals("Alexa", Account.getCache().getFirstName());
    }

    /** Finish stays off without a unit number; the new address and an added contact are stored. */
    @Test
    public void emergencyContactsAndAddress() {
        EmergencyContactActivity contacts = fromAccountTab(R.id.lnlEmergencyContact, EmergencyContactActivity.class);
        RecyclerView rows = contacts.findViewById(R.id.rcvEmergencyContact);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1 && rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Mei Tan", ((EditText) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edtName)).getText().toString());
        EditText address = outside(contacts, R.id.edtAddress, rows), postal = outside(contacts, R.id.edtPostalCode, rows);
        EditText unit = outside(contacts, R.id.edtUnitNumber, rows);
        address.setText("5 New Road");
        postal.setText("654321");
        unit.setText("");
        assertFalse(contacts.findViewById(R.id.btnFinish).isEnabled());
        unit.setText("#05-05");
        assertTrue(contacts.findViewById(R.id.btnFinish).isEnabled());

        click(contacts.findViewById(R.id.btnAddEmergency));
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        layOut(rows);
        View row = rows.findViewHolderForAdapterPosition(1).itemView;
        ((EditText) row.findViewById(R.id.edtName)).setText("Ben Tan");
        ((EditText) row.findViewById(R.id.edtRelation)).setText("Brother");
        ((EditText) row.findViewById(R.id.edtMobileNumber)).setText("90001111");
        // the mobile's country code, picked from the server's list of codes
        click(contacts.findViewById(R.id.ll_country_code));
        RecyclerView[] codes = new RecyclerView[1];
        waitFor(() -> {
            codes[0] = contacts.findViewById(R.id.rcvSelectInformation);
            if (codes[0] != null) layOut(codes[0]);
            return codes[0] != null && codes[0].findViewHolderForAdapterPosition(1) != null;
        });
        click(codes[0].findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txtInformation));
        waitFor(() -> "+60".equals(outside(contacts, R.id.edtCountryCode, rows).getText().toString()));
        click(contacts.findViewById(R.id.btnFinish));
        waitFor(contacts::isFinishing);
        assertEquals("+60", ProfileOps.account(server, DEMO).get("country_code").getAsString());
        assertEquals("5 New Road", ProfileOps.account(server, DEMO).get("user_address").getAsString());
        List<JsonObject> stored = ProfileOps.contactsOf(server, DEMO);
        assertEquals(2, stored.size());
        assertEquals("Ben Tan", stored.get(1).get("name").getAsString());
    }

    /** The country codes asked for, then the system ends the contacts screen before they come. */
    @Test
    public void countryCodesComeAfterTheContactsScreenIsEnded() throws Exception {
        EmergencyContactActivity contacts = fromAccountTab(R.id.lnlEmergencyContact, EmergencyContactActivity.class);
        RecyclerView rows = contacts.findViewById(R.id.rcvEmergencyContact);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1 && !loading());
        synchronized (server.backend()) {
            click(contacts.findViewById(R.id.ll_country_code));
            endedBySystem(contacts);
        }
        requestsAnswered();
    }

    /** An empty height keeps Next off, a height that is no number is not sent; a new height is stored with the medication kept, also when the symptom search failed. */
    @Test
    public void medicalHistory() {
        Activity home = logInFromStart(PATIENT, PASSWORD);
        click(home.findViewById(R.id.btnAccount));
        waitFor(() -> shown(home, R.id.lnlMedicalHistory) != null);
        while (shadowOf(home).getNextStartedActivity() != null) { }
        // the phone goes offline as the stored history arrives: the symptom search after it fails
        final Object online;
        final MedicalHistoryActivity history;
        synchronized (server.backend()) { // the server answers nothing until the screen has asked for the history
            click(shown(home, R.id.lnlMedicalHistory));
            history = follow(home, MedicalHistoryActivity.class);
            online = offline();
        }
        waitFor(() -> text(history, R.id.edtHeight).equals("175.0") && !loading());
        Utils.shared().setSharedPreference("api_url", online);
        // the history loads, then the symptom list: the screen takes no Next while a call of its own is out (its loading is up)
        waitFor(() -> text(history, R.id.edtHeight).equals("175.0") && history.findViewById(R.id.btnNext).isEnabled() && !loading());
        type(history, R.id.edtHeight, "");
        assertFalse(history.findViewById(R.id.btnNext).isEnabled());
        // a height with a decimal comma, as some keyboards give it, is not sent, and the screen takes input again
        type(history, R.id.edtHeight, "1,80");
        click(history.findViewById(R.id.btnNext));
        assertFalse(loading());
        type(history, R.id.edtHeight, "180");
        click(history.findViewById(R.id.btnNext));
        waitFor(history::isFinishing);
        JsonObject stored = ProfileOps.medicalHistoryOf(server, DEMO);
        assertEquals(180, stored.get("height").getAsInt());
        assertEquals("Cetirizine", stored.getAsJsonArray("medication").get(0).getAsString());
    }

    /** Medical history for an Income account with no history yet: its one-time notice over the blurred form, then the first history stored. */
    @Test
    public void firstMedicalHistoryOfAnIncomeAccount() {
        MedicalHistoryActivity history = fromAccountTab(FamilyJobsTest.FAMILY, R.id.lnlMedicalHistory, MedicalHistoryActivity.class);
        Dialog[] notice = new Dialog[1];
        waitFor(() -> (notice[0] = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof OneTimeMedicalHistoryDialog).findFirst().orElse(null)) != null && !loading());
        click(notice[0].findViewById(R.id.btnProceed));
        type(history, R.id.edtHeight, "172");
        type(history, R.id.edtWeight, "70");
        click(history.findViewById(R.id.btnNext));
        waitFor(history::isFinishing);
        assertEquals(172, ProfileOps.medicalHistoryOf(server, 111).get("height").getAsInt());
    }

    /** Before a teleconsult, the missing medical history, address and emergency contact are asked for in turn; once given, the call button opens the consult. */
    @Test
    public void detailsAskedBeforeATeleconsult() {
        HomeActivity home = (HomeActivity) logInFromStart("ready@patient.test", PASSWORD);
        detailsGivenBeforeATeleconsult(home);
        assertEquals(160, ProfileOps.medicalHistoryOf(server, 301).get("height").getAsInt());
        assertEquals("9 Clementi Ave", ProfileOps.account(server, 301).get("user_address").getAsString());
        assertEquals("Sam Lee", ProfileOps.contactsOf(server, 301).get(0).get("name").getAsString());
        click(home.findViewById(R.id.cslCall));
        follow(home, AppointmentActivity.class);
    }

    /**
     * The path which every teleconsult from Home takes first: Home has not checked the details, so
     * Call warns and opens the wizard; it is given a height and weight (when asked), then a contact
     * and address; back on Home, its checks pass.
     */
    static void detailsGivenBeforeATeleconsult(BaseActivity home) {
        waitFor(() -> home.findViewById(R.id.cslCall) != null);
        while (shadowOf(home).getNextStartedActivity() != null) { }
        click(home.findViewById(R.id.cslCall));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof WarningPromptDialog); // some plans are checked with the server first
        click(((WarningPromptDialog) ShadowDialog.getLatestDialog()).btnContinue);
        EcMcMainActivity wizard = follow(home, EcMcMainActivity.class);
        if (Account.getCache().getBizType() == BizType.INCOME) { // an Income account is told first that this is done once
            waitFor(() -> shown(ProceedInfoDialog.class) != null);
            click(shown(ProceedInfoDialog.class).findViewById(R.id.btnProceed));
        }

        // the medical history is asked unless Home's own request has found one
        waitFor(() -> (shown(wizard, R.id.edtHeight) != null || shown(wizard, R.id.btnFinish) != null) && !loading());
        if (shown(wizard, R.id.edtHeight) != null) {
            type(wizard, R.id.edtWeight, "55");
            assertFalse(shown(wizard, R.id.btnNext).isEnabled());
            type(wizard, R.id.edtHeight, "160");
            click(shown(wizard, R.id.btnNext));
        }
        // the stored contacts come with the step
        waitFor(() -> shown(wizard, R.id.btnFinish) != null && !loading());
        RecyclerView rows = (RecyclerView) shown(wizard, R.id.rcvEmergencyContact);
        layOut(rows);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        ((EditText) row.findViewById(R.id.edtName)).setText("Sam Lee");
        ((EditText) row.findViewById(R.id.edtRelation)).setText("Father");
        ((EditText) row.findViewById(R.id.edtMobileNumber)).setText("93334444");
        outside(wizard, R.id.edtAddress, rows).setText("9 Clementi Ave");
        outside(wizard, R.id.edtPostalCode, rows).setText("120009");
        outside(wizard, R.id.edtUnitNumber, rows).setText("#09-09");
        click(shown(wizard, R.id.btnFinish));
        waitFor(() -> shown(wizard, R.id.txt_continute) != null);
        click(shown(wizard, R.id.txt_continute));
        shadowOf(home).receiveResult(wizard.getIntent(), shadowOf(wizard).getResultCode(), shadowOf(wizard).getResultIntent());
        waitFor(home::checkMedicalAddressEmergency);
    }

    /** With no map (nearest first waits for it), the clinics open on weekdays are listed outward from the server's first; a search narrows them (an empty one shows all), and a chosen clinic shows its rating. */
    @Test
    public void clinicLocator() {
        HomeActivity home = (HomeActivity) logInFromStart("ready@patient.test", PASSWORD);
        waitFor(() -> shown(home, R.id.btnClinicLocator) != null);
        while (shadowOf(home).getNextStartedActivity() != null) { }
        click(shown(home, R.id.btnClinicLocator));
        ClinicLocatorActivity locator = follow(home, ClinicLocatorActivity.class);
        RecyclerView list = locator.findViewById(R.id.rcv_clinic);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        layOut(list);
        assertEquals("Bedok Family Clinic", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_clinic)).getText().toString());
        assertEquals("Jurong Medical Centre", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_clinic)).getText().toString());

        EditText search = locator.findViewById(R.id.edtSearch);
        search.setText("Woodlands");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(0, list.getAdapter().getItemCount());
        search.setText("jurong");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(1, list.getAdapter().getItemCount());
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(2, list.getAdapter().getItemCount());

        layOut(list);
        click(list.findViewHolderForAdapterPosition(1).itemView);
        waitFor(() -> locator.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof ClinicDetailFragment);
        View detail = locator.getSupportFragmentManager().findFragmentById(android.R.id.content).requireView();
        assertEquals("Jurong Medical Centre", ((TextView) detail.findViewById(R.id.tv_clinic)).getText().toString());
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_star)).getText().toString().equals("4.5"));
    }

    /** The screening report is previewed from its appointment, then downloaded to the device. */
    @Test
    public void previewAndDownloadADocument() {
        Intent preview = reportPreview();
        PreviewFileActivity screen = Robolectric.buildActivity(PreviewFileActivity.class, preview).setup().get();
        AttachmentClaim file = preview.getParcelableExtra("uri_file");
        assertEquals(file.getFilename(), text(screen, R.id.txtTitle));

        click(screen.findViewById(R.id.btnDownload));
        waitFor(() -> "Your file has been downloaded".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles((d, n) -> n.endsWith("_" + file.getFilename()));
        assertEquals(1, saved.length);
        assertEquals(new File(file.getFilePath()).length(), saved[0].length());
    }

    /** A password-protected report asks for its password; a wrong one is refused, the right one shows its pages. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the screen is drawn to see the report's print
    public void passwordProtectedDocument() throws Exception {
        Intent preview = reportPreview();
        // the report as its owner locked it, in place of the copy the app fetched from the server
        File report = new File(((AttachmentClaim) preview.getParcelableExtra("uri_file")).getFilePath());
        ByteArrayOutputStream locked = new ByteArrayOutputStream();
        try (PDDocument document = Loader.loadPDF(report)) {
            document.protect(new StandardProtectionPolicy("owner-secret", "S8012345D", new AccessPermission()));
            document.save(locked);
        }
        Files.write(report.toPath(), locked.toByteArray());
        PreviewFileActivity screen = Robolectric.buildActivity(PreviewFileActivity.class, preview).setup().get();
        waitFor(() -> shown(screen, R.id.cl_password) != null);

        type(screen, R.id.sp_password, "S0000000A");
        click(shown(screen, R.id.btn_submit));
        waitFor(() -> shown(screen, R.id.cl_password) != null);
        assertFalse(screen.findViewById(R.id.pdfView).isShown());

        type(screen, R.id.sp_password, "S8012345D");
        click(shown(screen, R.id.btn_submit));
        // the screen shows the report's print (in its left half: the page number sits on the right)
        View pdf = shown(screen, R.id.pdfView);
        waitFor(() -> {
            layOut(pdf);
            Bitmap drawn = Bitmap.createBitmap(360, 2400, Bitmap.Config.ARGB_8888);
            pdf.draw(new Canvas(drawn));
            int[] pixels = new int[360 * 2400];
            drawn.getPixels(pixels, 0, 360, 0, 0, 360, 2400);
            return java.util.Arrays.stream(pixels).anyMatch(p -> Color.red(p) < 128);
        });
        assertFalse(screen.findViewById(R.id.cl_password).isShown());
    }

    /** From the launcher to the screening report's preview: the intent that opens PreviewFileActivity, its file fetched. */
    Intent reportPreview() {
        ProfileOps.account(server, DEMO).addProperty("nric_pic", "nric/101.jpg");
        CallOps.addCard(server.backend(), PATIENT);
        HomeActivity home = (HomeActivity) logInFromStart(PATIENT, PASSWORD);
        waitFor(() -> home.isCheckMedicalHistory); // Home's own medical-history request
        while (shadowOf(home).getNextStartedActivity() != null) { }
        click(home.findViewById(R.id.itemMedicalReport));
        // the permission requests the home screen starts are no screens
        waitFor(() -> {
            Intent i = shadowOf(home).peekNextStartedActivity();
            if (i != null && i.getComponent() == null) shadowOf(home).getNextStartedActivity();
            return i != null && i.getComponent() != null;
        });
        AppointmentActivity reports = follow(home, AppointmentActivity.class);
        RecyclerView list = reports.findViewById(R.id.rcv_reports);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layOut(list);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        waitFor(() -> shown(reports, R.id.btn_view_report) != null);
        Intent[] preview = new Intent[1];
        waitFor(() -> {
            click(shown(reports, R.id.btn_view_report));
            preview[0] = shadowOf(reports).getNextStartedActivity();
            AttachmentClaim file = preview[0] == null ? null : preview[0].getParcelableExtra("uri_file");
            return file != null && file.getFilePath() != null;
        });
        return preview[0];
    }

    /** A malformed NRIC or another patient's is refused; the number read from the card's barcode is checked and saved with the scan's picture. */
    @Test
    public void addIdCardWithTheBarcodeScan() throws Exception {
        NRICMainActivity card = idCardScreen();
        // Back closes the question; Remove asks it again
        click(shown(card, R.id.btn_remove));
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        click(shown(card, R.id.btn_remove));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_yes));
        waitFor(() -> shown(card, R.id.layout_empty_card) != null);
        assertEquals("", ProfileOps.account(server, DEMO).get("nric").getAsString());
        click(shown(card, R.id.btnAddCard));
        waitFor(() -> shown(card, R.id.btnSingaporean) != null);
        click(shown(card, R.id.btnSingaporean));
        click(shown(card, R.id.btnSubmit));
        waitFor(() -> shown(card, R.id.btn_submit_nric) != null);

        type(card, R.id.edtNRIC, "S12345");
        click(shown(card, R.id.btn_submit_nric));
        waitFor(() -> card.getString(R.string.error_ic_number_invalid).equals(lastNotice()));
        // another patient's number is refused by the server
        type(card, R.id.edtNRIC, "T1512345B");
        click(shown(card, R.id.btn_submit_nric));
        waitFor(() -> "This identification number is already registered".equals(lastNotice()));

        click(shown(card, R.id.btnScan));
        Intent scan = shadowOf(card).getNextStartedActivity();
        assertEquals(CustomScannerActivity.class.getName(), scan.getComponent().getClassName());
        File image = new File(card.getCacheDir(), "barcode_scan.jpg");
        image.createNewFile();
        shadowOf(card).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "S9123456A")
                .putExtra(Intents.Scan.RESULT_FORMAT, "PDF_417").putExtra(Intents.Scan.RESULT_BARCODE_IMAGE_PATH, image.getPath()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("S9123456A", text(card, R.id.edtNRIC));
        click(shown(card, R.id.btn_submit_nric));
        waitFor(() -> "S9123456A".equals(ProfileOps.account(server, DEMO).get("nric").getAsString()));
        assertEquals("Singapore", ProfileOps.account(server, DEMO).get("nationality").getAsString());
        // the scan's picture is uploaded and kept as the card's picture
        assertTrue(ProfileOps.account(server, DEMO).get("nric_pic").getAsString().endsWith("/barcode_scan.jpg"));
        waitFor(() -> text(card, R.id.tv_nric_number).contains("S9123456A"));
    }

    /** Remove confirmed, then the system ends the screen left in the background before the removal is answered: the card is gone here too. */
    @Test
    public void idCardRemovedAfterTheScreenIsEnded() throws Exception {
        NRICMainActivity card = idCardScreen();
        click(shown(card, R.id.btn_remove));
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_yes).performClick();
        endedBySystem(card);
        requestsAnswered();
        assertEquals("", ProfileOps.account(server, DEMO).get("nric").getAsString());
        assertEquals("", Account.getCache().getNric());
    }

    /** The ID card screen recreated by the system (the device turned) opens again. */
    @Test
    public void idCardScreenRecreated() {
        recreated(idCardScreen());
    }

    // region helpers

    /** The seeded patient logged in from the launcher, the account tab, then one of its rows. */
    static <T extends Activity> T fromAccountTab(int row, Class<T> screen) {
        return fromAccountTab(PATIENT, row, screen);
    }

    static <T extends Activity> T fromAccountTab(String email, int row, Class<T> screen) {
        Activity home = logInFromStart(email, PASSWORD);
        click(home.findViewById(R.id.btnAccount));
        waitFor(() -> shown(home, row) != null);
        while (shadowOf(home).getNextStartedActivity() != null) { }
        click(shown(home, row));
        return follow(home, screen);
    }

    /** A layout pass as the host gives a list its rows. */
    static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2400);
    }

    /** The view with that id that is not inside the list (a list row may reuse the id). */
    static EditText outside(Activity a, int id, View list) {
        return (EditText) find(a.getWindow().getDecorView(), id, list);
    }

    /** The text of the newest notice (DialogNotification) shown. */
    static String lastNotice() {
        List<String> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof DialogNotification) out.add(((TextView) d.findViewById(R.id.txt_content)).getText().toString());
        return out.isEmpty() ? null : out.get(out.size() - 1);
    }

    /** The profile's ID card screen, from the Account tab, once it shows the card on file. */
    NRICMainActivity idCardScreen() {
        UpdateAccount1Activity profile = fromAccountTab(R.id.lnlProfile, UpdateAccount1Activity.class);
        waitFor(() -> shown(profile, R.id.btn_id_card) != null);
        click(shown(profile, R.id.btn_id_card));
        NRICMainActivity card = follow(profile, NRICMainActivity.class);
        waitFor(() -> text(card, R.id.tv_nric_number).contains("S8012345D"));
        return card;
    }

    // endregion

    /** The ID card screen opens for a card picture stored under a name holding "image". */
    @Test
    public void idCardScreenOpensForAPictureNamedImage() {
        ProfileOps.account(server, DEMO).addProperty("nric_pic", "/files/image_card.jpeg");
        idCardScreen();
    }
}
