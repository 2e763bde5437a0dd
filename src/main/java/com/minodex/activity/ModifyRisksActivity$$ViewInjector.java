/*
 * Binds ModifyRisksActivity's views and listeners from a layout source. inject looks up each id
 * through the finder, casts the result to the field's widget type and stores it on the target. It
 * then wires the three toggle buttons to target.onCheckedChanged and the text views tv_ok,
 * tv_startHour and tv_jqx_startdata to target.onClick. reset nulls the same fourteen fields, and
 * inject must run before any of them is read.
 */
package com.minodex.activity;

import android.view.View;

import com.minodex.R;

public class ModifyRisksActivity$$ViewInjector {
  /**
   * The target is final so the anonymous listeners below can call back into it. A cast fails with
   * ClassCastException if the layout holds a different widget type under an id.
   */
  public static void inject(butterknife.ButterKnife.Finder finder, final com.minodex.activity.ModifyRisksActivity target, Object source) {
    View view;
    // The quoted text names the field, and the bound method where there is one, for the error
    // ButterKnife raises when the id is absent from the source. Every lookup reuses the single
    // local view.
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_title_mainActivity, "field 'rlTitleMainActivity'");
    target.rlTitleMainActivity = (android.widget.RelativeLayout) view;
    // The listener is set through CompoundButton, the ToggleButton's parent class, and only
    // forwards the button and its new state. tbSyx, tbJqx and tbIsok all share one handler, which
    // tells them apart by id.
    view = finder.findRequiredView(source, R.id.tb_syx, "field 'tbSyx' and method 'onCheckedChanged'");
    target.tbSyx = (android.widget.ToggleButton) view;
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.onCheckedChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.fl_insurance_kind, "field 'flInsuranceKind'");
    target.flInsuranceKind = (android.widget.FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tb_jqx, "field 'tbJqx' and method 'onCheckedChanged'");
    target.tbJqx = (android.widget.ToggleButton) view;
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.onCheckedChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.tb_isok, "field 'tbIsok' and method 'onCheckedChanged'");
    target.tbIsok = (android.widget.ToggleButton) view;
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.onCheckedChanged(p0, p1);
        }
      });
    // All three clickable text views forward to the same onClick, which switches on the view's id.
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_startHour, "field 'tvStartHour' and method 'onClick'");
    target.tvStartHour = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_jqx_startdata, "field 'tvJqxStartDate' and method 'onClick'");
    target.tvJqxStartDate = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_syx, "field 'llSyx'");
    target.llSyx = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_jqx, "field 'llJqx'");
    target.llJqx = (android.widget.LinearLayout) view;
  }

  /**
   * Only the field references are cleared; listeners already attached to the views stay on them.
   */
  public static void reset(com.minodex.activity.ModifyRisksActivity target) {
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitleMainActivity = null;
    target.tbSyx = null;
    target.flInsuranceKind = null;
    target.tbJqx = null;
    target.tbIsok = null;
    target.tvOk = null;
    target.tvStartHour = null;
    target.tvJqxStartDate = null;
    target.llSyx = null;
    target.llJqx = null;
  }
}
