/*
 * Makes a constraint layout draggable inside its parent and, when a drag is released, animates it
 * to the nearer side edge. A touch-down caches the parent's size and window top. Each move shifts
 * x and y by the raw pointer delta, clamped to the parent. The drag flag set during moves decides
 * both the snap on release and whether default touch handling, including clicks, runs.
 */
package com.drabenix.kit.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout

import com.drabenix.astronet.R

import kotlin.math.sqrt

open class AttachLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * These cached values are set on each touch-down and read by later moves and by the release.
     */
    private var mRootMeasuredHeight = 0

    private var mRootMeasuredWidth = 0

    private var mRootTopY = 0

    /**
     * Set once the pointer moves at least 2 px between consecutive events, and reset on each
     * touch-down.
     */
    private var isDrug = false

    private var mLastRawX = 0f

    private var mLastRawY = 0f

    /**
     * Both flags stay false when the view is built without attributes, and default to true when it
     * is inflated with attributes that omit them.
     */
    private var customIsAttach = false // 是否自动吸附

    private var customIsDrag = false // 是否可拖动

    init {
        this.isClickable = true
        initAttrs(context, attrs)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AttachButton)
            customIsAttach = typedArray.getBoolean(R.styleable.AttachButton_customIsAttach, true)
            customIsDrag = typedArray.getBoolean(R.styleable.AttachButton_customIsDrag, true)
            typedArray.recycle()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Children still receive the event through super, but returning true claims every gesture
        // for this view, whatever the children return.
        super.dispatchTouchEvent(ev)
        //消息不进行其他分发
        return true
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && customIsDrag) {
            val rawX = event.rawX
            val rawY = event.rawY
            val action = event.action
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    isDrug = false
                    mLastRawX = rawX
                    mLastRawY = rawY
                    val parent = parent
                    if (parent is ViewGroup) {
                        val rootLocationXY = intArrayOf(0, 0)
                        parent.getLocationInWindow(rootLocationXY)
                        mRootMeasuredHeight = parent.measuredHeight
                        mRootMeasuredWidth = parent.measuredWidth
                        mRootTopY = rootLocationXY[1]
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // 仅在父布局范围内移动
                    if (rawX >= 0 && rawX <= mRootMeasuredWidth && rawY >= mRootTopY && rawY <= mRootTopY + mRootMeasuredHeight) {
                        val deltaX = rawX - mLastRawX
                        val deltaY = rawY - mLastRawY
                        if (!isDrug) {
                            val distance = sqrt((deltaX * deltaX + deltaY * deltaY).toDouble())
                            isDrug = distance >= 2
                        }
                        // x and y are parent coordinates; the raw delta is added to them and the
                        // result is clamped so the view stays wholly inside the parent.
                        var translationX = x + deltaX
                        val translationY = y + deltaY

                        //禁止越界
                        val maxX = mRootMeasuredWidth - width.toFloat()
                        val max = mRootMeasuredHeight - height.toFloat()
                        if (translationX < 0) {
                            translationX = 0f
                        } else if (translationX > maxX) {
                            translationX = maxX
                        }
                        val minY = 0f
                        val newTopY = if (translationY < minY) minY else if (translationY > max) max else translationY
                        x = translationX
                        y = newTopY
                        mLastRawX = rawX
                        mLastRawY = rawY
                    }
                }
                // The snap side is chosen by comparing the last raw x with half the parent width.
                // Only a drag triggers it, so a tap never moves the view.
                MotionEvent.ACTION_UP -> if (customIsAttach && isDrug) {
                    val centerX = mRootMeasuredWidth / 2 // 父布局中心线
                    if (mLastRawX <= centerX) {
                        animate().setInterpolator(AccelerateInterpolator()).setDuration(500).x(0f).start()
                    } else {
                        animate().setInterpolator(AccelerateInterpolator()).setDuration(500)
                            .x(mRootMeasuredWidth - width.toFloat()).start()
                    }
                }
            }
        }
        // After a drag the event is consumed without default handling, so releasing a drag does
        // not fire a click.
        return if (isDrug) isDrug else super.onTouchEvent(event)
    }
}
