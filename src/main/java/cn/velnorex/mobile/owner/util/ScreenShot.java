/*
 * Renders an Activity's whole window into a bitmap and saves it as a PNG file.
 */
package cn.velnorex.mobile.owner.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves what an Activity's window shows.
 */
public class ScreenShot {

	/** Writes the window's content as a PNG to file, creating its folder. */
	public static void shoot(Activity activity, File file) {
		View view = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's current size, so the picture covers the full window.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			// PNG is lossless, so the quality value 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			// A write failure is only logged; the caller gets no sign of it.
			Log.error("ScreenShot", "shoot() Exception: " + e.getMessage());
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
