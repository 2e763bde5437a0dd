package com.minodex.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import com.minodex.lib.lib.base.BaseApplication;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small static helpers: log, stored settings, toast, sizes, images, files, dates and text checks.
 */
public class LoLUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * Whole number made of digits only, e.g. a seat count.
     */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("\\d+");
    }

    public static int dip2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static Context getContext() {
        return BaseApplication.getInstance();
    }

    /**
     * Debug log.
     */
    public static class L {
        private static final String TAG = "LoLUtils";

        public static void e(String msg) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    /**
     * The app's stored settings (user name, password, current order and so on).
     */
    public static class SP {

        private static SharedPreferences preferences() {
            return PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
        }

        public static String getString(String key, String defValue) {
            return preferences().getString(key, defValue);
        }

        public static void putString(String key, String value) {
            preferences().edit().putString(key, value).apply();
        }

        public static boolean getBoolean(String key, boolean defValue) {
            return preferences().getBoolean(key, defValue);
        }

        public static void putBoolean(String key, boolean value) {
            preferences().edit().putBoolean(key, value).apply();
        }

        /**
         * Forgets a stored value, e.g. the user name and password at logout.
         */
        public static void louginOut(String key) {
            preferences().edit().remove(key).apply();
        }
    }

    public static class T {
        public static void show(String text) {
            BaseApplication.getToast(text).show();
        }
    }

    public static class ToolPicture {

        /**
         * What the view shows, drawn into a new bitmap.
         */
        public static Bitmap gainViewBitmap(View view) {
            if (view.getWidth() <= 0 || view.getHeight() <= 0) {
                view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            }
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                    Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            return bitmap;
        }

        public static Bitmap drawableToBitmap(Drawable drawable) {
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            int width = Math.max(1, drawable.getIntrinsicWidth());
            int height = Math.max(1, drawable.getIntrinsicHeight());
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
            return bitmap;
        }

        /**
         * Box blur of the given radius, across then down. With canReuseInBitmap the given bitmap
         * is blurred in place when it is mutable; otherwise a copy is blurred.
         */
        public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
            Bitmap bitmap = canReuseInBitmap && sentBitmap.isMutable()
                    ? sentBitmap : sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
            if (radius < 1) return bitmap;
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            int[] across = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            blurLines(pixels, across, h, w, w, 1, radius);
            blurLines(across, pixels, w, h, 1, w, radius);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        }

        /**
         * Averages each pixel with the radius pixels on either side of it in its line (edges
         * repeat). Pixel i of line l is at l * lineStep + i * step.
         */
        private static void blurLines(int[] in, int[] out, int lines, int len, int lineStep, int step, int radius) {
            int div = 2 * radius + 1;
            for (int l = 0; l < lines; l++) {
                int base = l * lineStep;
                int a = 0, r = 0, g = 0, b = 0;
                for (int i = -radius; i <= radius; i++) {
                    int p = in[base + clamp(i, len) * step];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                }
                for (int i = 0; i < len; i++) {
                    out[base + i * step] = ((a / div) << 24) | ((r / div) << 16) | ((g / div) << 8) | (b / div);
                    int add = in[base + clamp(i + radius + 1, len) * step];
                    int sub = in[base + clamp(i - radius, len) * step];
                    a += (add >>> 24) - (sub >>> 24);
                    r += ((add >> 16) & 0xff) - ((sub >> 16) & 0xff);
                    g += ((add >> 8) & 0xff) - ((sub >> 8) & 0xff);
                    b += (add & 0xff) - (sub & 0xff);
                }
            }
        }

        private static int clamp(int i, int len) {
            return Math.max(0, Math.min(len - 1, i));
        }
    }

    public static class ToolFile {
        public static void saveAsPNG(Bitmap bitmap, String path) throws IOException {
            FileOutputStream out = new FileOutputStream(path);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        }
    }

    public static class ToolDateTime {
        /**
         * Unix time in seconds as "yyyy-MM-dd HH:mm"; text that is not a number is returned as is.
         */
        public static String stampToDate(String unixTime) {
            try {
                long seconds = Long.parseLong(unixTime.trim());
                return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
            } catch (RuntimeException e) {
                return unixTime;
            }
        }
    }

    public static class ToolAnimation {
        /**
         * Nothing in the app starts a looping animation, so there is nothing to stop.
         */
        public static void stopLonging() {
        }
    }

    public static class StringUtil {
        /**
         * Mainland mobile number: 11 digits starting with 1.
         */
        public static boolean isPhone(String text) {
            return text != null && text.matches("1\\d{10}");
        }

        /**
         * Resident ID card number: 15 digits, or 17 digits and a digit or X.
         */
        public static boolean isIDCard(String text) {
            return text != null && text.matches("\\d{15}|\\d{17}[\\dXx]");
        }
    }
}
