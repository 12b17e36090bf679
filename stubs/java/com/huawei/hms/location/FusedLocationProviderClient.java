// Stand-in for HMS Location Kit (not served by any registry): answers with the LocationManager's last fix, or fails to the listener.
package com.huawei.hms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class FusedLocationProviderClient {
    private final Context context;
    // Callbacks with a delivery not yet made; removeLocationUpdates takes one off, so it gets none.
    private final Set<LocationCallback> pending = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    private Location lastKnown() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    public Task<Location> getLastLocation() {
        try {
            Location location = lastKnown();
            return location != null ? Task.forResult(location)
                    : Task.forException(new IllegalStateException("no last known location"));
        } catch (SecurityException e) {
            return Task.forException(e);
        }
    }

    /**
     * The request is ignored: where HMS keeps sending updates as the request asks, this stub posts
     * one result holding the newest last-known fix, or fails at once when none exists.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        final Location location;
        try {
            location = lastKnown();
        } catch (SecurityException e) {
            return Task.forException(e);
        }
        if (location == null) {
            return Task.forException(new IllegalStateException("no location available"));
        }
        pending.add(callback);
        new Handler(looper).post(() -> {
            if (pending.remove(callback)) {
                callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
            }
        });
        return Task.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        pending.remove(callback);
        return Task.forResult(null);
    }
}
