package com.drabenix.baselibrary.widget.utils;

import android.content.res.Resources;

/**
 * Size conversions for the custom widgets, against the system display metrics.
 */
public class DrawUtil {

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
