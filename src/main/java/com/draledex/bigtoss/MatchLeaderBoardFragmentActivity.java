/*
 * Shows a two-page match leaderboard pager with two tab headers, and toggles the first_tab and
 * second_tab indicator views to mark the selected page. Tab clicks and page swipes both update the
 * indicators and the static isActive, which is 1 for the first page and 2 for the second. The
 * pager adapter is attached in onPostExecute of a static task whose background step only returns
 * its arguments, so the pages appear after one pass through the task. That task reaches the pager
 * and the fragment manager through static fields that onCreate sets before starting it.
 */
package com.draledex.bigtoss;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

public class MatchLeaderBoardFragmentActivity extends FragmentActivity {
	/**
	 * Selected tab, 1 or 2; static, so its value outlives any one instance of this activity.
	 */
	static int isActive = 1;
	private static FragmentManager fm;
	public static Activity activity;
	public static ViewPager matchLeaderboardPager;
	private ModifiedUtilityClass utilityClass;

	@Override
	protected void onStart() {
		super.onStart();
		utilityClass.onStartAnalyticsServerCall("google", "flurry", "Match/Leaderboard", this, "activity");
	}
	@Override
	protected void onStop() {
		super.onStop();
		utilityClass.onStopAnalyticsServerCall("google", "flurry", this);
	}

	@Override
	@SuppressLint("NewApi")
	public void onBackPressed()
	{	
		utilityClass.onMatchLeaderBoardPage = false;
		Log.i("MatchLeaderBoardFragmentActivity", "onBackPressed Called");
		finish();
		activity.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Passing null rather than savedInstanceState means no saved state, fragments included, is
		// restored.
		super.onCreate(null);
		requestWindowFeature (Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.match_leaderboard_fragment_layout);	
		utilityClass = new ModifiedUtilityClass(this);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_titlebar);
		activity = this;
		fm = getSupportFragmentManager();		
		matchLeaderboardPager = (ViewPager)findViewById(R.id.match_leaderboard_pager);
		// With two pages, a limit of 2 keeps both pages loaded.
		matchLeaderboardPager.setOffscreenPageLimit(2);
		// Registers the page listener before the task attaches the adapter.
		setTab();//tab selected
		LinearLayout firstTab = (LinearLayout)findViewById(R.id.first_text);
		findViewById(R.id.first_tab).setVisibility(View.VISIBLE);
		findViewById(R.id.second_tab).setVisibility(View.INVISIBLE);
		firstTab.setClickable(true);
		firstTab.setOnClickListener(new View.OnClickListener() {					
			public void onClick(View v) {
				findViewById(R.id.first_tab).setVisibility(View.VISIBLE);
				findViewById(R.id.second_tab).setVisibility(View.INVISIBLE);
				isActive = 1;
				matchLeaderboardPager.setCurrentItem(0);
			}
		});		
		LinearLayout secondTab = (LinearLayout)findViewById(R.id.second_text);
		secondTab.setClickable(true);
		secondTab.setOnClickListener(new View.OnClickListener() {					
			public void onClick(View v) {
				findViewById(R.id.first_tab).setVisibility(View.INVISIBLE);
				findViewById(R.id.second_tab).setVisibility(View.VISIBLE);
				isActive = 2;
				matchLeaderboardPager.setCurrentItem(1);				
			}
		}); 
		// Must run after fm and matchLeaderboardPager are set above, because the task reads both.
		new LeaderBoardAsyncTask().execute();
	}

	// Keeps the tab indicators in sync with the selected pager page
	private void setTab(){

		matchLeaderboardPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			public void onPageSelected(int position) {		
				// Positions other than 0 and 1 leave the indicators and isActive unchanged.
				switch(position){
				case 0:	
					findViewById(R.id.first_tab).setVisibility(View.VISIBLE);
					findViewById(R.id.second_tab).setVisibility(View.INVISIBLE);
					isActive = 1;					
					break;
				case 1:
					findViewById(R.id.first_tab).setVisibility(View.INVISIBLE);
					findViewById(R.id.second_tab).setVisibility(View.VISIBLE);
					isActive = 2;
					break;
				}
			}
			public void onPageScrollStateChanged(int arg0) { }
			public void onPageScrolled(int arg0, float arg1, int arg2) { }
		});	
	}

	public static class LeaderBoardAsyncTask extends AsyncTask<Object, Void, Object[]>{		

		@Override
		protected void onPreExecute() {
		}
		@Override
		protected Object[] doInBackground(Object... params) {		
			// Nothing is done in the background, so the task only postpones setting the adapter to
			// a later pass on the main thread.
			return params;
		}
		@Override
		protected void onPostExecute(Object[] result) {
			MatchLeaderboardFragmentPagerAdapter pagerAdapter = new MatchLeaderboardFragmentPagerAdapter(fm, 2);
			matchLeaderboardPager.setAdapter(pagerAdapter);
		}
	}	
}
