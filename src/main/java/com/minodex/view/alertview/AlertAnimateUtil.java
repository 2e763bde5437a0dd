/*
 * Maps an alert's gravity and direction (showing or hiding) to an animation resource id: centered
 * alerts fade, bottom alerts slide.
 */
package com.minodex.view.alertview;

import android.view.Gravity;

import com.minodex.R;

public class AlertAnimateUtil {

    private static final int INVALID = -1;

    static int getAnimationResource(int gravity, boolean isInAnimation) {

        int animationRes;

        switch (gravity) {
            case Gravity.CENTER:
                animationRes = isInAnimation ? R.anim.fade_in_center : R.anim.fade_out_center;
                break;
            case Gravity.BOTTOM:
                animationRes = isInAnimation ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
                break;
            default:
                // Only an exact CENTER or BOTTOM value matches, so a combined value such as
                // BOTTOM|CENTER_HORIZONTAL falls here and the caller gets -1 instead of a resource
                // id.
                animationRes = INVALID;
                break;
        }

        return animationRes;

    }
}
