/*
 * Draws an inline drawable centered on the middle of the text line instead of sitting on the
 * baseline. getSize widens the line's font metrics so the image fits. draw shifts the canvas so
 * the image's middle meets the middle of the text's ascent-to-descent band.
 */
package com.drabenix.astronet.view.emotion;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 自定义ImageSpan(居中加载对齐)
 */
public class CenterImageSpan extends ImageSpan {
    /**
     * 自定义ImageSpan(直接放置drawable)
     */
    public CenterImageSpan(Drawable d) {
        super(d);
    }

    /*
     * 方法说明:获取大小
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // 获取图片
        Drawable drawable = getDrawable();
        // 获取边框
        Rect rect = drawable.getBounds();
        // With a null fm, only the width is reported and the line metrics are left alone.
        if (fm != null) {
            // 获取FontMetricsInt 对象,字体字号属性
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            // 默认获得文本行高
            int fontHeight = fmPaint.bottom - fmPaint.top;
            // 获取图片高度的一半
            int drawHalf = (rect.bottom - rect.top) / 2;
            // 获取文本行高的1/4
            int odd = fontHeight / 4;
            // 设置图文混排行距：图片居中
            int descent = drawHalf - odd;
            // Example: a 60px-tall image with a 40px line height gives drawHalf 30 and odd 10, so
            // top and ascent become -40 and bottom and descent become 20.
            fm.top = fm.ascent = -(drawHalf + odd);
            fm.bottom = descent;
            fm.descent = descent;
        }
        // The bounds' right edge equals the width only when the bounds start at 0, as
        // EmojiSpanBuilder sets them.
        return rect.right;
    }

    /**
     * @param canvas      画布
     * @param text        CharSequence
     * @param start       start
     * @param end         end
     * @param x           x
     * @param top         top
     * @param y           y
     * @param bottom      bottom
     * @param paint       画笔
     */
    @Override
    public void draw(
            @NonNull Canvas canvas,
            CharSequence text,
            int start,
            int end,
            float x,
            int top,
            int y,
            int bottom,
            @NonNull Paint paint
    ) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Takes the midpoint of y+ascent and y+descent, less half the drawable height: y 100,
        // ascent -30, descent 10 and height 60 give 60, so the image spans 60 to 120 and is
        // centered at 90 like the text.
        int transY = (int) ((y + fm.descent + y + fm.ascent - drawable.getBounds().bottom) * 0.5f);
        // save and restore keep the translation from moving whatever the canvas draws next.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();

    }
}
