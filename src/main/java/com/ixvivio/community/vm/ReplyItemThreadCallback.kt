/*
 * XPopup lifecycle callback whose show and dismiss overrides both do nothing.
 */
package com.ixvivio.community.vm

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class ReplyItemThreadCallback : SimpleCallback() {
    override fun onShow(popupView: BasePopupView) {

    }

    override fun onDismiss(popupView: BasePopupView) {

    }
}
