/*
 * Clips the ImageView's normal drawing to a rounded rectangle inside its padding, rebuilding the
 * shape from the current size on every draw.
 */
package com.draledex.bigtoss;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that draws its image with rounded corners (a radius of a sixth of its smaller
 * side).
 */
public class RoundedImageView extends ImageView {

	/**
	 * One path is reused on every draw rather than allocated per frame; reset clears the previous
	 * shape.
	 */
	private final Path cornersPath = new Path();

	public RoundedImageView(Context context) {
		super(context);
	}

	public RoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		RectF imageRect = new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
				getHeight() - getPaddingBottom());
		// For example, a 120 by 90 content area gets a radius of 90 / 6 = 15.
		float radius = Math.min(imageRect.width(), imageRect.height()) / 6;
		cornersPath.reset();
		cornersPath.addRoundRect(imageRect, radius, radius, Path.Direction.CW);
		// Save and restore keep the clip from affecting anything drawn on this canvas afterwards.
		canvas.save();
		canvas.clipPath(cornersPath);
		super.onDraw(canvas);
		canvas.restore();
	}
}
