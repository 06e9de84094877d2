/*
 * Supplies a fixed number of leaderboard pages, each a new MatchLeaderBoardFragment that learns
 * which page it shows from its arguments.
 */
package com.draledex.bigtoss;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

public class MatchLeaderboardFragmentPagerAdapter extends FragmentPagerAdapter {
	private int pageCount = 0;
	
	public MatchLeaderboardFragmentPagerAdapter(FragmentManager fm,int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        MatchLeaderBoardFragment  matchLeaderboardFragment = new MatchLeaderBoardFragment();

        Bundle data = new Bundle();
        // Positions are zero-based but the fragment gets a one-based page, so position 0 is read
        // as current_page 1.
        data.putInt("current_page", position+1);
        matchLeaderboardFragment.setArguments(data);
        Log.i("Match LeaderBoardFragment", "in Match LeaderBoardFragment");
        
        return matchLeaderboardFragment;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
 
        // Returning null gives the pages no titles.
        return null;
    }
	
}
