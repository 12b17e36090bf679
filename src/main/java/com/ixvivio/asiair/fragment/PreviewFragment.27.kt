package com.ixvivio.asiair.fragment

import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.ixvivio.asiair.AirApplication
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.AirActivity
import com.ixvivio.asiair.entity.DEC
import com.ixvivio.asiair.logic.FileLogicEntity
import com.ixvivio.asiair.model.api.entity.StorageConfigBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.Utils
import com.drabenix.baselibrary.widget.CustomDialog
import kotlin.math.abs

class PreviewFragment : BaseFragment() {
    private var mBinder: ASIService.AirBinder? = null

    private var focusInPreviewFragment: Fragment? = null

    var tipDialog: CustomDialog? = null
    var tipNoTitleDialog: CustomDialog? = null
    private fun chooseDec() {
        val activity = activity as AirActivity?
        val dialog = Dialog(requireActivity(), R.style.WheelDialog)
        val view: View = LayoutInflater.from(activity)
            .inflate(R.layout.c_dialog_pickerview_options_4_black, null)
        dialog.setCancelable(true)
        dialog.setContentView(view)
        dialog.create()
        val wvSign = view.findViewById<WheelView>(R.id.options1)
        val wvDecDig = view.findViewById<WheelView>(R.id.options2)
        val wvDecMin = view.findViewById<WheelView>(R.id.options3)
        val wvDecSec = view.findViewById<WheelView>(R.id.options4)
        val btnCancel = view.findViewById<Button>(R.id.btnCancel)
        btnCancel.textSize = 17f
        val btnSubmit = view.findViewById<Button>(R.id.btnSubmit)
        btnSubmit.textSize = 17f
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = getString(R.string.schedule_choose_dec_jnow)
        wvSign.adapter = ArrayWheelAdapter(arrayOf<String>("-", "+").toList())
        wvDecDig.adapter = ArrayWheelAdapter(AirApplication.array_list_hour_0_89)
        wvDecMin.adapter = ArrayWheelAdapter(AirApplication.array_list_min_0_59)
        wvDecSec.adapter = ArrayWheelAdapter(AirApplication.array_list_sec_0_59)

        // 统一样式设置
        applyStyle2Wheels(wvSign)
        applyStyle2Wheels(wvDecDig)
        applyStyle2Wheels(wvDecMin)
        applyStyle2Wheels(wvDecSec)
        // The tag must be null or a DEC. Any other type makes this cast throw. When it is null,
        // the wheels keep their first items.
        val decInfo = getTelescopeTargetDecVal()?.tag as DEC?
        if (decInfo != null) {
            // Sign wheel item 0 is "-" and item 1 is "+", so a negative declination (neg == 1)
            // selects item 0.
            wvSign.currentItem = if (decInfo.decSplit.neg == 1) 0 else 1
            // The wheel position is used directly as the number of degrees. This only works while
            // item i of each list shows the value i.
            wvDecDig.currentItem = abs(decInfo.decSplit.degrees)
            wvDecMin.currentItem = decInfo.decSplit.minutes
            // Fractional seconds are dropped here, so 12.7 selects item 12. Submitting without
            // moving the wheel saves 12, not 12.7.
            wvDecSec.currentItem = decInfo.decSplit.seconds.toInt()
        }
        btnCancel.setOnClickListener { dialog.dismiss() }
        btnSubmit.setOnClickListener {
            // This reverses the mapping used when opening: item 1 ("+") gives neg = 0, and item 0
            // ("-") gives neg = 1.
            val neg: Int = if (wvSign.currentItem == 1) {
                0
            } else {
                1
            }
            val dec: DEC = DEC(
                neg,
                wvDecDig.currentItem,
                wvDecMin.currentItem,
                wvDecSec.currentItem
            )
            // The tag holds the DEC object that the next chooseDec reads to preset the wheels. The
            // text only holds its display string.
            getTelescopeTargetDecVal()?.setTag(dec)
            getTelescopeTargetDecVal()?.setText(dec.decString)
            // Setting a declination by hand always clears the chosen object name.
            setChooseObjectName("")
            dialog.dismiss()
        }
        val dialogWindow = dialog.window
        dialogWindow?.setWindowAnimations(R.style.picker_view_slide_anim) //修改动画样式
        dialogWindow?.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
        dialog.show()
    }


    fun showTipDialog(title : String, content : String) {
        // Nothing is shown when the fragment is detached or the activity is finishing, because a
        // dialog cannot be shown on a finishing activity's window.
        if (activity == null){
            return
        }
        if ((activity as Activity).isFinishing){
            return
        }
        // tipDialog is also used by askGoToInFocusDialog, so showing either dialog dismisses and
        // replaces the other.
        if (tipDialog != null){
            if (tipDialog != null) tipDialog?.dismiss()
        }
        val builder: CustomDialog.Builder = CustomDialog.Builder(activity)
        tipDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { v ->
                if (tipDialog != null) tipDialog?.dismiss()
            }
            .build()
        val tvTitle = builder.customView.findViewById<TextView>(R.id.tv_title)
        val tvContent = builder.customView.findViewById<TextView>(R.id.tv_content)
        tvTitle.text = title
        tvContent.text = content

        Utils.hideDialogNavigation(tipDialog)
        if (tipDialog != null) tipDialog?.show()
    }

