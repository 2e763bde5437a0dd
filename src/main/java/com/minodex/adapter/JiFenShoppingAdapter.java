/*
 * Lists points-mall goods, binding each item's image through SoleUtils.bind and showing its name.
 * A tap on the card-number view opens jiFenShopping22Activity. The row layout id is supplied by
 * the caller.
 */
package com.minodex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.activity.jiFenShopping22Activity;
import com.minodex.bean.result.RequestUpointResult;
import com.minodex.utils.SoleUtils;

import java.util.List;

public class JiFenShoppingAdapter extends
		LBaseAdapter<RequestUpointResult.DataBean.PointsmallBean> {

	/**
	 * viewid is the row layout the base adapter inflates for each item.
	 */
	public JiFenShoppingAdapter(Context context, int viewid, List<RequestUpointResult.DataBean.PointsmallBean> objects) {
		super(context, viewid, objects);

	}

	@Override
	protected com.minodex.adapter.LBaseAdapter.ViewHolder<RequestUpointResult.DataBean.PointsmallBean> createHolder(View v) {

		InnerHolder inner = new InnerHolder();


		inner.iv1 = (ImageView) v.findViewById(R.id.iv_1);
		inner.tv1 = (TextView) v.findViewById(R.id.tv_username);
		inner.tv2 = (TextView) v.findViewById(R.id.tv_2);
		inner.tv3 = (TextView) v.findViewById(R.id.tv_3);
		inner.tv5 = (TextView) v.findViewById(R.id.tv_card_number);


		return inner;
	}



	@Override
	protected void bindHolder(com.minodex.adapter.LBaseAdapter.ViewHolder<RequestUpointResult.DataBean.PointsmallBean> h) {
		final InnerHolder holder = (InnerHolder) h;
		// The image and the name come from the bean's getters on every bind.
		SoleUtils.bind(holder.iv1, holder.data.getGo_img(),false);
		holder.tv1.setText(holder.data.getGo_name());
		// The tap opens the same screen for every row and passes no item data.
		holder.tv5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				mComtext.startActivity(new Intent(mComtext, jiFenShopping22Activity.class));
			}
		});
		holder.iv1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


			}
		});
	}



	/**
	 * Holds the views found once in createHolder so that bindHolder can reuse them on recycled
	 * rows.
	 */
	private class InnerHolder extends LBaseAdapter.ViewHolder<RequestUpointResult.DataBean.PointsmallBean> {
		private ImageView iv1;
		private TextView tv1;
		private TextView tv2;
		private TextView tv3;
		private TextView tv5;
	}
}
