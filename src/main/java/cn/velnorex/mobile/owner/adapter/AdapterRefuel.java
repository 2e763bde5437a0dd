/*
 * Lists RefuelVO records in the platform's two-line row, each text passed through
 * StringUtil.valueOf. Every row shares one click listener, which tells the rows apart only by the
 * tag set on the view.
 */
package cn.velnorex.mobile.owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.velnorex.mobile.owner.model.RefuelVO;
import cn.velnorex.mobile.owner.util.StringUtil;

import java.util.List;

/**
 * The month's refuel records: time and litres, then the address. Tapping a row hands the row,
 * tagged with its oilId, to the click listener (which edits the litres).
 */
public class AdapterRefuel extends BaseAdapter {

	private LayoutInflater mInflater;
	private List<RefuelVO> list;
	private View.OnClickListener clickListener;

	public AdapterRefuel(Context context, List<RefuelVO> list, View.OnClickListener clickListener) {
		this.mInflater = LayoutInflater.from(context);
		this.list = list;
		this.clickListener = clickListener;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so getView is never reached with it.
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
		if (convertView == null) {
			// The platform's simple_list_item_2 layout provides text1 and text2.
			convertView = mInflater.inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		RefuelVO vo = list.get(position);
		((TextView) convertView.findViewById(android.R.id.text1))
				.setText(StringUtil.valueOf(vo.getTime()) + "  " + StringUtil.valueOf(vo.getOil()) + "L");
		((TextView) convertView.findViewById(android.R.id.text2)).setText(StringUtil.valueOf(vo.getAddress()));
		// The tag is reset on every bind, so a recycled row carries the oilId of the record it
		// shows now, not the one it showed before.
		convertView.setTag(vo.getOilId());
		convertView.setOnClickListener(clickListener);
		return convertView;
	}
}
