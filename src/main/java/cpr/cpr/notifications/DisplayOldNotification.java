/*
 * Posts a legacy ongoing notification with id 2 whose tap reopens the given activity, and cancels
 * that same id on removal.
 */
package cpr.cpr.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import cpr.cpr.DisplayNotificationBar;
import cpr.cpr.R;

public class DisplayOldNotification implements DisplayNotificationBar{
    /**
     * display and removeNotification both use this id, so removal only clears what this class
     * posted; the builder variant uses id 0.
     */
    protected static final int NOTIFICATION_ID = 2;

	@Override
	public void display(Context context, Class<?> className, String notificationMessage) {
		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// notificationMessage becomes the ticker text shown as the notification appears, stamped
		// with the current time; the body set below is empty.
		Notification notification = new Notification(R.drawable.icon, notificationMessage
			,System.currentTimeMillis());	
		
		// The PendingIntent to launch our activity if the user selects this notification
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(context, className).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP 
							| Intent.FLAG_ACTIVITY_SINGLE_TOP ), PendingIntent.FLAG_CANCEL_CURRENT);
		
		// FLAG_CANCEL_CURRENT above replaces any earlier matching pending intent, so each display
		// gets a fresh one.
		notification.setLatestEventInfo(context, "Real Time CPR Guide",//notification header title, 
				"",//notification body description
				contentIntent);
		//Keep the notification in the status bar as an ongoing event
		notification.flags |= Notification.FLAG_ONGOING_EVENT;
		mNotificationManager.notify(NOTIFICATION_ID,notification);
	}	
	
	@Override
	public void removeNotification(Context context) {
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(NOTIFICATION_ID);
	}
}
