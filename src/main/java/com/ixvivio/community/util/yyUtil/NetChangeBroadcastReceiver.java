package com.ixvivio.community.util.yyUtil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drabenix.astronet.util.yyUtil.NetworkUtil;

/**
 * Keeps the shared status from connectivity broadcasts and reports each change to the watcher.
 */
class NetChangeBroadcastReceiver extends BroadcastReceiver {
    static transient int netWorkStatus;
    
    @Override
    public void onReceive(Context context, Intent intent) {
        int lastNetStatus = netWorkStatus;
        netWorkStatus = NetworkUtil.getNetworkType(context);
        NetStatusWatcherCompact.onNetChanged(lastNetStatus, netWorkStatus);
    }
}
