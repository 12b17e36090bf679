package com.ixvivio.asiair.util;

import android.util.Log;

import com.orhanobut.logger.Logger;

/**
 * d/i/e go to logcat; f also goes to Logger's adapters (the log file set up in AirApplication).
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void f(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
        Logger.log(Logger.INFO, tag, String.valueOf(msg), null);
    }
}
