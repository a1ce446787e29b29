/*
 * Shows the two-breaths step and, when the user answers yes, opens the next screen based on the
 * static count held by ThirtyChestCompressions.
 */
package cpr.cpr;

import android.content.Intent;
import android.net.Uri;

public class TwoBreath extends Screen 
{
	@Override
	protected void onStart() 
	{
		super.onStart();
		screenName.setText(getString(R.string.twoBreathHeader));
		emphasis1.setText(getString(R.string.AWemphasis1));
		emphasis2.setText(getString(R.string.twoBreathEmphasis2));
		emphasis3.setText(getString(R.string.twoBreathEmphasis3));
		question.setText(getString(R.string.thirtyDone));
		noButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		// No is not an answer on this screen, so only yes moves the flow on.
		noButton.setEnabled(false);
		path = Uri.parse("android.resource://"+ getPackageName() + "/" + R.raw.two_breath);
		className= TwoBreath.class;
		schemaPhotoId=R.drawable.compression_and_breaths_schema;
	}

	@Override
	protected void yesScreen() 
	{
		checkIfNeedToPerformCompressionsOrPulseTest();
	}

	@Override
	protected void noScreen() 
	{

	}
	/**
	 * Compares the count with the ThirtyChestCompressions constants: 4 opens PulseTest and leaves
	 * the count alone, 12 and -1 open PulseTest after rewriting the count, and 1 or any other
	 * value goes back to compressions.
	 */
	private void checkIfNeedToPerformCompressionsOrPulseTest() 
	{
	
		if (ThirtyChestCompressions.getCompressionsTime()==ThirtyChestCompressions.START_CPR)
		{
			Intent thirtyChestCompressions = new Intent(this,ThirtyChestCompressions.class);
			startActivity(thirtyChestCompressions);
			
		
		}
		 else if (ThirtyChestCompressions.getCompressionsTime()==ThirtyChestCompressions.FIRST_PULSE_TEST)
		{
			Intent pulseTest = new Intent(this,PulseTest.class);
			startActivity(pulseTest);
			
		
		}else if ( ThirtyChestCompressions.getCompressionsTime()==ThirtyChestCompressions.AFTER_A_WHILE_PULSE_TEST)
		{
			// The count is rewritten before PulseTest starts, so a count of 12 becomes 5 and this
			// pulse-test branch cannot fire twice in a row.
			ThirtyChestCompressions.setCompressionsTime(
					ThirtyChestCompressions.AFTER_A_WHILE_CONTINUE_WITH_CPR);
			Intent pulseTest = new Intent(this,PulseTest.class);
			startActivity(pulseTest);
			
		
		}
		else if (ThirtyChestCompressions.getCompressionsTime()==ThirtyChestCompressions.START_CPR_ALL_OVER_AGAIN)
		{
			// -1 becomes 1, so after the pulse test the next compressions screen reads a positive
			// count.
			ThirtyChestCompressions.setCompressionsTime(ThirtyChestCompressions.START_CPR);
			Intent testPulescreen= new Intent(this,PulseTest.class);
			startActivity(testPulescreen);
		
		}
		else
		{
			// Any count not listed above, such as 2 or 5, leads to another set of compressions.
			Intent thirtyChestCompressions = new Intent(this,ThirtyChestCompressions.class);
			startActivity(thirtyChestCompressions);	
		}
		
	}
	@Override
	protected void setHeaderTextToSpeech() 
	{
	    super.setHeaderTextToSpeech();
	   
	}

	@Override
	protected void setBottomTextToSpeech() 
	{
		buttonTextToSpeech=getString(R.string.twoBreathBottomSentense);
		
	}
	
}
