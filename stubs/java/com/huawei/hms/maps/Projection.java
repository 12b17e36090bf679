// Stand-in for HMS Map Kit (not served by any registry): converts between the map view's pixels and latitude/longitude (Web Mercator, 256 px tiles).
package com.huawei.hms.maps;

import android.graphics.PointF;

import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;
import com.huawei.hms.maps.model.VisibleRegion;

public final class Projection {
    private final HuaweiMap map;

    Projection(HuaweiMap map) {
        this.map = map;
    }

    double worldSize() {
        return 256 * Math.pow(2, map.getCameraPosition().zoom);
    }

    static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    /**
     * Only the camera's centre and zoom are used here, with no bearing or tilt, and the result is
     * a PointF, whereas the map kit's Projection takes the camera's rotation and tilt into account
     * and returns a Point.
     */
    PointF toScreenLocation(LatLng point) {
        LatLng centre = map.getCameraPosition().target;
        double size = worldSize();
        float x = (float) ((point.longitude - centre.longitude) / 360 * size + map.width() / 2.0);
        float y = (float) ((mercatorY(point.latitude) - mercatorY(centre.latitude)) * size + map.height() / 2.0);
        return new PointF(x, y);
    }

    LatLng fromScreenLocation(float x, float y) {
        LatLng centre = map.getCameraPosition().target;
        double size = worldSize();
        double longitude = centre.longitude + (x - map.width() / 2.0) / size * 360;
        double my = mercatorY(centre.latitude) + (y - map.height() / 2.0) / size;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my))));
        return new LatLng(latitude, longitude);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng topLeft = fromScreenLocation(0, 0);
        LatLng bottomRight = fromScreenLocation(map.width(), map.height());
        return new VisibleRegion(new LatLngBounds(new LatLng(bottomRight.latitude, topLeft.longitude),
                new LatLng(topLeft.latitude, bottomRight.longitude)));
    }
}
