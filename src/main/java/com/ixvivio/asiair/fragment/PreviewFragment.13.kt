package com.ixvivio.asiair.fragment

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.trello.lifecycle3.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.asiair.R
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.entity.ResolutionBean
import com.ixvivio.asiair.model.api.jsonbean.RTMPConfigBean
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.socket.image.AirImage
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.RecUtils
import com.ixvivio.asiair.view.adapter.ResolutionListAdapter
import com.ixvivio.asiair.view.widget.AdjustControlView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

// This excerpt of PreviewFragment covers the resolution list, the video control views and their
// slide binding, the periodic push of video parameters, and a helper that reprocesses the last image.
// Members declared elsewhere in the class and used here:
//   private val horizonSlideview: VerticalSlideView?
//   private val videoCtrlLl: LinearLayout?
//   private val resolutionRecycleView: RecyclerView?
//   private val histLayout: PreviewHistNewView?
//   val videoPlayer: ZwoVideoPlayer2?
//   private val videoRoiBtn: AirCheckedView?
//   fun processImage(image: AirImage, z: Boolean, z1: Boolean, z2: Boolean, z3: Boolean = false, function: (() -> Unit)? = null)
class PreviewFragment : BaseFragment() {

    /** 主线圈rx */
    private var videoParamDisposable: Disposable? = null

    var mBinder: ASIService.AirBinder? = null

    private var whichPage: AirLiveData<Int>? = null

    var lastImage: AirImage? = null

    var lastAirImage: AirImage? = null

    var wbbView: AdjustControlView? = null

    var wbrView: AdjustControlView? = null

    var gainView: AdjustControlView? = null

    var expView: AdjustControlView? = null

    var selectedView: AdjustControlView? = null

    var preSelectedView: AdjustControlView? = null

    var controlViewList: List<AdjustControlView> = ArrayList() // WB_R WB_B GAIN EXP

