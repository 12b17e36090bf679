// Stand-in for AMap maps (the served jar needs its native .so): a marker kept by the map, drawn by its MapView.
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;

public final class Marker {
    private final Runnable onChange;
    private final java.util.List<Marker> owner;
    private LatLng position;
    private BitmapDescriptor icon;
    private final float anchorU;
    private final float anchorV;
    private Object object;
    private Animation animation;
    private boolean removed;

    public Marker(MarkerOptions options, java.util.List<Marker> owner, Runnable onChange) {
        this.position = options.position;
        this.icon = options.icon;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
        this.owner = owner;
        this.onChange = onChange;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        onChange.run();
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        onChange.run();
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /**
     * The animation's listener gets its start and end callbacks at once, with no visible change to
     * the marker. The real marker plays its animation over time.
     */
    public boolean startAnimation() {
        if (animation == null) {
            return false;
        }
        animation.run();
        onChange.run();
        return true;
    }

    public void remove() {
        if (!removed) {
            removed = true;
            synchronized (owner) {
                owner.remove(this);
            }
            onChange.run();
        }
    }

    public boolean isRemoved() {
        return removed;
    }
}
