/*
 * Not a Dialog. It builds a translucent FrameLayout around a white column of rows, adds that frame
 * to the activity's content view on show, and removes it at the end of the exit animation on
 * dismiss. show and dismiss can be called repeatedly and in any order, because each checks whether
 * the frame is attached. Rows are added top to bottom as title, message, buttons, then cancel;
 * only the buttons and the cancel row respond to taps.
 */
package com.minodex.view.alertview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Alert box (centred) or action sheet (at the bottom) laid over the activity. Its buttons are the
 * destructive items (red) then the others; a tap reports the button's index in that order, or -1
 * for cancel, and closes the view. Touches outside the box are swallowed, so only a button
 * closes it.
 */
public class AlertView {

    public enum Style {
        ActionSheet, Alert
    }

    /**
     * The activity's android.R.id.content container. The constructor casts the context to
     * Activity, so any other kind of context throws a ClassCastException.
     */
    private final ViewGroup mDecorView;
    private final FrameLayout mRootView;
    private final LinearLayout mContentView;
    /**
     * CENTER for Alert and BOTTOM for ActionSheet; this value also selects the enter and exit
     * animations.
     */
    private final int mGravity;
    private final OnItemClickListener mOnItemClickListener;
    /**
     * True from the start of an exit animation until the next show, so repeated dismiss calls
     * during the animation start no second one.
     */
    private boolean mDismissing;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        mGravity = style == Style.Alert ? Gravity.CENTER : Gravity.BOTTOM;
        mDecorView = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);

        mRootView = new FrameLayout(context);
        mRootView.setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        mRootView.setClickable(true);
        mContentView = new LinearLayout(context);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        mContentView.setBackgroundColor(Color.WHITE);
        mContentView.setClickable(true);
        // Full width and wrapped height at the chosen gravity. An Alert also gets 40 dp side
        // margins, which is 120 px on each side at density 3.0.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, mGravity);
        if (style == Style.Alert) {
            int margin = (int) (40 * context.getResources().getDisplayMetrics().density);
            lp.setMargins(margin, 0, margin, 0);
        }
        mRootView.addView(mContentView, lp);

        if (title != null)
            mContentView.addView(row(context, title, Color.BLACK, null));
        if (msg != null)
            mContentView.addView(row(context, msg, Color.DKGRAY, null));
        List<String> items = new ArrayList<>();
        if (destructive != null)
            for (String s : destructive)
                items.add(s);
        // Items before this index are destructive: destructive {"Delete"} with others {"Share",
        // "Copy"} gives buttons 0 Delete in red, 1 Share and 2 Copy.
        int destructiveCount = items.size();
        if (others != null)
            for (String s : others)
                items.add(s);
        for (int i = 0; i < items.size(); i++)
            mContentView.addView(row(context, items.get(i), i < destructiveCount ? Color.RED : Color.rgb(0x00, 0x7A, 0xFF), i));
        // Cancel comes last and reports -1; a null cancel text means there is no cancel row.
        if (cancel != null)
            mContentView.addView(row(context, cancel, Color.GRAY, -1));
    }

    /**
     * A null position makes a plain label, used for the title and message; any other value makes a
     * button that reports that value.
     */
    private TextView row(Context context, String text, int color, final Integer position) {
        TextView tv = new TextView(context);
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding, padding, padding);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        tv.setTextColor(color);
        if (position != null) {
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs first and the view then closes; with a null listener a tap
                    // still closes it.
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(AlertView.this, position);
                    dismiss();
                }
            });
        }
        return tv;
    }

    public void show() {
        // If the frame is already on screen, a second show does nothing, so it is never added
        // twice.
        if (mRootView.getParent() != null)
            return;
        // Clears the flag left by a previous dismiss, so this showing can be closed again.
        mDismissing = false;
        mDecorView.addView(mRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The enter animation is chosen by gravity and the true flag; dismiss asks for the
        // matching exit one with false.
        mContentView.startAnimation(AnimationUtils.loadAnimation(mContentView.getContext(),
                AlertAnimateUtil.getAnimationResource(mGravity, true)));
    }

    public void dismiss() {
        // Ignores the call while an exit animation is running or when the view is not shown.
        if (mDismissing || mRootView.getParent() == null)
            return;
        mDismissing = true;
        Animation out = AnimationUtils.loadAnimation(mContentView.getContext(), AlertAnimateUtil.getAnimationResource(mGravity, false));
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removed after the current drawing pass, not during it.
                mDecorView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Once the frame is removed, getParent returns null again, so a later show
                        // can add it back.
                        mDecorView.removeView(mRootView);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mContentView.startAnimation(out);
    }
}
