package com.draledex.bigtoss;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

/**
 * The login screen: the ways in that the app has.
 */
public class ModifiedLoginActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.modified_login_layout);

		opens(R.id.registration_nav_btn, RegistrationActivity.class);
		opens(R.id.googleplus_sign_in_button, GooglePlusActivity.class);
		opens(R.id.tutorial_ctr, LoginTutorialsFragmentActivity.class);
		opens(R.id.terms_of_use, TermsOfServiceAndPolicyActivity.class);
	}

	/**
	 * Back here from a way in that signed the user in: the tab bar has taken over, so this screen
	 * closes too.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		if (!UtilityClass.getToken(this).equals("")) {
			finish();
		}
	}

	private void opens(int viewId, final Class<?> screen) {
		findViewById(viewId).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(ModifiedLoginActivity.this, screen));
			}
		});
	}
}
