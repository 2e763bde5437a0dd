package cn.velnorex.mobile.owner.service;

import android.content.Context;

/**
 * Holds the app's link to the car-service push channel.
 */
public class MainConstant {

	private static MainConstant instance;

	private final Context context;

	private MainConstant(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized MainConstant getInstance(Context context) {
		if (instance == null) {
			instance = new MainConstant(context);
		}
		return instance;
	}

	/** Leaves the push channel: stops PushService. */
	public void logout() {
		context.stopService(PushService.getIntent().setPackage(context.getPackageName()));
	}
}
