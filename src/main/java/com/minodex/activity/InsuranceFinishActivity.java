/*
 * Shows the confirmation screen after an insurance purchase. initView binds the views, and
 * findViews sets up the title bar inside it. initData then fills fixed labels, the order number
 * saved under "ordersn" in LoLUtils.SP, and the plate number from the InsuranceBean singleton, so
 * it needs initView to have run first. The title-bar right button and the order-detail text share
 * one InnerListener, so both open OrderDetailsActivity with that same stored order number. The
 * back arrow and the cards link lead to other screens.
 */
package com.minodex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.bean.InsuranceBean;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.utils.LoLUtils;

import org.xutils.view.annotation.ViewInject;

public class InsuranceFinishActivity extends BaseActivity {

	private ImageView ivImage;
	private TextView tvResult;
	private LinearLayout llAddress;
	private TextView tvConsignee;
	private TextView tvAddress;
	private TextView tvOrderdetal;
	private TextView tvBackhome;
	private ImageView tvLeft;
	private TextView tvTitle;
	private TextView tvRight;
	private TextView tv_order_title;

	@ViewInject(R.id.tv_show_key_1)
	private TextView tv_show_key_1;
	
	@ViewInject(R.id.tv_show_key_2)
	private TextView tv_show_key_2;
	
	/**
	 * One instance serves two views, the right title-bar button and tvOrderdetal, so both behave
	 * identically.
	 */
	private InnerListener listener = new InnerListener();
	
	private void findViews() {
		tvLeft = (ImageView)findViewById(R.id.tv_left);
		tvTitle = (TextView)findViewById(R.id.tv_title);
		tvRight = (TextView)findViewById(R.id.tv_right);
		tvTitle.setText("投保成功");
		
		// Back does not simply pop this screen: it opens MainActivity explicitly and then
		// finishes.
		tvLeft.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				goToActivityByClass(getActivity(), MainActivity.class);
				finish();
			}
		});
		
		tvRight.setText("完成");
		tvRight.setOnClickListener(listener);
	}

	@Override
	protected void onLCreate() {
		
	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_submit_finish;
	}

	@Override
	protected void initView() {
		findViews();
		ivImage = (ImageView) findViewById(R.id.iv_image);
		tvResult = (TextView) findViewById(R.id.tv_result);
		llAddress = (LinearLayout) findViewById(R.id.ll_address);
		tvConsignee = (TextView) findViewById(R.id.tv_consignee);
		tvAddress = (TextView) findViewById(R.id.tv_address);
		tvOrderdetal = (TextView) findViewById(R.id.tv_orderdetal);
		tvBackhome = (TextView) findViewById(R.id.tv_backhome);
		
		tv_order_title = (TextView) findViewById(R.id.tv_order_title);
		
	}

	@Override
	protected void initData(){
		tv_order_title.setText("投保成功");
		tvOrderdetal.setText("查看保单");
		tvBackhome.setText("查看卡卷");
		
		tv_show_key_1.setText("保险公司 : ");
		tv_show_key_2.setText("投保单号 : ");
		tvConsignee.setText("阳光保险");
		// If licenseNo is null, toUpperCase throws and the empty catch swallows it. The order
		// number set just before stays shown, but the plate line and its red colour are skipped.
		try {
			tvAddress.setText(""+LoLUtils.SP.getString("ordersn", ""));
			tvResult.setText("车牌: "+InsuranceBean.getInstance().licenseNo.toUpperCase());
			tvResult.setTextColor(Color.RED);
		} catch (Exception e) {
			
		}
	}
	
	@Override
	protected void listener() {
		tvBackhome.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(getActivity(), MyCardsActivity.class);
				intent.putExtra("card_type", "通用卡券");
                startActivity(intent);
			}
		});
		
		tvOrderdetal.setOnClickListener(listener);
	}
	
	private class InnerListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(InsuranceFinishActivity.this, OrderDetailsActivity.class);
			// The order number is read at click time and falls back to an empty string when
			// nothing was saved.
			intent.putExtra("ordersn", LoLUtils.SP.getString("ordersn", ""));
			startActivity(intent);
		}
	}
}