    //视频帧参数控制初始化
    private fun initControlViews(
            minRed: Int, maxRed: Int, currRed: Int,
            minBlue: Int, maxBlue: Int, currBlue: Int,
            minGain: Int, maxGain: Int, currGain: Int,
            minExp: Int, maxExp: Int, currExp: Int
    ) {
        // A camera counts as mono unless both maxRed and maxBlue are positive; mono cameras get
        // only the gain and exposure controls.
        val isMono = !(maxRed > 0 && maxBlue > 0)
        controlViewList = ArrayList()
        if (!isMono) {
            //彩色相机RGB
            wbrView = AdjustControlView(activity, getString(R.string.video_wb_r), 1, currRed, maxRed, minRed, false, false)
            wbbView = AdjustControlView(activity, getString(R.string.video_wb_b), 2, currBlue, maxBlue, minBlue, false, false)
        }
        //EXP GAIN
        gainView = AdjustControlView(activity, getString(R.string.common_gain), 3, currGain, maxGain, minGain, false, false)
        expView = AdjustControlView(activity, getString(R.string.common_exp), 4, currExp, maxExp, minExp, false, false)
        if (!isMono) {
            // The list order is always WB_R, WB_B, GAIN, EXP.
            wbrView?.let { (controlViewList as ArrayList<AdjustControlView>).add(it) }
            wbbView?.let { (controlViewList as ArrayList<AdjustControlView>).add(it) }
        }
        gainView?.let { (controlViewList as ArrayList<AdjustControlView>).add(it) }
        expView?.let { (controlViewList as ArrayList<AdjustControlView>).add(it) }

        // Old control views are removed before the rebuilt list is added, so calling this again
        // does not duplicate views.
        videoCtrlLl?.removeAllViews()

        val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // A single LayoutParams instance with weight 1 is shared by every control, so they split
        // the row evenly.
        lp.weight = 1f
        for (item in controlViewList as ArrayList<AdjustControlView>) {
            item.layoutParams = lp
            // The first tap on a control only selects it and binds the slide view. A second tap on
            // the same control toggles auto. Red and blue white balance always switch auto
            // together.
            item.setAdjustControlViewListener { _, value, min, max ->
                //unbind all
                for (item1 in controlViewList as ArrayList<AdjustControlView>) {
                    item1.indicatorVisibility = View.INVISIBLE
                    item1.unbindSlideView()
                }
                item.indicatorVisibility = View.VISIBLE

                horizonSlideview?.let { item.bindSlideView(it) }
                selectedView = item
                if (item.isSupportAuto) {  // 是否有 auto
                    if (item.isAutoing) {  // 是否是auto模式  -》 点击取消auto
                        if (preSelectedView == selectedView) {  //cancel Auto
                            if (item.controlType == 1 || item.controlType == 2) {  // rgb 成套
                                wbrView?.cancelAuto()
                                wbbView?.cancelAuto()
                            } else {
                                item.cancelAuto()
                            }
                        }
                    } else {  // 不为auto模式  -》 点击设置auto
                        if (preSelectedView == selectedView) {  //set Auto
                            if (item.controlType == 1 || item.controlType == 2) {  // rgb 成套
                                wbrView?.setAuto()
                                wbbView?.setAuto()
                            } else {
                                item.setAuto()
                            }
                        }
                    }
                }
                preSelectedView = item
                // Slider changes only update nowVal and store the value in the matching videoTemp
                // field. The timer later sends it to the device.
                horizonSlideview?.setValueChangeListener { value1 ->
                    if (item.controlType == 1 || item.controlType == 2) {  // rgb 成套
                        wbrView?.cancelAuto()
                        wbbView?.cancelAuto()
                    }
                    item.nowVal = value1.toInt()
                    when (item.controlType) {
                        1 -> {
                            videoTempRed = value1
                        }
                        2 -> {
                            videoTempBlue = value1
                        }
                        3 -> {
                            videoTempGain = value1
                        }
                        4 -> {
                            videoTempExp = value1
                        }
                    }
                }
                // Loads the clicked control's current value and range into the shared slide view.
                horizonSlideview?.initViewParam(value, min, max)
            }
            videoCtrlLl?.addView(item)
        }
        expView?.performClick()
        //主线圈
        startVideoParamDisposable()
    }
    var videoTempGain = -1f
    var videoTempExp = -1f
    var videoTempRed = -1f
    var videoTempBlue = -1f
    private fun startVideoParamDisposable() {
        // Dispose any earlier timer so that repeated initControlViews calls never leave two timers
        // pushing values.
        videoParamDisposable?.dispose()

        // Fires once per second on the main thread and stops at ON_DESTROY. Slider moves are
        // coalesced, so each parameter is sent at most once per tick, and only its latest value.
        videoParamDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe({ aLong: Long? ->
                    //Consumer 处理onNext事件
                    if (whichPage?.lastPostValue != 5) return@subscribe
                    // -1 means nothing is pending. Each value is reset after sending so it goes to
                    // the device only once.
                    if (videoTempGain != -1f) {//时间到了，将视频参数Temp的数据赋给设备
                        mBinder?.setMainGain(videoTempGain.toLong())
                        videoTempGain = -1f
                    }
                    if (videoTempExp != -1f) {
                        // With unit 0 the slider value is multiplied by 1000, so 2.5 becomes 2500.
                        // Otherwise it is multiplied by 10 with a floor of 100, so 5 becomes 50,
                        // which is raised to 100.
                        if (PreferenceHelper.getVideoExpUnit() == 0) {
                            mBinder?.setMainExposure((videoTempExp * 1000).toLong(), false)
                        } else {
                            var us = videoTempExp * 10
                            if (us < 100) us = 100F
                            mBinder?.setMainExposure(us.toLong(), false)
                        }
                        videoTempExp = -1f
                    }
                    if (videoTempRed != -1f) {
                        mBinder?.setMainRed(videoTempRed.toLong())
                        videoTempRed = -1f
                    }
                    if (videoTempBlue != -1f) {
                        mBinder?.setMainBlue(videoTempBlue.toLong())
                        videoTempBlue = -1f
                    }
                }, { throwable ->
                    //Consumer 处理onError事件
                }
                )
    }
    /**
     * 重新处理上一张图片
     */
    private fun reprocessLastImage(enableHist: Boolean = false) {
        // Does nothing until an image has been received.
        val image = lastImage ?: return

        val isAutoGain = histLayout?.autoChecked?.isChecked ?: false
        // Any exception from processImage is logged and swallowed, so a failed reprocess never
        // reaches the caller.
        try{
            processImage(image, enableHist, isAutoGain, true)
        }catch (e:Exception){
            LogUtil.e("reprocess", "拒绝执行")
        }
    }

