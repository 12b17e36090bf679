/*
 * A second no-argument action whose invocation has no effect.
 */
package com.ixvivio.community.vm

private object NoOpSecondAction : Function0<Unit> {
    override fun invoke() {

    }
}
