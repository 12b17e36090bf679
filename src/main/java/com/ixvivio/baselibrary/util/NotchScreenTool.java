/*
 * Tells whether the phone has a display notch on the two vendors whose Android 8 builds report it
 * their own way, and how tall the notch is (the status bar height, which covers it).
 */
package com.ixvivio.baselibrary.util;

import android.content.Context;

import java.lang.reflect.Method;

public class NotchScreenTool {

    private static final int VIVO_NOTCH = 0x00000020;

    public static boolean isNotch_OPPO(Context context) {
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    public static boolean isNotch_VIVO(Context context) {
        try {
            Class<?> feature = context.getClassLoader().loadClass("android.util.FtFeature");
            Method method = feature.getMethod("isFeatureSupport", int.class);
            return (boolean) method.invoke(feature, VIVO_NOTCH);
        } catch (Exception e) {
            return false;
        }
    }

    public static int getNotchHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
