/*
 * Static helpers for a one-shot location lookup through the Baidu location client and for caching
 * city data on the device. getBDLocation starts a client and hands the first non-null fix to the
 * caller's OnLocationUtils callback; the other helpers keep a first-load flag in a private
 * preferences file and a city JSON string in a private app file, which the string-taking
 * loadCityJSON writes and the no-argument one reads back.
 */
package com.minodex.lib.lib.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.minodex.lib.lib.base.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class LocationUtils {

    /**
     * Read from BaseApplication once, when this class is first loaded, so the application context
     * must already be set before any helper here is used.
     */
    private static Context context = BaseApplication.context;

    private LocationUtils() {
    }

    public static void getBDLocation(final OnLocationUtils onLocationUtils) {
        final LocationClient mLocClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");// 设置定位结果类型
        option.setOpenGps(true);// 打开gps
        option.setScanSpan(1500);// 设置定位模式，小于1秒则一次定位;大于等于1秒则定时定位
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.registerLocationListener(new BDLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopping after the first non-null location turns the 1500 ms periodic scan into
                // a single lookup; null results are ignored and leave the client running.
                if (location != null) {
                    onLocationUtils.onSuccess(location);
                    mLocClient.stop();
                }
            }
        });
        mLocClient.start();
    }

    public static boolean getIsFristLoadCity(Context context) {

        SharedPreferences sp = context.getSharedPreferences("locdcity", context.MODE_PRIVATE);
        // Defaults to false when the flag has never been stored.
        return sp.getBoolean("isfirstload", false);

    }

    public static void loadCitySharedPre(boolean value) {
        SharedPreferences sp = context.getSharedPreferences("locdcity", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isfirstload", value);
        Log.e("TAG", "loadCityJSON: " + value);
        // commit writes synchronously, so the flag is on disk when this returns.
        editor.commit();
    }

    public static boolean loadCityJSON(String JSON) {
        // Returns true only if the whole string was written; an IOException is printed and yields
        // false.
        boolean load = false;
        FileOutputStream outputStream = null;
        try {
            outputStream = BaseApplication.context.openFileOutput("cityjson", BaseApplication.context.MODE_PRIVATE);
            outputStream.write(JSON.getBytes());
            outputStream.close();
            Log.e("TAG", "loadCityJSON: " + JSON);
            load = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return load;
    }

    public static String loadCityJSON() {
        // Stays null if the file is missing or unreadable, so callers get null rather than an
        // exception.
        String content = null;
        FileInputStream fis = null;
        try
        {
            //openFileInput()方法用于打开一个文件输入流，这个输入流是从磁盘上面读取数据的
            fis= BaseApplication.context.openFileInput("cityjson");
            //ByteArrayOutputStream底层使用一个字节数组来存储向其中写入的数据, 提供一个缓冲区自动扩充的功能, 好处是无需管理底层的缓冲区就可以将数据一直向其中写入
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            while((len =fis.read(buffer))!=-1)
            {
                // 将buffer中的数据写入到baos中
                baos.write(buffer, 0, len);
            }
            // Decodes the collected bytes with the platform default charset, matching the getBytes
            // call used when writing.
            content =baos.toString();
            fis.close();
            baos.close();
            Log.e("TAG", "loadCityJSON: "+content);
            return content;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ignored) {
                }
            }
        }
        return content;

    }

    public interface OnLocationUtils {
        void onSuccess(BDLocation location);
    }

}
