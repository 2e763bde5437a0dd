/*
 * Shows a list of WarnVO alarm records, one item_alarm_detail row per entry, with longitude,
 * latitude, the warning tip and the warning time. getView reuses a recycled row through the
 * ViewHolder stored in its tag and only rewrites the text fields. A null list shows as zero rows.
 */
package cn.velnorex.mobile.owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.velnorex.mobile.owner.model.WarnVO;
import cn.velnorex.mobile.owner.util.StringUtil;

import com.minodex.R;

import java.util.List;

public class AdapterAlarm extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Holds the caller's list itself rather than a copy, so later changes to that list are what
	 * the adapter reads on the next redraw.
	 */
	List<WarnVO> warnVOs;

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param warnVOs
	 */
	public AdapterAlarm(Context context, List<WarnVO> warnVOs) {
		this.mContext = context;
		this.warnVOs = warnVOs;
		this.mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return warnVOs == null ? 0 : warnVOs.size();
	}

	@Override
	public Object getItem(int position) {
		return warnVOs == null ? null : warnVOs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return warnVOs == null ? 0 : position;
	}

	/**
	 * A fresh row is inflated and its views are looked up once; a recycled row gets its holder
	 * back from the tag.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_alarm_detail, null);

			holder.address = (TextView) convertView.findViewById(R.id.alarm_address);
			holder.lon = (TextView) convertView.findViewById(R.id.tv_lon);
			holder.lat = (TextView) convertView.findViewById(R.id.tv_lat);
			holder.content = (TextView) convertView.findViewById(R.id.alarm_content);
			holder.times = (TextView) convertView.findViewById(R.id.alarm_time);

			
			// Stores the holder on the row so later binds of this view can skip findViewById.
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (warnVOs != null) {
			// A null entry skips all setText calls, so a recycled row keeps the text of whatever
			// entry it showed before.
			if (warnVOs.get(position) != null) {
				WarnVO vo = warnVOs.get(position);
				//设置经度
				holder.lon.setText(StringUtil.valueOf(vo.getLon()));
				//设置纬度
				holder.lat.setText(StringUtil.valueOf(vo.getLat()));
				//设置内容-原因
				holder.content.setText("原因:" + vo.getWarnTips());

				//设置时间
				String date = vo.getWarnTime();
				holder.times.setText(date);
			}

		}

		return convertView;
	}

	private static final class ViewHolder {
		TextView address;
		TextView lon;
		TextView lat;
		TextView content;
		TextView times;
	}

}
