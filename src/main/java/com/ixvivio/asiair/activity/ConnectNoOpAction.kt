/*
 * Empty () -> Unit function object for callbacks that need no action.
 */
package com.ixvivio.asiair.activity

object ConnectNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
