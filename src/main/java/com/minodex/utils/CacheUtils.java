package com.minodex.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class CacheUtils {

    private CacheUtils() {
    }

    /**
     * Path of the cache sub-directory subDir, ending with a separator; the directory is created.
     * With preferExternal the app's external cache is used while external storage is mounted,
     * otherwise the internal cache.
     */
    public static String getCacheDirectory(Context context, boolean preferExternal, String subDir) {
        File cacheDir = null;
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheDir = context.getExternalCacheDir();
        }
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        File dir = new File(cacheDir, subDir);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
