/*
 * Holds one Handler bound to the main looper, used to post work to the UI thread from any thread.
 */
package com.ixvivio.community.util.yyUtil;

import android.os.Handler;
import android.os.Looper;

public final class HandlerUtils {

    public static final Handler handler = new Handler(Looper.getMainLooper());


    private HandlerUtils() {
        // no instance
    }
}
