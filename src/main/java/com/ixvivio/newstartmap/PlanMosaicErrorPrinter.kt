/*
 * Error callback that prints each Throwable's stack trace to standard error.
 */
package com.ixvivio.newstartmap

internal object PlanMosaicErrorPrinter : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }
}
