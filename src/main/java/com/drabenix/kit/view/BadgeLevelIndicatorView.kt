/*
 * Draws a row of level icons, one for each level from 1 to levelCount, with three small grey dots
 * in each gap between neighbouring icons. Each icon is picked by two tests: whether its level is
 * at or below the unlocked level, and whether it equals the level being viewed. That gives four
 * variants for every level number. The setters store the new state and call invalidate to repaint.
 * Changing the count also requests a new layout, because onMeasure derives the width from
 * levelCount. The icon size is read once, at construction, and is shared by measuring and drawing.
 */
package com.drabenix.kit.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.drabenix.astronet.R
import kotlin.ranges.coerceIn

/**
 * 勋章等级指示器，显示多个等级，已解锁/未解锁、当前/非当前等级使用不同的图标。
 */
class BadgeLevelIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private var levelCount = 4
    /**
     * 0 means no level is unlocked; setUnlockLevel keeps it within 0..levelCount.
     */
    private var levelUnlock = 0 // 已解锁到第几级
    /**
     * Levels are 1-based; setCurrentLevel keeps this within 1..levelCount.
     */
    private var levelCurrent = 1 // 当前正在查看的等级

    /**
     * Edge length in pixels of every square icon slot, used for both its width and its height.
     */
    private val starSize: Int
    /**
     * Horizontal gap between icons; the three dots are drawn inside this gap.
     */
    private val starSpacing = SizeUtils.dp2px(28f)
    private val dotSpacing = SizeUtils.dp2px(4f)
    private val dotSize = SizeUtils.dp2px(4f)

    private val dotPaint = Paint().apply {
        color = Color.parseColor("#777777")
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    init {
        // 根据星星资源设置实际尺寸（这里假设所有星星大小一致，取其中之一）
        val sampleDrawable = ContextCompat.getDrawable(context, R.drawable.z_badge_indicator_1_enable_n)!!
        // Only the width is read, and it is used as the height too, so a non-square icon would be
        // drawn squeezed into a square slot.
        starSize = sampleDrawable.intrinsicWidth // 假设宽高相同
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, with 4 levels, a 40px icon and 28dp spacing at 3x density (84px), the width
        // is 4*40 + 3*84 = 412.
        val desiredWidth =
            levelCount * starSize + (levelCount - 1) * starSpacing
        val desiredHeight = starSize
        // resolveSize takes the exact size from an EXACTLY spec and caps the desired size at the
        // given limit for AT_MOST.
        val measuredWidth = resolveSize(desiredWidth, widthMeasureSpec)
        val measuredHeight = resolveSize(desiredHeight, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in 1..levelCount) { // 等级从 1 开始
            // Slot i starts at (i-1)*(starSize+starSpacing); with a 40px icon and 84px spacing,
            // level 3 starts at x=248.
            val left = (i - 1) * (starSize + starSpacing)
            val top = 0
            val right = left + starSize
            val bottom = starSize

            // The outer test picks enable or disable by unlock state, and the inner test picks s
            // for the current level or n otherwise. Level numbers above 4 fall back to the empty
            // variants of the same state.
            val drawableRes = if (i <= levelUnlock) {
                if (i == levelCurrent) {
                    when (i) {
                        1 -> R.drawable.z_badge_indicator_1_enable_s
                        2 -> R.drawable.z_badge_indicator_2_enable_s
                        3 -> R.drawable.z_badge_indicator_3_enable_s
                        4 -> R.drawable.z_badge_indicator_4_enable_s
                        else -> R.drawable.z_badge_indicator_empty_enable_s
                    }
                } else {
                    when (i) {
                        1 -> R.drawable.z_badge_indicator_1_enable_n
                        2 -> R.drawable.z_badge_indicator_2_enable_n
                        3 -> R.drawable.z_badge_indicator_3_enable_n
                        4 -> R.drawable.z_badge_indicator_4_enable_n
                        else -> R.drawable.z_badge_indicator_empty_enable_n
                    }
                }
            } else {
                if (i == levelCurrent) {
                    when (i) {
                        1 -> R.drawable.z_badge_indicator_1_disable_s
                        2 -> R.drawable.z_badge_indicator_2_disable_s
                        3 -> R.drawable.z_badge_indicator_3_disable_s
                        4 -> R.drawable.z_badge_indicator_4_disable_s
                        else -> R.drawable.z_badge_indicator_empty_disable_s
                    }
                } else {
                    when (i) {
                        1 -> R.drawable.z_badge_indicator_1_disable_n
                        2 -> R.drawable.z_badge_indicator_2_disable_n
                        3 -> R.drawable.z_badge_indicator_3_disable_n
                        4 -> R.drawable.z_badge_indicator_4_disable_n
                        else -> R.drawable.z_badge_indicator_empty_disable_n
                    }
                }
            }

            // Drawables are fetched again for every icon on every draw pass; the !! throws if the
            // resource yields null.
            val drawable = ContextCompat.getDrawable(context, drawableRes)!!
            drawable.setBounds(left, top, right, bottom)
            drawable.draw(canvas)

            // 在星星间绘制灰点（最后一个星星后不绘制）
            if (i < levelCount) {
                // The first dot centre sits 1.5 dot spacings past the icon's right edge. At 3x
                // density (12px spacing and size), the centres fall at +18, +42 and +66, and the
                // last dot ends at +72 inside the 84px gap.
                val dotStartX = left + starSize + dotSpacing / 2 + dotSpacing
                // The dots are centred vertically on the icon row.
                val centerY = starSize / 2
                for (j in 0 until 3) {
                    val dotX = dotStartX + j * (dotSize + dotSpacing)
                    canvas.drawCircle(
                        dotX.toFloat(),
                        centerY.toFloat(),
                        dotSize.toFloat() / 2,
                        dotPaint
                    )
                }
            }
        }
    }

    /**
     * 设置当前正在查看的等级
     */
    fun setCurrentLevel(level: Int) {
        // Values outside the range are clamped; for example, 0 becomes 1, and 9 becomes 4 when
        // there are 4 levels.
        levelCurrent = level.coerceIn(1, levelCount)
        invalidate()
    }

    /**
     * 设置已解锁到第几级（等级从 1 开始）
     */
    fun setUnlockLevel(level: Int) {
        // The value is clamped against the count at call time, so levels above the count cannot be
        // marked unlocked.
        levelUnlock = level.coerceIn(0, levelCount)
        invalidate()
    }

    /**
     * 可选：动态改变等级总数
     */
    fun setLevelCount(count: Int) {
        // The count is stored without clamping; requestLayout is needed because the measured width
        // depends on it.
        levelCount = count
        requestLayout()
        invalidate()
    }
}
