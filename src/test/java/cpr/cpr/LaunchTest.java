package cpr.cpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import org.junit.Test;

/**
 * Job 1, and the README's start: the launcher activity runs its splash to the screen it opens.
 */
public class LaunchTest extends AppTest {

    private String launch() {
        SplashStart splash = launchSplash();
        String opened = started(splash).replace("cpr.cpr.", "");
        System.out.println("SplashStart opened " + opened);
        assertTrue(splash.isFinishing());
        return opened;
    }

    @Test
    public void firstRunOpensDisclaimerAndStoresPhoneSettings() {
        telephony().setSimCountryIso("us");
        assertEquals("DisclaimerPage", launch());
        assertNotNull(((StaticSettings) app).getScreenSize());
        assertEquals("911", preferences.getString("help_number", ""));
        assertTrue(preferences.getBoolean("displayCall", false));
    }

    @Test
    public void approvedDisclaimerOpensMain() {
        preferences.edit().putBoolean("disclaimerPageApprovedV1", true).commit();
        assertEquals("Main", launch());
    }
}
