/*
 * Supplies the tutorial pager with six pages, each a new LoginTutorialsFragment whose
 * "current_page" argument is its position plus one, so the fragment sees a number from 1 to 6.
 */
package com.draledex.bigtoss;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

public class LoginTutorialsFragmentPagerAdapter extends FragmentPagerAdapter {

	private int pageCount = 6;
	
    public LoginTutorialsFragmentPagerAdapter(FragmentManager fm) {
		super(fm);	
    }

	@Override
	public Fragment getItem(int position) {
		LoginTutorialsFragment lgf = new LoginTutorialsFragment();
		Bundle data = new Bundle();
		data.putInt("current_page", position+1);
		lgf.setArguments(data);
		Log.e("LoginTutorialsFragmen","in LoginTutorialsFragmen");
		return lgf;
	}

	@Override
	public int getCount() {
		return this.pageCount;
	}
     
}
