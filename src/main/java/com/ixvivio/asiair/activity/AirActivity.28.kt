package com.ixvivio.asiair.activity

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.StationManager
import com.ixvivio.asiair.model.api.entity.StationWifiInfo
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.util.MacAddressUtils
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.view.adapter.WifiListAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class AirActivity : BaseActivity(), BatteryUtils.OnBatteryStatusChangedListener {
    private lateinit var wifiInfoAdapter: WifiListAdapter
    lateinit var mBinder : ASIService.AirBinder
    private var stationWifiList : MutableList<StationWifiInfo> = arrayListOf()
    @Volatile
    private var isConnectingNet = false // 判断当前是否在连接网络中
    private var is5g = false // 是否是5G连接

    /**
     * 初始化主页面中WiFi桥接功能的View
     */
    private fun initWifiBridgeView() {
        getIvWifiBridgeTip().setOnClickListener {
            showPopTip(getIvWifiBridgeTip(),getString(R.string.asiair_wifi_sta_tip))
        }
        getLlStaState().setOnClickListener {
            getRlWifiBridgeMode().performClick()
        }
        getRlWifiBridgeMode().setOnClickListener {
            // A missing state is treated as off.
            val server = ASIService.stationState.lastPostValue?.server ?: false
            getSwitchWifiBridgeOnOff().isChecked = server
            if (server){
                //在打开wifi桥接时才请求一次
                StationManager.getInstance().startAirWifiList(mBinder)
            }
            getMainWifiBridgeLayout().visibility = View.VISIBLE
        }
        // Leaving the panel stops the list polling that opening it started.
        getMainWifiBridgeLayoutBackIv().setOnClickListener {
            getMainWifiBridgeLayout().visibility = View.GONE
            StationManager.getInstance().stopAirWifiList()
        }
        getIvWifiBridgeDetailInfo().setOnClickListener {
            getMainWifiBridgeConnectedLayout().visibility = View.VISIBLE
            StationManager.getInstance().startRefreshStationState(mBinder)
        }
        // Stops the state refresh started when the detail panel opened.
        getMainWifiBridgeConnectedLayoutBackIv().setOnClickListener {
            getMainWifiBridgeConnectedLayout().visibility = View.GONE
            StationManager.getInstance().stopRefreshStationState()
        }
        getWifiBridgeDetailInfoIp().setOnClickListener {
            // Copies the text currently shown, which is the IP from the last posted state.
            Utils.copy2Clipboard(this@AirActivity, getWifiBridgeDetailInfoIp().text.toString())
            ToastUtil.showToast(R.string.toast_asiair_wired_ethernet_ip_copied)
        }
        ASIService.stationState.observe(this@AirActivity, Observer {
            if (it == null) return@Observer
            if (it.server) {
                // Every state update with the station on asks again for saved networks and runs a
                // new scan.
                StationManager.getInstance().getSetupSavedNetwork(mBinder)
                StationManager.getInstance().scanStationNetwork(mBinder)
                getRlWifiBridgeOff().visibility = View.GONE
                getRlWifiBridgeOn().visibility = View.VISIBLE
                getLvWifiBridgeAllNetList().visibility = View.VISIBLE
                // The early return skips the frequency rows below, so they keep whatever
                // visibility they had before.
                if (TextUtils.isEmpty(it.ssid)) {
                    getTvWifiBridgeStatus().setText(R.string.state_not_connected)
                    getTvStaNameInPanel().setText(R.string.state_not_connected)
                    getRlWifiConnectedStatus().visibility = View.GONE
                    return@Observer
                } else {
                    getTvWifiBridgeStatus().text = it.ssid
                    getTvStaNameInPanel().text = it.ssid
                    getTvWifiBridgeConnectedSsid().text = it.ssid
                    // freq is in MHz, so 5180 shows the 5 GHz mark and 2437 hides it.
                    getIvWifiBridgeConnectedFreq().visibility = if (it.freq > 5000) View.VISIBLE else View.GONE
                    getRlWifiConnectedStatus().visibility = View.VISIBLE
                    // At -70 dBm or above the icon shows four bars, from -71 to -80 three bars,
                    // and below that two bars. The same thresholds are used for live updates
                    // below.
                    if (it.sigLev >= -70) {
                        getIvWifiBridgeStrength().setImageResource(R.drawable.ic_wifi_strengy_4)
                    } else if (it.sigLev >= -80) {
                        getIvWifiBridgeStrength().setImageResource(R.drawable.ic_wifi_strengy_3)
                    } else {
                        getIvWifiBridgeStrength().setImageResource(R.drawable.ic_wifi_strengy_2)
                    }
                    getMainWifiBridgeConnectedLayoutTitle().text = it.ssid
                    getWifiBridgeDetailInfoIp().text = it.ip
                    getWifiBridgeDetailInfoSubnetMask().text = it.netmask
                    getWifiBridgeDetailInfoGateway().text = it.gateway
                }
                getRadioGroupChangeWifi().visibility = View.GONE
                getTvCurrentFrequency().visibility = View.VISIBLE
                getRlStaUnSupportSwitchFrequency().visibility = View.VISIBLE
            } else {
                getTvWifiBridgeStatus().setText(R.string.state_closed)
                getTvStaNameInPanel().setText(R.string.state_closed)
                getRlWifiBridgeOff().visibility = View.VISIBLE
                getRlWifiBridgeOn().visibility = View.GONE
                getLvWifiBridgeAllNetList().visibility = View.GONE
                getRlWifiConnectedStatus().visibility = View.GONE
                getRadioGroupChangeWifi().visibility = View.VISIBLE
                getTvCurrentFrequency().visibility = View.GONE
                getRlStaUnSupportSwitchFrequency().visibility = View.GONE
            }
        })
        ASIService.currentStationSignalStrength.observe(this@AirActivity, Observer {
            if (it == null) return@Observer
            // Strength updates are ignored unless the last posted state says the station is on.
            if (ASIService.stationState.lastPostValue?.server == true){
                if (it >= -70) {
                    getIvWifiBridgeStrength().setImageResource(R.drawable.ic_wifi_strengy_4)
                } else if (it >= -80) {
                    getIvWifiBridgeStrength().setImageResource(R.drawable.ic_wifi_strengy_3)
                } else{
                    getIvWifiBridgeStrength().setImageResource(R.drawable.ic_wifi_strengy_2)
                }
            }
        })

        getSwitchWifiBridgeOnOff().setOnClickListener {
            if (getSwitchWifiBridgeOnOff().isChecked) {
                // station已经打开, 用户尝试关闭station
                closeStationWarningDialog()
            } else {
                val support5GStation = ASIService.support5GStation.lastPostValue ?: false
                // If the device cannot run the station over 5G while the current link is 5G, it
                // asks the user to move to 2.4G instead of enabling the station.
                if (!support5GStation && is5g) {
                    showWifiChangeDialog(
                        getString(R.string.sure_to_switch_24G),
                        getString(R.string.prompt_guide_change_channel_to_2_4_G)
                    )
                    return@setOnClickListener
                }
                // station已经关闭, 用户尝试打开station
                getSwitchWifiBridgeOnOff().isChecked = true
                getRlWifiBridgeOff().visibility = View.GONE
                getRlWifiBridgeOn().visibility = View.VISIBLE
                // Cleared before the first scan so entries from an earlier session are not shown.
                stationWifiList.clear()
                wifiInfoAdapter.refreshData(stationWifiList)
                getLvWifiBridgeAllNetList().visibility = View.VISIBLE
                StationManager.getInstance().openStation(mBinder)
                StationManager.getInstance().startRefreshStationState(mBinder)
                StationManager.getInstance().startAirWifiList(mBinder)
            }
        }
        getLvWifiBridgeAllNetList().layoutManager = LinearLayoutManager(this@AirActivity)
        getLvWifiBridgeAllNetList().adapter = wifiInfoAdapter
        wifiInfoAdapter.setOnItemClickListener { adapter, view, position ->
            if (isConnectingNet){
                return@setOnItemClickListener
            }
            // Set before any request, so repeat taps are ignored until the attempt ends. It also
            // makes the network list observer skip updates while an attempt runs.
            isConnectingNet = true
            val stationWifiInfo = adapter.getItem(position) as StationWifiInfo
            // 拟加入的网络中没有密码, 则不弹出对话框
            if ("[ESS]" == stationWifiInfo.flags) {
                StationManager.getInstance().setOneNetwork(mBinder, stationWifiInfo.ssid, "")
                val lastHintState = stationWifiInfo.hintState
                // -1 marks this row as connecting. The previous value is kept so every exit path
                // can restore it.
                stationWifiInfo.hintState = -1
                wifiInfoAdapter.notifyDataSetChanged()
                val inputPasswordTimeoutSubscribe =
                    Observable.interval(1, TimeUnit.SECONDS)
                        .take(20)
                        .subscribe{
                        }
                var temp: Disposable? = null
                // Polls every 2 s, 10 times, so about 20 s in all. Each tick asks for state and
                // then compares against the last posted state.
                Observable.interval(2, TimeUnit.SECONDS)
                    .take(10)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        StationManager.getInstance().queryStationState(mBinder)
                        val lastStationState = ASIService.stationState.lastPostValue
                        // Success means the station reports the tapped SSID. Polling is stopped
                        // early through the disposable kept in onSubscribe, so onComplete never
                        // runs.
                        if (lastStationState?.ssid == stationWifiInfo.ssid) {
                            inputPasswordTimeoutSubscribe.dispose()
                            ToastUtil.showToast(R.string.connect_success)
                            stationWifiInfo.hintState = lastHintState
                            wifiInfoAdapter.notifyDataSetChanged()
                            isConnectingNet = false
                            temp?.dispose()
                            temp = null
                        }
                    }, {
                        ToastUtil.showToast(R.string.connect_failure)
                        stationWifiInfo.hintState = lastHintState
                        wifiInfoAdapter.notifyDataSetChanged()
                        isConnectingNet = false
                    }, {
                        stationWifiInfo.hintState = lastHintState
                        wifiInfoAdapter.notifyDataSetChanged()
                        isConnectingNet = false
                    }, {
                        // Keeps the subscription so a successful tick can dispose of it.
                        temp = it
                    })
            } else {
                val isSaveNetwork = StationManager.getInstance().isSavedNetwork(stationWifiInfo.ssid)
                if (isSaveNetwork){
                    StationManager.getInstance().connectOneSavedNetwork(
                        mBinder,
                        stationWifiInfo.ssid
                    )
                    val lastHintState = stationWifiInfo.hintState
                    stationWifiInfo.hintState = -1
                    wifiInfoAdapter.notifyDataSetChanged()
                    val inputPasswordTimeoutSubscribe =
                        Observable.interval(1, TimeUnit.SECONDS)
                            .take(20)
                            .subscribe{
                            }
                    var temp: Disposable? = null
                    Observable.interval(2, TimeUnit.SECONDS)
                        .take(10)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            StationManager.getInstance().queryStationState(mBinder)
                            val lastStationState = ASIService.stationState.lastPostValue
                            if (lastStationState?.ssid == stationWifiInfo.ssid) {
                                inputPasswordTimeoutSubscribe.dispose()
                                ToastUtil.showToast(R.string.connect_success)
                                stationWifiInfo.hintState = lastHintState
                                wifiInfoAdapter.notifyDataSetChanged()
                                isConnectingNet = false
                                temp?.dispose()
                                temp = null
                            }
                        }, {
                            ToastUtil.showToast(R.string.connect_failure)
                            stationWifiInfo.hintState = lastHintState
                            wifiInfoAdapter.notifyDataSetChanged()
                            isConnectingNet = false
                        }, {
                            // The saved credentials did not bring the station onto this SSID
                            // within the polls, so the password dialog is offered. isConnectingNet
                            // stays set on this path.
                            if (ASIService.stationState.lastPostValue?.ssid != stationWifiInfo.ssid){
                                connectNetworkDialog(position, true)
                            }else{
                                stationWifiInfo.hintState = lastHintState
                                wifiInfoAdapter.notifyDataSetChanged()
                                isConnectingNet = false
                            }
                        }, {
                            temp = it
                        })
                }else{
                    connectNetworkDialog(position, false)
                }
            }
        }
        wifiInfoAdapter.setOnItemLongClickListener { adapter, view, position ->
            if (isConnectingNet){
                return@setOnItemLongClickListener true
            }
            val stationWifiInfo = adapter.getItem(position) as StationWifiInfo
            // Only rows with hintState 1 offer removal.
            if (stationWifiInfo.hintState == 1) {
                showTipForRemoveNetworkDialog(false, stationWifiInfo.ssid)
            }
            true
        }
        // 在连接中热点的item上添加长按监听事件,长按后断开该连接
        getRlWifiConnectedStatus().setOnLongClickListener {
            val currentAirIp = MacAddressUtils.getCurrentAirIp("判断@rl_wifi_connected_status.click")
            val station = ASIService.stationState.lastPostValue
            station?.apply {
                // 当前连接的网络和tcp通信网络一致,断开网络后无法和设备通信,需要提醒用户
                val isShowClose = server && (currentAirIp == ip)
                showTipForRemoveNetworkDialog(isShowClose, ssid)
            }
            true
        }

        ASIService.stationNetworkList.observe(this@AirActivity, Observer {
            if (it == null) return@Observer
            if (ASIService.stationState.lastPostValue?.server == false){
                return@Observer
            }
            // A refresh during a connect attempt would rebuild the list and drop the row's -1
            // connecting state.
            if (isConnectingNet) return@Observer
            if (getSwitchWifiBridgeOnOff().isChecked.not()) return@Observer
            // Higher hintState sorts first. Within the same hintState, the stronger signal sorts
            // first, so -50 dBm comes before -70 dBm.
            val wifiListComparator = Comparator<StationWifiInfo> { o1, o2 ->
                if (o1.hintState == o2.hintState) {
                    o2.sigLev - o1.sigLev
                } else {
                    o2.hintState - o1.hintState
                }
            }
            // An empty list leaves the previously shown entries in place.
            if (it.isNotEmpty()) {
                stationWifiList.clear()
                it.forEachIndexed { index, stationWifiInfo ->
                    if (stationWifiInfo.ssid != ASIService.stationState.lastPostValue?.ssid){
                        stationWifiList.add(it[index])
                    }
                }
                stationWifiList.sortWith(wifiListComparator)
                wifiInfoAdapter.notifyDataSetChanged()

            }
        })
    }
}
