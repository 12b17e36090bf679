/*
 * An error consumer that only prints the throwable's stack trace and rethrows nothing.
 */
package com.ixvivio.asiair.fragment

internal object StartAnnotateTimerErrorLogger : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
