/*
 * Application-wide state, reached by casting getApplicationContext(). It holds a text-to-speech
 * failure count and the cached screen size category, and offers telephony checks, a lazily cached
 * API-level test and a content width.
 */
package cpr.cpr;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

public class StaticSettings extends Application {

    private int ttsFailedCounter = 0;
    private ScreenSize screenSize;

    public int getTtsFailedCounter() {
		return ttsFailedCounter;
	}

	public void incrementTtsFailedCounter() {
		ttsFailedCounter++;
	}
	
	public ScreenSize getScreenSize() {
        return screenSize;
    }

    public void setScreenSize(ScreenSize screenSize) {
        this.screenSize = screenSize;
    }

    public boolean isPhoneSupportedAndNeedToBeDisplayed(Context context) {
		final SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		// True when the device has a phone radio or when the displayCall preference was set
		// earlier.
		return isPhoneSupported(context)
				|| preferences.getBoolean("displayCall", false);
	}

	public boolean isPhoneSupported(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int phoneType = tm.getPhoneType();
        // PHONE_TYPE_NONE means no telephony radio; any other phone type counts as supported.
        return phoneType != TelephonyManager.PHONE_TYPE_NONE;
    }

    // Return true for Honeycomb and higher
    private static Boolean isHoneyCombVersion = null;

    public static boolean isHoneYCombVersionOrUp() {
        if (isHoneyCombVersion != null) {
            return isHoneyCombVersion;
        } else {
            // Computed on the first call and kept in the static field for later calls.
            isHoneyCombVersion = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
            return isHoneyCombVersion;
        }
    }

    public float getScreenWidth() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float width = metrics.widthPixels;
        // Set left and right margin to be 7.5 percent
        return (float) (width * 0.85);
    }
}
