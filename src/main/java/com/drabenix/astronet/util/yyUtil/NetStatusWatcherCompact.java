/*
 * Keeps a static set of network-change listeners and starts system network monitoring.
 * monitorNetStatus seeds NetworkChangeCallback's shared status from NetworkUtil and registers that
 * callback with ConnectivityManager.requestNetwork. The callback reports each change to
 * onNetChanged, which passes the old and new status to every listener. isWifi reads the same
 * shared status. Listeners are held strongly unless the caller wraps them in
 * OnNetWorkChangedListenerRef.
 */
package com.drabenix.astronet.util.yyUtil;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public class NetStatusWatcherCompact {
    /**
     * A HashSet, so adding an equal listener twice keeps only one entry.
     */
    private static final Set<OnNetWorkChangedListener> listeners = new HashSet<>();
    
    /**
     * Listeners run on the callback's thread while both locks are held. A listener must not add or
     * remove listeners from inside onNetWorkChanged, because changing a HashSet during its
     * iteration throws ConcurrentModificationException.
     */
    static synchronized void onNetChanged(int oldStatus, int newStatus) {
        synchronized (listeners) {
            for (OnNetWorkChangedListener listener : listeners) {
                listener.onNetWorkChanged(oldStatus, newStatus);
            }
        }
    }
    
    public static synchronized void addListener(OnNetWorkChangedListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }
    
    public static synchronized void removeListener(OnNetWorkChangedListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }
    
    public static boolean isWifi() {
        // Returns true only when the cached status equals 2. The value is whatever
        // NetworkChangeCallback last stored, or the seed from monitorNetStatus.
        return NetworkChangeCallback.netWorkStatus == 2;
    }
    
    public static void monitorNetStatus(Context context) {
        monitorNetStatusV21(context);
    }
    
    /**
     * The status is seeded before registration, so the first callback reports a real old value. If
     * requestNetwork throws, the exception is printed and the status stays at the seed without
     * further updates.
     */
    private static void monitorNetStatusV21(Context context) {
        NetworkChangeCallback.netWorkStatus = NetworkUtil.getNetworkType(context);
        
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(null != manager) {
            try {
                manager.requestNetwork(new NetworkRequest.Builder().build(), new NetworkChangeCallback(context));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    private static void monitorNetStatusV14(Context context) {
        NetChangeBroadcastReceiver.netWorkStatus = NetworkUtil.getNetworkType(context);
        
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(new NetChangeBroadcastReceiver(), filter);
    }
    
    public interface OnNetWorkChangedListener {
        void onNetWorkChanged(int oldStatus, int newStatus);
    }
    
    /**
     * The set holds the wrapper strongly but the listener only weakly. Once the listener is
     * collected, calls become no-ops, but the wrapper stays in the set until it is removed.
     * Exceptions from a wrapped listener are printed rather than passed up, so the loop in
     * onNetChanged continues.
     */
    public static class OnNetWorkChangedListenerRef extends WeakReference<OnNetWorkChangedListener> implements OnNetWorkChangedListener {
        
        public OnNetWorkChangedListenerRef(OnNetWorkChangedListener referent) {
            super(referent);
        }
        
        public void onNetWorkChanged(int oldStatus, int newStatus) {
            OnNetWorkChangedListener listener = get();
            if(null != listener) {
                try {
                    listener.onNetWorkChanged(oldStatus, newStatus);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
            }
        }
    }
}
