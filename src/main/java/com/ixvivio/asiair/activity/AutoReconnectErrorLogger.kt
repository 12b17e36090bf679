/*
 * Handles auto-reconnect errors by printing the throwable's stack trace.
 */
package com.ixvivio.asiair.activity

// 自动重连异常处理：打印堆栈
internal object AutoReconnectErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
