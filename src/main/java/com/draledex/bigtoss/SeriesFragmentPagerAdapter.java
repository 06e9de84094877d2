/*
 * Pages through a fixed number of series leaderboard fragments, giving each its 1-based page
 * number.
 */
package com.draledex.bigtoss;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

public class SeriesFragmentPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Fixed at construction; getCount returns it unchanged.
	 */
	private int pageCount = 0;

	public SeriesFragmentPagerAdapter(FragmentManager fm, int pageCount) {
		super(fm);
		this.pageCount = pageCount;
	}

	@Override
	public Fragment getItem(int arg0) {
		Fragment fragment = null;
		// Builds a new fragment on each call; FragmentPagerAdapter calls getItem only when it has
		// no stored fragment for that position.
		SeriesLeaderBoardFragment seriesLeaderboardFragment = new SeriesLeaderBoardFragment();
		Bundle data = new Bundle();
		// Positions start at 0 but pages start at 1, so position 0 becomes current_page 1.
		data.putInt("current_page", arg0 + 1);
		seriesLeaderboardFragment.setArguments(data);
		fragment = seriesLeaderboardFragment;
		Log.i("Series LeaderBoardFragment", "in Series LeaderBoardFragment");

		return fragment;
	}

	@Override
	public int getCount() {
		return pageCount;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Pages carry no titles.
		return null;
	}
}
