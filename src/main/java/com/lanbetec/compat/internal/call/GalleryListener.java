package com.lanbetec.compat.internal.call;

import android.net.Uri;

import com.lanbetec.core.entity.ScanEntity;

import java.util.List;

/**
 * Receives what the gallery screen hands back: one picked item, several, or the uri of a picked
 * item when cropping was asked for.
 */
public interface GalleryListener {

    default void onGalleryResource(ScanEntity scanEntity, Object... args) {
    }

    default void onGalleryResources(List<ScanEntity> entities, Object... args) {
    }

    default void onGalleryCropResource(Uri uri, Object... args) {
    }
}
