/*
 * Error callback for the reboot step; it only prints the stack trace.
 */
package com.ixvivio.asiair.activity

object RebootErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        t.printStackTrace()
    }
}
