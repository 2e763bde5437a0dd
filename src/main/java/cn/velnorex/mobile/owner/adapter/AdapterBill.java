/*
 * Shows the photos of a BillVO list in a ListView, one recycled ImageView per row, 200dp tall and
 * full width. Each row's image is handed to SoleUtils.bind with the server base followed by the
 * photo's path.
 */
package cn.velnorex.mobile.owner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.velnorex.mobile.owner.model.BillVO;
import cn.velnorex.mobile.owner.util.CommonUtil;

import com.minodex.utils.SoleUtils;

import java.util.List;

/**
 * The bill and receipt photos of a maintenance item, one photo a row.
 */
public class AdapterBill extends BaseAdapter {

	private Context context;
	private List<BillVO> list;

	public AdapterBill(Context context, List<BillVO> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view asks for no rows.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list == null ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// This adapter only ever creates ImageView rows, so the cast holds for a reused row.
		ImageView iv_bill = (ImageView) convertView;
		if (iv_bill == null) {
			iv_bill = new ImageView(context);
			// A ListView row needs AbsListView.LayoutParams; dip2px turns 200dp into pixels for
			// the screen's density.
			iv_bill.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					CommonUtil.dip2px(context, 200)));
			iv_bill.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
		// The photo is bound on every call, so a recycled view gets the new row's image.
		SoleUtils.bind(iv_bill, "http://203.0.113.10" + list.get(position).getFilePath(), true);
		return iv_bill;
	}
}
