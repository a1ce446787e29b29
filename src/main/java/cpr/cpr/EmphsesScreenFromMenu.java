/*
 * Reuses the Preparations screen when it is opened from the menu. Its continue button is
 * relabelled "close". After the base click handling, an ImageButton other than the speak icon
 * finishes the screen.
 */
package cpr.cpr;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class EmphsesScreenFromMenu extends Preparations{
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		try {
			// Views that are not an ImageButton throw on this cast, which is ignored; only the
			// base handling then applies.
			ImageButton myButton = (ImageButton) view;
			if (myButton.getId() != R.id.speekImage){
				finish();
			}
			
		} catch (Exception e) {
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		continueCpr.setText(R.string.close);
	}		
	
}
