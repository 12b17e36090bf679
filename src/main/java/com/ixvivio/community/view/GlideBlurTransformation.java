/*
 * Glide transformation that blurs a picture: it is scaled down eight times and back up with
 * filtering, which smears it evenly.
 */
package com.ixvivio.community.view;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class GlideBlurTransformation extends BitmapTransformation {

    /**
     * This string feeds both the disk cache key and hashCode, so it must stay unique to this
     * transformation; changing it makes earlier cached blurred results miss.
     */
    private static final String ID = "com.ixvivio.community.view.GlideBlurTransformation";

    /**
     * For example, an 800 by 600 picture is shrunk to 100 by 75 pixels before it is scaled back
     * up.
     */
    private static final int SAMPLING = 8;

    public GlideBlurTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The floor of 1 keeps each side at least one pixel, since createScaledBitmap rejects a
        // zero size; a picture 5 pixels wide would otherwise give 0.
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        // The result has the source's own size; filtering on the way up is what spreads each small
        // pixel over its neighbours.
        return Bitmap.createScaledBitmap(small, toTransform.getWidth(), toTransform.getHeight(), true);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        // Every instance counts as equal, so Glide treats any two blur requests as the same
        // transformation when matching cache entries; hashCode agrees with this.
        return o instanceof GlideBlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
