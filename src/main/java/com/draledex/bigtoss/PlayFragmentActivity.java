/*
 * Hosts a three-page ViewPager of PlayFragment pages with a tab indicator strip. Static fields
 * hold the activity, the pager and the fragment manager so that the static PlayAsyncTask and other
 * classes can reach them. onCreate stores these and starts the task. The task's onPreExecute shows
 * a progress dialog, resets the first-time flags and wires the tab clicks; onPostExecute then
 * installs the pager adapter. setTab keeps the indicators and isActive in step when the page
 * changes by swiping.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;

public class PlayFragmentActivity extends FragmentActivity {

	public static ViewPager playPager;
	public static Activity activity;
	/**
	 * Selected page as 1 to 3, which is the ViewPager position plus one.
	 */
	static int isActive = 1;
	private static FragmentManager fm;
	/**
	 * Both flags are set to true on every load in onPreExecute.
	 */
	static boolean isPlayBuzzFirstTime = false;
	static boolean isPlayScorecardFirstTime = false;

	@Override
	public void onBackPressed() {
		// super is not called; finish alone closes the screen after the flag is cleared.
		UtilityClass.onPlayBetPage = false;
		Log.i("PlayFragmentActivity == ", "BAckPressed....");
		finish();
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.play_fragment_activity_layout);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_titlebar);

		// Must be set before the task runs, because onPreExecute uses it to build the dialog and
		// find the tabs.
		activity = PlayFragmentActivity.this;
		fm = getSupportFragmentManager();
		
		playPager = (ViewPager) findViewById(R.id.play_pager);
		// With three pages, a limit of 3 keeps every page alive instead of recreating it on swipe.
		playPager.setOffscreenPageLimit(3);
		
		new PlayAsyncTask().execute();
	}

	//*************************** SYNC TAB INDICATORS WITH THE SELECTED PAGE ********************************
	private void setTab() {
		playPager
				.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

					@Override
					public void onPageScrolled(int arg0, float arg1, int arg2) {
					}

					@Override
					public void onPageScrollStateChanged(int arg0) {

					}

					@Override
					public void onPageSelected(int position) {
						// Exactly one indicator is visible for each position; positions outside 0
						// to 2 change nothing.
						switch (position) {
						case 0:
							PlayFragmentActivity.this
									.findViewById(R.id.first_tab).setVisibility(
											LinearLayout.VISIBLE);
							PlayFragmentActivity.this
									.findViewById(R.id.second_tab)
									.setVisibility(LinearLayout.INVISIBLE);
							PlayFragmentActivity.this
							.findViewById(R.id.third_tab)
							.setVisibility(LinearLayout.INVISIBLE);
							isActive = 1;
							break;
						case 1:
							PlayFragmentActivity.this
									.findViewById(R.id.first_tab).setVisibility(
											LinearLayout.INVISIBLE);
							PlayFragmentActivity.this
									.findViewById(R.id.second_tab)
									.setVisibility(LinearLayout.VISIBLE);
							PlayFragmentActivity.this
							.findViewById(R.id.third_tab)
							.setVisibility(LinearLayout.INVISIBLE);
							isActive = 2;
							break;
						case 2:
							PlayFragmentActivity.this
							.findViewById(R.id.first_tab).setVisibility(
									LinearLayout.INVISIBLE);
					         PlayFragmentActivity.this
									.findViewById(R.id.second_tab)
									.setVisibility(LinearLayout.INVISIBLE);
					         PlayFragmentActivity.this
					             .findViewById(R.id.third_tab)
					             .setVisibility(LinearLayout.VISIBLE);
					         isActive = 3;
					         break;
						}
					}
				});
	}
	
	/**
	 * Static, so it reaches the screen only through the static activity, playPager and fm fields.
	 */
	public static class PlayAsyncTask extends AsyncTask<Object, Void, Object[]> {

		@Override
		protected void onPreExecute() {
			// the one the screen that opened this one showed (the Me tab's) goes first
			if (PlayFragment.playProgressDialog != null) {
				PlayFragment.playProgressDialog.dismiss();
			}
			// Stored in PlayFragment's static field so that code outside this task can dismiss it.
			PlayFragment.playProgressDialog = new ProgressDialog(
					activity);
			PlayFragment.playProgressDialog.setMessage("Loading....");
			PlayFragment.playProgressDialog.show();

			// IF CLICKED ON PLAY LAYOUT
			isActive = 1;
			isPlayBuzzFirstTime = true;
			isPlayScorecardFirstTime = true;
			
			// set current play layout selection
			LinearLayout firstTab = (LinearLayout) activity
					.findViewById(R.id.first_text);

			activity.findViewById(R.id.first_tab).setVisibility(
					LinearLayout.VISIBLE);
			activity.findViewById(R.id.second_tab).setVisibility(
					LinearLayout.INVISIBLE);
			activity.findViewById(R.id.third_tab).setVisibility(
					LinearLayout.INVISIBLE);

			// Each tab click shows its own indicator, hides the other two, sets isActive and moves
			// the pager to the matching page.
			firstTab.setClickable(true);
			firstTab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					activity.findViewById(R.id.first_tab).setVisibility(
							LinearLayout.VISIBLE);
					activity.findViewById(R.id.second_tab).setVisibility(
							LinearLayout.INVISIBLE);
					activity.findViewById(R.id.third_tab).setVisibility(
							LinearLayout.INVISIBLE);
					isActive = 1;
					playPager.setCurrentItem(0);
				}
			});

			LinearLayout secondTab = (LinearLayout) activity
					.findViewById(R.id.second_text);

			secondTab.setClickable(true);
			secondTab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					activity.findViewById(R.id.first_tab).setVisibility(
							LinearLayout.INVISIBLE);
					activity.findViewById(R.id.second_tab).setVisibility(
							LinearLayout.VISIBLE);
					activity.findViewById(R.id.third_tab).setVisibility(
							LinearLayout.INVISIBLE);
					isActive = 2;
					playPager.setCurrentItem(1);
				}
			});
			
			LinearLayout thirdTab = (LinearLayout) activity
					.findViewById(R.id.third_text);

			thirdTab.setClickable(true);
			thirdTab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					activity.findViewById(R.id.first_tab).setVisibility(
							LinearLayout.INVISIBLE);
					activity.findViewById(R.id.second_tab).setVisibility(
							LinearLayout.INVISIBLE);
					activity.findViewById(R.id.third_tab).setVisibility(
							LinearLayout.VISIBLE);
					isActive = 3;
					playPager.setCurrentItem(2);
				}
			});
		}

		@Override
		protected Object[] doInBackground(Object... arg0) {
			// Does no work and returns its arguments, so setting the adapter simply runs after
			// onPreExecute.
			return arg0;
		}

		@Override
		protected void onPostExecute(Object[] result) {
			// Built with the fragment manager saved in onCreate.
			PlayFragmentPagerAdapter pagerAdapter = new PlayFragmentPagerAdapter(
					fm);
			playPager.setAdapter(pagerAdapter);
		}
	}
}
