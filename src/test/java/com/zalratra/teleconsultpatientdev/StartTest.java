/*
 * Checks that a new user who starts at the launcher and skips the intro reaches the onboarding
 * screen with its login button shown.
 */
package com.zalratra.teleconsultpatientdev;

import static org.junit.Assert.assertTrue;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.OnboardActivity;

import org.junit.Test;

/** The launch, from the launcher activity. */
public class StartTest extends StandInServerTest {

    @Test
    public void newUserPassesTheIntroToTheLoginScreen() {
        OnboardActivity onboard = loginScreenFromStart();
        assertTrue(onboard.findViewById(R.id.btnToLogin).isShown());
    }
}
