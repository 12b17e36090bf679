package com.ixvivio.asiair.activity

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.ixvivio.asiair.R
import com.ixvivio.asiair.entity.CircleMarked
import com.ixvivio.asiair.entity.CropBeanDetail
import com.ixvivio.asiair.entity.StackJsonBean
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.api.event.FindStarEvent
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.model.api.jsonbean.FileBean
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.view.adapter.ImagePreviewAdapter
import com.drabenix.baselibrary.widget.CustomDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

// The find-star dialog, its one-second timer, and the handling of find-star events.
// Members used here but declared elsewhere in this class:
//   private fun getCurrentFileBean(): FileBean?
//   private fun checkedStarHFDMarked()
class ImagePreviewActivity : BaseActivity() {

    var currentPos = 0
    private var findStarDialog: CustomDialog? = null
    private var countFindStar: Int = 0
    private var findStarStateText: TextView? = null
    private var dispFindStarTimer: Disposable? = null
    var mBinder: ASIService.AirBinder? = null
    var fileBeanList: MutableList<FileBean>? = null
    private var adapter: ImagePreviewAdapter? = null
    private var path: String? = null
    private var imgWidth: Int = 0
    private var imgHeight: Int = 0
    private lateinit var rxLifecycleProvider: LifecycleProvider<Lifecycle.Event>


    private fun showFindStarDialog() {
        if (isFinishing) return
        // Guards against stacking a second dialog and restarting the timer while one is already
        // showing.
        if (findStarDialog != null && findStarDialog!!.isShowing) return
        // Marks find-star as in progress (2) while the dialog is up; dismissFindStarDialog posts
        // 0.
        ASIService.inFindStarProcess.postValue(2)

        val builder = CustomDialog.Builder(this)
        findStarDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                dismissFindStarDialog()
                // Cancel both closes the dialog and asks the camera to stop; closing alone would
                // leave the search running.
                MainCameraManager.getInstance().stopFindStar(mBinder)
            }
            .build()
        // Runs however the dialog closes, so the timer never outlives it and full-screen mode
        // comes back.
        findStarDialog?.setOnDismissListener {
            stopFindStarTimer()
            setFullScreen2023(this)
        }
        val contentView = builder.customView
        findStarStateText = contentView.findViewById(R.id.tv_content)
        contentView.findViewById<TextView>(R.id.tv_title).visibility = View.GONE
        // The text starts at 0 even when the counter was restored; the first tick, one second
        // later, shows the restored count plus one.
        findStarStateText?.text = getString(R.string.alert_module_detect_calculate_content, 0)
        contentView.findViewById<TextView>(R.id.dialog_negative_btn).text =
            getString(R.string.common_cancel)

