/*
 * Action that blanks the fragment's target and current angle texts where those views exist.
 */
package com.ixvivio.asiair.fragment

class ClearAngleTextsAction(private val fragment: PreviewFragment) : () -> Unit {
    override fun invoke() {
        fragment.auto_tvTargetAngle?.text = ""
        fragment.auto_tvCurrentAngle?.text = ""
    }
}
