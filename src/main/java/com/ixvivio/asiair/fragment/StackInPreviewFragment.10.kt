package com.ixvivio.asiair.fragment

import android.annotation.SuppressLint
import android.text.Html
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.util.eventbus.MessageTag
import com.ixvivio.asiair.util.eventbus.MyEventMessage
import com.ixvivio.asiair.util.eventbus.MyMessage
import com.drabenix.baselibrary.widget.CustomDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// Dialogs for stack restart, stack completion and exposure errors, plus the event handlers
// that react to exposure state.
class StackInPreviewFragment : BaseFragment() {
    private val TAG: String = javaClass.simpleName

    private var stackRestartDialog: CustomDialog? = null
    private var stackCompleteDialog: CustomDialog? = null
    private var tipDialog: CustomDialog? = null

    // 询问是否重新开始堆栈
    fun askForRestartStack(reasonForRestart: String) {
        // activity is checked first because requireActivity() throws when detached; a finishing
        // activity must not get a new dialog window.
        if (activity != null && !requireActivity().isFinishing) {

            // The old dialog is dismissed before the field is overwritten, so at most one restart
            // dialog stays visible.
            if (stackRestartDialog != null) {
                stackRestartDialog!!.dismiss()
            }
            val builder = CustomDialog.Builder(activity)
            stackRestartDialog = builder
                .cancelTouchout(false) //点击边缘弹窗不消失
                .view(R.layout.c_dialog_normal_layout_2btn)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.dialog_negative_btn
                ) {
                    if (stackRestartDialog != null) {
                        stackRestartDialog!!.dismiss()
                    }
                }
                .addViewOnclick(R.id.dialog_positive_btn
                ) {
                    // Live state is cleared before a new exposure starts, so the restart begins
                    // from an empty stack.
                    clearLiveAction()
                    startExposure() // 开启曝光
                    if (stackRestartDialog != null) {
                        stackRestartDialog!!.dismiss()
                    }
                }
                .build()
            // customView is read from the builder after build(), and the text is filled in before
            // show().
            val customView = builder.customView
            (customView.findViewById<View>(R.id.tv_title) as TextView).text =
                getString(R.string.hint)
            (customView.findViewById<View>(R.id.tv_content) as TextView).text =
                reasonForRestart
            (customView.findViewById<View>(R.id.dialog_positive_btn) as TextView).text =
                getString(R.string.sheet_live_pausing_start_btn_restart)
            // Navigation is hidden before show() so the dialog never appears with the bar visible.
            Utils.hideDialogNavigation(stackRestartDialog)
            if (stackRestartDialog != null) {
                stackRestartDialog!!.show()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showStackCompleteDialog(title: String, content: String) {
        if (activity != null && !requireActivity().isFinishing) {

            if (stackCompleteDialog != null) {
                stackCompleteDialog!!.dismiss()
            }
            val builder = CustomDialog.Builder(activity)
            stackCompleteDialog = builder
                .cancelTouchout(false) //点击边缘弹窗不消失
                .view(R.layout.c_dialog_normal_layout)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.dialog_negative_btn
                ) {
                    if (stackCompleteDialog != null) {
                        stackCompleteDialog!!.dismiss()
                    }
                }
                .build()
            val customView = builder.customView
            (customView.findViewById<View>(R.id.tv_title) as TextView).text =
                title
            (customView.findViewById<View>(R.id.tv_content) as TextView).text =
                Html.fromHtml(content)
            Utils.hideDialogNavigation(stackCompleteDialog)
            if (stackCompleteDialog != null) {
                stackCompleteDialog!!.show()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun showExpErrDialog(title: String, content: String) {
        if (activity != null && !requireActivity().isFinishing) {
            if (tipDialog != null) {
                tipDialog!!.dismiss()
            }
            val builder = CustomDialog.Builder(activity)
            tipDialog = builder
                .cancelTouchout(false) //点击边缘弹窗不消失
                .view(R.layout.c_dialog_normal_layout)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.dialog_negative_btn
                ) {
                    if (tipDialog != null) {
                        tipDialog!!.dismiss()
                    }
                }
                .build()
            val customView = builder.customView
            (customView.findViewById<View>(R.id.tv_title) as TextView).text = title
            (customView.findViewById<View>(R.id.tv_content) as TextView).text = content
            Utils.hideDialogNavigation(tipDialog)
            if (tipDialog != null) {
                tipDialog!!.show()
            }
        }
    }

    /** EventBus **/

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MyEventMessage) {
        when (event.eventType) {
            1401 -> {
                ThreadUtils.runOnUiThread {
                    val startCheckBox = getStartCheckBox()
                    // Exposure stops only while the start checkbox exists and is checked; a null
                    // checkbox means nothing happens.
                    if (startCheckBox != null && startCheckBox.isChecked) {
                        LogUtil.e(
                            TAG,
                            "MyEventMessage.ACTION_STOP_EXPOSURE_Alltrue"
                        )
                        // The comparison with true also covers a null lastPostValue, so
                        // stopExposure is skipped when the camera state is unknown.
                        if (ASIService.isMainCameraOpened().lastPostValue == true) {
                            stopExposure()
                        }
                    }

                }
            }
        }
    }

    // 预览图刷新后重新启用保存按钮
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyMessageEvent(event: MyMessage) {
        when (event.tag) {
            MessageTag.PreviewImageRefreshInUI -> {
                // A safe call makes this a no-op when the save button is absent.
                getLiveSaveBtn()?.isEnabled = true
            }
            else -> {}
        }
    }
}
