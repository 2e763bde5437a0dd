/*
 * Binds the two views a RecyclerViewFragment needs from its inflated layout: inject looks up the
 * list and the swipe layout by id and stores them in the target's fields, and reset clears both
 * references so the views are no longer held.
 */
package com.minodex.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.minodex.R;
import com.minodex.base.swipetoloadlayout.SwipeToLoadLayout;

public class RecyclerViewFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, RecyclerViewFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipeloloadlayout, "field 'swipeloloadlayout'");
    target.swipeloloadlayout = (SwipeToLoadLayout) view;
  }

  public static void reset(RecyclerViewFragment target) {
    target.swipeTarget = null;
    target.swipeloloadlayout = null;
  }
}
