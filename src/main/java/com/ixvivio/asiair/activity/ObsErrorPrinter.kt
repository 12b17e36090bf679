/*
 * Function object for use as an error handler; prints the Throwable's stack trace.
 */
package com.ixvivio.asiair.activity

internal object ObsErrorPrinter : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        t.printStackTrace()
    }
}
