/*
 * Does nothing when invoked; one shared instance serves wherever a no-argument callback is
 * required.
 */
package com.ixvivio.community.vm

object NoopDismissCallback : () -> Unit {
    override fun invoke() = Unit
}