    fun showTipNoTitleDialog(content : String) {
        if (activity == null){
            return
        }
        if ((activity as Activity).isFinishing){
            return
        }
        if (tipNoTitleDialog != null){
            if (tipNoTitleDialog != null) tipNoTitleDialog?.dismiss()
        }
        val builder: CustomDialog.Builder = CustomDialog.Builder(activity)
        tipNoTitleDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { v ->
                if (tipNoTitleDialog != null) tipNoTitleDialog?.dismiss()
            }
            .build()
        val tvTitle = builder.customView.findViewById<TextView>(R.id.tv_title)
        val tvContent = builder.customView.findViewById<TextView>(R.id.tv_content)

        // This uses the same layout as showTipDialog with the title hidden.
        tvTitle.visibility = View.GONE
        tvContent.text = content

        if (tipNoTitleDialog != null) tipNoTitleDialog?.show()
    }

    private fun askGoToInFocusDialog() {
        if (activity == null){
            return
        }
        if ((activity as Activity).isFinishing){
            return
        }
        if (tipDialog != null){
            if (tipDialog != null) tipDialog?.dismiss()
        }
        val builder: CustomDialog.Builder = CustomDialog.Builder(activity)
        // In this dialog the negative button is the confirming action. It stops the focus exposure
        // first, then starts GoTo, then dismisses.
        tipDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { v ->
                if (focusInPreviewFragment != null) {
                    (focusInPreviewFragment as FocusInPreviewFragment).stopExposure()
                }
                LogUtil.f("GotoTarget","===> Focus 曝光中，停止曝光后发起 GoTo")
                gotoTarget()
                if (tipDialog != null) tipDialog?.dismiss()
            }
            .build()
        val tvTitle = builder.customView.findViewById<TextView>(R.id.tv_title)
        val tvContent = builder.customView.findViewById<TextView>(R.id.tv_content)

        var target = getTvTargetName()?.text.toString()
        // "_" counts as no target, and an empty name falls back to the generic target word.
        if (target == "_") {
            target = ""
        }

        if (TextUtils.isEmpty(target)) {
            target = getString(R.string.common_target)
        }
        tvTitle.text = getString(R.string.goto_in_focus_title) + " " + target
        tvContent.text = getString(R.string.goto_in_focus_content)

        if (tipDialog != null) tipDialog?.show()
    }


    var exportDialog: CustomDialog? = null
    var exportProcessTextView : TextView? = null
    var exportProcessProgressBar : ProgressBar? = null

    fun showExportDialog(keep : Boolean = true, totalFrame : Int = 0, toStorage : String = "") {
        if (activity == null) return
        if ((activity as Activity).isFinishing) return
        if (exportDialog != null) {
            if (exportDialog != null) exportDialog?.dismiss()
        }
        val builder: CustomDialog.Builder = CustomDialog.Builder(activity)
        // Cancelling sends the stop command before the dialog closes.
        exportDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_process)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { v ->
                cancelExportFile()
                if (exportDialog != null) exportDialog?.dismiss()
            }
            .build()
        val tvTitle = builder.customView.findViewById<TextView>(R.id.tv_title)
        val tvContent = builder.customView.findViewById<TextView>(R.id.tv_content)
        tvTitle.text = if (keep)   getString(R.string.dialog_image_manager_copy_title) else getString(R.string.dialog_image_manager_cut_title)
        tvContent?.text = if (keep) getString(R.string.dialog_image_manager_copy_content, totalFrame, getStorageName(toStorage))
        else getString(R.string.dialog_image_manager_cut_content, totalFrame, getStorageName(toStorage))

        // These fields are replaced on each call, so they always point at the views of the newest
        // export dialog.
        exportProcessTextView = builder.customView.findViewById<TextView>(R.id.tv_process)
        exportProcessProgressBar = builder.customView.findViewById<ProgressBar>(R.id.pb_process)

        builder.customView.findViewById<TextView>(R.id.dialog_negative_btn).text = getString(R.string.common_cancel)

        if (exportDialog != null) exportDialog?.show()
    }

    private fun getStorageName(toStorage: String = ""): String {
        // A code that is neither USB drive nor SD card yields an empty name, and the message then
        // shows no storage.
        val toFileSystemCode = FileLogicEntity.getDefaultTypeCode(toStorage)
        val toFileSystemName = if (toFileSystemCode == StorageConfigBean.STORAGE_U_DISK) {
            getString(R.string.common_usb_drive)
        } else if (toFileSystemCode == StorageConfigBean.STORAGE_SD_CARD) {
            getString(R.string.common_sd)
        }  else  {
            ""
        }
        return toFileSystemName
    }

    private fun showExportFinishDialog(isCopy: Boolean, exportFailedCount : Int) {
        if (activity == null) return
        if ((activity as Activity).isFinishing) return
        // exportDialog is shared with the progress dialog, so the result dialog takes the place of
        // any open progress dialog.
        if (exportDialog != null) {
            if (exportDialog != null) exportDialog?.dismiss()
        }
        val builder: CustomDialog.Builder = CustomDialog.Builder(activity)
        exportDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) { v ->
                if (exportDialog != null) exportDialog?.dismiss()
            }
            .build()
        val tvTitle = builder.customView.findViewById<TextView>(R.id.tv_title)
        val tvContent = builder.customView.findViewById<TextView>(R.id.tv_content)
        tvTitle.text = if (isCopy) getString(R.string.dialog_copy_failed_title) else getString(R.string.dialog_cut_failed_title)
        tvContent?.text = if (isCopy) getString(R.string.dialog_copy_failed_content, exportFailedCount) else getString(R.string.dialog_cut_failed_content, exportFailedCount)

        if (exportDialog != null) exportDialog?.show()
    }

    fun cancelExportFile() {
        // This does nothing while mBinder is null.
        mBinder?.sendMainCmd(CancelExportCallBack(), "stop_export_image")
    }
}
