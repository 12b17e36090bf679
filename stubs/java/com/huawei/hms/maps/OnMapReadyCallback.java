// Stand-in for HMS Map Kit (not served by any registry): called when the map can be used.
package com.huawei.hms.maps;

public interface OnMapReadyCallback {
    void onMapReady(HuaweiMap map);
}
