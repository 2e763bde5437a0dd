/*
 * Like the other overlays, this is a view rather than a Dialog: a translucent full-screen layer
 * with a white panel pinned to its bottom. The two payment rows are public fields with no
 * listeners of their own, so handling a choice, including hiding the overlay afterwards, is up to
 * the caller. Hiding only sets the overlay GONE.
 */
package com.minodex.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Full-screen overlay with a bottom panel to choose the payment method: tv_2 Alipay, tv_3
 * WeChat (the caller wires both). Tapping outside the panel or "取消" hides the overlay.
 */
public class SelectedDialog_1 extends RelativeLayout {

    public TextView tv_2;
    public TextView tv_3;

    public SelectedDialog_1(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.argb(0x88, 0, 0, 0));
        // Taps on the dimmed area around the panel land on the overlay itself and hide it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
            }
        });
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        // Taps on the panel itself do not close the overlay.
        panel.setClickable(true);
        // The title row gets no listener, so taps on it are taken by the clickable panel and do
        // nothing.
        panel.addView(row(context, "选择支付方式", Color.GRAY));
        tv_2 = row(context, "支付宝支付", Color.BLACK);
        panel.addView(tv_2);
        tv_3 = row(context, "微信支付", Color.BLACK);
        panel.addView(tv_3);
        TextView cancel = row(context, "取消", Color.RED);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
            }
        });
        panel.addView(cancel);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(panel, lp);
    }

    /**
     * All rows share this style, with 14 dp padding: a density of 3.0 gives 42 px on each side.
     */
    private static TextView row(Context context, String text, int color) {
        TextView tv = new TextView(context);
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding, padding, padding);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        tv.setTextColor(color);
        return tv;
    }
}
