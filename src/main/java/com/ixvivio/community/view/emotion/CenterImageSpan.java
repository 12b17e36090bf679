/*
 * Draws an image span centred vertically on the surrounding text instead of sitting on the
 * baseline.
 */
package com.ixvivio.community.view.emotion;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 居中对齐的ImageSpan
 */
public class CenterImageSpan extends ImageSpan {

    public CenterImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drawHeight = rect.bottom - rect.top;
            // Splits the drawable height around the baseline by a quarter of the font height. For
            // example, a 60px drawable with 40px font gives top 20 and bottom 40, so ascent -40
            // and descent 20 span the full 60px.
            int top = drawHeight / 2 - fontHeight / 4;
            int bottom = drawHeight / 2 + fontHeight / 4;
            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        // The width is the bounds' right edge, which matches the image width because bounds are
        // set from x 0.
        return rect.right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        // Centres the drawable on the text. With y 100, ascent -30, descent 8 and height 60,
        // (178-60)/2 = 59, so both centres fall at 89.
        int transY = (int) ((y + fmPaint.descent + y + fmPaint.ascent - drawable.getBounds().bottom) * .5f);
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
