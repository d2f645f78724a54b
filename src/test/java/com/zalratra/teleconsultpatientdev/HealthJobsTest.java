package com.zalratra.teleconsultpatientdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.CheckOutProductActivity;
import com.zalratra.teleconsultpatientdev.activities.HomeActivity;
import com.zalratra.teleconsultpatientdev.activities.appointment.AppointmentActivity;
import com.zalratra.teleconsultpatientdev.activities.appointment.ArticleDetailsActivity;
import com.zalratra.teleconsultpatientdev.activities.appointment.YoutubePlayerWebView;
import com.zalratra.teleconsultpatientdev.activities.cliniclocator.ClinicLocatorActivity;
import com.zalratra.teleconsultpatientdev.activities.healthscreening.HealthScreeningActivity;
import com.zalratra.teleconsultpatientdev.activities.healthscreening.RequestAppointmentActivity;
import com.zalratra.teleconsultpatientdev.activities.healthtip.HealthTipsActivity;
import com.zalratra.teleconsultpatientdev.activities.mbs.MBSActivity;
import com.zalratra.teleconsultpatientdev.activities.seegp.SeeGPActivity;
import com.zalratra.teleconsultpatientdev.activities.trackmyhealth.ResultsActivity;
import com.zalratra.teleconsultpatientdev.activities.trackmyhealth.TrackMyHealthActivity;
import com.zalratra.teleconsultpatientdev.adapters.mbs.BookHourAdapter;
import com.zalratra.teleconsultpatientdev.dialogs.DetailsHealthDialog;
import com.zalratra.teleconsultpatientdev.dialogs.NoIdentificationCardDialog;
import com.zalratra.teleconsultpatientdev.dialogs.healthscreening.BookEventDialog;
import com.zalratra.teleconsultpatientdev.dialogs.healthscreening.NoticeCheckCodeFailDialog;
import com.zalratra.teleconsultpatientdev.dialogs.notifications.CancelBookingNotifyDialog;
import com.zalratra.teleconsultpatientdev.dialogs.selfassessment.SucideThoughDialog;
import com.zalratra.teleconsultpatientdev.fragments.CheckOutProductFragment;
import com.zalratra.teleconsultpatientdev.fragments.healthcontent.SelectHealthContentsFragment;
import com.zalratra.teleconsultpatientdev.fragments.healthscreening.DetailsHealthScreeningFragment;
import com.zalratra.teleconsultpatientdev.fragments.healthscreening.CheckoutHealthScreeningFragment;
import com.zalratra.teleconsultpatientdev.fragments.healthscreening.CheckoutHealthScreeningNotNotiFragment;
import com.zalratra.teleconsultpatientdev.fragments.healthscreening.DetailsHealthScreeningNotNotiFragment;
import com.zalratra.teleconsultpatientdev.fragments.healthscreening.HomeHealthScreeningFragment;
import com.zalratra.teleconsultpatientdev.fragments.healthscreening.MyJourneyGraphicFragment;
import com.zalratra.teleconsultpatientdev.fragments.healthscreening.PurchaseSuccessFragment;
import com.zalratra.teleconsultpatientdev.fragments.mbs.AppointmentBookFragment;
import com.zalratra.teleconsultpatientdev.fragments.mbs.ClinicBookAppointmentFragment;
import com.zalratra.teleconsultpatientdev.fragments.mbs.ClinicBookingFragment;
import com.zalratra.teleconsultpatientdev.fragments.mbs.ClinicConfirmFragment;
import com.zalratra.teleconsultpatientdev.fragments.mbs.ClinicMBSFragment;
import com.zalratra.teleconsultpatientdev.fragments.selfassessment.QuestionariesFragment;
import com.zalratra.teleconsultpatientdev.fragments.selfassessment.SelfAssessmentIntroFragment;
import com.zalratra.teleconsultpatientdev.fragments.selfassessment.YourSelfAssessmentResultFragment;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

import stubserver.HealthOps;
import stubserver.ShopOps;

/** Health screening, self-assessment, health content, clinic queue and seeing a GP, from the launcher. */
public class HealthJobsTest extends StandInServerTest {

    // region helpers

