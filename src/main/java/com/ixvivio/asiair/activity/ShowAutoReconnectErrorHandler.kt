/*
 * Error callback that only prints the stack trace of the failure.
 */
package com.ixvivio.asiair.activity

object ShowAutoReconnectErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        t.printStackTrace()
    }
}
