/*
 * Builds a Control whose listener keeps the toggle button, the keyboard flag and the mention list
 * visibility in step with the soft keyboard. A keyboard show selects the toggle and may open the
 * list, and a keyboard hide reverses both.
 */
package com.ixvivio.community.activity

import com.valsanor.basemode.log.PLog
import com.ixvivio.community.view.widget.Control
import com.ixvivio.community.view.widget.RSoftInputLayout2

class KeyboardControlFactory(private val activity: PublishWorkActivity) : Function0<Control> {
    override fun invoke() =
        Control(RSoftInputLayout2.OnEmojiLayoutChangeListener { _, isKeyBoard, keyboardHeight ->
            if (isKeyBoard) {
                PLog.e("heightDifference=$keyboardHeight")
                // The guard keeps repeated show events from clicking the toggle more than once per
                // opening.
                if (!activity.binding.toggle.isSelected) {
                    activity.binding.toggle.performClick()
                    // Selection is set after performClick, so it holds whatever state the click
                    // handler leaves.
                    activity.binding.toggle.isSelected = true
                    if (!activity.vm.keyBoard) {
                        activity.vm.keyBoard = true
                        if (activity.start != -1)
                            activity.vm.atRecShow.set(true)

                        activity.binding.recAt.scrollTo(0, 0)
                    }
                }
            } else {
                if (activity.binding.toggle.isSelected) {
                    // The flag and the list are reset before the toggle is clicked back.
                    if (activity.vm.keyBoard) {
                        activity.vm.keyBoard = false
                        activity.vm.atRecShow.set(false)
                    }
                    activity.binding.toggle.performClick()
                    activity.binding.toggle.isSelected = false
                }
            }
        }, activity.binding.layoutRs, activity)
}
