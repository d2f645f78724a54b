/*
 * Drives the patient app's appointment, teleconsult-record, Track My Health and results screens
 * under Robolectric against a local server whose backend the tests read and change directly. Each
 * test checks both what the screens show and the records the server kept. A test reaches its
 * screen from the launcher or Home through the shared helpers, taps through the flow, and passes
 * conditions to waitFor instead of sleeping. Several tests hold the backend's monitor while a
 * screen is ended, so that, as the tests' own comments put it, the server's answer or failure
 * comes after the screen is gone; requestsAnswered follows each such block. The private helpers at
 * the end locate the visible fragment, list rows, dialogs, dialog texts and calendar day cells
 * that the tests tap.
 */
package com.zalratra.teleconsultpatientdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.google.gson.JsonObject;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.HomeActivity;
import com.zalratra.teleconsultpatientdev.activities.MedicationActivity;
import com.zalratra.teleconsultpatientdev.activities.appointment.AppointmentActivity;
import com.zalratra.teleconsultpatientdev.activities.mc_ec.MedicalHistoryActivity;
import com.zalratra.teleconsultpatientdev.activities.preview_file.PreviewFileActivity;
import com.zalratra.teleconsultpatientdev.activities.teleconsult_record.TeleConsultDetailsActivity;
import com.zalratra.teleconsultpatientdev.activities.trackmyhealth.AppointmentDetailsActivity;
import com.zalratra.teleconsultpatientdev.activities.trackmyhealth.ClaimDetailActivity;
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
import com.zalratra.teleconsultpatientdev.fragments.claim.ClaimListFragment;
import com.zalratra.teleconsultpatientdev.fragments.record.ConsultationRecordsFragment;
import com.zalratra.teleconsultpatientdev.fragments.recordsummary.ViewPdfFragment;
import com.zalratra.teleconsultpatientdev.fragments.trackmyhealth.WebviewFragment;
import com.zalratra.teleconsultpatientdev.models.claim.AttachmentClaim;
import com.zalratra.teleconsultpatientdev.models.newappointment.NewAppointment;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import stubserver.AppointmentOps;
import stubserver.CallOps;
import stubserver.HealthOps;
import stubserver.ShopOps;

/** Booking and managing appointments, teleconsult records, Track My Health, results. */
public class AppointmentJobsTest extends StandInServerTest {

    /**
     * Books the first doctor listed, on the first weekday at least two days out, at slot index 4.
     * It then tries a refused promo code and an accepted one, and checks the booking record the
     * server stored.
     */
    @Test
    public void bookACardiologistAtAnHourPickedAndAPromoCode() {
        BookDoctorAppointmentFragment book = bookingScreenFromStart();
        // pickWeekday returns the Calendar of the day it tapped. That Calendar is kept so the
        // stored booking_date can be compared with it at the end.
        Calendar day = pickWeekday(book.getView(), 2);
        clickItem(book.getActivity(), R.id.rcvHour, 4); // the day's last slot, 02:30 PM
        clickWhenEnabled(book.getView().findViewById(R.id.btn_next));
        clickInDialog(R.id.btn_confirm);

        AppointmentActivity screen = (AppointmentActivity) book.getActivity();
        // The summary counts as ready only when it is the visible fragment and its payable already
        // reads $130.80, the full fee before any code.
        waitFor(() -> shown(screen) instanceof AppointmentSummaryFragment && "$130.80".equals(text(shown(screen).getView(), R.id.tv_payable_val)));
        // a promo code: an unknown one is refused in the dialog, a known one takes 10% off before GST
        click(shown(screen).getView().findViewById(R.id.btn_promo));
        // dialogWith waits for a showing dialog that holds the code field and returns it. The same
        // Dialog object is then used for both the refused code and the accepted one.
        android.app.Dialog code = dialogWith(R.id.edtCode);
        ((EditText) code.findViewById(R.id.edtCode)).setText("NOPE");
        click(code.findViewById(R.id.txtSubmit));
        // The error text is read from the dialog's own window, because the refused code leaves the
        // dialog open over the summary.
        waitFor(() -> "This code is not valid".equals(text(code.getWindow().getDecorView(), R.id.txtError)));
        ((EditText) code.findViewById(R.id.edtCode)).setText("HEART10");
        click(code.findViewById(R.id.txtSubmit));
        // Worked number: 10% of $130.80 is $13.08, and $130.80 − $13.08 = $117.72. Taking 10% off
        // before a percentage tax scales the whole payable by 0.9, so the check holds on the
        // total.
        waitFor(() -> "$117.72".equals(text(shown(screen).getView(), R.id.tv_payable_val)));
        click(shown(screen).getView().findViewById(R.id.btnNext));
        waitFor(() -> shown(screen) instanceof AppointmentBookingSuccess);

        // The booking just made is read as the last entry in the patient's appointment list on the
        // server.
        List<JsonObject> mine = AppointmentOps.appointments(server.backend(), PATIENT);
        JsonObject booked = mine.get(mine.size() - 1);
        // The expected date is formatted from the tapped Calendar in the default time zone, in the
        // dd-MM-yyyy form the record holds. "14:30" below is the 24-hour form of the 02:30 PM
        // slot.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(day.getTime()), booked.get("booking_date").getAsString());
        assertEquals("14:30", booked.get("booking_time").getAsString());
        assertEquals(301, booked.get("doctor_id").getAsInt());
        assertEquals("Palpitations", booked.get("symptom").getAsString());
        assertEquals("confirmed", booked.get("status").getAsString());
        assertEquals("HEART10", booked.get("voucher_code").getAsString());
    }

