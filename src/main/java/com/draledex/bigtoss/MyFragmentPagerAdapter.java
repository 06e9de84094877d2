/*
 * Supplies fragments to a ViewPager and uses one fragment class for every page, chosen from static
 * page flags in UtilityClass. The flags are read each time a page is created, and the first true
 * flag in a fixed order wins, so callers must set them before pages are built. The page count is
 * fixed at construction.
 */
package com.draledex.bigtoss;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

//extenda FragmentPagerAdapter
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
	private int pageCount=0;

	public MyFragmentPagerAdapter(FragmentManager fm
			,int pageCount) {
		super(fm);
		this.pageCount = pageCount;
	}

	@Override
	public Fragment getItem(int arg0) {
		Fragment fragment ;
		// The check order sets priority: match leaderboard, play, leaderboard, stats, buzz, then
		// match; with no flag set, each page is an empty Fragment. The page number is stored
		// 1-based, so position 0 becomes 1.
		if (UtilityClass.onMatchLeaderBoardPage) {
			// Creating a New MatchLeaderBoardFragment Object
			fragment = new MatchLeaderBoardFragment();
			// Storing current page
			Bundle data = new Bundle();
			data.putInt("current_page", arg0 + 1);
			fragment.setArguments(data);
			Log.i("MatchLeaderBoardFragment","in MatchLeaderBoardFragment");
		}
		else if (UtilityClass.onPlayBetPage) {
			 fragment = new PlayFragment();
			// Storing current page
			Bundle data = new Bundle();
			data.putInt("current_page", arg0 + 1);
			fragment.setArguments(data);
			Log.i("PlayFragment","in PlayFragment");
		}else if (UtilityClass.onLeaderBoardPage) {
			fragment = new LeaderBoardFragment();
			Bundle data = new Bundle();
			data.putInt("current_page", arg0 + 1);
			fragment.setArguments(data);
			Log.i("LeaderBoardFragment","in LeaderBoardFragment");
		}else if (UtilityClass.onStatsPage) {
			fragment = new StatsFragment();
			Bundle data = new Bundle();
			data.putInt("current_page", arg0 + 1);
			fragment.setArguments(data);
			Log.i("StatsFragment","in StatsFragment");
		}else if (UtilityClass.onBuzzPage) {
			fragment = new BuzzFragment();
			Bundle data = new Bundle();
			data.putInt("current_page", arg0 + 1);
			fragment.setArguments(data);
			Log.i("BuzzFragment","in BuzzFragment");
		}else
			if (UtilityClass.onMatchPage) {
			fragment = new MyFragment();
			
			// Storing current page
			Bundle data = new Bundle();
			// MyFragment receives its page number under "match_current_page" rather than
			// "current_page".
			data.putInt("match_current_page", arg0 + 1);
			fragment.setArguments(data);
			Log.i("myFragment","in myFragment");
		}
		else{
			fragment =  new Fragment();
		}
		
		return fragment;
	}

	@Override
	public int getCount() {
		return pageCount;
	}

	@Override
	  public CharSequence getPageTitle(int position) {
		// Titles exist only on the match page and only for positions 0 to 4; any other case
		// returns null. This check ignores the higher-priority flags that getItem tests first.
		if (UtilityClass.onMatchPage) {
			
		switch (position) {
		case 0:
			return "ALL";
		case 1:
			return "TODAY";
		case 2:
			return "NEXT";
		case 3:
			return "RESULT";
		case 4:
			return "TOURNA.";
		default:
			break;
		}
		}
		return null;
	  }
}
