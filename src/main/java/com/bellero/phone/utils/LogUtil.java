/*
 * Writes info-level lines to Logcat under one fixed tag.
 */
package com.bellero.phone.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "bellero";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
