/*
 * Draws red, green and blue histograms over one another, each with 256 bars scaled against the
 * single highest count across all three channels. Nothing is drawn until setHistogramData supplies
 * the data, and setting it triggers a redraw. Channels are painted in order, so blue covers green
 * and green covers red where their bars overlap.
 */
package com.drabenix.kit.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.comparisons.maxOf

class HistogramView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * onDraw reads indexes [0..2][0..255] as red, green and blue counts.
     */
    private var histogramData: Array<IntArray>? = null
    private val paint = Paint()

    fun setHistogramData(histogram: Array<IntArray>) {
        histogramData = histogram
        invalidate() // 重绘视图
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val data = histogramData ?: return
        val width = width
        val height = height
        // Integer division: a 1024px view gives 4px bars, and any remainder pixels on the right
        // stay empty.
        val barWidth = width / 256 // 每个柱子的宽度

        // 计算最大值用于归一化
        var max = 0
        for (i in 0 until 256) {
            // One shared maximum keeps the three channels on the same scale.
            max = maxOf(max, data[0][i], data[1][i], data[2][i])
        }
        // 全为 0 时没有可绘制的柱子
        if (max == 0) return

        // 绘制红色通道
        paint.color = Color.RED
        for (i in 0 until 256) {
            val x = i * barWidth
            // Multiplying before dividing keeps the integer result precise; for example, a count
            // of 500 with max 1000 in a 300px view gives a 150px bar.
            val barHeight = (data[0][i] * height) / max
            canvas.drawRect(
                x.toFloat(),
                (height - barHeight).toFloat(),
                (x + barWidth).toFloat(),
                height.toFloat(),
                paint
            )
        }

        // 绘制绿色通道
        paint.color = Color.GREEN
        for (i in 0 until 256) {
            val x = i * barWidth
            val barHeight = (data[1][i] * height) / max
            canvas.drawRect(
                x.toFloat(),
                (height - barHeight).toFloat(),
                (x + barWidth).toFloat(),
                height.toFloat(),
                paint
            )
        }

        // 绘制蓝色通道
        paint.color = Color.BLUE
        for (i in 0 until 256) {
            val x = i * barWidth
            val barHeight = (data[2][i] * height) / max
            canvas.drawRect(
                x.toFloat(),
                (height - barHeight).toFloat(),
                (x + barWidth).toFloat(),
                height.toFloat(),
                paint
            )
        }
    }
}
