/*
 * A Runnable that, when run, makes its target view clickable again. The InternalURLSpan given to
 * the constructor is stored in urlSpan, but run never reads it.
 */
package com.draledex.bigtoss;

import android.view.View;

/**
 * Makes the given view clickable.
 */
class InternalURLSpanRunnable1 implements Runnable {
        private final View targetView;
        final BuzzCardsCreater.InternalURLSpan urlSpan;

        InternalURLSpanRunnable1(final BuzzCardsCreater.InternalURLSpan span, final View view) {
                this.urlSpan = span;
                this.targetView = view;
        }

        @Override
        public void run() {
                targetView.setClickable(true);
        }
}
