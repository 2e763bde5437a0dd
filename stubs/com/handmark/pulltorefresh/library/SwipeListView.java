// Stand-in for the SwipeListView widget: a ListView whose rows slide left on a horizontal drag to show their right-hand part.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

public class SwipeListView extends ListView {

    private final int rightViewWidth;
    private final int touchSlop;
    private float downX, downY;
    private int downScrollX;
    private View downRow, openRow;
    private boolean swiping;

    public SwipeListView(Context context) {
        this(context, null);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rightViewWidth = Math.round(70 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Width in pixels (70dp) of the part at the right of each row that a swipe reveals. */
    public int getRightViewWidth() {
        return rightViewWidth;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        closeOpenRow();
        super.setAdapter(adapter);
    }

    /** Rows are reused for other items when the data change, so none stays open. */
    @Override
    protected void handleDataChanged() {
        closeOpenRow();
        super.handleDataChanged();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                int position = pointToPosition((int) downX, (int) downY);
                downRow = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
                if (openRow != downRow) {
                    closeOpenRow();
                }
                downScrollX = downRow == null ? 0 : downRow.getScrollX();
                swiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (downRow != null && !swiping && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                    // the list stops scrolling or clicking for this gesture
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    downRow.scrollTo((int) Math.max(0, Math.min(rightViewWidth, downScrollX - dx)), 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // more than half way open stays open, otherwise it closes
                    boolean open = downRow.getScrollX() > rightViewWidth / 2;
                    downRow.scrollTo(open ? rightViewWidth : 0, 0);
                    openRow = open ? downRow : null;
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void closeOpenRow() {
        if (openRow != null) {
            openRow.scrollTo(0, 0);
            openRow = null;
        }
    }
}
