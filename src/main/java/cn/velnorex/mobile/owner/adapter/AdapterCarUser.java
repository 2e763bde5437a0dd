/*
 * Shows CarUserVO entries in item_car_user rows with an icon and a plate number. The icon URL is
 * the server host followed by the entry's icon path and is loaded through SoleUtils.bind, and the
 * plate text comes from getChepai. Rows are reused through a ViewHolder kept in the view tag.
 * getView does not check the list for null and relies on getCount returning zero.
 */
package cn.velnorex.mobile.owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velnorex.mobile.owner.model.CarUserVO;

import com.minodex.R;
import com.minodex.utils.SoleUtils;

import java.util.List;

public class AdapterCarUser extends BaseAdapter {

	private LayoutInflater mInflater;

	/**
	 * Kept by reference from the constructor, so the caller's list is what getView indexes.
	 */
	private List<CarUserVO> list;

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param list
	 */
	public AdapterCarUser(Context context, List<CarUserVO> list) {
		this.mInflater = LayoutInflater.from(context);
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list == null ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return list == null ? 0 : position;
	}

	/**
	 * Every bind sets both the image and the plate, so nothing from a recycled row carries over
	 * into these two views.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_car_user, null);

			holder.item_icon = (ImageView) convertView.findViewById(R.id.item_icon_car_user);
			holder.tv_plate = (TextView) convertView.findViewById(R.id.tv_plate_car_user);
			holder.tv_brand = (TextView) convertView.findViewById(R.id.tv_brand_car_user);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CarUserVO vo = list.get(position);

		// The icon path is appended as is, so it needs its own leading slash; a null path would be
		// appended as the text "null".
		String imgPath = "http://203.0.113.10" + vo.getIconurl();
		SoleUtils.bind(holder.item_icon, imgPath, true);

		holder.tv_plate.setText(vo.getChepai());

		return convertView;
	}

	private static final class ViewHolder {
		ImageView item_icon;
		TextView tv_plate;
		TextView tv_brand;
	}

}
