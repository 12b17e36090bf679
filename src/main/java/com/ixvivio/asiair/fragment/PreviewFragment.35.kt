package com.ixvivio.asiair.fragment

import android.graphics.Color
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.utils.EntryXComparator
import com.valsanor.basemode.log.PLog
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.api.event.AutoFocusEvent
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.image.AirImage
import com.ixvivio.asiair.socket.image.AirImgServer
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ZwoFileUtils
import com.ixvivio.asiair.view.widget.AutoFocusImageDisplay
import com.ixvivio.imgtool.ImageTool
import com.ixvivio.imgtool.entity.HistAndStatistics
import com.drabenix.baselibrary.widget.CustomDialog
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ThreadPoolExecutor

class PreviewFragment : BaseFragment() {

    private val TAG: String
    var mBinder: ASIService.AirBinder? = null
    private var stopAutoFocusDialog: CustomDialog? = null
    private var afHfd: String? = null
    private var autoFocusWindow: PopupWindow? = null
    private var afHfdText: TextView? = null
    private var afImageDisplay: AutoFocusImageDisplay? = null
    private var afHfdChart: LineChart? = null
    private var afXAxis: XAxis? = null
    private var afYAxis: YAxis? = null
    private val updateImgThread: ThreadPoolExecutor
    private val airImgServer: AirImgServer

    /**
     * Stretched auto-focus ROI image data
     */
    private val afRoiBytes: ByteArray
    private val afRoiBytesNoRGB: ByteArray

    /**
     * Synchronized so concurrent results cannot interleave chart updates. Nothing happens unless
     * the auto-focus popup is showing, and each call replaces all chart data.
     */
    @Synchronized
    private fun refreshAfHFDChartData(result: AutoFocusEvent.Result?) {
        if (result == null) {
            return
        }
        if (autoFocusWindow == null || !autoFocusWindow!!.isShowing) return
        val xAxis = result.xAxis
        if (xAxis != null) {
            // X bounds are truncated to whole numbers while Y bounds keep fractions. Both arrays
            // need at least two elements.
            afXAxis?.axisMinimum = (xAxis[0] as Number).toInt().toFloat()
            afXAxis?.axisMaximum = (xAxis[1] as Number).toInt().toFloat()
        }
        val yAxis = result.yAxis
        if (yAxis != null) {
            afYAxis?.axisMinimum = (yAxis[0] as Number).toFloat()
            afYAxis?.axisMaximum = (yAxis[1] as Number).toFloat()
        }
        val lineData = LineData()

        //data
        val tmpPoints = result.points
        if (tmpPoints != null && tmpPoints.isNotEmpty()) {
            airImgServer.autoFocusImg
            val points = ArrayList<Entry>()
            for (point in tmpPoints) {
                points.add(Entry(point[0].toFloat(), point[1].toFloat()))
            }
            // The chart expects line entries ordered by x, so points are sorted before building
            // the set.
            Collections.sort<Entry>(points, EntryXComparator())
            lineData.addDataSet(generateScatterData(points))
        }

        //curve
        val curve = result.curve
        if (curve != null) {
            val a = curve[0] as Double
            val b = curve[1] as Double
            val c = curve[2] as Double
            var x1 =
                java.lang.Double.valueOf((result.xAxis!![0] as Number).toInt().toDouble())
            val x2: Double = (result.xAxis!![1] as Number).toInt().toDouble()

            val points = java.util.ArrayList<Entry>()
            // The x range is split into 30 steps. For example, 100..400 gives a step of 10.
            // Accumulated floating error can stop the loop short of x2, so x2 is added after the
            // loop.
            val step = (x2 - x1) / 30f
            while (x1 < x2) {
                // The curve is the quadratic a·x² + b·x + c. Its three coefficients must be boxed
                // Double, because the `as Double` casts throw on any other Number.
                val y1 = a * Math.pow(x1, 2.toDouble()) + b * x1 + c
                points.add(Entry(x1.toFloat(), y1.toFloat()))
                x1 += step
            }
            val y1 = a * x2 * x2 + b * x2 + c
            points.add(Entry(x2.toFloat(), y1.toFloat()))
            Collections.sort<Entry>(points, EntryXComparator())
            lineData.addDataSet(generateLineData(points))
        }
        lineData.isHighlightEnabled = false
        afHfdChart?.data = lineData
        afHfdChart?.notifyDataSetChanged()
        afHfdChart?.invalidate()
    }

