/*
 * Pager adapter for a fixed two pages. Each page is a new BuzzFragment that receives its 1-based
 * position under "buzz_current_page", so position 0 is passed as 1.
 */
package com.draledex.bigtoss;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

//extenda FragmentPagerAdapter
public class NewPlayFragmentPagerAdapter extends FragmentPagerAdapter {

	private int pageCount=2;

	public NewPlayFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int arg0) {
		Fragment fragment ;
			
		
			fragment = new BuzzFragment();
			
			// Storing current page
			Bundle data = new Bundle();
			data.putInt("buzz_current_page", arg0 + 1);
			fragment.setArguments(data);
			Log.e("BuzzFragment","in BuzzFragment");
		return fragment;
	}

	@Override
	public int getCount() {
		return pageCount;
	}
}
