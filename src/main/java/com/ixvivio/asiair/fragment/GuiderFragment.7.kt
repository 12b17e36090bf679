package com.ixvivio.asiair.fragment

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.AirActivity
import com.ixvivio.asiair.architecture.AirViewModel
import com.ixvivio.asiair.entity.GuideMultiStarBean
import com.ixvivio.asiair.entity.GuiderRaDec
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.AirImageDisplay
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.socket.image.AirImgServer
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.MacAddressUtils
import com.ixvivio.asiair.util.RawToBitMap
import com.ixvivio.asiair.util.RecUtils
import com.ixvivio.asiair.util.ZwoFileUtils
import com.ixvivio.asiair.util.z.ZExp
import com.ixvivio.asiair.util.z.ZExpUtils
import com.ixvivio.asiair.view.adapter.ExpListAdapter
import com.ixvivio.asiair.view.widget.chart.DynamicCombinedChartManager
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 *导星
 */
class GuiderFragment : BaseFragment() {

    private var currentState: String? = null
    private var mBinder: ASIService.AirBinder? = null
    private var guiderCb: ServerCallBack? = null
    private val getImgThread: ExecutorService = Executors.newSingleThreadExecutor()
    private val airImgServer = AirImgServer()
    private var imgOriginalWidth = 0.0
    private var imgOriginalHeight = 0.0
    private var combinedChartManager: DynamicCombinedChartManager? = null
    private var airViewModel: AirViewModel? = null
    private var serverConnection: ServiceConnection? = null
    private val TAG = ""
    private var params: WindowManager.LayoutParams? = null
    private var airImgDisplay: AirImageDisplay? = null
    private var mSettingIsOpened = false

