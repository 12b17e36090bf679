/*
 * Passes system battery broadcasts on to any number of listeners. Each broadcast becomes a
 * percentage and a raw BatteryManager status, which go to every registered listener in turn on the
 * thread that runs onReceive.
 */
package com.ixvivio.asiair.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.ixvivio.asiair.AirApplication;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Tells listeners the phone's battery level and charging status whenever the system reports a
 * change. The receiver is registered while at least one listener is registered.
 */
public class BatteryUtils {

    /**
     * The copy-on-write set lets a listener add or remove itself inside its callback without
     * breaking the loop in onReceive, and adding the same listener twice keeps one entry.
     */
    private static final CopyOnWriteArraySet<OnBatteryStatusChangedListener> LISTENERS = new CopyOnWriteArraySet<>();

    private static final BroadcastReceiver RECEIVER = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                return;
            }
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
            // The level is rescaled to percent: level 45 with scale 50 gives 90. A zero or
            // negative scale leaves the level unchanged, and a missing level stays -1.
            Status batteryStatus = new Status(scale > 0 ? level * 100 / scale : level, status);
            for (OnBatteryStatusChangedListener listener : LISTENERS) {
                listener.onBatteryStatusChanged(batteryStatus);
            }
        }
    };

    public static void registerBatteryStatusChangedListener(OnBatteryStatusChangedListener listener) {
        if (listener == null) {
            return;
        }
        boolean first = LISTENERS.isEmpty();
        LISTENERS.add(listener);
        // Battery changed is a sticky broadcast, so registering delivers the current state at
        // once; listeners added later hear nothing until the next change.
        if (first) {
            AirApplication.getInstance().registerReceiver(RECEIVER, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }
    }

    public static void unregisterBatteryStatusChangedListener(OnBatteryStatusChangedListener listener) {
        // An unknown listener returns early, so the receiver is not unregistered a second time.
        if (listener == null || !LISTENERS.remove(listener)) {
            return;
        }
        if (LISTENERS.isEmpty()) {
            AirApplication.getInstance().unregisterReceiver(RECEIVER);
        }
    }

    public interface OnBatteryStatusChangedListener {
        void onBatteryStatusChanged(Status status);
    }

    /**
     * Battery level in percent and BatteryManager's status (charging, full …).
     */
    public static class Status {
        private final int level;
        private final int status;

        public Status(int level, int status) {
            this.level = level;
            this.status = status;
        }

        public int getLevel() {
            return level;
        }

        public int getStatus() {
            return status;
        }
    }
}
