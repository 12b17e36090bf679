/*
 * Singleton zero-argument callback with an empty invoke, for places that need an action with no
 * effect.
 */
package com.drabenix.kit.ui.work

object LightSelectDialogNoOpAction : (() -> Unit) {
    override fun invoke() {
    }
}