        findStarDialog?.show()
        startFindStarTimer()
    }

    /**
     * Reopens the find-star dialog, resuming its counter from the elapsed time.
     */
    private fun restoreFindStarDialog(bean: AppStateBean.FindStarBean) {
        // Milliseconds are truncated to whole seconds, e.g. 4500 gives 4; the counter is kept
        // because showFindStarDialog does not reset it.
        countFindStar = bean.lapse_ms.toInt() / 1000
        showFindStarDialog()
    }

    private fun dismissFindStarDialog() {
        ASIService.inFindStarProcess.postValue(0)
        if (findStarDialog != null && findStarDialog!!.isShowing) {
            findStarDialog!!.dismiss()
        }
    }


    private fun startFindStarTimer() {
        // Only one timer may tick; a leftover one would double-increment the counter.
        if (dispFindStarTimer != null) {
            dispFindStarTimer!!.dispose()
        }
        // First tick comes after one second; the subscription ends at ON_DESTROY, so the activity
        // is not updated after destruction.
        dispFindStarTimer =
            Observable.interval(1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).compose(
                    rxLifecycleProvider.bindUntilEvent(
                        Lifecycle.Event.ON_DESTROY
                    )
                ).subscribe(
                    {
                        countFindStar++
                        findStarStateText?.text =
                            getString(R.string.alert_module_detect_calculate_content, countFindStar)
                    }
                ) { throwable: Throwable -> throwable.printStackTrace() }
    }

    private fun stopFindStarTimer() {
        if (dispFindStarTimer != null) {
            dispFindStarTimer!!.dispose()
        }
    }

    private fun parseFindStarEvent(json: String) {
        val event = JSON.parseObject(json, FindStarEvent::class.java)
        val state = event.state ?: return
        when (state) {
            "start"->{
                // A fresh search restarts the elapsed-seconds count.
                countFindStar = 0
            }
            "fail" -> {
                // A failure with code 253 neither toasts nor closes the dialog, so the counter
                // keeps running; any other code ends the search.
                if (event.code?.toInt() != 253) {
                    ToastUtil.showToast(getString(R.string.toast_module_detect_failed))
                    dismissFindStarDialog()
                }
            }
            "complete" -> {
                // Closed first so the dialog goes away even when the result or its stars are
                // missing.
                dismissFindStarDialog()
                val result = event.result ?: return
                val stars = result.stars
                if (stars == null || stars.isEmpty()) {
                    ToastUtil.showToast(getString(R.string.toast_module_detect_failed))
                    return
                }
                val markList = mutableListOf<CircleMarked>()
                var totalHfd = 0.0
                var averageHfd: Double
                val oldPoint: CropBeanDetail? = run {
                    // 读取为裁剪信息

                    val list = getCurrentFileBean()
                    // Crop settings are stored per file under path plus file name; with no current
                    // file the key is null.
                    val json = PreferenceHelper.getStr(
                        if (list != null) {
                            path + list.fileName
                        } else {
                            null
                        }
                    )
                    var point: CropBeanDetail? = null
                    if (json != null) {

                        // An empty stored string is treated as no crop settings.
                        val stackJsonBeans = if (json.isEmpty()) {
                            null
                        } else {
                            GsonUtils.fromJson(json, object : TypeToken<Array<StackJsonBean>>() {}.type) as Array<StackJsonBean>?
                        }

                        if (stackJsonBeans != null) {
                            // only the first crop entry counts, even when it is closed
                            for (i in stackJsonBeans) {
                                if (i.typeCode == 7) {
                                    if (!i.statusClose) {
                                        point = i.ponintV1
                                    }
                                    break
                                }
                            }
                        }

                    }
                    point
                }
                PLog.e("point $oldPoint")
                if (oldPoint != null) {
                    val matrix = Matrix()
                    val cropRectf =
                        RectF(
                            oldPoint.cropBean.left * 1f,
                            oldPoint.cropBean.top * 1f,
                            oldPoint.cropBean.right * 1f,
                            oldPoint.cropBean.bottom * 1f
                        )
                    // These are half the crop's width and height, i.e. its centre in crop-local
                    // coordinates; a crop from x 100 to 300 gives 100.
                    val widthC = cropRectf.centerX() - cropRectf.left
                    val heightC = cropRectf.centerY() - cropRectf.top
                    PLog.e("point.angle ${oldPoint.angle} point.mirror=${oldPoint.mirror}")

                    if (oldPoint.mirror) {//镜像
                        // Mirroring flips horizontally about the crop centre, then rotates by 180
                        // minus the angle; e.g. angle 30 rotates by 150 degrees.
                        matrix.postScale(-1f, 1f, widthC, heightC)
                        matrix.postRotate((-(oldPoint.angle - 180)).toFloat(), widthC, heightC)
                    } else {
                        matrix.postRotate(oldPoint.angle.toFloat(), widthC, heightC)
                    }
                    val targetRectf =
                        RectF(
                            0f * 1f,
                            0f * 1f,
                            oldPoint.width * 1f,
                            oldPoint.height * 1f
                        )
                    PLog.e("postTranslate ${(widthC - oldPoint.width / 2 * 1f)} ${(heightC - oldPoint.height / 2 * 1f)}")
                    // Moves the crop centre onto the centre of the width×height output; e.g.
                    // half-width 100 and width 160 shifts x by 20.
                    matrix.postTranslate(
                        widthC - oldPoint.width / 2 * 1f,
                        heightC - oldPoint.height / 2 * 1f
                    )
                    // Star pipeline: keep stars inside the crop, shift them to crop-local
                    // coordinates, apply the mirror/rotation, then keep those inside the output
                    // rectangle. E.g. crop left 100, top 200 and a star at (150, 220) becomes (51,
                    // 21) before the matrix.
                    result.stars=result.stars?.filter {
                        cropRectf.contains(it.pixelx ?: 0f, it.pixely ?: 0f)
                    }?.map{
                        // move the star into the crop's own coordinates
                        it.pixelx = (it.pixelx ?: 0f) - cropRectf.left + 1
                        it.pixely = (it.pixely ?: 0f) - cropRectf.top + 1
                        it
                    }?.map {
                        PLog.e("1 it.pixelx=${it.pixelx}, it.pixely=${it.pixely}")
                        val point = floatArrayOf(it.pixelx ?: 0f, it.pixely ?: 0f)
                        matrix.mapPoints(point)
                        it.pixelx = point[0]
                        it.pixely = point[1]
                        PLog.e("2 it.pixelx=${it.pixelx}, it.pixely=${it.pixely}")
                        it
                    }?.filter {
                        targetRectf.contains(it.pixelx ?: 0f, it.pixely ?: 0f)
                    }
                    result.stars?.let {
                        for (it in it) {
                            totalHfd += it.hfd ?: 0f
                            val circleMarked = CircleMarked()
                            // With a crop, marks are sized to the output rectangle, not the full
                            // image.
                            circleMarked.width = oldPoint.width
                            circleMarked.height = oldPoint.height
                            circleMarked.name = Utils.getNoMoreThanTwoDigits((it.hfd ?: 0f))
                            circleMarked.radius = it.radius ?: 0f
                            circleMarked.point = PointF(it.pixelx ?: 0f, it.pixely ?: 0f)
                            if (circleMarked.point.x < 0 || circleMarked.point.x > circleMarked.width
                                || circleMarked.point.y < 0 || circleMarked.point.y > circleMarked.height
                            ) continue
                            markList.add(circleMarked)
                            // At most 20 stars are marked; the average covers the stars visited up
                            // to that point.
                            if (markList.size >= 20) break
                        }
                    }
                } else {
                    result.stars?.let {
                        for (it in it) {
                            totalHfd += it.hfd ?: 0f
                            val circleMarked = CircleMarked()
                            circleMarked.width = imgWidth
                            circleMarked.height = imgHeight
                            circleMarked.name = Utils.getNoMoreThanTwoDigits((it.hfd ?: 0f))
                            circleMarked.radius = it.radius ?: 0f
                            circleMarked.point = PointF(it.pixelx ?: 0f, it.pixely ?: 0f)
                            markList.add(circleMarked)
                            if (markList.size >= 20) break
                        }
                    }
                }
                // Computed before the empty check; with no marks this is a division by zero giving
                // NaN or Infinity, which the early return below discards.
                averageHfd = totalHfd / markList.size
                if (markList.isEmpty()) {
                    ToastUtil.showToast(getString(R.string.toast_module_detect_failed))
                    dismissFindStarDialog()
                    return
                }
                // Marks, average HFD and pixel scale are stored on the file at the current
                // position, then the pager is redrawn.
                fileBeanList?.get(currentPos)?.starHFDMarkedList = markList
                fileBeanList?.get(currentPos)?.averageHfd = averageHfd
                fileBeanList?.get(currentPos)?.pixelscale_arcsec = result.pixelScaleArcSec
                adapter?.let {
                    it.notifyDataSetChanged()
                }
                checkedStarHFDMarked()
            }
        }
    }

}
