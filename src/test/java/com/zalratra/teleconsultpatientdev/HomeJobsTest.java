package com.zalratra.teleconsultpatientdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.livechatinc.inappchat.ChatWindowActivity;
import com.ncorti.slidetoact.SlideToActView;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.HomeActivity;
import com.zalratra.teleconsultpatientdev.activities.IncomeHomeActivity;
import com.zalratra.teleconsultpatientdev.activities.SplashActivity;
import com.zalratra.teleconsultpatientdev.activities.UpdateAccount1Activity;
import com.zalratra.teleconsultpatientdev.activities.account.DiscoverWebViewActivity;
import com.zalratra.teleconsultpatientdev.activities.announcement.AnnouncementActivity;
import com.zalratra.teleconsultpatientdev.activities.appointment.AppointmentActivity;
import com.zalratra.teleconsultpatientdev.activities.healthtip.HealthTipsActivity;
import com.zalratra.teleconsultpatientdev.activities.helpdesk.HelpDeskActivity;
import com.zalratra.teleconsultpatientdev.activities.legal.LegalActivity;
import com.zalratra.teleconsultpatientdev.activities.marketplace.InsurancePromotionActivity;
import com.zalratra.teleconsultpatientdev.activities.support.SupportActivity;
import com.zalratra.teleconsultpatientdev.activities.trackmyhealth.ResultsActivity;
import com.zalratra.teleconsultpatientdev.dialogs.AlertAnnouncementDialog;
import com.zalratra.teleconsultpatientdev.dialogs.medicinecart.MedicineCartSuccessDialog;
import com.zalratra.teleconsultpatientdev.dialogs.notifications.MessageResultDialog;
import com.zalratra.teleconsultpatientdev.dialogs.notifications.NotifyDetailDialog;
import com.zalratra.teleconsultpatientdev.dialogs.notifications.ScheduleNotifyDialog;
import com.zalratra.teleconsultpatientdev.dialogs.notifications.SubmitPrescriptionDialog;
import com.zalratra.teleconsultpatientdev.fragments.home.HomeFragment;
import com.zalratra.teleconsultpatientdev.fragments.legal.OptionLegalFragment;
import com.zalratra.teleconsultpatientdev.fragments.notifications.NotificationsFragment;
import com.zalratra.teleconsultpatientdev.fragments.signup.ProfileLegalWebViewFragment;
import com.zalratra.teleconsultpatientdev.fragments.signup.TcAndPrivacyDetailFragment;
import com.zalratra.teleconsultpatientdev.fragments.support.EAPFragment;
import com.zalratra.teleconsultpatientdev.models.newappointment.NewAppointment;
import com.zalratra.teleconsultpatientdev.models.reload.Reload;
import com.zalratra.teleconsultpatientdev.networks.FCM.MyFirebaseMessagingService;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubserver.FamilyOps;
import stubserver.HealthOps;
import stubserver.HomeOps;
import stubserver.ShopOps;

/** Home, notifications, pushes and information. */
public class HomeJobsTest extends StandInServerTest {

    /** The bottom bar's tabs, the drawer and its items, and the all-services sheet. */
    @Test
    public void homeTabsDrawerAndServices() {
        HomeActivity home = home();
        ViewPager pager = home.findViewById(R.id.view_pager_main);
        assertTrue(fragment(home, 0) instanceof HomeFragment);
        click(home, R.id.btnNotifications);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(fragment(home, 1) instanceof NotificationsFragment);
        click(home, R.id.btnHome);
        assertEquals(0, pager.getCurrentItem());

        click(home, R.id.btnMore);
        settle(home);
        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        click(home, R.id.itemManageAppointments);
        assertStarted(home, AppointmentActivity.class);

        click(home, R.id.viewAllServices);
        clickItem(sheet(home, "ViewAllOtherServicesBottomSheet"), R.id.rvviewallservices, "Health Tips");
        assertStarted(home, HealthTipsActivity.class);
    }

