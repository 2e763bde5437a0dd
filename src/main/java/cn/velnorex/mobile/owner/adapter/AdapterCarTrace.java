/*
 * Lists trip traces with mileage, duration and start and end time. When the adapter is built with
 * permission true, it also lets the user delete a trace. A click on a ticked row's trash button
 * stores that button and the row position in adapter fields. It then sends the trace's start and
 * end time, with carId and userId read from preferences, through HttpUtil.get. If the reply's
 * "body" object has a "result" key, the adapter hides the button held in trash, plays
 * push_bottom_out on the stored view and removes the entry when the animation ends. The context
 * must be an ActivityCarTrace, since progress and messages go through casts to it.
 */
package cn.velnorex.mobile.owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.velnorex.mobile.owner.activity.ActivityCarTrace;
import cn.velnorex.mobile.owner.http.HttpUtil;
import cn.velnorex.mobile.owner.model.TraceVO;
import cn.velnorex.mobile.owner.util.StringUtil;
import cn.velnorex.mobile.owner.util.UtilPreference;

import com.minodex.R;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.json.JSONObject;

public class AdapterCarTrace extends BaseAdapter {

	private LayoutInflater mInflater;
	private List<TraceVO> traceVOs;
	private Context mContext;
	private boolean permission;// 操作权限true为有权限,false无操作权限
	/**
	 * One adapter-wide delete state: the last bound trash button, and the clicked row's view and
	 * position kept until the server answers.
	 */
	private Button trash;
	/**
	 * A single Animation instance is shared by every delete, and deleteItem replaces its listener
	 * each time.
	 */
	private Animation mAnimation;
	private View view;
	private int mPosition;

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param traceVOs
	 * @param permission
	 */
	public AdapterCarTrace(Context context, List<TraceVO> traceVOs, boolean permission) {
		this.mInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.traceVOs = traceVOs;
		this.permission = permission;
		mAnimation = AnimationUtils.loadAnimation(context, R.anim.push_bottom_out);
	}

	@Override
	public int getCount() {
		return traceVOs == null ? 0 : traceVOs.size();
	}

	@Override
	public Object getItem(int position) {
		return traceVOs == null ? null : traceVOs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return traceVOs == null ? 0 : position;
	}

