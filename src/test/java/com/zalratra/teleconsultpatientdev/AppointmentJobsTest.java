package com.zalratra.teleconsultpatientdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.HomeActivity;
import com.zalratra.teleconsultpatientdev.activities.OnboardActivity;
import com.zalratra.teleconsultpatientdev.activities.appointment.AppointmentActivity;
import com.zalratra.teleconsultpatientdev.activities.mc_ec.MedicalHistoryActivity;
import com.zalratra.teleconsultpatientdev.activities.preview_file.PreviewFileActivity;
import com.zalratra.teleconsultpatientdev.activities.teleconsult_record.TeleConsultDetailsActivity;
import com.zalratra.teleconsultpatientdev.activities.trackmyhealth.AppointmentDetailsActivity;
import com.zalratra.teleconsultpatientdev.activities.trackmyhealth.AppointmentsActivity;
import com.zalratra.teleconsultpatientdev.activities.trackmyhealth.ConsultationRecordsActivity;
import com.zalratra.teleconsultpatientdev.activities.trackmyhealth.ConsultationRecordsDetailsActivity;
import com.zalratra.teleconsultpatientdev.activities.trackmyhealth.ResultsActivity;
import com.zalratra.teleconsultpatientdev.activities.trackmyhealth.ResultsDetailsActivity;
import com.zalratra.teleconsultpatientdev.activities.trackmyhealth.TrackMyHealthActivity;
import com.zalratra.teleconsultpatientdev.activities.trackmyhealth.VisitHistoryDetailActivity;
import com.zalratra.teleconsultpatientdev.fragments.appointment.AppointmentBookingSuccess;
import com.zalratra.teleconsultpatientdev.fragments.appointment.AppointmentSummaryFragment;
import com.zalratra.teleconsultpatientdev.fragments.appointment.BookDoctorAppointmentFragment;
import com.zalratra.teleconsultpatientdev.fragments.appointment.DetailPhsReportFragment;
import com.zalratra.teleconsultpatientdev.fragments.appointment.ManageAppointmentDetailFragment;
import com.zalratra.teleconsultpatientdev.fragments.appointment.ManageAppointmentFragment;
import com.zalratra.teleconsultpatientdev.fragments.appointment.SelectDoctorFragment;
import com.zalratra.teleconsultpatientdev.fragments.trackmyhealth.WebviewFragment;
import com.zalratra.teleconsultpatientdev.models.claim.AttachmentClaim;
import com.zalratra.teleconsultpatientdev.models.newappointment.NewAppointment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stubserver.AppointmentOps;
import stubserver.CallOps;

/** Jobs P1 to P6: booking and managing appointments, teleconsult records, Track My Health, results. */
public class AppointmentJobsTest extends StandInServerTest {

