package cn.velnorex.mobile.owner.util;

import android.graphics.Bitmap;

/**
 * Bitmap helpers.
 */
public class ImageUtil {

	/** A copy of the bitmap scaled to width × height. */
	public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
}
