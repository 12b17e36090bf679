package com.ixvivio.asiair.fragment

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.drabenix.baselibrary.widget.CustomDialog

/**
 * Live-stacking controls shown in preview. Stack state comes from the device through mBinder, and
 * the frame counters are published on ASIService.
 */
class StackInPreviewFragment : BaseFragment() {

    internal var mBinder: ASIService.AirBinder? = null

    var clearStackDialog: CustomDialog? = null
    var settingChangeDialog: CustomDialog? = null
    var stopDialog: CustomDialog? = null

    var tipDialog: CustomDialog? = null

    var stackContinuePopup: PopupWindow? = null

    var stackRestartDialog: CustomDialog? = null
    var stackCompleteDialog: CustomDialog? = null
    var leaveDialog: CustomDialog? = null

    private class StackInPreviewFragmentSubframeCallBack(private val fragment: StackInPreviewFragment) :
            RequestSimpleCallBack() {

        /**
         * The reply body is ignored. Exposure starts on the UI thread because it drives views. On
         * failure nothing starts and no message is shown.
         */
        override fun onSuccess(json: String?) {
            ThreadUtils.runOnUiThread {
                fragment.startExposure()
            }
        }

        override fun onFail(errCode: Int, errMsg: String?) {

        }
    }

    private class StackInPreviewFragmentStackInfoCallBack(private val fragment: StackInPreviewFragment, private val appStateBean: AppStateBean) :
            RequestSimpleCallBack() {

        /**
         * The reply body is ignored. Only success asks the user whether to continue the leftover
         * stack. A failure leaves the stack untouched and silent.
         */
        override fun onSuccess(json: String?) {
            ThreadUtils.runOnUiThread {
                fragment.askForContinueStack()
            }
        }

        override fun onFail(errCode: Int, errMsg: String?) {

        }
    }

