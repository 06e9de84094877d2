package com.draledex.bigtoss;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its ScrollViewListener when a scroll reaches the bottom of its content
 * (the screens load the next page then).
 */
public class MyScrollView extends ScrollView {

	private ScrollViewListener scrollViewListener = null;

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollViewListener(ScrollViewListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		super.onScrollChanged(x, y, oldx, oldy);
		View content = getChildAt(getChildCount() - 1);
		if (scrollViewListener != null && content != null && content.getBottom() - (getHeight() + getScrollY()) <= 0) {
			scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
		}
	}
}
