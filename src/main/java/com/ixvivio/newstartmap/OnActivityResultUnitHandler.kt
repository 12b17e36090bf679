/*
 * No-op callback for a Unit value; invoking it has no effect.
 */
package com.ixvivio.newstartmap

internal object OnActivityResultUnitHandler : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
    }
}
