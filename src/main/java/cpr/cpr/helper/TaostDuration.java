package cpr.cpr.helper;

import android.widget.Toast;

/**
 * Constant names are the same strings Helper compares against the notificationDuration preference.
 */
public enum TaostDuration {
	shortToastDuration(Toast.LENGTH_SHORT),
	longToastDuration(Toast.LENGTH_LONG);

	private int toastDuration;
	TaostDuration(int toastDuration){
		this.toastDuration=toastDuration;
	}

	public int getDuration()
	{
		return toastDuration;
	}	
}
