package cn.velnorex.mobile.owner.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.velnorex.mobile.owner.config.ConfigApp;
import cn.velnorex.mobile.owner.util.UtilPreference;

import com.minodex.R;
import com.minodex.bean.ProjectLocation;
import com.minodex.lib.lib.base.BaseApplication;

/**
 * 实时代办: the on-demand service H5 page of ConfigApp (HC_ESUBSTITUTING) in a WebView, given the
 * app's last location (empty when unknown), the app name and the car-service user name (the phone).
 */
public class ActivityRegulationWeb extends Container {

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regulation_web);
		initTitle("实时代办");
		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		ProjectLocation location = BaseApplication.bdLocation;
		String phone = UtilPreference.getStringValue(this, "userName");
		// bdLocation.x is the latitude and y the longitude.
		webView.loadUrl(String.format(ConfigApp.HC_ESUBSTITUTING, location == null ? "" : location.y,
				location == null ? "" : location.x, ConfigApp.HC_APPNAME, phone == null ? "" : phone));
	}

	@Override
	public void onBackPressed() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}
}
