/*
 * Error callback for the stack event: logs one fixed line under tag "wss_ss" and discards the
 * throwable.
 */
package com.ixvivio.asiair.activity

import com.orhanobut.logger.Logger

internal object StackEventErrorLogger : (Throwable) -> Unit {
    // 处理堆栈事件的错误
    override fun invoke(e: Throwable) {
        Logger.e("wss_ss", " MainCameraConstants.EVENT_PLANET_STACK_EVENT failed")
    }
}
