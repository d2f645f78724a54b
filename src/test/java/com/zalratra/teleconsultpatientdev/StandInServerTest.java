package com.zalratra.teleconsultpatientdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import android.widget.EditText;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.HomeActivity;
import com.zalratra.teleconsultpatientdev.activities.IncomeHomeActivity;
import com.zalratra.teleconsultpatientdev.activities.OnboardActivity;
import com.zalratra.teleconsultpatientdev.activities.SplashActivity;
import com.zalratra.teleconsultpatientdev.fragments.splash.IntroFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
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
        // cached account, the screens subscribed to the event bus, ButterKnife's click debounce)
        Utils.logout();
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
    public void stopServer() {
        // screens left open would go on answering the server's replies in the next test
        for (Activity screen : screens) screen.finish();
        server.stop();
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

    /** Job S2's path: the launcher, the intro, the login screen with e-mail and password, then home. */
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

    /** Job S1's path for a new user: the launcher, the intro pages skipped, the login screen. */
    public static OnboardActivity loginScreenFromStart() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> splash.getSupportFragmentManager().findFragmentById(R.id.frContainer) instanceof IntroFragment);
        splash.findViewById(R.id.btnSkip).performClick();
        return follow(splash, OnboardActivity.class);
    }
}
