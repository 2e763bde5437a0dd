package com.minodex.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.minodex.bean.ProjectLocation;

/**
 * Holds the application context and the last known location for the whole process.
 */
public class ProtectService extends Service {

    public static Context mContext;
    public static ProjectLocation bdLocation;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
