/*
 * Opens the phone's dialer with the number filled in, from any Context.
 */
package cn.velnorex.mobile.owner.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Phone helpers.
 */
public class AZUtil {

	/** Opens the dialer with the number. */
	public static void telephone(Context context, String number) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
		// Required when context is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
