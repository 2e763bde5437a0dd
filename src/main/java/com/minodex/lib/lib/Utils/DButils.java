package com.minodex.lib.lib.Utils;

import android.content.Context;

import com.minodex.lib.lib.base.BaseApplication;

/**
 * Key-value store of login data kept apart from LoLUtils.SP.
 */
public final class DButils {

    private static final String NAME = "db";

    private DButils() {
    }

    /**
     * Removes the value stored under key.
     */
    public static void lougOut(String key) {
        BaseApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
