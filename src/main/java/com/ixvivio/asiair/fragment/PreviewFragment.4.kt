package com.ixvivio.asiair.fragment

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.architecture.AirViewModel
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.view.widget.AirCheckedView
import com.ixvivio.asiair.view.widget.AirSubsamplingScaleImageView
import java.util.concurrent.ThreadPoolExecutor
import org.greenrobot.eventbus.EventBus

class PreviewFragment : BaseFragment() {
    private var airViewModel: AirViewModel? = null
    private var enableHideAll = false
    private var isDslr = false //当前相机是否是单反
    private var isSettingOpened = false //是否在设置页面
    private lateinit var TAG: String

    private lateinit var updateImgThread: ThreadPoolExecutor

    private var mIsRunning = false //是否在拍摄图像

    private var whichPage: AirLiveData<Int>? = null
    private var roiStatus: AirLiveData<Boolean>? = null

    private var cameraImageView: AirSubsamplingScaleImageView? = null

    private var needHideAll: AirLiveData<Boolean>? = null

    private var guiderGraphLayout: View? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.e(TAG + "生命周期", "onCreate$this")
        // EventBus throws when the same subscriber is registered twice, so registration is guarded
        // in case onCreate runs again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val am = requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        Log.d("DHY","memoryClass:"+ am.memoryClass + "   largeMemoryClass:"+am.largeMemoryClass)
        // Scoped to the activity, so these LiveData values are shared with other fragments of the
        // same activity.
        airViewModel = ViewModelProvider(requireActivity()).get(AirViewModel::class.java)
        var settingLayoutStatus = airViewModel?.settingLayoutStatus
        needHideAll = airViewModel?.needHideAll
        // enableHideAll is set per page by the whichPage observer, so hide-all only affects the
        // state bar on pages 0, 2, 4, 5 and 6.
        needHideAll?.observe(this) {
            it ?: return@observe
            if (enableHideAll) {
                showOrHideStateBar(!it)
            }
        }
        roiStatus = airViewModel?.roiMode
        whichPage = airViewModel?.whichPage
        roiStatus?.observe(this) {
            it ?: return@observe
            computeScopeMoveLayoutVisibility()
        }
        // An open settings layout hides the state bar, and closing it shows the bar again; this
        // ignores enableHideAll.
        settingLayoutStatus?.observe(this) {
            it ?: return@observe
            isSettingOpened = it
            showOrHideStateBar(!it)
        }

