package com.ixvivio.asiair.fragment

import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.trello.lifecycle3.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.AirActivity
import com.ixvivio.asiair.architecture.AirViewModel
import com.ixvivio.asiair.model.api.entity.DefaultResponse
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.MacAddressUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class PreviewFragment : BaseFragment() {

    var mBinder: ASIService.AirBinder? = null
    val rxLifecycleProvider: LifecycleProvider<Lifecycle.Event> = AndroidLifecycle.createLifecycleProvider(this)
    private val TAG: String = "PreviewFragment"
    private var airViewModel:AirViewModel? = null
    private var fragmentView:View? = null

    private fun registerTopIconStateListener() {
        airViewModel?.apply {
            wheelIconSubscript?.observe(
                this@PreviewFragment,
                Observer {
                    topEfwSubscriptTv?.text = it
                }
            )
        }

        ASIService.mountSpeedIndex.observe(
            this@PreviewFragment,
            Observer { idx ->
                idx ?: return@Observer

                val speeds = ASIService.mountSpeedList.lastPostValue ?: return@Observer
                // The index and the speed list arrive on separate LiveData, so an index can refer
                // to an older, longer list; it is dropped rather than read out of bounds.
                if(idx >= speeds.size) {
                    return@Observer
                }

                // A disabled bar keeps its placeholder 0..1 range, so the index is applied only
                // when the bar is live. A programmatic setProgress reaches onRangeChanged with
                // isFromUser false and is ignored there.
                if(speedRange?.isEnabled == true) {
                    speedRange?.setProgress(idx.toFloat())
                }

                speeds[idx].let {
                    scopeMoveRateTv?.text = it
                    tvMcpMoveSpeed?.text = it
                }
            }
        )

        ASIService.mountSpeedList.observe(
            this@PreviewFragment,
            Observer {
                it ?: return@Observer

                // With fewer than two speeds there is nothing to choose, so the bar is disabled,
                // given a non-empty 0..1 span and has its listener removed.
                if(it.size > 1) {
                    speedRange?.setEnabled(true);
                    // Progress maps one-to-one onto list indices: with 4 speeds the range is 0..3,
                    // and the "0" format shows whole indices.
                    speedRange?.setRange(0f, (it.size - 1).toFloat())
                    speedRange?.setIndicatorTextDecimalFormat("0")

                    speedRange?.setTouchListener {
                        when (it) {
                            MotionEvent.ACTION_DOWN -> {
                                // The pending send is kept in a loosely typed field, so it is
                                // checked for Disposable before disposing.
                                speedRange?.dispose?.apply {
                                    if (this is Disposable) {
                                        dispose()
                                    }
                                }
                                speedRange?.dispose = null
                            }
                            // Releasing or cancelling the touch schedules the speed change 5
                            // seconds later, sending whatever scopeMoveRateTv shows at that
                            // moment. A new ACTION_DOWN cancels it first, so quick repeated drags
                            // send only the final choice. bindUntilEvent drops the pending send if
                            // the fragment is destroyed.
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                // 松手 5 秒后再设置倍速
                                speedRange?.dispose = Observable.just(1)
                                    .delay(5, TimeUnit.SECONDS)
                                    .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                                    .subscribe {
                                        ASIService.setMountSpeed(scopeMoveRateTv?.text.toString(), null)
                                    }
                            }
                        }
                    }

                    speedRange?.setOnRangeChangedListener(object : OnRangeChangedListener {
                        override fun onRangeChanged(view: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                            if (!isFromUser) {
                                return
                            }
                            val speeds = ASIService.mountSpeedList.lastPostValue ?: return
                            // The float position is truncated to an index, e.g. 2.7 selects
                            // speeds[2]. Only the labels change here; the mount is updated by the
                            // delayed send on release.
                            val idx = leftValue.toInt()
                            if (idx in speeds.indices) {
                                scopeMoveRateTv?.text = speeds[idx]
                                tvMcpMoveSpeed?.text = speeds[idx]
                            }
                        }

                        override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                        }

                        override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                        }
                    })

                } else {
                    speedRange?.setEnabled(false)
                    speedRange?.setRange(0f, 1f)
                    speedRange?.setProgress(0f)
                    speedRange?.setOnRangeChangedListener(null)
                }
            }
        )

        ASIService.mountAbilities.observe(
            this@PreviewFragment,
            Observer {
                // No abilities means no mount to move, so the panel is hidden.
                it ?: run {
                    scopeMoveLayout?.visibility = View.INVISIBLE
                    return@Observer
                }

                computeScopeMoveLayoutVisibility()

                // justOpenScope is a one-shot flag. It is cleared before opening so later ability
                // updates do not reopen the panel.
                if((mActivity as AirActivity?)?.justOpenScope == true && scopeMoveLayoutBody?.visibility == View.INVISIBLE) {
                    (mActivity as AirActivity?)?.justOpenScope = false;
                    openScopeMovePanel()
                }

                // 立马请求一次速率
                if(it.isSupportMove()) {
                    // Requests the current slew rate as soon as movement is supported. Both
                    // callbacks ignore the result.
                    mBinder?.sendGuiderCmd(
                        object: RequestCallBack {
                            override fun onSuccess(defaultResponse: DefaultResponse) {
                            }

                            override fun onFailed(errCode: String?) {
                            }
                        },
                        "scope_get_slew_rate"
                    )
                }
            }
        )

        airViewModel?.apply {
            // 转轮
            wheelIconState?.observe(
                this@PreviewFragment,
                Observer {
                    // Only an explicit true enables the icon; null shows the disabled one.
                    topEfwIv?.setBackgroundResource(if(it == true) {
                        R.drawable.ic_nav_efw_empty_default
                    } else {
                        R.drawable.ic_nav_efw_disabled
                    })
                }
            )
            // 导星
            guideIconState?.observe(
                this@PreviewFragment,
                Observer {
                    topGuideCameraIv?.setBackgroundResource(if(it == true) {
                        R.drawable.ic_nav_camera_guide_default
                    } else {
                        R.drawable.ic_nav_camera_guide_disabled
                    })
                }
            )
            mainIconState?.observe(
                this@PreviewFragment,
                Observer {
                    // These buttons need both an image on screen and a true main icon state; null
                    // counts as false.
                    identifyBtn?.isEnabled = hasImgInUI() && it == true
                    starMarkedBtn?.isEnabled = hasImgInUI() && it == true
                    starHfdMarkedBtn?.isEnabled = hasImgInUI() && it == true
                }
            )
        }

        ASIService.isMainCameraOpened.observe(
            this@PreviewFragment,
            Observer { ready ->
                ready ?: return@Observer

                if(!ready) {
                    // 主相机
                    topMainCameraIv?.setBackgroundResource(R.drawable.ic_nav_camera_main_disabled)
                }
            }
        )

        ASIService.openedMountName.observe(
            this@PreviewFragment,
            Observer {
                if (null == it) {
                    topMountIv?.setBackgroundResource(R.drawable.ic_nav_mount_disabled)
                } else {
                    if((activity as AirActivity).isAsiMount(it)) {
                        topMountIv?.setBackgroundResource(R.drawable.ic_nav_mount_am5_default)
                    } else {
                        topMountIv?.setBackgroundResource(R.drawable.ic_nav_mount_default)
                    }
                }
            }
        )

        airViewModel?.apply {
            // 自动调焦
            focuserIconState?.observe(
                this@PreviewFragment,
                Observer {
                    topEafIv?.setBackgroundResource(if(it == true) {
                        R.drawable.ic_nav_eaf_default
                    } else {
                        R.drawable.ic_nav_eaf_disabled
                    })
                }
            )
            // CAA
            caaIconState?.observe(
                this@PreviewFragment,
                Observer {
                    topCaaIv?.setBackgroundResource(if(it == true) {
                        R.drawable.ic_caa_enable
                    } else {
                        R.drawable.ic_caa_disable
                    })
                }
            )
        }

        ASIService.wifiRssi.observe(
            this@PreviewFragment,
            Observer {
                it ?: return@Observer

                var inSTA = MacAddressUtils.getCurrentAirIp("By wifiRssi.observe 校验 inSTA") != "10.0.0.1"
                var mRssiInt:Int = it;
                // Buckets the RSSI into 10 levels, 0..9. Shown as e.g. "STA-60" then the level
                // plus "L" on the next line.
                var mLevelInt:Int = WifiManager.calculateSignalLevel(mRssiInt, 10)
                tvRssi?.text = (if(inSTA) "STA" else "AP") +
                        mRssiInt + "\n" + mLevelInt + "L"
            }
        )

        ASIService.wifiLevel.observe(
            this@PreviewFragment,
            Observer {
                // A disconnected service always shows the warning icon, whatever the level.
                if(ASIService.serviceConnectStateLiveData.lastPostValue != true) {
                    topAirIv?.setBackgroundResource(R.drawable.ic_nav_air_warning)
                    return@Observer
                }

                // In station server mode the icon is driven by currentStationSignalStrength
                // instead, so this observer leaves it alone.
                if(ASIService.stationState.lastPostValue?.server == true) {
                    return@Observer
                }

                // Levels outside 0..4 leave the icon unchanged.
                when (it ?: return@Observer) {
                    0 -> {
                        topAirIv?.setBackgroundResource(
                            R.drawable.ic_nav_air_warning
                        )
                    }
                    1 -> {
                        topAirIv?.setBackgroundResource(
                            R.drawable.ic_nav_air_strengy_1
                        )
                    }
                    2 -> {
                        topAirIv?.setBackgroundResource(
                            R.drawable.ic_nav_air_strengy_2
                        )
                    }
                    3 -> {
                        topAirIv?.setBackgroundResource(
                            R.drawable.ic_nav_air_strengy_3
                        )
                    }
                    4 -> {
                        topAirIv?.setBackgroundResource(
                            R.drawable.ic_nav_air_default
                        )
                    }
                }
            }
        )

        ASIService.currentStationSignalStrength.observe(
            this@PreviewFragment,
            Observer {
                if(ASIService.serviceConnectStateLiveData.lastPostValue != true) {
                    topAirIv?.setBackgroundResource(R.drawable.ic_nav_air_warning)
                    return@Observer
                }

                it ?: return@Observer

                // Used only in station server mode, the complement of the wifiLevel observer.
                // Example: -65 shows full, -75 strength 3, -85 strength 2.
                if(ASIService.stationState.lastPostValue?.server == true) {
                    when {
                        it >= -70 -> {
                            topAirIv?.setBackgroundResource(
                                R.drawable.ic_nav_air_default
                            )
                        }
                        it >= -80 -> {
                            topAirIv?.setBackgroundResource(
                                R.drawable.ic_nav_air_strengy_3
                            )
                        }
                        else -> {
                            topAirIv?.setBackgroundResource(
                                R.drawable.ic_nav_air_strengy_2
                            )
                        }
                    }
                }
            }
        )

        ASIService.cmdCountMain.observe(
            this@PreviewFragment,
            Observer {
                it ?: return@Observer

                // Each counter observer reads the other's last value, 0 if none yet, so the label
                // always shows both.
                val tmpNum = ASIService.cmdCountGuider.lastPostValue ?: 0
                tvCmdCount?.text = "M-Cmd: ${it}\nG-Cmd: ${tmpNum}"
            }
        )

        ASIService.cmdCountGuider.observe(
            this@PreviewFragment,
            Observer {
                it ?: return@Observer

                val tmpNum = ASIService.cmdCountMain.lastPostValue ?: 0
                tvCmdCount?.text = "M-Cmd: ${tmpNum}\nG-Cmd: ${it}"
            }
        )

        ASIService.mainCameraIsDslr.observe(
            this@PreviewFragment,
            Observer {
                it ?: run {
                    return@Observer
                }

                // RTMP needs a pi4 and a non-DSLR main camera. It is recomputed here and in the
                // is_pi4 observer, so whichever value arrives last sets the result.
                val supprotRTMP = (ASIService.is_pi4.lastPostValue == true && !it) as Boolean;
                ASIService.supportRTMPMode.postValue(supprotRTMP)
                // The camera type picks the icon only when the main camera is open; otherwise the
                // disabled icon wins.
                if(ASIService.isMainCameraOpened.lastPostValue == true) {
                    topMainCameraIv?.setBackgroundResource(
                        if(it) {
                            R.drawable.ic_nav_camera_main_default
                        } else {
                            R.drawable.ic_nav_camera_asi_default
                        }
                    )
                } else {
                    topMainCameraIv?.setBackgroundResource(R.drawable.ic_nav_camera_main_disabled)
                }
            }
        )
        ASIService.is_pi4.observe(
            this@PreviewFragment,
            Observer {
                it ?: return@Observer

                // Stack and plan modes are offered only on a pi4.
                ASIService.supportStackMode.postValue(true == it)
                ASIService.supportPlanMode.postValue(it == true)
                // 支持 RTMP
                var supprotRTMP = (it == true && ASIService.mainCameraIsDslr.lastPostValue != true) as Boolean;
                ASIService.supportRTMPMode.postValue(supprotRTMP)
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        LogUtil.e("生命周期", "onCreateView${this}")
        LogUtil.e("${TAG}生命周期", "onCreateView${this}")

        // With a null root the layout's own root layout params are ignored.
        val view = LayoutInflater.from(activity).
                   inflate(R.layout.fragment_preview, null)

        fragmentView = view
        return view
    }
}
