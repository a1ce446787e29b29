/*
 * Shows a static text screen. onCreate loads the layout, fills the text view with the whole raw
 * "about" resource returned by readFile, and wires the close button so that a click finishes the
 * activity.
 */
package cpr.cpr;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class About extends Activity implements View.OnClickListener {

	private Button closeButton = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.about);

		TextView aboutTxt = (TextView) this.findViewById(R.id.aboutText);

		aboutTxt.setText(readFile());

		closeButton = (Button) this.findViewById(R.id.closeScreen);
		closeButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		this.finish();
	}

	/**
	 * Copies the raw resource into memory one byte at a time until read returns -1, then decodes
	 * the bytes with the platform default charset. If reading throws, the stack trace is printed
	 * and the bytes read so far are returned, which can be an empty string.
	 */
	public String readFile() {
		InputStream inputStream = this.getResources().openRawResource(R.raw.about);

		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		int nextByte = 0;

		try {
			while ((nextByte = inputStream.read()) != -1) {
				byteArrayOutputStream.write(nextByte);
			}

			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return byteArrayOutputStream.toString();
	}
}
