/*
 * Settings screen built from the settings XML. It removes the disclaimer-approval and speech
 * on/off entries from the hidden category so they are not listed. When isPhoneSupported reports
 * true, it also removes the call-display entry from the dial category. Each lookup expects its key
 * to exist in the XML.
 */
package cpr.cpr;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;

public class Settings extends PreferenceActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);	
		Preference isDisclamerPageWasApproved =
				getPreferenceScreen().findPreference("disclaimerPageApprovedV1");
		Preference isSpeakerOn=getPreferenceScreen().findPreference("isSpeechTextOn");
		PreferenceCategory notificationsCategory =
	            (PreferenceCategory) findPreference("hiddenPreferences");
		notificationsCategory.removePreference(isDisclamerPageWasApproved);
		notificationsCategory.removePreference(isSpeakerOn);
		// Built directly rather than taken from the application context.
		StaticSettings settings=new StaticSettings();		
		if(settings.isPhoneSupported(this)){
			removePhoneFromSettingsScreen();
		}		
	}
	
	private void removePhoneFromSettingsScreen() {
		PreferenceCategory dialblePreference=(PreferenceCategory) findPreference("dial");
		Preference callIsSupported=getPreferenceScreen().findPreference("displayCall");
		dialblePreference.removePreference(callIsSupported);
		
	}

}
