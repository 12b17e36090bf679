// Stand-in for AMap maps (the served jar needs its native .so): a plain View that draws its map's markers and own-location dot, and passes taps to the map.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * These lifecycle calls do nothing here, unlike the real MapView, whose map is created and
     * drawn only after them.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        synchronized (map.markers) {
            map.markers.clear();
        }
    }

    private List<Marker> markers() {
        synchronized (map.markers) {
            return new ArrayList<>(map.markers);
        }
    }

    Marker markerAt(float x, float y) {
        List<Marker> markers = markers();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            Bitmap bitmap = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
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
     * Each ACTION_UP counts as a tap, even after a drag. There is no pan or pinch gesture, whereas
     * the real map moves the camera on both.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.dispatchTouch(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            map.dispatchClick(event.getX(), event.getY());
        }
        return true;
    }

    /**
     * No map tiles are drawn, only a flat background colour with the markers and own-location dot
     * on top of it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(map.getMapType() == AMap.MAP_TYPE_NIGHT ? Color.rgb(20, 24, 36) : Color.rgb(235, 232, 222));
        Projection projection = map.getProjection();
        for (Marker marker : markers()) {
            Bitmap bitmap = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
            if (marker.getPosition() == null) {
                continue;
            }
            PointF p = projection.toScreenLocation(marker.getPosition());
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, p.x - marker.getAnchorU() * bitmap.getWidth(),
                        p.y - marker.getAnchorV() * bitmap.getHeight(), null);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(p.x, p.y, 8, paint);
            }
        }
        Location location = map.myLocation();
        MyLocationStyle style = map.getMyLocationStyle();
        if (location != null && style.isMyLocationShowing()) {
            PointF p = projection.toScreenLocation(new LatLng(location.getLatitude(), location.getLongitude()));
            Bitmap icon = style.getMyLocationIcon() == null ? null : style.getMyLocationIcon().getBitmap();
            if (icon != null) {
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight() / 2f, null);
            } else {
                paint.setColor(Color.BLUE);
                canvas.drawCircle(p.x, p.y, 10, paint);
            }
        }
    }
}
