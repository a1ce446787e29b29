/*
 * Tests the disclaimer, which the splash opens on first run. Approve is enabled only while the box
 * is ticked; approving stores the approval flag, opens Main and finishes the disclaimer. Back with
 * the negative answer keeps it open.
 */
package cpr.cpr;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.CheckBox;

import org.junit.Test;

/** Job 2: the disclaimer. */
public class DisclaimerTest extends AppTest {

    private DisclaimerPage open() {
        // Fresh preferences hold no approval, so the splash always opens the disclaimer here.
        return next(launchSplash(), DisclaimerPage.class);
    }

    @Test
    public void approveWorksOnlyWhileTheBoxIsTickedAndOpensMain() {
        DisclaimerPage disclaimer = open();
        CheckBox box = disclaimer.findViewById(R.id.disclamer_checkBox);
        Button approve = disclaimer.findViewById(R.id.disclamer_approve);
        assertFalse(approve.isEnabled());
        box.performClick();
        assertTrue(approve.isEnabled());
        box.performClick();
        assertFalse(approve.isEnabled());
        // Three clicks in all leave the box ticked before approving.
        box.performClick();
        approve.performClick();
        assertTrue(preferences.getBoolean("disclaimerPageApprovedV1", false));
        next(disclaimer, Main.class);
        assertTrue(disclaimer.isFinishing());
    }

    @Test
    public void backThenStayKeepsTheDisclaimer() {
        DisclaimerPage disclaimer = open();
        disclaimer.onBackPressed();
        // The negative answer means stay: nothing starts and the page keeps running.
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(disclaimer).getNextStartedActivity());
        assertFalse(disclaimer.isFinishing());
    }
}
