/*
 * Binds DaoLuActivity's views through a ButterKnife finder. Each required view is found by id,
 * cast, and stored in the matching field. The two tabs and the tv_left view also get click
 * listeners that forward to target.onClick. reset nulls the six stored fields so the activity no
 * longer holds those views. tv_left has no field, so reset has nothing to clear for it.
 */
package com.minodex.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.minodex.R;

public class DaoLuActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DaoLuActivity target, Object source) {
    View view;
    // The description string names the field or method that needs this id, and it is used in the
    // error findRequiredView raises when the view is missing.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_tab_1, "field 'tvTab1' and method 'onClick'");
    target.tvTab1 = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {

          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tab_2, "field 'tvTab2' and method 'onClick'");
    target.tvTab2 = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {

          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.vp_content, "field 'vpContent'");
    target.vpContent = (ViewPager) view;
    // tv_left is looked up only to attach the click listener. No field keeps it.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {

          target.onClick(p0);
        }
      });
  }

  public static void reset(DaoLuActivity target) {
    target.tvTitle = null;
    target.tvTab1 = null;
    target.tvTab2 = null;
    target.view1 = null;
    target.view2 = null;
    target.vpContent = null;
  }
}
