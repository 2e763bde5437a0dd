/*
 * Shows and edits the signed-in user's profile (nickname, sex, birthday and avatar), reading from
 * and writing back to BaseApplication.currentUser. onResume and pull-to-refresh both call setInfo
 * to fill the views, while the sex toggles, the birthday picker and the avatar dialog change only
 * local state (mCurrentCheck, et4, bm). Choosing an avatar runs a chain of activity results:
 * gallery or camera, then ClipPictureActivity, then savelistener, which leaves the decoded bitmap
 * in bm. Saving with bm set first uploads the avatar and keeps the reply in image, and only then
 * sends the profile update; with bm null the profile update is sent straight away.
 */
package com.minodex.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.velnorex.mobile.owner.service.MainConstant;

import com.minodex.R;
import com.minodex.base.swipetoloadlayout.OnRefreshListener;
import com.minodex.base.swipetoloadlayout.SwipeToLoadLayout;
import com.minodex.bean.requst.RequestSetheaderimg;
import com.minodex.bean.requst.RequestUpuserInfo;
import com.minodex.bean.result.RequestSetheaderimgResult;
import com.minodex.bean.result.RequestUpuserInfoResult;
import com.minodex.lib.lib.Utils.DButils;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.lib.lib.custemview.CircleImageView;
import com.minodex.model.ICallBack;
import com.minodex.model.ProjectUtil;
import com.minodex.model.receiver.ProjectReceiver;
import com.minodex.utils.CacheUtils;
import com.minodex.utils.LoLUtils;
import com.minodex.utils.SoleUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.io.File;
import java.io.IOException;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 我-个人信息
 */
