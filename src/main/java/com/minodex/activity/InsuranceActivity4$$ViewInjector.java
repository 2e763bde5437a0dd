/*
 * Binds InsuranceActivity4's views and click handlers from an inflated layout through
 * ButterKnife's Finder, and clears the field references again afterwards. inject looks up each ID
 * with findRequiredView, casts the result to the field's declared type and stores it on target.
 * For IDs that also name a handler, it attaches an anonymous OnClickListener that passes the
 * tapped view to onClick, editClick, on_tv_set_car_click or on_change_price on target. reset nulls
 * the fields but leaves the listeners on the views. inject needs a source whose layout already
 * holds these IDs, and must run before the activity reads any bound field.
 */
package com.minodex.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.minodex.R;
import com.minodex.view.MarqueeTextView;

public class InsuranceActivity4$$ViewInjector {
  /**
   * Fills target from source in a fixed order. findRequiredView throws as soon as an ID is absent,
   * and the quoted description ends up in that error, so a layout change shows up here at the
   * first missing ID rather than later as a null field. Each cast throws ClassCastException if the
   * layout's widget type differs from the field's type. For example, tv_left must stay an
   * ImageView even though its name suggests a text view.
   */
  public static void inject(ButterKnife.Finder finder, final InsuranceActivity4 target, Object source) {
    // One variable is reused for every lookup. Each listener is attached right after its own
    // lookup, before the next lookup overwrites view.
    View view;
    // The description names both the field and the handler, so a missing view reports both
    // bindings that depend on it.
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = (android.widget.ImageView) view;
    // The listener holds target and passes the tapped view p0 on. This lets onClick tell its eight
    // sources apart by getId(). The same pattern repeats for every handler-bound ID below.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Of the plain text fields in the title bar, only tvTitle is written by the activity, in
    // initView.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_title_mainActivity, "field 'rlTitleMainActivity'");
    target.rlTitleMainActivity = (android.widget.RelativeLayout) view;
    // item_syx routes to onClick, which animates llSyx open or shut and turns ivArrowSyx. llSyx
    // itself is bound further down without a listener.
    view = finder.findRequiredView(source, R.id.item_syx, "field 'itemSyx' and method 'onClick'");
    target.itemSyx = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_syx, "field 'tvSyx'");
    target.tvSyx = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_jqx, "field 'tvJqx'");
    target.tvJqx = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_ccs, "field 'tvCcs'");
    target.tvCcs = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_jfhj, "field 'tvJfhj'");
    target.tvJfhj = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.layout_Listing, "field 'layoutListing'");
    target.layoutListing = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_ownerName, "field 'tvOwnerName'");
    target.tvOwnerName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_ownerIdNo, "field 'tvOwnerIdNo'");
    target.tvOwnerIdNo = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = (android.widget.TextView) view;
    // tv_insured, and tv_by_insured below, go to onClick. There, each tap also flips a flag that
    // decides whether generate_data uses the typed-in person data or the owner's.
    view = finder.findRequiredView(source, R.id.tv_insured, "field 'tvInsured' and method 'onClick'");
    target.tvInsured = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // This field and the other et_ fields are typed as TextView, not an editable view. Taps go to
    // editClick, which collects the text in a dialog or in another activity and writes it back
    // into the tapped view.
    view = finder.findRequiredView(source, R.id.et_insuredName, "field 'etInsuredName' and method 'editClick'");
    target.etInsuredName = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.editClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_insuredId, "field 'etInsuredId' and method 'editClick'");
    target.etInsuredId = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.editClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_insuredPhone, "field 'etInsuredPhone' and method 'editClick'");
    target.etInsuredPhone = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.editClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_input_insureInformation, "field 'llInputInsureInformation'");
    target.llInputInsureInformation = (android.widget.LinearLayout) view;
    // Same routing as tv_insured, but for the second person panel, llInputByInsureInformation.
    view = finder.findRequiredView(source, R.id.tv_by_insured, "field 'tvByInsured' and method 'onClick'");
    target.tvByInsured = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_by_insuredName, "field 'etByInsuredName' and method 'editClick'");
    target.etByInsuredName = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.editClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_by_insuredId, "field 'etByInsuredId' and method 'editClick'");
    target.etByInsuredId = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.editClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_by_insuredPhone, "field 'etByInsuredPhone' and method 'editClick'");
    target.etByInsuredPhone = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.editClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_input_by_insureInformation, "field 'llInputByInsureInformation'");
    target.llInputByInsureInformation = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_licenseNo, "field 'tvLicenseNo'");
    target.tvLicenseNo = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_vehicleFrameNo, "field 'tvVehicleFrameNo'");
    target.tvVehicleFrameNo = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_vehicleModelName, "field 'tvVehicleModelName'");
    target.tvVehicleModelName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_registerDate, "field 'tvRegisterDate'");
    target.tvRegisterDate = (android.widget.TextView) view;
    // The layout must declare btn_modify_risks as an ImageView because of this cast. Its tap goes
    // to onClick, which opens the risk-editing screen.
    view = finder.findRequiredView(source, R.id.btn_modify_risks, "field 'btnModifyRisks' and method 'onClick'");
    target.btnModifyRisks = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // llInsuranceInformation is the container that show_insurance appends one row to per coverage
    // kind with a nonzero amount.
    view = finder.findRequiredView(source, R.id.ll_insurance_information, "field 'llInsuranceInformation'");
    target.llInsuranceInformation = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_syx, "field 'llSyx'");
    target.llSyx = (android.widget.LinearLayout) view;
    // item_distribution_information also goes to onClick. The activity calls that handler directly
    // when a quote or an order fails, which toggles llDistributionInformation.
    view = finder.findRequiredView(source, R.id.item_distribution_information, "field 'itemDistributionInformation' and method 'onClick'");
    target.itemDistributionInformation = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The recipient, email and ID-address fields are MarqueeTextView. editClick casts the tapped
    // view to TextView when writing a dialog result, so that cast needs these views to be
    // TextViews.
    view = finder.findRequiredView(source, R.id.et_recipientName, "field 'etRecipientName' and method 'editClick'");
    target.etRecipientName = (MarqueeTextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.editClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_recipientPhone, "field 'etRecipientPhone' and method 'editClick'");
    target.etRecipientPhone = (MarqueeTextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.editClick(p0);
        }
      });
    // tv_recipient_Address shares editClick with the recipient name and phone fields. editClick
    // sends all three to the address picker instead of a text dialog.
    view = finder.findRequiredView(source, R.id.tv_recipient_Address, "field 'tvRecipientAddress' and method 'editClick'");
    target.tvRecipientAddress = (MarqueeTextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.editClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_emial, "field 'etEmial' and method 'editClick'");
    target.etEmial = (MarqueeTextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.editClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_insured_id_address, "field 'etInsuredIdAddress' and method 'editClick'");
    target.etInsuredIdAddress = (MarqueeTextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.editClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_distribution_information, "field 'llDistributionInformation'");
    target.llDistributionInformation = (android.widget.LinearLayout) view;
    // item_gift_card goes to onClick. That handler opens the car-type picker instead of the gift
    // card panel while no car type is set.
    view = finder.findRequiredView(source, R.id.item_gift_card, "field 'itemGiftCard' and method 'onClick'");
    target.itemGiftCard = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_gift_card, "field 'llGiftCard'");
    target.llGiftCard = (android.widget.LinearLayout) view;
    // item_special_information is found here but gets no listener. The activity attaches one
    // itself in update_view, once llSpecialInformation has been laid out.
    view = finder.findRequiredView(source, R.id.item_special_information, "field 'itemSpecialInformation'");
    target.itemSpecialInformation = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_special_information, "field 'llSpecialInformation'");
    target.llSpecialInformation = (android.widget.LinearLayout) view;
    // tv_buy goes to onClick. The activity disables it after a failed quote, so this listener does
    // not fire then.
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The four arrow images are only rotated by the activity to mirror their panels' open or
    // closed state.
    view = finder.findRequiredView(source, R.id.iv_arrow_syx, "field 'ivArrowSyx'");
    target.ivArrowSyx = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_arrow_distributionInformation, "field 'ivArrowDistributionInformation'");
    target.ivArrowDistributionInformation = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_arrow_card, "field 'ivArrowCard'");
    target.ivArrowCard = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_arrow_specialInformation, "field 'ivArrowSpecialInformation'");
    target.ivArrowSpecialInformation = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_engage, "field 'tvEngage'");
    target.tvEngage = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_show_car, "field 'tvShowCar'");
    target.tvShowCar = (android.widget.TextView) view;
    // tv_set_car is the only view bound to on_tv_set_car_click.
    view = finder.findRequiredView(source, R.id.tv_set_car, "field 'tvSetCar' and method 'on_tv_set_car_click'");
    target.tvSetCar = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.on_tv_set_car_click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_show_car_detail, "field 'iv_show_car_detail'");
    target.iv_show_car_detail = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_show_car_title, "field 'tv_show_car_title'");
    target.tv_show_car_title = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_show_obd, "field 'tv_show_obd'");
    target.tv_show_obd = (android.widget.TextView) view;
    // tv_show_xi_che and tv_show_ji_you open option lists in on_change_price. That method tells
    // them apart from the four +/- buttons by view ID.
    view = finder.findRequiredView(source, R.id.tv_show_xi_che, "field 'tv_show_xi_che' and method 'on_change_price'");
    target.tv_show_xi_che = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.on_change_price(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_show_ji_you, "field 'tv_show_ji_you' and method 'on_change_price'");
    target.tv_show_ji_you = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.on_change_price(p0);
        }
      });
    // These two count views are written by notify_car_detail each time car_detail changes.
    view = finder.findRequiredView(source, R.id.tv_show_xi_che_num, "field 'tv_show_xi_che_num'");
    target.tv_show_xi_che_num = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_show_ji_you_num, "field 'tv_show_ji_you_num'");
    target.tv_show_ji_you_num = (android.widget.TextView) view;
    // The four +/- buttons are bound by method only. target has no field for them, so reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_ji_you_sub, "method 'on_change_price'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.on_change_price(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_ji_you_add, "method 'on_change_price'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.on_change_price(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_xi_che_sub, "method 'on_change_price'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.on_change_price(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_xi_che_add, "method 'on_change_price'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.on_change_price(p0);
        }
      });
  }

  /**
   * Sets each field that inject assigned back to null, in the same order. The listeners stay on
   * the views and still reach target, so any activity code that reads a bound field after reset
   * sees null.
   */
  public static void reset(InsuranceActivity4 target) {
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitleMainActivity = null;
    target.itemSyx = null;
    target.tvSyx = null;
    target.tvJqx = null;
    target.tvCcs = null;
    target.tvJfhj = null;
    target.layoutListing = null;
    target.tvOwnerName = null;
    target.tvOwnerIdNo = null;
    target.tvMobile = null;
    target.tvInsured = null;
    target.etInsuredName = null;
    target.etInsuredId = null;
    target.etInsuredPhone = null;
    target.llInputInsureInformation = null;
    target.tvByInsured = null;
    target.etByInsuredName = null;
    target.etByInsuredId = null;
    target.etByInsuredPhone = null;
    target.llInputByInsureInformation = null;
    target.tvLicenseNo = null;
    target.tvVehicleFrameNo = null;
    target.tvVehicleModelName = null;
    target.tvRegisterDate = null;
    target.btnModifyRisks = null;
    target.llInsuranceInformation = null;
    target.llSyx = null;
    target.itemDistributionInformation = null;
    target.etRecipientName = null;
    target.etRecipientPhone = null;
    target.tvRecipientAddress = null;
    target.etEmial = null;
    target.etInsuredIdAddress = null;
    target.llDistributionInformation = null;
    target.itemGiftCard = null;
    target.llGiftCard = null;
    target.itemSpecialInformation = null;
    target.llSpecialInformation = null;
    target.tvBuy = null;
    target.ivArrowSyx = null;
    target.ivArrowDistributionInformation = null;
    target.ivArrowCard = null;
    target.ivArrowSpecialInformation = null;
    target.tvEngage = null;
    target.tvShowCar = null;
    target.tvSetCar = null;
    target.iv_show_car_detail = null;
    target.tv_show_car_title = null;
    target.tv_show_obd = null;
    target.tv_show_xi_che = null;
    target.tv_show_ji_you = null;
    target.tv_show_xi_che_num = null;
    target.tv_show_ji_you_num = null;
  }
}
