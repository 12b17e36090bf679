package com.ixvivio.asiair.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import androidx.core.os.postDelayed
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.AzBean
import com.ixvivio.asiair.entity.DEC
import com.ixvivio.asiair.entity.LocationLat
import com.ixvivio.asiair.entity.LocationLong
import com.ixvivio.asiair.model.repository.greebdao.DbController
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.view.adapter.MountBleAdapter
import com.ixvivio.asiair.view.pop.DropDownBean
import com.ixvivio.asiair.view.pop.DropDownPickerView
import com.ixvivio.asiair.view.widget.DialogUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class AirActivity : BaseActivity(), BatteryUtils.OnBatteryStatusChangedListener {

    /**
     * Every binder call is skipped while this is null, with no error.
     */
    var mBinder: ASIService.AirBinder? = null
    lateinit var rxLifecycleProvider: LifecycleProvider<Lifecycle.Event>
    private lateinit var mountBleAdapter: MountBleAdapter

    private fun initMountSetting() {
        // The restore runs one second later, and bindUntilEvent drops it if the activity is
        // destroyed first.
        Observable.just(1).delay(1, TimeUnit.SECONDS)
            .compose(rxLifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // -1 stands in when no previous mount id was recorded. Only a drive whose id
                // equals it locks the picker.
                val lastMountIndex = ASIService.lastMountIndex.lastPostValue ?: -1 //上次连接的赤道仪id
                ASIService.mountDriveList.lastPostValue?.run {
                    forEach { drive ->
                        if (drive.id == lastMountIndex) {
                            lockMountSpinner(true, DropDownBean(drive.id, drive.name))
                        }
                    }
                }
            }, {
                it.printStackTrace()
            })

        getTelescopePicker().setOnClickListener {
            ASIService.mountDriveList.lastPostValue?.run {
                // An empty driver list opens no picker.
                if (this.isNullOrEmpty()) return@setOnClickListener
                val mounts = ArrayList<DropDownBean>()
                forEach { mounts.add(DropDownBean(it.id, it.name)) }
                DropDownPickerView(this@AirActivity, mounts, getTelescopePicker()).apply {
                    setCallback { index, bean ->
                        lockMountSpinner(true, bean)
                    }
                    DialogUtils.instance?.run {
                        showPickerDialog("telescope_picker", this@AirActivity, this@apply, getTelescopePicker())
                    }
                }
            }
        }

        getTelescopeSettingTitle().setOnLongClickListener {
            // A long press on the title asks the mount for its state again.
            mBinder?.getMountState(isAsiMount())
            true
        }

        getTelescopeSerialPortPicker().setOnClickListener {
            val serialPortBean = ASIService.mountPorts.lastPostValue ?: return@setOnClickListener
            // An empty id list opens no picker. Each id gets its own numbered label.
            if (serialPortBean.id.isEmpty()) return@setOnClickListener
            val serialPorts = ArrayList<DropDownBean>()
            serialPortBean.id?.run {
                forEach {
                    serialPorts.add(DropDownBean(it, getString(R.string.mount_serial_number, it)))
                }
            }
            DropDownPickerView(this@AirActivity, serialPorts, getTelescopeSerialPortPicker()).apply {
                setCallback { index, bean ->
                    getTelescopeSerialPortPicker().text = bean.title
                    getTelescopeSerialPortPicker().tag = bean
                    mBinder?.sendGuiderCmdInd("select_serial_dev", bean.id)
                }
                DialogUtils.instance?.run {
                    showPickerDialog("telescope_serial_port_picker", this@AirActivity, this@apply, getTelescopeSerialPortPicker())
                }
            }
        }

        getBaudRatePicker().setOnClickListener {
            val baudRates = ASIService.mountConnParam.lastPostValue?.list ?: return@setOnClickListener
            if (baudRates.isEmpty()) return@setOnClickListener
            val ports = ArrayList<DropDownBean>()
            // The bean id is the position in the list, not the baud rate itself.
            baudRates.forEachIndexed { index, string -> ports.add(DropDownBean(index, string)) }
            DropDownPickerView(this@AirActivity, ports, getBaudRatePicker()).apply {
                setCallback { index, bean ->
                    getBaudRatePicker().text = bean.title
                    getBaudRatePicker().tag = bean
                }
                DialogUtils.instance?.run {
                    showPickerDialog("baud_rate_picker", this@AirActivity, this@apply, getBaudRatePicker())
                }
            }
        }

        getTvTcpUdpSwitch().setOnClickListener {
            changeMountNetConnectWay2Next()
        }

        // The isPressed guard lets only a real touch act. Calls to check() from the observers
        // below and performClick() at 343 leave the button unpressed, so they update the radio
        // group without sending the choice back. A null view (checkedId -1 after clearCheck())
        // passes the guard.
        getRgMountC().setOnCheckedChangeListener { group, checkedId ->
            if (group.findViewById<RadioButton>(checkedId)?.isPressed != false) {
                if (checkedId == R.id.rb_mount_c_serial) {
                    switchTelescopeConnLayout("Serial", true)
                } else if (checkedId == R.id.rb_mount_c_ethernet) {
                    switchTelescopeConnLayout("Ethernet", true)
                } else if (checkedId == R.id.rb_mount_c_http) {
                    switchTelescopeConnLayout("HTTP", true)
                } else if (checkedId == R.id.rb_mount_c_ble) {
                    switchTelescopeConnLayout("BLE", true)
                }
            }
        }

        getTelescopeSerialPort().setOnClickListener {
            getMountPorts()
        }

        getTvMountConnectionHelp1().setOnClickListener {
            getAmfLearnLayout().visibility = View.VISIBLE
        }

        getTvMountConnectionHelp2().setOnClickListener {
            (getTelescopePicker().tag as? DropDownBean)?.run {
                // The help text is chosen by exact driver title. Titles starting with "Celestron"
                // pick the AVX or non-AVX text, and any other title shows nothing.
                when (title) {
                    "EQMod Mount" -> {
                        showScrollDialogWithOutTip(
                            getString(R.string.mount_connect_step_eqmod_mount_title),
                            getString(R.string.mount_connect_step_eqmod_mount_content)
                        )
                    }
                    "EQMod with SkySafari" -> {
                        showScrollDialogWithOutTip(
                            getString(R.string.mount_connect_step_eqmod_with_skysafari_title),
                            getString(R.string.mount_connect_step_eqmod_with_skysafari_content)
                        )
                    }
                    "SkyWatcher AZ-GTi/SynScan WiFi" -> {
                        showScrollDialogWithOutTip(
                            getString(R.string.mount_connect_step_skywatcher_synscan_title),
                            getString(R.string.mount_connect_step_skywatcher_synscan_content)
                        )
                    }
                    else -> {
                        if (title.startsWith("Celestron")) {
                            if (title.contains("AVX")) {
                                showScrollDialogWithOutTip(
                                    getString(R.string.mount_connect_step_celestron_title),
                                    getString(R.string.mount_connect_step_celestron_with_avx_content) + getString(R.string.mount_connect_step_celestron_with_avx_content_tip)
                                )
                            } else {
                                showScrollDialogWithOutTip(
                                    getString(R.string.mount_connect_step_celestron_title),
                                    getString(R.string.mount_connect_step_celestron_without_avx_content) + getString(R.string.mount_connect_step_celestron_without_avx_content_tip)
                                )
                            }
                        }
                    }
                }
            }
        }

        // isChecked mirrors the opened state set by the isMountOpened observer. A click while
        // checked means "close", and a click while unchecked means "open". Nothing here flips the
        // switch itself.
        getTelescopeSwitch().setOnClickListener {
            if (getTelescopeSwitch().isChecked) {
                getTelscopeSettingProgress().visibility = View.VISIBLE
                doCloseMount()
            } else {
                (getTelescopePicker().tag as? DropDownBean)?.let {
                    // The placeholder "none" entry cannot be connected.
                    if (it.title == DropDownBean.NONE_BEAN.title) return@setOnClickListener
                    // In BLE mode the switch cannot connect. The device is chosen from the BLE
                    // list at 673 instead.
                    if (inBleConnectMode()) {
                        ToastUtil.showToast(R.string.toast_mount_connect_ble_disable)
                        return@setOnClickListener
                    }
                    // This arms a one-shot tip. The mountMode observer shows the alt-az warning
                    // the first time "alt_az" arrives after this point, then clears the flag.
                    Constants.MOUNT_AZ_TIP_ENABLE = true
                    showTipsBeforeConnectMount(it)
                }
            }
        }

        getRlScopeSettingOpenObjects().setOnClickListener {
            val intent = Intent(this@AirActivity, ChooseObjectActivity::class.java)
            intent.putExtra("workMode", Constants.ACTION_FOR_NONE)
            startActivity(intent)
        }

        getTelescopeLatVal().setOnClickListener {
            chooseLatitude()
        }

        getTelescopeLongVal().setOnClickListener {
            chooseLongitude()
        }

        getTelescopeSyncBtn().setOnClickListener {
            syncTime2Mount(true)
            // The tags are set only by the locationForStar observer. Until then, time is synced
            // but the location is not, and the user is asked to enter GPS.
            if (getTelescopeLatVal().tag == null || getTelescopeLongVal().tag == null) {
                val title = getString(R.string.title_for_input_gps)
                val content = getString(R.string.hint_for_input_gps)
                showTipDialogSimple(title, content)
            } else {
                // 0.0 is used only when a tag holds some other type.
                val longitude: Double = (getTelescopeLongVal().tag as? LocationLong)?.toDoubleFormat() ?: 0.0
                val latitude: Double = (getTelescopeLatVal().tag as? LocationLat)?.toDoubleFormat() ?: 0.0
                mBinder?.setLocation2AirAndScope(longitude, latitude)
            }
        }

        getTelescopeParkToggleBtn().setOnClickListener {
            showParkingDialog()
        }

        getAcExpRadio().setOnCheckedChangeListener { group, checkedId ->
            if (group.findViewById<RadioButton>(checkedId)?.isPressed != false) {
                if (checkedId == R.id.ac_exp_radio_a) {
                    // The exposure values are in microseconds, as the key name says: 2000000 is 2
                    // s and 20000000 is 20 s. The same four values are mapped back to buttons in
                    // the gotoAutoExp observer.
                    mBinder?.setAppKeyValue("autogoto_exp_us", 2000000)
                    ASIService.gotoAutoExp.postValue(2000000)
                } else if (checkedId == R.id.ac_exp_radio_b) {
                    mBinder?.setAppKeyValue("autogoto_exp_us", 5000000)
                    ASIService.gotoAutoExp.postValue(5000000)
                } else if (checkedId == R.id.ac_exp_radio_c) {
                    mBinder?.setAppKeyValue("autogoto_exp_us", 10000000)
                    ASIService.gotoAutoExp.postValue(10000000)
                } else if (checkedId == R.id.ac_exp_radio_d) {
                    mBinder?.setAppKeyValue("autogoto_exp_us", 20000000)
                    ASIService.gotoAutoExp.postValue(20000000)
                }
            }
        }

        getAutoCenterSwitch().setOnClickListener {
            // The value sent is the inverse of what the switch shows. The switch is not changed
            // here, and goToNeedAutoCenter drives what it displays.
            val bool = !getAutoCenterSwitch().isChecked
            mBinder?.setAppKeyValue("goto_auto", bool)
            val preference = ASIService.userPreference.lastPostValue
            preference?.run {
                goto_auto = bool
            }
            // The preference object is changed in place and then reposted, so its observers see
            // the new goto_auto. When nothing was posted before, null is posted.
            ASIService.userPreference.postValue(preference)
        }

        getGuideRateRadio().setOnCheckedChangeListener { group, checkedId ->
            if (group.findViewById<RadioButton>(checkedId)?.isPressed != false) {
                // An unmatched id keeps the previous rate, but the current rate is still sent and
                // saved.
                if (checkedId == R.id.guide_rate_radio_1) Constants.MOUNT_GUIDE_RATE = 0.25
                else if (checkedId == R.id.guide_rate_radio_2) Constants.MOUNT_GUIDE_RATE = 0.5
                else if (checkedId == R.id.guide_rate_radio_3) Constants.MOUNT_GUIDE_RATE = 0.75
                else if (checkedId == R.id.guide_rate_radio_4) Constants.MOUNT_GUIDE_RATE = 0.9
                mBinder?.setGuideRate(Constants.MOUNT_GUIDE_RATE)
                mBinder?.setAppKeyValue("guide_rate", Constants.MOUNT_GUIDE_RATE)
            }
        }

        getTrackingRateRadio().setOnCheckedChangeListener { group, checkedId ->
            if (group.findViewById<RadioButton>(checkedId)?.isPressed != false) {
                if (checkedId == R.id.tracking_rate_radio_1) mBinder?.setTrackMode("Sidereal")
                else if (checkedId == R.id.tracking_rate_radio_2) mBinder?.setTrackMode("Solar")
                else if (checkedId == R.id.tracking_rate_radio_3) mBinder?.setTrackMode("Lunar")
            }
        }

        getTelescopeTrackingSwitch().setOnClickListener {
            // The stored flag is the tracking state being requested, the inverse of what the
            // switch shows now.
            Constants.needTipForNewTrackState = !getTelescopeTrackingSwitch().isChecked
            mBinder?.setScopeTrackState(Constants.needTipForNewTrackState)
        }

        getIvTipForHighLoad().setOnClickListener {
            showPopTip(getIvTipForHighLoad(), getString(R.string.mount_am_high_load_mode_tip))
        }

        getHighLoadSwitch().setOnClickListener {
            mBinder?.setHighLoadMode(!getHighLoadSwitch().isChecked)
        }

        ASIService.locationForStar.observe(this) {
            it ?: return@observe
            LogUtil.f("DHY_location", "AirActivity 位置信息发生变化: provider=${it.provider}  latitude=${it.latitude}  longitude=${it.longitude}")
            val ll = LocationLong(it.longitude)
            getTelescopeLongVal().text = ll.toString()
            getTelescopeLongVal().tag = ll
            val lat = LocationLat(it.latitude)
            getTelescopeLatVal().text = lat.toString()
            getTelescopeLatVal().tag = lat
            // The global coordinates are updated before the binder call and the database work, so
            // they are already current when those run.
            Constants.lng = it.longitude
            Constants.lat = it.latitude
            mBinder?.setTempLocation(it.longitude, it.latitude)
            // SDK initialisation for the new position runs on a plain background thread, off the
            // main thread.
            Thread {
                DbController.getInstance(this@AirActivity)?.initSSBySDK(this@AirActivity, it.longitude, it.latitude)
            }.start()
        }
        ASIService.refreshRaDecRate.observe(this) {
            it ?: return@observe
            // A rate of 0 never starts the timer.
            if (it != 0) startRaDecTimer(it)
        }
        ASIService.gotoAutoExp.observe(this) {
            // A null exposure clears the selection. A value outside the four known ones leaves the
            // current check untouched.
            it ?: return@observe getAcExpRadio().clearCheck()
            when (it) {
                2000000 -> {
                    getAcExpRadio().check(R.id.ac_exp_radio_a)
                }
                5000000 -> {
                    getAcExpRadio().check(R.id.ac_exp_radio_b)
                }
                10000000 -> {
                    getAcExpRadio().check(R.id.ac_exp_radio_c)
                }
                20000000 -> {
                    getAcExpRadio().check(R.id.ac_exp_radio_d)
                }
            }
        }
        ASIService.goToNeedAutoCenter.observe(this) {
            // A null value reads as off: the switch is unchecked and the exposure choices are
            // hidden.
            getAutoCenterSwitch().isChecked = it ?: false
            getAcExpLayout().visibility = if (it == true) View.VISIBLE else View.GONE
        }

        ASIService.mountDriveList.observe(this) {

        }
        ASIService.mountConnMode.observe(this) {
            it ?: return@observe
            it.list?.run {
                getRbMountCSerial().visibility = if (contains("Serial")) View.VISIBLE else View.GONE
                getRbMountCEthernet().visibility = if (contains("Ethernet")) View.VISIBLE else View.GONE
                getRbMountCHttp().visibility = if (contains("HTTP")) View.VISIBLE else View.GONE
                getRbMountCBle().visibility = if (contains("BLE")) View.VISIBLE else View.GONE

                // it.index must be a valid position in list, or get() throws. The layout is
                // switched here with false, and the later performClick() only syncs the radio
                // button, because the guard at 118 skips it.
                val connType = get(it.index)
                switchTelescopeConnLayout(connType, false)
                // Only these four names select a button. Any other value leaves the radio group as
                // it was.
                when (connType) {
                    "Serial" -> getRbMountCSerial().performClick()
                    "Ethernet" -> getRbMountCEthernet().performClick()
                    "HTTP" -> getRbMountCHttp().performClick()
                    "BLE" -> getRbMountCBle().performClick()
                }
            }
            // Only an ASI mount shows the settings entries, and BLE mode chooses which one. Other
            // mounts hide all three.
            if (isAsiMount()) {
                getMountSettingEntrance().visibility = if (inBleConnectMode()) View.GONE else View.VISIBLE
                getMountBleSettingEntranceLayout().visibility = if (inBleConnectMode()) View.VISIBLE else View.GONE
                getLlMountBleName().visibility = if (inBleConnectMode()) View.VISIBLE else View.GONE
            } else {
                getMountSettingEntrance().visibility = View.GONE
                getMountBleSettingEntranceLayout().visibility = View.GONE
                getLlMountBleName().visibility = View.GONE
            }
        }
        ASIService.mountConnParam.observe(this) {
            it ?: return@observe
            // The branches are tried in order. A nonzero baud_rate means the serial fields, a null
            // port means the BLE address fields, and anything else means the IP fields. A serial
            // parameter set with a port is never shown as IP.
            when {
                it.baud_rate != 0 -> {
                    var bean: DropDownBean? = null
                    it.list?.run {
                        // The rate is matched against the list as text. 9600 selects the entry
                        // "9600", and the bean's id is that entry's position. When nothing
                        // matches, the picker keeps its old text.
                        forEachIndexed { index, s ->
                            if (it.baud_rate.toString() == s) bean = DropDownBean(index, s)
                        }
                    }
                    bean?.run {
                        getBaudRatePicker().text = title
                        getBaudRatePicker().tag = bean
                    }
                }
                it.port == null -> {
                    val isMountOpened = ASIService.isMountOpened.lastPostValue
                    // BLE addresses show only while the mount is open and the address is not
                    // blank. Otherwise all three labels are cleared.
                    if (it.address.isNullOrBlank() || isMountOpened != true) {
                        getTvMountLastBleMount().text = ""
                        getTvMountLastBleMount2().text = ""
                        getTvMountLastBleMount3().text = ""
                    } else {
                        getTvMountLastBleMount().text = it.address
                        getTvMountLastBleMount2().text = it.address
                        getTvMountLastBleMount3().text = it.address
                    }
                }
                else -> {
                    getTelescopeIpEt().setText(it.address)
                    getTvTelescopeIpPort().setText(it.port)
                    it.connection_type?.apply {
                        val i = index
                        val connType = list
                        // The index is checked against the list before use, so a bad index leaves
                        // the TCP/UDP label as it was.
                        if (connType.size > i) {
                            getTvTcpUdpSwitch().setText(connType[i])
                            getTvTcpUdpSwitch().tag = i
                        }
                    }
                }
            }
        }
        ASIService.mountPorts.observe(this) {
            when {
                // No port data at all hides the picker and the baud-rate row.
                it == null -> {
                    getTelescopeSerialPort().text = getString(R.string.mount_serial_state_undetected)
                    getTelescopeSerialPort().visibility = View.VISIBLE
                    getTelescopeSerialPortPicker().visibility = View.GONE
                    getBaudRateLayout().visibility = View.GONE
                }
                // A null id leaves every serial view as it was.
                it.id == null -> {

                }
                else -> {
                    getBaudRateLayout().visibility = View.VISIBLE
                    // When the selected device is among the detected ports, one port shows the
                    // plain "connected" text, and several ports show the picker preset to
                    // selected_id.
                    if (it.port.contains(it.selected_dev)) {
                        if (it.port.size == 1) {
                            getTelescopeSerialPort().text = getString(R.string.mount_serial_state_connected)
                            getTelescopeSerialPort().visibility = View.VISIBLE
                            getTelescopeSerialPortPicker().visibility = View.GONE
                        } else {
                            val bean = DropDownBean(it.selected_id, getString(R.string.mount_serial_number, it.selected_id))
                            getTelescopeSerialPortPicker().text = bean.title
                            getTelescopeSerialPortPicker().tag = bean
                            getTelescopeSerialPort().visibility = View.GONE
                            getTelescopeSerialPortPicker().visibility = View.VISIBLE
                        }
                    } else {
                        // When the selected device is not among the ports, an empty list shows
                        // "undetected". Otherwise the picker is shown blank with its tag cleared,
                        // so a port has to be picked again.
                        if (it.port.size == 0) {
                            getTelescopeSerialPort().text = getString(R.string.mount_serial_state_undetected)
                            getTelescopeSerialPort().visibility = View.VISIBLE
                            getTelescopeSerialPortPicker().visibility = View.GONE
                        } else {
                            getTelescopeSerialPortPicker().text = ""
                            getTelescopeSerialPortPicker().tag = null
                            getTelescopeSerialPort().visibility = View.GONE
                            getTelescopeSerialPortPicker().visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        ASIService.mountAbilities.observe(this) {
            // Null abilities hide the settings item, the same as a mount that supports nothing.
            if (it == null || it.isNothingSupport) {
                getAmfSettingItemLayout().visibility = View.GONE
            } else {
                getAmfSettingItemLayout().visibility = View.VISIBLE
            }
            // The && operators bind before ||, so each side is null-checked on its own. Sync is
            // shown if either time or position is supported.
            if (it != null && it.isSupportTime || it != null && it.isSupportPosition) {
                getTelescopeSyncLayout().visibility = View.VISIBLE
            } else {
                getTelescopeSyncLayout().visibility = View.GONE
            }
            // A Celestron mount hides the sync button and locks both coordinate fields, whatever
            // the abilities say.
            if ((ASIService.openedMountName.lastPostValue ?: "").startsWith("Celestron")) {
                getTelescopeSyncBtn().visibility = View.GONE
                getTelescopeLongVal().isEnabled = false
                getTelescopeLatVal().isEnabled = false
            } else {
                getTelescopeSyncBtn().visibility = View.VISIBLE
                getTelescopeLongVal().isEnabled = true
                getTelescopeLatVal().isEnabled = true
            }
            if (it != null && it.isSupportPosition) {
                getPhoneLocationLayout().visibility = View.VISIBLE
            } else {
                getPhoneLocationLayout().visibility = View.GONE
                // Without position support, the stored coordinates are cleared as well as the row
                // being hidden.
                clearLatLng()
            }
            if (it != null && it.isSupportGuideRate) {
                getTelescopeGuideRateLayout().visibility = View.VISIBLE
            } else {
                getTelescopeGuideRateLayout().visibility = View.GONE
            }
            if (it != null && it.isSupportTrack) {
                mBinder?.getScopeTrackState()
                getTelescopeTrackingLayout().visibility = View.VISIBLE
                // When track mode is supported, its layout is not made visible here. The
                // isMountTracking observer shows it only while tracking is on.
                if (it.isSupportTrackMode) mBinder?.getTrackMode()
                else getTelescopeTrackingModeLayout().visibility = View.GONE
            } else {
                getTelescopeTrackingLayout().visibility = View.GONE
                getTelescopeTrackingModeLayout().visibility = View.GONE
                getViewTrackingState().background = getDrawable(R.drawable.shape_oval_gray)
            }
            if (it != null && it.isSupportPark) {
                getTelescopeParkLayout().visibility = View.VISIBLE
            } else {
                getTelescopeParkLayout().visibility = View.GONE
            }
            if (it != null && it.isSupportGoTo) {
                getTelescopeAutoCenterLayout().visibility = View.VISIBLE
            } else {
                getTelescopeAutoCenterLayout().visibility = View.GONE
            }
            ASIService.scopeSupportHorizCoord.postValue(it != null && it.isSupportHorizCoord)
            if (it != null && it.isSupportInputVoltage) {
                getTvMountVoltage().visibility = View.VISIBLE
                getTvMountVoltage2().visibility = View.VISIBLE
                startMountVoltageLoop()
            } else {
                getTvMountVoltage().visibility = View.GONE
                getTvMountVoltage2().visibility = View.GONE
            }
            if (it != null && it.isSupportHighLoadMode) {
                getTelescopeHighLoadLayout().visibility = View.VISIBLE
                mBinder?.getHighLoadMode()
            } else {
                getTelescopeHighLoadLayout().visibility = View.GONE
            }
        }
        ASIService.isMountOpened.observe(this) {
            it ?: return@observe
            changeTopTelescopeIcon(it)
            // Opening unlocks the mount spinner. Closing leaves the lock state alone.
            if(it) lockMountSpinner(false)
            getTelescopeSwitch().isChecked = it
            getTelescopePicker().isEnabled = !it
            enableTelescopeModeLayout(!it)
            if (it) {
                // "On-Camera-ST4" gets no RA/Dec refresh. Every other opened mount posts 10, which
                // the refreshRaDecRate observer passes to startRaDecTimer.
                if (ASIService.openedMountName.lastPostValue != "On-Camera-ST4") {
                    ASIService.refreshRaDecRate.postValue(10)
                }
                if (getTelescopeBleScanLayout().visibility == View.VISIBLE) {
                    getTelescopeBleScanLayout().visibility = View.GONE
                }
            } else {
                stopRaDecTimer()
                // Posting null abilities on close sends the mountAbilities observer through its
                // null branches, which hides every capability row.
                ASIService.mountAbilities.postValue(null)
                // In BLE mode, closing clears the adapter's connect target and shows the scan list
                // again, so another device can be chosen.
                if (inBleConnectMode()) {
                    mountBleAdapter.setConnectTarget("")
                    getTelescopeBleScanLayout().visibility = View.VISIBLE
                }
                getAmfSettingLayout().visibility = View.GONE
                getAmfLearnLayout().visibility = View.GONE
                getMountSettingLayout().visibility = View.GONE
            }
        }
        ASIService.openedMountName.observe(this) {
            // A null name means no mount is connected: the global name is cleared and all ASI-only
            // rows are hidden.
            if (it == null) {
                Constants.CONNECTED_MOUNT = ""
                getMountSettingCheckbox().setImageResource(R.drawable.setting_mount_btn_selector)
                getAsiMountSettingLayout().visibility = View.GONE
                getTelescopeAm5Model().visibility = View.GONE
                getAsiAmModeItem().visibility = View.GONE
                getLlAm5SettingSound().visibility = View.GONE
                getLabTestLayoutExhibition().visibility = View.GONE
                clearAzAlt()
                getMountSettingEntrance().visibility = View.GONE
                getMountBleSettingEntranceLayout().visibility = View.GONE
                getLlMountBleName().visibility = View.GONE
            } else {
                Constants.CONNECTED_MOUNT = it
                val isAsiMount = isAsiMount(it)
                getMountSettingCheckbox().setImageResource(
                    if (isAsiMount) R.drawable.setting_mount_am5_btn_selector else R.drawable.setting_mount_btn_selector
                )
                getAsiMountSettingLayout().visibility = if (isAsiMount) View.VISIBLE else View.GONE
                getTelescopeAm5Model().visibility = if (isAsiMount) View.VISIBLE else View.GONE
                getAsiAmModeItem().visibility = if (isAsiMount) View.VISIBLE else View.GONE
                getLlAm5SettingSound().visibility = if (isAsiMount) View.VISIBLE else View.GONE
                getLabTestLayoutExhibition().visibility = if (isAsiMount) View.VISIBLE else View.GONE
                // Alt/Az values are cleared only for non-ASI mounts. An ASI mount keeps them.
                if (!isAsiMount) clearAzAlt()
                // A name arriving means the connect finished, so the loading pop and the
                // disconnect dialog are closed.
                DialogUtils.instance?.dismissLoadingPop()
                DialogUtils.instance?.closeDialogByTag("mount_del_connect")
                // The DEC-flip item appears only for OnStep or AVX names and these two exact model
                // names.
                getGuiderDecFlipItem().visibility = if (it.contains("OnStep") || it.contains("AVX") || it == "Vixen Wireless Unit" || it == "Meade LX200 Classic") View.VISIBLE else View.GONE
            }
        }
        ASIService.mountMode.observe(this) { mode ->
            mode ?: return@observe
            when (mode) {
                "eq" -> {
                    getTelescopeAm5ModelVal().text = getString(R.string.mount_info_mode_eq)
                    getTelescopeAm5ModelVal2().text = getString(R.string.mount_info_mode_eq)
                    getIvMountModelEq().setImageResource(R.drawable.ic_radio_checked)
                    getIvMountModelAz().setImageResource(R.drawable.ic_radio_unchecked)
                }
                "alt_az" -> {
                    getTelescopeAm5ModelVal().text = getString(R.string.mount_info_mode_altaz)
                    getTelescopeAm5ModelVal2().text = getString(R.string.mount_info_mode_altaz)
                    getIvMountModelEq().setImageResource(R.drawable.ic_radio_unchecked)
                    getIvMountModelAz().setImageResource(R.drawable.ic_radio_checked)
                }
                "unknown" -> {
                    getTelescopeAm5ModelVal().text = getString(R.string.unknown_na)
                    getTelescopeAm5ModelVal2().text = getString(R.string.unknown_na)
                    getIvMountModelEq().setImageResource(R.drawable.ic_radio_unchecked)
                    getIvMountModelAz().setImageResource(R.drawable.ic_radio_unchecked)
                }
            }
            // This fires only once per armed connect, because the flag is reset right after the
            // dialog.
            if (mode == "alt_az" && Constants.MOUNT_AZ_TIP_ENABLE) {
                val title = getString(R.string.alert_mount_az_guide_title)
                val content = getString(R.string.alert_mount_az_guide_content)
                showTipDialog(title, content)
                Constants.MOUNT_AZ_TIP_ENABLE = false
            }
        }
        ASIService.mountAz.observe(this) {
            it ?: return@observe
            // first is shown as altitude through the DEC formatter, and second as azimuth.
            val dec = DEC(it.first)
            val az = AzBean(it.second)
            mTelescopeSettingViewModel.mAz.set(az.azString)
            mTelescopeSettingViewModel.mAlt.set(dec.decString)
        }
        ASIService.currentMountRaDecPosn.observe(this) { bean ->
            bean ?: return@observe
            val ra = bean.ra.raString
            val dec = bean.dec.decString
            mTelescopeSettingViewModel.mRA.set(ra)
            mTelescopeSettingViewModel.mDEC.set(dec)
        }
        ASIService.mountGuideRate.observe(this) {
            if (it == null) {
                getGuideRateRadio().clearCheck()
            } else {
                // The bands leave gaps. A rate of 0.355 or 0.655 falls in no band, so the previous
                // check stays in place.
                if (it in 0.0..0.35) {
                    getGuideRateRadio().check(R.id.guide_rate_radio_1)
                } else if (it in 0.36..0.65) {
                    getGuideRateRadio().check(R.id.guide_rate_radio_2)
                } else if (it in 0.66..0.85) {
                    getGuideRateRadio().check(R.id.guide_rate_radio_3)
                } else if (it in 0.86..1.5) {
                    getGuideRateRadio().check(R.id.guide_rate_radio_4)
                }
                // When the mount reports a rate other than the one chosen here, the chosen rate is
                // pushed again and reposted. The repost equals MOUNT_GUIDE_RATE, so the next pass
                // stops the loop.
                if (it != Constants.MOUNT_GUIDE_RATE) {
                    mBinder?.setGuideRate(Constants.MOUNT_GUIDE_RATE)
                    ASIService.mountGuideRate.postValue(Constants.MOUNT_GUIDE_RATE)
                }
            }
        }
        ASIService.trackModeList.observe(this) {
            var sidereal = View.GONE
            var solar = View.GONE
            var lunar = View.GONE
            // Only the three known mode names make a button visible. The rest stay GONE.
            it.forEach { mode ->
                when (mode) {
                    "Sidereal" -> sidereal = View.VISIBLE
                    "Solar" -> solar = View.VISIBLE
                    "Lunar" -> lunar = View.VISIBLE
                }
            }
            trackingRateRadio1.visibility = sidereal
            trackingRateRadio2.visibility = solar
            trackingRateRadio3.visibility = lunar
        }
        ASIService.trackMode.observe(this) {
            // A null mode clears the selection. An unknown name leaves the current check as it
            // was.
            if (it == null) getTrackingRateRadio().clearCheck()
            when (it) {
                "Sidereal" -> getTrackingRateRadio().check(R.id.tracking_rate_radio_1)
                "Solar" -> getTrackingRateRadio().check(R.id.tracking_rate_radio_2)
                "Lunar" -> getTrackingRateRadio().check(R.id.tracking_rate_radio_3)
            }
        }
        ASIService.isMountTracking.observe(this) {
            // The tracking-mode row is toggled only when the mount supports track modes, so it
            // stays hidden otherwise.
            it ?: return@observe
            getTelescopeTrackingSwitch().isChecked = it == true
            val cap = ASIService.mountAbilities.lastPostValue
            if (cap != null && cap.isSupportTrackMode) {
                getTelescopeTrackingModeLayout().visibility = if (it == true) View.VISIBLE else View.GONE
            }
        }
        ASIService.mountVoltage.observe(this) {
            if (it == null) {
                // A null voltage stops the polling loop. Only the abilities observer starts it
                // again.
                stopMountVoltageLoop()
            } else {
                // The reported value is divided by 1000 before formatting, so 12345 becomes 12.345
                // and is shown with a "V" suffix.
                formatAv(it / 1000.0).run {
                    getTvMountVoltage().text = "$this V"
                    getTvMountVoltage2().text = "$this V"
                }
            }
        }

        getMountBleRecycler().run {
            layoutManager = LinearLayoutManager(this@AirActivity)
            adapter = mountBleAdapter
        }
        mountBleAdapter.setOnItemClickListener { adapter, view, position ->
            val address = adapter.getItem(position) as String
            setMountBleTarget(address)
            mountBleAdapter.setConnectTarget(address)
            stopBleScanTimer()
            mBinder?.openGuiderMount(callBack = object : RequestCallBack() {
                override fun onFailed(msg: String?) {
                    super.onFailed(msg)
                    if (msg != null) {
                        // A failure is handled only when it carries a message, and the UI work
                        // waits 500 ms on the handler.
                        handler.postDelayed(Runnable {
                            // Error code 1002 gets its own device-id tip in the result panel and
                            // no retry dialog.
                            if (errorCode == 1002) {
                                getMountSettingLayout().visibility = View.VISIBLE
                                getMountSettingLoading().visibility = View.GONE
                                getMountSettingResult().visibility = View.VISIBLE
                                getMountSettingImg().setImageResource(R.drawable.ic_guide_fail)
                                getMountSettingTip().text = getString(R.string.guide_on_test_fail_error_id_dev_tip)
                            } else {
                                // The message may be JSON with Host and Port. Those are shown only
                                // when Number is nonzero, Host is non-empty and Port is nonzero. A
                                // message that is not JSON is only logged, and the retry dialog
                                // still appears.
                                try {
                                    val json = JSONObject(msg)
                                    val number = json.optInt("Number")
                                    if (number != 0) {
                                        val ipHost = json.optString("Host")
                                        val ipPort = json.optInt("Port")
                                        if (!TextUtils.isEmpty(ipHost) && ipPort != 0) {
                                            mTelescopeSettingViewModel.mountConnectModeIp.set("$ipHost:$ipPort")
                                        }
                                    }
                                } catch (e: Exception) {
                                    LogUtil.f("DHY_scope", "${e.message}")
                                }
                                showRetryDialog(this, 0, getString(R.string.toast_mount_open_failed))
                            }
                        }, 500)
                    }
                }

                // The loading state shows at once, the success result after 800 ms, and the panel
                // hides 1000 ms after that.
                override fun onSuccess(msg: String?) {
                    super.onSuccess(msg)
                    handler.post {
                        getMountSettingLayout().visibility = View.VISIBLE
                        getMountSettingLoading().visibility = View.VISIBLE
                        getMountSettingResult().visibility = View.GONE

                    }
                    handler.postDelayed(800) {
                        getMountSettingLoading().visibility = View.GONE
                        getMountSettingResult().visibility = View.VISIBLE
                        getMountSettingImg().setImageResource(R.drawable.ic_guide_success)
                        getMountSettingTip().text = getString(R.string.guide_on_test_success_tip)
                        // When the activity is finishing, the final hide is not scheduled. The
                        // success result has already been set by then.
                        if (isFinishing) return@postDelayed
                        handler.postDelayed(1000) {
                            getMountSettingLayout().visibility = View.GONE
                        }
                    }
                }
            })
        }
    }

}
