/*
 * An image span that centres its drawable on the vertical middle of the font, both when it
 * measures the line and when it draws.
 */
package com.drabenix.kit.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

/**
 * An ImageSpan centred on the text line, with marginRight pixels of space after the image.
 */
class CenteredImageSpan(context: Context, resourceId: Int, private val marginRight: Int = 0) :
    ImageSpan(context, resourceId) {

    /**
     * The line metrics are stretched around the font's centre so that a drawable taller than the
     * text still fits. For example, ascent -30 and descent 10 give a centre of -10, and a 60px
     * drawable then gives ascent -40 and descent 20.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val rect = drawable.bounds
        if (fm != null) {
            val fmPaint = paint.fontMetricsInt
            val fontHeight = fmPaint.descent - fmPaint.ascent
            val drawHeight = rect.bottom - rect.top
            val centerY = fmPaint.ascent + fontHeight / 2
            fm.ascent = centerY - drawHeight / 2
            fm.top = fm.ascent
            fm.bottom = centerY + drawHeight / 2
            fm.descent = fm.bottom
        }
        // The width is measured from x 0 of the bounds to their right edge, plus marginRight of
        // empty space after the image.
        return rect.right + marginRight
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
        // The drawable's middle goes to the midpoint of baseline plus ascent and baseline plus
        // descent. With y 100, ascent -30, descent 10 and a bounds bottom of 60, this gives
        // (110+70)/2-30 = 60.
        val transY = (y + fm.descent + y + fm.ascent) / 2 - drawable.bounds.bottom / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
