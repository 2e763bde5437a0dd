/*
 * Base activity that gives screens shared helpers: a spinner ProgressDialog driven through two
 * handlers, a lazily created ShapeLoadingDialog, centered toasts posted through a static Handler,
 * typed findViewById shortcuts, a loading/data visibility switch and a two-button message dialog.
 * The ProgressDialog is dismissed on pause, stop and destroy, and destroy also hides the loading
 * dialog, so neither dialog is left showing on a finished activity.
 */
package cn.velnorex.mobile.owner.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.minodex.R;
import com.minodex.model.ICallBack;
import com.minodex.view.ShapeLoadingDialog;

import qiu.niorgai.StatusBarCompat;

public class Container extends Activity {

	public Context mContext;

	/**
	 * Type codes accepted by viewSwitch; any other value leaves both views unchanged.
	 */
	protected static final int DATA_LOAD_ING = 0x001;

	protected static final int DATA_LOAD_COMPLETE = 0x002;

	protected static final int DATA_LOAD_FAIL = 0x003;

	/**
	 * Static and created with the no-argument constructor, so it is tied to the Looper of the
	 * thread that loads the class and is shared by every instance.
	 */
	public static final Handler handler = new Handler();

	public ProgressDialog progress;
	private ShapeLoadingDialog mDialog;

	/**
	 * Each message replaces any open ProgressDialog with a new spinner that cannot be cancelled
	 * and shows msg.obj as its text, so msg.obj must be non-null or toString throws.
	 */
	public Handler progressHander = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (progress != null) {
				progress.dismiss();
			}
			progress = new ProgressDialog(Container.this);
			progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progress.setMessage(msg.obj.toString());
			progress.setCancelable(false);
			progress.show();
		}
	};

	public Handler disProgressHander = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (progress != null) {

				progress.dismiss();

			}
		}
	};

	/**
	 * After 30 seconds, sends an empty message to disProgressHander, which closes the
	 * ProgressDialog if one is set.
	 */
	private class ProgressTimeOut extends Thread {

		@Override
		public void run() {
			try {
				Thread.sleep(1000 * 30);
				Message message = new Message();
				disProgressHander.sendMessage(message);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
	}

	/**
	 * Both views are optional: layouts lacking tv_header or backBtn are skipped, and the back
	 * button goes through onBackPressed, so subclasses that override it keep control.
	 */
	public void initTitle(String title) {
		if (textView(R.id.tv_header) != null) {
			textView(R.id.tv_header).setText(title);
		}
		if (findViewById(R.id.backBtn) != null) {
			findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Container.this.onBackPressed();
				}
			});
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.bg_color));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		disShowProgress();
		if (progress != null) {
			progress.dismiss();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (progress != null) {
			progress.dismiss();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (progress != null) {
			progress.dismiss();
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * The loading dialog is created once and reused; showing it only when it is not already
	 * visible keeps repeated calls from stacking.
	 */
	public void showProgress(String message) {
		if (mDialog == null) {
			mDialog = new ShapeLoadingDialog(Container.this);
		}
		if (!mDialog.getDialog().isShowing()) {
			 mDialog.show();
		}
	}

	/**
	 * Exceptions from dismissing are swallowed, so this can run from onDestroy and other teardown
	 * paths without throwing.
	 */
	public void disShowProgress() {
		try {
			if(mDialog != null && mDialog.getDialog().isShowing()){
            	mDialog.dismiss();
            }
		} catch (Exception e) {
		}
	}

	public void showErrorMsg(int resId) {
		showErrorMsg(getString(resId));
	}

	/**
	 * Posting to the static handler lets code on other threads raise the toast, which is shown
	 * centered using the application context.
	 */
	public void showErrorMsg(String message) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				
				
				Toast toast = Toast.makeText(getApplicationContext(), message,
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		});
	}
	
	public void showE404() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				
				
				Toast toast = Toast.makeText(getApplicationContext(), "手机信号差或服务器维护，请稍候重试。谢谢！",
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		});
	}

	/**
	 * The toast and the loading dialog dismissal run in the same posted task, so they happen in
	 * that order on the handler's thread.
	 */
	public void showMsgAndDisProgress(String message) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				Toast toast = Toast.makeText(getApplicationContext(), message,
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				disShowProgress();
			}
		});
	}

	public TextView textView(int textview) {
		return (TextView) findViewById(textview);
	}

	public Button button(int id) {
		return (Button) findViewById(id);
	}

	public ImageView imageView(int id) {
		return (ImageView) findViewById(id);
	}

	public EditText editText(int id) {
		return (EditText) findViewById(id);
	}

	public CheckBox checkBox(int id) {
		return (CheckBox) findViewById(id);
	}

	/**
	 * DATA_LOAD_FAIL hides both views, leaving the caller to show any error state.
	 */
	public void viewSwitch(View loading, View datas, int type) {
		switch (type) {
		case DATA_LOAD_ING:
			datas.setVisibility(View.GONE);
			loading.setVisibility(View.VISIBLE);
			break;
		case DATA_LOAD_COMPLETE:
			datas.setVisibility(View.VISIBLE);
			loading.setVisibility(View.GONE);
			break;
		case DATA_LOAD_FAIL:
			datas.setVisibility(View.GONE);
			loading.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * content + "" turns a null content into the text null. Each button passes its own label to
	 * its callback with an empty msg, and a null callback just lets the dialog close.
	 */
	public void showMsgDialog(String content, final String bt1_name,
			final String bt2_name, final ICallBack<String> callBack_1,
			final ICallBack<String> callBack_2) {

		new AlertDialog.Builder(Container.this)
				.setMessage(content + "")
				.setPositiveButton(bt1_name,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								if (callBack_1 != null) {
									callBack_1.onResult(bt1_name, "");
								}
							}
						})
				.setNegativeButton(bt2_name,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								if (callBack_2 != null) {
									callBack_2.onResult(bt2_name, "");
								}
							}
						}).create().show();
	}



}