    /**
     * Overlays one red point on the existing chart data. If the chart has no data yet, lineData is
     * null and nothing is drawn. tmpPoints needs at least two values.
     */
    private fun addLastPoint(tmpPoints: List<Number>) {
        var lineData = afHfdChart?.data
        val points = ArrayList<Entry>()
        points.add(Entry(tmpPoints[0].toFloat(), tmpPoints[1].toFloat()))
        lineData?.addDataSet(generateRedScatterData(points))
        lineData?.isHighlightEnabled = false
        afHfdChart?.data = lineData
        afHfdChart?.notifyDataSetChanged()
        afHfdChart?.invalidate()

    }

    private fun generateLineData(points: ArrayList<Entry>): LineDataSet {
        val set = LineDataSet(points, "Line DataSet")
        set.setDrawCircleHole(false)
        set.lineWidth = 1f// 线宽
        set.color = ColorUtils.getColor(R.color.air_colorAccent)// 显示颜色
        set.mode = LineDataSet.Mode.CUBIC_BEZIER
        set.setDrawCircles(false)
        set.setDrawValues(false)
        set.axisDependency = YAxis.AxisDependency.LEFT
        return set
    }

    /**
     * The transparent line leaves only the circles, so this set draws as a scatter plot.
     */
    private fun generateScatterData(points: ArrayList<Entry>): LineDataSet {
        val set = LineDataSet(points, "Scatter DataSet")
        set.setDrawCircleHole(false)
        set.lineWidth = 1f// 线宽
        set.color = Color.TRANSPARENT// 显示颜色
        set.setCircleColor(ColorUtils.getColor(R.color.air_colorAccent))
        set.setDrawCircles(true)
        set.circleRadius = 3f
        set.setDrawValues(false)
        set.axisDependency = YAxis.AxisDependency.LEFT
        return set
    }

    /**
     * Same as the scatter set, but with larger red circles to mark a single point.
     */
    private fun generateRedScatterData(points: ArrayList<Entry>): LineDataSet {
        val set = LineDataSet(points, "Red Scatter DataSet")
        set.setDrawCircleHole(false)
        set.lineWidth = 1f// 线宽
        set.color = ColorUtils.getColor(R.color.color_dcdcdc)// 显示颜色
        set.setCircleColor(ColorUtils.getColor(R.color.color_15_function_red))
        set.setDrawCircles(true)
        set.circleRadius = 4f
        set.setDrawValues(false)
        set.axisDependency = YAxis.AxisDependency.LEFT
        return set
    }

