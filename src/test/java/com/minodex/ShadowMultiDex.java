package com.minodex;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Robolectric's application has no apk to extract secondary dex files from: MultiDex.install does nothing. */
@Implements(className = "android.support.multidex.MultiDex")
public class ShadowMultiDex {
    @Implementation
    protected static void install(Context context) {
    }
}
