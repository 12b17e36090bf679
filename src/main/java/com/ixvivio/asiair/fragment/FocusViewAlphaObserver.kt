/*
 * Ignores the tick and sets focusViewClose to full opacity when it exists.
 */
package com.ixvivio.asiair.fragment

internal class FocusViewAlphaObserver(private val fragment: FocusInPreviewFragment) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        this.fragment.focusViewClose?.run { alpha = 1.0F }
    }
}
