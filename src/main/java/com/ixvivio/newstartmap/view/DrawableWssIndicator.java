/*
 * Banner page indicator that draws one image per page, left to right with the configured spacing.
 * The current position gets the selected drawable and every other page gets the normal drawable.
 * Drawables come either from resource ids, in the three-argument int constructor, or from the
 * DrawableIndicator styleable attributes when the view is built from XML. onMeasure sizes the view
 * to fit count-1 normal images, one selected image and the gaps between them. onDraw walks the
 * same row, turning each drawable into a bitmap before drawing it. Both methods skip their own
 * work when there are fewer than two pages or when either drawable is null.
 */
package com.ixvivio.newstartmap.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.youth.banner.R;
import com.youth.banner.indicator.BaseIndicator;

public class DrawableWssIndicator extends BaseIndicator {

    private Drawable normalBitmap;
    private Drawable selectedBitmap;


    public DrawableWssIndicator(Context context, int normalDrawable, int selectedDrawable) {
        super(context);
        // Resources.getDrawable throws Resources.NotFoundException for an id that does not exist,
        // so both ids must name real drawables.
        normalBitmap = getResources().getDrawable(normalDrawable);
        selectedBitmap = getResources().getDrawable(selectedDrawable);
    }


    /**
     * With no attributes, both styleable drawables come back null, so onMeasure and onDraw return
     * early.
     */
    public DrawableWssIndicator(Context context) {
        this(context, null);
    }

    public DrawableWssIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableWssIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DrawableIndicator);
        if (ta != null) {
            Drawable normalDrawable = ta.getDrawable(R.styleable.DrawableIndicator_normal_drawable);
            Drawable selectedDrawable = ta.getDrawable(R.styleable.DrawableIndicator_selected_drawable);
            normalBitmap = normalDrawable;
            selectedBitmap = selectedDrawable;
            ta.recycle();
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        // The early return keeps whatever size super.onMeasure set.
        if (count <= 1 || normalBitmap == null || selectedBitmap == null) {
            return;
        }
        // For example, 4 pages with 10px normal images, a 20px selected image and 5px spacing give
        // 10*3 + 20 + 5*3 = 65px wide; the height is the taller of the two images.
        int width = normalBitmap.getIntrinsicWidth() * (count - 1) + selectedBitmap.getIntrinsicWidth() + config.getIndicatorSpace() * (count - 1);
        int height = Math.max(normalBitmap.getIntrinsicHeight(), selectedBitmap.getIntrinsicHeight());
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1 || normalBitmap == null || selectedBitmap == null) {
            return;
        }
        float left = 0;
        float top = 0;
        for (int i = 0; i < count; i++) {//循环遍历几个indicator
            Drawable drawable = normalBitmap;
            if (config.getCurrentPosition() == i) {
                drawable = selectedBitmap;
            }

            // A new bitmap is built for each image on every draw.
            canvas.drawBitmap(drawableToBitamp(drawable), left, top, mPaint);
            // The position advances by the width of the image just drawn, so a wider selected
            // image pushes later ones to the right, which matches the width sum in onMeasure.
            left += drawable.getIntrinsicWidth() + config.getIndicatorSpace();
        }
    }

    //Drawable转换成Bitmap
    private Bitmap drawableToBitamp(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();   //获取Drawable 的长宽
        int height = drawable.getIntrinsicHeight();
        // Non-opaque drawables get ARGB_8888 to keep their alpha, and opaque ones get RGB_565. A
        // drawable with no intrinsic size reports -1, which createBitmap rejects with an
        // exception.
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must be set before draw, otherwise the drawable paints into its previous
        // bounds and not the full bitmap.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);                  //把Drawable 内容画到画布中
        return bitmap;
    }
}
