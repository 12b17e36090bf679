package com.ixvivio.asiair.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.ixvivio.asiair.AirApplication;

public class SystemUtil {

    /**
     * Maker and model of the phone, e.g. "Google Pixel 7".
     */
    public static String getPhoneSystemInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * Android version of the phone, e.g. "14".
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Memory the system still has available, in MB.
     */
    public static int getSystemAvaialbeMemorySize() {
        ActivityManager am = (ActivityManager) AirApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return (int) (info.availMem / (1024 * 1024));
    }
}
