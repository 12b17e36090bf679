/*
 * Error callback that takes any Throwable and discards it without logging.
 */
package com.ixvivio.newstartmap

internal object OnActivityResultErrorSilencer : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
    }
}
