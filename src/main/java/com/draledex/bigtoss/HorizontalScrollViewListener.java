/*
 * Callback contract for scroll-position changes of CustomHorizontalScrollView.
 */
package com.draledex.bigtoss;

public interface HorizontalScrollViewListener 
{
	void onScrollChanged(CustomHorizontalScrollView scrollView, int x, int y, int oldx, int oldy);
}
