/*
 * A full-screen dialog whose only content is an ImageView, filled by SoleUtils.bind and closed by
 * a tap on it.
 */
package com.minodex.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.minodex.utils.SoleUtils;

/**
 * Full-screen preview of one image (local path or URL); a tap closes it.
 */
public class ShowImageDialog extends Dialog {

    public ShowImageDialog(Context context, String imagePath) {
        // The platform theme with no title bar and full-screen mode gives the picture the whole
        // screen.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        // FIT_CENTER keeps the whole image visible at its own aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        SoleUtils.bind(imageView, imagePath, true);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(imageView);
    }
}
