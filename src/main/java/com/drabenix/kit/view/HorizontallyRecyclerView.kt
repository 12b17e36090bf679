/*
 * Decides once per gesture whether the parent may intercept touches. On the first move after a
 * down, a mostly horizontal drag that the list can still scroll in that direction blocks the
 * parent; any other drag lets the parent intercept. Every event is then passed on to the normal
 * RecyclerView dispatch.
 */
package com.drabenix.kit.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * @Description : 功能描述:横向滑动时阻止父布局拦截触摸事件的recyclerView
 */
class HorizontallyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private var startX = 0f
    private var startY = 0f
    /**
     * Set after the first move so that the intercept decision is made only once per gesture.
     */
    private var isHandled = false

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                isHandled = false
            }

            MotionEvent.ACTION_MOVE -> {
                if (!isHandled) {
                    val x = ev.x
                    val y = ev.y
                    val dx = abs(x - startX)
                    val dy = abs(y - startY)

                    // A finger moving right scrolls content toward its start, so direction -1 is
                    // checked; moving left checks +1.
                    val scrollingRight = x > startX

                    if (dx > dy && canScrollHorizontally(if (scrollingRight) -1 else 1)) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                    // Later moves keep this decision until the next ACTION_DOWN resets the flag.
                    isHandled = true
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture gives interception back to the parent.
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
