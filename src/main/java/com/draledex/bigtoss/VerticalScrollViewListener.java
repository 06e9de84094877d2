/*
 * Callback contract for receiving scroll positions from a CustomVerticalScrollView.
 */
package com.draledex.bigtoss;

public interface VerticalScrollViewListener {

    void onScrollChanged(CustomVerticalScrollView scrollView, 
            int x, int y, int oldx, int oldy);

}
