/*
 * Shows maintenance reminders. Each row gets a name, an action word chosen from the name, a normal
 * or warning status icon, and a target value. The target is the set value in kilometres when ntype
 * is "1"; otherwise it is a fixed span of days picked from the name. The car icon is shifted right
 * by a fraction of its parent's width, computed by vo.getScale from the mileage given at
 * construction. The adapter is itself the click listener for three views in every row and passes
 * each click to OnNoticeItemClick with the clicked view's grandparent.
 */
package cn.velnorex.mobile.owner.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velnorex.mobile.owner.model.NoticeVO;
import cn.velnorex.mobile.owner.util.StringUtil;

import com.minodex.R;

import java.util.List;

public class AdapterNotice extends BaseAdapter implements View.OnClickListener {

	private LayoutInflater mInflater;
	List<NoticeVO> noticeVOs;
	private OnNoticeItemClick onItemClick;
	/**
	 * Fixed at construction; every row passes this same value to getScale, so a new mileage needs
	 * a new adapter.
	 */
	float mileage = 0.0f;

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param noticeVOs
	 * @param mileage
	 * @param onItemClick
	 */
	public AdapterNotice(Context context, List<NoticeVO> noticeVOs, float mileage, OnNoticeItemClick onItemClick) {
		this.noticeVOs = noticeVOs;
		this.mileage = mileage;
		this.onItemClick = onItemClick;
		this.mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return noticeVOs == null ? 0 : noticeVOs.size();
	}

	@Override
	public Object getItem(int position) {
		return noticeVOs == null ? null : noticeVOs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return noticeVOs == null ? 0 : position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_notice, null);

			holder.title = (TextView) convertView.findViewById(R.id.name);
			holder.lastvalue = (TextView) convertView.findViewById(R.id.lastValue);
			holder.value = (TextView) convertView.findViewById(R.id.value);
			holder.common = (TextView) convertView.findViewById(R.id.change);
			holder.car = (ImageView) convertView.findViewById(R.id.car_icon);
			holder.status = (ImageView) convertView.findViewById(R.id.iv_status);
			holder.mtype = (TextView) convertView.findViewById(R.id.mtype);
			holder.mId = (TextView) convertView.findViewById(R.id.mId);
			holder.ntype = (TextView) convertView.findViewById(R.id.ntype);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (noticeVOs != null) {
			if (noticeVOs.get(position) != null) {
				NoticeVO vo = noticeVOs.get(position);
				holder.title.setText(vo.getMaintainName());
				settingCommandName(vo.getMaintainName(), holder.common);
				holder.mtype.setText(vo.getMtype());
				holder.mId.setText(vo.getmId());
				holder.ntype.setText(vo.getNtype());

				// Any status other than "0" shows the warning icon; a null status throws here.
				if (vo.getStatus().equals("0")) {
					holder.status.setImageResource(R.drawable.notice_normal_icon);
				} else {
					holder.status.setImageResource(R.drawable.notice_warn_icon);
				}
				// 判断是里程还是时间
				if ("1".equals(vo.getNtype())) {
					// 里程
					holder.lastvalue.setText("0");
					holder.value.setText(vo.getSetValue() + "(公里)");
				} else {
					// 时间
					holder.lastvalue.setText("0");
					// If the name matches none of setNoticeTime's cases, the value text is not
					// set, and a recycled row keeps its old value.
					setNoticeTime(holder.value, vo.getMaintainName());
				}

				// 按当前里程比例定位车辆图标
				float scale = StringUtil.getFloat(vo.getScale(mileage));
				doLocalCar(holder.car, scale, vo.getMaintainName());

			}
		}

		// These views are looked up on every bind rather than through the holder; the listener is
		// always this adapter, so setting it again is harmless.
		TextView tv_setting = (TextView) convertView.findViewById(R.id.setting);
		tv_setting.setOnClickListener(this);
		holder.common.setOnClickListener(this);
		TextView tv_service = (TextView) convertView.findViewById(R.id.tv_service);
		tv_service.setOnClickListener(this);

		return convertView;
	}

	/**
	 * The checks are independent ifs, so a later match overwrites an earlier one. "交强险" matches
	 * both the second and third checks, and both set "365(天)". A null name throws.
	 */
	private void setNoticeTime(TextView tv_time, String name) {
		if (name.contains("驾驶证")) {
			tv_time.setText("6 × 365(天)");
		}
		if (name.contains("交强险")) {
			tv_time.setText("365(天)");
		}
		if (name.contains("保险")) {
			tv_time.setText("365(天)");
		}
		if (name.contains("车辆年审")) {
			tv_time.setText("2 × 365(天)");
		}
	}

	/**
	 * Exact matches only; any name not listed, including null, gets the default word.
	 */
	private void settingCommandName(String name, TextView common) {
		if ("空调".equals(name) || "油路".equals(name) || "三元催化".equals(name)) {
			common.setText("清洗");
		} else if ("车辆年审".equals(name) || "驾驶证".equals(name)) {
			common.setText("年审");
		} else if ("交强险".equals(name) || "保险".equals(name)) {
			common.setText("购买");
		} else {
			common.setText("更换");
		}
	}

	/**
	 * RELATIVE_TO_PARENT multiplies scale by the parent's width, so 0.5 moves the icon half the
	 * parent's width. A zero duration with fillAfter keeps the icon at that offset right away.
	 */
	private void doLocalCar(ImageView iv_car, float scale, String name) {
		Log.i(name + ",车辆定位比例", scale + "");
		TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0f,
				TranslateAnimation.RELATIVE_TO_PARENT, scale, TranslateAnimation.RELATIVE_TO_PARENT, 0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0f);
		translateAnimation.setDuration(0);
		translateAnimation.setFillAfter(true);
		iv_car.setAnimation(translateAnimation);
		translateAnimation.start();
	}

	@Override
	public void onClick(View v) {
		// Assumes each clickable view sits exactly two levels below the view handed to the
		// callback; a change in the row layout's nesting changes what the callback receives.
		View parent = (View) v.getParent().getParent();
		switch (v.getId()) {
		case R.id.setting:
			onItemClick.onSetting(parent);
			break;
		case R.id.change:
			onItemClick.onCommand(parent);
			break;
		case R.id.tv_service:
			onItemClick.onService(parent);
			break;

		default:
			break;
		}
	}

	private static final class ViewHolder {
		TextView title;
		TextView lastvalue;
		TextView value;
		TextView common;
		ImageView car;
		ImageView status;
		TextView mtype;
		TextView mId;
		TextView ntype;

	}

	/**
	 * Implemented by the screen using this adapter, and called once per click with the clicked
	 * view's grandparent.
	 */
	public interface OnNoticeItemClick {
		public void onSetting(View view);

		public void onCommand(View view);

		public void onService(View view);
	}

}
