/*
 * Binds and unbinds the five referee-section views of PayDetailActivity. inject looks up each view
 * by resource id through the finder and casts it into the matching package-visible field. reset
 * nulls those same fields. inject must run before the activity first touches any of them.
 */
package com.minodex.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.minodex.R;

public class PayDetailActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.minodex.activity.PayDetailActivity target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent, and the quoted
        // text names the field in that failure.
        view = finder.findRequiredView(source, R.id.tv_referee, "field 'tv_referee'");
        target.tv_referee = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.ll_referee_layout, "field 'll_referee_layout'");
        target.ll_referee_layout = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_referee_type_layout, "field 'll_referee_type_layout'");
        target.ll_referee_type_layout = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_referee_name, "field 'tv_referee_name'");
        target.tv_referee_name = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_referee_type, "field 'tv_referee_type'");
        target.tv_referee_type = (android.widget.TextView) view;
    }

    /**
     * Clears exactly the fields inject filled, so any use after reset sees null.
     */
    public static void reset(com.minodex.activity.PayDetailActivity target) {
        target.tv_referee = null;
        target.ll_referee_layout = null;
        target.ll_referee_type_layout = null;
        target.tv_referee_name = null;
        target.tv_referee_type = null;
    }
}
