/*
 * Stand-in for the Millennial Media SDK's MMAdView: a banner view. Until getAd() it shows
 * nothing; after it, a plain placeholder banner (a grey box with the word "AD"). It asks no
 * server for ads.
 */
package com.millennialmedia.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MMAdView extends View {

	/** The banner size used when a placement gives none (in dp). */
	private static final int DEFAULT_WIDTH = 320;
	private static final int DEFAULT_HEIGHT = 50;

	private String apid;
	private MMRequest request;
	private int placementWidth = DEFAULT_WIDTH;
	private int placementHeight = DEFAULT_HEIGHT;
	private boolean adShown;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MMAdView(Context context) {
		super(context);
	}

	public MMAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setApid(String apid) {
		this.apid = apid;
	}

	public void setMMRequest(MMRequest request) {
		this.request = request;
	}

	/** The placement's width in dp. */
	public void setWidth(int width) {
		placementWidth = width;
		requestLayout();
	}

	/** The placement's height in dp. */
	public void setHeight(int height) {
		placementHeight = height;
		requestLayout();
	}

	/** Fills the banner with the placeholder ad. */
	public void getAd() {
		adShown = true;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (placementWidth * density), widthMeasureSpec),
				resolveSize((int) (placementHeight * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (!adShown) {
			return;
		}
		paint.setColor(Color.rgb(0x9e, 0x9e, 0x9e));
		canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setFakeBoldText(true);
		paint.setTextSize(getHeight() * 0.4f);
		canvas.drawText("AD", getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
	}
}
