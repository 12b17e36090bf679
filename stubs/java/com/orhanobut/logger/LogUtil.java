// Stand-in for LogUtil, an addition to com.orhanobut:logger (not in the served library): d/i/e go to logcat, f also to Logger's adapters (the log file).
package com.orhanobut.logger;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void f(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
        Logger.log(Logger.INFO, tag, String.valueOf(msg), null);
    }
}
