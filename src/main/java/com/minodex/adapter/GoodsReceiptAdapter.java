/*
 * Shows the user's saved delivery addresses in rows with a right-hand side panel for swipe
 * actions. The panel's width comes from the caller, and taps on it are reported to the caller's
 * IOnItemRightClickListener with a position. Tapping the main area opens EditAddressActivity for
 * that address's ar_id.
 */
package com.minodex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.activity.EditAddressActivity;
import com.minodex.bean.result.RequestAlladdressResult;

import java.util.List;

/**
 * 有侧滑删除item适配
 */
public class GoodsReceiptAdapter extends
		LBaseAdapter<RequestAlladdressResult.DataBean.AddressBean> {

	/**
	 * Width applied to the right-hand panel on every bind; 0 gives the panel no width.
	 */
	private int mRightWidth = 0;

	/**
	 * 单击事件监听器
	 */
	private IOnItemRightClickListener mListener = null;

	public GoodsReceiptAdapter(Context context, List<RequestAlladdressResult.DataBean.AddressBean> objects, int rightWidth, IOnItemRightClickListener listener) {
		super(context, R.layout.item_goods_receipt, objects);
		mListener = listener;
		mRightWidth = rightWidth;
	}

	@Override
	protected com.minodex.adapter.LBaseAdapter.ViewHolder<RequestAlladdressResult.DataBean.AddressBean> createHolder(View v) {
		InnerHolder inner = new InnerHolder();
		inner.tv1 = (TextView) v.findViewById(R.id.tv_username);
		inner.tv2 = (TextView) v.findViewById(R.id.tv_2);
		inner.tv3 = (TextView) v.findViewById(R.id.tv_3);
		inner.rl1 = (RelativeLayout) v.findViewById(R.id.rl1);
		inner.aditemRight = (RelativeLayout) v.findViewById(R.id.aditem_right);
		inner.itemRiad = (TextView) v.findViewById(R.id.item_riad);
		return inner;
	}

	@Override
	protected void bindHolder(final com.minodex.adapter.LBaseAdapter.ViewHolder<RequestAlladdressResult.DataBean.AddressBean> h) {
		final InnerHolder holder = (InnerHolder) h;
		// The panel is resized on each bind, so every row uses mRightWidth whatever width the row
		// layout gives it.
		LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(mRightWidth, LinearLayout.LayoutParams.MATCH_PARENT);

		holder.aditemRight.setLayoutParams(lp2);
		holder.aditemRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With no listener, taps on the right panel are ignored.
				if (mListener != null) {
					// The position is read from the base adapter's getmCurrentPositon() at tap
					// time, not captured at bind time.
					mListener.onRightClick(v, getmCurrentPositon());
				}
			}
		});
		holder.rl1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mComtext, EditAddressActivity.class);
                // holder.data is read when tapped, so after the holder is rebound the tap opens
                // the address now shown in that row.
                intent.putExtra("ar_id", holder.data.ar_id);
                mComtext.startActivity(intent);
            }
        });
		holder.tv1.setText(holder.data.ar_realname);
		holder.tv2.setText(holder.data.ar_sex + " - > " +holder.data.ar_mobile );
		// Three lines: region names joined by " - ", then the street address, then ar_time.
		holder.tv3.setText(holder.data.province_name + " - " + holder.data.city_name + " - " +
                holder.data.town_name + " \n " + holder.data.ar_address+" \n "+
						holder.data.ar_time);


	}



	/**
	 * 单击事件监听器
	 */
	public interface IOnItemRightClickListener {
		/**
		 * Receives the tapped panel view and the position from the adapter.
		 */
		void onRightClick(View v, int position);
	}

	private class InnerHolder extends LBaseAdapter.ViewHolder<RequestAlladdressResult.DataBean.AddressBean> {
		private TextView tv1;
		private TextView tv2;
		private TextView tv3;
		private RelativeLayout rl1;
		private RelativeLayout aditemRight;
		private TextView itemRiad;
	}
}
