/*
 * Keeps a registry of open XPopup dialogs keyed by a string tag, so callers can show, replace and
 * close them by name. Each show method first dismisses any popup already stored under its tag. It
 * then builds a new popup through XPopuptwo.Builder, shows it and stores it under that tag. The
 * confirm dialogs also install a dismiss callback that drops their own entry, while loading popups
 * are removed only by closeDialogByTag, hideLoading or closeAllDialog. The instance from
 * getInstance holds one map, so tags are shared by every caller of that instance.
 */
package com.drabenix.air.util

import android.app.Activity
import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.SimpleCallback
import com.valsanor.basemode.BaseConstants
import com.drabenix.astronet.R
import com.drabenix.astronet.util.yyUtil.XPopuptwo

class DialogUtils {
    /**
     * Entries are removed by closeDialogByTag, closeAllDialog or a button popup's own dismiss; a
     * loading popup dismissed directly stays here until its tag is reused.
     */
    val popMap: HashMap<String, BasePopupView> = HashMap()
    /*******************************************************************
     *********************** 全部关闭	*****************************
     *******************************************************************/

    fun closeAllDialog() {
        // Dismisses every stored popup, including loading popups that never remove themselves. The
        // clear afterwards empties the map whether or not each dismiss callback already removed
        // its own entry.
        popMap.forEach {
            it.value.dismiss()
        }
        popMap.clear()
    }

    /*******************************************************************
     *********************** 关闭（tag）	*****************************
     *******************************************************************/
    fun closeDialogByTag(tag: String) {
        // Removing the entry before dismissing means the popup's own onDismiss finds no matching
        // entry and leaves the map alone; an unknown tag does nothing.
        popMap.remove(tag)?.dismiss()
    }

    /*******************************************************************
     *********************** 单按钮弹窗（tag）	*****************************
     *******************************************************************/
    fun showSingleBtnDialog(
        tag: String = "",
        ac: Activity,
        title: String,
        content: String,
        confirmBtnText: String,
        confirmListener: OnConfirmListener? = null
    ): BasePopupView {
        // Showing under a tag already in use closes the earlier popup first, so at most one popup
        // per tag is tracked. The default empty tag makes all untagged calls replace each other.
        popMap[tag]?.dismiss()
        return XPopuptwo.Builder(ac)
            .popupWidth(ac.resources.getDimensionPixelOffset(R.dimen.b_dp_320))//按需设置对应单位
            .isViewMode(BaseConstants.xPop_PopMode)
            .isDarkTheme(true)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asConfirm(
                title, content, null, confirmBtnText,
                confirmListener, null, true
            ).show().apply {
                // The new popup is stored after show() returns, and its callback is set on
                // popupInfo only afterwards.
                popMap[tag] = this
                popupInfo.xPopupCallback = object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView) {
                        // The identity check keeps a late onDismiss from a popup that was already
                        // replaced under the same tag from removing the newer entry.
                        if (popMap[tag] === popupView) popMap.remove(tag)
                    }
                }
            }
    }

    /*******************************************************************
     *********************** 双按钮弹窗（tag）	*****************************
     *******************************************************************/
    fun showTwoBtnDialog(
        tag: String = "",
        ac: Activity,
        title: String,
        content: CharSequence,
        cancelBtnText: String = ac.getString(R.string.com_cancel),
        confirmBtnText: String = ac.getString(R.string.com_confirm),
        cancelListener: OnCancelListener? = null,
        confirmListener: OnConfirmListener? = null
    ): BasePopupView {
        // Follows the same replacement rule as the single-button dialog, but passes both button
        // texts and both listeners. The texts default to the app's cancel and confirm strings.
        popMap[tag]?.dismiss()
        return XPopuptwo.Builder(ac)
            .popupWidth(ac.resources.getDimensionPixelOffset(R.dimen.b_dp_320))//按需设置对应单位
            .isViewMode(BaseConstants.xPop_PopMode)
            .isDarkTheme(true)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asConfirm(
                title,
                content,
                cancelBtnText,
                confirmBtnText,
                confirmListener,
                cancelListener,
                false
            ).show().apply {
                popMap[tag] = this
                popupInfo.xPopupCallback = object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView) {
                        // This is the same identity guard as in the single-button dialog, so a
                        // replaced popup's dismiss leaves the current entry in place.
                        if (popMap[tag] === popupView) popMap.remove(tag)
                    }
                }
            }
    }

    /*******************************************************************
     *********************** loading(tag)	*****************************
     *******************************************************************/
    fun showLoading(
        ac: Context,
        tag: String = "def_loading",
        title: String = ""
    ): BasePopupView {
        // Loading popups default to the "def_loading" tag, which is the only tag hideLoading
        // closes; a loading popup under another tag must be closed with closeDialogByTag.
        popMap[tag]?.dismiss()
        // Accepts any Context rather than an Activity, and turns view mode off directly instead of
        // using the shared constant.
        return XPopuptwo.Builder(ac)
            .isViewMode(false)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asLoading(title)
            .show().apply { popMap[tag] = this }
    }

    /*******************************************************************
     *********************** loading(tag)	*****************************
     *******************************************************************/
    fun hideLoading() {
        closeDialogByTag("def_loading");
    }

    companion object {
        private var mUtils: DialogUtils? = null
        /**
         * Creates the shared DialogUtils on the first call and checks again inside the class lock,
         * so two threads starting together do not each create one.
         */
        fun getInstance(): DialogUtils {
            if (null == mUtils) {
                synchronized(DialogUtils::class.java) {
                    if (null == mUtils) {
                        mUtils = DialogUtils()
                    }
                }
            }
            return mUtils!!
        }

    }

}
