/*
 * Base fragment giving the same loading-popup and toast helpers as the activity base. Its
 * dark-theme state comes from a ThemeViewModel scoped to this fragment by viewModels, so it is a
 * separate instance from the activity's themeViewModel.
 */
package com.drabenix.kit.base

import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.core.BasePopupView
import com.norsarex.community.base.fragment.BaseViewBindingFragment
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.vm.ThemeViewModel

abstract class BaseCommunityFragment<T : ViewBinding> : BaseViewBindingFragment<T>() {

    private val themeViewModel by viewModels<ThemeViewModel>()

    private var loadingPop: BasePopupView? = null

    /**
     * 显示Loading方法
     */
    fun showLoading() {
        // Skips showing a second popup while the first one is still visible.
        if (loadingPop?.isShow == true) return

        loadingPop = XPopuptwo.Builder(mContext)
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
        // Does nothing if no popup was ever shown.
        loadingPop?.dismiss()
    }

    fun showToast(msg: String) {
        ToastUtils.show(msg)
    }

    fun isDarkSkin() = themeViewModel.isDarkMode()
}
