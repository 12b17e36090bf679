/*
 * Takes no input and does nothing when invoked.
 */
package com.ixvivio.community.vm

private object NoOpAction : Function0<Unit> {
    override fun invoke() {

    }
}
