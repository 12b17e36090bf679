/*
 * Error callback for the delayed update retry; it only prints the stack trace.
 */
package com.ixvivio.asiair.activity

object UpdateErrorHandler : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        t.printStackTrace()
    }
}
