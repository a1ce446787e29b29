/*
 * Base of every Robolectric test in the app: it clears the app's static state before each test and
 * gives short helpers for launching screens, reading the activities they start, answering dialogs,
 * building menus and reading toasts. Every helper that reads a started activity pops it from the
 * shadow's queue, so each started intent can be checked only once and the next call sees the
 * following one.
 */
package cpr.cpr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import cpr.cpr.helper.Helper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared ground of the app's tests: the app's static state reset, and the moves a user makes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected final Context app = RuntimeEnvironment.getApplication();
    protected final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * Static fields outlive a single test in the same JVM, so without this reset a quit flag,
     * compressions counter, chosen cause or cached toast from one test would change the next.
     */
    @Before
    public void resetStaticState() {
        TemplateScreen.setIsTheUserAlreadyQuitTheProgram(false);
        ThirtyChestCompressions.setCompressionsTime(0);
        Main.cprType = new String();
        // Clears the toast the helper kept, so the new test does not reuse a toast from the
        // previous one.
        Helper.toast = null;
    }

    /** Launches SplashStart and lets its splash run to the screen it opens. */
    protected SplashStart launchSplash() {
        SplashStart splash = Robolectric.setupActivity(SplashStart.class);
        ShadowLooper.idleMainLooper();
        return splash;
    }

    protected ShadowTelephonyManager telephony() {
        return shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
    }

    /** Makes the phone one that cannot dial. */
    protected void noPhone() {
        telephony().setPhoneType(TelephonyManager.PHONE_TYPE_NONE);
    }

    /** The activity that {@code from} started last, checked to be {@code expected}, set up. */
    protected <T extends Activity> T next(Activity from, Class<T> expected) {
        // Pops the intent, so a later started() or assertDialed on the same activity sees the next
        // intent, not this one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Builds the new screen from the very intent that was started, so its extras, such as the
        // closing timer flag, reach it.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The class name of the activity that {@code from} started last. */
    protected String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Checks that {@code from} opened the dialer on {@code number}. */
    protected void assertDialed(Activity from, String number) {
        Intent dial = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
    }

    /** Clicks a button of the dialog shown last. */
    protected void answerDialog(int which) {
        // which is a DialogInterface button constant; idling afterwards runs whatever the click
        // posted to the main looper before the test checks it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected void quitDialog() {
        answerDialog(DialogInterface.BUTTON_POSITIVE);
    }

    /** The options menu as the host builds it for {@code screen}. */
    protected RoboMenu menu(Activity screen) {
        RoboMenu menu = new RoboMenu(screen);
        // Calls the screen's own menu builder on a fake menu, so tests can see which items the
        // screen added or removed.
        screen.onCreateOptionsMenu(menu);
        return menu;
    }

    /** Taps an action-bar item that the screen added with its own click listener. */
    protected void tapItem(SpeechText screen, int id) {
        // Such items do not go through the activity's options-item dispatch, so the screen's
        // listener is called directly with the item found in its built menu.
        screen.onMenuItemClick(menu(screen).findItem(id));
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
