/*
 * Shows a series leaderboard as a two-page pager with two tab indicators that stay in step with
 * it. onCreate sets the static fm and seriesLeaderboardPager, wires tab clicks and page swipes,
 * then runs LeaderBoardAsyncTask. That task's onPostExecute reads those statics to attach the
 * adapter, so they must be set before it runs. Tab taps and swipes both update isActive and which
 * indicator is visible.
 */
package com.draledex.bigtoss;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

/**
 * Series leaderboard screen: a two-page pager of SeriesLeaderBoardFragment (friends, global) and
 * two tab indicators. isActive records the shown page as 1 or 2. The series is the extra
 * "SeriesLeaderBoardFragmentSeriesId", which the fragments read from this activity's intent.
 */
public class SeriesLeaderBoardFragmentActivity extends FragmentActivity {
	/**
	 * Static, so it is shared by every instance; onCreate does not reset it, and it starts at 1
	 * because page 0 is shown first.
	 */
	static int isActive = 1;
	/**
	 * Static so the static nested task can reach it; it holds the manager of the most recently
	 * created activity.
	 */
	private static FragmentManager fm;
	public static ViewPager seriesLeaderboardPager;
	private ModifiedUtilityClass utilityClass;

	@Override
	protected void onStart() {
		super.onStart();
		utilityClass.onStartAnalyticsServerCall("google", "flurry", "Series/Leaderboard", this, "activity");
	}

	@Override
	protected void onStop() {
		super.onStop();
		utilityClass.onStopAnalyticsServerCall("google", "flurry", this);
	}

	@Override
	public void onBackPressed() {
		utilityClass.onLeaderBoardPage = false;
		Log.i("SeriesLeaderBoardFragmentActivity", "onBackPressed Called");
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Passing null instead of savedInstanceState drops any restored fragment state, so the
		// adapter always builds both pages afresh.
		super.onCreate(null);
		// A window feature must be requested before setContentView, while setFeatureInt below only
		// works after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.series_leaderboard_fragment_layout);
		utilityClass = new ModifiedUtilityClass(this);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_titlebar);
		fm = getSupportFragmentManager();
		seriesLeaderboardPager = (ViewPager) findViewById(R.id.leaderboard_pager);
		// With only two pages, this keeps both fragments alive when switching tabs.
		seriesLeaderboardPager.setOffscreenPageLimit(2);
		// setTab uses seriesLeaderboardPager, so it must run after the findViewById above or it
		// throws a NullPointerException.
		setTab();
		LinearLayout firstTab = (LinearLayout) findViewById(R.id.first_text);
		findViewById(R.id.first_tab).setVisibility(View.VISIBLE);
		findViewById(R.id.second_tab).setVisibility(View.INVISIBLE);
		firstTab.setClickable(true);
		firstTab.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				findViewById(R.id.first_tab).setVisibility(View.VISIBLE);
				findViewById(R.id.second_tab).setVisibility(View.INVISIBLE);
				isActive = 1;
				seriesLeaderboardPager.setCurrentItem(0);
			}
		});
		LinearLayout secondTab = (LinearLayout) findViewById(R.id.second_text);
		secondTab.setClickable(true);
		secondTab.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				findViewById(R.id.first_tab).setVisibility(View.INVISIBLE);
				findViewById(R.id.second_tab).setVisibility(View.VISIBLE);
				isActive = 2;
				seriesLeaderboardPager.setCurrentItem(1);
			}
		});
		// No arguments are passed, so the task's result is an empty array; the task only delays
		// attaching the adapter until onPostExecute runs on the main thread.
		new LeaderBoardAsyncTask().execute();
	}

	// Keeps the tab indicators in sync with the selected pager page
	private void setTab() {
		seriesLeaderboardPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			public void onPageSelected(int position) {
				switch (position) {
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

			public void onPageScrollStateChanged(int arg0) {
			}

			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
		});
	}

	public static class LeaderBoardAsyncTask extends AsyncTask<Object, Void, Object[]> {

		@Override
		protected Object[] doInBackground(Object... params) {
			// Passes the parameters straight through; no background work is done.
			return params;
		}

		@Override
		protected void onPostExecute(Object[] result) {
			// Two pages, matching the two tabs and the two cases in setTab.
			SeriesFragmentPagerAdapter pagerAdapter = new SeriesFragmentPagerAdapter(fm, 2);
			// A newly set adapter starts on page 0, which matches the first-tab indicator that
			// onCreate made visible.
			seriesLeaderboardPager.setAdapter(pagerAdapter);
		}
	}
}
