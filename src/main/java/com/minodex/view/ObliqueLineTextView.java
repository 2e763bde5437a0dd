/*
 * Draws the text normally, then one straight line across the content area inside the padding, in
 * the current text colour.
 */
package com.minodex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView crossed out by a diagonal line (a struck-out old price).
 */
public class ObliqueLineTextView extends TextView {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ObliqueLineTextView(Context context) {
        this(context, null);
    }

    public ObliqueLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke width equals the display density, giving a line one dp wide.
        mLinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The colour is read on every draw, so the line follows text colour changes and
        // state-dependent colours.
        mLinePaint.setColor(getCurrentTextColor());
        // The line runs from the bottom-left to the top-right corner of the padded area.
        canvas.drawLine(getPaddingLeft(), getHeight() - getPaddingBottom(), getWidth() - getPaddingRight(), getPaddingTop(), mLinePaint);
    }
}
