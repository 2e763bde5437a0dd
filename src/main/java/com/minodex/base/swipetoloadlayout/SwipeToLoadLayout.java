/*
 * A FrameLayout that wraps one scrolling child and adds a top spinner and a bottom spinner after
 * inflation. It takes over vertical drags that begin at the top or bottom edge, moves the child
 * with the finger and starts a refresh or a load-more when the finger lifts far enough away. Each
 * state stays on until the owner sets it off again, and no drag is taken over while either state
 * is on.
 */
package com.minodex.base.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.minodex.R;

/**
 * Pull-to-refresh and pull-up-to-load-more container around the child with id swipe_target (or
 * its first child). A pull past the threshold, or setRefreshing(true) / setLoadingMore(true),
 * shows a spinner and calls the listener; setRefreshing(false) / setLoadingMore(false) end it.
 */
public class SwipeToLoadLayout extends FrameLayout {

    /**
     * The view that moves during a drag and whose scroll limits decide if a pull may start.
     */
    private View mTarget;
    private ProgressBar mHeader;
    private ProgressBar mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    /**
     * While this or mLoadingMore is set, onInterceptTouchEvent never takes over a gesture.
     */
    private boolean mRefreshing;
    private boolean mLoadingMore;
    /**
     * Affects only the pull-up gesture. setLoadingMore(true) still calls the listener when paging
     * is turned off.
     */
    private boolean mLoadMoreEnabled = true;
    private final int mTouchSlop;
    /**
     * The y position of the ACTION_DOWN that began the gesture. Every drag distance is measured
     * from it.
     */
    private float mDownY;
    /**
     * 1 while pulling down, -1 while pulling up, 0 otherwise.
     */
    private int mDragging;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The scaled touch slop is the smallest movement treated as a drag. It also sets the
        // release threshold.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = new ProgressBar(context);
        mHeader.setVisibility(GONE);
        mFooter = new ProgressBar(context);
        mFooter.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Called after the children are inflated. The target is chosen before the spinners are
        // added, so child 0 is always a layout child and never a spinner.
        mTarget = findViewById(R.id.swipe_target);
        if (mTarget == null && getChildCount() > 0)
            mTarget = getChildAt(0);
        // Added last, so FrameLayout draws the spinners above the content.
        addView(mHeader, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        addView(mFooter, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    /**
     * true starts a refresh and calls onRefresh (unless one is already running); false ends it.
     */
    public void setRefreshing(boolean refreshing) {
        // A call with the current state does nothing, so a repeated setRefreshing(true) never
        // calls onRefresh twice.
        if (refreshing == mRefreshing)
            return;
        mRefreshing = refreshing;
        mHeader.setVisibility(refreshing ? VISIBLE : GONE);
        if (refreshing && mRefreshListener != null)
            mRefreshListener.onRefresh();
    }

    /**
     * true starts loading more and calls onLoadMore (unless it is already loading); false ends it.
     */
    public void setLoadingMore(boolean loadingMore) {
        // The same early return applies here, so load-more fires only when the state changes from
        // off to on.
        if (loadingMore == mLoadingMore)
            return;
        mLoadingMore = loadingMore;
        mFooter.setVisibility(loadingMore ? VISIBLE : GONE);
        if (loadingMore && mLoadMoreListener != null)
            mLoadMoreListener.onLoadMore();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // No drag can start while a refresh or a load-more is running.
        if (mTarget == null || mRefreshing || mLoadingMore)
            return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts over from its own down event.
                mDownY = ev.getY();
                mDragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // A pull-down needs the target to be at its top. A pull-up needs the target at its
                // bottom, paging turned on and a load-more listener.
                if (dy > mTouchSlop && !mTarget.canScrollVertically(-1)) {
                    mDragging = 1;
                } else if (dy < -mTouchSlop && !mTarget.canScrollVertically(1)
                        && mLoadMoreEnabled && mLoadMoreListener != null) {
                    mDragging = -1;
                }
                break;
        }
        // Returning true takes the gesture from the child, and the later events go to
        // onTouchEvent.
        return mDragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // No pull is in progress, so ordinary touch handling applies.
        if (mDragging == 0)
            return super.onTouchEvent(ev);
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The content follows the finger at half speed, in the pulled direction only.
                mTarget.setTranslationY(mDragging > 0 ? Math.max(dy, 0) / 2 : Math.min(dy, 0) / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTarget.setTranslationY(0);
                // The content moves half the finger distance and has to reach four slops. With a
                // slop of 24 px, the finger travels 192 px. A cancel never triggers.
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) / 2 >= mTouchSlop * 4;
                if (released && mDragging > 0)
                    setRefreshing(true);
                else if (released)
                    setLoadingMore(true);
                // Clears the drag so that the next gesture is intercepted from scratch.
                mDragging = 0;
                break;
        }
        return true;
    }
}
