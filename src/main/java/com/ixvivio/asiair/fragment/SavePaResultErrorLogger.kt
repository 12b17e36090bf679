/*
 * Error handler that prints the throwable's stack trace and otherwise swallows it.
 */
package com.ixvivio.asiair.fragment

object SavePaResultErrorLogger : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
