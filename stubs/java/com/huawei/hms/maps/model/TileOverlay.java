// Stand-in for HMS Map Kit (not served by any registry): a tile overlay kept by the map, drawn by its view when visible.
package com.huawei.hms.maps.model;

public final class TileOverlay {
    private final TileProvider tileProvider;
    private final float transparency;
    private final Runnable onChange;
    private boolean visible;

    public TileOverlay(TileOverlayOptions options, Runnable onChange) {
        this.tileProvider = options.tileProvider;
        this.transparency = options.transparency;
        this.visible = options.visible;
        this.onChange = onChange;
    }

    public TileProvider getTileProvider() {
        return tileProvider;
    }

    public float getTransparency() {
        return transparency;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        onChange.run();
    }
}
