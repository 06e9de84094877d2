/*
 * Slides views up into place, one after another. stackAnimation builds a translation that starts
 * 800 pixels below a view and ends at its own position. stackAnimateLayoutChilds gives each child
 * of a layout such an animation with a growing start delay.
 */
package com.draledex.bigtoss;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

public class CustomAnimation {
	public Animation stackAnimation(long duration, boolean fillAfter,long offset){
		//TranslateAnimation(int fromXType, float fromXValue, int toXType, float toXValue, int fromYType, float fromYValue, int toYType, float toYValue)
		Animation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,0,TranslateAnimation.RELATIVE_TO_SELF,0,TranslateAnimation.ABSOLUTE,(float) 800,TranslateAnimation.RELATIVE_TO_SELF,0);
		animation.setDuration(duration); 
		animation.setFillAfter(fillAfter);
		animation.setStartOffset(offset);
		return animation;
	}

	public void stackAnimateLayoutChilds(LinearLayout layout){
		// Delays grow by 200 ms per child: the first starts after 500 ms, the second after 700,
		// the third after 900, each running 500 ms.
		int initial_offset=200,offset=500,duration=500;
		int childcount=layout.getChildCount();
		for(int i=0; i<childcount; i++) {
			View v = layout.getChildAt(i);
			Animation anim = stackAnimation(duration,true,offset);
			v.startAnimation(anim); 
			offset=offset+initial_offset; 	
		}
	}
}
