/*
 * Open base for view delegates that offers toasts and a loading popup themed from ThemeViewModel.
 * The view model is obtained through getViewModel only on first use, which is the first isDarkSkin
 * call, so showLoading triggers it.
 */
package com.drabenix.kit.base

import com.hjq.toast.ToastUtils
import com.lxj.xpopup.core.BasePopupView
import com.norsarex.community.base.BaseViewDelegate
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.vm.ThemeViewModel

open class BaseCommunityViewDelegate : BaseViewDelegate() {

    /**
     * Resolved lazily, so getViewModel is not called until the theme is first needed.
     */
    private val themeViewModel: ThemeViewModel by lazy { getViewModel(ThemeViewModel::class.java) }

    private var loadingPop: BasePopupView? = null

    fun showToast(msg: String) {
        ToastUtils.show(msg)
    }

    fun isDarkSkin(): Boolean {
        return themeViewModel.isDarkMode()
    }

    /**
     * 显示Loading方法
     */
    fun showLoading() {
        // An earlier popup that is still showing blocks a new one.
        if (loadingPop?.isShow == true) return

        // The popup uses getContext() from BaseViewDelegate, and its dark theme is fixed at the
        // moment it is shown.
        loadingPop = XPopuptwo.Builder(getContext())
            .isViewMode(true)
            .dismissOnBackPressed(false)
            .autoDismiss(true)
            .isDestroyOnDismiss(true)
            .isDarkTheme(isDarkSkin())
            .asLoading()
            .show()
    }

    /**
     * 隐藏Loading方法
     */
    fun hideLoading() {
        loadingPop?.dismiss()
    }
}
