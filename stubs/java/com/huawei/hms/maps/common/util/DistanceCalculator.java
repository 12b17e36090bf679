// Stand-in for HMS Map Kit (not served by any registry): distance on the sphere between two points, in metres.
package com.huawei.hms.maps.common.util;

import com.huawei.hms.maps.model.LatLng;

public final class DistanceCalculator {
    private DistanceCalculator() {
    }

    public static double computeDistanceBetween(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371009.0 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