	/**
	 * position is final because the click listener below reads it when the button is tapped.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_car_trace, null);
			holder.car_mileage = (TextView) convertView.findViewById(R.id.car_mileage);
			holder.car_stime = (TextView) convertView.findViewById(R.id.car_stime);
			holder.car_etime = (TextView) convertView.findViewById(R.id.car_etime);

			holder.whetherDelete = (CheckBox) convertView.findViewById(R.id.whetherDelete);
			holder.trash = (Button) convertView.findViewById(R.id.trash);

			convertView.setTag(holder);
		} else {

			holder = (ViewHolder) convertView.getTag();
		}

		// 权限判断
		if (permission) {
			// 开启权限
			// 显示垃圾桶
			holder.trash.setVisibility(View.VISIBLE);
			// Every permitted bind overwrites this field, so once any row has been bound it is
			// non-null and the checks on it pass.
			trash = holder.trash;
			// Captured per bind so the listener tests the checkbox in the same row view as the
			// button it is attached to.
			final CheckBox tick = holder.whetherDelete;
			// A new listener replaces the old one on each bind, so a recycled button always
			// deletes the position it currently shows.
			holder.trash.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Delete needs a tick on this row first; a tick on another row does not count.
					if (!tick.isChecked()) {
						((ActivityCarTrace) mContext).showErrorMsg("请打勾后在删除！");
						return;
					} else {
						if (trash != null) {
							// v is the trash button itself, and it is this button that deleteItem
							// later animates.
							view = v;
							TraceVO traceVO = traceVOs.get(position);
							// 直接调用删除接口
							doDeletePath(traceVO.getStartTime(), traceVO.getEndTime());
							// Set just after the request starts, and read when the reply arrives.
							// A second delete click before then overwrites both view and
							// mPosition, so only the latest click is acted on.
							mPosition = position;
						}
					}
				}
			});

			// A recycled row starts unticked.
			holder.whetherDelete.setChecked(false);
		}

		if (traceVOs != null) {
			if (traceVOs.get(position) != null) {
				TraceVO traceVO = traceVOs.get(position);

				// The threshold is 1.0: if getFloat gives 0.6, the row shows the under-1-km text;
				// if it gives 3.2, the mileage string is shown as stored.
				if (StringUtil.getFloat(traceVO.getDriverMile()) >= 1.0f) {
					// 设置行驶里程
					holder.car_mileage.setText("行驶" + traceVO.getDriverMile() + "公里 \n" + "耗时" + traceVO.getFeeTime()
							+ "分钟");
				} else {
					holder.car_mileage.setText("行驶小于1公里 \n" + "耗时" + traceVO.getFeeTime() + "分钟");
				}

				// 设置开始时间
				holder.car_stime.setText(traceVO.getStartTime());
				// 设置结束时间
				holder.car_etime.setText(traceVO.getEndTime());

				// Visibility is only switched on here; without permission the layout's own
				// visibility for these views is left as is.
				if (permission) {
					holder.trash.setVisibility(View.VISIBLE);// 显示垃圾桶
				}
				if (permission) {
					holder.whetherDelete.setVisibility(View.VISIBLE);// 显示勾选框
				}

			}

		}

		return convertView;
	}

	/**
	 * The removal waits for the animation to end, so the row disappears after it slides out rather
	 * than before.
	 */
	private void deleteItem(View view, final int position) {
		view.startAnimation(mAnimation);
		mAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// position is the one captured when the delete was clicked; notifyDataSetChanged
				// then rebinds the remaining rows at their shifted positions.
				traceVOs.remove(position);
				notifyDataSetChanged();
			}
		});
	}

	private void doDeletePath(String start, String end) {
		// The server identifies the trace by car, user and the exact start and end time strings
		// shown in the row.
		RequestParams params = new RequestParams();
		String carId = UtilPreference.getStringValue(mContext, "carId");
		String userId = UtilPreference.getStringValue(mContext, "userId");
		params.add("carId", carId);
		params.add("userId", userId);
		params.add("startTime", start);
		params.add("endTime", end);
		// settingName and settingValue are passed as null; doRequest does not read them.
		doRequest("http://203.0.113.10/appClearWay.do", params, null, null);
	}

	/**
	 * @param requestUrl
	 * @param params
	 *            请求参数
	 * @param settingName
	 * @param settingValue
	 */
	private void doRequest(String requestUrl, RequestParams params, final String settingName, final String settingValue) {
		((ActivityCarTrace) mContext).showProgress("正在删除路径，请稍后...");
		// Both callbacks dismiss the progress shown above before doing anything else.
		HttpUtil.get(requestUrl, params, new HttpUtil.RequestListener() {

			@Override
			public void success(String response) {
				((ActivityCarTrace) mContext).disShowProgress();

				try {
					JSONObject json = new JSONObject(response);
					JSONObject json2 = json.getJSONObject("body");
					// A body without "result" ends the call silently. A reply that is not JSON or
					// lacks "body" throws, and the catch shows the generic failure text.
					if (json2.has("result")) {
						if (trash != null) {
							trash.setVisibility(View.GONE);
							deleteItem(view, mPosition);
						}
						((ActivityCarTrace) mContext).showErrorMsg(json2.getString("result"));

					}
				} catch (Exception e) {
					e.printStackTrace();
					((ActivityCarTrace) mContext).showErrorMsg("删除失败！");
				}

			}

			// Transport failures show the throwable's message as is.
			@Override
			public void failed(Throwable error) {
				((ActivityCarTrace) mContext).disShowProgress();
				((ActivityCarTrace) mContext).showErrorMsg(error.getMessage());
			}
		});
	}

	private static final class ViewHolder {
		TextView car_mileage;
		TextView car_stime;
		TextView car_etime;
		Button trash;
		CheckBox whetherDelete;

	}

}
