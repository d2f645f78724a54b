package com.zalratra.teleconsultpatientdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.HomeActivity;
import com.zalratra.teleconsultpatientdev.activities.IncomeHomeActivity;
import com.zalratra.teleconsultpatientdev.activities.OnboardActivity;
import com.zalratra.teleconsultpatientdev.activities.SplashActivity;
import com.zalratra.teleconsultpatientdev.dialogs.LoadingDialog;
import com.zalratra.teleconsultpatientdev.fragments.splash.IntroFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.networks.ServiceGenerator;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the stand-in server, started on free ports; the app's
 * settings are pointed at it as a user's device would be pointed at the real backend.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInServerTest {
    protected StubServer server;

    @Before
    public void startServer() throws ReflectiveOperationException {
        // a freshly started app: what an earlier test in this JVM left in static fields goes (the
        // cached account, the screens subscribed to the event bus, ButterKnife's click debounce, the
        // promo code entered)
        Utils.logout();
        MainApplication.submittedPromoCode = "";
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server = StubServer.start(0, 0);
        String host = "http://127.0.0.1:" + server.httpPort() + "/";
        Utils.shared().setSharedPreference("api_url", host);
        Utils.shared().setSharedPreference("hash_api_url", host);
        Utils.shared().setSharedPreference("socket_url", "ws://127.0.0.1:" + server.wsPort() + "/");
    }

    @After
    public void stopServer() throws Exception {
        // the replies to the requests still out come now, not in the next test after its log-out
        requestsAnswered();
        // screens left open would go on answering the server's replies in the next test
        for (Activity screen : screens) screen.finish();
        server.stop();
    }

    /** Waits until the app has no request out, such as the one a screen makes on its own as it shows. */
    public static void requestsAnswered() throws Exception {
        Field client = ServiceGenerator.class.getDeclaredField("httpClient");
        client.setAccessible(true);
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) client.get(null)).dispatcher();
        // none out for 300 ms: Home starts its medical-history request on a thread of its own
        long[] idleSince = {System.currentTimeMillis()};
        waitFor(() -> {
            if (calls.runningCallsCount() + calls.queuedCallsCount() > 0) idleSince[0] = System.currentTimeMillis();
            return System.currentTimeMillis() - idleSince[0] >= 300;
        });
    }

    private final List<Activity> screens = new ArrayList<>();

    @Before
    public void trackScreens() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { screens.add(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    /** Runs the main looper until done holds: the server's answers arrive on OkHttp's threads. */
    public static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until from starts another screen, checks that it is type and starts it as the system would. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        waitFor(() -> {
            Intent started = shadowOf(from).peekNextStartedActivity();
            if (started != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.getAction())) {
                shadowOf(from).getNextStartedActivity(); // the system's permission prompt, not a screen of the app
                return false;
            }
            return started != null;
        });
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next.getComponent());
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The seeded patient of the stand-in server (stubs/resources/stubserver/seed.json). */
    public static final String PATIENT = "demo@patient.test", PASSWORD = "Passw0rd!";

    /** Log-in: the launcher, the intro, the login screen with e-mail and password, then home. */
    public static Activity logInFromStart(String email, String password) {
        OnboardActivity onboard = loginScreenFromStart();
        onboard.findViewById(R.id.btnToLogin).performClick();
        waitFor(() -> true);
        ((EditText) onboard.findViewById(R.id.edt_email)).setText(email);
        ((EditText) onboard.findViewById(R.id.edtPassWord)).setText(password);
        onboard.findViewById(R.id.btn_login).performClick();
        waitFor(() -> shadowOf(onboard).peekNextStartedActivity() != null);
        return Account.isIncome50() ? follow(onboard, IncomeHomeActivity.class) : follow(onboard, HomeActivity.class);
    }

    /** The start for a new user: the launcher, the intro pages skipped, the login screen. */
    public static OnboardActivity loginScreenFromStart() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> splash.getSupportFragmentManager().findFragmentById(R.id.frContainer) instanceof IntroFragment);
        splash.findViewById(R.id.btnSkip).performClick();
        return follow(splash, OnboardActivity.class);
    }

    /** Log-in as the demo patient, its permissions granted before as on a phone where the app has run. */
    protected static HomeActivity home() {
        return home(PATIENT);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T home(String email) {
        // granted before, as on a phone where the app has run: home asks for these otherwise
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.POST_NOTIFICATIONS);
        return (T) logInFromStart(email, PASSWORD);
    }

    /** waitFor, with the main looper's clock moved on each round so that layout passes and delayed steps run. */
    protected static void until(BooleanSupplier done) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return done.getAsBoolean();
        });
    }

    /** The system ends a screen, as it may one left in the background; the main looper is not run, so replies still out come after. */
    protected static void endedBySystem(Activity screen) {
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(screen), "controller");
        controller.pause().stop().destroy();
    }

    /** The phone offline: the app's requests are refused. Gives the backend's address, to go online again. */
    protected static Object offline() {
        Object online = Utils.shared().getSharedPreference("api_url", "");
        Utils.shared().setSharedPreference("api_url", "http://127.0.0.1:1/");
        return online;
    }

    /** The user's session ended on the server (as a log-out elsewhere does): the app's next requests are refused. */
    protected void sessionEndedOnTheServer() {
        server.backend().graphql("{\"query\": \"mutation { removeFbToken }\"}", Utils.getToken());
    }

    /** The list pulled down to refresh: the swipe layout tells its listener, as a pull does (Robolectric's spinner never does). */
    protected static void refresh(Activity a, int id) {
        SwipeRefreshLayout layout = a.findViewById(id);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
    }

    /** The device turned: the system makes the screen again from the state it saved. */
    protected static <T extends Activity> T recreated(T screen) {
        ActivityController<T> controller = ReflectionHelpers.getField(shadowOf(screen), "controller");
        controller.recreate();
        return controller.get();
    }

    /** Clicks a view and lets the main looper run (ButterKnife's clicks are debounced until then). */
    protected static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity on, int id) {
        waitFor(() -> on.findViewById(id) != null);
        click(on.findViewById(id));
    }

    /** Clicks the row at position of a list, once the list shows it. */
    protected static void clickItem(Activity screen, int list, int position) {
        waitFor(() -> {
            RecyclerView rv = screen.findViewById(list);
            if (rv != null) rv.scrollToPosition(position);
            return rv != null && rv.findViewHolderForAdapterPosition(position) != null;
        });
        click(((RecyclerView) screen.findViewById(list)).findViewHolderForAdapterPosition(position).itemView);
    }

    protected static void clickInDialog(int id) {
        click(inDialog(id));
    }

    /** That view in the newest dialog showing it, once one shows it (a loading dialog may show over it). */
    protected static View inDialog(int id) {
        View[] found = new View[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) found[0] = d.findViewById(id);
            return found[0] != null;
        });
        return found[0];
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) shown(a, id)).setText(text);
    }

    protected static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    protected static String text(Activity a, int id) {
        View v = shown(a, id);
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    /** The shown view with that id, depth first. */
    protected static View shown(Activity a, int id) {
        return find(a.getWindow().getDecorView(), id, null);
    }

    protected static View find(View root, int id, View skip) {
        if (root == skip) return null;
        if (root.getId() == id && root.isShown()) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), id, skip);
                if (v != null) return v;
            }
        return null;
    }

    /** The last dialog of that type still showing, or null. */
    protected static <D extends Dialog> D shown(Class<D> type) {
        D found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) found = type.cast(d);
        return found;
    }

    protected static <T extends Fragment> T shown(FragmentActivity a, int container, Class<T> type) {
        waitFor(() -> type.isInstance(a.getSupportFragmentManager().findFragmentById(container)));
        return type.cast(a.getSupportFragmentManager().findFragmentById(container));
    }

    /** Whether a loading spinner is up. */
    protected static boolean loading() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof LoadingDialog && d.isShowing()) return true;
        return false;
    }

    /** The text of the latest dialog's notice, or null. */
    protected static String notice() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView text = d == null ? null : d.findViewById(R.id.txt_content); // null too while the loading dialog is the latest
        return text == null ? null : String.valueOf(text.getText());
    }
}
