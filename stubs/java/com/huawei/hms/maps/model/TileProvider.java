// Stand-in for HMS Map Kit (not served by any registry): supplies tiles for a tile overlay.
package com.huawei.hms.maps.model;

public interface TileProvider {
    Tile NO_TILE = new Tile(-1, -1, null);

    Tile getTile(int x, int y, int zoom);
}
