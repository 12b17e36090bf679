// Stand-in for AMap location (the served jar needs its native .so): receives a fix or an error.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
