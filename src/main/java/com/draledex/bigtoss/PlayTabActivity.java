/*
 * Activity that only inflates the play_fragment layout and adds no behaviour.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.os.Bundle;

public class PlayTabActivity extends Activity {
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play_fragment);
	}
}