    @Test
    public void p1BookACardiologistWithTheFirstFreeSlotAndAPromoCode() {
        BookDoctorAppointmentFragment book = bookingScreenFromStart();
        Calendar day = pickWeekday(book.getView(), 2);
        clickWhenEnabled(book.getView().findViewById(R.id.btn_next));
        clickInDialog(R.id.btn_confirm);

        AppointmentActivity screen = (AppointmentActivity) book.getActivity();
        until(() -> shown(screen) instanceof AppointmentSummaryFragment && "$130.80".equals(text(shown(screen).getView(), R.id.tv_payable_val)));
        // a promo code: an unknown one is refused in the dialog, a known one takes 10% off before GST
        click(shown(screen).getView().findViewById(R.id.btn_promo));
        android.app.Dialog code = dialogWith(R.id.edtCode);
        ((EditText) code.findViewById(R.id.edtCode)).setText("NOPE");
        click(code.findViewById(R.id.txtSubmit));
        until(() -> "This code is not valid".equals(text(code.getWindow().getDecorView(), R.id.txtError)));
        ((EditText) code.findViewById(R.id.edtCode)).setText("HEART10");
        click(code.findViewById(R.id.txtSubmit));
        until(() -> "$117.72".equals(text(shown(screen).getView(), R.id.tv_payable_val)));
        click(shown(screen).getView().findViewById(R.id.btnNext));
        until(() -> shown(screen) instanceof AppointmentBookingSuccess);

        List<JsonObject> mine = AppointmentOps.appointments(server.backend(), PATIENT);
        JsonObject booked = mine.get(mine.size() - 1);
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(day.getTime()), booked.get("booking_date").getAsString());
        assertEquals("09:00", booked.get("booking_time").getAsString());
        assertEquals(301, booked.get("doctor_id").getAsInt());
        assertEquals("Palpitations", booked.get("symptom").getAsString());
        assertEquals("confirmed", booked.get("status").getAsString());
        assertEquals("HEART10", booked.get("voucher_code").getAsString());
    }

    @Test
    public void p1NextStaysOffUntilADayWithAFreeSlotIsPicked() {
        BookDoctorAppointmentFragment book = bookingScreenFromStart();
        View next = book.getView().findViewById(R.id.btn_next);
        assertFalse(next.isEnabled());
        // the cardiologist takes no appointments on Saturdays
        pickDay(book.getView(), Calendar.SATURDAY);
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(next.isEnabled());
    }

    @Test
    public void p2ScreeningReviewFromTheReportItsFilesAndTheBooking() throws Exception {
        HomeActivity home = readyHome();
        click(home.findViewById(R.id.itemMedicalReport));
        AppointmentActivity screen = open(home, AppointmentActivity.class);
        clickItem(screen, R.id.rcv_reports, 0);
        until(() -> shown(screen) instanceof DetailPhsReportFragment);
        Fragment detail = shown(screen);
        // the report arrives over REST and is kept as a file for the preview
        Intent[] preview = new Intent[1];
        until(() -> {
            click(detail.getView().findViewById(R.id.btn_view_report));
            preview[0] = shadowOf(screen).getNextStartedActivity();
            AttachmentClaim file = preview[0] == null ? null : preview[0].getParcelableExtra("uri_file");
            return file != null && file.getFilePath() != null;
        });
        assertEquals(PreviewFileActivity.class.getName(), preview[0].getComponent().getClassName());
        String pdf = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(((AttachmentClaim) preview[0].getParcelableExtra("uri_file")).getFilePath())), "ISO-8859-1");
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Health screening report"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        click(detail.getView().findViewById(R.id.btn_book_appointment));
        until(() -> shown(screen) instanceof SelectDoctorFragment);
        clickInRow(screen, R.id.rcv_doctors, 0, R.id.btn_select);
        until(() -> shown(screen) instanceof BookDoctorAppointmentFragment);
        BookDoctorAppointmentFragment book = (BookDoctorAppointmentFragment) shown(screen);
        pickWeekday(book.getView(), 2);
        clickWhenEnabled(book.getView().findViewById(R.id.btn_next));
        clickInDialog(R.id.btn_confirm);
        until(() -> shown(screen) instanceof AppointmentSummaryFragment && "$0.00".equals(text(shown(screen).getView(), R.id.tv_payable_val)));
        click(shown(screen).getView().findViewById(R.id.btnNext));
        until(() -> shown(screen) instanceof AppointmentBookingSuccess);

        List<JsonObject> mine = AppointmentOps.appointments(server.backend(), PATIENT);
        JsonObject booked = mine.get(mine.size() - 1);
        assertEquals(303, booked.get("doctor_id").getAsInt());
        assertEquals("c41e9d27-0a8b-4f35-b7d2-91e6a3c5f802", booked.get("event_id").getAsString());
        assertEquals("7f3c2a9e-5b1d-4e8a-9c60-2d4f8b1a6e01", booked.get("employee_UUID").getAsString());
        assertEquals("Post Health Screening Review", booked.get("symptom").getAsString());
    }

    @Test
    public void p3RescheduleThenCancelFromTheSideMenu() {
        HomeActivity home = readyHome();
        AppointmentActivity manage = manageFromSideMenu(home);
        clickInRow(manage, R.id.rv_appointments, 0, R.id.btn_reschedule);
        until(() -> fragmentOf(manage, BookDoctorAppointmentFragment.class) != null);
        BookDoctorAppointmentFragment book = fragmentOf(manage, BookDoctorAppointmentFragment.class);
        Calendar day = pickDay(book.getView(), Calendar.MONDAY);
        clickWhenEnabled(book.getView().findViewById(R.id.btn_next));
        clickInDialog(R.id.btn_confirm);
        JsonObject appt = AppointmentOps.appointments(server.backend(), PATIENT).get(1);
        String date = new SimpleDateFormat("dd-MM-yyyy").format(day.getTime());
        until(() -> date.equals(appt.get("booking_date").getAsString()));
        // the booked hour stays picked when that day has it free
        assertEquals("15:00", appt.get("booking_time").getAsString());

        AppointmentActivity again = manageFromSideMenu(home);
        clickInRow(again, R.id.rv_appointments, 0, R.id.btn_cancel);
        clickInDialog(R.id.btnYes);
        // a reason is required: the server refuses a blank one and the dialog stays
        until(() -> shownNotice().contains("why you are cancelling"));
        assertEquals("confirmed", appt.get("status").getAsString());
        ((EditText) dialogWith(R.id.et_remarks).findViewById(R.id.et_remarks)).setText("Feeling better");
        click(dialogWith(R.id.btnYes).findViewById(R.id.btnYes));
        until(() -> "cancelled".equals(appt.get("status").getAsString()));
        assertEquals("Feeling better", appt.get("cancel_reason").getAsString());
    }

    @Test
    public void p3PastAppointmentShowsItsDocuments() {
        AppointmentActivity manage = manageFromSideMenu(readyHome());
        until(() -> !findText(manage.findViewById(R.id.rv_appointments), "Confirmed").isEmpty());
        click(manage.findViewById(R.id.tv_opt_past));
        until(() -> !findText(manage.findViewById(R.id.rv_appointments), "Completed").isEmpty());
        clickInRow(manage, R.id.rv_appointments, 0, R.id.bt_view_details);
        until(() -> fragmentOf(manage, ManageAppointmentDetailFragment.class) != null
                && !findText(fragmentOf(manage, ManageAppointmentDetailFragment.class).getView(), "Download Medical Certificate").isEmpty());
        assertFalse(findText(fragmentOf(manage, ManageAppointmentDetailFragment.class).getView(), "Download Tax Invoice").isEmpty());
    }

    @Test
    public void p4TeleconsultRecordsBySpecialty() {
        HomeActivity home = readyHome();
        click(home.findViewById(R.id.cslCall));
        AppointmentActivity screen = open(home, AppointmentActivity.class);
        clickItem(screen, R.id.rcv_main_specialties, 2);
        clickItem(screen, R.id.rcv_specialties, 2);
        until(() -> count(screen, R.id.rv_cliniclisting) == 2);
        // the General Practice chip keeps only the GP consult
        clickInRow(screen, R.id.rv_categpories, 1, R.id.tv_categorytitle);
        until(() -> count(screen, R.id.rv_cliniclisting) == 1);
        clickInRow(screen, R.id.rv_cliniclisting, 0, R.id.ll_rootforclicnic);
        TeleConsultDetailsActivity details = open(screen, TeleConsultDetailsActivity.class);
        until(() -> "Dr Daniel Lee".equals(text(details.getWindow().getDecorView(), R.id.tv_consultingdoctor)));
        assertFalse(findText(details.getWindow().getDecorView(), "Paracetamol 500mg").isEmpty());
    }

    @Test
    public void p5VisitRecordsOpenAfterTheEmailedCode() {
        HomeActivity home = logIn("records@patient.test");
        TrackMyHealthActivity track = trackMyHealth(home);
        click(track.findViewById(R.id.imageView41));
        android.app.Dialog otp = dialogWith(R.id.edtOtp);
        until(() -> !server.backend().outbox.isEmpty());
        // Apply stays off while the code is empty
        assertFalse(otp.findViewById(R.id.btnApply).isEnabled());
        String code = server.backend().outbox.get(server.backend().outbox.size() - 1).get("code").getAsString();
        ((EditText) otp.findViewById(R.id.edtOtp)).setText(code);
        click(otp.findViewById(R.id.btnApply));
        ConsultationRecordsActivity records = open(track, ConsultationRecordsActivity.class);
        until(() -> count(records, R.id.rcv_data) == 1);
        click(((RecyclerView) records.findViewById(R.id.rcv_data)).findViewHolderForAdapterPosition(0).itemView);
        ConsultationRecordsDetailsActivity details = open(records, ConsultationRecordsDetailsActivity.class);
        until(() -> !findText(details.getWindow().getDecorView(), "Paracetamol 500mg").isEmpty());
    }

    @Test
    public void p5PanelClinicVisitAndItsBill() {
        // a member of a company plan that covers panel clinic visits
        JsonObject member = CallOps.account(server.backend(), "records@patient.test");
        member.addProperty("business_teleconsult", false);
        member.addProperty("business_gp", true);
        HomeActivity home = logIn("records@patient.test");
        TrackMyHealthActivity track = trackMyHealth(home);
        click(track.findViewById(R.id.imageView41));
        android.app.Dialog otp = dialogWith(R.id.edtOtp);
        until(() -> !server.backend().outbox.isEmpty());
        ((EditText) otp.findViewById(R.id.edtOtp)).setText(server.backend().outbox.get(server.backend().outbox.size() - 1).get("code").getAsString());
        click(otp.findViewById(R.id.btnApply));
        ConsultationRecordsActivity records = open(track, ConsultationRecordsActivity.class);
        until(() -> count(records, R.id.rcv_data) == 1);
        click(((RecyclerView) records.findViewById(R.id.rcv_data)).findViewHolderForAdapterPosition(0).itemView);
        VisitHistoryDetailActivity visit = open(records, VisitHistoryDetailActivity.class);
        until(() -> !findText(visit.getWindow().getDecorView(), "M90000000A").isEmpty());
        assertFalse(findText(visit.getWindow().getDecorView(), "Paracetamol 500mg").isEmpty());
    }

    @Test
    public void p6ScreeningResultAndUpcomingAppointment() {
        HomeActivity home = logIn(PATIENT);
        TrackMyHealthActivity track = trackMyHealth(home);
        click(track.findViewById(R.id.lnlResults));
        ResultsActivity results = open(track, ResultsActivity.class);
        until(() -> count(results, R.id.rcv_data) == 1);
        click(((RecyclerView) results.findViewById(R.id.rcv_data)).findViewHolderForAdapterPosition(0).itemView);
        ResultsDetailsActivity result = open(results, ResultsDetailsActivity.class);
        until(() -> {
            for (Fragment f : result.getSupportFragmentManager().getFragments()) if (f instanceof WebviewFragment) return true;
            return false;
        });

        click(track.findViewById(R.id.lnlAppointments));
        AppointmentsActivity appointments = open(track, AppointmentsActivity.class);
        until(() -> count(appointments, R.id.rcv_data) >= 1);
        click(((RecyclerView) appointments.findViewById(R.id.rcv_data)).findViewHolderForAdapterPosition(0).itemView);
        // the detail screen gets the tapped appointment (its map needs Play services' manifest entry to inflate)
        until(() -> shadowOf(appointments).peekNextStartedActivity() != null);
        Intent detail = shadowOf(appointments).peekNextStartedActivity();
        assertEquals(AppointmentDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Demo Family Clinic", ((NewAppointment) detail.getSerializableExtra(NewAppointment.class.getSimpleName())).getClinicData().getName());
        open(appointments, AppointmentDetailsActivity.class);
    }

    // region helpers

    private static HomeActivity logIn(String email) {
        OnboardActivity onboard = loginScreenFromStart();
        click(onboard.findViewById(R.id.btnToLogin));
        ((EditText) onboard.findViewById(R.id.edt_email)).setText(email);
        ((EditText) onboard.findViewById(R.id.edtPassWord)).setText(PASSWORD);
        click(onboard.findViewById(R.id.btn_login));
        return open(onboard, HomeActivity.class);
    }

    private static TrackMyHealthActivity trackMyHealth(HomeActivity home) {
        until(() -> home.findViewById(R.id.btnTrackMyHealth) != null);
        click(home.findViewById(R.id.btnTrackMyHealth));
        return open(home, TrackMyHealthActivity.class);
    }

    private static int count(Activity screen, int list) {
        RecyclerView rv = screen.findViewById(list);
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** P1's path: home, the specialist service, a profession, the medical history, a symptom, the doctor. */
    private BookDoctorAppointmentFragment bookingScreenFromStart() {
        HomeActivity home = readyHome();
        click(home.findViewById(R.id.cslCall));
        AppointmentActivity screen = open(home, AppointmentActivity.class);
        clickItem(screen, R.id.rcv_main_specialties, 2);
        clickItem(screen, R.id.rcv_specialties, 0);
        clickItem(screen, R.id.rcv_profession, 0);
        // the medical history screen, opened for its result, is answered with Next
        Intent[] asked = new Intent[1];
        until(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(screen).getNextStartedActivityForResult();
            if (r != null && r.intent.getComponent() != null && r.intent.getComponent().getClassName().equals(MedicalHistoryActivity.class.getName())) asked[0] = r.intent;
            return asked[0] != null;
        });
        MedicalHistoryActivity history = open(screen, MedicalHistoryActivity.class);
        // the stored history fills the form; Next is taken once its symptom search is done
        until(() -> ((TextView) history.findViewById(R.id.edtHeight)).length() > 0 && !loading());
        clickWhenEnabled(history.findViewById(R.id.btnNext));
        until(history::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(history).getResultCode());
        assertEquals("complete", shadowOf(history).getResultIntent().getStringExtra("medical"));
        shadowOf(screen).receiveResult(asked[0], shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        watched = screen;

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        clickItem(screen, R.id.rcvSymptom, 0);
        click(screen.findViewById(R.id.btnCall));
        until(() -> shown(screen) instanceof SelectDoctorFragment);
        clickInRow(screen, R.id.rcv_doctors, 0, R.id.btn_select);
        until(() -> shown(screen) instanceof BookDoctorAppointmentFragment);
        return (BookDoctorAppointmentFragment) shown(screen);
    }

    private AppointmentActivity manageFromSideMenu(HomeActivity home) {
        click(home.findViewById(R.id.itemManageAppointments));
        AppointmentActivity manage = open(home, AppointmentActivity.class);
        until(() -> fragmentOf(manage, ManageAppointmentFragment.class) != null);
        return manage;
    }

    /** Logged in from the launcher with an ID card picture and a saved card, home ready for consults. */
    private HomeActivity readyHome() {
        CallOps.account(server.backend(), PATIENT).addProperty("nric_pic", "nric/101.jpg");
        CallOps.addCard(server.backend(), PATIENT);
        HomeActivity home = logIn(PATIENT);
        until(home::checkMedicalAddressEmergency);
        return home;
    }

    /** Picks the first day at least minDays ahead that falls Monday to Friday; answers it. */
    private static Calendar pickWeekday(View root, int minDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, minDays);
        while (c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) c.add(Calendar.DAY_OF_MONTH, 1);
        return pick(root, c);
    }

    /** Picks the next such weekday at least two days ahead. */
    private static Calendar pickDay(View root, int weekday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 2);
        while (c.get(Calendar.DAY_OF_WEEK) != weekday) c.add(Calendar.DAY_OF_MONTH, 1);
        return pick(root, c);
    }

    /** Taps the day in the date picker, turning to the next month when it lies there. */
    private static Calendar pick(View root, Calendar c) {
        if (c.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            click(root.findViewById(R.id.btnRight));
            until(() -> true);
        }
        String n = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
        until(() -> {
            for (View v : findText(root.findViewById(R.id.cldTime), n))
                if (v.getId() == R.id.tv_day && n.contentEquals(((TextView) v).getText()) && ((View) v.getParent()).hasOnClickListeners()) return true;
            return false;
        });
        for (View v : findText(root.findViewById(R.id.cldTime), n))
            if (v.getId() == R.id.tv_day && n.contentEquals(((TextView) v).getText()) && ((View) v.getParent()).hasOnClickListeners()) {
                click(((View) v.getParent()));
                break;
            }
        return c;
    }

    /** Clicks a view and lets the main looper run (ButterKnife's clicks are debounced until then). */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen a timeout describes. */
    private static Activity watched;

    /** Waits as StandInServerTest.waitFor does; a timeout names the dialogs showing and what the watched screen shows. */
    private static void until(java.util.function.BooleanSupplier done) {
        try {
            waitFor(done);
        } catch (AssertionError e) {
            StringBuilder screen = new StringBuilder();
            if (watched != null) {
                collect(watched.getWindow().getDecorView(), screen);
                if (watched instanceof FragmentActivity) screen.append(((FragmentActivity) watched).getSupportFragmentManager().getFragments());
            }
            throw new AssertionError("timed out waiting; dialogs: " + shownNotice().replace('\n', '|') + "; screen " + watched + ": " + screen.toString().replace('\n', '|'), e);
        }
    }

    /** The next screen that from starts (permission requests aside), started as the system would. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        until(() -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            while (i != null && i.getComponent() == null) {
                shadowOf(from).getNextStartedActivity();
                i = shadowOf(from).peekNextStartedActivity();
            }
            return i != null;
        });
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T opened = Robolectric.buildActivity(type, next).setup().get();
        watched = opened;
        return opened;
    }

    private static boolean loading() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.getClass().getSimpleName().equals("LoadingDialog")) return true;
        return false;
    }

    private static void clickWhenEnabled(View v) {
        until(v::isEnabled);
        click(v);
    }

    private static Fragment shown(FragmentActivity screen) {
        List<Fragment> all = screen.getSupportFragmentManager().getFragments();
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).isVisible()) return all.get(i);
        return null;
    }

    private static <T extends Fragment> T fragmentOf(FragmentActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.isVisible()) return type.cast(f);
        return null;
    }

    private static void clickItem(Activity screen, int list, int position) {
        until(() -> {
            RecyclerView rv = screen.findViewById(list);
            if (rv != null) rv.scrollToPosition(position);
            return rv != null && rv.findViewHolderForAdapterPosition(position) != null;
        });
        click(((RecyclerView) screen.findViewById(list)).findViewHolderForAdapterPosition(position).itemView);
    }

    private static void clickInRow(Activity screen, int list, int position, int button) {
        until(() -> {
            RecyclerView rv = screen.findViewById(list);
            if (rv != null) rv.scrollToPosition(position);
            return rv != null && rv.findViewHolderForAdapterPosition(position) != null;
        });
        click(((RecyclerView) screen.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.findViewById(button));
    }

    private static android.app.Dialog dialogWith(int id) {
        until(() -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return true;
            return false;
        });
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d;
        return null;
    }

    private static void clickInDialog(int id) {
        click(dialogWith(id).findViewById(id));
    }

    /** The texts of the dialogs showing now. */
    private static String shownNotice() {
        StringBuilder s = new StringBuilder();
        for (android.app.Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing()) collect(d.getWindow().getDecorView(), s.append(d.getClass().getSimpleName()).append(':'));
        return s.toString();
    }

    private static void collect(View v, StringBuilder s) {
        if (v instanceof TextView) s.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), s);
    }

    private static ArrayList<View> findText(View root, String text) {
        ArrayList<View> out = new ArrayList<>();
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        return out;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // endregion
}
