/*
 * Connectivity callback that keeps the shared netWorkStatus cache current and forwards each change
 * to NetStatusWatcherCompact.onNetChanged. onAvailable recomputes the type using a weakly held
 * context, and onLost sets the status to 0.
 */
package com.ixvivio.community.util.yyUtil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import com.drabenix.astronet.util.yyUtil.NetworkUtil;

import java.lang.ref.WeakReference;

class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {

    /**
     * Static, so isWifi and every instance share one value; transient has no effect on a static
     * field.
     */
    static transient int netWorkStatus;

    /**
     * Weak so the callback does not keep the context alive; once the context is gone, updates are
     * skipped.
     */
    private WeakReference<Context> contextRef;

    NetworkChangeCallback(Context context) {
        contextRef = new WeakReference<>(context);
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);

        final Context context = contextRef.get();
        if (context != null) {
            final int oldStatus = netWorkStatus;
            int newStatus = NetworkUtil.getNetworkType(context);
            netWorkStatus = newStatus;
            NetStatusWatcherCompact.onNetChanged(oldStatus, newStatus);
        } else {
            logContextRecycled();
        }
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);

        final Context context = contextRef.get();
        if (context != null) {
            final int oldStatus = netWorkStatus;
            // 0 is the no-network code, set directly without asking NetworkUtil.
            netWorkStatus = 0;
            NetStatusWatcherCompact.onNetChanged(oldStatus, 0);
        } else {
            logContextRecycled();
        }
    }

    private void logContextRecycled() {
    }
}
