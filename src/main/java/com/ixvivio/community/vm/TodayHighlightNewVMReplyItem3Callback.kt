/*
 * Popup lifecycle callback whose show and dismiss overrides are both empty, so attaching it
 * changes nothing.
 */
package com.ixvivio.community.vm

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class TodayHighlightNewVMReplyItem3Callback : SimpleCallback() {

    override fun onDismiss(popupView: BasePopupView) {
    }

    override fun onShow(popupView: BasePopupView) {
    }
}
