/*
 * Extends ScrollView only to pass each onScrollChanged call on to one optional listener set
 * through setScrollViewListener, after the superclass has handled it. The listener receives the
 * view itself and the new and old x and y offsets.
 */
package com.minodex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll change to its ScrollViewListener.
 */
public class LTransparentTitleScollView extends ScrollView {

    /**
     * Holds at most one listener; setting another replaces it, and setting null stops the
     * reporting.
     */
    private ScrollViewListener mScrollViewListener;

    public LTransparentTitleScollView(Context context) {
        super(context);
    }

    public LTransparentTitleScollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        mScrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // With no listener set, only ScrollView itself handles the change.
        if (mScrollViewListener != null)
            mScrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
    }

    public interface ScrollViewListener {
        void onScrollChanged(LTransparentTitleScollView scrollView, int x, int y, int oldx, int oldy);
    }
}