        // The last opened device in the list decides isDslr. With a null list or no opened device
        // it falls back to false.
        ASIService.getMainCameraAirLiveData().observe(this) {
            var isDslrLiveData = false
            it?.forEachIndexed { index, device ->
                if (device.isOpened) {
                    isDslrLiveData = device.isDslr
                }
            }
            isDslr = isDslrLiveData
        }
        // Page indices 0 to 6 each configure the toolbar; any other value only runs the common
        // reset below. The page is also copied into Constants for readers outside this fragment.
        whichPage?.observe(this) {
            it ?: return@observe
            Constants.currentPageInPreviewFragment = it
            when (it) {
                0 -> {//AR曝光
                    updateAirPageMode("preview")
                    enableHideAll = true
                    videoRoiBtn?.visibility = View.GONE
                    focusRoiBtn?.visibility = View.GONE
                    identifyBtn?.visibility = View.VISIBLE
                    crossBtn?.visibility = View.VISIBLE
                    starMarkedBtn?.visibility = View.VISIBLE
                    starHfdMarkedBtn?.visibility = View.VISIBLE
                    cameraVideo?.visibility = View.GONE //隐藏rtmp
                    guideCompound?.visibility = View.VISIBLE //guide
                    singleStackBtn?.visibility = View.GONE //单帧堆叠
                    processBtn?.visibility = View.GONE //图像处理

                    cameraImageView?.visibility = View.VISIBLE
                    enableImageScale(true)
                    // Pending image-update tasks still in the executor queue are discarded; a task
                    // already running is not affected.
                    updateImgThread.queue.clear()
                    histLayout?.setHistChangeAble(true)
                    setGoToBtnEnable(true)
                }
                1 -> {//调焦
                    updateAirPageMode("focus")
                    enableHideAll = false
                    skyMapLayout?.visibility = View.GONE
                    videoRoiBtn?.visibility = View.GONE
                    focusRoiBtn?.visibility = View.VISIBLE
                    identifyBtn?.visibility = View.GONE
                    crossBtn?.visibility = View.VISIBLE
                    starMarkedBtn?.visibility = View.GONE
                    starHfdMarkedBtn?.visibility = View.GONE
                    cameraVideo?.visibility = View.GONE //隐藏rtmp
                    guideCompound?.visibility = View.VISIBLE
                    singleStackBtn?.visibility = View.GONE
                    processBtn?.visibility = View.GONE //图像处理
                    enableImageScale(false)
                    histLayout?.setHistChangeAble(true)
                    setGoToBtnEnable(true)
                    //调焦选择了ROI时（一直预览模式），停止图像更新
                    if (mIsRunning && roiStatus?.lastPostValue == true) {
                        cameraImageView?.visibility = View.INVISIBLE
                        updateImgThread.queue.clear()
                    }
                }
                2 -> {//AR小菜单
                    updateAirPageMode("autosave")
                    enableHideAll = true
                    videoRoiBtn?.visibility = View.GONE
                    focusRoiBtn?.visibility = View.GONE
                    identifyBtn?.visibility = View.GONE
                    crossBtn?.visibility = View.VISIBLE
                    starMarkedBtn?.visibility = View.VISIBLE
                    starHfdMarkedBtn?.visibility = View.VISIBLE
                    cameraVideo?.visibility = View.GONE //隐藏rtmp
                    guideCompound?.visibility = View.VISIBLE
                    singleStackBtn?.visibility = View.GONE
                    processBtn?.visibility = View.GONE //图像处理
                    enableImageScale(true)
                    histLayout?.setHistChangeAble(true)
                    setGoToBtnEnable(true)
                }
                // The PA page leaves button visibility and hist changeability as the previous page
                // set them; it only hides whole layouts.
                3 -> {//PA页面
                    updateAirPageMode("pa")
                    enableHideAll = false
                    enableImageScale(false)
                    skyMapLayout?.visibility = View.GONE
                    histLayout?.visibility = View.GONE //直方图
                    processLayout?.visibility = View.GONE //图像处理
                    guiderGraphLayout?.visibility = View.GONE
                    leftCtrlLayout?.visibility = View.GONE
                }
                4 -> {//相机堆叠
                    updateAirPageMode("stack")
                    enableHideAll = true
                    videoRoiBtn?.visibility = View.GONE
                    focusRoiBtn?.visibility = View.GONE
                    identifyBtn?.visibility = View.GONE
                    crossBtn?.visibility = View.VISIBLE
                    starMarkedBtn?.visibility = View.VISIBLE
                    starHfdMarkedBtn?.visibility = View.VISIBLE
                    cameraVideo?.visibility = View.GONE //隐藏rtmp
                    guideCompound?.visibility = View.VISIBLE
                    singleStackBtn?.visibility = View.GONE
                    processBtn?.visibility = View.GONE //图像处理
                    enableImageScale(true)
                    histLayout?.setHistChangeAble(true)
                    setGoToBtnEnable(true)
                }
                5 -> {
                    //rtmp
                    updateAirPageMode("rtmp")
                    enableHideAll = true
                    skyMapLayout?.visibility = View.GONE

                    videoRoiBtn?.visibility = View.VISIBLE
                    focusRoiBtn?.visibility = View.GONE
                    //rtmp 模式是预览模式，默认加载图像不开启roi
                    videoRoiBtn?.setChecked(false)
                    identifyBtn?.visibility = View.GONE
                    crossBtn?.visibility = View.VISIBLE
                    starMarkedBtn?.visibility = View.GONE
                    starHfdMarkedBtn?.visibility = View.GONE
                    cameraVideo?.visibility = View.VISIBLE //显示rtmp
                    histLayout?.setHistChangeAble(false)
                    setGoToBtnEnable(true)
                    //导星图
                    if (guideCompound is AirCheckedView) {
                        if ((guideCompound as AirCheckedView).isChecked) {
                            (guideCompound as AirCheckedView).performClick()
                        }
                    }
                    guideCompound?.visibility = View.GONE

                }
                6 -> {//AR蓝图
                    updateAirPageMode("plan")
                    enableHideAll = true
                    videoRoiBtn?.visibility = View.GONE
                    focusRoiBtn?.visibility = View.GONE
                    identifyBtn?.visibility = View.GONE
                    crossBtn?.visibility = View.VISIBLE
                    starMarkedBtn?.visibility = View.VISIBLE
                    starHfdMarkedBtn?.visibility = View.VISIBLE
                    cameraVideo?.visibility = View.GONE //隐藏rtmp
                    guideCompound?.visibility = View.VISIBLE
                    singleStackBtn?.visibility = View.GONE
                    processBtn?.visibility = View.GONE //图像处理
                    enableImageScale(true)
                    histLayout?.setHistChangeAble(true)
                    setGoToBtnEnable(true)
                }
            }
            // Every page switch ends here. Auto histogram is forced back on, and star marks and
            // the cross are switched off. performClick is used so their own click handlers run
            // rather than only the checkbox state changing. Identify is disabled even on page 0,
            // which just made it visible.
            computeFocuserControlLayoutVisibility() //显示或隐藏调焦控制
            if (histLayout != null) {
                if (histLayout?.getAutoChecked() is CheckBox) {
                    if (!((histLayout?.getAutoChecked()) as CheckBox).isChecked) {
                        ((histLayout?.getAutoChecked())!! as CheckBox).isChecked = true
                    }
                }
            }
            if (starMarkedBtn?.isChecked == true) {
                starMarkedBtn?.performClick()
            }
            if (starHfdMarkedBtn?.isChecked == true) {
                starHfdMarkedBtn?.performClick()
            }
            identifyBtn?.isEnabled = false
            if (crossBtn?.isChecked == true) {
                crossBtn?.performClick()
            }
        }
        // Restore runs after all observers are attached, so state restored into the view model
        // reaches them.
        if (savedInstanceState != null) {
            restoreFragment()
        }
        // Page changes and focuser connection both feed the same visibility check, so the focuser
        // controls follow whichever changes last.
        ASIService.getFocuserConnectState().observe(this) {
            it ?: return@observe
            computeFocuserControlLayoutVisibility()
        }
    }

}
