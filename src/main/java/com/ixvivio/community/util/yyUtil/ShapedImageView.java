/*
 * Image view that draws its picture with rounded corners (8dp), as the cards of the highlights
 * list show it.
 */
package com.ixvivio.community.util.yyUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The corner radius is converted from 8dp to pixels once, at construction; on a screen with
 * density 3 it is 24 pixels.
 */
public class ShapedImageView extends AppCompatImageView {

    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public ShapedImageView(Context context) {
        this(context, null);
    }

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rectangle is taken from the current size on every draw, so a resized view is clipped
        // to its new bounds; reset stops rounded rectangles from earlier draws piling up in the
        // path.
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Saving and restoring around the clip limits it to the picture that super.onDraw paints.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