    /**
     * Scans the newest `range` points for the largest absolute RA or Dec value. For example, with
     * 50 points and range 30 it reads indices 20 to 49; with fewer points than range it reads them
     * all. It returns 0 when there is no data. A negative range makes subList throw, which is
     * caught, so it also returns 0.
     */
    private fun getMaxInGraphPointList(range: Int): Float {
        val guiderRaDec = ASIService.guiderGraphLiveData.lastPostValue as GuiderRaDec?
        var graphPointList = guiderRaDec?.graphPointList
        if (graphPointList == null) {
            graphPointList = ArrayList()
        }
        var maxValue = 0f
        if (graphPointList.size > 0) {
            try {
                for (graphPoint in graphPointList.subList(
                    if (graphPointList.size - range < 0) 0 else graphPointList.size - range,
                    graphPointList.size
                )) {
                    if (Math.abs(graphPoint.ra) > maxValue) {
                        maxValue = Math.abs(graphPoint.ra).toFloat()
                    }
                    if (Math.abs(graphPoint.dec) > maxValue) {
                        maxValue = Math.abs(graphPoint.dec).toFloat()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return maxValue
    }


    companion object {
        val FRAG_TAG: String = GuiderFragment::class.java.simpleName
    }

    private fun initExpList() {
        val expAdapter = ExpListAdapter(ZExpUtils.getGuiderExpList())
        getExpRecycleView()?.layoutManager = LinearLayoutManager(mActivity)
        getExpRecycleView()?.adapter = expAdapter
        getExpRecycleView()?.let {
            RecUtils.addRadius(it, resources.getDimensionPixelOffset(R.dimen.b_dp_8))
        }
        expAdapter.setOnItemClickListener { adapter, _, position ->
            val zExp = adapter.getItem(position) as ZExp
            // The guider command takes milliseconds, so 0.5 s is sent as 500.
            mBinder?.sendGuiderCmd("set_exposure", (zExp.valueS * 1000).toInt())
            getExpDisplayTv()?.text = zExp.toString(true)
            //记录Exp的微妙 值
            getExpDisplayTv()?.tag = zExp.valueUs
            // Closes the open exposure list after a pick by toggling its compound button.
            if (getExpInclude()?.visibility == View.VISIBLE) {
                getExpDisplayCompound()?.performClick()
            }
        }
    }

    private fun hideSomeLayout() {
        getExpDisplayCompound()?.isChecked = false
        getCalibrateBtn()?.isChecked = false
        (mActivity as AirActivity?)?.closeSetting()
    }

    /**
     * 恢复显示图表的状态
     */
    private var mShouldReShowGraph = false

    /**
     * 恢复“图表显示的勾选框”的状态
     */
    private fun checkIfShowGraph() {
        // While the exposure panel is checked the graph stays hidden and mShouldReShowGraph is
        // kept for a later call.
        if (getExpDisplayCompound()?.isChecked == true) {
            return
        }
        if (mShouldReShowGraph) {
            getGraphMenu()?.isChecked = true
            mShouldReShowGraph = false
        }
    }

    /**
     * 判断是否需要显示“导星”、“校准”
     */
    private fun checkIfShowTop() {
        // The exposure panel and the settings panel both cover the top, bottom and graph controls,
        // so either one hides all three.
        if (getExpDisplayCompound()?.isChecked == true || mSettingIsOpened) {
            getGuideTopLayout()?.visibility = View.GONE
            getBottomLayout()?.visibility = View.GONE
            getGraphMenu()?.visibility = View.GONE
        } else {
            getGuideTopLayout()?.visibility = View.VISIBLE
            getBottomLayout()?.visibility = View.VISIBLE
            getGraphMenu()?.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtil.e("guider生命周期", "onResume")

        serverConnection = object : ServiceConnection {
            override fun onServiceDisconnected(componentName: ComponentName?) {
                guiderCb?.let { mBinder?.removeGuiderCtrlCb(it) }
            }

            override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
                mBinder = iBinder as ASIService.AirBinder
                guiderCb = GuiderCallBack(this@GuiderFragment)
                guiderCb?.let { mBinder?.addGuiderCtrlCb(it) }
                mBinder?.getGuiderCameraState()
                getGuiderAlgorithmParam()
                getDecMode()

                if (PreferenceHelper.guiderRaAggrVisible) {
                    combinedChartManager?.setBarVisibility(true)
                    airViewModel?.displayGuiderCorrection?.postValue(true)
                    getBtnCorrection()?.isChecked = true
                }

            }
        }

        // Port 4500 is the guider image stream on the current device IP.
        airImgServer.setServerAddress(MacAddressUtils.getCurrentAirIp("获取Guide-IP@airImgServer.setServerAddress()"), 4500)

        airImgServer.setOnImageUpdateListener { it ->
            if (it == null) return@setOnImageUpdateListener
            // The listener can fire after the fragment is detached, when the views and resources
            // are gone.
            if (!isAdded) {//如果还没与activity关联，则不处理
                return@setOnImageUpdateListener
            }
            if ("Stopped" == currentState) { // 正在显示Stopped界面，不进入绘图
                return@setOnImageUpdateListener
            }
            if("Idle" == currentState){ // 正在显示Idle界面，不进入绘图
                return@setOnImageUpdateListener
            }
            LogUtil.d(
                TAG,
                "----->star width:" + it.reserved3 + " height:" + it.reserved4 + " reserved0:" + it.reserved0 + " reserved1:" + it.reserved1
            )
            mBinder?.getGuiderCameraInfo()
            val byteArray = File(it.rawPath)
            if (!byteArray.exists()) {
                LogUtil.e("DHY__", "it.rawPath 文件不存在")
                return@setOnImageUpdateListener
            }
            val readFileToByteArray = ZwoFileUtils.readFileToByteArray(it.rawPath) ?: run {
                LogUtil.e("DHY__", "it.rawPath data 文件不存在")
                return@setOnImageUpdateListener
            }
            val fileSize = readFileToByteArray.size.toLong()
            // The product is computed as Long so a large width times height cannot overflow Int
            // and slip past the size check.
            if (it.width < 0 || it.height < 0 || it.width.toLong() * it.height > fileSize) {
                LogUtil.e("DHY__", "image size out of range")
                return@setOnImageUpdateListener
            }
            // One byte per pixel: the main image is the first width*height bytes of the raw file.
            val data = ByteArray(it.width * it.height)
            try {
                // If the copy fails, data stays zero-filled and is still displayed.
                System.arraycopy(readFileToByteArray, 0, data, 0, data.size)
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil.f(TAG, "System.arraycopy 异常")
            }

            // Scales the view so the image's shorter side matches the container's shorter side.
            // For example, an 800x600 box and a 1280x960 image give rate 600/960 = 0.625 and a
            // view of 800x600.
            ThreadUtils.runOnUiThread {

                /* 第一步：按容器大小调整相机视图尺寸 */
                val containerW = getGuideCameraBox()?.width ?: 0
                val containerH = getGuideCameraBox()?.height ?: 0
                val containerSmall = Math.min(containerW, containerH)
                val imageMsaller = Math.min(it.width, it.height)
                // The container is 0x0 before layout, and a zero image side would divide by zero.
                if (containerSmall != 0 && imageMsaller != 0) {
                    val rate = containerSmall * 1f / imageMsaller
                    val newW = (it.width * rate).toInt()
                    val newH = (it.height * rate).toInt()
                    val layoutParams: ViewGroup.LayoutParams =
                        getGuideCameraImg()?.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.width = newW
                    layoutParams.height = newH
                    getGuideCameraImg()?.layoutParams = layoutParams
                }
                /* 第二步：隐藏相机图标 */
                getIvGuideTip()?.apply {
                    if (visibility == View.VISIBLE) {
                        visibility = View.GONE
                    }
                }
            }

            // reserved2 > 0 means a star crop follows the main image. Otherwise only the main
            // image is shown and the multi-star overlay is cleared.
            if (it.reserved2 > 0) {
                val msg = String.format("主图:w:%d, h:%d; 星图:w:%d, h:%d;", it.width, it.height, it.reserved3, it.reserved4)

                LogUtil.e("DaoXingTest", msg)
                // The star position is updated before the crop bounds are checked, so it still
                // applies when the crop is rejected.
                updateStarPos(it.reserved0, it.reserved1)

                if (it.reserved3 < 0 || it.reserved4 < 0 ||
                    it.reserved3.toLong() * it.reserved4 > fileSize - data.size
                ) {
                    LogUtil.e("DHY__", "star image size out of range")
                    return@setOnImageUpdateListener
                }
                val starData = ByteArray(it.reserved3 * it.reserved4)
                val starFile = File(it.rawPath)
                if (!starFile.exists()) {
                    LogUtil.e("DHY__", "it.rawPath 文件不存在")
                    return@setOnImageUpdateListener
                }
                try {
                    System.arraycopy(
                        ZwoFileUtils.readFileToByteArray(it.rawPath),
                        data.size,
                        starData,
                        0,
                        starData.size
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtil.f(TAG, "System.arraycopy 异常")
                }

                airImgDisplay?.display(data, it.width, it.height)

                val multiStarBean = ArrayList<GuideMultiStarBean>()

                val multiStarCount = it.reserved6

                val multiStarDisplay = multiStarCount > 1
                // Posted before the bounds check, so observers see the flag even when the records
                // are rejected.
                ASIService.isMultiStar.postValue(multiStarDisplay)
                if (multiStarDisplay){
                    // 6 bytes per star, so 3 stars need 18 bytes after the two image blocks.
                    if (multiStarCount.toLong() * (4 + 1 + 1) > fileSize - data.size - starData.size) {
                        LogUtil.e("DHY__", "multi star count out of range")
                        return@setOnImageUpdateListener
                    }
                    // 每颗星占 6 字节
                    val multiStarData = ByteArray(multiStarCount * (4 + 1 + 1))
                    val multiStarFile = File(it.rawPath)
                    if (!multiStarFile.exists()) {
                        LogUtil.e("DHY__", "it.rawPath 文件不存在")
                        return@setOnImageUpdateListener
                    }
                    try {
                        System.arraycopy(
                                ZwoFileUtils.readFileToByteArray(it.rawPath),
                                data.size + starData.size,
                                multiStarData,
                                0,
                                multiStarData.size
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        LogUtil.f(TAG, "System.arraycopy 异常")
                    }

                    multiStarBean.addAll(RawToBitMap.splitMultiStars(multiStarData, multiStarCount, imgOriginalWidth, imgOriginalHeight))
                    getGuideCameraImg()?.drawMultiStar(multiStarBean)
                }else{
                    getGuideCameraImg()?.drawMultiStar(multiStarBean)
                }

                // An empty crop has no middle row to sample, so the profile is skipped.
                if (it.reserved3 == 0 || it.reserved4 == 0) {
                    return@setOnImageUpdateListener
                }
                val bmp = RawToBitMap.convert8bit(starData, it.reserved3, it.reserved4)

                // Start of the middle row; an even height takes the upper of the two. For example,
                // width 10 and height 5 give (4/2)*10 = 20, which is row 2.
                val offset = (it.reserved4 - 1) / 2 * it.reserved3
                var max = 0
                val horizontalPlot = ArrayList<Int>()
                for (index in 0 until it.reserved3) {
                    // Masking with 0xFF reads the signed byte as 0..255.
                    var temp = starData[offset + index].toInt() and 0xFF

                    if (temp > max) {
                        max = temp
                    }
                    horizontalPlot.add(temp)
                }
                ThreadUtils.runOnUiThread {
                }
            } else {
                airImgDisplay?.display(data, it.width, it.height)
                getGuideCameraImg()?.drawMultiStar(ArrayList<GuideMultiStarBean>())
            }
        }

        airImgServer.setOnGuiderFpsUpdateListener {
            ASIService.guiderImgFPS.postValue(it)
        }

        airImgServer.setOnConnectedListener {
            LogUtil.f(TAG, "导星 图片服务 已连接，开启拉流")
            // Runs on the same single-thread executor as connect, so stream requests are queued
            // behind any pending connect.
            getImgThread.execute {
                airImgServer.startStream()
            }
        }
        getImgThread.execute {
            airImgServer.connect()
        }
        LogUtil.e("bindService", "bindService")

        serverConnection?.let {
            mActivity?.bindService(
                Intent(mActivity, ASIService::class.java),
                it,
                Context.BIND_AUTO_CREATE
            )
        }
    }

}
