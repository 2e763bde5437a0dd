/*
 * Binds the views of InsuranceActivity2's layout to its fields and routes their taps to its single
 * click method. inject looks up each id in source through the finder and casts the view to the
 * field's declared type. For ids that also carry the click binding, it attaches a listener that
 * forwards the tapped view to target.click, which then dispatches on the view id. reset clears the
 * same view fields so the activity stops referring to them, but it leaves the listeners attached
 * to the views.
 */
package com.minodex.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.minodex.R;

public class InsuranceActivity2$$ViewInjector {
    /**
     * findRequiredView throws when an id is absent from source, naming the quoted field or method
     * in its message, so every id listed here must exist in the layout the activity inflates. Each
     * cast likewise throws if a view's real class differs from the field type.
     */
    public static void inject(ButterKnife.Finder finder, final InsuranceActivity2 target, Object source) {
        // One local is reused for every lookup. Each value is stored in a field or given a
        // listener before the next lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
        target.tv1 = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2'");
        target.tv2 = (TextView) view;
        // The description names both a field and a method because this view is stored and also
        // wired to click. The same pattern repeats for ivIsTransfer, tvSpecialCarDate, tvNext and
        // tvLeft.
        view = finder.findRequiredView(source, R.id.iv_inquire, "field 'ivInquire' and method 'click'");
        // The iv_inquire view is cast to TextView because that is the type of the ivInquire field
        // in InsuranceActivity2.
        target.ivInquire = (TextView) view;
        // Each listener captures target, which is why the parameter is final. It passes the
        // clicked View on so click can tell which id fired.
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            View p0) {
                        target.click(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_3, "field 'tv3'");
        target.tv3 = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_4, "field 'tv4'");
        target.tv4 = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_5, "field 'tv5'");
        target.tv5 = (TextView) view;
        // The transfer toggle is both stored and clickable, because click swaps its image through
        // the view it receives.
        view = finder.findRequiredView(source, R.id.iv_isTransfer, "field 'ivIsTransfer' and method 'click'");
        target.ivIsTransfer = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            View p0) {
                        target.click(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_specialCarDate, "field 'tvSpecialCarDate' and method 'click'");
        target.tvSpecialCarDate = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            View p0) {
                        target.click(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.item_registerData, "field 'itemRegisterData'");
        target.itemRegisterData = (CardView) view;
        view = finder.findRequiredView(source, R.id.tv_6, "field 'tv6'");
        target.tv6 = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_7, "field 'tv7'");
        target.tv7 = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'click'");
        target.tvNext = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            View p0) {
                        target.click(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'click'");
        target.tvLeft = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            View p0) {
                        target.click(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = (TextView) view;
        // tvRight, ivRight and rlTitleMainActivity are only stored and get no click binding.
        view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
        target.ivRight = (ImageView) view;
        view = finder.findRequiredView(source, R.id.rl_title_mainActivity, "field 'rlTitleMainActivity'");
        target.rlTitleMainActivity = (RelativeLayout) view;
        // ll_1 through ll_7 are bound only for clicks and kept in no field, so reset has nothing
        // to clear for them.
        view = finder.findRequiredView(source, R.id.ll_1, "method 'click'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            View p0) {
                        target.click(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_2, "method 'click'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            View p0) {
                        target.click(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_3, "method 'click'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            View p0) {
                        target.click(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_4, "method 'click'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            View p0) {
                        target.click(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_5, "method 'click'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            View p0) {
                        target.click(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_6, "method 'click'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            View p0) {
                        target.click(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_7, "method 'click'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            View p0) {
                        target.click(p0);
                    }
                });
    }

    /**
     * Nulls the seventeen view fields that inject assigned, in the same order. The listeners set
     * by inject stay on the views and still point at target.
     */
    public static void reset(InsuranceActivity2 target) {
        target.tv1 = null;
        target.tv2 = null;
        target.ivInquire = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tv5 = null;
        target.ivIsTransfer = null;
        target.tvSpecialCarDate = null;
        target.itemRegisterData = null;
        target.tv6 = null;
        target.tv7 = null;
        target.tvNext = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.rlTitleMainActivity = null;
    }
}
