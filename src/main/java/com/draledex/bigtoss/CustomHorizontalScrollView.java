package com.draledex.bigtoss;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A HorizontalScrollView. Given a row of featured-match cards (setFeatureItems) it pages them, a
 * page being one scroller width: a swipe ends on the nearest page, a fling on the next or the
 * previous one. The page shown is marked in the section's indicator dots, and for the upcoming,
 * result and series rows kept as MatchActivity's offset of that row, which its arrows step from.
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {

	private LinearLayout featureItemsLL;
	private LinearLayout sectionCtrLL;
	private String type;
	private int currentPage = 0;
	private boolean isFlung;

	public CustomHorizontalScrollView(Context context) {
		super(context);
	}

	public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Shows the row of cards and pages it. sectionCtrLL is the section holding this scroller; its
	 * last child is the row of indicator dots, one a card. type is the section: "live",
	 * "upcoming", "result" or "series".
	 */
	public void setFeatureItems(LinearLayout featureItemsLL, LinearLayout sectionCtrLL, String type) {
		this.featureItemsLL = featureItemsLL;
		this.sectionCtrLL = sectionCtrLL;
		this.type = type;
		addView(featureItemsLL);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// A touch starting while the row rests on a page starts from that page, wherever the
		// arrows have moved it.
		if (featureItemsLL != null && ev.getAction() == MotionEvent.ACTION_DOWN && getMeasuredWidth() > 0
				&& getScrollX() % getMeasuredWidth() == 0) {
			currentPage = getScrollX() / getMeasuredWidth();
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		isFlung = false;
		boolean handled = super.onTouchEvent(ev);
		int action = ev.getAction() & MotionEvent.ACTION_MASK;
		if (featureItemsLL != null && !isFlung && getMeasuredWidth() > 0
				&& (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
			showPage(Math.round((float) getScrollX() / getMeasuredWidth()));
		}
		return handled;
	}

	/**
	 * A fling moves one page on in its direction (velocityX > 0 shows the cards further right).
	 */
	@Override
	public void fling(int velocityX) {
		if (featureItemsLL == null || getMeasuredWidth() == 0) {
			super.fling(velocityX);
			return;
		}
		isFlung = true;
		int page = getScrollX() / getMeasuredWidth();
		showPage(velocityX > 0 ? page + 1 : page);
	}

	private void showPage(int page) {
		int width = getMeasuredWidth();
		int lastPage = Math.max(0, (featureItemsLL.getMeasuredWidth() - 1) / width);
		page = Math.max(0, Math.min(page, lastPage));
		smoothScrollTo(page * width, 0);

		// The active dot moves from the old page to the new one: the two dots swap their
		// backgrounds, so each screen keeps its own active and inactive dot images.
		LinearLayout indicatorCtrLL = (LinearLayout) sectionCtrLL.getChildAt(sectionCtrLL.getChildCount() - 1);
		if (page != currentPage && page < indicatorCtrLL.getChildCount()
				&& currentPage < indicatorCtrLL.getChildCount()) {
			View oldDot = indicatorCtrLL.getChildAt(currentPage);
			View newDot = indicatorCtrLL.getChildAt(page);
			Drawable activeDot = oldDot.getBackground();
			Drawable inactiveDot = newDot.getBackground();
			oldDot.setBackgroundDrawable(null);
			newDot.setBackgroundDrawable(activeDot);
			oldDot.setBackgroundDrawable(inactiveDot);
		}
		currentPage = page;

		if (type.equals("upcoming")) {
			MatchActivity.upcomingGlobalScrollValue = page * width;
		} else if (type.equals("result")) {
			MatchActivity.resultGlobalScrollValue = page * width;
		} else if (type.equals("series")) {
			MatchActivity.seriesGlobalScrollValue = page * width;
		}
	}
}
