package cn.velnorex.mobile.owner.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import cn.velnorex.mobile.owner.util.StringUtil;
import cn.velnorex.mobile.owner.util.UtilPreference;

/**
 * The car-service push listener. It runs for the push channel that the car-service login saved
 * (channelId, userName) and stops when there is none.
 */
public class PushService extends Service {

	private static final String TAG = "PushService";

	/** The action the manifest's intent filter declares for this service. */
	public static final String ACTION = "cn.velnorex.mobile.owner.service.PushService";

	private String channelId;
	private String userName;

	/** An implicit intent for this service; callers set the package before starting it. */
	public static Intent getIntent() {
		return new Intent(ACTION);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		channelId = UtilPreference.getStringValue(this, "channelId");
		userName = UtilPreference.getStringValue(this, "userName");
		if (StringUtil.isBlank(channelId)) {
			Log.i(TAG, "no push channel, stopping");
			stopSelf();
			return START_NOT_STICKY;
		}
		Log.i(TAG, "listening on channel " + channelId + " for " + userName);
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
