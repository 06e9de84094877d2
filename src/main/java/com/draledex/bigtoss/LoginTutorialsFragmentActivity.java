/*
 * Hosts the six-page tutorial pager under a custom title bar, shows a loading dialog while the
 * adapter is attached, and turns the pages on a timer. onCreate sets up the window and pager,
 * starts a Timer whose task moves to the next page every five seconds, stores this activity and
 * its fragment manager in static fields, then runs a task that creates the dialog and sets the
 * adapter. The static isActive holds the index of the next page to show and is shared by onCreate
 * and the timer task.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Window;

import java.util.Timer;
import java.util.TimerTask;

public class LoginTutorialsFragmentActivity extends FragmentActivity {
	private static FragmentManager fm;
	public static ViewPager loginTutorialsPager;
	/**
	 * Static so the static nested task can build its dialog and onStop can report to analytics.
	 */
	public static Activity activity;
	Timer timer;
	/**
	 * Static, so it keeps its value between launches; onCreate resets it to 1 on every start.
	 */
	static int isActive=1;
	
	@Override
	  protected void onStart() {
	    super.onStart();
	    // Initialize analytics tracking
	    UtilityClass.onStartAnalyticsServerCall("google", "flurry",
				"Tutorial", this, "activity");
	  }
	
	  @Override
	  protected void onStop() {
	    super.onStop();
	    // Stop analytics tracking
    	UtilityClass.onStopAnalyticsServerCall("google", "flurry",
					activity);
	  }

	  @Override
	  protected void onDestroy() {
	    super.onDestroy();
	    // Stops further ticks, which would otherwise keep touching the pager after the activity is
	    // gone.
	    timer.cancel();
	  }
	
	  @Override
	  public void onCreate(Bundle savedInstanceState) 
	  {
		super.onCreate(savedInstanceState);
		// A window feature has to be requested before setContentView, and the custom title layout
		// can only be set after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.login_tutorials_fragment_activity_layout);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_titlebar);
		loginTutorialsPager = (ViewPager) findViewById(R.id.login_tutorials_pager);
		// With six pages a limit of five keeps every page alive, so each fragment is created and
		// runs its own header setup.
		loginTutorialsPager.setOffscreenPageLimit(5);
		isActive = 1;
		pageSwitcher(5); // 5 seconds
		// Must be assigned before execute, since execute runs onPreExecute at once and that builds
		// the dialog from this field.
		activity = this;
		fm = getSupportFragmentManager();
		new LoginTutorialsAsyncTask().execute();
	  }

	  public void pageSwitcher(int seconds) 
	  {
	        timer = new Timer();
	        // The first tick fires after one full period, so page 0 is shown for the whole
	        // interval. The period is seconds times 1000, so 5 gives 5000 ms.
	        timer.scheduleAtFixedRate(new RemindTask(), seconds * 1000, seconds * 1000); // period in
	                                                                      // milliseconds
	  }
	
	  // Advances the pager one page per tick until the last page is reached
	  class RemindTask extends TimerTask 
	  {
	        @Override
	        public void run() 
	        {
	            // Timer ticks run on a background thread, but the pager may only be changed on the
	            // UI thread.
	            runOnUiThread(new Runnable() 
	            {
	                @Override
	                public void run() 
	                {
	                    // Ticks come at 5, 10, 15, 20 and 25 seconds and show pages 1 to 5; at 30
	                    // seconds isActive is 6 and the timer is cancelled. A tick before the
	                    // adapter exists is skipped without advancing.
	                    if (isActive > 5) 
	                    { 
	                        timer.cancel();
	                    } else if (loginTutorialsPager.getAdapter() != null) 
	                    {
	                    	loginTutorialsPager.setCurrentItem(isActive++);
	                    }
	                }
	            });
	
	        }
	   }
	  
	  public static class LoginTutorialsAsyncTask extends AsyncTask<Object, Void, Object[]>
	  {

		@Override
		protected void onPreExecute() {
			LoginTutorialsFragment.loginTutorialsProgressDialog = new ProgressDialog(activity);
			LoginTutorialsFragment.loginTutorialsProgressDialog.setMessage("Loading....");
			LoginTutorialsFragment.loginTutorialsProgressDialog.show();
		}
		
		@Override
		protected Object[] doInBackground(Object... params) {
			return params;
		}
		
		@Override
		protected void onPostExecute(Object[] result) 
		{
			LoginTutorialsFragmentPagerAdapter pagerAdapter = new LoginTutorialsFragmentPagerAdapter(fm);
			// Setting the adapter is what makes the pager create the tutorial fragments.
			loginTutorialsPager.setAdapter(pagerAdapter);
		}
	  }
}
