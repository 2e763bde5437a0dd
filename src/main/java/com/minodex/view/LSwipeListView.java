package com.minodex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView as tall as all its rows (it sits inside another list row) whose rows slide left on a
 * horizontal swipe to uncover what lies past their right edge (the row's delete area). One row
 * is open at a time.
 */
public class LSwipeListView extends ListView {

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mSwiping;
    private View mTouchedRow;
    private View mOpenRow;

    public LSwipeListView(Context context) {
        this(context, null);
    }

    public LSwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A reused row starts closed.
        setRecyclerListener(new AbsListView.RecyclerListener() {
            @Override
            public void onMovedToScrapHeap(View view) {
                view.scrollTo(0, 0);
                if (view == mOpenRow)
                    mOpenRow = null;
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    /**
     * How far the row can slide: the part of its last child that lies past its right edge.
     */
    private int hiddenWidth(View row) {
        if (!(row instanceof ViewGroup) || ((ViewGroup) row).getChildCount() == 0)
            return 0;
        ViewGroup group = (ViewGroup) row;
        return Math.max(0, group.getChildAt(group.getChildCount() - 1).getRight() - row.getWidth());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mSwiping = false;
                int position = pointToPosition((int) mDownX, (int) mDownY);
                mTouchedRow = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
                if (mOpenRow != null && mOpenRow != mTouchedRow) {
                    mOpenRow.scrollTo(0, 0);
                    mOpenRow = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (startSwipe(ev))
                    return true;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Starts a swipe once the finger has moved sideways more than up or down.
     */
    private boolean startSwipe(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        if (mTouchedRow != null && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
            mSwiping = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return mSwiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mSwiping && ev.getActionMasked() == MotionEvent.ACTION_MOVE && startSwipe(ev)) {
            // The list's own press and scroll handling ends here.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (!mSwiping)
            return super.onTouchEvent(ev);
        int max = hiddenWidth(mTouchedRow);
        int start = mTouchedRow == mOpenRow ? max : 0;
        int x = Math.max(0, Math.min(max, start - (int) (ev.getX() - mDownX)));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mTouchedRow.scrollTo(x, 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean open = x > max / 2;
                mTouchedRow.scrollTo(open ? max : 0, 0);
                mOpenRow = open ? mTouchedRow : null;
                mSwiping = false;
                break;
        }
        return true;
    }
}