    /** The booking summary ended by the system before its fee comes. */
    @Test
    public void summaryEndedBeforeItsFeeComes() throws Exception {
        BookDoctorAppointmentFragment book = bookingScreenFromStart();
        pickWeekday(book.getView(), 2);
        clickWhenEnabled(book.getView().findViewById(R.id.btn_next));
        // The confirm tap and the system ending the activity both run inside a block synchronized
        // on the backend, the same lock the cart step further down holds so the server answers
        // after a tap. requestsAnswered then lets the pending requests finish against the ended
        // screen.
        synchronized (server.backend()) {
            clickInDialog(R.id.btn_confirm);
            endedBySystem(book.getActivity());
        }
        requestsAnswered();
    }

    /** The doctors list ended by the system as the session ends: the server's refusal comes after the screen is gone. */
    @Test
    public void doctorsEndedBeforeTheirAnswerComes() throws Exception {
        AppointmentActivity screen = symptomPickedFromStart();
        // The session is ended on the server before the doctors request is tapped from btnCall, so
        // the request meets a refusal, and the screen is ended inside the same locked block.
        synchronized (server.backend()) {
            sessionEndedOnTheServer();
            click(screen.findViewById(R.id.btnCall));
            endedBySystem(screen);
        }
        requestsAnswered();
    }

    @Test
    public void nextStaysOffUntilADayWithAFreeSlotIsPicked() {
        // On a fresh booking screen Next must start disabled. It must still be disabled after a
        // Saturday is tapped and a dialog has come up.
        BookDoctorAppointmentFragment book = bookingScreenFromStart();
        View next = book.getView().findViewById(R.id.btn_next);
        assertFalse(next.isEnabled());
        // the cardiologist takes no appointments on Saturdays
        pickDay(book.getView(), Calendar.SATURDAY);
        // The condition only needs some dialog to be showing; which dialog it is goes unchecked,
        // and the test's point is that Next stays off.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(next.isEnabled());
    }

    /** At noon where the phone is, before tomorrow's 16:40 cutoff: no day after the two years ahead can be picked. */
    @Test
    public void noDayPastTheTwoYearsAheadCanBePicked() {
        TimeZone zone = TimeZone.getDefault();
        // Worked example: if the UTC hour is 15, offset is −3 and the zone becomes "GMT-3", where
        // the local hour is 12. If the UTC hour is 3, offset is 9 and the zone is "GMT+9". Offsets
        // run from −11 to +12, so the id always names a GMT zone. Minutes are not adjusted, so the
        // local time falls between 12:00 and 12:59.
        int offset = 12 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // A negative int already prints its minus sign, so only a zero or positive offset needs
        // the explicit "+".
        TimeZone.setDefault(TimeZone.getTimeZone(offset < 0 ? "GMT" + offset : "GMT+" + offset));
        try {
            BookDoctorAppointmentFragment book = bookingScreenFromStart();
            View right = book.getView().findViewById(R.id.btnRight);
            while (right.getVisibility() == View.VISIBLE) click(right);
            RecyclerView months = book.getView().findViewById(R.id.view_pager);
            // The last month's view holder has to be bound before its item view can be read, so
            // the test waits for it by adapter position.
            waitFor(() -> months.findViewHolderForAdapterPosition(months.getAdapter().getItemCount() - 1) != null);
            View last = months.findViewHolderForAdapterPosition(months.getAdapter().getItemCount() - 1).itemView;
            // end is now plus two years, in the zone set above. If end is the 15th of a 31-day
            // month, days 16 to 31 are checked; if end is the month's last day, the loop checks
            // nothing.
            Calendar end = Calendar.getInstance();
            end.add(Calendar.YEAR, 2);
            for (int d = end.get(Calendar.DAY_OF_MONTH) + 1; d <= end.getActualMaximum(Calendar.DAY_OF_MONTH); d++)
                for (View v : findText(last, String.valueOf(d)))
                    assertFalse(d + " is past the two years", ((View) v.getParent()).hasOnClickListeners());
        } finally {
            // The saved default zone is restored in finally, so later tests in the same JVM run
            // with the original zone even if an assertion fails.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void screeningReviewFromTheReportItsFilesAndTheBooking() throws Exception {
        // Starts from the screening reports on Home, opens the first report, previews its PDF, and
        // then books the review appointment from that report.
        HomeActivity home = readyHome();
        click(home.findViewById(R.id.itemMedicalReport));
        AppointmentActivity screen = follow(home, AppointmentActivity.class);
        clickItem(screen, R.id.rcv_reports, 0);
        waitFor(() -> shown(screen) instanceof DetailPhsReportFragment);
        Fragment detail = shown(screen);
        // the report arrives over REST and is kept as a file for the preview
        Intent[] preview = new Intent[1];
        // View Report is tapped again on every round of the condition, because the file path is
        // present only after the report has come in and been saved. Each round pops the next
        // started intent and checks its "uri_file" attachment for a path.
        waitFor(() -> {
            click(detail.getView().findViewById(R.id.btn_view_report));
            // getNextStartedActivity consumes the intent it returns, so the intent that finally
            // carries a path is kept in the one-slot array for the checks below.
            preview[0] = shadowOf(screen).getNextStartedActivity();
            AttachmentClaim file = preview[0] == null ? null : preview[0].getParcelableExtra("uri_file");
            return file != null && file.getFilePath() != null;
        });
        assertEquals(PreviewFileActivity.class.getName(), preview[0].getComponent().getClassName());
        // ISO-8859-1 maps every byte to one char. The binary PDF therefore reads back without
        // decoding errors, and both its header and its text can be searched as a String.
        String pdf = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(((AttachmentClaim) preview[0].getParcelableExtra("uri_file")).getFilePath())), "ISO-8859-1");
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Health screening report"));

