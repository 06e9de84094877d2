/*
 * Passes each scroll change of this vertical ScrollView on to one listener, after the ScrollView's
 * own handling, with the view itself and the new and old offsets.
 */
package com.draledex.bigtoss;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports every scroll change to its VerticalScrollViewListener.
 */
public class CustomVerticalScrollView extends ScrollView {

	private VerticalScrollViewListener scrollViewListener = null;

	public CustomVerticalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollViewListener(VerticalScrollViewListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		super.onScrollChanged(x, y, oldx, oldy);
		// With no listener set the scroll still happens; only the report is skipped.
		if (scrollViewListener != null) {
			scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
		}
	}
}
