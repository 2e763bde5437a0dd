/*
 * Binds SelectCityActivity's views by resource id into its fields and routes taps on the back view
 * to on_tv_left_Click. reset nulls the same eleven fields so the views can be released.
 * findRequiredView fails on a missing view, and the description string names the field it was
 * meant for.
 */
package com.minodex.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.minodex.R;
import com.minodex.base.swipetoloadlayout.SwipeToLoadLayout;
import com.minodex.view.LetterSidebar;

public class SelectCityActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final SelectCityActivity target, Object source) {
        View view;
        // The description names both the field and the click method bound to this one view.
        view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'on_tv_left_Click'");
        target.tvLeft = (ImageView) view;
        // The anonymous listener captures target, so the click goes to the activity passed into
        // inject.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.on_tv_left_Click();
                    }
                });
        // Cast directly without the shared view variable; same result as the other bindings.
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
        target.ivRight = (ImageView) view;
        view = finder.findRequiredView(source, R.id.rl_title_mainActivity, "field 'rlTitleMainActivity'");
        target.rlTitleMainActivity = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.ivRefresh, "field 'ivRefresh'");
        target.ivRefresh = (ImageView) view;
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
        target.swipeTarget = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        target.swipeToLoadLayout = (SwipeToLoadLayout) view;
        view = finder.findRequiredView(source, R.id.sidebar, "field 'sidebar'");
        target.sidebar = (LetterSidebar) view;
        view = finder.findRequiredView(source, R.id.floating_header, "field 'floatingHeader'");
        target.floatingHeader = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl_list, "field 'rlList'");
        target.rlList = (RelativeLayout) view;
    }

    /**
     * Nulls every field set by inject; the click listener on tv_left stays attached to the view.
     */
    public static void reset(SelectCityActivity target) {
        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.rlTitleMainActivity = null;
        target.ivRefresh = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.sidebar = null;
        target.floatingHeader = null;
        target.rlList = null;
    }
}
