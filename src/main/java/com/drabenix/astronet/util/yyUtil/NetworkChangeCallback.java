/*
 * Keeps one static network status and reports each change to NetStatusWatcherCompact.onNetChanged
 * as an old and new pair. When a network becomes available it reads the type again from
 * NetworkUtil; when one is lost it sets 0 directly.
 */
package com.drabenix.astronet.util.yyUtil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import java.lang.ref.WeakReference;

class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    /**
     * Shared by every instance and read by NetStatusWatcherCompact.isWifi.
     */
    static transient int netWorkStatus;
    /**
     * If the context has been collected, events are ignored and the status is not changed.
     */
    private WeakReference<Context> contextRef;
    
    NetworkChangeCallback(Context context) {
        this.contextRef = new WeakReference(context);
    }
    
    public void onAvailable(Network network) {
        super.onAvailable(network);
        Context context = this.contextRef.get();
        if(null != context) {
            int lastNetStatus = netWorkStatus;
            netWorkStatus = NetworkUtil.getNetworkType(context);
            NetStatusWatcherCompact.onNetChanged(lastNetStatus, netWorkStatus);
        } else {
            this.logContextRecycled();
        }
        
    }
    
    public void onLost(Network network) {
        super.onLost(network);
        Context context = this.contextRef.get();
        if(null != context) {
            int lastNetStatus = netWorkStatus;
            // Set without calling NetworkUtil, so onLost never needs the network type.
            netWorkStatus = 0;
            NetStatusWatcherCompact.onNetChanged(lastNetStatus, netWorkStatus);
        } else {
            this.logContextRecycled();
        }
        
    }
    
    private void logContextRecycled() {
    }
}
