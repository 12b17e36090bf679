/*
 * Adds a click-throttling View extension built on ViewClickDelay state, and a reified Gson
 * fromJson shortcut.
 */
package com.ixvivio.asiair.extens

import android.util.Log
import android.view.View
import com.google.gson.Gson

/**
 * 防止同一个View在间隔时间内被重复点击
 */
fun View.clickDelay(clickAction: () -> Unit) {
    this.setOnClickListener {
        Log.e("WSS", "-------------- ViewClickDelay")
        // A different view from the last clicked one runs at once. Repeat clicks on the same view
        // within SPACE_TIME are dropped, e.g. a second click 500 ms later.
        if (this.hashCode() != ViewClickDelay.hash) {
            ViewClickDelay.hash = this.hashCode()
            ViewClickDelay.lastClickTime = System.currentTimeMillis()
            clickAction.invoke()
        } else {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ViewClickDelay.lastClickTime > ViewClickDelay.SPACE_TIME) {
                ViewClickDelay.lastClickTime = currentTimeMillis
                clickAction.invoke()
            }
        }
    }
}

/**
 * T::class.java carries no generic type arguments.
 */
inline fun<reified T> Gson.fromJson(json: String): T {
    return this.fromJson(json, T::class.java)
}
