/*
 * Invoking this shared singleton callback performs no work and returns Unit.
 */
package com.ixvivio.community.vm

private object NoopReloadCallback : Function0<Unit> {
    override fun invoke() {
    }
}
