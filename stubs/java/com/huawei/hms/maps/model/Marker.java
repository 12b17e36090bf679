// Stand-in for HMS Map Kit (not served by any registry): a marker kept by the map, drawn by its view.
package com.huawei.hms.maps.model;

import android.graphics.Bitmap;

import com.huawei.hms.maps.model.animation.Animation;

import java.util.List;

/**
 * Position, anchor and visibility are fixed at creation, whereas HMS markers can change them
 * later; only the icon and tag can be set here.
 */
public final class Marker {
    private final List<Marker> owner;
    private final Runnable onChange;
    private final LatLng position;
    private BitmapDescriptor icon;
    private final float anchorU;
    private final float anchorV;
    private final boolean visible;
    private Object tag;
    private Animation animation;

    public Marker(MarkerOptions options, List<Marker> owner, Runnable onChange) {
        this.position = options.position;
        this.icon = options.icon;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
        this.visible = options.visible;
        this.owner = owner;
        this.onChange = onChange;
    }

    public LatLng getPosition() {
        return position;
    }

    public Bitmap getBitmap() {
        return icon == null ? null : icon.bitmap;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        onChange.run();
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /** This stand-in shows no info windows. */
    public boolean isInfoWindowShown() {
        return false;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public boolean startAnimation() {
        if (animation == null) {
            return false;
        }
        animation.run();
        onChange.run();
        return true;
    }

    public void remove() {
        synchronized (owner) {
            owner.remove(this);
        }
        onChange.run();
    }
}
