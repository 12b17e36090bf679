/*
 * Error callback that only prints the throwable's stack trace and otherwise swallows the error.
 */
package com.ixvivio.asiair.activity

internal object ChangeDeviceScanErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }

}
