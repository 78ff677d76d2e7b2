package com.privetix.common.utils;

import android.util.Log;

/**
 * Logcat output under a caller's tag (logD/logI/logE) or under the common tag (i/e). A null
 * message is logged as "null".
 */
public class LogUtil {

    private static final String TAG = "common_log";

    public static void logD(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logI(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logE(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