public class MineActivity extends BaseActivity implements View.OnClickListener,
		OnDateSetListener, OnRefreshListener {
	/**
	 * Request codes matched in onActivityResult: FLAG_CHOOSE_IMG for the gallery pick,
	 * FLAG_CHOOSE_CAMERA for the camera capture, and FLAG_MODIFY_FINISH for the clip screen's
	 * result.
	 */
	private static final int FLAG_CHOOSE_IMG = 0x11;
	private static final int FLAG_CHOOSE_CAMERA = 0x17;
	private static final int FLAG_MODIFY_FINISH = 7;
	private CircleImageView icon;
	private ImageView iv1, iv2, iv3, iv5;
	private TextView et4;
	private TextView tv2, tv3, tv_12;
	private EditText et1;
	int mCurrentSax = 0;
	private ImageView tvLeft;
	private TextView tvTitle;
	private TextView tvRight;
	/**
	 * Set by the camera option just before capture starts, and read back when the
	 * FLAG_CHOOSE_CAMERA result arrives, so it must still hold the capture file at that point.
	 */
	private Uri imageFileUri;
	private TimePickerDialog mTimeDialog;
	/**
	 * Sex value sent to the server: 1 while iv2 is checked and 0 while iv3 is; it must change
	 * together with the tags and images of both toggles.
	 */
	private int mCurrentCheck = 0;
	/**
	 * Replaced on each avatar tap; it receives the clipped image path from the FLAG_MODIFY_FINISH
	 * result.
	 */
	private onPicSaveOkListener savelistener;
	private SwipeToLoadLayout swipeToLoadLayout;
	
	
	/**
	 * Current avatar bitmap, filled by setInfo's loader or by a clipped pick; saveEditData uploads
	 * the avatar whenever it is non-null.
	 */
	Bitmap bm;
	/**
	 * Reply of a successful avatar upload; while it is null, requestUpdate1 sends the header image
	 * already stored on currentUser.
	 */
	RequestSetheaderimgResult image = null;
	
	/**
	 * Local PNG copy of the avatar; every save overwrites this same file.
	 */
	private String imageFilePath;
	
	/**
	 * The right title button routes to onClick and saves; the left one closes without saving.
	 */
	private void findViews() {
		tvLeft = (ImageView) findViewById(R.id.tv_left);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvRight = (TextView) findViewById(R.id.tv_right);
		tvTitle.setText("个人信息");
		tvRight.setText("确定");
		tvLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tvRight.setOnClickListener(this);
	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_mine;
	}

	@Override
	protected void initView() {
		findViews();
		swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
		swipeToLoadLayout.setOnRefreshListener(this);
		iv1 = (ImageView) findViewById(R.id.iv_1);
		icon = (CircleImageView) findViewById(R.id.icon);
		et1 = (EditText) findViewById(R.id.et_1);
		tv2 = (TextView) findViewById(R.id.tv_2);
		iv2 = (ImageView) findViewById(R.id.iv_2);
		tv3 = (TextView) findViewById(R.id.tv_3);
		iv3 = (ImageView) findViewById(R.id.iv_3);
		iv5 = (ImageView) findViewById(R.id.iv_5);
		et4 = (TextView) findViewById(R.id.et_4);
		tv_12 = (TextView) findViewById(R.id.tv_12);

		// Zero width and a fully transparent colour, so the avatar shows without a ring.
		icon.setBorderWidth(0);
		icon.setBorderColor(Color.parseColor("#00000000"));

		// Marks iv3 as selected to match mCurrentCheck's default of 0; setInfo replaces this from
		// the stored sex.
		iv3.setTag(1);
		
		initDailog();
	}

	@Override
	public void initData() {
		imageFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/filename.jpg";
	}

	@Override
	protected void listener() {
		iv2.setOnClickListener(this);
		iv3.setOnClickListener(this);
		tv_12.setOnClickListener(this);
		icon.setOnClickListener(this);
		et4.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		setInfo();
	}

	/**
	 * Without a signed-in user it opens login and closes; otherwise it fills every field from
	 * currentUser.
	 */
	private void setInfo() {
		if (BaseApplication.currentUser == null) {
			goToActivityByClass(getActivity(), LoginActivity.class);
			finish();
		} else {
			et4.setText(BaseApplication.currentUser.data.birthday);
			// The avatar loads through a callback; a null result leaves the icon, bm and
			// mHeardImage as they were.
			SoleUtils.loadBitmap(BaseApplication.currentUser.data.headerimg, false, new SoleUtils.OnBitMapLodeOk() {
				
				@Override
				public void on_ok(Bitmap result) {
					if(result != null){
						icon.setImageBitmap(result);
						bm = result;
						BaseApplication.mHeardImage = result;
					}
				}
			});
			// Stored sex "0" checks iv3 and gives 0; any other value, null included, checks iv2
			// and gives 1.
			if ("0".equals(BaseApplication.currentUser.data.sex)) {
				iv3.setTag(1);
				iv2.setTag(0);
				iv2.setImageResource(R.drawable.black_circle);
				iv3.setImageResource(R.drawable.blue_button_confirmation);
				mCurrentCheck = 0;
			} else {
				iv3.setTag(0);
				iv2.setTag(1);
				iv2.setImageResource(R.drawable.blue_button_confirmation);
				iv3.setImageResource(R.drawable.black_circle);
				mCurrentCheck = 1;
			}
			// Ends the spinner started by a pull-to-refresh, because onRefresh reaches this
			// method.
			swipeToLoadLayout.setRefreshing(false);
			try {
				// If the saved login name equals the account username, the field shows "会员 " plus
				// the name from index 8, so "abcdefgh1234" shows "会员 1234"; a shorter name throws
				// in substring and the catch leaves et1 unchanged.
				String user = LoLUtils.SP.getString("username", "");
				if (user.equals(BaseApplication.currentUser.data.username)) {
					et1.setText("会员 " + user.substring(8));
				} else {
					et1.setText(BaseApplication.currentUser.data.username);
				}
			} catch (Exception e) {
			}
		}

	}
	/**
	 * Posts the logout request without waiting for its reply, finishes every BaseActivity that
	 * ProjectReceiver tracks, then ends the process.
	 */
	private void logOut() {
		if (BaseApplication.currentUser != null) {
			try {
				RequestParams params = new RequestParams("http://shop.example/api.php/sellerv2/user/logout");
				params.addBodyParameter("us_id", BaseApplication.currentUser.data.id);
				params.addBodyParameter("type", "user");
				params.addBodyParameter("key", "123");
				x.http().post(params, null);

			} catch (Exception e) {
			}
		}
		for (int i = 0; i < ProjectReceiver.getActivitys().size(); i++) {
			if (ProjectReceiver.getActivitys().get(i) instanceof BaseActivity) {
				BaseActivity item = (BaseActivity) ProjectReceiver
						.getActivitys().get(i);
				item.finish();
			}
		}
		System.exit(1);
	}

	/**
	 * Local session data is cleared only inside the response callback, so the user stays signed in
	 * here until the server answers.
	 */
	private void cancelAccount() {
		if (BaseApplication.currentUser == null) {
			goToActivityByClass(getActivity(), LoginActivity.class);
			finish();
		} else {
			if (BaseApplication.currentUser != null) {
				try {
					RequestParams params = new RequestParams(
							"http://shop.example/api.php/sellerv2/user/logout");
					params.addBodyParameter("us_id",
							BaseApplication.currentUser.data.id);
					params.addBodyParameter("type", "user");
					params.addBodyParameter("key", "123");
					x.http().post(params, new SoleUtils.OnStringLodeOk() {
						
						@Override
						public void on_ok(String result) {
							BaseApplication.currentUser = null;
							BaseApplication.phone = null;
							BaseApplication.isLoging = false;
							if(BaseApplication.mHeardImage != null){
								// Detaches the bitmap from the view before recycling it, so the
								// icon never draws a recycled bitmap.
								icon.setImageDrawable(null);
								BaseApplication.mHeardImage.recycle();
							}
							BaseApplication.mHeardImage = null;
							DButils.lougOut("user");
							DButils.lougOut("pass");
							LoLUtils.SP.louginOut("username");
							LoLUtils.SP.louginOut("password");
							MainConstant mMainConstant;
							mMainConstant = MainConstant.getInstance(getApplicationContext());
							mMainConstant.logout();
							// Result code 82 tells the caller that the account was signed out.
							setResult(82);
							showToast("成功退出当前帐号");
							finish();
						}
					});
				} catch (Exception e) {
					// Reached only when building or sending the request throws, not when the
					// server replies with an error.
					showToast("退出失败，请重试");
				}
			}
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_right: // 保存
			saveEditData();
			break;
		case R.id.et_4: // 生日
			mTimeDialog.show(getSupportFragmentManager(), "");
			break;
		// Each tap installs a fresh listener and then opens the chooser; the listener decodes the
		// clipped file into bm, shows it, writes the PNG copy, and records the local path as
		// headerimg until a save uploads it.
		case R.id.icon:// 头像更改
			// 选择本地相册、摄像头
			initDialog_2();
			setOnPicSaveOkListener(new onPicSaveOkListener() {

				@Override
				public void on_ok(String path) {
					try {
						bm = BitmapFactory.decodeFile(path);
						icon.setImageBitmap(bm);
						LoLUtils.ToolFile.saveAsPNG(bm, imageFilePath);
						BaseApplication.currentUser.data.headerimg = path;
						BaseApplication.mHeardImage = bm;
					} catch (IOException e) {
					}
				}
			});
			break;
		// iv2 selects sex 1 and iv3 selects sex 0; tags, images and mCurrentCheck change together.
		case R.id.iv_2:
			iv2.setTag(1);
			iv3.setTag(0);
			iv2.setImageResource(R.drawable.blue_button_confirmation);
			iv3.setImageResource(R.drawable.black_circle);
			mCurrentCheck = 1;
			break;
		case R.id.iv_3:
			iv2.setTag(0);
			iv3.setTag(1);
			iv2.setImageResource(R.drawable.black_circle);
			iv3.setImageResource(R.drawable.blue_button_confirmation);
			mCurrentCheck = 0;
			break;
		case R.id.tv_12: // 清除缓存数据，并退出登录
			cancelAccount();
			
			break;
		default:
			break;
		}
	}

	// 选择生日的对话框
	private void initDailog() {
		// The allowed dates run from 10,000,000 ms after the epoch (about 2.8 hours) up to the
		// time this dialog is built; the picked date arrives in onDateSet.
		mTimeDialog = new TimePickerDialog.Builder()
				.setCallBack(MineActivity.this).setCancelStringId("取消")
				.setSureStringId("确定").setTitleStringId("选择时间")
				.setYearText("年").setMonthText("月").setDayText("日")
				.setCyclic(true)
				.setMaxMillseconds(System.currentTimeMillis())
				.setMinMillseconds(10000000)
				.setThemeColor(getResources().getColor(R.color.bg_color))
				.setType(Type.YEAR_MONTH_DAY)
				.setWheelItemTextNormalColor(
						getResources().getColor(
								R.color.timetimepicker_default_text_color))
				.setWheelItemTextSelectorColor(
						getResources().getColor(R.color.bg_color))
				.setWheelItemTextSize(12).build();
	}

	public boolean isJumpe() {
		return true;
	}

	/**
	 * Builds the update from the views as they are now; on status 0 it copies birthday, nickname
	 * (into username) and sex into currentUser, otherwise it shows the server message, and either
	 * way it notifies the static listener and finishes; a null reply shows msg and stays open.
	 */
	private void requestUpdate1() {
		RequestUpuserInfo bean = new RequestUpuserInfo();
		bean.birthday = et4.getText().toString();
		if(image == null){
			bean.headerimg = BaseApplication.currentUser.data.headerimg;
		}else{
			bean.headerimg = image.getData().getHeaderimg();
		}
		bean.id = BaseApplication.currentUser.data.id;
		bean.nickname = et1.getText().toString();
		bean.sex = mCurrentCheck + "";
		getModel().getRequestUpuserInfo(bean, new ICallBack<RequestUpuserInfoResult>() {

			@Override
			public void onResult(RequestUpuserInfoResult bean, String msg) {
				getDialog().dismiss();
				if (bean == null) {
					showToast(msg);
				} else {
					if (BaseApplication.currentUser != null) {
						if (bean.getStatus() == 0) {
							BaseApplication.currentUser.data.birthday = et4.getText().toString();
							BaseApplication.currentUser.data.username = et1.getText().toString();
							BaseApplication.currentUser.data.sex = mCurrentCheck+"";
							showToast("更新成功！");
						} else {
							showToast(bean.getMsg());
						}
						if (listener != null) {
							listener.onChange();
						}
						finish();
					}
				}
			}
		});
	}

	/**
	 * Sends the update only after an avatar upload has filled image, and finishes only on status
	 * 0.
	 */
	private void requestUpdate() {
		if(image == null){
			showToast("请重新选择头像");
		}else{
			RequestUpuserInfo bean = new RequestUpuserInfo();
			bean.birthday = et4.getText().toString();
			bean.headerimg = image.getData().getHeaderimg();
			bean.id = BaseApplication.currentUser.data.id;
			bean.nickname = et1.getText().toString();
			bean.sex = mCurrentCheck + "";
			getModel().getRequestUpuserInfo(bean, new ICallBack<RequestUpuserInfoResult>() {

				@Override
				public void onResult(RequestUpuserInfoResult bean, String msg) {
					getDialog().dismiss();
					if (bean == null) {
						showToast(msg);
					} else {
						showToast(bean.getMsg());
						if (bean.getStatus() == 0) {
							finish();
						}
					}
				}
			});
		}
	}

	/**
	 * A nickname is required; the progress dialog shown here is dismissed by the update callback
	 * or by the failure paths.
	 */
	private void saveEditData() {
		if (TextUtils.isEmpty(et1.getText().toString())) {
			showToast("请设置昵称");
		} else {
			getDialog().show();
			if(bm != null){
				// The PNG is written off the UI thread, and the upload then starts from that same
				// thread.
				new Thread(new Runnable(){

					@Override
					public void run() {
						try {
							LoLUtils.ToolFile.saveAsPNG(bm, imageFilePath);
							// Keeps the PNG path in preferences under "path".
							LoLUtils.SP.putString("path", imageFilePath);
							saveToServer(bm);
						} catch (IOException e) {
							e.printStackTrace();
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									getDialog().dismiss();
									showToast("头像保存失败");
								}
							});
						}
						
						
					}}).start();
				
			}else{
				requestUpdate1();
			}
		}
	}
	
	/**
	 * Sends the user id with the literal "file"; on status 0 it keeps the reply in image and
	 * chains into requestUpdate1, so the profile refers to the uploaded avatar.
	 */
	private void saveToServer(Bitmap bmp) {
		if (BaseApplication.currentUser != null) {
			RequestSetheaderimg bean = new RequestSetheaderimg();
			bean.file = "file";
			bean.us_id = BaseApplication.currentUser.data.id;
			getModel().getRequestSetheaderimg(bean, new ICallBack<RequestSetheaderimgResult>() {

				@Override
				public void onResult(RequestSetheaderimgResult bean, String msg) {
					if (bean == null) {
						getDialog().dismiss();
						showToast(msg);
					} else {
						if (bean.getStatus() == 0) {
							image = bean;
							requestUpdate1();
						}
					}
				}
			});
		}
	}

	// 生日设置
	@Override
	public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
		// The formatted text is what requestUpdate1 later sends as the birthday.
		et4.setText(ProjectUtil.getDateToString(millseconds));
	}

	@Override
	public void onRefresh() {
		// Refills the views from the in-memory currentUser.
		setInfo();
	}

	/**
	 * Notified by requestUpdate1 after the server answers, so another screen can refresh its copy
	 * of the profile.
	 */
	public interface OnMsgChangeListener{
		void onChange();
	}
	
	/**
	 * Static, so one listener is shared by every instance and is kept after this activity
	 * finishes, until it is replaced.
	 */
	private static OnMsgChangeListener listener;
	
	public static void setOnMsgChangeListener(OnMsgChangeListener listener) {
		MineActivity.listener = listener;
	}

	/**
	 * Gallery and camera results both forward a file path to ClipPictureActivity, and its result
	 * is passed to savelistener; any exception along the way shows "请重新选择".
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			if (requestCode == FLAG_CHOOSE_IMG && resultCode == RESULT_OK) {
				if (data != null) {
					Uri uri = data.getData();
					// A URI with an authority is resolved to a file path through MediaStore's DATA
					// column; one without an authority is used as a plain path.
					if (!TextUtils.isEmpty(uri.getAuthority())) {
						Cursor cursor = getContentResolver().query(uri,
								new String[] { MediaStore.Images.Media.DATA },
								null, null, null);
						if (null == cursor) {
							Toast.makeText(getApplicationContext(), "图片没找到",
									Toast.LENGTH_SHORT).show();
							return;
						}
						String path;
						try {
							// Reads only the first row of the query.
							cursor.moveToFirst();
							path = cursor.getString(cursor
									.getColumnIndex(MediaStore.Images.Media.DATA));
						} finally {
							cursor.close();
						}

						Intent intent = new Intent(this,
								ClipPictureActivity.class);
						intent.putExtra("path", path);
						startActivityForResult(intent, FLAG_MODIFY_FINISH);
					} else {
						Intent intent = new Intent(this,
								ClipPictureActivity.class);
						intent.putExtra("path", uri.getPath());
						startActivityForResult(intent, FLAG_MODIFY_FINISH);
					}
				}
			} else if (requestCode == FLAG_CHOOSE_CAMERA
					&& resultCode == RESULT_OK) {
				Intent intent = new Intent(this, ClipPictureActivity.class);
				// The camera wrote its image into the file behind imageFileUri.
				intent.putExtra("path", imageFileUri.getPath());
				startActivityForResult(intent, FLAG_MODIFY_FINISH);
			} else if (requestCode == FLAG_MODIFY_FINISH
					&& resultCode == RESULT_OK) {

				// The clip screen returns the final path in the "path" extra, which is handed to
				// savelistener on the UI thread.
				if (data != null) {
					String path = data.getStringExtra("path");
					LoLUtils.L.e("image_path - - - > " + path);
					if(savelistener != null){
						runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								savelistener.on_ok(path);
							}
						});
					}
				}
			}
		} catch (Exception e) {
			showToast("请重新选择");
		}
	}
	private void setOnPicSaveOkListener(onPicSaveOkListener listener){
		savelistener = listener;
	}
	private interface onPicSaveOkListener{
		void on_ok(String path);
	}
	
	/**
	 * Bottom-anchored, full-width chooser offering close, camera or gallery.
	 */
	public void initDialog_2() {
		hideKeyboard();
		AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.customDialog);
		View dialog_view = View.inflate(getActivity(),
				R.layout.dialog_selectd_pic, null);
		dialog.setCancelable(true);

		final AlertDialog alertDialog = dialog.create();
		WindowManager.LayoutParams params = alertDialog.getWindow()
				.getAttributes();
		params.gravity = (Gravity.BOTTOM);
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		dialog_view.findViewById(R.id.tv_close).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						alertDialog.dismiss();
					}
				});
		dialog_view.findViewById(R.id.tv_new_pic).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						alertDialog.dismiss();
						// The capture file lives in the cache "icon" directory and is deleted and
						// created again, so each capture starts from an empty file.
						File f = new File(
								CacheUtils.getCacheDirectory(MineActivity.this,
										true, "icon") + "pic");
						if (f.exists()) {
							f.delete();
						}
						try {
							f.createNewFile();
						} catch (IOException e) {
							e.printStackTrace();
						}
						imageFileUri = Uri.fromFile(f);
						Intent camera = new Intent(
								"android.media.action.IMAGE_CAPTURE");
						camera.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
						startActivityForResult(camera, FLAG_CHOOSE_CAMERA);
					}
				});
		dialog_view.findViewById(R.id.tv_selet_pic).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						alertDialog.dismiss();
						// ACTION_PICK limited to images; the result comes back under
						// FLAG_CHOOSE_IMG.
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_PICK);
						intent.setType("image/*");
						startActivityForResult(intent, FLAG_CHOOSE_IMG);
					}
				});
		alertDialog.setView(dialog_view);
		alertDialog.show();
	}
}
