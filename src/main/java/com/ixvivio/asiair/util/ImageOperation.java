/*
 * Renders a copy of a bitmap with a hue rotation, saturation change, brightness scale and blur
 * applied in a single draw. A new ARGB_8888 bitmap of the source's size is drawn from the source
 * through a Paint carrying a combined ColorMatrix filter and a BlurMaskFilter, and the new bitmap
 * is returned.
 */
package com.ixvivio.asiair.util;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.Log;

public class ImageOperation {
    public static Bitmap imageoperation(Bitmap mbitmap,float contrast,float saturation,float brightness,float blur) {
        int Width =mbitmap.getWidth();
        int Height =mbitmap.getHeight();
        Log.d("DHY__", "brightness=" + brightness + "    contrast=" + contrast+"    saturation=" + saturation+"    blur=" + blur);
        Bitmap bitmap = Bitmap.createBitmap(Width,Height,Bitmap.Config.ARGB_8888);
        Canvas canvas =new Canvas(bitmap);
        Paint paint =new Paint(Paint.ANTI_ALIAS_FLAG);
        //色相旋转(contrast 参数)
        ColorMatrix cm_3 = new ColorMatrix();
        // The contrast argument is used as a rotation angle in degrees about each of the three
        // colour axes in turn; 0 leaves colours unchanged.
        cm_3.setRotate(0, contrast);
        ColorMatrix cm_rot = new ColorMatrix();
        cm_rot.setRotate(1, contrast);
        cm_3.postConcat(cm_rot);
        cm_rot.setRotate(2, contrast);
        cm_3.postConcat(cm_rot);
        //饱和度调节
        ColorMatrix cm_2 = new ColorMatrix();
        // Saturation 1 keeps colours as they are, 0 turns them grey.
        cm_2.setSaturation(saturation);
        //亮度调节
        ColorMatrix cm_1 = new ColorMatrix();
        // Scales red, green and blue by brightness and leaves alpha; 1 means no change.
        cm_1.setScale( brightness, brightness,
                brightness, 1);

        ColorMatrix cm =new ColorMatrix();
        // postConcat makes each later matrix apply after the earlier ones, so colours are rotated,
        // then desaturated, then scaled.
        cm.postConcat(cm_3);
        cm.postConcat(cm_2);
        cm.postConcat(cm_1);

        // The blur acts through the paint's mask while the source is drawn at the origin.
        paint.setMaskFilter(new BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL));
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        canvas.drawBitmap(mbitmap,0,0,paint);

        return bitmap;
    }
}
