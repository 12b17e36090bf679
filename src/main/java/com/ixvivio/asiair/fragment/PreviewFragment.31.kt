package com.ixvivio.asiair.fragment

import android.graphics.PointF
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ThreadUtils
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.lifecycle.AndroidLifecycle
import com.ixvivio.asiair.R
import com.ixvivio.asiair.entity.CircleMarked
import com.ixvivio.asiair.entity.GuiderRaDec
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.model.api.event.AnnotateEvent
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.model.api.jsonbean.GuiderGraphPoint
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.VectorUtil
import com.ixvivio.asiair.view.widget.AirSubsamplingScaleImageView
import com.drabenix.baselibrary.widget.CustomDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class PreviewFragment : BaseFragment() {

    private var cameraImageView: AirSubsamplingScaleImageView? = null
    var mBinder: ASIService.AirBinder? = null
    val rxLifecycleProvider: LifecycleProvider<Lifecycle.Event> =
        AndroidLifecycle.createLifecycleProvider(this)

    /**
     * Returns the largest |ra| or |dec| among the last range points, or 0 when there are none.
     * Example: with 10 points and range 4, points 6 to 9 are scanned. A range larger than the list
     * scans everything.
     */
    private fun getMaxInGraphPointList(range: Int): Float {
        val guiderRaDec = ASIService.guiderGraphLiveData.lastPostValue as GuiderRaDec?
        val list: List<GuiderGraphPoint> = guiderRaDec?.graphPointList ?: ArrayList()
        var max = 0f
        if (list.size > 0) {
            try {
                // A negative range makes subList throw, and the catch then leaves max at 0.
                list.subList(if (list.size - range >= 0) list.size - range else 0, list.size)
                    .forEach { graphPoint ->
                        if (abs(graphPoint.ra) > max) max = abs(graphPoint.ra)
                        if (abs(graphPoint.dec) > max) max = abs(graphPoint.dec)
                    }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        return max
    }

    private fun showStarMarked(list: ArrayList<CircleMarked>) {
        // UI changes are posted to the main thread so the callers can run on any thread.
        ThreadUtils.runOnUiThread {
            cameraImageView?.showStarMarked(list)
            starMarkedBtn?.isChecked = true
        }
    }

    private fun hideStarMarked() {
        ThreadUtils.runOnUiThread {
            cameraImageView?.hideStarMarked()
            starMarkedBtn?.isChecked = false
        }
    }

    internal fun startAnnotate() {
        MainCameraManager.getInstance()
            .startAnnotate(mBinder, null, object : RequestSimpleCallBack() {
                public override fun onSuccess(json: String) {
                    val res: BaseResponse<Int> = JSON.parseObject(
                        json,
                        object : TypeReference<BaseResponse<Int>>() {})
                    if (res.code != 0) {
                        ThreadUtils.runOnUiThread {
                            // performClick runs the button's click handling instead of only
                            // flipping its checked state.
                            if (starMarkedBtn?.isChecked == true) {
                                starMarkedBtn?.performClick()
                            }
                            ToastUtil.showToast(getString(R.string.annotate_failed))
                            dismissAnnotateDialog()
                        }
                    } else {
                        ThreadUtils.runOnUiThread { showAnnotatingDialog() }
                    }
                }

                override fun onFail(errCode: Int, errMsg: String) {}
            })
    }

    private var annotatingDialog: CustomDialog? = null

    private var annotationStateText: TextView? = null
    private var countAnnotate = 0
    private fun showAnnotatingDialog() {
        if (activity == null || activity!!.isFinishing) {
            return
        }
        // Returning while the dialog is already shown keeps a repeated call from stacking a second
        // dialog or restarting the timer.
        if (annotatingDialog != null && annotatingDialog!!.isShowing) {
            return
        }
        // This is set to 1 here and back to 0 in dismissAnnotateDialog, which posts 0 even when no
        // dialog is showing.
        ASIService.inAnnotateProcess.postValue(1)
        val builder = CustomDialog.Builder(activity)
        annotatingDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(
                R.id.dialog_negative_btn
            ) { view1: View? ->
                dismissAnnotateDialog()
                MainCameraManager.getInstance().stopAnnotate(mBinder)
            }
            .build()
        // Every way of closing the dialog stops the elapsed-time ticker.
        annotatingDialog?.setOnDismissListener {
            stopAnnotateTimer()
            setFullScreen2023(requireActivity())
        }
        val view = builder.customView
        annotationStateText = view.findViewById(R.id.tv_content)
        view.findViewById<TextView>(R.id.tv_title).visibility = View.GONE
        annotationStateText?.text = getString(R.string.alert_module_annotate_solve_content, 0)
        view.findViewById<TextView>(R.id.dialog_negative_btn)
            .text = getString(R.string.common_cancel)
        annotatingDialog?.show()
        startAnnotateTimer()
    }

    internal fun restoreAnnotateDialog(annotete: AppStateBean.AnnotateBean) {
        countAnnotate = annotete.lapse_ms.toInt() / 1000
        showAnnotatingDialog()
    }

    private fun dismissAnnotateDialog() {
        ASIService.inAnnotateProcess.postValue(0)
        if (annotatingDialog != null && annotatingDialog!!.isShowing) {
            annotatingDialog?.dismiss()
        }
    }

    private var dispAnnotateTimer: Disposable? = null
    private fun startAnnotateTimer() {
        // Disposing any previous subscription leaves a single ticker updating the text.
        if (dispAnnotateTimer != null) {
            dispAnnotateTimer?.dispose()
        }
        countAnnotate = 0
        // The first tick comes after one second, and each tick adds one to the seconds shown. The
        // subscription ends at ON_DESTROY.
        dispAnnotateTimer = Observable.interval(1, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(
                rxLifecycleProvider.bindUntilEvent<Long>(
                    Lifecycle.Event.ON_DESTROY
                )
            )
            .subscribe({ aLong: Long ->
                countAnnotate++
                annotationStateText?.text =
                    getString(R.string.alert_module_annotate_solve_content, countAnnotate)
            }) { throwable: Throwable -> throwable.printStackTrace() }
    }

    private fun stopAnnotateTimer() {
        if (dispAnnotateTimer != null) {
            dispAnnotateTimer?.dispose()
        }
    }

    private fun parseAnnotateEvent(json: String) {
        val event = JSON.parseObject(json, AnnotateEvent::class.java)
        when (event.state) {
            "start" -> {}
            "fail" -> {
                // A fail event with code 253 returns early, so the dialog stays open and the
                // button keeps its state.
                if (event.code != null && event.code
                        .toInt() == 253
                ) {
                    return
                }
                if (starMarkedBtn?.isChecked == true) {
                    starMarkedBtn?.performClick()
                }
                ToastUtil.showToast(getString(R.string.annotate_failed))
                dismissAnnotateDialog()
            }
            "complete" -> {
                dismissAnnotateDialog()
                // An empty annotation list ends here with the unmarkable toast. A null list
                // reaches annotate2CameraImageView, which also finds nothing and shows the same
                // toast.
                if (event.result != null && event.result.annotations != null && event.result.annotations.isEmpty()) {
                    if (starMarkedBtn?.isChecked == true) {
                        starMarkedBtn?.performClick()
                    }
                    ToastUtil.showToast(getString(R.string.annotate_unmarkable))
                    return
                }
                if (event.result != null) {
                    annotate2CameraImageView(event.result)
                }
            }
        }
    }

    internal fun annotate2CameraImageView(result: AnnotateEvent.Result) {
        val imageSize = result.imageSize
        // 降序排序
        val comparator = Comparator { obj: AnnotateEvent.StarPoint, t1: AnnotateEvent.StarPoint ->
            if (t1.radius - obj.radius >= 0) 1 else -1
        }
        if (result.annotations != null) {
            // Sorting by radius, largest first, makes the dedupe below keep the larger of two
            // overlapping circles.
            result.annotations.sortWith(comparator)
        }
        var annotations = ArrayList<CircleMarked>()
        if (result.annotations != null) {
            result.annotations.forEach {
                val circleMarked = CircleMarked()
                circleMarked.width = imageSize[0]
                circleMarked.height = imageSize[1]
                circleMarked.type = it.type
                // Stars without a name are never marked. Entries that have no names are skipped
                // too.
                if (it.type == "star" && TextUtils.isEmpty(it.getName())) {
                    return@forEach
                } else if (it.names.size >= 2) {
                    //set name
                    val hashMap = HashMap<Int, AnnotateEvent.NameSort>()
                    for (objectName in it.names) {
                        val nameSort = AnnotateEvent.NameSort()
                        nameSort.name = objectName
                        if (objectName.startsWith("M")) {
                            nameSort.sort = 1
                        } else if (objectName.startsWith("NGC")) {
                            nameSort.sort = 2
                        } else if (objectName.startsWith("IC")) {
                            nameSort.sort = 3
                        } else if (objectName.startsWith("SH2")) {
                            nameSort.sort = 4
                        } else {
                            nameSort.sort = 0
                        }
                        if (!hashMap.containsKey(nameSort.sort)) {
                            hashMap[nameSort.sort] = nameSort
                        }
                    }
                    val nameComparator = Comparator { obj: AnnotateEvent.NameSort, nameSort2: AnnotateEvent.NameSort ->
                        obj.sort - nameSort2.sort
                    }
                    val objects = ArrayList(hashMap.values)
                    objects.sortWith(nameComparator)
                    circleMarked.name = if (objects.size > 1) objects[0].name + "/" + objects[1].name else objects[0].name
                } else if (it.names != null && it.names.size == 1) {
                    circleMarked.name = it.names[0]
                } else {
                    return@forEach
                }
                // The drawn circle is 1.2 times the reported radius, e.g. 10 becomes 12. The
                // dedupe below uses this enlarged radius.
                circleMarked.radius = it.radius * 1.2f
                circleMarked.setPoint(PointF(it.pixelx.toFloat(), it.pixely.toFloat()))
                annotations.add(circleMarked)
            }
        }
        var infoToSet = annotations
        if (annotations.size >= 2) {
            val circleMarkedList = annotations
            //如果有sh2，并且 半径范围有其他天体，去掉sh2
            val it = circleMarkedList.iterator()
            while (it.hasNext()) {
                val circleMarked = it.next()
                var isBreak = false
                if (circleMarked.type != "sh2")
                    continue
                for (i in 0 until circleMarkedList.size - 1) {
                    isBreak = false
                    for (j in i + 1 until circleMarkedList.size) {
                        // An sh2 entry is dropped when any non-sh2 object lies strictly closer to
                        // its centre than its radius. Entries of other types are skipped by the
                        // continue above.
                        if (VectorUtil.length2D(circleMarked.point.x, circleMarked.point.y, circleMarkedList[j].point.x, circleMarkedList[j].point.y) < circleMarked.radius) {
                            if (circleMarkedList[j].type != "sh2") {
                                isBreak = true
                                break
                            }
                        }
                    }
                    if (isBreak) {
                        break
                    }
                }
                if (isBreak) {
                    it.remove()
                }
            }
            //去重
            val map = HashMap<Int, CircleMarked>()
            // For every pair i < j, j is marked when its centre falls inside circle i. Because the
            // list is sorted by radius, largest first, the bigger circle is kept. Example: i at
            // (100,100) with radius 50 and j at (120,100) are 20 apart, so j is dropped.
            for (i in 0 until circleMarkedList.size - 1) {
                for (j in i + 1 until circleMarkedList.size) {
                    if (VectorUtil.length2D(circleMarkedList[i].point.x, circleMarkedList[i].point.y, circleMarkedList[j].point.x, circleMarkedList[j].point.y) < circleMarkedList[i].radius) {
                        // Keying by index records each removed entry once, even if several circles
                        // contain it.
                        map[j] = circleMarkedList[j]
                    }
                }
            }
            // The list is rebuilt from a copy so the index keys stay valid while removed entries
            // are skipped.
            val circleMarkedListTemp = ArrayList(circleMarkedList)
            circleMarkedList.clear()
            for (j in circleMarkedListTemp.indices) {
                if (!map.containsKey(j)) {
                    circleMarkedList.add(circleMarkedListTemp[j])
                }
            }
            infoToSet = circleMarkedList
        }

        // Filtering can remove every entry, so the button is unchecked and the dialog closed just
        // as for a failure.
        if (infoToSet.isEmpty()) {
            if (starMarkedBtn?.isChecked == true) {
                starMarkedBtn?.performClick()
            }
            ToastUtil.showToast(getString(R.string.annotate_unmarkable))
            dismissAnnotateDialog()
            return
        }
        showStarMarked(infoToSet)
    }

    private fun showStarHFDMarked(list: ArrayList<CircleMarked>, hfdAverage: Double) {
        ThreadUtils.runOnUiThread {
            cameraImageView?.showStarHFDMarked(list, hfdAverage)
            starHfdMarkedBtn?.isChecked = true
        }
    }

    private fun hideStarHFDMarked() {
        ThreadUtils.runOnUiThread {
            cameraImageView?.hideStarHFDMarked()
            starHfdMarkedBtn?.isChecked = false
        }
    }

    private fun startFindStar() {
        MainCameraManager.getInstance()
            .startFindStar(mBinder, null, object : RequestSimpleCallBack() {
                public override fun onSuccess(json: String) {
                    val res: BaseResponse<Int> = JSON.parseObject(
                        json,
                        object : TypeReference<BaseResponse<Int>>() {})
                    if (res.code != 0) {
                        ThreadUtils.runOnUiThread {
                            if (starHfdMarkedBtn?.isEnabled == true) {
                                starHfdMarkedBtn?.performClick()
                            }
                            ToastUtil.showToast(getString(R.string.toast_module_detect_failed))
                            dismissFindStarDialog()
                        }
                    } else {
                        ThreadUtils.runOnUiThread { showFindStarDialog() }
                    }
                }

                override fun onFail(errCode: Int, errMsg: String) {}
            })
    }
}
