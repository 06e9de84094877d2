/*
 * Supplies a fixed number of swipeable pages, each a new BuzzFragment whose arguments carry its
 * page number.
 */
package com.draledex.bigtoss;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

public class BuzzFragmentPagerAdapter extends FragmentPagerAdapter {

	private int pageCount = 2;

	public BuzzFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		BuzzFragment buzzFragment = new BuzzFragment();
		Bundle data = new Bundle();
		// Positions start at zero, so position 0 is stored as page 1 and position 1 as page 2.
		data.putInt("buzz_current_page", position + 1);
		buzzFragment.setArguments(data);
		Log.e("BuzzFragment", "in BuzzFragment");
		return buzzFragment;
	}

	@Override
	public int getCount() {
		return pageCount;
	}
}
