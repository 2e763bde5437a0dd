package cn.velnorex.mobile.owner.util;

/**
 * The module's log calls, written to the Android log.
 */
public class Log {

	public static void info(String tag, String msg) {
		android.util.Log.i(tag, msg);
	}

	public static void error(String tag, String msg) {
		android.util.Log.e(tag, msg);
	}
}
