/*
 * Draws one rounded bar whose edges are interpolated between the PositionData of the current tab
 * and the next one as the pager scrolls. onPositionDataProvide must supply the tab positions
 * first; until then scroll calls draw nothing new. Each scroll step recomputes lineRect and the
 * paint and then invalidates, so onDraw only paints the stored rect.
 */
package com.drabenix.kit.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * A line under the selected title, filled with a left-to-right gradient between the two colours
 * given to setGradientColors. mode uses LinePagerIndicator's MODE_* values; with MODE_EXACTLY the
 * line is lineWidth wide and centred under the title.
 */
class GradientPagerIndicator(context: Context) : View(context), IPagerIndicator {

    var mode: Int = LinePagerIndicator.MODE_MATCH_EDGE
    /**
     * Default 10dp converted to pixels; left and right use it only in MODE_EXACTLY.
     */
    var lineWidth: Float = 10 * context.resources.displayMetrics.density
    var lineHeight: Float = 3 * context.resources.displayMetrics.density
    var roundRadius: Float = 0f

    /**
     * A gradient counts as set when either colour is non-zero; with both at 0 the plain colors
     * list is used.
     */
    private var startColor = 0
    private var endColor = 0
    private var colors: List<Int> = emptyList()
    private var positions: List<PositionData> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val lineRect = RectF()

    fun setGradientColors(startColor: Int, endColor: Int) {
        this.startColor = startColor
        this.endColor = endColor
    }

    /**
     * Plain colours are used only when no gradient is set; no argument clears them.
     */
    fun setColors(vararg colors: Int) {
        this.colors = colors.toList()
    }

    /**
     * In MODE_EXACTLY the bar is centred on the title: mLeft 100, width 60 and lineWidth 30 give
     * left 115 and right 145. Other modes use the title's own edges.
     */
    private fun left(data: PositionData): Float =
        if (mode == LinePagerIndicator.MODE_EXACTLY) data.mLeft + (data.width() - lineWidth) / 2 else data.mLeft.toFloat()

    private fun right(data: PositionData): Float =
        if (mode == LinePagerIndicator.MODE_EXACTLY) data.mLeft + (data.width() + lineWidth) / 2 else data.mRight.toFloat()

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positions.isEmpty()) return
        // Both indexes are clamped to the last tab, so on the last page current and next are the
        // same and the bar stays in place.
        val current = positions[position.coerceAtMost(positions.size - 1)]
        val next = positions[(position + 1).coerceAtMost(positions.size - 1)]
        // Each edge moves linearly with positionOffset: a left edge going from 100 to 300 at
        // offset 0.25 lands at 150.
        lineRect.left = left(current) + (left(next) - left(current)) * positionOffset
        lineRect.right = right(current) + (right(next) - right(current)) * positionOffset
        // The bar sits on the view's bottom edge and is lineHeight tall.
        lineRect.top = height - lineHeight
        lineRect.bottom = height.toFloat()
        if (startColor != 0 || endColor != 0) {
            // The shader is rebuilt on every step from the new left and right, so the gradient
            // spans exactly the bar.
            paint.shader = LinearGradient(
                lineRect.left, 0f, lineRect.right, 0f, startColor, endColor, Shader.TileMode.CLAMP
            )
        } else if (colors.isNotEmpty()) {
            paint.shader = null
            // The colour cycles by page index. If neither a gradient nor colors is set, the paint
            // keeps its current shader and colour.
            paint.color = colors[position % colors.size]
        }
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        // A selection without scrolling puts the bar directly under that tab.
        onPageScrolled(position, 0f, 0)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positions = dataList
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint)
    }
}
