/*
 * Ring-shaped seek control. setProgress clamps a value into 0..mMax and redraws, and onDraw turns
 * the progress into a clockwise arc and a thumb dot. onTouchEvent turns the angle of a touch back
 * into progress. Changes from code and from touch both go through the private setProgress, which
 * alone notifies the listener, only when the value really changes, with fromUser telling the two
 * apart.
 */
package com.minodex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Circular seek bar: progress runs clockwise from the top of the ring; touching the ring sets it
 * from the angle of the touch.
 */
public class CircularSeekBar extends View {

    private int mMax = 100;
    private int mProgress;
    private OnCircularSeekBarChangeListener mListener;
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Ring thickness and thumb radius, 8 dp in pixels; for example 16 at density 2.
     */
    private final float mStroke;

    public CircularSeekBar(Context context) {
        this(context, null);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStroke = 8 * getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(mStroke);
        mTrackPaint.setColor(Color.LTGRAY);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(mStroke);
        mProgressPaint.setColor(Color.rgb(0xFF, 0x66, 0x00));
        mThumbPaint.setColor(Color.rgb(0xCC, 0x44, 0x00));
    }

    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    private void setProgress(int progress, boolean fromUser) {
        // Clamps first, so a touch at 359.6 degrees with max 100 rounds to 100 and stays at mMax.
        // An unchanged value returns without a redraw or a listener call.
        progress = Math.max(0, Math.min(progress, mMax));
        if (progress == mProgress)
            return;
        mProgress = progress;
        invalidate();
        if (mListener != null)
            mListener.onProgressChanged(this, progress, fromUser);
    }

    public void setOnSeekBarChangeListener(OnCircularSeekBarChangeListener listener) {
        mListener = listener;
    }

    private float sweep() {
        // A max of zero or less draws no arc instead of dividing by zero; progress 25 of 100 gives
        // 90 degrees.
        return mMax <= 0 ? 0 : 360f * mProgress / mMax;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by one stroke keeps the thumb, whose radius is mStroke, inside the view: a 200
        // x 100 view with a 16 px stroke gets radius 34.
        float radius = Math.min(getWidth(), getHeight()) / 2f - mStroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, mTrackPaint);
        canvas.drawArc(mRect, -90, sweep(), false, mProgressPaint);
        // Same start as the arc: -90 degrees is the top, so a 90-degree sweep puts the thumb to
        // the right of the centre.
        double angle = Math.toRadians(sweep() - 90);
        canvas.drawCircle(cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)), mStroke, mThumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null)
                    mListener.onStartTrackingTouch(this);
                // falls through: the touch point sets the progress at once
            case MotionEvent.ACTION_MOVE:
                // Angle from the top of the ring, clockwise, 0..360.
                double degrees = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
                // atan2(dx, -dy) is negative left of the vertical. A touch straight left gives
                // -90, which becomes 270 and, with max 100, rounds to progress 75.
                if (degrees < 0)
                    degrees += 360;
                setProgress((int) Math.round(degrees / 360 * mMax), true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null)
                    mListener.onStopTrackingTouch(this);
                break;
        }
        // Consuming every event, the down included, is what lets the view receive the later move
        // and up events.
        return true;
    }

    public interface OnCircularSeekBarChangeListener {
        void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser);

        void onStopTrackingTouch(CircularSeekBar seekBar);

        void onStartTrackingTouch(CircularSeekBar seekBar);
    }
}
