package com.ixvivio.asiair.activity

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.wang.avi.AVLoadingIndicatorView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.StationManager
import com.ixvivio.asiair.model.api.entity.AirDevice
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.model.api.jsonbean.PHDRequest
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.SequenceNumberMaker
import com.ixvivio.asiair.socket.UdpClient
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.MacAddressUtils
import com.ixvivio.asiair.util.Utils
import com.ixvivio.asiair.util.eventbus.MyEventMessage
import com.ixvivio.asiair.view.adapter.AirDeviceAdapter
import com.drabenix.baselibrary.widget.CustomDialog
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

// This file shows part 41 of the class AirActivity. This part holds the scan-for-air-device
// dialog with its list, connect field and timers, plus the restart, guider and Wi-Fi change dialogs.
// Used here, declared in other parts:
//   fun setWifiBtnState(is5g: Boolean)
//   fun dismissAutoReconnectDialog()
class AirActivity : BaseActivity(), BatteryUtils.OnBatteryStatusChangedListener {

    var needReConnect = false

    private var guiderServiceNotStartedDialog: CustomDialog? = null

    var shutDownAppDialog: CustomDialog? = null

    var changeWifiDialog: CustomDialog? = null

    private var is5g = false

    var mBinder: ASIService.AirBinder? = null

    /**
     *  弹窗重连
     */
    var changeAirDeviceDialog: CustomDialog? = null
    var changeDeviceDialogState = false
    var changeAirDeviceDialogTextView: TextView? = null
    var scanAirDeviceList: MutableList<AirDevice> = ArrayList()
    var airDeviceAdapter: AirDeviceAdapter? = null
    private val compositeDisposable = CompositeDisposable()

