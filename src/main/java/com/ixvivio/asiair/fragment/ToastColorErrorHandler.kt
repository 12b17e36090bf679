/*
 * Error callback that only prints the throwable's stack trace.
 */
package com.ixvivio.asiair.fragment

val ToastColorErrorHandler: (Throwable) -> Unit = { it ->
    it.printStackTrace()
}
