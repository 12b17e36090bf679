/*
 * Display and locale helpers: isZhCN tells whether the app runs in simplified Chinese (zh-CN).
 */
package com.ixvivio.community.qmui2;

import android.content.Context;

import java.util.Locale;

public class QMUIDisplayHelper {

    public static boolean isZhCN(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return "zh".equals(locale.getLanguage()) && "CN".equalsIgnoreCase(locale.getCountry());
    }
}
