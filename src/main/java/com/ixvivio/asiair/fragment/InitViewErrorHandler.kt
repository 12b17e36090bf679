/*
 * Error consumer that only prints the throwable's stack trace and swallows it.
 */
package com.ixvivio.asiair.fragment

internal object InitViewErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
