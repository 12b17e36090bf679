/*
 * No-argument callback that does nothing; one shared instance serves all callers.
 */
package com.ixvivio.asiair.fragment

internal object GuiderInitViewCallback : () -> Unit {
    override fun invoke() = Unit
}
