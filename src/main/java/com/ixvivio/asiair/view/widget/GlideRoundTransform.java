/*
 * Rounds image corners with a radius in pixels that is fixed when the transformation is built from
 * the screen density. The same radius drives the drawing, the disk cache key, equals and hashCode.
 * Glide therefore treats two instances as one transformation, and shares their cached results,
 * only when their radii match.
 */
package com.ixvivio.asiair.view.widget;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners of the image by 4dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.ixvivio.asiair.view.widget.GlideRoundTransform";

    private final int radius;

    public GlideRoundTransform(Context context) {
        // The cast truncates: densities of 1.5, 2.75 and 0.75 give 6, 11 and 3 px.
        radius = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // This must stay in step with equals and hashCode, so that a different radius gets its own
        // disk cache entry.
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return (ID + radius).hashCode();
    }
}
