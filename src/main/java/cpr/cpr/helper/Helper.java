/*
 * Shows toasts gated by user preferences and picks the notification-bar implementation by Android
 * version. showToast loads the static preferences field that setToastDuration then reads, so that
 * order must hold.
 */
package cpr.cpr.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.widget.Toast;

import cpr.cpr.DisplayNotificationBar;
import cpr.cpr.notifications.DisplayHoneyCombAndUpNotification;
import cpr.cpr.notifications.DisplayOldNotification;

public class Helper {
	private static SharedPreferences preferences;
	public static Toast toast=null;
	private static int notificationDuration =Toast.LENGTH_LONG;

	public static void showToast(Context context,String stringToDisplay)
	{
		preferences=PreferenceManager.getDefaultSharedPreferences(context);
		boolean isToastAlowed=preferences.getBoolean("display_toasts", true);
		if(isToastAlowed==true)
		{
			setToastDuration();
			// The first context creates the shared toast; later calls reuse it with new text and
			// duration rather than making another Toast.
			if(toast==null)
			{
				toast = Toast.makeText(context, stringToDisplay, notificationDuration);
			}
			else
			{
				toast.setText(stringToDisplay);
				toast.setDuration(notificationDuration); 
			}
			toast.show();
		}				
	}
	
	public DisplayNotificationBar getNotificationBar()
	{		
		// SDK 16 or later gets the builder notification with action buttons; older versions get
		// the legacy ongoing one.
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN)
		{
			return new DisplayHoneyCombAndUpNotification();
		}
		else
		{
			return new DisplayOldNotification();
		}
	}

	private static void setToastDuration() {
		String durationString=preferences.getString("notificationDuration", "longToastDuration");
		// Reset to long on every call, so any value other than "shortToastDuration", including the
		// default, gives LENGTH_LONG.
		notificationDuration=Toast.LENGTH_LONG;
		if (durationString.equals("shortToastDuration")){
			notificationDuration=Toast.LENGTH_SHORT;
		}
	}
}
