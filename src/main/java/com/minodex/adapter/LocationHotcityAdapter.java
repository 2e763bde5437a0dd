/*
 * Shows each city from RequestFindprovinceResult as a single text row in item_location_city,
 * setting ci_name on every bind.
 */
package com.minodex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.bean.result.RequestFindprovinceResult;

import java.util.List;

public class LocationHotcityAdapter extends
		LBaseAdapter<RequestFindprovinceResult.DataBean> {

	public LocationHotcityAdapter(Context context, List<RequestFindprovinceResult.DataBean> objects) {
		super(context, R.layout.item_location_city, objects);
	}

	@Override
	protected com.minodex.adapter.LBaseAdapter.ViewHolder<RequestFindprovinceResult.DataBean> createHolder(View v) {
		InnerHolder inner = new InnerHolder();
		// The city name goes into the view with id tv_oil_moeny in that layout.
		inner.tv_cityName = (TextView) v.findViewById(R.id.tv_oil_moeny);
		return inner;
	}

	@Override
	protected void bindHolder(final com.minodex.adapter.LBaseAdapter.ViewHolder<RequestFindprovinceResult.DataBean> h) {
		final InnerHolder holder = (InnerHolder) h;

		holder.tv_cityName.setText(holder.data.ci_name);
	}

	private class InnerHolder extends LBaseAdapter.ViewHolder<RequestFindprovinceResult.DataBean> {
		TextView tv_cityName;
	}
}
