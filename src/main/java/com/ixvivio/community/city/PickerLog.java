/*
 * Debug logging to one tag that stays silent until enable() is called; nothing turns it off again.
 */
package com.ixvivio.community.city;

import android.util.Log;

public final class PickerLog {
    private static boolean enable;

    private static final String TAG = "AndroidPicker";

    private PickerLog() {
    }

    public static void enable() {
        enable = true;
    }

    public static void print(Object message) {
        if (!enable) {
            return;
        }
        // message must be non-null, since toString() is called on it.
        Log.d(TAG, message.toString());
    }
}
