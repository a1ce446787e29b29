/*
 * Gives the guide template four movie guide drawables in onCreate and the movie explanation
 * sentence in onStart. It leaves className unset.
 */
package cpr.cpr;

import android.os.Bundle;

public class MovieGuide extends GuideTemplateScreen{

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		imageId1=R.drawable.user_guide_movie1;
		imageId2=R.drawable.user_guide_movie2;
		imageId3=R.drawable.user_guide_movie3;
		imageId4=R.drawable.user_guide_movie4;		
	}
	@Override
	protected void onStart() {
		super.onStart();
		explainTextView.setText(getString(R.string.movie_user_guide_sen));

	}

}
