/*
 * Shows XPopuptwo popups with this app's layouts: a two-button confirm dialog and a bottom list.
 * Each call builds and shows a new popup. isDestroyOnDismiss(true) is set on both so dismissing
 * destroys it.
 */
package com.drabenix.kit.util

import android.content.Context
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener
import com.drabenix.astronet.R
import com.drabenix.astronet.util.yyUtil.XPopuptwo

object ZPopUtil {
    fun showConfirmPop(
        context: Context,
        title: String? = null,
        content: String? = null,
        leftText: String,
        rightText: String,
        rightListener: OnConfirmListener,
        leftListener: OnCancelListener,
    ) {
        XPopuptwo.Builder(context)
            .isDestroyOnDismiss(true)
            .asConfirm(
                title,
                content, leftText, rightText, rightListener, leftListener, false,
                R.layout.z_dialog_common_two_btn
            )
            .show()
    }

    fun showBottomListPop(
        context: Context,
        title: CharSequence? = null,
        list: List<String>,
        selectListener: OnSelectListener
    ) {
        XPopuptwo.Builder(context)
            .isDestroyOnDismiss(true)
            .asBottomList(
                title, list.toTypedArray(), null, -1, true,
                selectListener, R.layout.z_dialog_list_bottom, R.layout.z_dialog_list_bottom_item
            )
            .show()
    }
}
