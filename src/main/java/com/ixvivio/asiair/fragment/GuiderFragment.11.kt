package com.ixvivio.asiair.fragment

import android.widget.CheckBox
import android.widget.TextView
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.view.widget.DialogUtils
import com.drabenix.baselibrary.widget.CustomDialog
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

class GuiderFragment : BaseFragment() {

    private var currentState: String? = null

    companion object {
        fun getFRAG_TAG(): String {
            // This throws UninitializedPropertyAccessException if FRAG_TAG was never assigned.
            return FRAG_TAG
        }

        private lateinit var FRAG_TAG: String

    }


    private var imageCheckTimer: Timer? = null

    private var mBinder: ASIService.AirBinder? = null

    // Shows the no-image dialog if the guider is still looping 15 s after start
    private fun startImageCheckTask() {
        imageCheckTimer = Timer()
        // The task cancels itself after its first run, so it fires once, 15 s after scheduling,
        // and the long period never comes into play. It runs on the Timer's thread, so the dialog
        // is posted to the UI thread.
        imageCheckTimer!!.schedule(object : TimerTask() {
            override fun run() {
                // currentState is read from the Timer thread; only the exact value "Looping"
                // triggers the dialog.
                if (currentState == "Looping") {
                    ThreadUtils.runOnUiThread { showNoImageDialog() }
                }
                cancel()
            }
        }, 15000, 1000000)
    }

    private fun stopImageCheckTask() {
        imageCheckTimer?.cancel()
    }

    /*****************自定义Dialog************************/
    private var tipDialog: CustomDialog? = null
    fun setTipDialog(tipDialog: CustomDialog?) {
        this.tipDialog = tipDialog
    }

    fun getTipDialog(): CustomDialog? {
        return tipDialog
    }

    private fun showClearDialog() {
        val mContext = requireActivity()
        DialogUtils.getInstance()?.showTwoBtnDialog("show_clear_dialog",
                mContext,
                getString(R.string.clear_calibrate_title),
                getString(R.string.clear_calibrate_hint),
                getString(R.string.common_cancel),
                getString(R.string.common_clear),
                null,
                {
                    clearCalibrate()
                    // After clearing, the calibrate button's click runs as if it had been tapped.
                    getCalibrateBtn()?.performClick()
                })
    }

    private fun hasGuideAngle(): Boolean {
        return ASIService.guiderRaDecAngle.lastPostValue != null
    }

    private fun isTrackingOn(): Boolean {
        // Comparing with true treats a null value as tracking off.
        return ASIService.isMountTracking.lastPostValue == true
    }

    private fun ifDecMatchWell(): Boolean {
        val curDec = ASIService.currentMountRaDecPosn.lastPostValue ;
        // An unknown position counts as a match. Example: dec -62.5 gives abs 62.5, which is at
        // least 60, so this returns false.
        return curDec == null || (!(abs(curDec!!.dec.decDouble) >= 60));
    }

    private fun afterTrackCheckForGuide() {
        // The high-dec dialog appears only when the tip is still enabled; otherwise guiding starts
        // directly.
        if (!ifDecMatchWell() && PreferenceHelper.isGuideDecEnableTip()) {
            showHighDecDialog()
        } else {
            requestStartGuide()
        }
    }

    private fun askOpenTrackForGuide() {

        val mContext = requireActivity()
        DialogUtils.getInstance()?.showTwoBtnDialog("ask_open_track_for_guide",
                mContext,
                getString(R.string.alert_guide_open_tracking_title),
                getString(R.string.alert_guide_open_tracking_content),
                getString(R.string.common_ignore),
                getString(R.string.alert_guide_open_tracking_btn_open),
                {
                    // Ignore continues the guide checks with tracking left as it is.
                    afterTrackCheckForGuide()
                }, {
                    // The flag is set before tracking is switched on; the guide checks then run
                    // without waiting for the new state.
                    Constants.needTipForNewTrackState = true
                    mBinder?.setScopeTrackState(true)
                    afterTrackCheckForGuide()
                })
    }

