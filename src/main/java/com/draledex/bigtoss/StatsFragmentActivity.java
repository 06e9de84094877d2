/*
 * Hosts a two-page stats pager under two tab headers, with the banner ad shown or hidden by the
 * "show_ads" preference. A tap on a header or a swipe moves the page and shows that page's
 * indicator while hiding the other one. The pager adapter is not attached in onCreate. A task
 * whose background step does nothing attaches it in onPostExecute, using the fragment manager
 * stored in a static field.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;

@SuppressWarnings("deprecation")
public class StatsFragmentActivity extends FragmentActivity {

	/**
	 * Static, set on each onCreate and read by the task when it builds the adapter.
	 */
	private static FragmentManager fm;
	private ViewPager statsPager;
	private RelativeLayout adRelativeLayout;
	private ModifiedUtilityClass utilityClass;
	public static Activity activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Passing null instead of the saved state means the superclass restores no fragments, so
		// the pages are always created afresh.
		super.onCreate(null);
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		((FragmentActivity) this).getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.stats_fragment_activity_layout);
		utilityClass = new ModifiedUtilityClass(this);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_titlebar);

		activity = this;
		fm = getSupportFragmentManager();
		statsPager = (ViewPager) findViewById(R.id.stats_pager);
		// A limit of 3 exceeds the two pages, so both fragments stay alive while swiping.
		statsPager.setOffscreenPageLimit(3);
		adRelativeLayout = (RelativeLayout) activity.findViewById(R.id.adBannerRelativeLayout);
		SharedPreferences sharePrefMain = PreferenceManager
				.getDefaultSharedPreferences(activity);
		if (sharePrefMain.getString("show_ads", "").equals("yes")) {
			MMAdView adView = (MMAdView) findViewById(R.id.adView);
			adView.setApid("YOUR_MILLENNIAL_APID");

			MMRequest request = new MMRequest();
			adView.setMMRequest(request);
			adView.setId(MMSDK.getDefaultAdId());
			adView.getAd();
			adRelativeLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			adRelativeLayout.setVisibility(View.VISIBLE);
		} else {
			adRelativeLayout.setVisibility(View.GONE);
		}
		
		// Registers the swipe listener and starts with the first indicator showing, matching page
		// 0.
		setTab();
		LinearLayout statsText1 = (LinearLayout) findViewById(R.id.first_text);
		findViewById(R.id.first_tab).setVisibility(View.VISIBLE);
		findViewById(R.id.second_tab).setVisibility(View.INVISIBLE);
		statsText1.setClickable(true);
		// Header taps move the pager and set the indicators directly. onPageSelected then sets
		// them again to the same state.
		statsText1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				findViewById(R.id.first_tab).setVisibility(View.VISIBLE);
				findViewById(R.id.second_tab).setVisibility(View.INVISIBLE);
				statsPager.setCurrentItem(0);
			}
		});
		LinearLayout statsText2 = (LinearLayout) findViewById(R.id.second_text);
		statsText2.setClickable(true);
		statsText2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				findViewById(R.id.first_tab).setVisibility(View.INVISIBLE);
				findViewById(R.id.second_tab).setVisibility(View.VISIBLE);
				statsPager.setCurrentItem(1);
			}
		});

		new StatsAsyncTask().execute();
	}
	
	private void setTab() {
		statsPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageScrollStateChanged(int position) {
			}
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			// Maps the selected page index to its indicator, so swiping keeps the header in step
			// with the page.
			public void onPageSelected(int position) {
				switch (position) {
				case 0:
					findViewById(R.id.first_tab).setVisibility(View.VISIBLE);
					findViewById(R.id.second_tab)
							.setVisibility(View.INVISIBLE);
					break;

			
				case 1:
					findViewById(R.id.first_tab)
							.setVisibility(View.INVISIBLE);
					findViewById(R.id.second_tab)
							.setVisibility(View.VISIBLE);
				default:
					break;
				}
			}
		});
	}
	
	/**
	 * doInBackground just returns its empty params. The real work is in onPostExecute, which runs
	 * on the main thread after onCreate has returned.
	 */
	class StatsAsyncTask extends AsyncTask<Object, Void, Object[]> {

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Object[] doInBackground(Object... params) {
			return params;
		}

		@Override
		protected void onPostExecute(Object[] result) {
			// Two pages, one for each tab header.
			StatsFragmentPagerAdapter pagerAdapter = new StatsFragmentPagerAdapter(
					fm, 2);
			statsPager.setAdapter(pagerAdapter);
		}
	}

}
