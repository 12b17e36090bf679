/*
 * A zero-argument callback whose invocation does nothing and returns Unit.
 */
package com.ixvivio.community.vm

private object NoopDeleteCallback : Function0<Unit> {
    override fun invoke() {
    }
}
