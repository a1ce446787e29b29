/*
 * Builds a tabbed user guide. Each tab hosts its own guide activity, started from an explicit
 * Intent, with a tag and an indicator taken from resources. The tabs are added in a fixed order:
 * start, preparation, movies, emphasis, question flow, rotation, speaker and CPR steps. Tab 0 is
 * selected when the activity is created. The same Intent variable is reassigned for each tab,
 * since every TabSpec keeps the Intent it was given.
 */
package cpr.cpr;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;

public class UserGuide extends TabActivity 
{

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState);
	    // The user_guide layout has to provide the TabHost that getTabHost looks up.
	    setContentView(R.layout.user_guide);
	    Intent intentToStart;
	    TabHost tabHost = getTabHost();
	    // Tab for Start
	    intentToStart = new Intent().setClass(this, MainScreenGuide.class);
	    // The tag comes from a string resource, while the indicator has an empty label, so only
	    // the step icon shows on this tab and on the preparation tab.
	    TabSpec startSpec =  tabHost.newTabSpec(getString(R.string.start))
	                       .setIndicator("",getResources().getDrawable(R.drawable.step1_small))
	                      .setContent(intentToStart);
	    tabHost.addTab(startSpec);
	    // Tab for preparation
	    intentToStart = new Intent().setClass(this, PreperationScreenGuide.class);
	    TabSpec preparationSpec = tabHost.newTabSpec(getString(R.string.preparation))
	                      .setIndicator("",getResources().getDrawable(R.drawable.step2_small)).setContent(intentToStart);
	    tabHost.addTab(preparationSpec);
	    // Tab for Movie
	    intentToStart = new Intent().setClass(this, MovieGuide.class);
	    // The tag and the visible label come from different strings, movie and movies.
	    TabSpec movieSpec = tabHost.newTabSpec(getString(R.string.movie))
	    		.setIndicator(getString(R.string.movies), getResources().getDrawable(R.drawable.movie_small))
	    		.setContent(intentToStart);
	    tabHost.addTab(movieSpec);
	    // Tab for the Emphases
	    intentToStart = new Intent().setClass(this, EmphasisGuide.class);
	    TabSpec emphisesSpec = tabHost.newTabSpec(getString(R.string.emphises))
	    		.setIndicator(getString(R.string.emphasis), getResources().getDrawable(R.drawable.emphasis_small))
	    		.setContent(intentToStart);
	    tabHost.addTab(emphisesSpec);
	    // Tab for answer question guide
	    intentToStart = new Intent().setClass(this, AnswerQuestionGuide.class);
	    // Here one string serves as both tag and label.
	    TabSpec questionSpec = tabHost.newTabSpec(getString(R.string.flow))
	    		.setIndicator(getString(R.string.flow), getResources().getDrawable(R.drawable.question_small))
	    		.setContent(intentToStart);
	    tabHost.addTab(questionSpec);
	    // Tab for rotations guide
	    intentToStart = new Intent().setClass(this, RotationsGuide.class);
	    TabSpec rotateSpec = tabHost.newTabSpec(getString(R.string.rotation))
	    		.setIndicator(getString(R.string.rotate), getResources().getDrawable(R.drawable.rotate_small))
	    		.setContent(intentToStart);
	    tabHost.addTab(rotateSpec);
	    // Tab for speaker guide
	    intentToStart = new Intent().setClass(this, SpeakerGuide.class);
	    TabSpec speakerSpec = tabHost.newTabSpec(getString(R.string.speaker))
	    		.setIndicator(getString(R.string.speaker), getResources().getDrawable(R.drawable.speaker_small))
	    		.setContent(intentToStart);
	    tabHost.addTab(speakerSpec);
	    // Tab for flow guide
	    intentToStart = new Intent().setClass(this, FlowGuide.class);
	    // The last tab uses cpr_flow as its tag and cpr_steps as its label.
	    TabSpec flowSpec = tabHost.newTabSpec(getString(R.string.cpr_flow))
	    		.setIndicator(getString(R.string.cpr_steps), getResources().getDrawable(R.drawable.flow_small1))
	    		.setContent(intentToStart);
	    tabHost.addTab(flowSpec);
	    // setting the first tab as the default one
	    tabHost.setCurrentTab(0);
	}
}
