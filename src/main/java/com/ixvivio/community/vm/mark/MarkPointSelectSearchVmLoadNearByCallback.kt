/*
 * A no-argument callback whose invocation does nothing and returns Unit.
 */
package com.ixvivio.community.vm.mark

object MarkPointSelectSearchVmLoadNearByCallback : Function0<Unit> {
    override fun invoke() {
    }
}
