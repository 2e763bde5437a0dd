package cn.velnorex.mobile.owner.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The car-service session (userId, custId, agentId, channelId, userName, the current car's carId
 * and deviceNo, mId), kept in one SharedPreferences file.
 */
public class UtilPreference {

	private static final String PREFERENCE_NAME = "velnorex_owner";

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
	}

	public static void saveString(Context context, String key, String value) {
		getPreferences(context).edit().putString(key, value).commit();
	}

	/** The value saved under key, or null when there is none. */
	public static String getStringValue(Context context, String key) {
		return getPreferences(context).getString(key, null);
	}

	/**
	 * Makes this car the current one: its id under "carId", its device under "deviceNo" (the
	 * keys the car screens read; the plate and the OBD flag are read by none).
	 */
	public static void saveCarInfo(Context context, String carId, String chepai, String deviceId,
			String isBandObd) {
		getPreferences(context).edit().putString("carId", carId).putString("deviceNo", deviceId)
				.commit();
	}

	/** Forgets the whole car-service session, before logging in again. */
	public static void clearMydata(Context context) {
		getPreferences(context).edit().clear().commit();
	}
}
