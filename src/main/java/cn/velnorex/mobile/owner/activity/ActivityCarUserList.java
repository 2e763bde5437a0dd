/*
 * Shows the signed-in user's cars in a list loaded from the server by the stored userId, and lets
 * the user open a car's status screen, edit a car, or delete it after confirming. onCreate builds
 * the views and starts loadData. An item tap opens the status screen, and a long press offers edit
 * or delete; a successful delete removes the car from the list given to the adapter. A second path
 * logs in with the stored username, registers the phone when login answers with a result field,
 * then logs in again; a successful login saves ids to preferences and reloads the cars. The count
 * field is shared by login and loadData and limits their retries.
 */
package cn.velnorex.mobile.owner.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.velnorex.mobile.owner.adapter.AdapterCarUser;
import cn.velnorex.mobile.owner.http.HttpUtil;
import cn.velnorex.mobile.owner.model.CarUserVO;
import cn.velnorex.mobile.owner.util.AlertUtils;
import cn.velnorex.mobile.owner.util.DialogUtil;
import cn.velnorex.mobile.owner.util.GsonUtil;
import cn.velnorex.mobile.owner.util.UtilPreference;

import com.google.gson.reflect.TypeToken;
import com.minodex.R;
import com.minodex.activity.LoginActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.utils.LoLUtils;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的车辆-车辆列表
 */
public class ActivityCarUserList extends Container implements View.OnClickListener {
	private static final String TAG = "ActivityCarUserList";

	/**
	 * Handed to the adapter in initView; callbacks change it in place and then call
	 * notifyDataSetChanged.
	 */
	private List<CarUserVO> list = new ArrayList<CarUserVO>();
	private ListView listview;
	private AdapterCarUser adapter;

