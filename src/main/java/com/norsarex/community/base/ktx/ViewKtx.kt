/*
 * Throttles clicks by storing the last accepted click time in a view tag; a click runs only when
 * more than time milliseconds have passed, and Checkable views are never throttled.
 */
package com.norsarex.community.base.ktx

import android.view.View
import android.widget.Checkable
import com.norsarex.community.utils.ZLog

// View tag key holding the time of the last accepted click
private const val LAST_CLICK_TIME = 1766613352

/**
 * View点击事件限制
 */
fun <T : View> T.singleClick(time: Long = 800, block: (T) -> Unit) {
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        val lastClickTime = getLastClickTime()
        // With the 800 ms default, last click at 1000 and a click at 1500 differ by 500 and are
        // ignored, while 1900 is accepted; the first click compares against 0 and passes.
        if (currentTimeMillis - lastClickTime > time || this is Checkable) {
            ZLog.log("点击了 当前时间为${currentTimeMillis}上次时间为$lastClickTime")
            setLastClickTime(currentTimeMillis)
            block(this)
        }
    }
}

fun <T : View> T.singleClick(
    onClickListener: View.OnClickListener,
    time: Long = 800
) {
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        val lastClickTime = getLastClickTime()
        if (currentTimeMillis - lastClickTime > time || this is Checkable) {
            setLastClickTime(currentTimeMillis)
            onClickListener.onClick(this)
        }
    }
}

fun <T : View> T.getLastClickTime(): Long {
    return this.getTag(LAST_CLICK_TIME) as? Long ?: 0L
}

fun <T : View> T.setLastClickTime(lastClickTime: Long) {
    setTag(LAST_CLICK_TIME, lastClickTime)
}
