/*
 * Contract for posting a notification string tied to an activity class, and for removing it again.
 * Both calls need a Context.
 */
package cpr.cpr;

import android.content.Context;

/**
 * Display notification to ==> notification bar.<br>
 *
 */
public interface DisplayNotificationBar {
	void display(Context context, Class<?> displayNotificationForClass,
			String notificationString);
	void removeNotification(Context context);
}
