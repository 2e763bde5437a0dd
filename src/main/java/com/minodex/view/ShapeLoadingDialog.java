/*
 * Wraps a Dialog rather than extending it. The constructor builds the content and configures the
 * dialog once, and show and dismiss only forward to it. getDialog gives access to the inner dialog
 * for anything else, such as listeners or isShowing checks.
 */
package com.minodex.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading indicator: a small dialog with a spinner and "加载中..." that the user cannot cancel
 * by touching outside it.
 */
public class ShapeLoadingDialog {

    private Dialog mDialog;

    public ShapeLoadingDialog(Context context) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        // The dark, mostly opaque backdrop is painted on the content itself, because the window
        // background is made transparent below.
        content.setBackgroundColor(Color.argb(0xCC, 0x33, 0x33, 0x33));
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.WHITE);
        content.addView(text);

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(content);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only touches outside the dialog are blocked; the back key can still cancel it, as Dialog
        // allows by default.
        mDialog.setCanceledOnTouchOutside(false);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public Dialog getDialog() {
        return mDialog;
    }
}
