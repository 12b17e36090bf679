package com.drabenix.kit.view

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZPopupNotificationMsgBinding
import com.lxj.xpopup.core.BasePopupView

/**
 * A full-width note at the top of the screen that explains why a permission is asked for while
 * the system permission dialog is shown.
 */
class NotificationMsgPopup(
    context: Context,
    private val title: String,
    private val content: String
) : BasePopupView(context) {

    override fun getInnerLayoutId(): Int = R.layout.z_popup_notification_msg

    override fun onCreate() {
        super.onCreate()
        val binding = ZPopupNotificationMsgBinding.bind(popupContentView)
        binding.tvTopTitle.text = title
        binding.tvTop.text = content
    }

    override fun placeWindow(window: Window?) {
        super.placeWindow(window)
        val lp = window?.attributes ?: return
        lp.gravity = Gravity.TOP
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = lp
    }
}
