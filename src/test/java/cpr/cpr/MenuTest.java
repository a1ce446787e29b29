/*
 * Tests the options menu and the action bar. Main's menu holds both the overflow items and the
 * action-bar items. About, user guide, settings, rate and share start their screens or intents at
 * once. Restart and exit first ask in a dialog and start nothing until the positive answer; exit
 * also sets the static quit flag.
 */
package cpr.cpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;

/** Job 11: the menu and the action bar. */
public class MenuTest extends AppTest {

    /**
     * Gives null when the item opens a dialog instead of starting an activity, which the restart
     * and exit tests rely on.
     */
    private Intent choose(TemplateScreen screen, int item) {
        shadowOf(screen).clickMenuItem(item);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void theMenuHoldsItsItemsAndTheActionBarItems() {
        Main main = Robolectric.setupActivity(Main.class);
        RoboMenu menu = menu(main);
        // The overflow items and the action-bar items come out of the same menu build.
        for (int id : new int[] {R.id.about, R.id.userGuide, R.id.settings, R.id.restartApplication, R.id.exit,
                R.id.rate, R.id.share, R.id.action_restart, R.id.action_call, R.id.speekImage}) {
            assertTrue(menu.findItem(id) != null);
        }
    }

    @Test
    public void aboutShowsTheAboutText() {
        Main main = Robolectric.setupActivity(Main.class);
        Intent about = choose(main, R.id.about);
        About screen = Robolectric.buildActivity(About.class, about).setup().get();
        // The about text is checked only for the word CPR; the close button finishes the screen.
        assertTrue(((TextView) screen.findViewById(R.id.aboutText)).getText().toString().contains("CPR"));
        screen.findViewById(R.id.closeScreen).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void itemsOpenTheirScreens() {
        Main main = Robolectric.setupActivity(Main.class);
        assertEquals(UserGuide.class.getName(), choose(main, R.id.userGuide).getComponent().getClassName());
        assertEquals(Settings.class.getName(), choose(main, R.id.settings).getComponent().getClassName());
        Intent rate = choose(main, R.id.rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens a view intent whose data holds the app's package id.
        assertTrue(rate.getDataString().contains("id=cpr.cpr"));
        Intent share = choose(main, R.id.share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Share sends text that begins with the share sentence.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(app.getString(R.string.share_app_sentence)));
    }

    @Test
    public void restartAsksThenOpensMain() {
        // Both the menu item and the action-bar item restart, and each gets a fresh screen.
        for (int item : new int[] {R.id.restartApplication, R.id.action_restart}) {
            Screen screen = Robolectric.setupActivity(TwoBreath.class);
            assertNull(choose(screen, item));
            answerDialog(DialogInterface.BUTTON_POSITIVE);
            assertEquals(Main.class.getName(), started(screen));
        }
    }

    @Test
    public void exitAsksThenOpensSplashFinish() {
        Screen screen = Robolectric.setupActivity(KeepWounded.class);
        assertNull(choose(screen, R.id.exit));
        quitDialog();
        assertEquals(SplashFinish.class.getName(), started(screen));
        // Exiting sets the static quit flag that makes the next resumed screen start over.
        assertTrue(TemplateScreen.getIsTheUserAlreadyQuitTheProgram());
    }
}
