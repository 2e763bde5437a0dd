/*
 * onDraw and onTouchEvent split the height the same way, into LETTERS.length equal bands, so a
 * touch always selects the letter drawn under it. The list is reached only through setListView.
 * Without it, touches still update the header but scroll nothing. The header view is found again
 * on every touch rather than kept in a field.
 */
package com.minodex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.minodex.R;

/**
 * A-Z index bar. Touching a letter scrolls the list to adapter position = letter index (the
 * lists are grouped into 26 A-Z rows) and shows the letter in the sibling floating_header view,
 * if the layout has one.
 */
public class LetterSidebar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private RecyclerView mListView;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LetterSidebar(Context context) {
        this(context, null);
    }

    public LetterSidebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setListView(RecyclerView listView) {
        mListView = listView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Band height per letter: a 520 px tall view gives each of the 26 letters 20 px.
        float h = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // Ascent is negative and descent positive, so subtracting half their sum moves the
            // baseline down far enough to centre the glyphs vertically in band i.
            float baseline = h * i + h / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The lookup runs within the parent's view tree only, so a floating_header elsewhere in
        // the layout is not found and gives null.
        TextView header = getParent() instanceof View
                ? (TextView) ((View) getParent()).findViewById(R.id.floating_header) : null;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Uses the same band split as onDraw: y = 250 in a 520 px view gives 250 / 520 *
                // 26 = 12.5, truncated to 12, the letter M.
                int index = (int) (event.getY() / getHeight() * LETTERS.length);
                // Dragging above or below the view gives a negative or too-large index, clamped
                // here to A or Z.
                index = Math.max(0, Math.min(index, LETTERS.length - 1));
                if (header != null) {
                    header.setText(LETTERS[index]);
                    header.setVisibility(VISIBLE);
                }
                // An index past the end of the adapter is ignored, so a list with fewer rows than
                // letters does not scroll for the later letters.
                if (mListView != null && mListView.getAdapter() != null && index < mListView.getAdapter().getItemCount()) {
                    // scrollToPositionWithOffset with 0 puts the row at the top, while plain
                    // scrollToPosition only brings it into view, possibly at the bottom.
                    if (mListView.getLayoutManager() instanceof LinearLayoutManager)
                        ((LinearLayoutManager) mListView.getLayoutManager()).scrollToPositionWithOffset(index, 0);
                    else
                        mListView.scrollToPosition(index);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (header != null)
                    header.setVisibility(GONE);
                break;
        }
        // Always claims the touch, so the MOVE and UP events of the same gesture keep arriving
        // here.
        return true;
    }
}
