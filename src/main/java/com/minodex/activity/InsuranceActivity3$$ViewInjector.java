/*
 * Binds InsuranceActivity3's view fields to the views in its layout and routes their events back
 * to the activity. inject looks up each id in source through the ButterKnife finder, casts the
 * view to the field's declared type and stores it on target. Clickable views get a listener that
 * forwards to target.OnClick; the toggles and radio buttons get one that forwards to
 * onCheckedChanged or oncheckedChanged. reset sets the same fields back to null. inject must
 * finish before any forwarded handler fires, because those handlers read fields assigned here.
 */
package com.minodex.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.minodex.R;
import com.minodex.view.RatioImageView;

public class InsuranceActivity3$$ViewInjector {
    /**
     * Every lookup goes through findRequiredView, which fails rather than returning null when an
     * id is absent from source. The description string names the field, and the method if there is
     * one, for that failure. Listeners are attached while later fields are still unassigned, so a
     * handler that fired during inject would see nulls. Nothing in inject changes a checked state,
     * so none fires here.
     */
    public static void inject(ButterKnife.Finder finder, final com.minodex.activity.InsuranceActivity3 target, Object source) {
        // Reused for each lookup; only the field on target keeps the result.
        View view;
        view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'OnClick'");
        // The cast ties the field type to the layout: if the view with this id is not an
        // ImageView, inject throws ClassCastException here and no later field is bound.
        target.tvLeft = (ImageView) view;
        // The anonymous listener captures target, which is why the parameter is final. Every click
        // listener in this method forwards to the same OnClick, which tells the views apart by id.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        // p0 is the clicked view itself, so OnClick can switch on p0.getId().
                        target.OnClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'OnClick'");
        target.tvRight = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.OnClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.rl_title_mainActivity, "field 'rlTitleMainActivity'");
        target.rlTitleMainActivity = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.advertisement, "field 'advertisement'");
        // The layout must declare this id as a RatioImageView for the cast to succeed.
        target.advertisement = (RatioImageView) view;
        view = finder.findRequiredView(source, R.id.tv_syx, "field 'tvSyx'");
        target.tvSyx = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_jqx, "field 'tvJqx'");
        target.tvJqx = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_ccs, "field 'tvCcs'");
        target.tvCcs = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_jfhj, "field 'tvJfhj'");
        target.tvJfhj = (TextView) view;
        view = finder.findRequiredView(source, R.id.tb_syx, "field 'tbSyx' and method 'onCheckedChanged'");
        // tb_syx, tb_jqx and tb_isok all share onCheckedChanged. The listener is set through
        // CompoundButton, the type that declares setOnCheckedChangeListener.
        target.tbSyx = (ToggleButton) view;
        ((CompoundButton) view).setOnCheckedChangeListener(
                new android.widget.CompoundButton.OnCheckedChangeListener() {
                    @Override public void onCheckedChanged(
                            android.widget.CompoundButton p0,
                            boolean p1
                    ) {
                        // p0 is the toggled button and p1 its new state; the activity switches on
                        // p0's id to pick the section to animate.
                        target.onCheckedChanged(p0, p1);
                    }
                });
        view = finder.findRequiredView(source, R.id.tb_jqx, "field 'tbJqx' and method 'onCheckedChanged'");
        target.tbJqx = (ToggleButton) view;
        ((CompoundButton) view).setOnCheckedChangeListener(
                new android.widget.CompoundButton.OnCheckedChangeListener() {
                    @Override public void onCheckedChanged(
                            android.widget.CompoundButton p0,
                            boolean p1
                    ) {
                        target.onCheckedChanged(p0, p1);
                    }
                });
        view = finder.findRequiredView(source, R.id.tb_isok, "field 'tbIsok' and method 'onCheckedChanged'");
        target.tbIsok = (ToggleButton) view;
        ((CompoundButton) view).setOnCheckedChangeListener(
                new android.widget.CompoundButton.OnCheckedChangeListener() {
                    @Override public void onCheckedChanged(
                            android.widget.CompoundButton p0,
                            boolean p1
                    ) {
                        target.onCheckedChanged(p0, p1);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_red_btn, "field 'tvRedBtn' and method 'OnClick'");
        // tvRedBtn's clicks also land in OnClick, which reads this view's text to choose between
        // requoting and moving on.
        target.tvRedBtn = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.OnClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
        target.ivRight = (ImageView) view;
        view = finder.findRequiredView(source, R.id.ll_syx, "field 'llSyx'");
        target.llSyx = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_jqx, "field 'llJqx'");
        target.llJqx = (LinearLayout) view;
        // Binding is by id alone: the id tv_syx_startdata must match the layout, while the field
        // name tvSyxStartDate only has to match the activity.
        view = finder.findRequiredView(source, R.id.tv_syx_startdata, "field 'tvSyxStartDate' and method 'OnClick'");
        target.tvSyxStartDate = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.OnClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_jqx_startdata, "field 'tvJqxStartDate' and method 'OnClick'");
        target.tvJqxStartDate = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.OnClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.fl_insurance_kind, "field 'flInsuranceKind'");
        target.flInsuranceKind = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.tv_effectiveTime, "field 'tvEffectiveTime' and method 'OnClick'");
        target.tvEffectiveTime = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.OnClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_Bottom_jqx, "field 'tvBottomJqx'");
        target.tvBottomJqx = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_Bottom_ccs, "field 'tvBottomCcs'");
        target.tvBottomCcs = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral'");
        target.tvIntegral = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
        target.ivReturn = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_bottom_sum, "field 'tvBottomSum'");
        target.tvBottomSum = (TextView) view;
        view = finder.findRequiredView(source, R.id.layout_Listing, "field 'layoutListing'");
        target.layoutListing = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tb_fullInsurance, "field 'tbFullInsurance' and method 'oncheckedChanged'");
        // The three RadioButtons forward to oncheckedChanged, spelled with a lower-case c. It is a
        // different activity method from the one the toggles use, and it applies preset packages
        // instead of animating sections.
        target.tbFullInsurance = (RadioButton) view;
        ((CompoundButton) view).setOnCheckedChangeListener(
                new android.widget.CompoundButton.OnCheckedChangeListener() {
                    @Override public void onCheckedChanged(
                            android.widget.CompoundButton p0,
                            boolean p1
                    ) {
                        // Same argument order as the toggles: the button, then its new checked
                        // state.
                        target.oncheckedChanged(p0, p1);
                    }
                });
        view = finder.findRequiredView(source, R.id.tb_affordable, "field 'tbAffordable' and method 'oncheckedChanged'");
        target.tbAffordable = (RadioButton) view;
        ((CompoundButton) view).setOnCheckedChangeListener(
                new android.widget.CompoundButton.OnCheckedChangeListener() {
                    @Override public void onCheckedChanged(
                            android.widget.CompoundButton p0,
                            boolean p1
                    ) {
                        target.oncheckedChanged(p0, p1);
                    }
                });
        view = finder.findRequiredView(source, R.id.tb_popular, "field 'tbPopular' and method 'oncheckedChanged'");
        target.tbPopular = (RadioButton) view;
        ((CompoundButton) view).setOnCheckedChangeListener(
                new android.widget.CompoundButton.OnCheckedChangeListener() {
                    @Override public void onCheckedChanged(
                            android.widget.CompoundButton p0,
                            boolean p1
                    ) {
                        target.oncheckedChanged(p0, p1);
                    }
                });
        view = finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
        // arrow1 to arrow3 are stored as plain View, so no cast is made and any view class at
        // these ids fits.
        target.arrow1 = view;
        view = finder.findRequiredView(source, R.id.arrow2, "field 'arrow2'");
        target.arrow2 = view;
        view = finder.findRequiredView(source, R.id.arrow3, "field 'arrow3'");
        target.arrow3 = view;
    }

    /**
     * Drops every reference inject stored on target, so the activity no longer holds its views.
     * The listeners that inject attached stay on the views, because nothing here removes them.
     */
    public static void reset(com.minodex.activity.InsuranceActivity3 target) {
        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.rlTitleMainActivity = null;
        target.advertisement = null;
        target.tvSyx = null;
        target.tvJqx = null;
        target.tvCcs = null;
        target.tvJfhj = null;
        target.tbSyx = null;
        target.tbJqx = null;
        target.tbIsok = null;
        target.tvRedBtn = null;
        target.ivRight = null;
        target.llSyx = null;
        target.llJqx = null;
        target.tvSyxStartDate = null;
        target.tvJqxStartDate = null;
        target.flInsuranceKind = null;
        target.tvEffectiveTime = null;
        target.tvBottomJqx = null;
        target.tvBottomCcs = null;
        target.tvIntegral = null;
        target.ivReturn = null;
        target.tvBottomSum = null;
        target.layoutListing = null;
        target.tbFullInsurance = null;
        target.tbAffordable = null;
        target.tbPopular = null;
        target.arrow1 = null;
        target.arrow2 = null;
        target.arrow3 = null;
    }
}
