/*
 * Hosts a two-page leaderboard in a ViewPager with two tab headers above it. Tab taps move the
 * pager, and page swipes update the tabs; both paths set the same indicator visibility and the
 * static isActive value. The pager adapter is installed from LeaderBoardAsyncTask's onPostExecute,
 * which reads the fragment manager and pager through static fields that onCreate sets and
 * onDestroy clears.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;

public class LeaderBoardFragmentActivity extends FragmentActivity  {
	

	/**
	 * Static so that the static nested task can reach it without holding an activity reference.
	 */
	private static FragmentManager fm;
	private ModifiedUtilityClass utilityClass;
	public static Activity activity;
	public static ViewPager leaderboardPager;
	/**
	 * 1 while the first tab is selected, 2 for the second.
	 */
	static int isActive = 1;
	
	@Override
	protected void onStart() {
		super.onStart();
		Log.d("log onStart", "onStart");
		utilityClass.onStartAnalyticsServerCall("google", "flurry", "Leaderboard", this,"activity");
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.d("log onStop", "onStop");
		utilityClass.onStopAnalyticsServerCall("google", "flurry", this);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Passing null instead of savedInstanceState means FragmentActivity restores no saved
		// fragments, so the pages always come from the new adapter.
		super.onCreate(null);
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.leaderboard_fragment_layout);
		Log.d("log onCreate", "onCreate");
		utilityClass = new ModifiedUtilityClass(this);

		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_titlebar);
		
		activity = this;
		
		fm = getSupportFragmentManager(); 

		leaderboardPager = (ViewPager) findViewById(R.id.leaderboard_pager);
		// With only two pages, a limit of 2 keeps both pages' fragments alive whichever one is
		// shown.
		leaderboardPager.setOffscreenPageLimit(2);
		
		// Runs after leaderboardPager is assigned, because it registers the page listener on that
		// field.
		setTab();
		LinearLayout firstTab = (LinearLayout) findViewById(R.id.first_text); 
		
		findViewById(R.id.first_tab).setVisibility(View.VISIBLE);
        findViewById(R.id.second_tab).setVisibility(View.INVISIBLE);
        
        firstTab.setClickable(true);
        firstTab.setOnClickListener(new OnClickListener(){

			public void onClick(View v) {
				findViewById(R.id.first_tab).setVisibility(View.VISIBLE);
		        findViewById(R.id.second_tab).setVisibility(View.INVISIBLE);
		        isActive = 1;
				leaderboardPager.setCurrentItem(0);
			}
        	
        });
       	
		LinearLayout secondTab = (LinearLayout) findViewById(R.id.second_text);
		secondTab.setClickable(true);
		secondTab.setOnClickListener(new OnClickListener(){

			public void onClick(View v) {
				findViewById(R.id.first_tab).setVisibility(View.INVISIBLE);
		        findViewById(R.id.second_tab).setVisibility(View.VISIBLE);
		        isActive = 2;
				leaderboardPager.setCurrentItem(1);
			}
        	
        });
		
		new LeaderBoardAsyncTask().execute();
	}
	
	
	public static class LeaderBoardAsyncTask extends AsyncTask<Object, Void, Object[]> {

		@Override
		protected void onPreExecute() {
			
		}

		@Override
		protected Object[] doInBackground(Object... params) {

			return params;
			} 
		@Override
		protected void onPostExecute(Object[] result) {
			// Both fields are null once onDestroy has run, so a task that finishes after the
			// activity is gone does nothing.
			if (fm == null || leaderboardPager == null) {
				return;
			}
			// A page count of 2 matches the two tabs; positions 0 and 1 are the values the tab
			// clicks pass to setCurrentItem.
			LeaderboardFragmentPagerAdapter pagerAdapter = new LeaderboardFragmentPagerAdapter(fm, 2);
			leaderboardPager.setAdapter(pagerAdapter);
		}
	}
	
	private void setTab(){
		this.leaderboardPager.setOnPageChangeListener(new OnPageChangeListener(){

			public void onPageScrollStateChanged(int state) {
				
			}

			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}

			public void onPageSelected(int position) {
				switch(position)
				{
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
			
		});
    }
	
	@Override
	protected void onPause() {
		Log.d("log onPause", "onPause");
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		Log.d("log onDestroy", "onDestroy");
		// Fields are cleared only if they still belong to this instance, so a newer instance's
		// values survive an older instance's later destroy.
		if (activity == this) {
			activity = null;
			fm = null;
			leaderboardPager = null;
		}
		super.onDestroy();
	}

	}
