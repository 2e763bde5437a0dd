/*
 * Shows a message briefly as a short Android toast.
 */
package cn.velnorex.mobile.owner.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts.
 */
public class ToastUtil {

	/** A short toast. */
	public static void showS(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