        // booking from the side menu waits for the medical history the screen fetches on opening
        java.lang.reflect.Field history = DetailPhsReportFragment.class.getDeclaredField("isCheckMedicalHistory");
        history.setAccessible(true);
        waitFor(() -> {
            try {
                return history.getBoolean(detail);
            } catch (IllegalAccessException e) {
                // After setAccessible, IllegalAccessException is not expected, so it is rethrown
                // as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        });
        // camera and microphone refused at the system's prompt: the app's own prompt over the blurred report
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        click(detail.getView().findViewById(R.id.btn_book_appointment));
        // The permission request is answered by hand through receiveResult, using the framework's
        // request-permissions names and results extras. −1 is PackageManager.PERMISSION_DENIED for
        // both permissions, and that result brings up the app's own dialog.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{-1, -1}));
        // Not Now closes the app's dialog. The permissions are then granted and the same button is
        // tapped again, this time reaching the doctor list.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txtNotNow));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        click(detail.getView().findViewById(R.id.btn_book_appointment));
        waitFor(() -> shown(screen) instanceof SelectDoctorFragment);
        clickInRow(screen, R.id.rcv_doctors, 0, R.id.btn_select);
        waitFor(() -> shown(screen) instanceof BookDoctorAppointmentFragment);
        BookDoctorAppointmentFragment book = (BookDoctorAppointmentFragment) shown(screen);
        pickWeekday(book.getView(), 2);
        clickWhenEnabled(book.getView().findViewById(R.id.btn_next));
        clickInDialog(R.id.btn_confirm);
        // For this booking the summary must show $0.00 payable, checked together with the visible
        // fragment.
        waitFor(() -> shown(screen) instanceof AppointmentSummaryFragment && "$0.00".equals(text(shown(screen).getView(), R.id.tv_payable_val)));
        click(shown(screen).getView().findViewById(R.id.btnNext));
        waitFor(() -> shown(screen) instanceof AppointmentBookingSuccess);

        List<JsonObject> mine = AppointmentOps.appointments(server.backend(), PATIENT);
        JsonObject booked = mine.get(mine.size() - 1);
        // The stored record must name doctor 303 and the screening-review symptom, and its two
        // identifiers are compared as whole strings.
        assertEquals(303, booked.get("doctor_id").getAsInt());
        assertEquals("c41e9d27-0a8b-4f35-b7d2-91e6a3c5f802", booked.get("event_id").getAsString());
        assertEquals("7f3c2a9e-5b1d-4e8a-9c60-2d4f8b1a6e01", booked.get("employee_UUID").getAsString());
        assertEquals("Post Health Screening Review", booked.get("symptom").getAsString());
    }

    /** The screening reports ended by the system as the session ends: the server's refusal comes after the screen is gone. */
    @Test
    public void reportsEndedBeforeTheirAnswerComes() throws Exception {
        HomeActivity home = readyHome();
        synchronized (server.backend()) {
            sessionEndedOnTheServer();
            click(home.findViewById(R.id.itemMedicalReport));
            // endedBySystem is handed the AppointmentActivity that Home started after the session
            // was ended on the server and the reports item was tapped.
            endedBySystem(follow(home, AppointmentActivity.class));
        }
        requestsAnswered();
    }

    @Test
    public void rescheduleThenCancelFromTheSideMenu() {
        HomeActivity home = readyHome();
        AppointmentActivity manage = manageFromSideMenu(home);
        // Reschedule on row 0 opens the booking fragment inside the same activity. The fragment is
        // found by type once it is visible.
        clickInRow(manage, R.id.rv_appointments, 0, R.id.btn_reschedule);
        waitFor(() -> fragmentOf(manage, BookDoctorAppointmentFragment.class) != null);
        BookDoctorAppointmentFragment book = fragmentOf(manage, BookDoctorAppointmentFragment.class);
        Calendar day = pickDay(book.getView(), Calendar.MONDAY);
        clickWhenEnabled(book.getView().findViewById(R.id.btn_next));
        clickInDialog(R.id.btn_confirm);
        // The reschedule is checked on the second appointment record. The condition re-reads
        // booking_date from the same JsonObject on each round, and the later status checks read
        // that object as well.
        JsonObject appt = AppointmentOps.appointments(server.backend(), PATIENT).get(1);
        String date = new SimpleDateFormat("dd-MM-yyyy").format(day.getTime());
        waitFor(() -> date.equals(appt.get("booking_date").getAsString()));
        // the booked hour stays picked when that day has it free
        assertEquals("15:00", appt.get("booking_time").getAsString());
        // the device turned on the confirmation: it is made again as the reschedule's
        waitFor(() -> shown(manage) instanceof AppointmentBookingSuccess);
        // recreated(manage) returns the activity made again. The success fragment must be found on
        // the new instance and must show the updated title and the new date.
        View updated = fragmentOf(recreated(manage), AppointmentBookingSuccess.class).getView();
        assertEquals(manage.getString(R.string.appointment_updated), text(updated, R.id.tv_payment_success_title));
        assertEquals(date, text(updated, R.id.tv_sched_date));

        // the device turned on the list: the system makes the screen again with its list
        AppointmentActivity again = recreated(manageFromSideMenu(home));
        clickInRow(again, R.id.rv_appointments, 0, R.id.btn_cancel);
        clickInDialog(R.id.btnYes);
        // a reason is required: the server refuses a blank one, the app says something went wrong and the dialog stays
        waitFor(() -> shownNotice().contains(again.getString(R.string.error_common)));
        assertEquals("confirmed", appt.get("status").getAsString());
        ((EditText) dialogWith(R.id.et_remarks).findViewById(R.id.et_remarks)).setText("Feeling better");
        click(dialogWith(R.id.btnYes).findViewById(R.id.btnYes));
        waitFor(() -> "cancelled".equals(appt.get("status").getAsString()));
        assertEquals("Feeling better", appt.get("cancel_reason").getAsString());
    }

    @Test
    public void pastAppointmentShowsItsDocumentsAndItsPrescriptionIsPaid() throws Exception {
        // the doctor of the past appointment has sent its prescription
        AppointmentOps.appointments(server.backend(), PATIENT).get(0).addProperty("room_id", ShopOps.prescribe(server, PATIENT));
        AppointmentActivity manage = manageFromSideMenu(readyHome());
        RecyclerView list = manage.findViewById(R.id.rv_appointments);
        waitFor(() -> !findText(list, "Confirmed").isEmpty());
        // upcoming holds the Upcoming tab's row count, taken once a Confirmed row is on screen.
        int upcoming = list.getAdapter().getItemCount();
        synchronized (server.backend()) { // Past, then Upcoming again before the past list comes: only the upcoming one shows
            click(manage.findViewById(R.id.tv_opt_past));
            click(manage.findViewById(R.id.tv_opt_upcoming));
        }
        requestsAnswered();
        // After all requests are answered the count must still equal upcoming, so the late Past
        // answer did not replace the Upcoming rows.
        assertEquals(upcoming, list.getAdapter().getItemCount());
        // offline, Past fails: the upcoming rows do not stay shown under it
        Object online = offline();
        click(manage.findViewById(R.id.tv_opt_past));
        requestsAnswered();
        until(() -> !loading());
        // After the failed Past load no Confirmed row may remain in the list.
        assertTrue(findText(list, "Confirmed").isEmpty());
        Utils.shared().setSharedPreference("api_url", online);
        click(manage.findViewById(R.id.tv_opt_past));
        waitFor(() -> !findText(manage.findViewById(R.id.rv_appointments), "Completed").isEmpty());
        clickInRow(manage, R.id.rv_appointments, 0, R.id.bt_view_details);
        // The detail fragment counts as ready only once its certificate link is shown. The tax
        // invoice link must be there as well.
        waitFor(() -> fragmentOf(manage, ManageAppointmentDetailFragment.class) != null
                && !findText(fragmentOf(manage, ManageAppointmentDetailFragment.class).getView(), "Download Medical Certificate").isEmpty());
        View detail = fragmentOf(manage, ManageAppointmentDetailFragment.class).getView();
        assertFalse(findText(detail, "Download Tax Invoice").isEmpty());
        // a document opens in the viewer over the screen
        click(findText(detail, "Download Medical Certificate").get(0));
        waitFor(() -> fragmentOf(manage, ViewPdfFragment.class) != null);
        // The viewer's WebView must have last loaded a URL ending in the certificate's file name.
        assertTrue(shadowOf((WebView) fragmentOf(manage, ViewPdfFragment.class).getView().findViewById(R.id.webView)).getLastLoadedUrl().endsWith("static/Medical_Certificate.pdf"));
        assertTrue(detail.findViewById(R.id.btn_make_payment).isShown());
        click(detail.findViewById(R.id.btn_make_payment));
        MedicationActivity pay;
        synchronized (server.backend()) { // the server answers after this tap, made while the cart still loads
            pay = follow(manage, MedicationActivity.class);
            click(pay.findViewById(R.id.txt_home_delivery));
        }
        // The cart is ready once the prescribed medicine's name appears anywhere in the payment
        // window.
        waitFor(() -> !findText(pay.getWindow().getDecorView(), "Paracetamol 500mg").isEmpty());
        // Back asks first over the blurred cart; No stays on it
        click(pay.findViewById(R.id.btnBack));
        click(dialogWith(R.id.btnNo).findViewById(R.id.btnNo));
        assertFalse(pay.isFinishing());
    }

    /** A past appointment's details ended by the system before the server sends them. */
    @Test
    public void pastAppointmentDetailsEndedBeforeTheyCome() throws Exception {
        AppointmentActivity manage = manageFromSideMenu(readyHome());
        click(manage.findViewById(R.id.tv_opt_past));
        waitFor(() -> !findText(manage.findViewById(R.id.rv_appointments), "Completed").isEmpty());
        synchronized (server.backend()) {
            // The details tap and the system ending the screen share one locked block, so the
            // details request is still pending when the activity ends.
            clickInRow(manage, R.id.rv_appointments, 0, R.id.bt_view_details);
            endedBySystem(manage);
        }
        requestsAnswered();
    }

    @Test
    public void teleconsultRecordsBySpecialty() {
        HomeActivity home = readyHome();
        ProfileJobsTest.detailsGivenBeforeATeleconsult(home);
        click(home.findViewById(R.id.cslCall));
        AppointmentActivity screen = follow(home, AppointmentActivity.class);
        // Takes index 2 in both specialty lists. The booking path below takes 2 and then 0.
        clickItem(screen, R.id.rcv_main_specialties, 2);
        clickItem(screen, R.id.rcv_specialties, 2);
        // Two consult records are listed before the category chip narrows them.
        waitFor(() -> count(screen, R.id.rv_cliniclisting) == 2);
        // the General Practice chip keeps only the GP consult
        clickInRow(screen, R.id.rv_categpories, 1, R.id.tv_categorytitle);
        waitFor(() -> count(screen, R.id.rv_cliniclisting) == 1);
        clickInRow(screen, R.id.rv_cliniclisting, 0, R.id.ll_rootforclicnic);
        TeleConsultDetailsActivity details = follow(screen, TeleConsultDetailsActivity.class);
        // The details screen is ready once the consulting doctor's name is shown. The prescribed
        // medicine must be listed on it too.
        waitFor(() -> "Dr Daniel Lee".equals(text(details.getWindow().getDecorView(), R.id.tv_consultingdoctor)));
        assertFalse(findText(details.getWindow().getDecorView(), "Paracetamol 500mg").isEmpty());
    }

    /** The services screen left before the server answers that it offers no specialty. */
    @Test
    public void servicesLeftBeforeTheServerSaysItHasNone() throws Exception {
        HomeActivity home = readyHome();
        ProfileJobsTest.detailsGivenBeforeATeleconsult(home);
        click(home.findViewById(R.id.cslCall));
        // peekNextStartedActivity waits for the intent without consuming it.
        // getNextStartedActivity then takes it inside the lock to build the activity.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        synchronized (server.backend()) { // the service offers no specialty; the screen is left before it says so
            // The main specialties are emptied on the server while the lock is held, so the
            // screen's request can only be answered with none.
            HealthOps.empty(server, "main_specialties");
            // setup() takes the activity through create, start and resume. pause, stop and destroy
            // then end it, all before the lock is released.
            Robolectric.buildActivity(AppointmentActivity.class, shadowOf(home).getNextStartedActivity()).setup().pause().stop().destroy();
        }
        requestsAnswered();
    }

    @Test
    public void visitRecordsOpenAfterTheEmailedCode() {
        // Records for this member sit behind the emailed code. The helper types the code and
        // returns the records screen.
        ConsultationRecordsActivity records = recordsBehindTheCode("records@patient.test");
        waitFor(() -> count(records, R.id.rcv_data) == 1);
        click(((RecyclerView) records.findViewById(R.id.rcv_data)).findViewHolderForAdapterPosition(0).itemView);
        ConsultationRecordsDetailsActivity details = follow(records, ConsultationRecordsDetailsActivity.class);
        waitFor(() -> !findText(details.getWindow().getDecorView(), "Paracetamol 500mg").isEmpty());
    }

    @Test
    public void consultationRecordsFromTheMyVisitsTabOfHome() {
        // Logs in through logInFromStart directly instead of readyHome, so no ID card picture or
        // saved card is added first.
        HomeActivity home = (HomeActivity) logInFromStart(PATIENT, PASSWORD);
        click(home.findViewById(R.id.itemMyVisits));
        RecyclerView[] list = new RecyclerView[1];
        // The tab fragment and its list appear only after the tab is shown, so the list reference
        // is looked up again each round. The wait needs exactly two rows with row 0 bound.
        waitFor(() -> {
            Fragment tab = fragmentOf(home, ConsultationRecordsFragment.class);
            list[0] = tab == null ? null : tab.getView().findViewById(R.id.rcv_data);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 2 && list[0].findViewHolderForAdapterPosition(0) != null;
        });
        click(list[0].findViewHolderForAdapterPosition(0).itemView);
        ConsultationRecordsDetailsActivity details = follow(home, ConsultationRecordsDetailsActivity.class);
        waitFor(() -> !findText(details.getWindow().getDecorView(), "Paracetamol 500mg").isEmpty());
    }

    @Test
    public void panelClinicVisitAndItsBill() {
        // a member of a company plan that covers panel clinic visits
        JsonObject member = CallOps.account(server.backend(), "records@patient.test");
        // The account flags are changed on the server's account object before logging in, so the
        // app reads the panel-clinic plan at login.
        member.addProperty("business_teleconsult", false);
        member.addProperty("business_gp", true);
        ConsultationRecordsActivity records = recordsBehindTheCode("records@patient.test");
        waitFor(() -> count(records, R.id.rcv_data) == 1);
        click(((RecyclerView) records.findViewById(R.id.rcv_data)).findViewHolderForAdapterPosition(0).itemView);
        VisitHistoryDetailActivity visit = follow(records, VisitHistoryDetailActivity.class);
        // The visit detail is ready once the given text is found in its window. The prescribed
        // medicine must be listed on it too.
        waitFor(() -> !findText(visit.getWindow().getDecorView(), "M90000000A").isEmpty());
        assertFalse(findText(visit.getWindow().getDecorView(), "Paracetamol 500mg").isEmpty());
    }

    @Test
    public void dependantsVisitAndItsProofOfPayment() {
        // his daughter's visits are kept under her record id
        ConsultationRecordsActivity records = companyVisits();
        Spinner who = records.findViewById(R.id.spSelectUserDependent);
        // his own list, picked first, is empty
        waitFor(() -> who.getCount() == 2 && records.findViewById(R.id.rcv_data).getVisibility() == View.GONE);
        who.setSelection(1);
        waitFor(() -> count(records, R.id.rcv_data) == 1 && records.findViewById(R.id.rcv_data).isShown());
        // his own list, which is empty, picked again, then hers
        who.setSelection(0);
        waitFor(() -> records.findViewById(R.id.ct_empty).isShown());
        // count gives 0 here, not −1, because the list and its adapter exist and are empty.
        assertEquals(0, count(records, R.id.rcv_data));
        who.setSelection(1);
        waitFor(() -> count(records, R.id.rcv_data) == 1 && records.findViewById(R.id.rcv_data).isShown());
        clickItem(records, R.id.rcv_data, 0);
        VisitHistoryDetailActivity visit = follow(records, VisitHistoryDetailActivity.class);
        waitFor(() -> !findText(visit.getWindow().getDecorView(), "Mia Tan").isEmpty());
        click(visit.findViewById(R.id.btnProofOfPayment));
        PreviewFileActivity receipt = follow(visit, PreviewFileActivity.class);
        // The proof of payment must have been saved as a non-empty file whose path the preview
        // screen received.
        assertTrue(new java.io.File(((AttachmentClaim) receipt.getIntent().getParcelableExtra("uri_file")).getFilePath()).length() > 0);
    }

    @Test
    public void panelVisitFromACompanyPayMembersClaimsAndTheClaimsTab() {
        // a company-pay member whose plan covers panel clinic visits and claims: a visits tab and a claims tab
        CallOps.account(server.backend(), "claims@patient.test").addProperty("business_gp", true);
        ConsultationRecordsActivity records = recordsBehindTheCode("claims@patient.test");
        TabLayout tabs = records.findViewById(R.id.tabLayout);
        // The two tabs appear only after the member's plan is read. The second tab's title must be
        // Claim History.
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("Claim History", String.valueOf(tabs.getTabAt(1).getText()));
        click(tabs.getTabAt(1).view);
        ViewPager pages = records.findViewById(R.id.vpRecord);
        // Waits until page 1 is current and the fragment the adapter returns for position 1 has a
        // view holding the claim list container.
        waitFor(() -> pages.getCurrentItem() == 1 && ((FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView().findViewById(R.id.claim_list_container) != null);
        assertTrue(((FragmentPagerAdapter) pages.getAdapter()).getItem(1) instanceof ClaimListFragment);
        click(tabs.getTabAt(0).view);
        // of the family's history in the last six months, only the panel visit is listed here
        waitFor(() -> count(records, R.id.rcv_data_claim) == 1);
        clickItem(records, R.id.rcv_data_claim, 0);
        ClaimDetailActivity visit = follow(records, ClaimDetailActivity.class);
        View shown = visit.getWindow().getDecorView();
        // The detail is ready once the visit total reads 54.50 SGD. The title, the transaction
        // number and the 50.00 SGD claimable amount are then checked.
        waitFor(() -> "54.50 SGD".equals(text(shown, R.id.txtAmountPN)));
        assertEquals("Visit Detail", text(shown, R.id.txtTitle));
        assertEquals("VN-000801", text(shown, R.id.txtTransactionPN));
        assertEquals("50.00 SGD", text(shown, R.id.txtClaimableAmountPN));
    }

    @Test
    public void screeningResultAndUpcomingAppointment() {
        TrackMyHealthActivity track = trackMyHealth(PATIENT);
        click(track.findViewById(R.id.lnlResults));
        ResultsActivity results = follow(track, ResultsActivity.class);
        waitFor(() -> count(results, R.id.rcv_data) == 1);
        click(((RecyclerView) results.findViewById(R.id.rcv_data)).findViewHolderForAdapterPosition(0).itemView);
        ResultsDetailsActivity result = follow(results, ResultsDetailsActivity.class);
        waitFor(() -> {
            // The result detail is ready once any WebviewFragment is among the activity's
            // fragments, visible or not.
            for (Fragment f : result.getSupportFragmentManager().getFragments()) if (f instanceof WebviewFragment) return true;
            return false;
        });

        click(track.findViewById(R.id.lnlAppointments));
        AppointmentsActivity appointments = follow(track, AppointmentsActivity.class);
        waitFor(() -> count(appointments, R.id.rcv_data) >= 1);
        click(((RecyclerView) appointments.findViewById(R.id.rcv_data)).findViewHolderForAdapterPosition(0).itemView);
        // the detail screen gets the tapped appointment (its map needs Play services' manifest entry to inflate)
        waitFor(() -> shadowOf(appointments).peekNextStartedActivity() != null);
        Intent detail = shadowOf(appointments).peekNextStartedActivity();
        // The started intent must target the appointment detail screen and carry the tapped
        // appointment under its class's simple name, with the clinic name checked.
        assertEquals(AppointmentDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Demo Family Clinic", ((NewAppointment) detail.getSerializableExtra(NewAppointment.class.getSimpleName())).getClinicData().getName());
        follow(appointments, AppointmentDetailsActivity.class);
    }

    @Test
    public void visitsLeftBeforeTheirListComes() throws Exception {
        // The spinner reaching two entries marks the visits screen as loaded before the refresh is
        // pulled.
        ConsultationRecordsActivity records = companyVisits();
        waitFor(() -> ((Spinner) records.findViewById(R.id.spSelectUserDependent)).getCount() == 2);
        // pulled to refresh, then the system ends the screen before the list comes
        refresh(records, R.id.swRefresh);
        endedBySystem(records);
        requestsAnswered();
    }

    @Test
    public void visitsLeftBeforeTheirListFails() throws Exception {
        ConsultationRecordsActivity records = companyVisits();
        waitFor(() -> ((Spinner) records.findViewById(R.id.spSelectUserDependent)).getCount() == 2);
        // pulled to refresh with the phone offline, then the system ends the screen before the failure comes
        offline();
        refresh(records, R.id.swRefresh);
        endedBySystem(records);
        requestsAnswered();
    }

    @Test
    public void removeAConsultationRecord() {
        TrackMyHealthActivity track = trackMyHealth(PATIENT);
        click(track.findViewById(R.id.imageView41));
        ConsultationRecordsActivity records = follow(track, ConsultationRecordsActivity.class);
        waitFor(() -> count(records, R.id.rcv_data) == 2);
        // Tapping constraintLayout6 in row 0 brings up the remove confirmation.
        clickInRow(records, R.id.rcv_data, 0, R.id.constraintLayout6);
        click(dialogWith(R.id.btnYes).findViewById(R.id.btnYes));
        waitFor(() -> count(records, R.id.rcv_data) == 1);
        // The server keeps the removed row, and its JSON text must carry "_removed":true.
        assertTrue(ShopOps.row(server, "consult_records", "roomId", "vq-1").contains("\"_removed\":true"));
    }

    @Test
    public void removeAPastScreeningAppointmentThenItsResult() {
        TrackMyHealthActivity track = trackMyHealth(PATIENT);
        click(track.findViewById(R.id.lnlAppointments));
        AppointmentsActivity appointments = follow(track, AppointmentsActivity.class);
        click(appointments.findViewById(R.id.txt_tab_past));
        RecyclerView[] past = new RecyclerView[1];
        waitFor(() -> {
            List<Fragment> pages = appointments.getSupportFragmentManager().getFragments();
            // The Past tab's fragment is taken by position 1 in the fragment manager. The
            // condition guards against that fragment, or its view, not being there yet.
            past[0] = pages.size() < 2 || pages.get(1).getView() == null ? null : pages.get(1).getView().findViewById(R.id.rcv_data);
            return past[0] != null && past[0].getAdapter().getItemCount() == 1 && past[0].findViewHolderForAdapterPosition(0) != null;
        });
        // Tapping constraintLayout3 in the only past row brings up the remove confirmation.
        click(past[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.constraintLayout3));
        click(dialogWith(R.id.btnYes).findViewById(R.id.btnYes));
        waitFor(() -> past[0].getAdapter().getItemCount() == 0);
        // the visit's result stays on the results list until it is removed there
        click(track.findViewById(R.id.lnlResults));
        ResultsActivity results = follow(track, ResultsActivity.class);
        waitFor(() -> count(results, R.id.rcv_data) == 1);
        clickInRow(results, R.id.rcv_data, 0, R.id.constraintLayout3);
        click(dialogWith(R.id.btnYes).findViewById(R.id.btnYes));
        waitFor(() -> count(results, R.id.rcv_data) == 0);
        String visit = ShopOps.row(server, "screening_history", "id", "9002");
        // Both removals mark the same screening row 9002. The row's text is passed as the failure
        // message so it is printed when a flag is missing.
        assertTrue(visit, visit.contains("\"_removed\":true") && visit.contains("\"_result_removed\":true"));
    }

    // region helpers

    /** Logged in from the launcher, Track My Health from home. */
    private static TrackMyHealthActivity trackMyHealth(String email) {
        // The cast relies on logInFromStart returning Home. The button is waited for before
        // tapping because Home's layout may not have it yet.
        HomeActivity home = (HomeActivity) logInFromStart(email, PASSWORD);
        waitFor(() -> home.findViewById(R.id.btnTrackMyHealth) != null);
        click(home.findViewById(R.id.btnTrackMyHealth));
        return follow(home, TrackMyHealthActivity.class);
    }

    /** The demo patient, whose company plan covers panel clinic visits: Track My Health's visits list. */
    private ConsultationRecordsActivity companyVisits() {
        // The business flags are set on the server's account before logging in, so the records
        // screen opens as a company member's.
        JsonObject me = CallOps.account(server.backend(), PATIENT);
        me.addProperty("is_business", true);
        me.addProperty("business_gp", true);
        me.addProperty("business_id", 7);
        TrackMyHealthActivity track = trackMyHealth(PATIENT);
        click(track.findViewById(R.id.imageView41));
        return follow(track, ConsultationRecordsActivity.class);
    }

    /** Track My Health's records for a member whose records sit behind a code: Apply stays off until the code sent is typed. */
    private ConsultationRecordsActivity recordsBehindTheCode(String email) {
        TrackMyHealthActivity track = trackMyHealth(email);
        click(track.findViewById(R.id.imageView41));
        android.app.Dialog otp = dialogWith(R.id.edtOtp);
        // A non-empty outbox means the server has sent a code. Apply must still be disabled before
        // anything is typed.
        waitFor(() -> !server.backend().outbox.isEmpty());
        assertFalse(otp.findViewById(R.id.btnApply).isEnabled());
        ((EditText) otp.findViewById(R.id.edtOtp)).setText(server.backend().outbox.get(server.backend().outbox.size() - 1).get("code").getAsString());
        click(otp.findViewById(R.id.btnApply));
        return follow(track, ConsultationRecordsActivity.class);
    }

    /**
     * Returns −1 when the list or its adapter is missing, so "not built yet" differs from an empty
     * list's 0.
     */
    private static int count(Activity screen, int list) {
        RecyclerView rv = screen.findViewById(list);
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** The booking path: home, the specialist service, a profession, the medical history, a symptom, the doctor. */
    private BookDoctorAppointmentFragment bookingScreenFromStart() {
        // Each test that uses this path gets a fresh Home with the patient's details and a symptom
        // already picked.
        AppointmentActivity screen = symptomPickedFromStart();
        click(screen.findViewById(R.id.btnCall));
        waitFor(() -> shown(screen) instanceof SelectDoctorFragment);
        clickInRow(screen, R.id.rcv_doctors, 0, R.id.btn_select);
        waitFor(() -> shown(screen) instanceof BookDoctorAppointmentFragment);
        return (BookDoctorAppointmentFragment) shown(screen);
    }

    /** The booking path up to the doctors: home, the specialist service, a profession, the medical history, a symptom. */
    private AppointmentActivity symptomPickedFromStart() {
        HomeActivity home = readyHome();
        ProfileJobsTest.detailsGivenBeforeATeleconsult(home);
        click(home.findViewById(R.id.cslCall));
        AppointmentActivity screen = follow(home, AppointmentActivity.class);
        // Index 2 in the main specialties, then the first specialty and the first profession,
        // leads on to the medical history screen.
        clickItem(screen, R.id.rcv_main_specialties, 2);
        clickItem(screen, R.id.rcv_specialties, 0);
        clickItem(screen, R.id.rcv_profession, 0);
        // the medical history screen, opened for its result, is answered with Next
        Intent[] asked = new Intent[1];
        // getNextStartedActivityForResult pops one intent per round. Intents for other screens are
        // dropped, and once the medical history intent is found asked[0] keeps it.
        waitFor(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(screen).getNextStartedActivityForResult();
            if (r != null && r.intent.getComponent() != null && r.intent.getComponent().getClassName().equals(MedicalHistoryActivity.class.getName())) asked[0] = r.intent;
            return asked[0] != null;
        });
        MedicalHistoryActivity history = follow(screen, MedicalHistoryActivity.class);
        // the stored history fills the form; Next is taken once its symptom search is done
        waitFor(() -> ((TextView) history.findViewById(R.id.edtHeight)).length() > 0 && !loading());
        clickWhenEnabled(history.findViewById(R.id.btnNext));
        waitFor(history::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(history).getResultCode());
        assertEquals("complete", shadowOf(history).getResultIntent().getStringExtra("medical"));
        // Robolectric does not pass a finished activity's result back by itself, so it is handed
        // to the caller with the intent that started the history screen.
        shadowOf(screen).receiveResult(asked[0], shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());

        // Camera and microphone are granted before the symptom tap, unlike the screening test
        // where they are first refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        clickItem(screen, R.id.rcvSymptom, 0);
        return screen;
    }

    private AppointmentActivity manageFromSideMenu(HomeActivity home) {
        click(home.findViewById(R.id.itemManageAppointments));
        AppointmentActivity manage = follow(home, AppointmentActivity.class);
        // The manage screen counts as open only once its ManageAppointmentFragment is visible.
        waitFor(() -> fragmentOf(manage, ManageAppointmentFragment.class) != null);
        return manage;
    }

    /** Logged in from the launcher with an ID card picture and a saved card, once Home has its medical history. */
    private HomeActivity readyHome() {
        // The ID card picture and the saved card are put on the account before login, so Home
        // starts with both.
        CallOps.account(server.backend(), PATIENT).addProperty("nric_pic", "nric/101.jpg");
        CallOps.addCard(server.backend(), PATIENT);
        HomeActivity home = (HomeActivity) logInFromStart(PATIENT, PASSWORD);
        waitFor(() -> home.isCheckMedicalHistory); // Home's own medical-history request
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
        // Only the month is compared with now. Callers pick at most eight days ahead, so the
        // target is this month or next, and one btnRight tap is enough.
        if (c.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            click(root.findViewById(R.id.btnRight));
            waitFor(() -> true);
        }
        // findViewsWithText matches substrings, so "3" also finds 13, 23, 30 and 31. The exact
        // contentEquals check keeps only 3, the tv_day id keeps day labels, and a parent with a
        // click listener marks a day that can be picked.
        String n = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
        waitFor(() -> {
            for (View v : findText(root.findViewById(R.id.cldTime), n))
                if (v.getId() == R.id.tv_day && n.contentEquals(((TextView) v).getText()) && ((View) v.getParent()).hasOnClickListeners()) return true;
            return false;
        });
        // The wait above guarantees a match, and the first one found has its parent tapped.
        for (View v : findText(root.findViewById(R.id.cldTime), n))
            if (v.getId() == R.id.tv_day && n.contentEquals(((TextView) v).getText()) && ((View) v.getParent()).hasOnClickListeners()) {
                click(((View) v.getParent()));
                break;
            }
        return c;
    }

    private static void clickWhenEnabled(View v) {
        waitFor(v::isEnabled);
        click(v);
    }

    /**
     * Scans from the end of the fragment list, so it returns the most recently added fragment that
     * is visible, or null when none is.
     */
    private static Fragment shown(FragmentActivity screen) {
        List<Fragment> all = screen.getSupportFragmentManager().getFragments();
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).isVisible()) return all.get(i);
        return null;
    }

    private static <T extends Fragment> T fragmentOf(FragmentActivity screen, Class<T> type) {
        // Returns the first visible fragment of the given type, or null. The type check comes
        // first, so a hidden match is skipped.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.isVisible()) return type.cast(f);
        return null;
    }

    private static void clickInRow(Activity screen, int list, int position, int button) {
        // Scrolls to the position on every round, because a row off screen has no bound view
        // holder to click.
        waitFor(() -> {
            RecyclerView rv = screen.findViewById(list);
            if (rv != null) rv.scrollToPosition(position);
            return rv != null && rv.findViewHolderForAdapterPosition(position) != null;
        });
        click(((RecyclerView) screen.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.findViewById(button));
    }

    private static android.app.Dialog dialogWith(int id) {
        waitFor(() -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return true;
            return false;
        });
        // Returns the first showing dialog that holds the id. The trailing null is reached only if
        // that dialog closed between the wait and this scan.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d;
        return null;
    }

    /** The texts of the dialogs showing now. */
    private static String shownNotice() {
        // Each showing dialog adds its class's simple name and a colon, then the text of every
        // TextView in it, one per line.
        StringBuilder s = new StringBuilder();
        for (android.app.Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing()) collect(d.getWindow().getDecorView(), s.append(d.getClass().getSimpleName()).append(':'));
        return s.toString();
    }

    private static void collect(View v, StringBuilder s) {
        // Walks the view tree depth first, so texts come out in layout order.
        if (v instanceof TextView) s.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), s);
    }

    private static ArrayList<View> findText(View root, String text) {
        ArrayList<View> out = new ArrayList<>();
        // Only FIND_VIEWS_WITH_TEXT is passed, so views match on their displayed text by
        // substring, and content descriptions are not searched.
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        return out;
    }

    // endregion
}
