/*
 * Action that does nothing, for places that need a () -> Unit callback.
 */
package com.ixvivio.asiair.activity

object UpdateNoOpAction : () -> Unit {
    override fun invoke() {}
}
