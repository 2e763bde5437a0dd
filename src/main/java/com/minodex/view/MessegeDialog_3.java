/*
 * A plain RelativeLayout rather than a Dialog, so the caller must add it to a view hierarchy.
 * Closing only sets it GONE and leaves it attached, so it can be shown again with setVisibility.
 */
package com.minodex.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minodex.R;

/**
 * Full-screen overlay with the "激活成功" (activated) message box of view_jihuo; its close
 * button hides the overlay.
 */
public class MessegeDialog_3 extends RelativeLayout {

    public MessegeDialog_3(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.argb(0x88, 0, 0, 0));
        // Touches do not reach the screen underneath.
        setClickable(true);
        // Inflated with the overlay as parent but not attached, so the layout file's own width and
        // height are kept; they are then copied into RelativeLayout params to add the centring
        // rule.
        View box = LayoutInflater.from(context).inflate(R.layout.view_jihuo, this, false);
        LayoutParams lp = new LayoutParams(box.getLayoutParams());
        lp.addRule(CENTER_IN_PARENT);
        addView(box, lp);
        ((TextView) box.findViewById(R.id.tv_username)).setText("激活成功");
        box.findViewById(R.id.close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the whole overlay, not just the box, and does not remove it from its
                // parent.
                setVisibility(GONE);
            }
        });
    }
}
