/*
 * Tracks one gesture in three fields. Down resets them. The first move that passes the touch slop
 * horizontally and is wider than it is tall latches isHorizontalDrag, and up or cancel clears it.
 * While the flag is latched every move returns false; otherwise super decides.
 */
package com.drabenix.kit.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/**
 * A SwipeRefreshLayout that lets horizontal drags through to a pager inside it: once a drag is
 * more horizontal than vertical, it stops intercepting until the finger lifts.
 */
class VpSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f
    private var isHorizontalDrag = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                isHorizontalDrag = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Once latched, later vertical movement can't start a refresh within this gesture.
                if (isHorizontalDrag) return false
                val distanceX = abs(ev.x - startX)
                val distanceY = abs(ev.y - startY)
                // With a slop of 16, dx 30 and dy 10 latch the flag; dx 10 doesn't, whatever dy
                // is.
                if (distanceX > touchSlop && distanceX > distanceY) {
                    isHorizontalDrag = true
                    return false
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isHorizontalDrag = false
        }
        return super.onInterceptTouchEvent(ev)
    }
}
