/*
 * Error handler for the delay countdown that only prints the stack trace.
 */
package com.ixvivio.asiair.fragment

internal object DelayCountDownError : (Throwable) -> Unit{
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }
}
