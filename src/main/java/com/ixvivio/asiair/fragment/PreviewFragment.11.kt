package com.ixvivio.asiair.fragment

import android.graphics.PointF
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.DEC
import com.ixvivio.asiair.entity.RA
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.view.widget.AirSubsamplingScaleImageView
import com.drabenix.baselibrary.widget.CustomDialog
import org.json.JSONObject

// This file shows part of the PreviewFragment class. It covers the solving result
// and solving failure dialogs, the sync actions they offer, and the cross-hair
// visibility helper, together with the custom centre point accessors.
// Members used here but declared elsewhere in the class:
//   private fun getCrossHairView(): CrossHairView?
//   fun imageIsReady(): Boolean
//   private fun getMyString(resId: Int): String
//   private fun getMyString(resId: Int, vararg params: Any?): String
//   fun showTipDialog(title: String, content: String)
class PreviewFragment : BaseFragment() {
    var mBinder: ASIService.AirBinder? = null
    private var cameraImageView: AirSubsamplingScaleImageView? = null
    private var downloading_image = false

    var detectedStars = 0
    private var solvingCanceled = false

    /**
     * This field is read and written from more than one thread.
     */
    @Volatile
    var customCenterPoint: PointF = PointF()

    private fun showSolvingFailed(solving_time: Int) {
        // A solve that was cancelled shows no failure dialog.
        if (solvingCanceled) return
        if (activity == null || activity?.isFinishing == true) return
        val builder = CustomDialog.Builder(activity)
        // The variable is declared before it is assigned so the click lambda can capture it and
        // dismiss the dialog once it is built.
        var dialog: CustomDialog? = null
        dialog = builder
            .cancelTouchout(false)
            .view(R.layout.dialog_solved_failed)
            .widthDimenRes(R.dimen.b_dp_360)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.solved_cancel_cancel_btn) { dialog?.dismiss() }
            .build()
        Utils.hideDialogNavigation(dialog)
        dialog.show()
        val dialogView = builder.customView
        val title = dialogView.findViewById<TextView>(R.id.solved_title)
        // solving_time is in milliseconds. For example, 2350 is shown as 2.35.
        title.text = Html.fromHtml(
            getMyString(
                R.string.solved_failed_title_info,
                solving_time / 1000.0f
            )
        )
        val failedMsg = dialogView.findViewById<TextView>(R.id.solved_failed_msg)
        val myCamera = Constants.currentCamera
        val cameraInfo = myCamera?.cameraInfo
        var fov = "?° x ?°"
        var fov_h = 0.0
        var focalLen = 0
        if (myCamera != null && cameraInfo != null) {
            // Pixel count times pixel size, divided by 1000, gives the sensor side length. For
            // example, 4144 × 4.63 / 1000 ≈ 19.19, and over a 400 mm focal length that is 19.19 /
            // 400 / 0.017453293 ≈ 2.75°.
            val width = cameraInfo.chipSize[0] / 1000.0 * cameraInfo.pixelSize
            val height = cameraInfo.chipSize[1] / 1000.0 * cameraInfo.pixelSize
            // With no focal length posted, this is 0, so the divisions below give Infinity rather
            // than throwing. The isInfinite check then keeps the "?° x ?°" text.
            focalLen = ASIService.mainCameraFocalLength.lastPostValue ?: 0
            // Small-angle approximation: sensor size / focal length in radians, converted to degrees
            fov_h = width * 1 / focalLen / 0.017453293
            val fov_v = height * 1 / focalLen / 0.017453293
            if (!fov_h.isInfinite() && !fov_v.isInfinite()) fov =
                String.format("%.2f° x %.2f°", fov_h, fov_v)
        }
        // A main focal length of 0 means none is set, so the message that reports the FOV range is
        // not used.
        if (PreferenceHelper.getMainFocalLength()
                .toString() == "0"
        ) {
            failedMsg.text = Html.fromHtml(
                getMyString(
                    R.string.solved_failed_msg3,
                    detectedStars, fov
                )
            )
        } else {
            // On pi4 the lower FOV limit is 0.2° instead of 0.4°. The replace only takes effect if
            // the localized string contains exactly "0.4°-33°".
            if (ASIService.is_pi4.lastPostValue == true) {
                //pi4平台
                if (fov_h < 0.2 || fov_h > 33.0) failedMsg.text = Html.fromHtml(
                    getMyString(
                        R.string.solved_failed_msg2,
                        detectedStars, fov, focalLen
                    )
                        .replace("0.4°-33°", "0.2°-33°")
                ) else failedMsg.text = Html.fromHtml(
                    getMyString(
                        R.string.solved_failed_msg1,
                        detectedStars, fov, focalLen
                    )
                )
            } else {
                if (fov_h < 0.4 || fov_h > 33.0) failedMsg.text = Html.fromHtml(
                    getMyString(
                        R.string.solved_failed_msg2,
                        detectedStars, fov, focalLen
                    )
                ) else failedMsg.text = Html.fromHtml(
                    getMyString(
                        R.string.solved_failed_msg1,
                        detectedStars, fov, focalLen
                    )
                )
            }
        }
    }

    private fun showSolvingResult(
        targetRa: Double,
        targetDec: Double,
        fov_h: Double,
        fov_v: Double,
        focalLen: Int,
        astrometry_angle: Double,
        solving_time: Int
    ) {
        val ra = RA(targetRa)
        val dec = DEC(targetDec)
        if (activity == null || activity?.isFinishing == true) return
        val builder = CustomDialog.Builder(activity)
        var dialog: CustomDialog? = null
        dialog = builder
            .cancelTouchout(false)
            .view(R.layout.dialog_solved_ok)
            .widthDimenRes(R.dimen.b_dp_360)
            .style(R.style.CustomDialog)
            .build()
        Utils.hideDialogNavigation(dialog)
        dialog.show()
        val dialogView = builder.customView
        val title: TextView =
            dialogView.findViewById(R.id.solved_title)
        title.text =
            Html.fromHtml(getMyString(R.string.solved_title_info, solving_time / 1000.0f))
        val solved_ra_val = dialogView.findViewById<TextView>(R.id.solved_ra_val)
        val solved_dec_val = dialogView.findViewById<TextView>(R.id.solved_dec_val)
        val solved_angle_val = dialogView.findViewById<TextView>(R.id.solved_angle_val)
        val solved_focal_val = dialogView.findViewById<TextView>(R.id.solved_focal_val)
        val solved_fov_val = dialogView.findViewById<TextView>(R.id.solved_fov_val)
        solved_ra_val.text = ra.raString + String.format(" (%.2f°)", targetRa)
        solved_dec_val.text = dec.decString + String.format(" (%.2f°)", targetDec)
        solved_angle_val.text = String.format("%.2f°", astrometry_angle)
        solved_focal_val.text = "$focalLen" + "mm"
        if (!fov_h.isInfinite() && !fov_v.isInfinite()) solved_fov_val.text =
            String.format("%.2f° x %.2f°", fov_h, fov_v) else solved_fov_val.text =
            "?° x ?°"
        val cancel_btn = dialogView.findViewById<TextView>(R.id.solved_cancel_btn)
        val sync_btn = dialogView.findViewById<TextView>(R.id.solved_sync_btn)
        val sync_retry_btn = dialogView.findViewById<TextView>(R.id.solved_sync_retry_btn)
        val sync_retry_line = dialogView.findViewById<View>(R.id.solved_sync_retry_line)
        // The target object name is appended only when one is stored. Otherwise the layout's own
        // label is kept.
        if (!TextUtils.isEmpty(PreferenceHelper.getTargetObj())) sync_retry_btn.text =
            getString(R.string.sync_retry) + " " + PreferenceHelper.getTargetObj()
        sync_retry_btn.visibility = View.VISIBLE
        sync_retry_line.visibility = View.VISIBLE
        cancel_btn.setOnClickListener { dialog?.dismiss() }
        sync_btn.setOnClickListener {
            // Near a celestial pole (|Dec| above 85°), the sync is refused and a pole message for
            // the user's hemisphere is shown instead.
            if (Math.abs(targetDec) > 85.0) {
                val errorMsg: Int
                errorMsg = if (Utils.ifSouthern()) R.string.object_un_goto_scp else R.string.object_un_goto_ncp
                showTipDialog(getString(R.string.object_un_goto_title), getString(errorMsg))
                return@setOnClickListener
            }
            // This blocks repeated syncs while the request is pending. If the request fails, the
            // button stays disabled and the dialog stays open.
            sync_btn.isEnabled = false
            // scope_sync takes RA in hours, so degrees are divided by 15 (360° / 24 h). For
            // example, 180° becomes 12 h.
            mBinder?.sendGuiderCmd(
                object : RequestCallBack {
                    override fun onSuccess(response: JSONObject?) {
                        dialog?.dismiss()
                    }

                    override fun onFailure(e: Exception) {}
                },
                "scope_sync",
                targetRa / 15,
                targetDec
            )
            // Tracking is requested straight away rather than from the sync's onSuccess, so it is
            // sent even when the sync fails.
            mBinder?.sendGuiderCmd(
                object : RequestCallBack {
                    override fun onSuccess(response: JSONObject?) {}

                    override fun onFailure(e: Exception) {}
                },
                "scope_set_track_state",
                true
            )
        }
        // This does the same as sync_btn, but it never disables itself, so it can be pressed
        // repeatedly.
        sync_retry_btn.setOnClickListener {
            if (Math.abs(targetDec) > 85.0) {
                val errorMsg: Int
                errorMsg = if (Utils.ifSouthern()) R.string.object_un_goto_scp else R.string.object_un_goto_ncp
                showTipDialog(getString(R.string.object_un_goto_title), getString(errorMsg))
                return@setOnClickListener
            }
            mBinder?.sendGuiderCmd(
                object : RequestCallBack {
                    override fun onSuccess(response: JSONObject?) {
                        dialog?.dismiss()
                    }

                    override fun onFailure(e: Exception) {}
                },
                "scope_sync",
                targetRa / 15,
                targetDec
            )
            mBinder?.sendGuiderCmd(
                object : RequestCallBack {
                    override fun onSuccess(response: JSONObject?) {}

                    override fun onFailure(e: Exception) {}
                },
                "scope_set_track_state",
                true
            )
        }
    }

    /**
     * This only ever hides. Passing true does nothing. The work runs on the UI thread so callers
     * on other threads may use it. The cross-hair view itself is hidden only while no image is
     * ready.
     */
    private fun setCrossBtnVisibility(visibility: Boolean) {
        ThreadUtils.runOnUiThread {
            if (!visibility) {
                if (!imageIsReady()) {
                    getCrossHairView()?.visibility = View.INVISIBLE
                    cameraImageView?.hideCrossHair()
                } else {
                    cameraImageView?.hideCrossHair()
                }
            }
        }
    }

    fun setImageDownloading(ing: Boolean) {
        downloading_image = ing
    }
}
