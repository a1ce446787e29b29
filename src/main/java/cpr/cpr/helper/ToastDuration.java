/*
 * Maps each choice of toast length to the Android Toast duration constant it stands for, which
 * getDuration hands to whoever shows the toast.
 */
package cpr.cpr.helper;

import android.widget.Toast;

/**
 * Constant names are the same strings Helper compares against the notificationDuration preference.
 */
public enum ToastDuration {
	shortToastDuration(Toast.LENGTH_SHORT),
	longToastDuration(Toast.LENGTH_LONG);

	private int toastDuration;
	ToastDuration(int toastDuration){
		this.toastDuration=toastDuration;
	}

	public int getDuration()
	{
		return toastDuration;
	}	
}
