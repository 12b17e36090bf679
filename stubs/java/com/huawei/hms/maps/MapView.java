// Stand-in for HMS Map Kit (not served by any registry): a plain View that draws its map's visible tile overlays, markers and own-location dot, and passes taps to the map.
package com.huawei.hms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.location.Location;
import android.util.AttributeSet;
import android.util.LruCache;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.Tile;
import com.huawei.hms.maps.model.TileOverlay;
import com.huawei.hms.maps.model.TileProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the HMS view, it draws no base map, only a flat background under the tile overlays, and
 * has no lifecycle methods or getMapAsync; SupportMapFragment hands the map out.
 */
public class MapView extends View {
    private final HuaweiMap map = new HuaweiMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LruCache<String, Bitmap> tiles = new LruCache<>(64);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    HuaweiMap getMap() {
        return map;
    }

    private static <T> List<T> copy(List<T> list) {
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    Marker markerAt(float x, float y) {
        List<Marker> markers = copy(map.markers);
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            Bitmap bitmap = marker.getBitmap();
            if (marker.getPosition() == null || bitmap == null) {
                continue;
            }
            PointF p = map.getProjection().toScreenLocation(marker.getPosition());
            float left = p.x - marker.getAnchorU() * bitmap.getWidth();
            float top = p.y - marker.getAnchorV() * bitmap.getHeight();
            if (x >= left && x <= left + bitmap.getWidth() && y >= top && y <= top + bitmap.getHeight()) {
                return marker;
            }
        }
        return null;
    }

    /**
     * There are no pan or pinch gestures as in HMS: every ACTION_UP, even one ending a drag,
     * counts as a tap.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            map.dispatchClick(event.getX(), event.getY());
        }
        return true;
    }

    private void drawTiles(Canvas canvas, TileOverlay overlay) {
        int zoom = Math.max(0, Math.round(map.getCameraPosition().zoom));
        int count = 1 << zoom;
        double scale = map.getProjection().worldSize() / (256.0 * count);
        LatLng centre = map.getCameraPosition().target;
        double cx = (centre.longitude + 180) / 360 * count;
        double cy = Projection.mercatorY(centre.latitude) * count;
        double tilePx = 256 * scale;
        int x0 = (int) Math.floor(cx - getWidth() / 2.0 / tilePx);
        int x1 = (int) Math.floor(cx + getWidth() / 2.0 / tilePx);
        int y0 = Math.max(0, (int) Math.floor(cy - getHeight() / 2.0 / tilePx));
        int y1 = Math.min(count - 1, (int) Math.floor(cy + getHeight() / 2.0 / tilePx));
        paint.setAlpha(Math.round(255 * (1 - overlay.getTransparency())));
        for (int ty = y0; ty <= y1; ty++) {
            for (int tx = x0; tx <= x1; tx++) {
                int wrapped = ((tx % count) + count) % count;
                String key = System.identityHashCode(overlay) + "/" + zoom + "/" + wrapped + "/" + ty;
                Bitmap bitmap = tiles.get(key);
                if (bitmap == null) {
                    Tile tile = overlay.getTileProvider().getTile(wrapped, ty, zoom);
                    if (tile == null || tile == TileProvider.NO_TILE || tile.data == null) {
                        continue;
                    }
                    bitmap = BitmapFactory.decodeByteArray(tile.data, 0, tile.data.length);
                    if (bitmap == null) {
                        continue;
                    }
                    tiles.put(key, bitmap);
                }
                float left = (float) ((tx - cx) * tilePx + getWidth() / 2.0);
                float top = (float) ((ty - cy) * tilePx + getHeight() / 2.0);
                canvas.save();
                canvas.translate(left, top);
                canvas.scale((float) (tilePx / bitmap.getWidth()), (float) (tilePx / bitmap.getHeight()));
                canvas.drawBitmap(bitmap, 0, 0, paint);
                canvas.restore();
            }
        }
        paint.setAlpha(255);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(map.isDark() ? Color.rgb(20, 24, 36) : Color.rgb(235, 232, 222));
        for (TileOverlay overlay : copy(map.tileOverlays)) {
            if (overlay.isVisible() && overlay.getTileProvider() != null) {
                drawTiles(canvas, overlay);
            }
        }
        Projection projection = map.getProjection();
        for (Marker marker : copy(map.markers)) {
            if (marker.getPosition() == null || !marker.isVisible()) {
                continue;
            }
            PointF p = projection.toScreenLocation(marker.getPosition());
            Bitmap bitmap = marker.getBitmap();
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, p.x - marker.getAnchorU() * bitmap.getWidth(),
                        p.y - marker.getAnchorV() * bitmap.getHeight(), null);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(p.x, p.y, 8, paint);
            }
        }
        Location location = map.myLocation();
        if (location != null) {
            PointF p = projection.toScreenLocation(new LatLng(location.getLatitude(), location.getLongitude()));
            paint.setColor(Color.BLUE);
            canvas.drawCircle(p.x, p.y, 10, paint);
        }
    }
}
