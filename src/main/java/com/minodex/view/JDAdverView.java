package com.minodex.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Vertical ticker: shows one adapter item at a time and, after start(), scrolls the next one up
 * into view every INTERVAL ms, looping through the adapter.
 */
public class JDAdverView extends LinearLayout {

    private static final int INTERVAL = 3000;
    private static final int DURATION = 500;
    private JDViewAdapter mAdapter;
    /**
     * Position of the item in the first (visible) child.
     */
    private int mPosition;

    private final Runnable mScroll = new Runnable() {
        @Override
        public void run() {
            if (mAdapter == null || getChildCount() < 2)
                return;
            final View first = getChildAt(0);
            final View second = getChildAt(1);
            int height = first.getHeight();
            first.animate().translationY(-height).setDuration(DURATION).setListener(null).start();
            second.animate().translationY(-height).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    second.animate().setListener(null);
                    if (first.getParent() != JDAdverView.this || second.getParent() != JDAdverView.this)
                        return;
                    // The scrolled-out view goes to the bottom and takes the item after the new top one.
                    removeView(first);
                    first.setTranslationY(0);
                    second.setTranslationY(0);
                    addView(first);
                    mPosition = (mPosition + 1) % mAdapter.getCount();
                    mAdapter.setItem(first, mAdapter.getItem((mPosition + 1) % mAdapter.getCount()));
                    postDelayed(mScroll, INTERVAL);
                }
            }).start();
        }
    };

    public JDAdverView(Context context) {
        this(context, null);
    }

    public JDAdverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(JDViewAdapter adapter) {
        removeCallbacks(mScroll);
        removeAllViews();
        mAdapter = adapter;
        mPosition = 0;
        View first = adapter.getView(this);
        adapter.setItem(first, adapter.getItem(0));
        addView(first);
        if (adapter.getCount() > 1) {
            View second = adapter.getView(this);
            adapter.setItem(second, adapter.getItem(1));
            addView(second);
        }
    }

    public void start() {
        removeCallbacks(mScroll);
        postDelayed(mScroll, INTERVAL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Unless the layout fixes the height, only one item row is shown.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && getChildCount() > 0)
            setMeasuredDimension(getMeasuredWidth(), getChildAt(0).getMeasuredHeight());
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mScroll);
        super.onDetachedFromWindow();
    }
}
