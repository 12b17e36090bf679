/*
 * A parameterless action that does nothing when invoked.
 */
package com.ixvivio.community.activity

internal object NoOpAction : Function0<Unit> {
    override fun invoke() = Unit
}
