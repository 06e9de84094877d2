/*
 * Sets up a pager screen in a host Activity's views: it clears the top tabs, replaces the left
 * logo with the active logo, adds a separator and a refresh icon, then empties the content area.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Extends FragmentActivity but is built with a host Activity and works only on that host's views.
 * The no-argument onCreate() is an ordinary method, not the lifecycle override, so the caller must
 * invoke it.
 */
public class PagerActivity extends FragmentActivity{
	private LinearLayout topTabsCtrLL,mainContainerLL;
	private Activity activity;
			
		
	    
	    public PagerActivity(Activity activity){
	    	this.activity=activity;
	    }
	    
	    public void addRefreshButtonOnTopBar(){
			final LinearLayout tabSepLL=new LinearLayout(activity);
			LinearLayout.LayoutParams tabSepLLp = new LinearLayout.LayoutParams(1,LinearLayout.LayoutParams.MATCH_PARENT);
			tabSepLL.setLayoutParams(tabSepLLp);
		    tabSepLL.setBackgroundResource(R.color.tab_sep_clr);
		    topTabsCtrLL.addView(tabSepLL);
			
		    final ImageView refreshImg=new ImageView(activity);
			LinearLayout.LayoutParams refreshImgp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			refreshImgp.setMargins(10,0,10,0);
			// Id 1 lets the icon be found again by view lookup.
			refreshImg.setId(1);
			refreshImg.setClickable(true);
			refreshImg.setLayoutParams(refreshImgp);
			refreshImg.setBackgroundResource(R.drawable.refresh_icon);
			topTabsCtrLL.addView(refreshImg);
	    }
	    public void onCreate(){
			
				this.topTabsCtrLL=(LinearLayout)activity.findViewById(R.id.top_tabs_ctr);
				this.topTabsCtrLL.removeAllViews();
				
				final LinearLayout logoCtrLL=(LinearLayout)activity.findViewById(R.id.left_logo_ctr);
				logoCtrLL.removeAllViews();
				final ImageView logoImage=new ImageView(activity);
				LinearLayout.LayoutParams logoImagep = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				logoImage.setBackgroundResource(R.drawable.logo_active);
				logoImage.setLayoutParams(logoImagep);
				logoCtrLL.addView(logoImage);
				
				// Runs after the top bar is cleared and before the content area is, so the refresh
				// icon lands in the emptied bar.
				addRefreshButtonOnTopBar();
				
				this.mainContainerLL=(LinearLayout)activity.findViewById(R.id.tab_selected_content_ctr);
				this.mainContainerLL.removeAllViews();
				
	    }   
       
	    
	
}
