/*
 * Error callback for the scan stream; it only prints the stack trace.
 */
package com.ixvivio.asiair.activity

object ScanErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        t.printStackTrace()
    }
}