    private fun showHighDecDialog() {
        // No dialog is built once the host activity is gone or finishing.
        if ((activity == null || requireActivity().isFinishing)) {
            return
        }
        // tipDialog holds a single dialog, so any earlier one is dismissed before it is replaced.
        if (tipDialog != null) {
            tipDialog!!.dismiss()
        }
        val customDialog = CustomDialog.Builder(requireContext())
        tipDialog = customDialog
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_no_remind)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                // Ignore starts guiding anyway at high dec; the other button only closes the
                // dialog.
                requestStartGuide()
                tipDialog?.dismiss()
            }.addViewOnclick(R.id.dialog_positive_btn) {
                tipDialog?.dismiss()
            }
            .build()
        val customView = customDialog.customView
        val titleView = customView.findViewById<TextView>(R.id.tv_title)
        val contentView = customView.findViewById<TextView>(R.id.tv_content)
        val negativeBtn = customView.findViewById<TextView>(R.id.dialog_negative_btn)
        val positiveBtn = customView.findViewById<TextView>(R.id.dialog_positive_btn)
        val cb_no_remind = customView.findViewById<CheckBox>(R.id.cb_no_remind_again)
        titleView.text = getString(R.string.alert_guide_move_mount_title)
        contentView.text = getString(R.string.alert_guide_move_mount_content_1)
        negativeBtn.text = getString(R.string.common_ignore)
        positiveBtn.text = getString(R.string.alert_guide_move_mount_btn_cancel)
        // The preference stores the inverse, so ticking "no remind" disables the tip for later
        // runs.
        cb_no_remind.setOnCheckedChangeListener { _, isChecked -> PreferenceHelper.setGuideDecEnableTip(!isChecked) }
        tipDialog?.show()
    }


    private fun showScrollDialogWithTip(
        title: String,
        content: String,
        btn: String = getString(R.string.common_confirm)
    ) {
        if ((activity == null || requireActivity().isFinishing)) {
            return
        }
        if (tipDialog != null) {
            tipDialog!!.dismiss()
        }
        val customDialog = CustomDialog.Builder(requireContext())
        tipDialog = customDialog
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                tipDialog?.dismiss()
            }
            .build()
        val customView = customDialog.customView
        val titleView = customView.findViewById<TextView>(R.id.tv_title)
        val contentView = customView.findViewById<TextView>(R.id.tv_content)
        val negativeBtn = customView.findViewById<TextView>(R.id.dialog_negative_btn)
        titleView.text = title
        contentView.text = content
        negativeBtn.text = btn
        tipDialog?.show()
    }

    fun showNoImageDialog() {
        val mContext = requireActivity()
        DialogUtils.getInstance()?.showSingleBtnDialog(
            "show_no_image_dialog",
            mContext,
            getString(R.string.tip_guide_noimage_title),
            getString(R.string.tip_guide_noimage_content),
            getString(R.string.got_it),
            {
                // The only button stops both looping and guiding.
                stopLoopAndGuide()
            })
    }

    fun showRAOnlyDialog() {
        val mContext = requireActivity()
        DialogUtils.getInstance()
            ?.showTwoBtnDialog("show_ra_only_dialog",
                mContext,
                getString(R.string.alert_guide_only_ra_calibrated_title),
                getString(R.string.alert_guide_only_ra_calibrated_content),
                getString(R.string.alert_guide_only_ra_calibrated_btn_cancel),
                getString(R.string.common_confirm),
                null,
                {
                    // Confirm starts guiding with RA calibration only; cancel does nothing.
                    startGuide()
                })
    }

    private fun dealGuideErrCode(code: Int, msg: String) {
        // Codes that show no message
        val hintCodeArray1 =
            arrayOf(
                237,
                228,
                429,
                103,
                411,
                414,
                415,
                423,
                424,
                426,
                427,
                430
            )
        // Codes shown as a snackbar
        val hintCodeArray2 = arrayOf(300, 301, 302, 303, 304, 305, 306, 307, 308, 309,
            310, 311, 312, 313, 314, 315, 316, 317, 318, 319,
            320, 321, 322, 323,
            239,
            240,
            241,
            242,
            243,
            244,
            245)
        // Codes shown as a toast until confirmed
        val hintCodeArray3 = arrayOf(
            401,
            402,
            403,
            407,
            410,
            413,
            416,
            417,
            418,
            419,
            420,
            425,
            428
        )
        // Codes in this first list are dropped on purpose and show nothing.
        if (hintCodeArray1.contains(code)) {
        } else if (hintCodeArray2.contains(code)) {
            try {
                // The string resource name is built from the code, e.g. 305 becomes
                // "toast_guide_error_305". getIdentifier returns 0 when no such resource exists,
                // getString(0) then throws, and the catch logs it, so nothing is shown.
                val res = "toast_guide_error_${code}"
                val st = getResources().getIdentifier(
                    res,
                    "string",
                    requireActivity().packageName
                ).let { getString(it) }
                showSnackBar(st)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (hintCodeArray3.contains(code)) {
            try {
                // Example: code 410 looks up "alert_guide_error_410_content"; a missing resource
                // is caught and logged in the same way.
                val res = "alert_guide_error_${code}_content"
                val st = getResources().getIdentifier(
                    res,
                    "string",
                    requireActivity().packageName
                ).let { getString(it) }
                toastUntilMakeSure(st)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // A code in none of the lists shows the caller's msg as given.
            toastUntilMakeSure(msg)
        }
    }
}
