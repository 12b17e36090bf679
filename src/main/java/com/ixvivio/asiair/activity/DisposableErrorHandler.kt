/*
 * Error callback that prints the stack trace and swallows the error.
 */
package com.ixvivio.asiair.activity

internal object DisposableErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }

}
