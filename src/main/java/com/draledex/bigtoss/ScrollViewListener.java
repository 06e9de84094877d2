/*
 * Callback reporting a custom scroll view's new and old scroll offsets.
 */
package com.draledex.bigtoss;

public interface ScrollViewListener {
    void onScrollChanged(MyScrollView scrollView,
                         int x, int y, int oldx, int oldy);
}