    /** Taps the list row at position once the list shows it. */
    static void tapRow(View root, int list, int position) {
        RecyclerView rcv = root.findViewById(list);
        waitFor(() -> {
            if (rcv.getAdapter() == null || rcv.getAdapter().getItemCount() <= position) return false;
            rcv.scrollToPosition(position);
            return rcv.findViewHolderForAdapterPosition(position) != null;
        });
        rcv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The next screen from starts (without taking it), once any system permission request before it is passed over. */
    static Intent started(Activity from) {
        Intent i = shadowOf(from).peekNextStartedActivity();
        if (i != null && i.getComponent() == null) shadowOf(from).getNextStartedActivity();
        return i != null && i.getComponent() != null ? i : null;
    }

    /** Home with clinic booking turned on for the account, the MBS card: the clinic of the queue. */
    MBSActivity clinicFromStart() {
        HealthOps.set(server, PATIENT, "is_booking", true);
        FragmentActivity home = home();
        home.findViewById(R.id.cslMBS).performClick();
        MBSActivity mbs = follow(home, MBSActivity.class);
        ClinicMBSFragment clinic = shown(mbs, R.id.frContainer, ClinicMBSFragment.class);
        assertEquals("Demo Family Clinic", text(clinic.getView(), R.id.txtNameClinic));
        clinic.getView().findViewById(R.id.btnBook).performClick();
        return mbs;
    }

    /** Touches a view as a finger would (the screens open their spinners from a touch). */
    static void touch(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks tomorrow in the date dialog that the tap on v opens. */
    static void pickTomorrow(View v) {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        v.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // endregion

    /** A company member without screening results (the demo patient has one), whose plan covers clinic visits only. */
    static final String MEMBER = "records@patient.test";

    /**
     * The member logged in from the launcher, Track My Health (its Results entry shown for such a plan),
     * Results (none yet), "go to market": Health Screening, the packages and events.
     */
    HealthScreeningActivity screeningFromStart() {
        HealthOps.set(server, MEMBER, "business_teleconsult", false);
        HealthOps.set(server, MEMBER, "business_gp", true);
        FragmentActivity home = (FragmentActivity) logInFromStart(MEMBER, PASSWORD);
        waitFor(() -> home.findViewById(R.id.btnTrackMyHealth) != null);
        click(home.findViewById(R.id.btnTrackMyHealth));
        TrackMyHealthActivity track = follow(home, TrackMyHealthActivity.class);
        assertEquals(View.VISIBLE, track.findViewById(R.id.lnlResults).getVisibility());
        click(track.findViewById(R.id.lnlResults));
        ResultsActivity results = follow(track, ResultsActivity.class);
        // once its (empty) answer is in, the list offers the market
        waitFor(() -> !(Boolean) field(results, "isRequest"));
        assertEquals(0, ((RecyclerView) results.findViewById(R.id.rcv_data)).getAdapter().getItemCount());
        assertTrue(results.findViewById(R.id.btn_go_to_market).isShown());
        click(results.findViewById(R.id.btn_go_to_market));
        return follow(results, HealthScreeningActivity.class);
    }

    /** A private field of a screen (e.g. its pending-request flag). */
    static Object field(Object screen, String name) {
        try {
            java.lang.reflect.Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown view under root that displays text, or null. */
    static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /** From the empty results list, a package bought by card with a promo code (a wrong code first), then its appointment requested (not before a date is set). */
    @Test
    public void buyHealthScreeningAndRequestAppointment() {
        ShopOps.giveCard(server, MEMBER, "4242424242424242");
        HealthScreeningActivity screening = screeningFromStart();

        HomeHealthScreeningFragment list = shown(screening, R.id.fragment_container, HomeHealthScreeningFragment.class);
        tapRow(list.getView(), R.id.rcvMarketPlace, 0);
        DetailsHealthScreeningNotNotiFragment detail = shown(screening, R.id.fragment_container, DetailsHealthScreeningNotNotiFragment.class);
        // the detail opens its sections a moment after it shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("Basic Health Screening", text(detail.getView(), R.id.txt_title));
        click(detail.getView().findViewById(R.id.btn_purchase));
        CheckoutHealthScreeningNotNotiFragment checkout = shown(screening, R.id.fragment_container, CheckoutHealthScreeningNotNotiFragment.class);
        waitFor(() -> checkout.getView() != null);
        View v = checkout.getView();
        ((TextView) v.findViewById(R.id.editText4)).setText("NOPE");
        v.findViewById(R.id.imageView49).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NoticeCheckCodeFailDialog);
        ((TextView) v.findViewById(R.id.editText4)).setText("SAVE10");
        v.findViewById(R.id.imageView49).performClick();
        waitFor(() -> v.findViewById(R.id.textView191).getVisibility() == View.VISIBLE);
        v.findViewById(R.id.textView195).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCard).performClick();
        PurchaseSuccessFragment success = shown(screening, R.id.fragment_container, PurchaseSuccessFragment.class);
        String bought = HealthOps.table(server, "market_purchases");
        // 120 less 10 %, with 9 % GST, of 130.80
        assertTrue(bought, bought.contains("\"discount_price\":117.72") && bought.contains("\"total_price\":130.8") && bought.contains("\"account_id\":401"));

        waitFor(() -> success.getView() != null);
        success.getView().findViewById(R.id.btnRequest).performClick();
        RequestAppointmentActivity request = follow(screening, RequestAppointmentActivity.class);
        touch(request.findViewById(R.id.constraintLayout43));
        ((Spinner) request.findViewById(R.id.spinner_clinic)).setSelection(0);
        touch(request.findViewById(R.id.constraintLayout1));
        ((Spinner) request.findViewById(R.id.spinner_prefer_time)).setSelection(1);
        waitFor(() -> "On-site".contentEquals(((TextView) request.findViewById(R.id.txt_clinic)).getText())
                && "10.00 - 11.00".contentEquals(((TextView) request.findViewById(R.id.txt_time)).getText()));
        request.findViewById(R.id.txt_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[]", HealthOps.table(server, "screening_appointments"));
        pickTomorrow(request.findViewById(R.id.constraintLayout45));
        request.findViewById(R.id.txt_submit).performClick();
        waitFor(() -> HealthOps.table(server, "screening_appointments").contains("requested"));
        String asked = HealthOps.table(server, "screening_appointments");
        assertTrue(asked, asked.contains("\"time_from\":\"10:00\"") && asked.contains("\"clinic_id\":0"));
    }

    /** A queue number taken at the clinic, shown with the patients ahead, then cancelled. */
    @Test
    public void joinClinicQueueThenCancel() {
        MBSActivity mbs = clinicFromStart();
        ClinicBookingFragment booking = shown(mbs, R.id.frContainer, ClinicBookingFragment.class);
        waitFor(() -> "Get Queue Number".contentEquals(((TextView) booking.getView().findViewById(R.id.btnQueue)).getText()));
        booking.getView().findViewById(R.id.btnQueue).performClick();
        ClinicConfirmFragment confirm = shown(mbs, R.id.frContainer, ClinicConfirmFragment.class);
        assertEquals("Q013", text(confirm.getView(), R.id.txtCurrent));
        assertTrue(HealthOps.table(server, "plato_bookings").contains("\"status\":\"active\""));

        // back on the booking screen the number and the three patients ahead are shown; its button now cancels
        mbs.onBackPressed();
        ClinicBookingFragment again = shown(mbs, R.id.frContainer, ClinicBookingFragment.class);
        waitFor(() -> again.getView() != null && "Q013".contentEquals(((TextView) again.getView().findViewById(R.id.txtRoomCurrent)).getText()));
        assertEquals("3", text(again.getView(), R.id.txtAHead));
        again.getView().findViewById(R.id.btnQueue).performClick();
        ClinicConfirmFragment cancel = shown(mbs, R.id.frContainer, ClinicConfirmFragment.class);
        waitFor(() -> cancel.getView() != null);
        cancel.getView().findViewById(R.id.btnDone).performClick();
        ((CancelBookingNotifyDialog) ShadowDialog.getLatestDialog()).btnYes.performClick();
        waitFor(mbs::isFinishing);
        assertTrue(HealthOps.table(server, "plato_bookings").contains("\"status\":\"cancelled\""));
    }

    /** Book tapped, then the system ends the screen left in the background before the booking check is answered. */
    @Test
    public void clinicEndedBeforeTheBookingCheckIsAnswered() throws Exception {
        endedBySystem(clinicFromStart());
        requestsAnswered();
    }

    /** Yes to cancelling the queue number, then the system ends the screen before the cancel is answered: the number is still cancelled. */
    @Test
    public void queueCancelAnsweredAfterTheScreenIsEnded() throws Exception {
        MBSActivity mbs = clinicFromStart();
        ClinicBookingFragment booking = shown(mbs, R.id.frContainer, ClinicBookingFragment.class);
        waitFor(() -> "Get Queue Number".contentEquals(((TextView) booking.getView().findViewById(R.id.btnQueue)).getText()));
        booking.getView().findViewById(R.id.btnQueue).performClick();
        shown(mbs, R.id.frContainer, ClinicConfirmFragment.class);
        mbs.onBackPressed();
        ClinicBookingFragment again = shown(mbs, R.id.frContainer, ClinicBookingFragment.class);
        waitFor(() -> again.getView() != null && "Q013".contentEquals(((TextView) again.getView().findViewById(R.id.txtRoomCurrent)).getText()));
        again.getView().findViewById(R.id.btnQueue).performClick();
        ClinicConfirmFragment cancel = shown(mbs, R.id.frContainer, ClinicConfirmFragment.class);
        waitFor(() -> cancel.getView() != null);
        cancel.getView().findViewById(R.id.btnDone).performClick();
        ((CancelBookingNotifyDialog) ShadowDialog.getLatestDialog()).btnYes.performClick();
        endedBySystem(mbs);
        requestsAnswered();
        assertTrue(HealthOps.table(server, "plato_bookings").contains("\"status\":\"cancelled\""));
    }

    /** A clinic appointment needs a time: booking without one is refused, then tomorrow's first slot is booked. */
    @Test
    public void bookClinicAppointmentNeedsTime() {
        MBSActivity mbs = clinicFromStart();
        ClinicBookingFragment booking = shown(mbs, R.id.frContainer, ClinicBookingFragment.class);
        waitFor(() -> "Book Appointment".contentEquals(((TextView) booking.getView().findViewById(R.id.btnBookAppointment)).getText()));
        booking.getView().findViewById(R.id.btnBookAppointment).performClick();
        ClinicBookAppointmentFragment book = shown(mbs, R.id.frContainer, ClinicBookAppointmentFragment.class);
        View v = book.getView();
        v.findViewById(R.id.btnBookAppointment).performClick();
        assertEquals(mbs.getString(R.string.error_select_time_booking), notice());

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // today's hours (past ones refuse a tap) are in before tomorrow is asked for, and tomorrow's replace them before the tap
        BookHourAdapter hours = (BookHourAdapter) ((RecyclerView) v.findViewById(R.id.rcvHour)).getAdapter();
        waitFor(() -> hours.getItemCount() > 0);
        pickTomorrow(v.findViewById(R.id.txtDate));
        waitFor(() -> hours.getItemCount() > 0 && hours.getItem(0).isValid());
        tapRow(v, R.id.rcvHour, 0);
        v.findViewById(R.id.btnBookAppointment).performClick();
        AppointmentBookFragment done = shown(mbs, R.id.frContainer, AppointmentBookFragment.class);
        waitFor(() -> done.getView() != null);
        assertEquals("A005", text(done.getView(), R.id.txtCurrent));
        String stored = HealthOps.table(server, "plato_bookings");
        assertTrue(stored, stored.contains("\"_code\":\"0900\"") && stored.contains(String.format("%tF", tomorrow)));
    }

    /** Home with in-person GP visits for the account, the See a GP card. */
    SeeGPActivity seeGpFromStart() {
        HealthOps.set(server, PATIENT, "business_gp", true);
        ShopOps.giveCard(server, PATIENT, "4242424242424242");
        FragmentActivity home = home();
        home.findViewById(R.id.cslGP).performClick();
        return follow(home, SeeGPActivity.class);
    }

    /** The clinic locator from See a GP: the eCard's hold placed on the card and the eCard activated first. */
    @Test
    public void seeGpThroughClinicLocator() {
        ShopOps.giveNricPicture(server, PATIENT);
        SeeGPActivity gp = seeGpFromStart();
        shadowOf(Looper.getMainLooper()).idle();
        click(gp.findViewById(R.id.txtClinicLocator));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_active));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree));
        waitFor(() -> started(gp) != null);
        assertEquals(ClinicLocatorActivity.class.getName(), started(gp).getComponent().getClassName());
        String me = HealthOps.table(server, "accounts");
        assertTrue(me.contains("\"ecard_active\":true") && HealthOps.table(server, "holds").contains("\"account_id\":101"));
    }

