/*
 * Draws levelCount stars in a row: the first `level` stars are filled and the rest are empty. Both
 * drawables are loaded once and reused on every draw. The filled star's intrinsic width sizes each
 * square slot. The setters store the state and trigger a redraw, and changing the count also
 * triggers a new measure.
 */
package com.drabenix.kit.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.drabenix.astronet.R
import kotlin.ranges.coerceIn

class BadgeLevelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private var level = 1
    private var levelCount = 4

    private var starFilledDrawable: Drawable =
        ContextCompat.getDrawable(context, R.drawable.z_badge_star_s)!!
    private var starEmptyDrawable: Drawable =
        ContextCompat.getDrawable(context, R.drawable.z_badge_star_n)!!

    private var starSpacing: Int = SizeUtils.dp2px(2f)

    /**
     * Taken from the filled star alone; the empty star is drawn into the same square bounds.
     */
    private var starSize: Int = starFilledDrawable.intrinsicWidth

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, 4 stars of 30px with 2dp spacing (6px at 3x density) give a width of 4*30 +
        // 3*6 = 138.
        val desiredWidth = levelCount * starSize + (levelCount - 1) * starSpacing
        val desiredHeight = starSize

        val measuredWidth = resolveSize(desiredWidth, widthMeasureSpec)
        val measuredHeight = resolveSize(desiredHeight, heightMeasureSpec)

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in 0 until levelCount) {
            val left = i * (starSize + starSpacing)
            val top = 0
            val right = left + starSize
            val bottom = starSize

            // The index is 0-based, so level 2 fills indices 0 and 1, and level 0 leaves every
            // star empty.
            val drawable = if (i < level) starFilledDrawable else starEmptyDrawable
            drawable.setBounds(left, top, right, bottom)
            drawable.draw(canvas)
        }
    }

    // 可选方法：动态设置 level
    fun setLevelObtain(level: Int) {
        // The value is clamped against the levelCount at call time, so setting the count first
        // lets higher levels through.
        this.level = level.coerceIn(0, levelCount)
        invalidate()
    }

    // 可选方法：动态设置总级别数
    fun setLevelCount(count: Int) {
        this.levelCount = count
        requestLayout()
        invalidate()
    }
}
