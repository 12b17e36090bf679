/*
 * Click listener that ignores a second click arriving within half a second of the last one it
 * passed on, so a double tap opens a screen or sends a request only once.
 */
package com.ixvivio.community.util.yyUtil;

import android.os.SystemClock;
import android.view.View;

public abstract class OnSingleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 500;

    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) return;
        lastClickTime = now;
        onClicked(v);
    }

    public abstract void onClicked(View v);
}
