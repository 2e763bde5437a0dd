/*
 * Binds SelectRegionActivity's @InjectView fields. inject looks up each of seven ids on source
 * through the given ButterKnife finder and casts the found view onto the matching field, and reset
 * sets the same fields back to null. Every lookup is required, so a layout that lacks any of these
 * ids fails inside inject, and the quoted field text names the field that could not be bound.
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

public class SelectRegionActivity$$ViewInjector {
  /**
   * Each cast must match the field type declared in SelectRegionActivity. A view of another class
   * at one of these ids throws ClassCastException here.
   */
  public static void inject(ButterKnife.Finder finder, final com.minodex.activity.SelectRegionActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_title_mainActivity, "field 'rlTitleMainActivity'");
    target.rlTitleMainActivity = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ivRefresh, "field 'ivRefresh'");
    target.ivRefresh = (ImageView) view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = (SwipeToLoadLayout) view;
  }

  /**
   * Clears every field that inject set, so the activity holds no view references afterwards.
   */
  public static void reset(com.minodex.activity.SelectRegionActivity target) {
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlTitleMainActivity = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