    /** Income accounts: the income home and its tabs; its banner shows the newest offer and opens the insurance plans. */
    @Test
    public void incomeHomeTabsAndBanner() {
        IncomeHomeActivity home = logIn("grace.lim@patient.test", IncomeHomeActivity.class);
        ViewPager pager = home.findViewById(R.id.view_pager_main);
        click(home, R.id.btnNotifications);
        assertEquals(1, pager.getCurrentItem());
        click(home, R.id.btnHome);
        assertEquals(0, pager.getCurrentItem());
        View banner = fragment(home, 0).requireView().findViewById(R.id.vBanner);
        waitFor(() -> banner.getVisibility() == View.VISIBLE && shows(banner, "Free health screening"));
        banner.performClick();
        idle();
        assertStarted(home, InsurancePromotionActivity.class);
    }

    /** A Discover entry asks before leaving the app; cancelled it opens nothing, confirmed it opens the link. */
    @Test
    public void discoverLinkAsksThenOpens() {
        HomeActivity home = home();
        View homePage = fragment(home, 0).requireView();
        assertEquals(4, ((RecyclerView) homePage.findViewById(R.id.rvDiscovers)).getAdapter().getItemCount());
        clickItem(homePage, R.id.rvDiscovers, "Healthy Eating");
        clickInDialog(R.id.tv_cancel);
        assertNull(shadowOf(home).peekNextStartedActivity());

        click(home, R.id.tv_viewalldiscover);
        View sheet = sheet(home, "OtherServicesBottomSheet");
        assertEquals(5, ((RecyclerView) sheet.findViewById(R.id.rvDiscoversbottomsheet)).getAdapter().getItemCount());
        clickItem(sheet, R.id.rvDiscoversbottomsheet, "Mind Matters");
        clickInDialog(R.id.tv_proceed);
        DiscoverWebViewActivity web = follow(home, DiscoverWebViewActivity.class);
        assertEquals("http://127.0.0.1:" + server.httpPort() + "/discover/mind-matters", web.getIntent().getStringExtra("hyperlink"));
    }

