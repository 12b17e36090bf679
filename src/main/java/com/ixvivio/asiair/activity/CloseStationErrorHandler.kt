/*
 * Error callback that only prints the stack trace; the failure goes no further.
 */
package com.ixvivio.asiair.activity

internal object CloseStationErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }

}
