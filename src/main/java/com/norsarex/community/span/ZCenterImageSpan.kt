/*
 * Sizes and draws an inline image so that it sits centred on the text line. getSize stretches the
 * line metrics to the image's height. draw places the image midway between the font's ascent and
 * descent.
 */
package com.norsarex.community.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * An ImageSpan whose image is centred on the middle of the text line.
 */
class ZCenterImageSpan(drawable: Drawable?) : ImageSpan(drawable ?: android.graphics.drawable.ColorDrawable()) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val rect = drawable.bounds
        if (fm != null) {
            val fmPaint = paint.fontMetricsInt
            val fontHeight = fmPaint.bottom - fmPaint.top
            val drawHalf = (rect.bottom - rect.top) / 2
            // Moves the box up by a quarter of the font height. Example: an image 40 high with a
            // font 32 high gives drawHalf 20, odd 8, ascent -28 and descent 12.
            val odd = fontHeight / 4
            val descent = drawHalf - odd
            fm.ascent = -(drawHalf + odd)
            fm.top = fm.ascent
            fm.bottom = descent
            fm.descent = descent
        }
        // The width is bounds.right, which equals the image width only when its bounds start at 0.
        return rect.right
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val fm = paint.fontMetricsInt
        // The top of the image is the midpoint of the ascent and descent lines minus half the
        // image height. Example: y 100, descent 8, ascent -30 and image height 40 give
        // (100+8+100-30-40)/2 = 69.
        val transY = ((y + fm.descent + y + fm.ascent - drawable.bounds.bottom) * 0.5f).toInt()
        canvas.save()
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
