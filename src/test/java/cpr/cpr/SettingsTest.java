/*
 * Tests the settings screen, the emergency number and the toast helper. Preferences the user must
 * not edit are left out of the screen, and displayCall is shown only when the phone cannot dial.
 * DetermineEmergencyNumber fills help_number from the SIM country but leaves an existing number
 * alone. Helper.showToast reads the notificationDuration and display_toasts preferences every time
 * it is called.
 */
package cpr.cpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.Toast;

import cpr.cpr.emergency.DetermineEmergencyNumber;
import cpr.cpr.helper.Helper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Jobs 13 and 17: the settings screen, the emergency number it holds, and the toasts it rules. */
public class SettingsTest extends AppTest {

    @Test
    public void settingsHideTheHiddenPreferencesAndTheDialOptionWhenThePhoneCanDial() {
        Settings settings = Robolectric.setupActivity(Settings.class);
        // The approval flag and the speech state are kept out of the settings screen.
        assertNull(settings.findPreference("disclaimerPageApprovedV1"));
        assertNull(settings.findPreference("isSpeechTextOn"));
        assertNull(settings.findPreference("displayCall"));
        assertNotNull(settings.findPreference("help_number"));
        assertNotNull(settings.findPreference("numberOfTimesToRepeatSpeech"));
        noPhone();
        // A phone that cannot dial gets the displayCall option.
        assertNotNull(Robolectric.setupActivity(Settings.class).findPreference("displayCall"));
    }

    @Test
    public void theEmergencyNumberComesFromTheSimCountryUnlessOneIsSet() {
        // A country the code does not know stores nothing, so the default comes back.
        telephony().setSimCountryIso("zz");
        new DetermineEmergencyNumber(app).SetNumber();
        assertEquals("", preferences.getString("help_number", ""));
        telephony().setSimCountryIso("il");
        new DetermineEmergencyNumber(app).SetNumber();
        assertEquals("101", preferences.getString("help_number", ""));
        // A number is already stored, so the gb SIM does not replace 101.
        telephony().setSimCountryIso("gb");
        new DetermineEmergencyNumber(app).SetNumber();
        assertEquals("101", preferences.getString("help_number", ""));
    }

    @Test
    public void toastsFollowTheirSettings() {
        // With no stored choice the toast is long.
        Helper.showToast(app, "long");
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        preferences.edit().putString("notificationDuration", "shortToastDuration").commit();
        Helper.showToast(app, "short");
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        assertEquals("short", toast());
        // Once display_toasts is off no new toast is shown, so the latest text is still "short".
        preferences.edit().putBoolean("display_toasts", false).commit();
        Helper.showToast(app, "hidden");
        assertEquals("short", toast());
    }
}