    val rxLifecycleProvider: LifecycleProvider<Lifecycle.Event> = AndroidLifecycle.createLifecycleProvider(this)

    companion object {
        private fun updateControlViews(
            view: PreviewFragment,
            minRed: Ref.IntRef,
            maxRed: Ref.IntRef,
            currRed: Int,
            minBlue: Ref.IntRef,
            maxBlue: Ref.IntRef,
            currBlue: Int,
            minGain: Ref.IntRef,
            maxGain: Ref.IntRef,
            currGain: Int,
            minExp: Ref.IntRef,
            maxExp: Ref.IntRef,
            currExp: Ref.IntRef
        ) {
            // Unwraps the Ref holders. The red, blue and gain current values are already passed as
            // plain ints.
            view.initControlViews(
                minRed.element, maxRed.element, currRed,
                minBlue.element, maxBlue.element, currBlue,
                minGain.element, maxGain.element, currGain,
                minExp.element, maxExp.element, currExp.element
            )
        }
    }

    /**
     * 数据列表
     */
    private lateinit var resolutionArray: Array<ResolutionBean>


    /**
     * 初始化分辨率列表
     */
    private fun initResolutionList(resolutionConfigObject: RTMPConfigBean.Resolution) {
        // 初始化当前分辨率信息
        setResolution(resolutionConfigObject.cur, false)

        val resolutionList = ArrayList<ResolutionBean>()
        // Entries follow the order of sets. Values missing from resolutionArray are dropped, and
        // duplicate values produce duplicate rows.
        for (item in resolutionConfigObject.sets) {

            resolutionArray.forEach {
                if (item == it.value) {
                    resolutionList.add(it)
                }
            }
        }
        val adapter = ResolutionListAdapter(resolutionList, resolutionConfigObject.cur)
        resolutionRecycleView?.let {
            it.layoutManager = LinearLayoutManager(mActivity)
        }
        resolutionRecycleView?.adapter = adapter
        // The corner radius is only added when the list has rows.
        if (resolutionRecycleView != null && resolutionList.size > 0) {
            RecUtils.addRadius(
                resolutionRecycleView!!,
                resources.getDimensionPixelOffset(R.dimen.b_dp_8)
            )
        }

        // Item点击事件
        adapter.setOnItemClickListener { adapter, view, position ->
            setResolution((adapter.getItem(position) as ResolutionBean).value, true)
            // 重定位为全程图像
            videoRoiBtn?.isChecked = false
        }
    }

    /**
     * 主线分辨率
     */
    private fun setResolution(resolution: Int, cmd: Boolean) {
        // Updates the button label and tag and posts mainImgResolution for every matching entry.
        // An unknown value leaves them unchanged.
        resolutionArray.forEach {
            if (it.value == resolution) {
                videoRoiBtn?.text = it.nickName
                videoRoiBtn?.tag = it.resolution
                // 更新主图分辨率
                ASIService.mainImgResolution.postValue(it.resolution)
            }
        }
        // With cmd false only the UI is updated. With cmd true, set_rtmp_config is sent, and only
        // on success the player is restarted and the config is fetched again. Failures are
        // ignored.
        if (cmd) {
            val params = JsonObject()
            params.addProperty("resolution", resolution)
            mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
                override fun onSuccess(json: String) {
                    // 如果正在播放就停止并重播以刷新分辨率
                    videoPlayer?.let {
                        // Pausing and then starting a playing stream restarts it at the new
                        // resolution. A stopped player is left alone.
                        if (it.isPlaying) {
                            it.pause()
                            it.start()
                        }
                    }
                    // 分辨率发生变换的刷新rtmp
                    mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
                        override fun onSuccess(json: String) {
                        }

                        override fun onFail(errCode: Int, errMsg: String) {
                        }
                    }, "get_rtmp_config")
                }

                override fun onFail(errCode: Int, errMsg: String) {
                }
            }, "set_rtmp_config", params)
        }
    }
}
