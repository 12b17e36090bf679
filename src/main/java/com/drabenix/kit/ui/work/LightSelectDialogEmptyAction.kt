/*
 * Singleton zero-argument callback whose invoke does nothing, for places that need an action with
 * no effect.
 */
package com.drabenix.kit.ui.work

object LightSelectDialogEmptyAction : (() -> Unit) {
    override fun invoke() {

    }

}
