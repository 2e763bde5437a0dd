/*
 * Binds the title bar of PreViewActivity. inject looks up the required view with id
 * title_bar_productDetail in source and stores it in the target field, and reset sets that field
 * back to null.
 */
package com.minodex.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.minodex.R;

public class PreViewActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.minodex.activity.PreViewActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_bar_productDetail, "field 'title_bar_productDetail'");
        target.title_bar_productDetail = (RelativeLayout) view;
    }

    public static void reset(com.minodex.activity.PreViewActivity target) {
        target.title_bar_productDetail = null;
    }
}
