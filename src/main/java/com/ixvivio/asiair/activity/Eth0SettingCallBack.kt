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
 * Handles the reply to a wired Ethernet settings request. On code 0 it either saves the IP and
 * posts a reconnect event, or polls the Ethernet state until DHCP is reported on.
 */
class Eth0SettingCallBack(val airActivity: AirActivity) : RequestSimpleCallBack() {
    override fun onSuccess(json: String) {
        val type = object : TypeReference<BaseResponse<String>>() {}.type
        val response = JSON.parseObject<BaseResponse<String>>(json, type)
        if (response.code == 0) {
            ToastUtil.showToast(airActivity.getString(R.string.toast_asiair_wired_ethernet_ip_configuration_succeed))
            val isAutoIp = ASIService.stationState.lastPostValue?.server == true
            val airIp = ASIService.stationState.lastPostValue?.ip ?: ""
            if (("10.0.0.1" != Utils.getGatewayByWifiZWO()) && (!isAutoIp || airIp != MacAddressUtils.getCurrentAirIp("判断@CMD_SET_ETH0_STATE"))) {
                // This path sets 1. Eth0SubmitCallBack sets 2 on its manual IP path.
                airActivity.eth0Flag = 1
                // 保存AIR IP
                MacAddressUtils.setCurrentToDefault()
                MacAddressUtils.saveCurrentIp()
                // 重连
                EventBus.getDefault().post(MyEventMessage("", 17, null))
                LogUtil.f(
                    "DHY__",
                    "AIR重连 ======= AirActivity，有线网设置，切成自动IP获取"
                )
                ThreadUtils.runOnUiThread {
                    airActivity.wifiSettingProgress.setVisibility(View.INVISIBLE)
                    airActivity.mainWiredEthernetConnectedLayoutBackIv.performClick()
                }
            } else {
                airActivity.isLoadingEth0 = true
                // Declared before assignment so the onNext lambda can dispose its own
                // subscription.
                var disposable: Disposable? = null
                // Polls the ethernet state once per second, for at most 15 seconds
                disposable = Observable.interval(1, TimeUnit.SECONDS)
                    .take(15L)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The check below reads the last posted value, which may predate the
                        // request just sent.
                        StationManager.getInstance().getEth0State(airActivity.mBinder)
                        var flag = false
                        val etheState = ASIService.currentEtheState.lastPostValue
                        if (etheState != null) {
                            if (etheState.dhcp == true) {
                                flag = true
                            }
                        }
                        // Polling ends once dhcp reads true. While the state is null or dhcp
                        // stays off, polling runs all 15 ticks.
                        if (flag) {
                            airActivity.wifiSettingProgress.setVisibility(View.INVISIBLE)
                            airActivity.mainWiredEthernetConnectedLayoutBackIv.performClick()
                            airActivity.isLoadingEth0 = false
                            disposable?.dispose()
                        }
                    }, {
                        airActivity.isLoadingEth0 = false
                        airActivity.wifiSettingProgress.setVisibility(View.INVISIBLE)
                        it.printStackTrace()
                    }) {
                        airActivity.wifiSettingProgress.setVisibility(View.INVISIBLE)
                        airActivity.isLoadingEth0 = false
                    }
            }
        } else {
            // A nonzero code only shows the raw code and hides the progress view.
            ToastUtil.showToast("error code : ${response.code}")
            ThreadUtils.runOnUiThread {
                airActivity.wifiSettingProgress.setVisibility(View.INVISIBLE)
            }
        }
    }

    /**
     * Failures show the error code and hide the progress view.
     */
    override fun onFail(errCode: Int, errMsg: String?) {
        ToastUtil.showToast("error code : $errCode")
        ThreadUtils.runOnUiThread {
            airActivity.wifiSettingProgress.setVisibility(View.INVISIBLE)
        }
    }
}
