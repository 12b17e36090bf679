/*
 * Classifies the active connection into the codes the network watchers use, reading it from
 * ConnectivityManager.
 */
package com.drabenix.astronet.util.yyUtil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network type codes shared by the watchers: 0 no network, 1 other network, 2 Wi-Fi.
 */
public class NetworkUtil {
    
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No manager, no active network, or a network that is not connected all give 0; a
        // connected Wi-Fi network gives 2 and any other connected type gives 1.
        if(null == manager) {
            return 0;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        if(null == info || !info.isConnected()) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 2 : 1;
    }
}
