/*
 * Sends debug-level messages to Logcat under one fixed tag.
 */
package com.aries.software.dmv.common;

import android.util.Log;

public final class MyDebug {
    private static final String TAG = "DMV";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
