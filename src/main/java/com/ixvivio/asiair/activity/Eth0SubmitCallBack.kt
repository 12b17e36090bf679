/*
 * Handles the reply to a wired Ethernet IP submission that carried the address mIP. On code 0
 * there are three paths. It either polls the Ethernet state, or requests the state and closes the
 * panel when mIP already matches the stored AIR IP, or stores mIP and posts a reconnect event.
 * Every exit path hides wifiSettingProgress. Nonzero codes and failures do nothing else beyond an
 * optional toast.
 */
package com.ixvivio.asiair.activity

import android.view.View
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.StationManager
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.MacAddressUtils
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.util.eventbus.MyEventMessage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

/**
 * mIP is the address sent in the request. It is compared with the stored current AIR IP and, on
 * the reconnect path, replaces it.
 */
class Eth0SubmitCallBack(val airActivity: AirActivity, private val mIP: String) :
    RequestSimpleCallBack() {
    override fun onSuccess(json: String) {
        val type = object : TypeReference<BaseResponse<String>>() {}.type
        val response = JSON.parseObject<BaseResponse<String>>(json, type)
        if (response.code == 0) {
            ToastUtil.showToast(airActivity.getString(R.string.toast_asiair_wired_ethernet_ip_configuration_succeed))
            val isAutoIp = ASIService.stationState.lastPostValue?.server == true
            val airIp = ASIService.stationState.lastPostValue?.ip ?: ""

            if (("10.0.0.1" == Utils.getGatewayByWifiZWO()) || (isAutoIp && airIp == MacAddressUtils.getCurrentAirIp(
                    "判断@CMD_SET_ETH0_STATE"
                ))
            ) {
                // isLoadingEth0 stays true until the poll stops, errors or completes, and each of
                // those three paths sets it back to false.
                airActivity.isLoadingEth0 = true
                // Declared before assignment so the onNext lambda can dispose its own
                // subscription.
                var disposable: Disposable? = null
                // Polls the ethernet state once per second, for at most 15 seconds
                disposable =
                    Observable.interval(1, TimeUnit.SECONDS).take(15).observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe({
                        // Each tick requests a fresh state, but the check below reads the last
                        // posted value, which may still come from an earlier reply.
                        StationManager.getInstance().getEth0State(airActivity.mBinder)
                        val etheState =
                            ASIService.currentEtheState.lastPostValue
                        // The poll stops at the first tick where the state is null or dhcp is not
                        // true. While dhcp reads true it runs all 15 ticks, and then only the
                        // completion handler hides the progress view, without pressing back.
                        if (etheState == null || etheState.dhcp != true) {
                            airActivity.wifiSettingProgress.visibility =
                                View.INVISIBLE
                            airActivity.mainWiredEthernetConnectedLayoutBackIv
                                .performClick()
                            airActivity.isLoadingEth0 = false
                            disposable?.dispose()
                        }
                    }, {
                        airActivity.isLoadingEth0 = false
                        airActivity.wifiSettingProgress.visibility = View.INVISIBLE
                        it.printStackTrace()
                    }) {
                        airActivity.wifiSettingProgress.visibility = View.INVISIBLE
                        airActivity.isLoadingEth0 = false
                    }
            } else {
                // If mIP already equals the stored AIR IP, nothing is saved and no reconnect is
                // posted. The state is requested once and the panel is closed.
                if (mIP == MacAddressUtils.getCurrentAirIp("判断@getEth0State()")) {
                    // 获取AIR状态
                    StationManager.getInstance().getEth0State(airActivity.mBinder)
                    ThreadUtils.runOnUiThread {
                        airActivity.wifiSettingProgress.visibility = View.INVISIBLE
                        airActivity.mainWiredEthernetConnectedLayoutBackIv
                            .performClick()
                    }
                    return
                } else {
                    // This path sets eth0Flag to 2, while the save-and-reconnect path in
                    // Eth0SettingCallBack sets 1.
                    airActivity.eth0Flag = 2
                    // 保存AIR IP
                    MacAddressUtils.setCurrentAirIp(mIP)
                    MacAddressUtils.saveCurrentIp()
                    // 重连
                    EventBus.getDefault().post(MyEventMessage("", 17, null))
                    LogUtil.f(
                        "DHY__",
                        "AIR重连 ======= AirActivity，有线网设置，手动IP修改"
                    )
                    // Only the progress view is hidden here, and back is not pressed as it is in
                    // the other success branches.
                    ThreadUtils.runOnUiThread {
                        airActivity.wifiSettingProgress.setVisibility(View.INVISIBLE)
                    }
                }
            }
        } else {
            // Every nonzero code maps to one generic error string. As in Eth0SettingCallBack, the
            // progress view is hidden.
            ToastUtil.showToast(R.string.toast_asiair_wired_ethernet_ip_configuration_error_1)
            ThreadUtils.runOnUiThread {
                airActivity.wifiSettingProgress.setVisibility(View.INVISIBLE)
            }
        }
    }

    /**
     * No toast is shown here, only the progress view is hidden.
     */
    override fun onFail(errCode: Int, errMsg: String?) {
        ThreadUtils.runOnUiThread {
            airActivity.wifiSettingProgress.setVisibility(View.INVISIBLE)
        }
    }
}
