/*
 * Error callback that does nothing beyond printing the throwable's stack trace.
 */
package com.ixvivio.asiair.fragment

val MoveObservableErrorHandler: (Throwable) -> Unit = { it ->
    it.printStackTrace()
}
