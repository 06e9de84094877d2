/*
 * Shows a no-network screen with a custom title bar whose left slot holds a back image; tapping
 * that image or pressing the back key finishes the activity.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class NoNetworkActivity extends Activity {
	/*
	 * closes the no network screen
	 */
	@Override
	public void onBackPressed() {
		Log.i(" TAG..", "onBackPressed Called");
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title feature must be requested before setContentView, and its layout set
		// with setFeatureInt after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.no_network);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_titlebar);
		
		LinearLayout backBtnCtrLL = (LinearLayout) findViewById(R.id.left_logo_ctr);
		// The slot is emptied before the back image is added so only one image appears.
		backBtnCtrLL.removeAllViews();
		backBtnCtrLL.setClickable(true);
		
		ImageView backImage = new ImageView(this);
		LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		backImage.setBackgroundResource(R.drawable.back_btn);
		backImage.setLayoutParams(backImagep);
		backBtnCtrLL.addView(backImage);
		backBtnCtrLL.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
