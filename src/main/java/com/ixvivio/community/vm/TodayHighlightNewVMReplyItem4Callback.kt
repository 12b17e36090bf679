/*
 * Popup lifecycle callback with empty show and dismiss overrides, so attaching it has no effect.
 */
package com.ixvivio.community.vm

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class TodayHighlightNewVMReplyItem4Callback : SimpleCallback() {

    override fun onDismiss(popupView: BasePopupView) {
    }

    override fun onShow(popupView: BasePopupView) {
    }
}