    /** The tab lists the user's notifications; a tap marks one read and shows it; delete asks first, then removes it; a result's opens it; one tapped offline and the app ended before the failure comes back. */
    @Test
    public void notificationsReadAndDelete() throws Exception {
        HomeActivity home = home();
        View page = notificationsTab(home);
        RecyclerView list = page.findViewById(R.id.rcvNotifications);
        int mine = HomeOps.notifications(server.backend(), 101).size(); // other areas may seed some too
        waitFor(() -> list.getAdapter().getItemCount() == mine);

        clickItem(page, R.id.rcvNotifications, "Your order is on the way");
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && shows(d.getWindow().getDecorView(), "Your medicine left the pharmacy and will reach you today.")));
        waitFor(() -> isRead(711));

        clickInRow(page, R.id.rcvNotifications, "Refund received", R.id.btnDelete);
        clickInDialog(R.id.btnNo);
        assertEquals(mine, HomeOps.notifications(server.backend(), 101).size());
        clickInRow(page, R.id.rcvNotifications, "Refund received", R.id.btnDelete);
        clickInDialog(R.id.btnYes);
        waitFor(() -> list.getAdapter().getItemCount() == mine - 1);
        assertTrue(HomeOps.notifications(server.backend(), 101).stream().noneMatch(n -> n.get("id").getAsInt() == 712));

        clickItem(page, R.id.rcvNotifications, "Your screening results are ready");
        waitFor(() -> shown(MessageResultDialog.class) != null);
        assertTrue(shows(shown(MessageResultDialog.class).getWindow().getDecorView(), "Demo Family Clinic"));
        clickInDialog(R.id.btnViewResult);
        Intent results = shadowOf(home).getNextStartedActivity();
        assertEquals(ResultsActivity.class.getName(), results.getComponent().getClassName());
        assertEquals(9002, (int) ((NewAppointment) results.getSerializableExtra("type result")).getId());
        requestsAnswered();
        offline();
        clickItem(page, R.id.rcvNotifications, "Welcome");
        endedBySystem(home);
        requestsAnswered();
    }

    /** A result's notification tapped and the app ended by the system before the result comes. */
    @Test
    public void notificationEndedBeforeItsResultComes() throws Exception {
        HomeActivity home = home();
        View page = notificationsTab(home);
        clickItem(page, R.id.rcvNotifications, "Your screening results are ready");
        endedBySystem(home);
        requestsAnswered();
    }

    /** The result taken off the results list (here from another phone), then its notification tapped and its push come: no result shows, and the app goes on. */
    @Test
    public void resultNotificationAfterTheResultIsRemoved() throws Exception {
        HomeActivity home = home();
        View page = notificationsTab(home);
        server.backend().graphql("{\"variables\": {\"result_id\": 9002}, \"query\": \"mutation { removeResult { remove } }\"}", Utils.getToken());
        clickItem(page, R.id.rcvNotifications, "Your screening results are ready");
        requestsAnswered();
        assertNull(shown(MessageResultDialog.class));

        Map<String, String> data = new HashMap<>();
        data.put("type", "message_results");
        data.put("result_id", "9002");
        data.put("title", "Your screening results are ready");
        data.put("description", "Your doctor has reviewed your health screening.");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(data, "Your screening results are ready", "Your doctor has reviewed your health screening."));
        requestsAnswered();
        assertNull(shown(MessageResultDialog.class));
    }

    /** Someone asking to join the family is accepted from the notification, and becomes the user's dependant. */
    @Test
    public void addDependantAccepted() {
        ShopOps.giveCard(server, PATIENT, "4242424242424242"); // accepting needs a card on file
        HomeActivity home = home();
        View page = notificationsTab(home);
        clickItem(page, R.id.rcvNotifications, "Jun Tan asks to join your family");
        clickInDialog(R.id.btn_action);
        JsonObject jun = FamilyOps.account(server.backend(), 121);
        waitFor(() -> "101".equals(jun.get("main_account").getAsString()));
        assertEquals("dependent", jun.get("_status").getAsString());
        assertEquals("SPOUSE", jun.get("_relationship").getAsString());
    }

    /** Two reloads that overlap (as the tabs post them) and then the next page: the list pages on from row 20, no row skipped. */
    @Test
    public void notificationsPageOnAfterOverlappingReloads() throws Exception {
        for (int i = 0; i < 20; i++) HealthOps.offer(server, PATIENT, "Offer " + i, 1, "product");
        HomeActivity home = home();
        int mine = HomeOps.notifications(server.backend(), 101).size();
        click(home, R.id.btnNotifications);
        NotificationsFragment notifications = (NotificationsFragment) fragment(home, 1);
        RecyclerView list = notifications.requireView().findViewById(R.id.rcvNotifications);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        EventBus.getDefault().post(new Reload());
        EventBus.getDefault().post(new Reload());
        requestsAnswered();
        idle();
        notifications.callApiGetNotifications(false); // the list scrolled to its end
        requestsAnswered();
        idle();
        assertEquals(mine, list.getAdapter().getItemCount());
    }

    private boolean isRead(int id) {
        return HomeOps.notifications(server.backend(), 101).stream().anyMatch(n -> n.get("id").getAsInt() == id && n.get("is_read").getAsBoolean());
    }

    /** An announcement published to users pops up on home (one without alert text is passed over); "More details" opens it in full. */
    @Test
    public void announcementPopsUpAndOpens() {
        HomeOps.publishAnnouncement(server.backend(), null, "<p>Only details, no alert text.</p>");
        HomeOps.publishAnnouncement(server.backend(), "Clinics close early on 24 December", "<p>All partner clinics close at 1 pm on 24 December.</p>");
        HomeActivity home = home();
        waitFor(() -> shown(AlertAnnouncementDialog.class) != null);
        shown(AlertAnnouncementDialog.class).findViewById(R.id.btnSecond).performClick();
        AnnouncementActivity details = follow(home, AnnouncementActivity.class);
        assertEquals("<p>All partner clinics close at 1 pm on 24 December.</p>", details.getIntent().getStringExtra("announcement_details"));
    }

    /** Home registers the push and VoIP tokens; a refreshed token is registered again. */
    @Test
    public void pushTokensRegistered() {
        home();
        JsonObject me = HomeOps.account(server.backend(), PATIENT);
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        waitFor(() -> me.has("_voip") && me.has("_fcm") && me.getAsJsonArray("_fcm").contains(new JsonPrimitive(token)));

        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("refreshed-token");
        waitFor(() -> me.getAsJsonArray("_fcm").contains(new JsonPrimitive("refreshed-token")));
    }

    /** A push delivered while home is open shows its dialog (teleconsult due, results, checkout, delivery); one without a type is dropped. */
    @Test
    public void pushWhileHomeIsOpen() {
        HomeActivity home = home();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Map<String, String> data = new HashMap<>();
        data.put("title", "Your teleconsult is due");
        data.put("body", "Your doctor is ready to see you now.");
        service.onMessageReceived(new RemoteMessage(data, "Your teleconsult is due", "Your doctor is ready to see you now."));
        idle();
        assertNull(shown(ScheduleNotifyDialog.class));

        data.put("type", "schedule_notify_teleconsult");
        service.onMessageReceived(new RemoteMessage(data, "Your teleconsult is due", "Your doctor is ready to see you now."));
        waitFor(() -> shown(ScheduleNotifyDialog.class) != null);
        assertTrue(shows(shown(ScheduleNotifyDialog.class).getWindow().getDecorView(), "Your doctor is ready to see you now."));

        data.put("type", "message_results");
        data.put("result_id", "9002");
        data.put("title", "Your screening results are ready");
        data.put("description", "Your doctor has reviewed your health screening.");
        service.onMessageReceived(new RemoteMessage(data, "Your screening results are ready", "Your doctor has reviewed your health screening."));
        waitFor(() -> shown(MessageResultDialog.class) != null);
        assertTrue(shows(shown(MessageResultDialog.class).getWindow().getDecorView(), "Demo Family Clinic"));
        assertTrue(shows(shown(MessageResultDialog.class).getWindow().getDecorView(), "08:30 to 10:30"));

        data.put("type", "checkout_flow");
        data.put("body", "Your medicine is ready for checkout.");
        service.onMessageReceived(new RemoteMessage(data, "Checkout", "Your medicine is ready for checkout."));
        waitFor(() -> shown(SubmitPrescriptionDialog.class) != null);
        assertTrue(shows(shown(SubmitPrescriptionDialog.class).getWindow().getDecorView(), "Your medicine is ready for checkout."));

        data.put("type", "confirm_delivery_patient");
        data.put("roomId", "vq-1");
        service.onMessageReceived(new RemoteMessage(data, "Delivered", "Your medicine has been delivered."));
        waitFor(() -> shown(MedicineCartSuccessDialog.class) != null);
    }

    /** A push tapped in the tray opens the launcher, which takes a signed-in user to home's notifications with the push shown. */
    @Test
    public void tappedPushOpensHomeOnIt() {
        home();
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("type", "refund_ewallet").putExtra("title", "Refund received")
                .putExtra("description", "SGD 20.00 was returned to your e-wallet.");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        HomeActivity home = follow(splash, HomeActivity.class);
        idle();
        assertEquals(1, ((ViewPager) home.findViewById(R.id.view_pager_main)).getCurrentItem());
        assertTrue(shows(shown(NotifyDetailDialog.class).getWindow().getDecorView(), "SGD 20.00 was returned to your e-wallet."));
    }

    /** Home's chat button (business users) opens support: live chat, and the EAP hotline, which first sends a user without job details to the profile. */
    @Test
    public void supportChatAndEapNeedsProfile() {
        HomeOps.account(server.backend(), PATIENT).addProperty("is_business", true);
        HomeActivity home = home();
        click(home, R.id.btnChatSupport);
        SupportActivity support = follow(home, SupportActivity.class);
        click(support, R.id.lnlChatSupport);
        assertStarted(support, ChatWindowActivity.class);
        slideToCall(support);
        Intent next = shadowOf(support).getNextStartedActivity();
        assertEquals(UpdateAccount1Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(support.isFinishing());
    }

    /** With job details on the profile, the EAP slide dials the hotline of the user's business; offline, the default hotline. */
    @Test
    public void eapSlideDialsHotline() {
        JsonObject me = HomeOps.account(server.backend(), PATIENT);
        me.addProperty("industry", "Finance");
        me.addProperty("job_designation", "Analyst");
        me.addProperty("is_business", true);
        HomeActivity home = home();
        click(home, R.id.btnChatSupport);
        SupportActivity support = follow(home, SupportActivity.class);
        slideToCall(support);
        Intent dial = shadowOf(support).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+6555500199", dial.getData().toString());
        offline();
        slideToCall(support);
        assertEquals("tel:+6555500100", shadowOf(support).getNextStartedActivity().getData().toString());
    }

    /** Account, Contact us: the help desk text from the server; a mail link opens the mail app, a web link stays in the page. */
    @Test
    public void helpDeskShowsServerText() {
        HomeActivity home = home();
        click(home, R.id.btnAccount);
        fragment(home, 2).requireView().findViewById(R.id.lnlContactUs).performClick();
        HelpDeskActivity desk = follow(home, HelpDeskActivity.class);
        WebView page = desk.findViewById(R.id.wvContactUs);
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Our care team answers every day"));
        WebViewClient links = shadowOf(page).getWebViewClient();
        assertFalse(links.shouldOverrideUrlLoading(page, "https://127.0.0.1/faq"));
        assertNull(shadowOf(desk).peekNextStartedActivity());
        assertTrue(links.shouldOverrideUrlLoading(page, "mailto:care@teleconsult.test"));
        Intent mail = shadowOf(desk).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:care@teleconsult.test", mail.getData().toString());
    }

    /** Session timeout on: the help desk touched, then left and ended; its logout countdown is cancelled with it, so it cannot log the user out later on another screen. */
    @Test
    public void sessionCountdownEndsWithItsScreen() {
        HomeOps.account(server.backend(), PATIENT).addProperty("session_timeout", true);
        HomeActivity home = home();
        click(home, R.id.btnAccount);
        fragment(home, 2).requireView().findViewById(R.id.lnlContactUs).performClick();
        HelpDeskActivity desk = follow(home, HelpDeskActivity.class);
        desk.onUserInteraction();
        Timer countdown = ReflectionHelpers.getField(desk, "timer");
        endedBySystem(desk);
        assertThrows(IllegalStateException.class, () -> countdown.schedule(new TimerTask() { // a cancelled Timer takes no task
            @Override public void run() { }
        }, 60000));
    }

    /** Account, Legal: each of the three documents is fetched from the server and shown. */
    @Test
    public void legalDocumentsShown() {
        HomeActivity home = home();
        click(home, R.id.btnAccount);
        fragment(home, 2).requireView().findViewById(R.id.lnlLegal).performClick();
        LegalActivity legal = follow(home, LegalActivity.class);
        waitFor(() -> !documentLink(legal, "policy").isEmpty()); // the list answers taps once the links have come
        String[][] docs = {{"btnTerms", "Terms_of_Use.pdf", "Terms of Use"}, {"btnConsent", "Consent_to_Telemedicine.pdf", "Consent to Telemedicine"}, {"btnPrivacy", "Privacy_Policy.pdf", "Privacy Policy"}};
        for (String[] doc : docs) {
            click(legal, legal.getResources().getIdentifier(doc[0], "id", legal.getPackageName()));
            File file = new File(legal.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), doc[1]);
            waitFor(() -> file.exists() && read(file).contains("(" + doc[2] + ")"));
            legal.onBackPressed();
            idle();
        }
    }

    /** Income accounts: the consent opened and closed, the terms then open as the terms, not as the consent. */
    @Test
    public void incomeLegalTermsAfterConsent() throws Exception {
        logIn("grace.lim@patient.test", IncomeHomeActivity.class);
        LegalActivity legal = Robolectric.buildActivity(LegalActivity.class, LegalActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        requestsAnswered();
        idle();
        click(legal, legal.getResources().getIdentifier("btnConsent", "id", legal.getPackageName()));
        assertTrue(legal.getSupportFragmentManager().findFragmentById(R.id.frContainersssss) instanceof ProfileLegalWebViewFragment);
        legal.onBackPressed();
        idle();
        click(legal, legal.getResources().getIdentifier("btnTerms", "id", legal.getPackageName()));
        assertTrue(legal.getSupportFragmentManager().findFragmentById(R.id.frContainersssss) instanceof TcAndPrivacyDetailFragment);
    }

    /** EAP opened while the server takes requests but does not answer; the system ends support, then the request fails. */
    @Test
    public void eapEndedBeforeTheContactRequestFails() throws Exception {
        HomeOps.account(server.backend(), PATIENT).addProperty("is_business", true);
        HomeActivity home = home();
        click(home, R.id.btnChatSupport);
        SupportActivity support = follow(home, SupportActivity.class);
        try (java.net.ServerSocket silent = new java.net.ServerSocket(0)) {
            Utils.shared().setSharedPreference("api_url", "http://127.0.0.1:" + silent.getLocalPort() + "/");
            click(support, R.id.lnlEAP);
            waitFor(() -> support.getSupportFragmentManager().findFragmentById(R.id.frContainer) instanceof EAPFragment);
            endedBySystem(support);
        } // closed unanswered: the request fails
        requestsAnswered();
    }

    private static String documentLink(LegalActivity legal, String name) {
        try {
            java.lang.reflect.Field f = LegalActivity.class.getDeclaredField(name);
            f.setAccessible(true);
            return (String) f.get(legal);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // region helpers

    private <T extends Activity> T logIn(String email, Class<T> type) {
        T home = type.cast(logInFromStart(email, PASSWORD));
        idle();
        shadowOf(home).clearNextStartedActivities(); // the permission request
        return home;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the drawer's slide run to its end: it moves on each drawing of the screen. */
    private static void settle(Activity on) {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            on.getWindow().getDecorView().draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)));
        }
    }

    /** Opens the EAP page of support once its hotline has come, and slides to call (the slider's own gesture ends in its listener). */
    private static void slideToCall(SupportActivity support) {
        click(support, R.id.lnlEAP);
        waitFor(() -> support.getSupportFragmentManager().findFragmentById(R.id.frContainer) instanceof EAPFragment && !loading());
        SlideToActView slider = support.findViewById(R.id.slide_answer);
        slider.getOnSlideCompleteListener().onSlideComplete(slider);
        idle();
    }

    private static String read(File f) {
        try {
            return new String(java.nio.file.Files.readAllBytes(f.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Home's notifications tab, once its list has come. */
    private static View notificationsTab(HomeActivity home) {
        click(home, R.id.btnNotifications);
        View page = fragment(home, 1).requireView();
        RecyclerView list = page.findViewById(R.id.rcvNotifications);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return page;
    }

    private static androidx.fragment.app.Fragment fragment(Activity home, int page) {
        ViewPager pager = home.findViewById(R.id.view_pager_main);
        return (androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, page);
    }

    /** The view of the bottom sheet shown under that tag. */
    private static View sheet(androidx.fragment.app.FragmentActivity home, String tag) {
        idle();
        DialogFragment f = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(f != null && f.getDialog() != null && f.getDialog().isShowing());
        return f.requireView();
    }

    /** Clicks the row of a list that shows that text. */
    private static void clickItem(View root, int listId, String text) {
        RecyclerView list = root.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (shows(row, text)) {
                row.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Clicks a view inside the row of a list that shows that text. */
    private static void clickInRow(View root, int listId, String text, int id) {
        RecyclerView list = root.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                list.getChildAt(i).findViewById(id).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView) return text.contentEquals(((TextView) v).getText());
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    private static void assertStarted(Activity from, Class<? extends Activity> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next == null ? null : next.getComponent().getClassName());
    }

    // endregion

    /** Home with the carousel banner on and no Discover entries (its company has none): home shows and the carousel's tick passes. */
    @Test
    public void carouselBannerWithoutDiscoverEntries() throws Exception {
        ShopOps.joinCompany(server, PATIENT, "ACME2026");
        HomeOps.account(server.backend(), PATIENT).addProperty("is_show_carousel_banner", true);
        HomeActivity home = home();
        requestsAnswered(); // the main looper runs on meanwhile, and with it the tick
        assertTrue(fragment(home, 0).isResumed());
    }
}
