/*
 * Shows XPopup dialogs for any activity through one lazily created shared instance. Each tagged
 * show method first dismisses whatever popup is stored under the given tag. It then builds and
 * shows a new popup and stores it under that tag. The loading popup is tracked in its own field
 * instead of the tag map. Every popup gets the same dismiss callback, which drops it from the map,
 * clears the loading field if it matches, and hides the system bars again.
 */
package com.ixvivio.asiair.view.widget

import android.app.Activity
import com.blankj.utilcode.util.BarUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.XPopupCallback
import com.valsanor.basemode.BaseConstants
import com.ixvivio.asiair.R
import com.lxj.xpopup.XPopup
import com.ixvivio.asiair.view.pop.ZConfirmPopupView

/**
 *显示dialog  注意每个dialog都必须指定tag并保存起来，用来关闭指定的dialog
 */
class DialogUtils {

    /**
     * Holds the last popup shown under each tag. An entry is removed once its popup is dismissed.
     * All calls with the default empty
     * tag share one slot and replace each other.
     */
    val popMap = HashMap<String, BasePopupView>()

    /**
     * getInstance uses double-checked locking: the outer null check skips the lock once the
     * instance exists, and the inner check stops two threads from each creating one. Because of
     * this, popMap and loadingPop are shared by every caller and activity.
     */
    companion object {
        private var mUtils: DialogUtils? = null
        fun getInstance(): DialogUtils {
            if (mUtils == null) {
                synchronized(DialogUtils::class.java) {
                    if (mUtils == null) {
                        mUtils = DialogUtils()
                    }
                }
            }
            return mUtils!!
        }
    }

    /**
     * Holds the loading popup while it is shown. The dismiss callback sets it back to null when
     * that same popup closes.
     */
    var loadingPop: LoadingPopupView? = null

    /**
     * Does nothing if no popup is stored under the tag. Removing the map entry is left to the
     * dismiss callback.
     */
    fun closeDialogByTag(tag: String) {
        popMap[tag]?.dismiss()
    }


    /**
     * Only one loading popup exists at a time. If one is already showing, a non-null msg just
     * replaces its title, and a null msg leaves it unchanged.
     */
    fun showLoadingPop(ac: Activity, msg: String? = null) {
        // This condition is also true when loadingPop is null, so the first call always creates a
        // popup.
        if (loadingPop?.isShow != true) {
            // Back press and outside touch cannot close this popup. It goes away through
            // dismissLoadingPop, the library's autoDismiss, or another dismiss call.
            loadingPop =
                XPopup.Builder(ac).isViewMode(BaseConstants.xPop_PopMode)
                    .dismissOnBackPressed(false).dismissOnTouchOutside(false).autoDismiss(true)
                    .isDestroyOnDismiss(true).isDarkTheme(true)
                    .setPopupCallback(getDialogDismissCall(activity = ac))
                    .asLoading(msg, R.layout.dialog_base_loading)
                    .show() as LoadingPopupView
        } else {
            msg?.let { loadingPop?.setTitle(it) }
        }
    }

    fun dismissLoadingPop() {
        loadingPop?.dismiss()
    }

    /**
     * The layout is the two-button one, but only the confirm listener is passed and the cancel
     * text is null.
     */
    fun showSingleBtnDialog(
        tag: String = "",
        ac: Activity,
        title: String,
        content: String,
        confirmBtnText: String = ac.getString(R.string.common_confirm),
        confirmListener: OnConfirmListener? = null
    ): BasePopupView {
        // Calling this with a tag that is already showing replaces the old popup instead of
        // stacking a second one.
        popMap[tag]?.dismiss()
        val pop = XPopup.Builder(ac).popupWidth(ac.resources.getDimensionPixelOffset(R.dimen.b_dp_320))
            .isViewMode(BaseConstants.xPop_PopMode).isDestroyOnDismiss(true).dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .setPopupCallback(getDialogDismissCall(ac))
            .asConfirm(
                title,
                content,
                null,
                confirmBtnText,
                confirmListener,
                null,
                true,
                R.layout.dialog_base_two_btn_v2023
            )
            .show()
        // This runs after show(), so any map cleanup from the old popup's dismiss only removes the
        // old popup by value and does not remove this new entry.
        popMap[tag] = pop
        return pop
    }

