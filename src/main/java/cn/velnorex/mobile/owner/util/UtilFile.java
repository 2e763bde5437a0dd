package cn.velnorex.mobile.owner.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Files on external storage.
 */
public class UtilFile {

	/**
	 * Copies a raw resource to the "heiche" folder of external storage and returns the copy's
	 * path. When the resource can't be read the path is still returned and no file is written.
	 */
	public static String copyFileFromRawToSDCard(Context context, int rawId) {
		File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/heiche/raw_" + rawId);
		InputStream in = null;
		OutputStream out = null;
		try {
			in = context.getResources().openRawResource(rawId);
			file.getParentFile().mkdirs();
			out = new FileOutputStream(file);
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
		} catch (Exception e) {
			Log.error("UtilFile", "copyFileFromRawToSDCard() Exception: " + e.getMessage());
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
			}
		}
		return file.getAbsolutePath();
	}

	/** A file name for a new photo, from the current time: "IMG_yyyyMMdd_HHmmss.jpg". */
	public static String getPhotoFileName() {
		return new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
	}

	/** The folder dir, created with its parents when missing. */
	public static File createPath(String dir) {
		File path = new File(dir);
		path.mkdirs();
		return path;
	}

	/** The file name in folder dir, created empty when missing. */
	public static File createFile(String dir, String name) throws IOException {
		File file = new File(dir, name);
		file.createNewFile();
		return file;
	}
}
