/*
 * Draws a shallow arc across the top of the view with three level markers, each with a label: the
 * level below, the shown level and the level above. The markers slide along the arc as a pager
 * scrolls. onPageScrolled and onPageSelected set showLevel and progress, a value in [-1, 1) giving
 * how far the pager has moved toward the previous or next level. onDraw derives the circle from
 * the view width on every frame, and each marker's angle, size and alpha, and each label's size
 * and alpha, are linear blends driven by progress. setCurrentLevel picks which marker gets the
 * selected drawable and which label string is used, and setThemeColor recolours the arc, markers
 * and labels.
 */
package com.drabenix.kit.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import com.blankj.utilcode.util.SizeUtils
import com.drabenix.astronet.R

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

class ArcSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Angles are in degrees with 90 at the top of the circle, so the arc spans 75 to 105, which is
     * 30 degrees centred on the top.
     */
    private val START_ANGLE = 75f // 起始角度
    private val SWEEP_ANGLE = 30f // 跨过的角度
    private val END_ANGLE = START_ANGLE + SWEEP_ANGLE// 结束角度
    private val INT_2 = 2 // 除数
    /**
     * 15 degrees, which is half the sweep; it serves as the half-angle of the chord that spans the
     * view width.
     */
    private val ANGLE_90_DIV_START_ANGLE = 90 - START_ANGLE //特定角度
    /**
     * Shortens the chord the arc must span; the init code sets it from the start and end padding
     * attributes.
     */
    private var mPadding = 30 // 左右padding之和
    private var mRadius = 500f // 背景圆环半径
    /**
     * Extra vertical offset added to the circle centre, read from arc_padding_top.
     */
    private var topPadding = 0 // y相差
    /**
     * Ranges over [-1, 1): negative while moving toward the previous level, positive toward the
     * next, and 0 when a page is settled.
     */
    private var progress = 0f // 滑动的百分比
    private var mThemeColor: Int = Color.parseColor("#EDCAB5") // 主题色
    /**
     * The marker whose level equals this value is drawn with the selected drawable.
     */
    private var currentLevel: Int = 0 // 当前等级
    private var showLevel: Int = 0 // 显示等级

    //text
    private var textSizeSelected: Int = SizeUtils.sp2px(14F) // 14SP 选中
    private var textSizeUnselected: Int = SizeUtils.sp2px(11F) // 11SP 未选中
    /**
     * Fractions of 255: selected labels are opaque and unselected ones are half transparent.
     */
    private var textAlphaSelected: Int = 1 // 不透明
    private var textAlphaUnselected: Float = 0.5F
    private var sweepAngle: Float = 0f // 开始角度

    /**
     * Both paints are lateinit; initPaint creates them during construction and setThemeColor
     * rebuilds them.
     */
    private lateinit var mTextPaint: Paint
    private lateinit var mBgPaint: Paint

    //绘制
    private lateinit var mIndicatorCurrent: Drawable
    /**
     * Separate instances of the same unselected drawable, one per marker position, so each keeps
     * its own bounds.
     */
    private lateinit var mIndicatorStart: Drawable
    private lateinit var mIndicatorCenter: Drawable
    private lateinit var mIndicatorEnd: Drawable

    init {
        initParam(context, attrs)
    }

    /**
     * A missing padding attribute reads as -1 and is used as is, while missing text sizes keep the
     * sp defaults. The drawables and paints must be created here because onDraw reads the lateinit
     * fields.
     */
    private fun initParam(context: Context, attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ArcSeekBar)
        topPadding = ta.getDimensionPixelSize(R.styleable.ArcSeekBar_arc_padding_top, -1)
        val paddingStart = ta.getDimensionPixelSize(R.styleable.ArcSeekBar_arc_padding_start, -1)
        val paddingEnd = ta.getDimensionPixelSize(R.styleable.ArcSeekBar_arc_padding_end, -1)
        textSizeSelected = ta.getDimensionPixelSize(
            R.styleable.ArcSeekBar_arc_text_size_selected, textSizeSelected
        )
        textSizeUnselected = ta.getDimensionPixelSize(
            R.styleable.ArcSeekBar_arc_text_size_unselected, textSizeUnselected
        )
        ta.recycle()
        // 绘制
        mIndicatorCurrent = resources.getDrawable(R.drawable.z_svg_level_seek_bar_s)
        mIndicatorStart = resources.getDrawable(R.drawable.z_svg_level_seek_bar_n)
        mIndicatorCenter = resources.getDrawable(R.drawable.z_svg_level_seek_bar_n)
        mIndicatorEnd = resources.getDrawable(R.drawable.z_svg_level_seek_bar_n)
        mPadding = paddingStart + paddingEnd
        sweepAngle = START_ANGLE
        initPaint()
    }

    /**
     * 初始化画笔
     */
    private fun initPaint() {
        // The stroke colour is overridden by the sweep gradient shader that drawBackground sets on
        // every frame.
        mBgPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = mThemeColor
            strokeWidth = SizeUtils.dp2px(4F).toFloat()
        }
        mTextPaint = Paint().apply {
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
            color = mThemeColor
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Chooses the radius so the 30-degree chord spans the inner width, using half-chord =
        // r·sin15°. For example, width 1080 and padding 60 give 510 / 0.2588 ≈ 1970 px. The
        // subtraction and halving are integer arithmetic.
        mRadius =
            ((width - mPadding) / INT_2 / sin(Math.toRadians(ANGLE_90_DIV_START_ANGLE.toDouble())))
                .toFloat()
        val centerX = (width shr 1).toFloat() // 圆点x坐标
        // Places the centre far below the view so the arc bulges upward. The arc ends land at y =
        // width/2·sin15° + topPadding (≈140 px for width 1080), because r·cos15° cancels r·sin75°.
        // The apex lands at centreY − r ≈ 73 px.
        val centerY =
            (mRadius * cos(Math.toRadians(ANGLE_90_DIV_START_ANGLE.toDouble()) // 圆点y坐标
                    ) + width / INT_2 * sin(Math.toRadians(ANGLE_90_DIV_START_ANGLE.toDouble())))
                .toFloat() + topPadding
        // The background is drawn first so the markers and labels paint over it.
        drawBackground(canvas, centerX, centerY, mRadius)
        drawIndicator(canvas, centerX, centerY, mRadius)
    }

    /**
     * 绘制背景圆环
     */
    private fun drawBackground(canvas: Canvas, centerX: Float, centerY: Float, radius: Float) {
        canvas.save()
        val rectF = RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
        // SweepGradient positions run clockwise from 3 o'clock, so 0.75 is the top (270°). The
        // theme colour peaks at the arc's midpoint and fades to transparent at 0.7 and 0.8 (252°
        // and 288°), just outside the arc's 255°–285° span.
        val colors = intArrayOf(
            Color.parseColor("#00FFFFFF"),
            Color.parseColor("#00FFFFFF"),
            mThemeColor,
            Color.parseColor("#00FFFFFF"),
            Color.parseColor("#00FFFFFF")
        )
        val positions = floatArrayOf(0F, 0.7F, 0.75F, 0.8F, 1F)
        mBgPaint.shader = SweepGradient(centerX, centerY, colors, positions)
        // Canvas angles grow clockwise, so starting at -105 and sweeping 30 covers the same top
        // span as the markers.
        canvas.drawArc(rectF, -END_ANGLE, SWEEP_ANGLE, false, mBgPaint)
        canvas.restore()
    }

    /**
     * 绘制指示器
     * start 层级 = showLevel - 1
     * current / center 层级 = showLevel
     * end 层级 = showLevel + 1
     */
    private fun drawIndicator(canvas: Canvas, centerX: Float, centerY: Float, radius: Float) {
        canvas.save()
        // 起始角度
        val offsetAngle = (SWEEP_ANGLE - 6) / INT_2 * progress
        // Subtracting cos from centerX puts angles below 90 left of centre, and subtracting sin
        // moves points upward.
        val startPosX = (centerX - cos(Math.toRadians((START_ANGLE + 3 - offsetAngle).toDouble())) * radius).toFloat()
        val startPosY = (centerY - sin(Math.toRadians((START_ANGLE + 3 - offsetAngle).toDouble())) * radius).toFloat()

        // 中心点
        val centerPosX =
            (centerX - cos(Math.toRadians((START_ANGLE + SWEEP_ANGLE / INT_2 - offsetAngle).toDouble())) * radius).toFloat()
        val centerPosY =
            (centerY - sin(Math.toRadians((START_ANGLE + SWEEP_ANGLE / INT_2 - offsetAngle).toDouble())) * radius).toFloat()

        // 结束点
        val endPosX = (centerX - cos(Math.toRadians((END_ANGLE - 3 - offsetAngle).toDouble())) * radius).toFloat()
        val endPosY = (centerY - sin(Math.toRadians((END_ANGLE - 3 - offsetAngle).toDouble())) * radius).toFloat()

        //size
        val currentSize = SizeUtils.dp2px(10F)
        val unselectedSize = SizeUtils.dp2px(6F)
        val newStartSize = unselectedSize - (currentSize - unselectedSize) * progress
        val newEndSize = unselectedSize + (currentSize - unselectedSize) * progress
        val newCenterSize = currentSize - abs((currentSize - unselectedSize) * progress)

        // Level 0 has no lower neighbour and level 10 has no higher one, so those markers and
        // labels are skipped.
        if (showLevel > 0) {
            val leftIndicator = getStartIndicator()
            leftIndicator.setBounds(
                startPosX.toInt() - newStartSize.toInt(),
                startPosY.toInt() - newStartSize.toInt(),
                startPosX.toInt() + newStartSize.toInt(),
                startPosY.toInt() + newStartSize.toInt()
            )
            getStartIndicator().draw(canvas)
            // Each label sits above its marker. The offset moves between 14 and 18 dp so that a
            // side label reaches the centre label's height as it arrives in the middle.
            canvas.drawText(getStartTextContent(), startPosX, startPosY - SizeUtils.dp2px(14F - progress * 4F), getStartTextPaint()) //字体
        }
        val currentIndicator = getCenterIndicator()
        currentIndicator.setBounds(
            centerPosX.toInt() - newCenterSize.toInt(),
            centerPosY.toInt() - newCenterSize.toInt(),
            centerPosX.toInt() + newCenterSize.toInt(),
            centerPosY.toInt() + newCenterSize.toInt()
        )
        getCenterIndicator().draw(canvas)
        canvas.drawText(getCenterTextContent(), centerPosX, centerPosY - SizeUtils.dp2px(18F - abs(progress * 4F)), getCenterTextPaint()) //字体
        if (showLevel < 10) {
            val rightIndicator = getEndIndicator()
            rightIndicator.setBounds(
                endPosX.toInt() - newEndSize.toInt(),
                endPosY.toInt() - newEndSize.toInt(),
                endPosX.toInt() + newEndSize.toInt(),
                endPosY.toInt() + newEndSize.toInt()
            )
            getEndIndicator().draw(canvas)
            canvas.drawText(getEndTextContent(), endPosX, endPosY - SizeUtils.dp2px(14F + progress * 4F), getEndTextPaint()) //字体
        }
        canvas.restore()
    }

    /**
     * index is -1, 0 or 1 for start, centre and end. Whichever marker's level equals currentLevel
     * gets the selected drawable, whatever its position.
     */
    private fun getIndicator(index: Int): Drawable {
        val indicator = if (currentLevel == showLevel + index) {
            mIndicatorCurrent
        } else {
            when (index) {
                -1 -> mIndicatorStart
                0 -> mIndicatorCenter
                else -> mIndicatorEnd
            }
        }
        // Centre alpha falls from 255 to 51 as |progress| reaches 1. A side marker starts at 51
        // and rises to 255 when it moves toward the centre (index and progress share a sign). When
        // it moves away it drops to 0; for example, index 1 at progress -1 gives -153, which is
        // clamped.
        if (index == 0) {
            indicator.alpha = ((1 - abs(progress * 0.8f)) * 255).toInt()
        } else {
            indicator.alpha = ((0.2 + index * progress * 0.8f) * 255).toInt().coerceAtLeast(0)
        }
        // The tint is reapplied on every draw so a new theme colour takes effect.
        indicator.setTint(mThemeColor)
        return indicator
    }

    /**
     * Mutates and returns the shared paint, so each result must be used before the next call. With
     * the 14/11 sp defaults, the centre label shrinks by up to 3 sp and falls to half alpha. A
     * side label reaches 14 sp and full alpha when moving in, or 8 sp and alpha 0 when moving out.
     */
    private fun getTextPaint(type: Int): Paint = mTextPaint.apply {
        val textSizeDiff = textSizeSelected.toFloat() - textSizeUnselected
        val textAlphaDiff = textAlphaSelected - textAlphaUnselected
        this.isFakeBoldText = true
        if (type == 0) {
            this.textSize = textSizeSelected - abs(textSizeDiff * progress)
            this.alpha = (255 * (textAlphaSelected.toFloat() - abs(textAlphaDiff * progress))).toInt()
        } else {
            this.textSize = (textSizeUnselected + textSizeDiff * type * progress)
            this.alpha = (255 * (textAlphaUnselected + type * textAlphaDiff * progress)).toInt()
        }
    }

    /**
     * The centre label picks one of three strings depending on whether currentLevel is above,
     * equal to or below showLevel. A side label uses the count string only for the current level
     * and the single string otherwise.
     */
    private fun getTextContent(type: Int): String {
        return if (type == 0) {
            if (currentLevel > showLevel) {
                context.getString(R.string.growth_level_current_single, showLevel)
            } else if (currentLevel == showLevel) {
                context.getString(R.string.growth_level_current_count, showLevel)
            } else {
                context.getString(R.string.growth_level_current_locked, showLevel)
            }
        } else {
            if (currentLevel == showLevel + type) {
                context.getString(R.string.growth_level_current_count, (showLevel + type))
            } else {
                context.getString(R.string.growth_level_current_single, (showLevel + type))
            }
        }
    }

    fun onPageScrolled(position: Int, positionOffset: Float) {
        // positionOffset is in [0, 1). A position below showLevel means the previous page is being
        // revealed, so the value is shifted into [-1, 0). For example, showLevel 3, position 2 and
        // offset 0.25 give -0.75.
        progress = if (position < showLevel) (positionOffset - 1) else positionOffset
        invalidate()
    }

    fun onPageSelected(position: Int) {
        showLevel = position
        // Resetting to 0 returns the markers to rest around the new level.
        progress = 0f
        invalidate()
    }

    /**
     * 获取左侧(最低级)
     */
    private fun getStartIndicator(): Drawable = getIndicator(-1)

    /**
     * 中心点 (当前)
     */
    private fun getCenterIndicator(): Drawable = getIndicator(0)

    /**
     * 右侧 (最高级)
     */
    private fun getEndIndicator(): Drawable = getIndicator(1)
    private fun getStartTextPaint(): Paint = getTextPaint(-1)
    private fun getCenterTextPaint(): Paint = getTextPaint(0)
    private fun getEndTextPaint(): Paint = getTextPaint(1)
    private fun getStartTextContent(): String = getTextContent(-1)
    private fun getCenterTextContent(): String = getTextContent(0)
    private fun getEndTextContent(): String = getTextContent(1)

    fun setThemeColor(color: Int) {
        mThemeColor = color
        // The paints are rebuilt so both pick up the new colour.
        initPaint()
        invalidate()
    }

    fun setCurrentLevel(level: Int) {
        currentLevel = level
        invalidate()
    }
}
