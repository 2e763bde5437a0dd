/*
 * ImageView that draws its image inside a circle, with an optional ring drawn on top. onDraw clips
 * the canvas to a circle inset by the border width and lets ImageView draw within it. It then
 * restores the canvas and strokes the ring outside the clip.
 */
package com.minodex.lib.lib.custemview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its image inside a circle, with an optional ring of borderWidth px.
 */
public class CircleImageView extends ImageView {

    private final Path mClip = new Path();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Ring width in pixels; 0 draws no ring.
     */
    private int mBorderWidth = 0;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        mBorderWidth = borderWidth;
        mBorderPaint.setStrokeWidth(borderWidth);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Radius comes from the shorter side, so a 100x80 view gives cx 50, cy 40, radius 40.
        float radius = Math.min(cx, cy);
        mClip.reset();
        mClip.addCircle(cx, cy, radius - mBorderWidth, Path.Direction.CW);
        // save/restore confine the clip to the image, so the ring stroked afterwards is not cut
        // off.
        canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restore();
        // A stroke is centred on its circle, so radius - w/2 puts the ring between radius - w and
        // radius; with radius 40 and width 4 it spans 36 to 40, meeting the 36 clip exactly.
        if (mBorderWidth > 0)
            canvas.drawCircle(cx, cy, radius - mBorderWidth / 2f, mBorderPaint);
    }
}
