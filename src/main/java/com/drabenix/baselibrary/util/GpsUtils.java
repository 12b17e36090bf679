package com.drabenix.baselibrary.util;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * Checks on the device's location providers, and a shortcut to the system location settings.
 */
public class GpsUtils {

    private static LocationManager getLocationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * True when the device has a location service at all.
     */
    public static boolean supportLocationService(Context context) {
        return getLocationManager(context) != null;
    }

    /**
     * True when a GPS provider exists, whether or not it is switched on.
     */
    public static boolean hasGpsHardware(Context context) {
        LocationManager manager = getLocationManager(context);
        return manager != null && manager.getAllProviders().contains(LocationManager.GPS_PROVIDER);
    }

    /**
     * True when GPS location is switched on.
     */
    public static boolean hasGpsService(Context context) {
        LocationManager manager = getLocationManager(context);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * True when network location is switched on.
     */
    public static boolean hasNetService(Context context) {
        LocationManager manager = getLocationManager(context);
        return manager != null && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static void openGpsSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The context may be the application, so the settings screen gets its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
