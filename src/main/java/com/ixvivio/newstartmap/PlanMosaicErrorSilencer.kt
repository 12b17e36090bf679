/*
 * Throwable handler with an empty body; errors are neither logged nor rethrown.
 */
package com.ixvivio.newstartmap

internal object PlanMosaicErrorSilencer : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
    }
}
