/*
 * Error callback that prints each received Throwable's stack trace.
 */
package com.ixvivio.newstartmap

internal object LoopPlanErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }
}
