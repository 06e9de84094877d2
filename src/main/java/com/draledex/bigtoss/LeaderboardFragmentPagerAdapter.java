/*
 * Supplies the leaderboard ViewPager with a fixed number of pages, each a new LeaderBoardFragment
 * that receives its 1-based page number in the "current_page" argument.
 */
package com.draledex.bigtoss;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

public class LeaderboardFragmentPagerAdapter extends FragmentPagerAdapter  {
    
	private int pageCount = 0;

	public LeaderboardFragmentPagerAdapter(FragmentManager fm, int pageCount) {
		super(fm);
		this.pageCount = pageCount;
	}

	@Override
	public Fragment getItem(int position) {
		LeaderBoardFragment leaderboardFragment = new LeaderBoardFragment();
		Bundle data = new Bundle(); 
		// Position is 0-based, so position 0 becomes page 1 and position 1 becomes page 2.
		data.putInt("current_page", position+1);
		leaderboardFragment.setArguments(data);
		Log.i("LeaderBoardFragment", "in LeaderBoardFragment");
		return leaderboardFragment;
	}

	@Override
	public int getCount() {
		return pageCount;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return null;
	}
}
