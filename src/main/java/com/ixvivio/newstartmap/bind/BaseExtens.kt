/*
 * Extension helpers round a Double half-up to one or two decimals through BigDecimal, parse JSON
 * with Gson into a reified type, and attach a click listener that throttles repeat taps. The
 * throttle keeps its state in the shared ViewClickDelay object, so every view using clickDelay
 * shares one timer and one last-view hash.
 */
package com.ixvivio.newstartmap.bind

import android.util.Log
import android.view.View
import com.google.gson.Gson
import java.math.BigDecimal

fun Double.toHalfTwo(): Double {
    return BigDecimal(this).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
}

fun Double.toHalfOne(): Double {
    return BigDecimal(this).setScale(1, BigDecimal.ROUND_HALF_UP).toDouble()
}

/**
 * Kotlin扩展方法
 */

inline fun <reified T> Gson.fromJson(json: String): T? =
    this.fromJson(json, T::class.java)

fun View.clickDelay(clickAction: () -> Unit) {
    this.setOnClickListener {
        Log.e("WSS","-------------- ViewClickDelay")
        // A tap on a different view than the last one always passes and restarts the timer, so
        // alternating between two views is never throttled.
        if (this.hashCode() != ViewClickDelay.hash) {
            // 不是同一个控件点击，更新控件并通过事件
            ViewClickDelay.hash = this.hashCode()
            ViewClickDelay.lastClickTime = System.currentTimeMillis()
            clickAction.invoke()
        } else {
            // 两次点击大于指定事件才通过
            val currentTime = System.currentTimeMillis()
            // With SPACE_TIME 1000, taps at 0 ms and 800 ms run once, because a dropped tap leaves
            // lastClickTime at 0; a tap at 1200 ms then passes.
            if (currentTime - ViewClickDelay.lastClickTime > ViewClickDelay.SPACE_TIME) {
                ViewClickDelay.lastClickTime = currentTime
                clickAction.invoke()
            }
        }
    }
}