    /**
     * cancelBtnColor and confirmBtnColor are BtnColor values, and they are passed unchanged to
     * ZConfirmPopupView with the other arguments.
     */
    fun showTwoBtnDialog(
        tag: String = "",
        ac: Activity,
        title: String,
        content: CharSequence,
        cancelBtnText: String = ac.getString(R.string.common_cancel),
        confirmBtnText: String = ac.getString(R.string.common_confirm),
        cancelListener: OnCancelListener? = null,
        confirmListener: OnConfirmListener? = null,
        cancelBtnColor: BtnColor? = null,
        confirmBtnColor: BtnColor? = null
    ): BasePopupView {
        popMap[tag]?.dismiss()
        val pop = XPopup.Builder(ac).popupWidth(ac.resources.getDimensionPixelOffset(R.dimen.b_dp_320))
            .isViewMode(BaseConstants.xPop_PopMode).isDestroyOnDismiss(true).dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .setPopupCallback(getDialogDismissCall(ac))
            .asCustom(
                ZConfirmPopupView(
                    ac,
                    title,
                    content,
                    cancelBtnText,
                    confirmBtnText,
                    cancelListener,
                    confirmListener,
                    cancelBtnColor,
                    confirmBtnColor
                )
            ).show()
        popMap[tag] = pop
        return pop
    }

    /**
     * Same as showSingleBtnDialog, but with a scrolling layout for long content and no confirm
     * listener.
     */
    fun showSingleBtnScrollDialog(
        tag: String = "",
        ac: Activity,
        title: String,
        content: String,
        confirmBtnText: String = ac.getString(R.string.common_confirm)
    ): BasePopupView {
        popMap[tag]?.dismiss()
        val pop = XPopup.Builder(ac).popupWidth(ac.resources.getDimensionPixelOffset(R.dimen.b_dp_320))
            .isViewMode(BaseConstants.xPop_PopMode).isDestroyOnDismiss(true).dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .setPopupCallback(getDialogDismissCall(ac))
            .asConfirm(
                title,
                content,
                null,
                confirmBtnText,
                null,
                null,
                true,
                R.layout.dialog_base_single_btn_scroll
            )
            .show()
        popMap[tag] = pop
        return pop
    }

    /**
     * Anchors the caller's popup under the given view with no shadow, slides it in from the top,
     * and pushes it down by the b_dp_8 offset. Unlike the centered dialogs, it sets no width and
     * does not set destroy-on-dismiss.
     */
    fun showPickerDialog(
        tag: String = "",
        ac: Activity,
        pop: BasePopupView,
        view: android.view.View
    ): BasePopupView {
        popMap[tag]?.dismiss()
        val xPop = XPopup.Builder(ac)
            .hasShadowBg(false)
            .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
            .offsetY(ac.resources.getDimensionPixelOffset(R.dimen.b_dp_8))
            .isViewMode(BaseConstants.xPop_PopMode)
            .hasStatusBar(false)
            .hasNavigationBar(false)
            .setPopupCallback(getDialogDismissCall(ac))
            .atView(view)
            .asCustom(pop).show()
        popMap[tag] = xPop
        return xPop
    }

