/*
 * Posts a builder-style notification with id 0 that reopens a given activity and carries a close
 * action. A dial action is added only when isPhoneSupportedAndNeedToBeDisplayed returns true.
 * display stores the context the private helpers read, and createNotification assigns the static
 * notificationManager, so building must come before notify. Helper.getNotificationBar picks this
 * class only at JELLY_BEAN or later.
 */
package cpr.cpr.notifications;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import cpr.cpr.DisplayNotificationBar;
import cpr.cpr.R;
import cpr.cpr.SplashFinish;
import cpr.cpr.StaticSettings;
import cpr.cpr.call.CallFromPreparationsScreen;

public class DisplayHoneyCombAndUpNotification implements DisplayNotificationBar {
    private static NotificationManager notificationManager;
    private Context context;

	@Override
	public
	void display(Context context, Class<?> className, String notificationMessage) {
		this.context = context;
		Notification mNotification = createNotification(className);
		notificationManager.notify(0, mNotification);
	}

	private PendingIntent createCallPendingIntent() {
		Intent callIntent = new CallFromPreparationsScreen().call(context);
		// Request code 0 and flags 0 are shared with the other pending intents here. They stay
		// distinct because their intents differ in action or target component.
		PendingIntent pi = PendingIntent.getActivity(context, 0, callIntent, 0);
		return pi;
	}

	/**
	 * Creates a pending intent that closes the application.
	 */
	private PendingIntent createExitPendingIntent() {
		Intent closeAplicationPendingIntent =new Intent(context, SplashFinish.class);
		// Boolean false here, while CloseApplicationCommand puts the String "true" under the same
		// key.
		closeAplicationPendingIntent.putExtra("closeActivityWithTimer", false);
		PendingIntent pi = PendingIntent.getActivity(context, 0, closeAplicationPendingIntent, 0);
		return pi;
	}

	@SuppressLint("NewApi")
	private Notification createNotification(Class<?> className) {
		Intent intent= new Intent (context, className);
		// CLEAR_TOP with SINGLE_TOP brings an existing instance of the target activity forward
		// instead of stacking a new one. FLAG_UPDATE_CURRENT below refreshes a matching pending
		// intent's extras.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.setAction(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		notificationManager = (NotificationManager) context.getSystemService( Context.NOTIFICATION_SERVICE );
		// Tapping the body fires pIntent and, through setAutoCancel, dismisses the notification.
		Notification.Builder builder= new Notification.Builder(context)
		.setContentTitle("Real Time CPR Guide")
		.setContentText(context.getString(R.string.click_here_to_return_to_real_time_cpr_guide_))
		.setSmallIcon(R.drawable.notification_bar_icon)
		.setContentIntent(pIntent)
		.setAutoCancel(true);
		
		PendingIntent exitPendingIntent = createExitPendingIntent();

		boolean needToCallEmergency= new StaticSettings().isPhoneSupportedAndNeedToBeDisplayed(context);
		if(needToCallEmergency == true)
		{			
			builder.addAction(R.drawable.call_small, context.getString(R.string.call_short), createCallPendingIntent());	
		}		
		builder.addAction(R.drawable.close_small,context.getString(R.string.close), exitPendingIntent);
		
		Notification notification = builder.build();
		// ORs one more bit into the built notification's flags, keeping the ones the builder set.
		notification.flags |= 536870912;
		
		return notification;
	}

	@Override
	public
	void removeNotification(Context context) {
		// Cancels the same id 0 through the given context, so it works before any display call.
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(0);
	}
}
