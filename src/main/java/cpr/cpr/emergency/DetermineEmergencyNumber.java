/*
 * Fills the help_number preference from the SIM's country code when no number is stored yet, by
 * looking the code up in EmergencyNumberByCountrySim.
 */
package cpr.cpr.emergency;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class DetermineEmergencyNumber {
	private SharedPreferences preferences=null;
	private Context context = null;
	
	public DetermineEmergencyNumber(Context context)
	{
		this.context =context;
	}
	
	public void SetNumber(){
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		// A stored non-empty number is left untouched.
		if(preferences.getString("help_number", "").equals("")){
			String iso = getIsoCodeFromMobile();
			 
		    if (iso != null) {
				try{
		        	// The enum constants are lowercase, so "GB" becomes "gb" and maps to "112",
		        	// which commit() writes synchronously. A code with no constant, including an
		        	// empty one, makes valueOf throw, and nothing is stored.
		        	EmergencyNumberByCountrySim emergencyNumberByCountrySim= EmergencyNumberByCountrySim.valueOf(iso.toLowerCase(Locale.getDefault()));
		        	preferences.edit().putString("help_number", emergencyNumberByCountrySim.getEmrgencyNumber()).commit();		
				}catch(IllegalArgumentException e){
					// no emergency number is known for this country
				}
		     }
		
		}
	
	}
	
	private String getIsoCodeFromMobile(){
	    TelephonyManager teleMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);	  
	    // Null when the telephony service is unavailable; SetNumber then stores nothing.
	    return  (teleMgr != null) ? teleMgr.getSimCountryIso() : null;
	}
}
