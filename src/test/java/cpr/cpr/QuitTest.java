/*
 * Tests quitting and coming back. SplashFinish moves the task back and finishes at once, unless
 * its closeActivityWithTimer extra is the string "true"; then it waits about five seconds and
 * answers back presses with a toast. Quitting sets the static quit flag, and the next screen
 * resumed with the flag set starts SplashStart again and clears the flag.
 */
package cpr.cpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Job 16: quit and return. */
public class QuitTest extends AppTest {

    @Test
    public void quitFromTheDisclaimerBeforeAnyNotificationMovesTheTaskBack() {
        // The disclaimer is reached before any other screen has run.
        DisclaimerPage disclaimer = next(launchSplash(), DisclaimerPage.class);
        disclaimer.onBackPressed();
        quitDialog();
        SplashFinish finish = next(disclaimer, SplashFinish.class);
        assertTrue(shadowOf(finish).isTaskMovedToBack());
        assertTrue(finish.isFinishing());
        assertTrue(TemplateScreen.getIsTheUserAlreadyQuitTheProgram());
    }

    @Test
    public void withTheTimerFlagSplashFinishWaitsFiveSeconds() {
        Intent intent = new Intent(app, SplashFinish.class).putExtra("closeActivityWithTimer", "true");
        SplashFinish finish = Robolectric.buildActivity(SplashFinish.class, intent).setup().get();
        // About 2.1 s in, back only shows the waiting toast and the task stays where it is.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        finish.onBackPressed();
        assertTrue(toast().matches("Please wait \\d seconds"));
        assertFalse(shadowOf(finish).isTaskMovedToBack());
        // Three more seconds, 5.1 s in all, pass the wait, and the screen closes by itself.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(shadowOf(finish).isTaskMovedToBack());
        assertTrue(finish.isFinishing());
    }

    @Test
    public void anyFlagButTrueClosesAtOnce() {
        // No extra, the string "yes" and a boolean false all close at once.
        for (Intent intent : new Intent[] {new Intent(app, SplashFinish.class),
                new Intent(app, SplashFinish.class).putExtra("closeActivityWithTimer", "yes"),
                new Intent(app, SplashFinish.class).putExtra("closeActivityWithTimer", false)}) {
            Activity finish = Robolectric.buildActivity(SplashFinish.class, intent).setup().get();
            assertTrue(shadowOf(finish).isTaskMovedToBack());
        }
    }

    @Test
    public void afterAQuitTheNextResumedScreenRestartsFromTheSplash() {
        TemplateScreen.setIsTheUserAlreadyQuitTheProgram(true);
        // Resuming a screen with the flag set starts SplashStart and clears the flag.
        Main main = Robolectric.setupActivity(Main.class);
        assertEquals(SplashStart.class.getName(), started(main));
        assertFalse(TemplateScreen.getIsTheUserAlreadyQuitTheProgram());
    }
}
