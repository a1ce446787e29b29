/*
 * Abstract activity layer that reads each screen aloud with Android text-to-speech. The engine is
 * created in onCreate and reports to onInit, which sets US English. On failure onInit hides the
 * speaker control; otherwise it starts speaking if the saved preference allows. Subclasses supply
 * the header, explanation and bottom texts plus a button-color helper, and speakOut queues them
 * with pauses, repeated a configured number of times. The on/off state lives in the
 * "isSpeechTextOn" preference, toggled from an on-screen button before Honeycomb or an action bar
 * item from Honeycomb on.
 */
package cpr.cpr;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import cpr.cpr.helper.Helper;

import java.util.ArrayList;
import java.util.Locale;

abstract public class SpeechText extends TemplateScreen implements TextToSpeech.OnInitListener, View.OnClickListener, MenuItem.OnMenuItemClickListener{	
	protected String headerTextToSpeech=new String();
	protected String buttonTextToSpeech=null;
	protected ImageButton speakerImageButton;
	protected ArrayList<String> explanationsTextToSpeech;
	protected ButtonColor buttonColor;
	/**
	 * Cleared for good when the engine fails or lacks US English; from then on the speaker counts
	 * as off whatever the preference says.
	 */
	private boolean isIconSupposedToAppear=true;
	/**
	 * Kept from onCreateOptionsMenu so that onResume and onStop can add or remove the speaker
	 * item.
	 */
	private Menu menu;
	protected abstract void setButtonColor();