    /** The eCard from See a GP: the hold placed on the card, then the eCard activated over the blurred screen. */
    @Test
    public void seeGpEcardHeldAndActivated() {
        ShopOps.giveNricPicture(server, PATIENT);
        SeeGPActivity gp = seeGpFromStart();
        shadowOf(Looper.getMainLooper()).idle();
        click(gp.findViewById(R.id.txtECard));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_active) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_active));
        waitFor(() -> HealthOps.table(server, "accounts").contains("\"ecard_active\":true"));
    }

    /** Without a picture of the ID card, the clinic locator asks for the card and places no hold. */
    @Test
    public void seeGpNeedsIdCard() {
        SeeGPActivity gp = seeGpFromStart();
        shadowOf(Looper.getMainLooper()).idle();
        gp.findViewById(R.id.txtClinicLocator).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof NoIdentificationCardDialog);
        assertEquals("[]", HealthOps.table(server, "holds"));
    }

    /** Home, "Call a doctor", Mental Wellness, then the specialty at that position of its list. */
    AppointmentActivity mentalWellnessFromStart(int specialty) {
        AppointmentActivity services = mentalWellness();
        shadowOf(Looper.getMainLooper()).idle();
        tapRow(services.getWindow().getDecorView(), R.id.rcv_specialties, specialty);
        shadowOf(Looper.getMainLooper()).idle();
        return services;
    }

    /** Home, "Call a doctor", then Mental Wellness. */
    AppointmentActivity mentalWellness() {
        ShopOps.giveNricPicture(server, PATIENT);
        HomeActivity home = home();
        ProfileJobsTest.detailsGivenBeforeATeleconsult(home);
        click(home.findViewById(R.id.cslCall));
        AppointmentActivity services = follow(home, AppointmentActivity.class);
        tapRow(services.getWindow().getDecorView(), R.id.rcv_main_specialties, 1);
        return services;
    }

    /** The self-assessment answered (Next without an answer is refused), scored by category, and e-mailed. */
    @Test
    public void selfAssessmentScoredAndEmailed() {
        AppointmentActivity services = mentalWellnessFromStart(1);
        shown(services, R.id.frContainer, SelfAssessmentIntroFragment.class);
        click(services.findViewById(R.id.btnStart));
        click(((SucideThoughDialog) ShadowDialog.getLatestDialog()).tv_no);
        QuestionariesFragment questions = shown(services, R.id.frContainer, QuestionariesFragment.class);
        waitFor(() -> questions.getView() != null && " of 6".contentEquals(((TextView) questions.getView().findViewById(R.id.tv_totalquestion)).getText()));
        View v = questions.getView();
        click(v.findViewById(R.id.btnStart));
        assertEquals("Please select your option ", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(v, R.id.tv_currentquestion));
        for (int i = 0; i < 6; i++) {
            // the second answer of each question: one point, two a category
            RadioGroup group = (RadioGroup) ((ViewGroup) v.findViewById(R.id.radio_group)).getChildAt(0);
            if (i == 0) click(group.getChildAt(0)); // the first question's answer changed before Next
            click(group.getChildAt(1));
            click(v.findViewById(R.id.btnStart));
        }
        YourSelfAssessmentResultFragment result = shown(services, R.id.frContainer, YourSelfAssessmentResultFragment.class);
        waitFor(() -> result.getView() != null);
        View r = result.getView();
        assertEquals("Your Depression score is 2", text(r, R.id.tv_depressionscore));
        assertEquals("Mild", text(r, R.id.tv_stressstype));
        // a mistyped address: the server refuses it, nothing is sent and the screen stays
        ((EditText) r.findViewById(R.id.ed_email)).setText("sam@patient");
        click(r.findViewById(R.id.rl_sendemail));
        waitFor(() -> !loading());
        assertEquals("[]", HealthOps.table(server, "assessment_mails"));
        ((EditText) r.findViewById(R.id.ed_email)).setText(PATIENT);
        click(r.findViewById(R.id.rl_sendemail));
        waitFor(() -> HealthOps.table(server, "assessment_mails").contains(PATIENT));
        assertTrue(HealthOps.table(server, "assessment_results").contains("\"account_id\":101"));
    }

    /** A health tip from home opens its page, which the server serves. */
    @Test
    public void readHealthTip() throws Exception {
        FragmentActivity home = home();
        click(home.findViewById(R.id.btnHealthTip));
        HealthTipsActivity tips = follow(home, HealthTipsActivity.class);
        tapRow(tips.getWindow().getDecorView(), R.id.rcvHealthTips, 0);
        Dialog page = ShadowDialog.getLatestDialog();
        assertTrue(page instanceof DetailsHealthDialog);
        String url = shadowOf((WebView) page.findViewById(R.id.wbHealthTips)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:" + server.httpPort() + "/static/"));
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("Sleep well"));
        }
    }

    /** Health content from Mental Wellness: an article read, then a video played. */
    @Test
    public void readArticleAndPlayVideo() {
        AppointmentActivity services = mentalWellnessFromStart(2);
        SelectHealthContentsFragment contents = shown(services, R.id.frContainer, SelectHealthContentsFragment.class);
        waitFor(() -> contents.getView() != null);
        View v = contents.getView();
        tapRow(v, R.id.rv_latestarticles, 0);
        RecyclerView articles = v.findViewById(R.id.rv_latestarticles);
        click(articles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_articledescription));
        ArticleDetailsActivity article = follow(services, ArticleDetailsActivity.class);
        assertEquals("Five ways to manage stress at work", text(article.getWindow().getDecorView(), R.id.tv_articeltittle));

        RecyclerView videos = v.findViewById(R.id.rv_latestvideos);
        waitFor(() -> videos.getAdapter() != null && videos.findViewHolderForAdapterPosition(0) != null);
        click(videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_videonavigation));
        waitFor(() -> started(services) != null);
        Intent play = started(services);
        assertEquals(YoutubePlayerWebView.class.getName(), play.getComponent().getClassName());
        assertEquals("brth0001", play.getStringExtra("videoID"));
    }

    /** Health content opened from the services; what it asks for after its categories goes to apiUrl. */
    SelectHealthContentsFragment healthContentAskingOnAt(String apiUrl) {
        AppointmentActivity services = mentalWellness();
        waitFor(() -> services.findViewById(R.id.rcv_specialties) != null && ((RecyclerView) services.findViewById(R.id.rcv_specialties)).getAdapter().getItemCount() > 2);
        final SelectHealthContentsFragment contents;
        synchronized (server.backend()) { // the server answers nothing until the categories have been asked for
            tapRow(services.getWindow().getDecorView(), R.id.rcv_specialties, 2);
            contents = shown(services, R.id.frContainer, SelectHealthContentsFragment.class);
            Utils.shared().setSharedPreference("api_url", apiUrl);
        }
        return contents;
    }

    /** Health content whose articles the server answers with an error status (no body): the categories stay listed, and a category or a search taken on them breaks nothing. */
    @Test
    public void healthContentAnsweredWithAnErrorStatus() {
        // what is asked for after the categories goes to a path the server does not have: 404, without a body
        SelectHealthContentsFragment contents = healthContentAskingOnAt("http://127.0.0.1:" + server.httpPort() + "/missing/");
        RecyclerView categories = contents.getView().findViewById(R.id.rv_categorylisting);
        waitFor(() -> { categories.scrollToPosition(1); return categories.findViewHolderForAdapterPosition(1) != null && !loading(); });
        click(categories.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_categorytitle));
        ((EditText) contents.getView().findViewById(R.id.ed_search)).setText("heart");
        assertEquals(View.VISIBLE, contents.getView().findViewById(R.id.tv_nodataavailable).getVisibility());
        assertEquals(null, ((RecyclerView) contents.getView().findViewById(R.id.rv_latestarticles)).getAdapter());
    }

    /** Health content whose video playlist the server no longer has (it answers with its error, no list): the articles are still listed. */
    @Test
    public void healthContentWithoutItsPlaylist() {
        HealthOps.empty(server, "health_videos");
        AppointmentActivity services = mentalWellnessFromStart(2);
        SelectHealthContentsFragment contents = shown(services, R.id.frContainer, SelectHealthContentsFragment.class);
        waitFor(() -> contents.getView() != null);
        RecyclerView articles = contents.getView().findViewById(R.id.rv_latestarticles), videos = contents.getView().findViewById(R.id.rv_latestvideos);
        waitFor(() -> videos.getAdapter() != null && !loading());
        assertEquals(2, articles.getAdapter().getItemCount());
        assertEquals(0, videos.getAdapter().getItemCount());
    }

    /** Health content whose fifth article (past the four shown) the server files under no category: a category tapped lists its articles. */
    @Test
    public void healthContentWithAnUncategorisedArticle() throws Exception {
        StringBuilder articles = new StringBuilder();
        for (String[] a : new String[][]{{"1", "\"Nutrition\""}, {"2", "\"Nutrition\""}, {"3", "\"Sleep\""}, {"4", "\"Sleep\""}, {"5", ""}})
            articles.append(articles.length() == 0 ? "" : ",").append("{\"uuid\":\"art-").append(a[0]).append("\",\"title\":\"Article ").append(a[0])
                    .append("\",\"shortContent\":\"\",\"publicationDate\":\"2026-10-28 09:00:00\",\"imageURL\":\"\",\"categories\":[").append(a[1]).append("]}");
        byte[] answer = ("{\"data\":{\"getSinglifeArticlesFullList\":{\"listFullArticles\":[" + articles
                + "]},\"getSinglifeYoutubePlaylistList\":{\"listPlaylistItems\":[]}}}").getBytes(java.nio.charset.StandardCharsets.UTF_8);
        // the stand-in files every article under a category: a second server answers the articles and videos
        com.sun.net.httpserver.HttpServer other = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        other.createContext("/", x -> { x.sendResponseHeaders(200, answer.length); x.getResponseBody().write(answer); x.close(); });
        other.start();
        try {
            SelectHealthContentsFragment contents = healthContentAskingOnAt("http://127.0.0.1:" + other.getAddress().getPort() + "/");
            RecyclerView categories = contents.getView().findViewById(R.id.rv_categorylisting), list = contents.getView().findViewById(R.id.rv_latestarticles);
            waitFor(() -> { categories.scrollToPosition(1); return categories.findViewHolderForAdapterPosition(1) != null && list.getAdapter() != null && !loading(); });
            assertEquals("Nutrition", text(categories.findViewHolderForAdapterPosition(1).itemView, R.id.tv_categorytitle));
            click(categories.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_categorytitle));
            assertEquals(2, list.getAdapter().getItemCount());
        } finally {
            other.stop(0);
        }
    }

    /** Health content opened, then the system ends the screen before its lists are answered. */
    @Test
    public void healthContentEndedBeforeItsListsAreAnswered() throws Exception {
        AppointmentActivity services = mentalWellness();
        waitFor(() -> services.findViewById(R.id.rcv_specialties) != null && ((RecyclerView) services.findViewById(R.id.rcv_specialties)).getAdapter().getItemCount() > 2);
        synchronized (server.backend()) { // the server answers nothing until the screen is ended
            tapRow(services.getWindow().getDecorView(), R.id.rcv_specialties, 2);
            shown(services, R.id.frContainer, SelectHealthContentsFragment.class);
            endedBySystem(services);
        }
        requestsAnswered();
    }

    /** An event's journey: Next stays off until every question is answered, then the answers are sent and its session booked. */
    @Test
    public void answerEventJourneyAndBook() {
        HealthScreeningActivity screening = screeningFromStart();
        HomeHealthScreeningFragment list = shown(screening, R.id.fragment_container, HomeHealthScreeningFragment.class);
        tapRow(list.getView(), R.id.rcvMarketPlace, 2);
        MyJourneyGraphicFragment journey = shown(screening, R.id.fragment_container, MyJourneyGraphicFragment.class);
        waitFor(() -> journey.getView() != null && find(journey.getView(), "Good") != null);
        View v = journey.getView();
        click(find(v, "Good"));
        assertFalse(v.findViewById(R.id.btnNext).isEnabled());
        click(find(v, "Somewhat active"));
        assertTrue(v.findViewById(R.id.btnNext).isEnabled());
        click(v.findViewById(R.id.btnNext));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BookEventDialog);
        click(((BookEventDialog) ShadowDialog.getLatestDialog()).btnOk);
        waitFor(() -> HealthOps.table(server, "event_bookings").contains("sess-journey-1"));
        String answers = HealthOps.table(server, "event_answers");
        assertTrue(answers, answers.contains("\"j1\":[1]") && answers.contains("\"j2\":[2]"));
    }

    /** A health-screening package offered by the back office: the "message_health" notification opens the offered package, then its detail. */
    DetailsHealthScreeningFragment offeredPackage() {
        HealthOps.offer(server, PATIENT, "A screening for you", 1, "MARKET_TYPE");
        FragmentActivity home = home();
        click(home.findViewById(R.id.btnNotifications));
        tapRow(home.findViewById(R.id.rcvNotifications), R.id.rcvNotifications, 0); // the newest first
        CheckOutProductActivity offer = follow(home, CheckOutProductActivity.class);
        CheckOutProductFragment product = shown(offer, R.id.fragment_container, CheckOutProductFragment.class);
        waitFor(() -> "Basic Health Screening".contentEquals(((TextView) product.getView().findViewById(R.id.txtNameProduct)).getText()));
        assertEquals("A screening for you", text(product.getView(), R.id.txtName));
        click(product.getView().findViewById(R.id.btnCheckOut));
        DetailsHealthScreeningFragment detail = shown(offer, R.id.fragment_container, DetailsHealthScreeningFragment.class);
        waitFor(() -> detail.getView() != null);
        assertEquals("$120.00", text(detail.getView(), R.id.txt_price));
        return detail;
    }

    /** The offered package bought by card; bought again, the system ending the screen before the purchase is answered. */
    @Test
    public void packageOfferedByNotification() throws Exception {
        ShopOps.giveCard(server, PATIENT, "4242424242424242");
        DetailsHealthScreeningFragment detail = offeredPackage();
        CheckOutProductActivity offer = (CheckOutProductActivity) detail.getActivity();
        // the card list is answered with an error (the session has run out meanwhile): the checkout is not left under its loading
        String token = Utils.getToken();
        Utils.setToken("expired");
        click(detail.getView().findViewById(R.id.btn_purchase));
        CheckoutHealthScreeningFragment checkout = shown(offer, R.id.fragment_container, CheckoutHealthScreeningFragment.class);
        waitFor(() -> checkout.getView() != null);
        requestsAnswered();
        assertFalse(loading());
        Utils.setToken(token);
        click(checkout.getView().findViewById(R.id.textView195));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCard).performClick();
        shown(offer, R.id.fragment_container, PurchaseSuccessFragment.class);
        String bought = HealthOps.table(server, "market_purchases");
        // 120 with 9 % GST, no code
        assertTrue(bought, bought.contains("\"discount_price\":130.8") && bought.contains("\"account_id\":101"));
        // back on the checkout, bought again, and the screen ended before the purchase is answered: it is bought all the same
        offer.onBackPressed();
        click(checkout.getView().findViewById(R.id.textView195));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCard).performClick();
        endedBySystem(offer);
        requestsAnswered();
        assertEquals(3, HealthOps.table(server, "market_purchases").split("\"account_id\":101").length);
    }

    /** The offered package: the phone offline, Purchase tapped and the screen ended before the card list's failure comes back. */
    @Test
    public void offeredPackageCardsFailAfterTheCheckoutIsEnded() throws Exception {
        DetailsHealthScreeningFragment detail = offeredPackage();
        offline();
        detail.getView().findViewById(R.id.btn_purchase).performClick();
        endedBySystem(detail.getActivity());
        requestsAnswered();
    }

    /** The offered package's checkout: the phone offline, a code applied and the screen ended before the failure comes back. */
    @Test
    public void offeredPackageCodeFailsAfterTheCheckoutIsEnded() throws Exception {
        DetailsHealthScreeningFragment detail = offeredPackage();
        CheckOutProductActivity offer = (CheckOutProductActivity) detail.getActivity();
        click(detail.getView().findViewById(R.id.btn_purchase));
        CheckoutHealthScreeningFragment checkout = shown(offer, R.id.fragment_container, CheckoutHealthScreeningFragment.class);
        waitFor(() -> checkout.getView() != null);
        requestsAnswered();
        offline();
        ((TextView) checkout.getView().findViewById(R.id.edtCoporationCode)).setText("SAVE10");
        checkout.getView().findViewById(R.id.imageView49).performClick();
        endedBySystem(offer);
        requestsAnswered();
    }
}
