/*
 * Receives WeChat payment results. On creation and on each new intent, the SDK handles the intent
 * and calls onResp on this activity. onResp dismisses the BaseActivity dialog, then acts on the
 * error code: 0 sends an ACTION_YEPAY broadcast, -1 and -2 show toasts, and every branch finishes
 * the activity.
 */
package com.minodex.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;
import com.minodex.utils.LoLUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements
		IWXAPIEventHandler {

	public static final String ACTION_YEPAY = "ACTION_YEPAY";
	public static final String ACTION_ORDERPAY = "ACTION_ORDERPAY";

	private static final String WX_AppId = "YOUR_WX_APP_ID";

	/**
	 * This field is static, so it is shared across instances and holds whatever was last passed to
	 * setCallBack.
	 */
	public static ICallBack<String> iCallBack;

	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LoLUtils.L.e("onCreate");
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, WX_AppId);
		// The app is registered before the launching intent is handled, and handling that intent
		// is what leads to onResp.
		api.registerApp(WX_AppId);
		api.handleIntent(this.getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Calling setIntent keeps getIntent() current when a running instance receives another
		// result.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// The dialog is dismissed before any branch, so it closes whatever the error code is.
		BaseActivity.getDialog().dismiss();

		if (resp.errCode == 0) {
			Intent mIntent = new Intent(ACTION_YEPAY);
			// Setting the package limits delivery to receivers inside this app.
			mIntent.setPackage(getPackageName());
			sendBroadcast(mIntent);
			finish();
		} else if (resp.errCode == 0) {
			Toast.makeText(getApplicationContext(), "支付成功", Toast.LENGTH_SHORT)
					.show();

			BaseApplication.getToast("支付成功").show();

			Intent mIntent = new Intent(ACTION_ORDERPAY);
			mIntent.setPackage(getPackageName());
			sendBroadcast(mIntent);

			if (iCallBack != null) {
				iCallBack.onResult("", "");
			}

			finish();
		} else if (resp.errCode == -1) {// 支付错误
			BaseApplication.getToast("支付失败").show();
			finish();

		} else if (resp.errCode == -2) {// 用户取消
			BaseApplication.getToast("交易取消").show();
			finish();

		} else {
			// Any other code finishes silently, without a toast.
			finish();
		}
	}

	/**
	 * Replaces any earlier callback; passing null clears it.
	 */
	public static void setCallBack(ICallBack<String> _callBack) {
		iCallBack = _callBack;
	}

}
