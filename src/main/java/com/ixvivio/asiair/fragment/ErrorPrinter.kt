/*
 * Stateless error handler that prints any Throwable's stack trace.
 */
package com.ixvivio.asiair.fragment

internal object ErrorPrinter : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }

}
