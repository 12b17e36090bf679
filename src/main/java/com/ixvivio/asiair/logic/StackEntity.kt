/*
 * Holds process-wide state and helpers for planet stacking and for opening stacked images.
 * Observable progress, path and state values, open popups and a cancellable timer all live in this
 * singleton, shared by whatever shows the stacking UI. cancelStack disposes the timer before
 * sending stop_planet_stack, and the caller's callback runs only after the device confirms.
 * gotoImageSharpActivity splits an output path and asks the device for the file's info.
 * GotoImageSharpCallBack then opens the preview once that reply arrives.
 */
package com.ixvivio.asiair.logic

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.view.pop.ActionMenuBean
import com.ixvivio.asiair.view.pop.ActionMenuPopupView
import com.ixvivio.asiair.view.pop.ZwoStackConfirmPopupView
import com.ixvivio.asiair.view.pop.ZwoStackPrcessPopupView
import com.ixvivio.asiair.view.widget.DialogUtils

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

object StackEntity {

    var bitmapData: StackSharpImageEntity? = null

    /**
     * Schedulers.newThread starts a new thread for each worker, so this shared instance is not one
     * single thread.
     */
    val thread: Scheduler = Schedulers.newThread()
    /** 星平的状态，初始为 -2 */
    var stackState = AirLiveData<Int>().apply {
        value = -2
    }

    var confirmPopupView: BasePopupView? = null

    /** 下载的popup */
    var downLoadPop: BasePopupView? = null

    /**
     * Progress counter starting at 0, with its text form beside it. Both are observable by data
     * binding.
     */
    var stackProcess = ObservableInt(0)
    var stackProcessString  = ObservableField<CharSequence>("")

    val pathAll =  ObservableField<String>("")
    val pathParent =  ObservableField<String>("")
    var popStackProcess : ZwoStackConfirmPopupView? = null

    /**
     * Subscription that cancelStack disposes before any cancel command is sent.
     */
    var disposeTimer: Disposable? = null

    internal fun cancelStack(mBinder: ASIService.AirBinder?, call: () -> Unit) {
        // Disposal happens even when mBinder is null, so the timer stops whether or not the cancel
        // can be sent.
        disposeTimer?.dispose()

        // With no binder nothing is sent and call never runs. Otherwise call runs only from
        // CancelStackCallBack.onSuccess, after the planet stack has been cleared.
        mBinder?.sendMainCmd( CancelStackCallBack(mBinder, call), "stop_planet_stack")
    }

    fun clearPlantStack() {
    }

    /** Told which entry of the more menu was tapped: 0 copy, 1 cut, 2 delete, with its title. */
    interface PopCallBack {
        fun onClick(index: Int, title: String?)
    }

    /**
     * Shows the more menu (copy, cut, delete) attached to view.
     */
    fun showMorePop(activity: Activity, callBack: PopCallBack, view: View?) {
        // Without an anchor view no menu is shown and callBack is never invoked.
        view ?: return
        val menu = mutableListOf(
                ActionMenuBean(activity.getString(R.string.files_images_management_copy), R.drawable.ic_action_bar_copy),
                ActionMenuBean(activity.getString(R.string.files_images_management_move), R.drawable.ic_action_bar_move),
                ActionMenuBean(activity.getString(R.string.common_delete), R.drawable.ic_action_bar_delete)
        )
        val pop = ActionMenuPopupView(activity, menu).apply {
            // The index follows the order of the menu list above, and the title is the localized
            // string it was built with.
            setCallback { index, bean -> callBack.onClick(index, bean.title) }
        }
        DialogUtils.getInstance().showMsgPopAtView("iv_image_stack_more", activity, pop, view)
    }

    /**
     * Shows the download progress popup bound to process, with content as its title; its cancel
     * button calls function.
     */
    fun showDownLoadPop(context: Context, content: String, process: ObservableInt, function: () -> Unit): BasePopupView {
        val pop = ZwoStackPrcessPopupView(context, 0)
        pop.setTitleContent(content)
        // The caller's ObservableInt is shared by reference, so updating it moves the popup's
        // progress while it is shown.
        pop.process = process
        pop.setListener { function() }
        // Back presses and outside touches cannot dismiss the popup, so closing it is left to code
        // through the returned view. Because it is destroyed on dismiss, each call builds a fresh
        // popup.
        return XPopup.Builder(context)
                .isDarkTheme(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(pop)
                .show()
    }

    fun gotoImageSharpActivity(context: Context, outputPath: String, binder: ASIService.AirBinder?) {
        // Empty paths are ignored. A path also needs at least two slashes to pass the size check:
        // "/a/b.fit" splits into ["", "a", "b.fit"], giving fileName "b.fit" and filePath "/a/",
        // while "a/b.fit" does nothing.
        if (outputPath.isEmpty()) return
        val sp = outputPath.split("/")
        if (sp.size > 2) {
            val fileName = sp[sp.size - 1]
            val filePath = outputPath.removeSuffix(fileName)
            // 预览之前先确认图片信息是否存在
            binder?.let {
                MainCameraManager.getInstance().getImageFileInfo(it, outputPath, GotoImageSharpCallBack(context, filePath, fileName))
            }

        }
    }
}
