/*
 * Supplies a fixed number of stats pages, each a new StatsFragment told its one-based page number
 * through its arguments.
 */
package com.draledex.bigtoss;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

public class StatsFragmentPagerAdapter extends FragmentPagerAdapter {
	private int pageCount = 0;

	public StatsFragmentPagerAdapter(FragmentManager fm, int count) {
		super(fm);
		pageCount = count;
	}

	@Override
	public Fragment getItem(int position) {

		StatsFragment statsFragment = new StatsFragment();
		Bundle data = new Bundle();
		// The stored number is one-based, so position 0 becomes page 1.
		data.putInt("current_page", position + 1);
		statsFragment.setArguments(data);
		Log.i("StatsBoardFragment", "in StatsFragment");
		return statsFragment;
		
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// No titles are supplied. The activity draws its own tab headers.
		return null;

	}

	@Override
	public int getCount() {
		return pageCount;
	}
}
