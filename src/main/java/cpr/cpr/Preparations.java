/*
 * Preparation checklist whose numbered lines depend on Main.cprType. onCreate numbers the fixed
 * sentences, optionally led by a disconnect sentence. It then appends new TextViews for the
 * actions of the chosen type, continuing the same counter. Every numbered text is also kept in one
 * of two lists, which setExplanationsTextToSpeech passes on in screen order. onStart wires the
 * continue and call buttons, hiding the call button when the application settings say so.
 */
package cpr.cpr;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cpr.cpr.ButtonColors.WhiteSpeekButtons;
import cpr.cpr.call.CallFromPreparationsScreen;

import java.util.ArrayList;

public class Preparations extends SpeechText implements View.OnClickListener {
	protected LinearLayout.LayoutParams lparams;	
	protected LinearLayout mainLayout;
	protected static final int REQUEST_CODE = 1;
	protected static final int NOTIFICATION_ID = 2;

	static ScreenType screenSize = null;
	private TextView moveAwayView;
	private TextView callTextView;
	private TextView putDownView;
	private TextView gloveView;
	protected Button continueCpr = null;
	protected Button callForHelpButton = null;
	protected TextView tmpTextView;
	private TextView disconnectTextView;
	/**
	 * Running sentence number shared by the fixed and the type-specific sentences, so numbering
	 * continues across both groups.
	 */
	private short sentenceNumberCounter=0;
	/**
	 * Fixed sentences, already carrying their number prefix, in the order shown.
	 */
	private ArrayList<String> explanationsTexts = new ArrayList<String>();
	/**
	 * Type-specific sentences with their number prefix, in the order added to the layout.
	 */
	private ArrayList<String> relevantPreperationsActions = new ArrayList<String>();


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		// Must come before every findViewById call below, which reads from this layout.
		setContentView(R.layout.preparations);
		sentenceNumberCounter = 0;
		disconnectTextView = (TextView)this.findViewById(R.id.disconnectSentence);
		disconnectTextView.setVisibility(View.GONE);
		// Its layout parameters are reused as the template for every sentence added by
		// addSentenceLookAndFeel.
		tmpTextView = (TextView) this.findViewById(R.id.moveAwaySentence);
		String cprTypeStr = Main.cprType;
		// For Electrocution the disconnect sentence takes number 1, pushing the four fixed
		// sentences to 2–5. No type branch matches Electrocution, so the list ends at 5.
		if (cprTypeStr.equals("Electrocution")) {
			// Pre-increment sets the counter before concatenation: from 0 this gives "1. "
			// followed by the layout's original text.
			disconnectTextView.setText(""+ ++sentenceNumberCounter + ". " + disconnectTextView.getText());
			disconnectTextView.setVisibility(View.VISIBLE);
			// Read back after setText, so the stored string includes the number prefix.
			explanationsTexts.add(disconnectTextView.getText().toString());
		}
		// Has to run before the dynamic sentences so the counter already holds the last fixed
		// number. For Choking: fixed 1–4, then cough 5 and Heimlich 6.
		setAllTextViews();		
		buildDynamicEmphasesForSpecificKindOfCpr(cprTypeStr);
		className = Preparations.class;
	}


	public void onClick(View v) {
		super.onClick(v);
		// A failure in the cast, startActivity or call() ends up in the empty catch below.
		try{
			Button myButton = (Button) v;

			if (myButton.getId() == R.id.Button10) {
				Intent consciousness = new Intent(this, Consciousness.class);
				startActivity(consciousness);
			}
			if (myButton.getId() == R.id.CallButton) {
				call();				
			}
		}
		catch (Exception e) {
		}	
	}

	@Override
	protected void onStop() {
		super.onStop();
		// onStart looks both buttons up again, so clearing them here is undone on the next start.
		continueCpr = null;
		callForHelpButton = null;
	}
	/**
	 * use setAllTextViews() before 
	 */
	private void setAllTextViewsToNull(){
		callTextView = null;
		moveAwayView = null;
		gloveView = null;
		putDownView = null;
	}
	@Override
	public void onDestroy() {
		// Only the four fixed views are cleared; disconnectTextView and tmpTextView keep their
		// references.
		setAllTextViewsToNull();
		super.onDestroy();
	}

	protected void onStart() {
		super.onStart();

		// This runs after onCreate has numbered every sentence, so the shown numbers stay the
		// same. Only a later numbering pass would restart from 1.
		sentenceNumberCounter = 0;
		continueCpr = (Button) findViewById(R.id.Button10);
		continueCpr.setOnClickListener(this);      
		callForHelpButton = (Button) findViewById(R.id.CallButton);
		callForHelpButton.setOnClickListener(this);
		//check if display call button
		StaticSettings appSetting = (StaticSettings)getApplicationContext();
		// Casting the application context assumes StaticSettings is the app's Application class.
		// The call button stays visible unless this check returns false.
		if (!appSetting.isPhoneSupportedAndNeedToBeDisplayed(this)){
			callForHelpButton.setVisibility(View.GONE);
		}
	}
	/**
	 * set all texts views of the screen
	 */

	private void setAllTextViews() {

		moveAwayView = (TextView) this.findViewById(R.id.moveAwaySentence);		
		callTextView = (TextView) this.findViewById(R.id.callSentence);
		putDownView = (TextView) this.findViewById(R.id.putDownSentence);
		gloveView = (TextView) this.findViewById(R.id.gloveSentence);
		setAllTextViewsNumbering();
	}

	private void setAllTextViewsNumbering() {
		// Each line takes the next number and is then stored with its prefix, so the stored list
		// matches the screen.
		moveAwayView.setText(""+ ++sentenceNumberCounter + ". " + moveAwayView.getText());
		explanationsTexts.add(moveAwayView.getText().toString());
		callTextView.setText(""+ ++sentenceNumberCounter + ". " + callTextView.getText());
		explanationsTexts.add(callTextView.getText().toString());
		putDownView.setText(""+ ++sentenceNumberCounter + ". " + putDownView.getText());
		explanationsTexts.add(putDownView.getText().toString());
		gloveView.setText(""+ ++sentenceNumberCounter + ". " + gloveView.getText());
		explanationsTexts.add(gloveView.getText().toString());
	}

	private void buildDynamicEmphasesForSpecificKindOfCpr(String cprTypeStr) {
		mainLayout = (LinearLayout) this.findViewById(R.id.MainLayout);
		// A null type, or one with no branch, adds nothing after the fixed sentences.
		if(cprTypeStr!=null){
			if (cprTypeStr.equals("Choking")){
				addSentenceLookAndFeel(		""+ ++sentenceNumberCounter + ". " +getString(R.string.encourageToCough));
				// No increment here, so the stored text carries the same number as the view just
				// added.
				relevantPreperationsActions.add(""+ sentenceNumberCounter + ". "+getString(R.string.encourageToCough));
				addSentenceLookAndFeel(				""+ ++sentenceNumberCounter + ". " +getString(R.string.performHeimlich));
				relevantPreperationsActions.add(""+ sentenceNumberCounter + ". "+getString(R.string.performHeimlich));

			}
			else if (cprTypeStr.equals("Sickness")){
				addSentenceLookAndFeel(		""+ ++sentenceNumberCounter + ". " +	getString(R.string.diabetesMellitus));
				relevantPreperationsActions.add(""+ sentenceNumberCounter + ". "+getString(R.string.diabetesMellitus));
				addSentenceLookAndFeel(			""+ ++sentenceNumberCounter + ". " +	getString(R.string.epilepsySeizure));
				relevantPreperationsActions.add(""+ sentenceNumberCounter + ". "+getString(R.string.epilepsySeizure));
				addSentenceLookAndFeel(		""+ ++sentenceNumberCounter + ". " +		getString(R.string.imformMedic));
				relevantPreperationsActions.add(""+ sentenceNumberCounter + ". "+getString(R.string.imformMedic));
			}
			else if (cprTypeStr.equals("Drowning")){
				addSentenceLookAndFeel(		""+ ++sentenceNumberCounter + ". " +		getString(R.string.noticeSecretions));							
				relevantPreperationsActions.add(""+ sentenceNumberCounter + ". "+getString(R.string.noticeSecretions));
				addSentenceLookAndFeel(		""+ ++sentenceNumberCounter + ". " +		getString(R.string.mustEvacuated));
				relevantPreperationsActions.add(""+ sentenceNumberCounter + ". "+getString(R.string.mustEvacuated));
				addSentenceLookAndFeel(		""+ ++sentenceNumberCounter + ". " +		getString(R.string.dontMoveWounded));
				relevantPreperationsActions.add(""+ sentenceNumberCounter + ". "+getString(R.string.dontMoveWounded));
			}
			else if (cprTypeStr.equals("Smoke Inhalation")){
				addSentenceLookAndFeel(				""+ ++sentenceNumberCounter + ". " +	getString(R.string.giveOxygen));
				relevantPreperationsActions.add(""+ sentenceNumberCounter + ". "+getString(R.string.giveOxygen));
				addSentenceLookAndFeel(			""+ ++sentenceNumberCounter + ". " +	getString(R.string.mustEvacuated));					
				relevantPreperationsActions.add(""+ sentenceNumberCounter + ". "+getString(R.string.mustEvacuated));
			}
			else if (cprTypeStr.equals("Poisoning")){
				addSentenceLookAndFeel(			""+ ++sentenceNumberCounter + ". " +	getString(R.string.cleanPoisonFromMouth));
				relevantPreperationsActions.add(""+ sentenceNumberCounter + ". "+getString(R.string.cleanPoisonFromMouth));
				addSentenceLookAndFeel(			""+ ++sentenceNumberCounter + ". " +	getString(R.string.findPoisonSource));					
				relevantPreperationsActions.add(""+ sentenceNumberCounter + ". "+getString(R.string.findPoisonSource));
			}
			else if (cprTypeStr.equals("Heart Attack")){
				addSentenceLookAndFeel(				""+ ++sentenceNumberCounter + ". " +	getString(R.string.useDefibrillator));								
				relevantPreperationsActions.add(""+ sentenceNumberCounter + ". "+getString(R.string.useDefibrillator));
			}
		}
	}
	/**
	 * create customize sentence from the main linear layout of the screen 
	 * @param sentenceString- the sentence to build
	 */
	private void addSentenceLookAndFeel(String sentenceString){
		StaticSettings appSetting = (StaticSettings)getApplicationContext();
		TextView textView = new TextView(this);
		// The returned object is cast to LinearLayout.LayoutParams, which holds because
		// tmpTextView sits in a LinearLayout.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tmpTextView.getLayoutParams();	
		// density converts the dp margins from the screen-size settings to pixels. For example, a
		// margin of 10 at density 2.0 becomes 20 px, and the int cast truncates any fraction.
		float scale = getResources().getDisplayMetrics().density; 

		layoutParams.setMargins((int)(appSetting.getScreenSize().getmarginLeft()*scale),
				(int)(appSetting.getScreenSize().getmarginTop()*scale), 0, 0);		

		textView.setLayoutParams(layoutParams);		
		// Text size is given in sp, taken from the screen-size profile.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, appSetting.getScreenSize().getTextSizeAccordingToScreenSize());
		textView.setTextColor(Color.WHITE);
		textView.setText(sentenceString);
		// Appended after all existing children, so added sentences follow the fixed ones in the
		// same order as their numbers.
		mainLayout.addView(textView);

	}
	@Override
	protected void onResume() {
		super.onResume();
		displayNotification("Real Time CPR Guide");		
	}
	@Override
	protected void setHeaderTextToSpeech() {		
		headerTextToSpeech = getString(R.string.preparations);
	}
	@Override
	protected void setExplanationsTextToSpeech() {			
		// Appends to a list it does not create, so explanationsTextToSpeech must already exist.
		// Fixed sentences come before type-specific ones, matching the numbering.
		explanationsTextToSpeech.addAll(explanationsTexts);
		explanationsTextToSpeech.addAll(relevantPreperationsActions);

	}
	@Override
	protected void setBottomTextToSpeech() {
		buttonTextToSpeech = getString(R.string.preparationsBottomSentence);
	}
	@Override
	protected void setButtonColor() {
		buttonColor = new WhiteSpeekButtons();
	}


	private void call() {
		// A new caller object is made on each press and given this activity.
		CallForHelp call = new CallFromPreparationsScreen();
		call.callForHelp(this);
	}



}