	/** 请求次数 */
	private int count;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// mContext is set before initView and loadData, which pass it to the adapter, intents and
		// preferences.
		mContext = this;
		setContentView(R.layout.activity_car_list);
		initTitle("我的车辆");
		initView();
		loadData(true);
	}

	/**
	 * With no current user, opens the login screen and closes this one; otherwise logs in again
	 * with the value stored under username.
	 */
	private void initUserId() {
		if (BaseApplication.currentUser == null) {
			startActivity(new Intent(mContext, LoginActivity.class));
			finish();
		} else {
			String phone = LoLUtils.SP.getString("username", "");
			login(phone);
		}
	}

	/** 登陆操作 */
	private void login(final String phone) {
		// count is shared with loadData and each request raises it, so login attempts and car-list
		// loads draw on the same limit checked in registerUser and loadData.
		count++;
		String url = "http://203.0.113.10/appLogin.do";
		RequestParams params = new RequestParams();
		// One fixed phone value is sent as a different fixed userName; every other phone is sent
		// unchanged.
		if (phone.equals("13800000001")) {
			params.add("userName", "13800000002");
		} else {
			params.add("userName", phone);
		}
		params.add("password", "YOUR_DEFAULT_PASSWORD");
		params.add("loginType", "2");
		params.add("version", "2");
		showProgress("");
		HttpUtil.post(url, params, new HttpUtil.RequestListener() {
			@Override
			public void success(String response) {
				try {
					JSONObject obj = new JSONObject(response)
							.getJSONObject("body");
					// A body holding result is treated as a failed login and leads to registering
					// the phone; otherwise the body must hold userId, custId and agentId, or
					// getString throws and the progress dialog is closed.
					if (obj.has("result")) {
						registerUser(phone);
					} else {
						// 保存用户信息
						UtilPreference.saveString(mContext, "userId",
								obj.getString("userId"));
						UtilPreference.saveString(mContext, "custId",
								obj.getString("custId"));
						UtilPreference.saveString(mContext, "agentId",
								obj.getString("agentId"));
						UtilPreference.saveString(mContext, "userName", phone);
						// Reloads without opening a new dialog, since the one from login is still
						// showing and loadData closes it on reply.
						loadData(false);
					}
				} catch (JSONException e) {
					disShowProgress();
					e.printStackTrace();
				}
			}

			@Override
			public void failed(Throwable error) {
				disShowProgress();
				showE404();
				finish();
			}
		});

	}

	/**
	 * 注册用户
	 * 
	 * @param phone
	 */
	private void registerUser(final String phone) {
		String url = "http://203.0.113.10/registerUser.do";
		RequestParams params = new RequestParams();
		params.add("account", phone);
		params.add("tele", phone);
		params.add("password", "YOUR_DEFAULT_PASSWORD");
		showProgress("");
		HttpUtil.post(url, params, new HttpUtil.RequestListener() {
			@Override
			public void success(String response) {
				disShowProgress();
				try {
					// Parsed only so that a reply without a body object throws and skips the
					// re-login.
					new JSONObject(response).getJSONObject("body");
					if (response.contains("成功")) {
						login(phone);
					} else {
						// After a reply without the success text, login is retried only while
						// count is at most 10; login raises count each time, so register and login
						// stop repeating once count passes 10.
						if (count <= 10) {
							login(phone);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void failed(Throwable error) {
				disShowProgress();
				finish();
			}
		});
	}

	private void initView() {
		findViewById(R.id.tv_ok).setOnClickListener(this);
		listview = (ListView) findViewById(R.id.list);
		adapter = new AdapterCarUser(mContext, list);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int pos,
					long id) {
				// pos is used directly as an index into list, the same list given to the adapter.
				CarUserVO itemClickVO = list.get(pos);
				startActivity(new Intent(mContext, ActivityCarStatus.class)
						.putExtra("CarUserVO", itemClickVO));
			}
		});
		listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View v,
					int pos, long id) {
				final CarUserVO itemClickVO = list.get(pos);
				// Index 0 of this menu edits and any other index deletes, matching the which check
				// below.
				final String[] menu = { "修改车辆", "删除车辆" };
				AlertUtils.alert(mContext, menu, "温馨提示",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								if (which == 0) {
									startActivity(new Intent(mContext,
											ActivityAddOrUpdateCar.class)
											.putExtra("caruservo", itemClickVO));
								} else {
									AlertUtils.alert("温馨提示", "确定删除车辆("
											+ itemClickVO.getChepai() + ")吗?",
											mContext,
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
													dialog.dismiss();
													doDeleteCar(itemClickVO);
												}
											}, null);
								}
							}
						});
				// Returning true consumes the long press so the item click listener does not also
				// run.
				return true;
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_ok:
			startActivity(new Intent(mContext, ActivityAddOrUpdateCar.class));
			break;
		default:
			break;
		}
	}

	/**
	 * Fetches the car list for the stored userId; isShowProgress is false on retries and after
	 * login, where a dialog is already open or not wanted.
	 */
	private void loadData(boolean isShowProgress) {
		if (isShowProgress) {
			showProgress("加载中...");
		}
		// From a count of 0, the first call makes it 1; a failing call retries only while count is
		// below 10, so the call that raises count to 10 does not retry and at most 10 requests are
		// made.
		count++;
		String url = "http://203.0.113.10/appCarList.do";
		RequestParams params = new RequestParams();
		String userId = UtilPreference.getStringValue(mContext, "userId");
		params.add("userId", userId);
		HttpUtil.get(url, params, new HttpUtil.RequestListener() {
			@Override
			public void success(String response) {
				disShowProgress();
				try {
					String results = new JSONObject(response)
							.getJSONObject("body").getString("results");
					List<CarUserVO> cars = GsonUtil.getInstance()
							.convertJsonStringToList(results,
									new TypeToken<List<CarUserVO>>() {
									}.getType());
					// cars are copied in only while list is empty; a list that already holds items
					// keeps them and only the visibility below is updated.
					if (list.size() == 0) {
						list.clear();
						list.addAll(cars);
						adapter.notifyDataSetChanged();
					}
					// Shows either the list or the empty-data text, never both.
					if (list.size() > 0) {
						listview.setVisibility(View.VISIBLE);
						textView(R.id.tv_not_data).setVisibility(View.GONE);
					} else {
						listview.setVisibility(View.GONE);
						textView(R.id.tv_not_data).setVisibility(View.VISIBLE);
					}
				} catch (Exception e) {
					// Any parse or conversion error is handled like a network failure and retried
					// under the same count limit.
					Log.e(TAG, e.getMessage());
					disShowProgress();
					if (count < 10) {
						loadData(false);
					}
				}
			}

			@Override
			public void failed(Throwable error) {
				disShowProgress();
				if (count < 10) {
					loadData(false);
				}
			}
		});
	}

	/**
	 * 删除车辆
	 * 
	 * @param car
	 *            车辆
	 */
	private void doDeleteCar(final CarUserVO car) {
		String url = "http://203.0.113.10/appDelCar.do";
		RequestParams params = new RequestParams();
		params.add("carId", car.getCarId());
		params.add("deviceId", car.getDeviceId());
		HttpUtil.get(url, params, new HttpUtil.RequestListener() {
			@Override
			public void success(String response) {
				try {
					JSONObject obj = new JSONObject(response)
							.getJSONObject("body");
					String result = obj.getString("result");
					if (result.contains("成功")) {
						// car is the object taken from list on the long press, so remove finds
						// that entry.
						list.remove(car);
						adapter.notifyDataSetChanged();
					} else {
						// Any other result is shown to the user as the server returned it.
						DialogUtil.showAlert(mContext, null, "提示", result);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					showErrorMsg("系统繁忙，请稍候再试");
				}
			}

			@Override
			public void failed(Throwable error) {
				showErrorMsg("系统繁忙，请稍候再试");
			}
		});
	}

}
