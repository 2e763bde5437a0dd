/*
 * Builds the whole layout in the constructor without a resource file: a vertical, horizontally
 * centred column of the image and a white close label. The image field is public, so the caller
 * can load a picture into it and make it visible. Until then only the close label shows.
 */
package com.minodex.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Home-screen ad popup: the ad image (img_add, hidden until the caller sets a picture) with a
 * close button under it.
 */
public class MainADDialog extends Dialog {

    public ImageView img_add;

    public MainADDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        img_add = new ImageView(context);
        // Lets the image's height follow the picture's aspect ratio within the full width it is
        // given below.
        img_add.setAdjustViewBounds(true);
        img_add.setVisibility(View.GONE);
        content.addView(img_add, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        close.setPadding(padding, padding, padding, padding);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        content.addView(close);
        setContentView(content);
        // A transparent window background removes the default dialog frame, so only the image and
        // the white close text appear over the screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
