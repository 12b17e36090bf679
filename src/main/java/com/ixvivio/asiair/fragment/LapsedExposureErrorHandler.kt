/*
 * Error callback that prints the throwable's stack trace and otherwise ignores it.
 */
package com.ixvivio.asiair.fragment

internal object LapsedExposureErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
