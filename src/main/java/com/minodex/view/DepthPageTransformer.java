/*
 * ViewPager page transition. The page leaving to the left stays in place while it fades and
 * shrinks toward MIN_SCALE. The page coming from the right is shifted back against the pager's
 * slide, so it appears stationary beneath, fading in and growing as the position nears 0.
 */
package com.minodex.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import java.math.BigDecimal;

/**
 * Description :自定义ViewPger 动画
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private BigDecimal bPosition;
    private BigDecimal rotate = new BigDecimal(180);
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        int pageWith = view.getWidth();
        // Pages beyond one width only get alpha set; their scale and translation keep whatever the
        // last in-range call left.
        if (position < -1.0f) { //1页左
            view.setAlpha(1.0f);
        } else if (position < 0.0f) { //1-2页之间
            view.setAlpha(1.0f + position);
            view.setTranslationX(0.0f);
            // At position -0.5, alpha is 0.5 and scale is 0.75 + 0.5 × 0.25 = 0.875.
            float scaleFactor = MIN_SCALE + (1.0f - Math.abs(position)) * (1 - MIN_SCALE);
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else if (position == 0.0f) {
            //第二页原始状态,正常点的
            view.setAlpha(1.0f);
            view.setTranslationX(0.0f);
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
        } else if (position <= 1.0f) {
            view.setAlpha(1.0f - position);  //2-3页之间
            // This cancels the pager's own slide: at position 0.5 on a 1000 px page, translation
            // is -500 px, alpha 0.5, scale 0.875.
            view.setTranslationX(pageWith * -position);
            float scaleFactor = MIN_SCALE + (1.0f - Math.abs(position)) * (1 - MIN_SCALE);
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else {
            view.setAlpha(0.0f);  // 1页右
        }
    }
}