    private fun showStopAutoFocusDialog(isAutoRun: Boolean) {

        // Returns early so a second dialog is never stacked over one already showing.
        if (stopAutoFocusDialog != null && stopAutoFocusDialog!!.isShowing) return

        val builder = CustomDialog.Builder(mActivity)
        stopAutoFocusDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_2btn)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                dismissStopAutoFocusDialog()
            }
            .addViewOnclick(R.id.dialog_positive_btn) {
                MainCameraManager.getInstance().stopAutoFocus(mBinder, StopAutoFocusCallback(this))
                dismissStopAutoFocusDialog()
            }
            .build()

        stopAutoFocusDialog?.show()

        // Texts are filled in after show(), through the builder's custom view.
        val vi: View = builder.customView
        (vi.findViewById<View>(R.id.dialog_positive_btn) as TextView).text =
            StringUtils.getString(R.string.af_dialog_stop_af_stop)
        (vi.findViewById<View>(R.id.tv_title) as TextView).text =
            StringUtils.getString(R.string.af_dialog_stop_af_title)
        (vi.findViewById<View>(R.id.dialog_negative_btn) as TextView).text =
            StringUtils.getString(R.string.af_dialog_stop_af_cancel)
        (vi.findViewById<View>(R.id.tv_content) as TextView).text = StringUtils.getString(
            if (isAutoRun) R.string.af_dialog_stop_af_auto_run_content else R.string.af_dialog_stop_af_content
        )
    }

    private fun dismissStopAutoFocusDialog() {
        stopAutoFocusDialog?.dismiss()
    }


    /**
     * Decoding and stretching run on updateImgThread. Views are touched only inside runOnUiThread.
     */
    private fun processAutoFocusImage(airImage: AirImage) {
        updateImgThread.execute {
            System.currentTimeMillis()
            val w = airImage.width
            val h = airImage.height
            // 4 bytes per pixel; a 200 × 200 frame needs 160000 bytes.
            val outLength = w * h * 4 // 4 for argb
            var autoMBuffer: ByteBuffer? = null
            var autoMBufferNoRgbImg: ByteBuffer? = null
            try {
                autoMBuffer = ByteBuffer.allocateDirect(outLength)
                autoMBuffer.order(ByteOrder.nativeOrder())
                autoMBufferNoRgbImg = ByteBuffer.allocateDirect(outLength)
                autoMBuffer.order(ByteOrder.nativeOrder())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // reserved3 == 1 marks a colour frame. With mono binning on and a bin other than 1,
            // the frame is handled as mono and bayerMode becomes -1.
            var isColor =
                (if (airImage.reserved3 == 1) true else false)
            if (isColor) {
                val showBin =
                    ASIService.mainCameraMonoBinOn.lastPostValue ?: false
                val nowBin = ASIService.nowBin.lastPostValue ?: 1
                if (showBin && nowBin != 1) {
                    isColor = false
                }
            }
            val bayerMode =
                if (isColor && Constants.currentCameraInfo != null) Constants.currentCameraInfo.bayerMode else -1

            //stretching 拉伸
            var mMinVal = 0
            // The full 16-bit range stays in place when imgType is not 1.
            var mMaxVal = 65535
            var histAndStatistics: HistAndStatistics? = null
            if (airImage.imgType == 1) {
                val file = File(airImage.rawPath)
                // A missing raw file drops the frame silently apart from the log, so the previous
                // ROI stays on screen.
                if (!file.exists()) {
                    LogUtil.f(
                        "processImage",
                        "processAutoFocusImage: ${airImage.rawPath} 文件不存在"
                    )
                    return@execute
                }
                histAndStatistics = ImageTool.statisticPath(
                    airImage.rawPath,
                    airImage.width,
                    airImage.height,
                    bayerMode
                )
                if (histAndStatistics == null) return@execute
                histAndStatistics.min
                histAndStatistics.max
                histAndStatistics.adv
                histAndStatistics.std
                histAndStatistics.adv
                histAndStatistics.std
                histAndStatistics.adv
                histAndStatistics.std
                mMinVal = histAndStatistics.min
                histAndStatistics.adv
                histAndStatistics.std
                if (histAndStatistics.min > mMinVal) {
                    mMinVal = histAndStatistics.min
                }
                // White level is twice the truncated (mean + 1.5 × std), minus the black level.
                // For example, adv 1000, std 200 and min 400 give (1300 × 2) − 400 = 2200.
                mMaxVal =
                    ((histAndStatistics.adv + 1.5f * histAndStatistics.std).toInt() * 2 - mMinVal)
                var bLevel = mMinVal
                var wLevel = mMaxVal
                if (bLevel > 65535) bLevel = 65535
                if (wLevel > 65535) wLevel = 65535
                // Equal levels, such as both clamped to 65535, would leave a zero-width stretch
                // range, so black drops by 32 (65535 becomes 65503).
                if (bLevel == wLevel) {
                    bLevel -= 32
                }
                mMinVal = bLevel
                mMaxVal = wLevel
            }
            LogUtil.i(
                TAG,
                "wlevel:$mMaxVal blevel:$mMinVal"
            )

            if (airImage.imgType == 1) {
                val tempJpgDir = File(Constants.PATH_JPG_FILE)
                if (!tempJpgDir.exists()) {
                    tempJpgDir.mkdir()
                }
                val tempJpgFile = File(tempJpgDir, UUID.randomUUID().toString() + ".jpg")
                airImage.jpgPath = tempJpgFile.absolutePath
                val rawPathFile = File(airImage.rawPath)
                if (!rawPathFile.exists()) {
                    LogUtil.f(
                        "processImage",
                        "processAutoFocusImage: ${airImage.rawPath} 文件不存在"
                    )
                    return@execute
                }

                if (autoMBuffer != null) {
                    ImageTool.stretch(
                        ZwoFileUtils.readFileToByteArray(airImage.rawPath),
                        autoMBuffer,
                        w,
                        h,
                        2,
                        bayerMode,
                        0,
                        mMaxVal,
                        mMinVal,
                        true, true
                    )
                }
                val file2 = File(airImage.rawPath)
                if (!file2.exists()) {
                    LogUtil.f(
                        "processImage",
                        "processAutoFocusImage: ${airImage.rawPath} 文件不存在"
                    )
                    return@execute
                }

                // If the buffer could not be allocated or stretchNoRGBPath returns null, the frame
                // is abandoned here.
                if (autoMBufferNoRgbImg == null || ImageTool.stretchNoRGBPath(
                        airImage.rawPath, autoMBufferNoRgbImg, w, h, 2,
                        bayerMode, 0, mMaxVal, mMinVal, true, true
                    ) == null
                ) {
                    return@execute
                }

            }

            // Only 200 × 200 frames reach the ROI arrays. The copy length is outLength, so
            // afRoiBytes and afRoiBytesNoRGB must hold at least 160000 bytes. Other sizes are
            // processed but never shown.
            if (w == 200 && h == 200) {
                if (autoFocusWindow != null && autoFocusWindow!!.isShowing) {
                    if (airImage.imgType == 1) {
                        PLog.e("ImageUtils auto mBuffer ")
                        if (autoMBuffer != null) {
                            autoMBuffer.rewind()
                            System.arraycopy(autoMBuffer.array(), 0, afRoiBytes, 0, outLength)
                        }
                        if (autoMBufferNoRgbImg != null) {
                            autoMBufferNoRgbImg.rewind()
                            System.arraycopy(
                                autoMBufferNoRgbImg.array(),
                                0,
                                afRoiBytesNoRGB,
                                0,
                                outLength
                            )
                        }
                    }
                    ThreadUtils.runOnUiThread(Runnable {
                        // hfd arrives scaled by 100; for example, 253 shows as "2.53".
                        afHfd = (airImage.hfd.toFloat() / 100).toString()
                        afHfdText?.text = (airImage.hfd.toFloat() / 100).toString()
                        // The raw file is checked again on the UI thread because setData reads it
                        // by path.
                        val file = File(airImage.rawPath)
                        if (!file.exists()) {
                            LogUtil.f(
                                "processImage",
                                "processAutoFocusImage - 200 * 200 : ${airImage.rawPath} 文件不存在"
                            )
                            return@Runnable
                        }
                        afImageDisplay?.setData(
                            airImage.rawPath,
                            afRoiBytes,
                            w,
                            h,
                            airImage.hfd,
                            afRoiBytesNoRGB
                        )
                    })
                }
            }
        }
    }

}
