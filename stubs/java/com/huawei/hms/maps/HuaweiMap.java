// Stand-in for HMS Map Kit (not served by any registry): the map object of a MapView, keeping its camera, markers, tile overlays, style and listeners.
package com.huawei.hms.maps;

import android.location.Location;

import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.MapStyleOptions;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;
import com.huawei.hms.maps.model.TileOverlay;
import com.huawei.hms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public final class HuaweiMap {
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    final List<Marker> markers = new ArrayList<>();
    final List<TileOverlay> tileOverlays = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 3f);
    private boolean myLocationEnabled;
    private Location myLocation;
    private LocationSource locationSource;
    private MapStyleOptions mapStyle;
    private boolean dark;
    private String language;
    private OnCameraChangeListener onCameraChangeListener;
    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;

    HuaweiMap(MapView view) {
        this.view = view;
    }

    int width() {
        return view.getWidth();
    }

    int height() {
        return view.getHeight();
    }

    Location myLocation() {
        return myLocationEnabled ? myLocation : null;
    }

    /**
     * Any style, whatever its JSON, only turns the background dark; HMS draws the style itself.
     */
    boolean isDark() {
        return dark || mapStyle != null;
    }

    /**
     * The camera jumps straight to the new position, where HMS animates the move.
     */
    public void animateCamera(CameraUpdate update) {
        cameraPosition = update.change.apply(cameraPosition);
        view.postInvalidate();
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(cameraPosition);
        }
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Projection getProjection() {
        return projection;
    }

    /** Metres per pixel at the camera centre. */
    public float getScalePerPixel() {
        return (float) (2 * Math.PI * 6378137.0 * Math.cos(Math.toRadians(cameraPosition.target.latitude))
                / projection.worldSize());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, view::postInvalidate);
        synchronized (markers) {
            markers.add(marker);
        }
        view.postInvalidate();
        return marker;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(options, view::postInvalidate);
        synchronized (tileOverlays) {
            tileOverlays.add(overlay);
        }
        view.postInvalidate();
        return overlay;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) {
                locationSource.activate(location -> {
                    myLocation = location;
                    view.postInvalidate();
                });
            } else {
                locationSource.deactivate();
            }
        }
        view.postInvalidate();
    }

    public void setLocationSource(LocationSource source) {
        if (locationSource != null) {
            locationSource.deactivate();
        }
        locationSource = source;
        if (myLocationEnabled) {
            setMyLocationEnabled(true);
        }
    }

    public void setMapStyle(MapStyleOptions style) {
        mapStyle = style;
        view.postInvalidate();
    }

    public void setDark(boolean dark) {
        this.dark = dark;
        view.postInvalidate();
    }

    /**
     * The language is kept but never read, so map labels do not change as they would in HMS.
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    void dispatchClick(float x, float y) {
        Marker hit = view.markerAt(x, y);
        if (hit != null && onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(hit)) {
            return;
        }
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(projection.fromScreenLocation(x, y));
        }
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
