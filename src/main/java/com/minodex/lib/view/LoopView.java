/*
 * Wheel picker drawn by hand. mSelected is the item in the middle and mOffsetY is how far, in
 * pixels, the current drag has moved the rows. onDraw paints rows at centre + i*h + offset around
 * mSelected. onTouchEvent adds the drag to the offset, turns each whole row into a change of
 * mSelected, and wraps or clamps it through index(). Release snaps the offset to 0 and reports the
 * middle item.
 */
package com.minodex.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker: shows VISIBLE_ITEMS rows with the selected item in the middle. Dragging moves
 * the wheel; on release the middle item is reported to the listener. The list wraps around
 * unless setNotLoop was called.
 */
public class LoopView extends View {

    /**
     * With 7 rows, onDraw paints i from -4 to 4: 7/2 is 3, plus one extra row each side that drags
     * can pull into view.
     */
    private static final int VISIBLE_ITEMS = 7;
    private List<String> mItems = new ArrayList<>();
    private OnItemSelectedListener mListener;
    private boolean mLoop = true;
    /**
     * May briefly be outside the list; index() maps it before use.
     */
    private int mSelected;
    /**
     * Each move brings it back to between -h/2 and h/2.
     */
    private float mOffsetY;
    private float mLastY;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    public void setListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setItems(List<String> items) {
        mItems = items;
        // A new list always starts at its first item.
        mSelected = 0;
        requestLayout();
        invalidate();
    }

    public void setInitPosition(int position) {
        mSelected = position;
        invalidate();
    }

    /**
     * Size in sp.
     */
    public void setTextSize(float size) {
        // Converts sp to pixels; with a scaled density of 2, 16 sp is 32 px, giving rows of 64 px
        // and a preferred height of 448 px.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setNotLoop() {
        mLoop = false;
    }

    private float itemHeight() {
        // Rows are twice the text size, leaving space around each line.
        return mPaint.getTextSize() * 2;
    }

    /**
     * Maps a position onto the list: wraps around when looping, else clamps to the ends.
     */
    private int index(int position) {
        int size = mItems.size();
        if (mLoop)
            return ((position % size) + size) % size;
        // Clamps when not looping: -1 becomes 0, and 7 in a list of 5 becomes 4.
        return Math.max(0, Math.min(position, size - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the 7-row height unless the parent's spec is smaller or exact.
        int height = resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        mPaint.setColor(Color.LTGRAY);
        // The two lines frame the middle row, where the selected item sits.
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, mPaint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, mPaint);
        if (mItems.isEmpty())
            return;
        int selected = index(mSelected);
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int position = selected + i;
            // Without looping, rows past either end are left blank.
            if (!mLoop && (position < 0 || position >= mItems.size()))
                continue;
            float y = centerY + i * h + mOffsetY;
            mPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            // Subtracting half of ascent + descent centres the glyphs vertically on y.
            float baseline = y - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(mItems.get(index(position)), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.isEmpty())
            return false;
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Starts each drag from a valid index.
                mSelected = index(mSelected);
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mOffsetY += event.getY() - mLastY;
                mLastY = event.getY();
                // Each time the drag passes half a row, one row moves into the middle: with h =
                // 64, an offset of 40 turns into mSelected - 1 and an offset of -24.
                while (mOffsetY > h / 2) {
                    mSelected--;
                    mOffsetY -= h;
                }
                while (mOffsetY < -h / 2) {
                    mSelected++;
                    mOffsetY += h;
                }
                if (!mLoop && (mSelected <= 0 || mSelected >= mItems.size() - 1)) {
                    // At either end of a non-looping list the wheel stops there.
                    mSelected = index(mSelected);
                    // Pulling past the first or last item is cancelled, so the wheel stays put at
                    // the end.
                    if ((mSelected == 0 && mOffsetY > 0) || (mSelected == mItems.size() - 1 && mOffsetY < 0))
                        mOffsetY = 0;
                }
                // Wraps or clamps before drawing, as onDraw expects.
                mSelected = index(mSelected);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release drops the partial drag, so the middle row is the one that counts.
                mOffsetY = 0;
                invalidate();
                if (mListener != null)
                    mListener.onItemSelected(index(mSelected));
                break;
        }
        return true;
    }
}
