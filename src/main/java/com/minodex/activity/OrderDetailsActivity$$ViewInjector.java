/*
 * Looks up each annotated view of OrderDetailsActivity inside a source object and stores it into
 * the activity's matching fields, then wires the back arrow to the activity's click handler.
 * inject and reset work as a pair over the same set of fields: inject fills them from the finder,
 * and reset sets each back to null. Because this class writes the fields directly, the target's
 * fields must not be private.
 */
package com.minodex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.minodex.R;

public class OrderDetailsActivity$$ViewInjector {
  /**
   * Every lookup repeats the same two steps, find then cast, so adding a field means adding a
   * lookup here and a matching null in reset. A failing lookup stops the method at that point:
   * fields above it are set, and fields below it stay unset.
   */
  public static void inject(ButterKnife.Finder finder, final OrderDetailsActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that error, so it should stay in step with the field it describes.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // The cast throws ClassCastException if the layout gives this id a view of another type.
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = (ImageView) view;
    // The anonymous listener captures target, which is why target is declared final. A tap passes
    // the tapped view to target.onClick, which chooses what to do by the view's id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_ownerName, "field 'tvOwnerName'");
    target.tvOwnerName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_ownerIdNo, "field 'tvOwnerIdNo'");
    target.tvOwnerIdNo = (TextView) view;
    view = finder.findRequiredView(source, R.id.jqx_immeValidHour, "field 'jqxImmeValidHour'");
    target.jqxImmeValidHour = (TextView) view;
    view = finder.findRequiredView(source, R.id.jqx_isImmevalidFlag, "field 'jqxIsImmevalidFlag'");
    target.jqxIsImmevalidFlag = (TextView) view;
    view = finder.findRequiredView(source, R.id.jqx_premium, "field 'jqxPremium'");
    target.jqxPremium = (TextView) view;
    view = finder.findRequiredView(source, R.id.jqx_startdate, "field 'jqxStartDate'");
    target.jqxStartDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.jqx_taxPremium, "field 'jqxTaxPremiun'");
    target.jqxTaxPremiun = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = (TextView) view;
    view = finder.findRequiredView(source, R.id.syx_premium, "field 'syxPremiun'");
    target.syxPremiun = (TextView) view;
    view = finder.findRequiredView(source, R.id.syx_startDate, "field 'syxStartDate'");
    target.syxStartDate = (TextView) view;
    // This container receives the rows that the activity inflates for each coverage item, so it is
    // bound as a LinearLayout rather than a TextView.
    view = finder.findRequiredView(source, R.id.ll_insurance_information, "field 'llInsuranceInformation'");
    target.llInsuranceInformation = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_licenseNo, "field 'licenseNo'");
    target.licenseNo = (TextView) view;
    view = finder.findRequiredView(source, R.id.engineNo, "field 'engineNo'");
    target.engineNo = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_vehicleFrameNo, "field 'vehicleFrameNo'");
    target.vehicleFrameNo = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_vehicleModelName, "field 'vehicleModelName'");
    target.vehicleModelName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_registerDate, "field 'registerDate'");
    target.registerDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.recipientName, "field 'recipientName'");
    target.recipientName = (TextView) view;
    view = finder.findRequiredView(source, R.id.recipientTel, "field 'recipientTel'");
    target.recipientTel = (TextView) view;
    view = finder.findRequiredView(source, R.id.policyEmail, "field 'policyEmail'");
    target.policyEmail = (TextView) view;
    view = finder.findRequiredView(source, R.id.sendAdress, "field 'sendAdress'");
    target.sendAdress = (TextView) view;
    view = finder.findRequiredView(source, R.id.insureName, "field 'insureName'");
    target.insureName = (TextView) view;
    view = finder.findRequiredView(source, R.id.insureIdNo, "field 'insureIdNo'");
    target.insureIdNo = (TextView) view;
    view = finder.findRequiredView(source, R.id.insureTel, "field 'insureTel'");
    target.insureTel = (TextView) view;
    view = finder.findRequiredView(source, R.id.insuredName, "field 'insuredName'");
    target.insuredName = (TextView) view;
    view = finder.findRequiredView(source, R.id.insuredTel, "field 'insuredTel'");
    target.insuredTel = (TextView) view;
    view = finder.findRequiredView(source, R.id.insuredIdNo, "field 'insuredIdNo'");
    target.insuredIdNo = (TextView) view;
    view = finder.findRequiredView(source, R.id.seatCount, "field 'seatCount'");
    target.seatCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_show_obd, "field 'tv_show_obd'");
    target.tv_show_obd = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_show_car_detail, "field 'iv_show_car_detail'");
    target.iv_show_car_detail = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_show_car_title, "field 'tv_show_car_title'");
    target.tv_show_car_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_show_ji_you, "field 'tv_show_ji_you'");
    target.tv_show_ji_you = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_show_ji_you_num, "field 'tv_show_ji_you_num'");
    target.tv_show_ji_you_num = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_show_xi_che, "field 'tv_show_xi_che'");
    target.tv_show_xi_che = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_show_xi_che_num, "field 'tv_show_xi_che_num'");
    target.tv_show_xi_che_num = (TextView) view;
  }

  /**
   * Clears the same fields that inject sets. After this call the activity must not touch these
   * views until inject runs again, or it will dereference null.
   */
  public static void reset(OrderDetailsActivity target) {
    target.tvTitle = null;
    target.tvLeft = null;
    target.tvOwnerName = null;
    target.tvOwnerIdNo = null;
    target.jqxImmeValidHour = null;
    target.jqxIsImmevalidFlag = null;
    target.jqxPremium = null;
    target.jqxStartDate = null;
    target.jqxTaxPremiun = null;
    target.tvMobile = null;
    target.syxPremiun = null;
    target.syxStartDate = null;
    target.llInsuranceInformation = null;
    target.licenseNo = null;
    target.engineNo = null;
    target.vehicleFrameNo = null;
    target.vehicleModelName = null;
    target.registerDate = null;
    target.recipientName = null;
    target.recipientTel = null;
    target.policyEmail = null;
    target.sendAdress = null;
    target.insureName = null;
    target.insureIdNo = null;
    target.insureTel = null;
    target.insuredName = null;
    target.insuredTel = null;
    target.insuredIdNo = null;
    target.seatCount = null;
    target.tv_show_obd = null;
    target.iv_show_car_detail = null;
    target.tv_show_car_title = null;
    target.tv_show_ji_you = null;
    target.tv_show_ji_you_num = null;
    target.tv_show_xi_che = null;
    target.tv_show_xi_che_num = null;
  }
}