    private fun changeAirDeviceDialog(isForceChange: Boolean) {
        if (isFinishing) return
        dismissAutoReconnectDialog()
        // Only one scan dialog at a time; the auto-reconnect dialog is closed first in either
        // case.
        if (changeAirDeviceDialog != null && changeAirDeviceDialog?.isShowing == true) {
            return
        }
        // Starts as isForceChange and becomes true once the user picks a device or closes the
        // dialog.
        changeDeviceDialogState = isForceChange
        val context = this
        val customDialogBuilder = CustomDialog.Builder(context)
        val customDialog = customDialogBuilder
            .cancelTouchout(false)
            .style(R.style.CustomDialog)
            .view(R.layout.c_dialog_scan_air_device)
            .heightDimenRes(R.dimen.b_dp_320)
            .build()

        changeAirDeviceDialog = customDialog
        val dialogView = customDialogBuilder.getCustomView()

        // 获取当前连接的WIFI后绑定textView
        changeAirDeviceDialogTextView = dialogView.findViewById<TextView>(R.id.tv_wifi_name)
        val scanLoading = dialogView.findViewById<AVLoadingIndicatorView>(R.id.iv_scan_loading)
        val scanTextView = dialogView.findViewById<TextView>(R.id.tv_scan_air_device_hint)
        val scanBtn = dialogView.findViewById<Button>(R.id.btn_scan)
        val closeView: ImageButton = dialogView.findViewById(R.id.btn_close_dialog)
        if (isForceChange) {
            scanTextView.text = getString(R.string.alert_asiair_network_disconnected_guide)
        } else
            scanTextView.text = getString(R.string.alert_asiair_network_scan_guide)
        // With no known Wi-Fi name the label is blanked rather than left with old text.
        if (ASIService.currentConnectedWifi.lastPostValue == null) changeAirDeviceDialogTextView?.text = "" else {
            changeAirDeviceDialogTextView?.text = ASIService.currentConnectedWifi.lastPostValue
        }


        // The adapter is built on this same list instance, so it must be cleared in place rather
        // than replaced.
        scanAirDeviceList.clear()  // 重置清空

        val that = this
        airDeviceAdapter = AirDeviceAdapter(scanAirDeviceList)
        // AdapterBean点击连接
        airDeviceAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            changeAirDeviceDialog?.dismiss()
            changeDeviceDialogState = true
            val adapterBean = adapter.data[position] as AirDevice
            // The chosen IP is stored before message 17 is posted, so whoever handles the message
            // sees the new address.
            MacAddressUtils.setCurrentAirIp(adapterBean.ip)
            EventBus.getDefault().post(MyEventMessage("", 17, null))
            LogUtil.f("DHY__", "AIR重连 ======= AirActivity，扫描弹框，Adapter Bean 连接 -> " + adapterBean.ip)
        }
        val airDeviceList = dialogView.findViewById<RecyclerView>(R.id.lv_air_device)
        airDeviceList.setAdapter(airDeviceAdapter)
        val layoutManager = LinearLayoutManager(context)
        airDeviceList.setLayoutManager(layoutManager)
        val dividerItemDecoration = DividerItemDecoration(
            context, DividerItemDecoration.VERTICAL
        )
        dividerItemDecoration.setDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    context,
                    R.color.z_color_divider
                )
            )
        )
        airDeviceList.addItemDecoration(dividerItemDecoration)

        val customView = LayoutInflater.from(context).inflate(R.layout.fv_connect_air_device, null)
        val ipEditText: EditText = customView.findViewById(R.id.edt_air_device_ip)
        val connectTextView: TextView = customView.findViewById(R.id.tv_air_device_connect)
        val ipEditTextHint: TextView = customView.findViewById(R.id.tv_edit_ip_hint)
        val connectLoading: AVLoadingIndicatorView = customView.findViewById(R.id.iv_connect_device_loading)
        // Connect starts disabled; ChangeAirDeviceTextWatcher decides when typed text enables it.
        connectTextView.setTextColor(ContextCompat.getColor(context, R.color.gray))
        connectTextView.setEnabled(false)
        ipEditText.addTextChangedListener(
            ChangeAirDeviceTextWatcher(
                connectTextView,
                this
            )
        )
        connectTextView.setOnClickListener {
            val ip = ipEditText.text.toString()
            // Format is checked before any loading state is shown, so a bad IP never starts a
            // network call.
            if (!MacAddressUtils.isIp(ip)) {
                // 弹出提示，IP格式错误
                ipEditTextHint.setVisibility(View.VISIBLE)
                ipEditTextHint.setText(getString(R.string.alert_asiair_network_ip_format_error_guide))
                return@setOnClickListener
            }
            ipEditTextHint.setVisibility(View.INVISIBLE)
            connectLoading.setVisibility(View.VISIBLE)
            connectTextView.setVisibility(View.INVISIBLE)
            // Kept in compositeDisposable so a pending probe can be disposed together with the
            // other subscriptions.
            compositeDisposable.add(Single.create(object : SingleOnSubscribe<String?> {
                @Throws(Exception::class)
                override fun subscribe(emitter: SingleEmitter<String?>) {
                    val scanRequest = PHDRequest()
                    scanRequest.setMethod("scan_air")
                    scanRequest.setParams(ArrayList<Any?>())
                    scanRequest.setId(SequenceNumberMaker.getInstance().make())
                    // sendWaitRes blocks until a reply or its 6000 limit, which is why this Single
                    // runs on Schedulers.io(); the scan_air request goes to the typed IP on port
                    // 4720, ended by CRLF.
                    val responseString = UdpClient.getInstance()
                        .sendWaitRes(JSON.toJSONString(scanRequest) + "\r\n", ip, 4720, 6000)
                    try {
                        val response: BaseResponse<Any> = JSON.parseObject(
                            responseString,
                            object : TypeReference<BaseResponse<Any>>() {}.type
                        )
                        // Only the first of onError or onSuccess reaches the subscriber, so a
                        // missing or non-zero code ends the Single as an error and the following
                        // onSuccess is dropped.
                        if (response.code == null || response.code != 0) emitter.onError(Exception("code != 0"))
                        emitter.onSuccess(responseString)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        emitter.onError(Exception("JSON.parseObject error"))
                    }
                }
            }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<String?> {
                    @Throws(java.lang.Exception::class)
                    override fun accept(s: String?) {
                        // Runs on the main thread (observeOn), so the views can be touched here;
                        // the IP is stored only after the device answered with code 0.
                        connectLoading.setVisibility(View.INVISIBLE)
                        connectTextView?.setVisibility(View.VISIBLE)
                        changeAirDeviceDialog?.dismiss()
                        MacAddressUtils.setCurrentAirIp(ip)
                        LogUtil.f("DHY__", "连接成功  =====   " + s)
                    }
                }, object : Consumer<Throwable?> {
                    @Throws(java.lang.Exception::class)
                    override fun accept(throwable: Throwable?) {
                        connectLoading.setVisibility(View.INVISIBLE)
                        connectTextView.setVisibility(View.VISIBLE)
                        // After a failed probe the connect button goes grey and disabled again
                        // until the text watcher re-enables it for new input.
                        connectTextView.setTextColor(ContextCompat.getColor(context, R.color.gray))
                        connectTextView.setEnabled(false)
                        // 弹出提示，IP无响应
                        ipEditTextHint.setVisibility(View.VISIBLE)
                        ipEditTextHint.setText(that.getString(R.string.alert_asiair_network_ip_no_response_guide))
                    }
                })
            )
        }
        airDeviceAdapter?.let {
            // The manual IP entry row is a footer, so it always follows the scanned devices.
            it.addFooterView(customView)
        }

        var scanDisposable: Disposable? = null

        scanBtn.setOnClickListener {
            StationManager.getInstance().sendAirDeviceDetection(mBinder)
            // 1. 显示loading
            scanLoading.smoothToShow()
            //  移除scanBtn
            scanBtn.visibility = View.GONE

            // The button stays GONE until this 4-second timer fires, so clicks can't stack timers;
            // the latest one is kept so closing the dialog can cancel it.
            scanDisposable = Observable.timer(4, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    scanLoading.hide()
                    scanBtn.visibility = View.VISIBLE
                }, { throwable ->
                    throwable.printStackTrace()
                })
        }

        // A long press flips the adapter's debug flag and redraws the list; returning true
        // consumes the press so the normal scan click doesn't also fire.
        scanBtn?.setOnLongClickListener {
            airDeviceAdapter?.let {
                airDeviceAdapter?.isDebug = !(airDeviceAdapter?.isDebug ?: false)
                airDeviceAdapter?.notifyDataSetChanged()
            }
            true
        }

        closeView.setOnClickListener {
            // Disposing first stops the timer from touching views of a dialog that is already
            // gone.
            scanDisposable?.dispose()
            changeAirDeviceDialog?.dismiss()
            changeDeviceDialogState = true
        }

        // Navigation is hidden before show() so the dialog opens without the system bar.
        Utils.hideDialogNavigation(changeAirDeviceDialog as Dialog?)
        changeAirDeviceDialog?.show()

        // Starts a scan right away, so the list fills without the user pressing scan.
        scanBtn?.performClick()
    }

    private fun showRestartAirDialog(title: String, content: String) {
        if (isFinishing) return

        // Any previous instance is dismissed before the field is overwritten, so no showing dialog
        // loses its reference.
        if (shutDownAppDialog != null) shutDownAppDialog?.dismiss()
        val builder = CustomDialog.Builder(this)
        shutDownAppDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(
                R.id.dialog_negative_btn
            ) {
                shutDownAppDialog?.dismiss()
                // The only button kills this process and exits; touches outside can't cancel, so
                // the app has to be relaunched.
                Process.killProcess(Process.myPid())
                System.exit(1)
            }
            .build()
        val customView = builder.customView
        val tv_title = customView.findViewById<TextView>(R.id.tv_title)
        tv_title.text = title

        val tv_content = customView.findViewById<TextView>(R.id.tv_content)
        tv_content.text = content
        shutDownAppDialog?.show()
    }

    private fun showGuiderServiceNotStartedDialog(title: String, content: String) {
        if (isFinishing) return

        if (guiderServiceNotStartedDialog != null) guiderServiceNotStartedDialog?.dismiss()
        val builder = CustomDialog.Builder(this)
        guiderServiceNotStartedDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(
                R.id.dialog_negative_btn
            ) { guiderServiceNotStartedDialog?.dismiss() }
            .build()
        val customView = builder.customView
        val tv_title = customView.findViewById<TextView>(R.id.tv_title)
        tv_title.text = title

        val tv_content = customView.findViewById<TextView>(R.id.tv_content)
        tv_content.text = content
        guiderServiceNotStartedDialog?.show()
    }

    private fun showWifiChangeDialog(title: String, content: String) {
        if (isFinishing) return

        if (changeWifiDialog != null) changeWifiDialog?.dismiss()
        val builder = CustomDialog.Builder(this)
        changeWifiDialog = builder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_2btn)
            .style(R.style.CustomDialog)
            .addViewOnclick(
                R.id.dialog_negative_btn
            ) {
                // Cancel resets the button to the unchanged is5g value.
                setWifiBtnState(is5g)
                changeWifiDialog?.dismiss() // 取消
            }
            .addViewOnclick(
                R.id.dialog_positive_btn
            ) { // 确定
                // The toggled value is sent before the local flag flips; the state is refreshed
                // now and again after one second to pick up the band change.
                mBinder?.sendGuiderCmd(WifiChangeCallBack(), "pi_set_5g", !is5g)
                is5g = !is5g
                setWifiBtnState(is5g)
                StationManager.getInstance()
                    .refreshStationState(mBinder)
                changeWifiDialog?.dismiss()
                Observable.timer(1, TimeUnit.SECONDS)
                    .subscribe {
                        StationManager.getInstance().refreshStationState(mBinder)
                    }
            }
            .build()
        val customView = builder.customView
        val tv_title = customView.findViewById<TextView>(R.id.tv_title)
        tv_title.text = title
        val tv_content = customView.findViewById<TextView>(R.id.tv_content)
        tv_content.text = content
        val tv_right = customView.findViewById<TextView>(R.id.dialog_positive_btn)
        // This two-button layout reuses the positive button as the switch action.
        tv_right.text = getString(R.string.switch_btn) //切换
        changeWifiDialog?.show()
    }
}
