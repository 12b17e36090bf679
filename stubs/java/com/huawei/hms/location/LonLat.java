// Stand-in for HMS Location Kit (not served by any registry): a converted coordinate.
package com.huawei.hms.location;

public class LonLat {
    private final double longitude;
    private final double latitude;

    public LonLat(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
