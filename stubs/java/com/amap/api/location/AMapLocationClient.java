// Stand-in for AMap location (the served jar needs its native .so): reports the LocationManager's last fix, or an error code, to the listener on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** No fix could be had (no provider has a last location). */
    private static final int ERROR_NO_FIX = 4;
    /** The app holds no location permission. */
    private static final int ERROR_NO_PERMISSION = 12;

    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Only one result reaches the listener: the newest last-known fix among the enabled providers.
     * The option is never read. The real AMap client keeps sending fixes until stopLocation unless
     * once-location is set.
     */
    public void startLocation() {
        started = true;
        final AMapLocation result = locate();
        handler.post(() -> {
            if (started && listener != null) {
                listener.onLocationChanged(result);
            }
        });
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            if (manager != null) {
                for (String provider : manager.getProviders(true)) {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                }
            }
        } catch (SecurityException e) {
            AMapLocation error = new AMapLocation("lbs");
            error.setErrorCode(ERROR_NO_PERMISSION);
            error.setErrorInfo("no location permission");
            error.setLocationDetail(e.getMessage());
            return error;
        }
        if (best == null) {
            AMapLocation error = new AMapLocation("lbs");
            error.setErrorCode(ERROR_NO_FIX);
            error.setErrorInfo("no location available");
            error.setLocationDetail("no provider has a last known location");
            return error;
        }
        return new AMapLocation(best);
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
