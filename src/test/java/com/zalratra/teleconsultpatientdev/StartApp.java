package com.zalratra.teleconsultpatientdev;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.OnboardActivity;
import com.zalratra.teleconsultpatientdev.activities.SplashActivity;
import com.zalratra.teleconsultpatientdev.fragments.splash.IntroFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The start command (README): the launcher activity against the stand-in server, as a phone
 * would run it, with a screenshot of each screen reached in target/screens/.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends StandInServerTest {

    @Test
    public void start() throws IOException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> splash.getSupportFragmentManager().findFragmentById(R.id.frContainer) instanceof IntroFragment);
        screenshot(splash, "1-intro");
        splash.findViewById(R.id.btnSkip).performClick();
        screenshot(follow(splash, OnboardActivity.class), "2-login");
    }

    static void screenshot(Activity activity, String name) throws IOException {
        // One looper pass first, so pending layout and drawing posts run before the capture.
        waitFor(() -> true);
        View decor = activity.getWindow().getDecorView();
        // Sized from the laid-out decor view; createBitmap throws IllegalArgumentException if the
        // width or height is still 0.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // mkdirs creates the folder when it is missing; a file of the same name is overwritten.
        File out = new File(System.getProperty("screens.dir", "target/screens"), name + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // compress returns false when the PNG cannot be written, which fails the test.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
    }
}
