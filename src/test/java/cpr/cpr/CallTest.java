/*
 * Tests the call button and the call notification. The call button opens a confirm dialog and
 * dials the stored help number only on the positive answer. A phone that cannot dial loses the
 * call item and gets a toast instead. Every screen posts notification 0, whose two actions and
 * content intent lead back into the app; quitting cancels it, and without phone support it offers
 * only the close action to SplashFinish.
 */
package cpr.cpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs 14 and 15: calling for help, and the notification that leads back to the guide. */
public class CallTest extends AppTest {

    private Notification notification() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 0 is the one the screens post; the shadow gives null once it has been
        // cancelled, which the quit test relies on.
        return shadowOf(manager).getNotification(0);
    }

    @Test
    public void theCallButtonConfirmsThenDialsTheHelpNumber() {
        preferences.edit().putString("help_number", "101").commit();
        Screen screen = Robolectric.setupActivity(PulseTest.class);
        screen.findViewById(R.id.CallButton).performClick();
        // The negative answer closes the dialog without dialing, so nothing is started.
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(screen).getNextStartedActivity());
        screen.findViewById(R.id.CallButton).performClick();
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertDialed(screen, "101");
    }

    @Test
    public void withoutPhoneSupportAToastSaysSoAndTheCallItemGoes() {
        noPhone();
        Screen screen = Robolectric.setupActivity(PulseTest.class);
        assertNull(menu(screen).findItem(R.id.action_call));
        // The item is gone from the built menu, yet clicking it by id still reaches the screen's
        // handler, which must answer with the toast rather than dial.
        shadowOf(screen).clickMenuItem(R.id.action_call);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(app.getString(R.string.no_phone_support), toast());
    }

    @Test
    public void screensPostTheReturnNotificationThatQuittingRemoves() {
        Main main = Robolectric.setupActivity(Main.class);
        Notification notification = notification();
        assertEquals(2, notification.actions.length);
        // The call action comes first; the content intent reopens Main.
        assertEquals(app.getString(R.string.call_short), notification.actions[0].title);
        assertEquals(Main.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        main.onBackPressed();
        quitDialog();
        assertNull(notification());
    }

    @Test
    public void withoutPhoneSupportTheNotificationOffersOnlyClose() {
        noPhone();
        Robolectric.setupActivity(Preparations.class);
        Notification notification = notification();
        assertEquals(1, notification.actions.length);
        // With no phone the only action left is the close action, whose saved intent targets
        // SplashFinish.
        Intent close = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        assertEquals(SplashFinish.class.getName(), close.getComponent().getClassName());
    }
}