    /**
     * Focus and soft-input requests are turned off so an EditText in the custom popup does not
     * open the keyboard when it appears. Back-press dismissal is off unless the caller passes
     * true.
     */
    fun showCustomDialog(
        tag: String = "",
        ac: Activity,
        pop: BasePopupView,
        dismissOnBackPressed: Boolean? = false
    ): BasePopupView {
        popMap[tag]?.dismiss()
        val dialog = XPopup.Builder(ac).popupWidth(ac.resources.getDimensionPixelOffset(R.dimen.b_dp_320))
            .isViewMode(BaseConstants.xPop_PopMode).isDestroyOnDismiss(true).dismissOnBackPressed(dismissOnBackPressed).dismissOnTouchOutside(false)
            .autoOpenSoftInput(false)
            .isRequestFocus(false).autoFocusEditText(false)
            .hasStatusBar(false)
            .hasNavigationBar(false)
            .setPopupCallback(getDialogDismissCall(ac))
            .asCustom(pop).show()
        popMap[tag] = dialog
        return dialog
    }

    /**
     * Unlike the other dialogs, this anchored message popup closes on back press or outside touch,
     * and its width is capped by max width instead of being fixed.
     */
    fun showMsgPopAtView(tag: String = "", ac: Activity, pop: BasePopupView, view: android.view.View): BasePopupView {
        popMap[tag]?.dismiss()
        val dialog = XPopup.Builder(ac)
            .hasShadowBg(false)
            .maxWidth(ac.resources.getDimensionPixelOffset(R.dimen.b_dp_336))
            .isViewMode(BaseConstants.xPop_PopMode)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .hasStatusBar(false)
            .hasNavigationBar(false)
            .setPopupCallback(getDialogDismissCall(ac))
            .atView(view)
            .asCustom(pop).show()
        popMap[tag] = dialog
        return dialog
    }

    // 弹窗关闭后恢复全屏
    private fun getDialogDismissCall(activity: Activity): XPopupCallback {
        // One new callback is made for each popup, and it keeps the activity so the bars can be
        // hidden on that same activity after dismissal.
        return object : XPopupCallback {
            override fun onDismiss(popupView: BasePopupView) {
                // Removing by value rather than by tag keeps the right entry even when a newer
                // popup has already replaced this one under the same tag.
                popMap.values.remove(popupView)
                // The check compares identity, so dismissing a different popup does not clear the
                // loading field.
                if (loadingPop === popupView) loadingPop = null
                // Showing a popup can bring back the system bars, so they are hidden again after
                // every dismissal.
                setFullScreen2023(activity)
            }

            override fun beforeDismiss(popupView: BasePopupView) {}

            override fun beforeShow(popupView: BasePopupView) {}

            /**
             * Returning false leaves back-press handling to the popup's own dismissOnBackPressed
             * setting.
             */
            override fun onBackPressed(popupView: BasePopupView): Boolean {
                return false
            }

            override fun onCreated(popupView: BasePopupView) {}

            override fun onDrag(
                popupView: BasePopupView,
                value: Int,
                percent: Float,
                upOrLeft: Boolean
            ) {}

            override fun onKeyBoardStateChanged(popupView: BasePopupView, height: Int) {}

            override fun onSend(popupView: BasePopupView) {}

            override fun onShow(popupView: BasePopupView) {}
        }
    }

    /**
     * 全屏幕
     */
    fun setFullScreen2023(
        activity: Activity
    ) {
        // The nav bar is hidden only when the device supports one and it is currently visible. Any
        // exception is printed and ignored, so a failure here never reaches the dismiss callback.
        try {
            // 隐藏 NavigationBar
            if (BarUtils.isSupportNavBar() && BarUtils.isNavBarVisible(activity)) {
                BarUtils.setNavBarVisibility(activity, false)
            }

            // 隐藏状态栏
            if (BarUtils.isStatusBarVisible(activity)) {
                BarUtils.setStatusBarVisibility(activity, false)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each value holds a color resource id, not a resolved color.
     */
    enum class BtnColor(val value: Int) {
        Def(R.color.color_dialog_title),
        Red(R.color.color_15_function_red),
        Green(R.color.color_15_function_green)
    }
}