	protected abstract void setBottomTextToSpeech();
	protected abstract void setExplanationsTextToSpeech();
	private MenuItem speakItem;
	/**
	 * Text for the state toast, set by the on/off methods.
	 */
	private String speakerState=null;



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The engine starts asynchronously and calls onInit when ready; setButtonColor runs before
		// any views are bound.
		textToSpeech = new TextToSpeech(this, this); 
		setButtonColor();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		this.menu=menu;
		if(StaticSettings.isHoneYCombVersionOrUp()){
			setSpeakIconToDisplayAtTheActionBar(menu);
		}
		return true;	
	}
	@Override
	protected void onStart() {
		super.onStart();
		// Bound here rather than in onCreate; Screen.onResume relies on it being set.
		speakerImageButton=(ImageButton)findViewById(R.id.speekImage);
		speakerImageButton.setOnClickListener(this);		
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(StaticSettings.isHoneYCombVersionOrUp()){
			speakerImageButton.setVisibility(View.GONE);
		}else{
			speakerImageButton.setOnClickListener(this);	

		}

		// onStop removed the item, so it is added back here; the add is skipped if the item is
		// already present.
		if(menu!=null && StaticSettings.isHoneYCombVersionOrUp() ){
			setSpeakIconToDisplayAtTheActionBar(menu);
		}
		// Applies the saved state on each resume. Turning on queues the full speech again. Once
		// the engine has failed, this always turns speech off and saves false.
		if(isSpeakIconSupposedToBeDisplayed()){
			turnSpeakerOn();
		}else{
			turnSpeakerOff();
		}
		
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		textToSpeech.stop();
	}

	@Override
	protected void onStop() {
		if(StaticSettings.isHoneYCombVersionOrUp()){
			// Removing the item lets onResume add it fresh without duplicates.
			menu.removeItem(speakItem.getItemId());
		}
		super.onStop();
	}

	@Override
	public void onClick(View view) {
		// Views that are not ImageButtons throw on the cast and are ignored here; Screen handles
		// them.
		try{
			ImageButton  myButton = (ImageButton) view;
			if (myButton.getId() == R.id.speekImage) { 
				setSpeaker();
				Helper.showToast(this, getString(R.string.speaker_state)+" "+speakerState);


			}

		}catch (Exception e){
		}
	}


	protected boolean setSpeaker(){
		boolean isSpeakerOn;
		// Toggles from the current effective state and returns the new one.
		if(isSpeakIconSupposedToBeDisplayed()){// if it was on
			turnSpeakerOff();
			isSpeakerOn=false;
		}else{
			turnSpeakerOn();
			isSpeakerOn =true;
		}	
		return isSpeakerOn;
	}


	/**
	 * The preferences are stored as strings: the repeat count defaults to "3" and the rate offset
	 * to "0", giving a rate of 1.0. Each round queues a 2-second pause and the header, optionally
	 * 2 seconds and the explanations, then 2 seconds and the bottom text, then 3 seconds. Since
	 * details default to off, the defaults queue three rounds of header and bottom text.
	 */
	protected void speakOut() {
		String repeatSpeech=preferences.getString("numberOfTimesToRepeatSpeech", "3");
		int repeatSpeechInt=Integer.valueOf(repeatSpeech);
		String speechRate=preferences.getString("speechRaterequency", "0");
		float speechRateInFLoat=Float.valueOf(speechRate);
		textToSpeech.setSpeechRate(1+speechRateInFLoat);
		for(int i=0; i< repeatSpeechInt;i++){
			if(preferences.getBoolean("headerTextToSpeech", true)){
				textToSpeech.playSilence(2000,TextToSpeech.QUEUE_ADD, null);
				setHeaderTextToSpeech();
				textToSpeech.speak(headerTextToSpeech, TextToSpeech.QUEUE_ADD, null);
			}

			if(preferences.getBoolean("detailsTextToSpeech", false)){
				textToSpeech.playSilence(2000,TextToSpeech.QUEUE_ADD, null);
				// Reset before the subclass fills it; a subclass may leave it null to skip this
				// part.
				explanationsTextToSpeech= new ArrayList<String>();
				setExplanationsTextToSpeech();

				if(explanationsTextToSpeech!=null){				
					sayExplanations();
				}		

			}

			if(preferences.getBoolean("buttonsTextToSpeech", true)){
				textToSpeech.playSilence(2000, TextToSpeech.QUEUE_ADD, null);
				// Reset before the subclass fills it; null skips the bottom text.
				buttonTextToSpeech= new String();
				setBottomTextToSpeech();
				if(buttonTextToSpeech!=null){
					textToSpeech.speak(buttonTextToSpeech,  TextToSpeech.QUEUE_ADD, null);
				}
			}

			textToSpeech.playSilence(3000, TextToSpeech.QUEUE_ADD, null);

		}
	}

	protected void sayExplanations(){
		for(int i=0; i< explanationsTextToSpeech.size();i++){
			textToSpeech.speak(explanationsTextToSpeech.get(i) , TextToSpeech.QUEUE_ADD, null);
			textToSpeech.playSilence(1000, TextToSpeech.QUEUE_ADD, null);
		}
	}


	//TextToSpeech
	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			int result = textToSpeech.setLanguage(Locale.US);
			// Missing or unsupported US English is treated like a failed start.
			if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
				removeSpeakerImageFromScreen();
				if(needToDisplayTheToast()){
					Helper.showToast(this, Locale.US.getDisplayCountry()+" "+Locale.US.getDisplayLanguage()+" "+ getString(R.string.languageSpeechFaied));
				}
				Log.e("text to speech", "lung does not suported");
			}else if(preferences.getBoolean("isSpeechTextOn", true)){
				speakOut();
			}
		}else {
			removeSpeakerImageFromScreen();
			if(needToDisplayTheToast()){
				Helper.showToast(this,getString(R.string.textToSpeechFaied));	
			}
			Log.e("text to speech", "init text to speech failed");
		}		
	}

	private void removeSpeakerImageFromScreen(){
		speakerImageButton.setVisibility(View.GONE);
		isIconSupposedToAppear=false;
	}

	protected void setHeaderTextToSpeech(){}

	@Override
	public void onDestroy() {
		// Shuts the engine down before the base class and Screen tear down.
		destroyTextToSpeech();
		super.onDestroy();
	}

	protected void destroyTextToSpeech(){
		if(textToSpeech!=null){
			textToSpeech.shutdown();
		}	
	}


	private boolean needToDisplayTheToast(){ 
		// The counter lives in the application object, so it spans all screens. Starting from
		// zero, the first five failures show a toast and later ones do not.
		StaticSettings appSettings=(StaticSettings)getApplicationContext();
		if(appSettings.getTtsFailedCounter()==5){
			return false;
		}
		appSettings.incrementTtsFailedCounter();
		return true;
	}	

	protected void turnSpeakerOn() {
		// commit() writes synchronously, so the next state check already sees the new value.
		preferences.edit().putBoolean("isSpeechTextOn",true).commit();
		buttonColor.setSpeekOn(speakerImageButton);	
		speakOut();
		this.speakerState=getString(R.string.on);

	}

	protected void turnSpeakerOff() {
		preferences.edit().putBoolean("isSpeechTextOn",false).commit();
		buttonColor.setSpeekOff(speakerImageButton);
		// Stopping also drops anything speakOut has already queued.
		textToSpeech.stop();
		this.speakerState=getString(R.string.off);
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// The icon is set to the opposite state before setSpeaker toggles. The toast uses the
		// literal on/off text, which setSpeaker then overwrites with the localized string.
		if(StaticSettings.isHoneYCombVersionOrUp() && item==speakItem ){
			if(isSpeakIconSupposedToBeDisplayed()){
				item.setIcon(getResources().getDrawable(R.drawable.ic_action_speak_off_white));
				this.speakerState="off";
			}else{
				item.setIcon(getResources().getDrawable(R.drawable.ic_action_speak_on_white));
				this.speakerState="on";
			}
			Helper.showToast(this, getString(R.string.speaker_state)+" "+speakerState);
			setSpeaker();
		}
		return true;
	}


	private boolean isSpeakIconSupposedToBeDisplayed() {
		// Speech counts as on only if the preference is on (default true) and the engine has not
		// failed.
		return (preferences.getBoolean("isSpeechTextOn", true) && isIconSupposedToAppear);					
	}

	@SuppressLint({ "NewApi", "InlinedApi" })
	private void setSpeakIconToDisplayAtTheActionBar(Menu menu) {
		// Guards against adding a second speaker item when both onCreateOptionsMenu and onResume
		// run.
		if(menu.findItem(R.id.speekImage)==null){
			speakItem = menu.add(Menu.NONE, R.id.speekImage, 1, R.string.speaker);
			speakItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			speakItem.setOnMenuItemClickListener(this);
			if(isSpeakIconSupposedToBeDisplayed()){
				speakItem.setIcon(R.drawable.ic_action_speak_on_white);
			}else{
				speakItem.setIcon(R.drawable.ic_action_speak_off_white);
			}
		}
	}
}
