/*
 * Supplies the three pages of the play pager. Each page is a new PlayFragment whose
 * "play_current_page" argument is its position plus one, so pages are numbered 1 to 3, matching
 * isActive.
 */
package com.draledex.bigtoss;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

public class PlayFragmentPagerAdapter extends FragmentPagerAdapter {

	private int pageCount = 3;
	public PlayFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int number) {
		PlayFragment playFragment = new PlayFragment();
		Bundle data = new Bundle();
		// Position 0 becomes page 1.
		data.putInt("play_current_page", number + 1);
		playFragment.setArguments(data);
		Log.e("PlayFragment", "in PlayFragment");
		return playFragment;
	}

	@Override
	public int getCount() {
		return pageCount;
	}
}
