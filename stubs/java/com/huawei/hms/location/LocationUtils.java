// Stand-in for HMS Location Kit (not served by any registry): coordinate conversion; this stand-in applies no datum shift and returns the point as given.
package com.huawei.hms.location;

public final class LocationUtils {
    private LocationUtils() {
    }

    public static LonLat convertCoord(double latitude, double longitude, int coordType) {
        return new LonLat(longitude, latitude);
    }
}
