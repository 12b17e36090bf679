// Stand-in for HMS Map Kit (not served by any registry): what a new tile overlay shows.
package com.huawei.hms.maps.model;

public final class TileOverlayOptions {
    TileProvider tileProvider;
    float transparency;
    boolean visible = true;

    public TileOverlayOptions tileProvider(TileProvider tileProvider) {
        this.tileProvider = tileProvider;
        return this;
    }

    public TileOverlayOptions transparency(float transparency) {
        this.transparency = transparency;
        return this;
    }

    public TileOverlayOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }
}
