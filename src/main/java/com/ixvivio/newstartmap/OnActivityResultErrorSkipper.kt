/*
 * Throwable callback with an empty body, so each error is dropped.
 */
package com.ixvivio.newstartmap

internal object OnActivityResultErrorSkipper : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
    }
}
