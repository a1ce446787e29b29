/*
 * Tests the launcher. SplashStart runs its splash, then opens either the disclaimer or Main,
 * depending on the stored approval, and finishes. On first run it also stores the screen size, the
 * help number for the SIM country, and the displayCall flag. If the splash is left before its
 * animations end, its fallback timer opens nothing later.
 */
package cpr.cpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.animation.Transformation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 1, and the README's start: the launcher activity runs its splash to the screen it opens.
 */
public class LaunchTest extends AppTest {

    private String launch() {
        SplashStart splash = launchSplash();
        String opened = started(splash).replace("cpr.cpr.", "");
        // Printed so the test log shows which screen the splash chose.
        System.out.println("SplashStart opened " + opened);
        assertTrue(splash.isFinishing());
        return opened;
    }

    @Test
    public void firstRunOpensDisclaimerAndStoresPhoneSettings() {
        // The SIM country decides the help number stored on first run; us gives 911.
        telephony().setSimCountryIso("us");
        assertEquals("DisclaimerPage", launch());
        // The application object is the app's StaticSettings, so the launch can store the screen
        // size on it.
        assertNotNull(((StaticSettings) app).getScreenSize());
        assertEquals("911", preferences.getString("help_number", ""));
        assertTrue(preferences.getBoolean("displayCall", false));
    }

    @Test
    public void approvedDisclaimerOpensMain() {
        preferences.edit().putBoolean("disclaimerPageApprovedV1", true).commit();
        assertEquals("Main", launch());
    }

    @Test
    public void leavingTheSplashBeforeItsAnimationsEndOpensNothingLater() throws InterruptedException {
        // Paused frames keep the animations from moving on their own, so only the single frame
        // below runs.
        ShadowChoreographer.setPaused(true);
        ActivityController<SplashStart> controller = Robolectric.buildActivity(SplashStart.class).setup();
        // The first frame of the first animation starts the 6 s fallback timer.
        controller.get().findViewById(R.id.splash_start_screen_text_view).getAnimation()
                .getTransformation(0, new Transformation());
        // The splash is destroyed before its 6 s fallback timer fires.
        controller.pause().stop().destroy();
        // Sleeps past the timer in real time, then idles the looper so anything the timer posted
        // would run now.
        Thread.sleep(6500);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
