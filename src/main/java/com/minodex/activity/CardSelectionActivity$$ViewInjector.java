/*
 * Binds CardSelectionActivity's view fields to the views found in a given source, wires their
 * clicks, and can later clear those fields. inject looks up each id through the ButterKnife
 * finder, casts the view to the field's declared type and stores it on the target. tv_left and
 * tv_ok forward clicks to the target's onClick, while the six oil and wash selector, minus and
 * plus views forward to on_change_price. reset nulls the same twenty fields that inject fills, so
 * the two lists must be edited together.
 */
package com.minodex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.minodex.R;

public class CardSelectionActivity$$ViewInjector
{
  /**
   * target is final so the anonymous listeners can capture it, and source is the object the finder
   * searches. Each description string names the field and method a view serves, for the report the
   * finder gives when an id is absent.
   */
  public static void inject(ButterKnife.Finder finder, final CardSelectionActivity target, Object source)
  {
    // view is reused for every lookup that also needs a listener: the cast into the field comes
    // first, then the listener goes on the same view object.
    View view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = ((ImageView)view);
    // The listener holds a reference to target, so a click still reaches onClick after reset has
    // nulled the fields.
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    target.tvTitle = ((TextView)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"));
    target.tvRight = ((TextView)finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'"));
    target.ivRight = ((ImageView)finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'"));
    target.rlTitleMainActivity = ((RelativeLayout)finder.findRequiredView(source, R.id.rl_title_mainActivity, "field 'rlTitleMainActivity'"));
    target.textView2 = ((TextView)finder.findRequiredView(source, R.id.textView2, "field 'textView2'"));
    target.itemGiftCard = ((LinearLayout)finder.findRequiredView(source, R.id.item_gift_card, "field 'itemGiftCard'"));
    // The three oil controls and the three wash controls below all route to on_change_price, which
    // tells them apart by view id, so each listener passes the clicked view through unchanged.
    view = finder.findRequiredView(source, R.id.tv_show_ji_you, "field 'tvShowJiYou' and method 'on_change_price'");
    target.tvShowJiYou = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.on_change_price(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ji_you_sub, "field 'tvJiYouSub' and method 'on_change_price'");
    target.tvJiYouSub = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.on_change_price(clicked);
      }
    });
    target.tvShowJiYouNum = ((TextView)finder.findRequiredView(source, R.id.tv_show_ji_you_num, "field 'tvShowJiYouNum'"));
    view = finder.findRequiredView(source, R.id.tv_ji_you_add, "field 'tvJiYouAdd' and method 'on_change_price'");
    target.tvJiYouAdd = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.on_change_price(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show_xi_che, "field 'tvShowXiChe' and method 'on_change_price'");
    target.tvShowXiChe = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.on_change_price(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xi_che_sub, "field 'tvXiCheSub' and method 'on_change_price'");
    target.tvXiCheSub = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.on_change_price(clicked);
      }
    });
    target.tvShowXiCheNum = ((TextView)finder.findRequiredView(source, R.id.tv_show_xi_che_num, "field 'tvShowXiCheNum'"));
    view = finder.findRequiredView(source, R.id.tv_xi_che_add, "field 'tvXiCheAdd' and method 'on_change_price'");
    target.tvXiCheAdd = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.on_change_price(clicked);
      }
    });
    target.tvShowObd = ((TextView)finder.findRequiredView(source, R.id.tv_show_obd, "field 'tvShowObd'"));
    target.tvShowCarTitle = ((TextView)finder.findRequiredView(source, R.id.tv_show_car_title, "field 'tvShowCarTitle'"));
    target.ivShowCarDetail = ((ImageView)finder.findRequiredView(source, R.id.iv_show_car_detail, "field 'ivShowCarDetail'"));
    target.llGiftCard = ((LinearLayout)finder.findRequiredView(source, R.id.ll_gift_card, "field 'llGiftCard'"));
    // tv_ok shares onClick with tv_left, and onClick branches on the id to either submit or close.
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
  }
  
  /**
   * Clears only the field references; the click listeners set by inject stay attached to the
   * views.
   */
  public static void reset(CardSelectionActivity target)
  {
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitleMainActivity = null;
    target.textView2 = null;
    target.itemGiftCard = null;
    target.tvShowJiYou = null;
    target.tvJiYouSub = null;
    target.tvShowJiYouNum = null;
    target.tvJiYouAdd = null;
    target.tvShowXiChe = null;
    target.tvXiCheSub = null;
    target.tvShowXiCheNum = null;
    target.tvXiCheAdd = null;
    target.tvShowObd = null;
    target.tvShowCarTitle = null;
    target.ivShowCarDetail = null;
    target.llGiftCard = null;
    target.tvOk = null;
  }
}