    private fun clearLiveAction() {
        mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                // The counters are reset only after the device confirms the clear. They are posted
                // from the callback thread, and the view changes below are moved to the UI thread.
                ASIService.stackedFrame.postValue(0)
                ASIService.droppedFrame.postValue(0)
                ASIService.totalFrame.postValue(0)
                ThreadUtils.runOnUiThread {
                    ToastUtil.showToast(R.string.toast_clear_done)
                    if (myParentFragment != null) {
                        myParentFragment?.clearImage()
                    }

                    // With the stack empty there is nothing to clear or save, so both buttons are
                    // disabled until frames are stacked again.
                    liveClearBtn?.let {
                        it.isEnabled = false
                    }

                    liveSaveBtn?.let {
                        it.isEnabled = false
                    }
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {

            }
        }, "clear_stack")
    }

    private fun refreshStackState() {
        MainCameraManager.getInstance().getAppState(mBinder, object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                val response = JSON.parseObject<BaseResponse<AppStateBean>>(json, object : TypeReference<BaseResponse<AppStateBean>>() {

                }.getType())
                // If code is null or non-zero, nothing is updated, including CURRENT_MODE and the
                // buttons.
                if (response.code != null && response.code == 0) {
                    val appStateBean = response.result
                    ASIService.stackedFrame.postValue(appStateBean.stack.stacked_frame)
                    ASIService.droppedFrame.postValue(appStateBean.stack.dropped_frame)
                    ASIService.totalFrame.postValue(appStateBean.stack.total_frame)
                    CURRENT_MODE = appStateBean.stack.frame_type
                    ThreadUtils.runOnUiThread {
                        // Only stacked frames enable clear and save. Dropped frames alone still
                        // take the empty branch, which also clears the parent's image.
                        if (appStateBean.stack.stacked_frame > 0) {
                            if (liveClearBtn != null) {
                                liveClearBtn?.isEnabled = true
                            }
                            if (liveSaveBtn != null) {
                                liveSaveBtn?.isEnabled = true
                            }
                        } else {
                            if (myParentFragment != null) {
                                myParentFragment?.clearImage()
                            }

                            if (liveClearBtn != null) {
                                liveClearBtn?.isEnabled = false
                            }

                            if (liveSaveBtn != null) {
                                liveSaveBtn?.isEnabled = false
                            }
                        }
                    }
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {

            }
        })
    }

    private fun checkCanStartWork() {
        MainCameraManager.getInstance().getAppState(mBinder, object : RequestSimpleCallBack() {
            override fun onSuccess(json: String?) {
                val response = JSON.parseObject<BaseResponse<AppStateBean>>(json, object : TypeReference<BaseResponse<AppStateBean>>() {

                }.getType())
                if (response.code != null && response.code == 0) {
                    val appStateBean = response.result
                    ASIService.stackedFrame.postValue(appStateBean.stack.stacked_frame)
                    ASIService.droppedFrame.postValue(appStateBean.stack.dropped_frame)
                    ASIService.totalFrame.postValue(appStateBean.stack.total_frame)
                    CURRENT_MODE = appStateBean.stack.frame_type
                    // Frames left from an earlier run: query the stack, otherwise the subframe
                    if (appStateBean.stack.stacked_frame > 0 || appStateBean.stack.dropped_frame > 0) {
                        // If mBinder is null, neither command is sent, so no exposure starts and
                        // no prompt appears.
                        if (mBinder != null) {
                            mBinder?.sendMainCmd(StackInPreviewFragmentStackInfoCallBack(this@StackInPreviewFragment, appStateBean), "get_stack_info")
                        }
                    } else {
                        if (mBinder != null) {
                            mBinder?.sendMainCmd(StackInPreviewFragmentSubframeCallBack(this@StackInPreviewFragment), "get_subframe")
                        }
                    }
                }
            }

            override fun onFail(errCode: Int, errMsg: String?) {

            }
        })
    }

    fun showTipDialog(title: String, content: String) {
        if (activity == null) return
        if (activity?.isFinishing != true) {
            // Any tip already showing is closed first, so a repeated call leaves only one tip
            // dialog and the field always refers to the visible one.
            if (tipDialog != null && tipDialog?.isShowing ?: false) {
                tipDialog?.dismiss()
            }

            val builder = CustomDialog.Builder(activity)
            tipDialog = builder.cancelTouchout(false)
                    .view(R.layout.c_dialog_normal_layout)
                    .style(R.style.CustomDialog)
                    .addViewOnclick(R.id.dialog_negative_btn, View.OnClickListener {
                        tipDialog?.dismiss()
                    }).build()

            val customView = builder.customView
            customView.findViewById<TextView>(R.id.tv_title).text = title
            customView.findViewById<TextView>(R.id.tv_content).text = content

            Utils.hideDialogNavigation(tipDialog)

            tipDialog?.show()
        }
    }

    private fun askForSaveSettings() {
        if (activity == null) return
        if (activity?.isFinishing != true) {
            // An earlier dialog is dismissed before the field is replaced. Otherwise it would stay
            // on screen with no reference left to close it.
            if (settingChangeDialog != null && settingChangeDialog != null) {
                settingChangeDialog?.dismiss()
            }

            val builder = CustomDialog.Builder(activity)
            settingChangeDialog = builder.cancelTouchout(false)
                    .view(R.layout.c_dialog_normal_layout_2btn)
                    .style(R.style.CustomDialog)
                    .addViewOnclick(R.id.dialog_negative_btn, View.OnClickListener {
                        settingChangeDialog?.dismiss()
                    }).addViewOnclick(R.id.dialog_positive_btn, View.OnClickListener {
                        // Accepting a settings change always clears the stack as well. The dialog
                        // closes at once, and a later toast reports the clear only if it succeeds.
                        saveLiveSettingByMode()
                        clearLiveAction()
                        settingChangeDialog?.dismiss()
                    }).build()

            val customView = builder.customView
            customView.findViewById<TextView>(R.id.tv_title).text = getString(R.string.alert_live_set_change_title)
            customView.findViewById<TextView>(R.id.tv_content).text = getString(R.string.alert_live_set_change_content)

            customView.findViewById<TextView>(R.id.dialog_positive_btn).text = getString(R.string.common_change)

            Utils.hideDialogNavigation(settingChangeDialog)

            settingChangeDialog?.show()
        }
    }

    private fun askForClearStack() {
        if (activity == null) return
        if (activity?.isFinishing != true) {
            if (clearStackDialog != null && clearStackDialog != null) {
                clearStackDialog?.dismiss()
            }

            val builder = CustomDialog.Builder(activity)
            clearStackDialog = builder.cancelTouchout(false)
                    .view(R.layout.c_dialog_normal_layout_2btn)
                    .style(R.style.CustomDialog)
                    .addViewOnclick(R.id.dialog_negative_btn, View.OnClickListener {
                        clearStackDialog?.dismiss()
                    }).addViewOnclick(R.id.dialog_positive_btn, View.OnClickListener {
                        // The dialog closes without waiting for the device. Counters and buttons
                        // change only in clearLiveAction's success callback.
                        clearLiveAction()
                        clearStackDialog?.dismiss()
                    }).build()

            val customView = builder.customView
            customView.findViewById<TextView>(R.id.tv_title).text = getString(R.string.alert_live_clear_stacked_frames_title)
            customView.findViewById<TextView>(R.id.tv_content).text = getString(R.string.alert_live_clear_stacked_frames_content)

            customView.findViewById<TextView>(R.id.dialog_positive_btn).text = getString(R.string.common_clear)
            customView.findViewById<TextView>(R.id.dialog_positive_btn).setTextColor(ColorUtils.getColor(R.color.color_15_function_red))

            Utils.hideDialogNavigation(clearStackDialog)

            clearStackDialog?.show()
        }
    }

    private fun askForStopStack() {
        if (null == activity) return
        if (activity?.isFinishing != true) {
            if (stopDialog != null && stopDialog != null) {
                stopDialog?.dismiss()
            }

            val builder = CustomDialog.Builder(activity)
            stopDialog = builder.cancelTouchout(false)
                    .view(R.layout.c_dialog_normal_layout_2btn)
                    .style(R.style.CustomDialog)
                    .addViewOnclick(R.id.dialog_negative_btn, View.OnClickListener {
                        stopDialog?.dismiss()
                    }).addViewOnclick(R.id.dialog_positive_btn, View.OnClickListener {
                        // Pausing happens only through this confirmation. The negative button just
                        // closes the dialog.
                        stopExposure()
                        stopDialog?.dismiss()
                    }).build()

            val customView = builder.customView
            customView.findViewById<TextView>(R.id.tv_title).text = getString(R.string.hint)
            customView.findViewById<TextView>(R.id.tv_content).text = getString(R.string.alert_live_pause_content)

            customView.findViewById<TextView>(R.id.dialog_positive_btn).text = getString(R.string.common_pause)
            customView.findViewById<TextView>(R.id.dialog_positive_btn).setTextColor(ColorUtils.getColor(R.color.color_15_function_red))

            Utils.hideDialogNavigation(stopDialog)

            stopDialog?.show()
        }
    }

    fun askForContinueStack() {
        // A popup still showing is closed first, so repeated prompts never stack on top of each
        // other.
        if (stackContinuePopup != null && stackContinuePopup?.isShowing == true) {
            stackContinuePopup?.dismiss()
        }
        val popWindowBinding = layoutInflater.inflate(R.layout.c_dialog_3btn, null)

        // The popup fills the whole display, and focusable=true routes key events such as back to
        // it rather than to the fragment.
        stackContinuePopup = PopupWindow(
                popWindowBinding,
                requireActivity().windowManager.defaultDisplay.width,
                requireActivity().windowManager.defaultDisplay.height,
                true)

        stackContinuePopup?.animationStyle = R.style.picker_view_slide_anim

        // PopupWindow relies on a background drawable to handle back and outside-touch dismissal
        // on older Android versions. An empty ColorDrawable adds no visible colour.
        stackContinuePopup?.setBackgroundDrawable(ColorDrawable())

        // The popup is shown before its texts and listeners are set. This works because they act
        // on the same inflated views.
        stackContinuePopup?.showAtLocation(requireActivity().window.decorView, Gravity.CENTER, 0, 0)
        val mTitle = popWindowBinding.findViewById<TextView>(R.id.tv_title)
        val mContent = popWindowBinding.findViewById<TextView>(R.id.tv_content)
        val mOptA = popWindowBinding.findViewById<TextView>(R.id.opt_a)
        val mOptB = popWindowBinding.findViewById<TextView>(R.id.opt_b)
        val mOptCancel = popWindowBinding.findViewById<TextView>(R.id.opt_cancel)
        mTitle.text = getString(R.string.sheet_live_pausing_start_title)
        mContent.text = getString(R.string.sheet_live_pausing_start_content)
        mOptB.text = getString(R.string.sheet_live_pausing_start_btn_restart)
        mOptA.text = getString(R.string.sheet_live_pausing_start_btn_continue)
        // Restart sends the clear and then the exposure back to back without waiting for the clear
        // reply, so their effect follows the order in which the device handles them.
        mOptB.setOnClickListener {
            clearLiveAction()
            startExposure()
            stackContinuePopup?.dismiss()
        }
        // Continue keeps the stacked frames already on the device and resumes stacking onto them.
        mOptA.setOnClickListener {
            startExposure()
            stackContinuePopup?.dismiss()
        }
        // Cancel starts nothing, so the stack stays paused with its frames kept.
        mOptCancel.setOnClickListener { stackContinuePopup?.dismiss() }
    }
}
