/*
 * Error handler for the exposure countdown that only prints the stack trace.
 */
package com.ixvivio.asiair.fragment

/**计时器异常捕获*/
internal object ExpCountDownError : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }
}
