/*
 * Mirrors soft keyboard visibility into the view model's isEdit flag: true when the keyboard
 * shows, false when hidden.
 */
package com.ixvivio.community.activity

import com.ixvivio.baselibrary.util.SoftKeyBoardListener

class KeyboardEditStateListener(private val activity: PublishWorkActivity) : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
    override fun keyBoardShow(height: Int) {
        activity.vm.isEdit.set(true)
    }

    override fun keyBoardHide(height: Int) {
        activity.vm.isEdit.set(false)
    }
}
