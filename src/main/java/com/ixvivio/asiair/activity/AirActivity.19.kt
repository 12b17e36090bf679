package com.ixvivio.asiair.activity

import android.app.Dialog
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.ThreadUtils
import com.contrarywind.view.WheelView
import com.trello.lifecycle3.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.asiair.AirApplication
import com.ixvivio.asiair.R
import com.ixvivio.asiair.entity.DEC
import com.ixvivio.asiair.entity.LocationLat
import com.ixvivio.asiair.entity.LocationLong
import com.ixvivio.asiair.entity.RA
import com.ixvivio.asiair.model.api.MainCameraManager
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.BatteryUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class AirActivity : BaseActivity(), BatteryUtils.OnBatteryStatusChangedListener {
    private var raDecTimer: Timer? = null
    private var bleScanTimer: Disposable? = null
    var eafObserver: Disposable? = null
    var mBinder: ASIService.AirBinder? = null
    private val rxLifecycleProvider: LifecycleProvider<Lifecycle.Event> =
        AndroidLifecycle.createLifecycleProvider(this)

    fun startBleScanTimer() {
        // Dispose any running loop first so repeated calls never stack two scan loops.
        bleScanTimer?.dispose()
        // Fires at once and then every 6 s, and is disposed on ON_DESTROY, so no scan tick
        // outlives the activity.
        bleScanTimer =
            Observable.interval(0, 6, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(
                    rxLifecycleProvider.bindUntilEvent(
                        Lifecycle.Event.ON_DESTROY
                    )
                )
                .subscribe({
                    // Each tick clears the connect target before asking for a new BLE scan.
                    getMountBleAdapter().connectTarget = ""
                    mBinder?.sendGuiderCmd("start_scan_ble")
                }, { Log.e("DHY", "From地平仪RaDec刷新：$it") })
    }

    var count: Int = 0

    private fun stopRaDecTimer() {
        // Resets the refresh counter so the next start counts from 1.
        count = 0
        if (raDecTimer != null) {
            raDecTimer!!.cancel()
        }
    }

    private fun startRaDecTimer(interval: Int) {
        if (raDecTimer != null) {
            raDecTimer!!.cancel()
        }
        // A cancelled Timer accepts no new tasks, so every start needs a fresh Timer.
        raDecTimer = Timer()
        // Runs on the Timer's own thread, not the main thread. The first run is immediate, then
        // every interval seconds, e.g. interval 5 gives a 5000 ms period.
        raDecTimer!!.schedule(object : TimerTask() {
            override fun run() {
                count++
                Log.d("DHY", "From赤道仪RaDec刷新：刷新次数=${count}   刷新周期=${interval}s")
                // A 1 s period only refreshes RA/Dec; slower periods refresh everything
                getMountRunningInfo(interval == 1)
            }
        }, 0, 1000 * interval.toLong())
    }

    private fun getMountRunningInfo(onlyRaDec: Boolean) {
        if (onlyRaDec) {
            mBinder?.getMountRaDec()
        } else {
            mBinder?.getMountRaDec()
            getTimeFromMount()
            getLocationFromMount()
            // Azimuth is queried only when the last posted value is true; null or false skips it.
            if (ASIService.scopeSupportHorizCoord.lastPostValue == true) {
                mBinder?.getMountAz()
            }
        }
    }

    var mountVoltageLoop: Disposable? = null

    private fun startMountVoltageLoop() {
        mountVoltageLoop?.dispose()
        // The first voltage request comes 1 s after start, not immediately.
        mountVoltageLoop =
            Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(
                    rxLifecycleProvider.bindUntilEvent(
                        Lifecycle.Event.ON_DESTROY
                    )
                )
                .subscribe({
                    mBinder?.getMountVoltage()
                }, { Log.e("DHY", "From获取赤道仪电压：$it") })
    }

    private fun stopMountVoltageLoop() {
        mountVoltageLoop?.dispose()
    }

    fun stopEafRefresh() {
        eafObserver?.dispose()
    }

    fun startEafRefresh() {
        eafObserver?.dispose()
        // The first focuser query comes 2 s after start; mBinder is passed even when it is null.
        eafObserver =
            Observable.interval(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(
                    rxLifecycleProvider.bindUntilEvent(
                        Lifecycle.Event.ON_DESTROY
                    )
                )
                .subscribe({
                    MainCameraManager.getInstance().getFocuserSetting(mBinder, true)
                }, { Log.e("DHY", "From获取Eaf状态：$it") })
    }

    private fun chooseLongitude() {
        val dialog5 = Dialog(
            this,
            R.style.WheelDialog
        )
        val contentView2 = LayoutInflater.from(this)
            .inflate(R.layout.c_dialog_pickerview_options_4_black, null)
        dialog5.setCancelable(true)
        dialog5.setContentView(contentView2)
        dialog5.create()
        val items1 = contentView2.findViewById<WheelView>(R.id.options1)
        val items2 = contentView2.findViewById<WheelView>(R.id.options2)
        val items3 = contentView2.findViewById<WheelView>(R.id.options3)
        val items4 = contentView2.findViewById<WheelView>(R.id.options4)

        val btnCancel5 = contentView2.findViewById<Button>(R.id.btnCancel)
        btnCancel5.setTextSize(17f)
        val btnSubmit5 = contentView2.findViewById<Button>(R.id.btnSubmit)
        btnSubmit5.setTextSize(17f)
        val tvTitle5 = contentView2.findViewById<TextView>(R.id.tvTitle)
        tvTitle5.text = getString(R.string.dialog_pick_longitude)
        // Wheel index 0 maps to sign 1 (east) and index 1 to sign -1 (west) on submit.
        items1.adapter = ArrayWheelAdapter(listOf(getString(R.string.east_long), getString(R.string.west_long)))
        // The degree list starts at 0, so a wheel index equals the degree value.
        items2.adapter = ArrayWheelAdapter(AirApplication.array_list_hour_0_179)
        items3.adapter = ArrayWheelAdapter(AirApplication.array_list_min_0_59)
        items4.adapter = ArrayWheelAdapter(AirApplication.array_list_sec_0_59)
        applyStyle2Wheels(items1)
        applyStyle2Wheels(items2)
        applyStyle2Wheels(items3)
        applyStyle2Wheels(items4)

        // The tag holds the last submitted value. When it is null, the wheels keep their default
        // positions.
        val locationLong = getTelescopeLongVal().tag as LocationLong?
        locationLong?.let {
            items1.currentItem = if (it.sign == 1) 0 else 1
            // The magnitude is used because the sign is carried by the first wheel.
            items2.currentItem = Math.abs(it.degree)
            items3.currentItem = it.min
            items4.currentItem = it.sec
        }

        btnCancel5.setOnClickListener {
            dialog5.dismiss()
        }
        // Built from wheel indices, e.g. west, 120, 30, 15 gives LocationLong(-1, 120, 30, 15).
        // Text and tag are both set so reopening the dialog restores this choice.
        btnSubmit5.setOnClickListener {
            val rawT =
                LocationLong(if (items1.currentItem == 0) 1 else -1, items2.currentItem, items3.currentItem, items4.currentItem)
            getTelescopeLongVal().text = rawT.toString()
            getTelescopeLongVal().tag = rawT
            dialog5.dismiss()
        }

        dialog5.window?.setWindowAnimations(R.style.picker_view_slide_anim)
        dialog5.window?.setGravity(Gravity.BOTTOM)
        dialog5.show()

    }

    private fun chooseLatitude() {
        val dialog5 = Dialog(
            this,
            R.style.WheelDialog
        )
        val contentView2 = LayoutInflater.from(this)
            .inflate(R.layout.c_dialog_pickerview_options_4_black, null)
        dialog5.setCancelable(true)
        dialog5.setContentView(contentView2)
        dialog5.create()
        val items1 = contentView2.findViewById<WheelView>(R.id.options1)
        val items2 = contentView2.findViewById<WheelView>(R.id.options2)
        val items3 = contentView2.findViewById<WheelView>(R.id.options3)
        val items4 = contentView2.findViewById<WheelView>(R.id.options4)

        val btnCancel5 = contentView2.findViewById<Button>(R.id.btnCancel)
        btnCancel5.setTextSize(17f)
        val btnSubmit5 = contentView2.findViewById<Button>(R.id.btnSubmit)
        btnSubmit5.setTextSize(17f)
        val tvTitle5 = contentView2.findViewById<TextView>(R.id.tvTitle)
        tvTitle5.text = getString(R.string.dialog_pick_latitude)
        // Index 0 maps to sign 1 (north) and index 1 to sign -1 (south).
        items1.adapter = ArrayWheelAdapter(listOf(getString(R.string.north_lat), getString(R.string.south_lat)))
        // The list starts at 0, so a wheel index equals the degree, up to 89.
        items2.adapter = ArrayWheelAdapter(AirApplication.array_list_hour_0_89)
        items3.adapter = ArrayWheelAdapter(AirApplication.array_list_min_0_59)
        items4.adapter = ArrayWheelAdapter(AirApplication.array_list_sec_0_59)
        applyStyle2Wheels(items1)
        applyStyle2Wheels(items2)
        applyStyle2Wheels(items3)
        applyStyle2Wheels(items4)

        // A null tag leaves the wheels at their default positions.
        val locationLat = getTelescopeLatVal().tag as LocationLat?
        locationLat?.let {
            items1.currentItem = if (it.sign == 1) 0 else 1
            items2.currentItem = Math.abs(it.degree)
            items3.currentItem = it.min
            items4.currentItem = it.sec
        }

        btnCancel5.setOnClickListener {
            dialog5.dismiss()
        }
        // Writes both text and tag so the next dialog opens at this value.
        btnSubmit5.setOnClickListener {
            val rawT =
                LocationLat(if (items1.currentItem == 0) 1 else -1, items2.currentItem, items3.currentItem, items4.currentItem)
            getTelescopeLatVal().text = rawT.toString()
            getTelescopeLatVal().tag = rawT
            dialog5.dismiss()
        }

        dialog5.window?.setWindowAnimations(R.style.picker_view_slide_anim)
        dialog5.window?.setGravity(Gravity.BOTTOM)
        dialog5.show()

    }

    /**
     * Accepts null so a missing wheel view is skipped, not a crash.
     */
    private fun applyStyle2Wheels(wv: WheelView?) {
        wv?.setCyclic(false)
        wv?.setTextColorCenter(Color.parseColor("#FFFFFF"))
        wv?.setTextColorOut(Color.parseColor("#888888"))
        wv?.setTextSize(20f)
        wv?.setLineSpacingMultiplier(2.0F)
    }

    /**
     * A null name leaves the current target name and its stored preference unchanged.
     */
    private fun setChooseObject(ra: Double, dec: Double, targetName: String? = null) {
        setChooseObjectRa(RA(ra))
        setChooseObjectDec(DEC(dec))
        if (targetName != null) {
            setChooseObjectName(targetName)
        }
    }

    private fun setChooseObjectRa(ra: RA) {
        // The label update is posted to the UI thread, while the preference is written at once on
        // the caller's thread. The stored value can therefore change before the label does.
        ThreadUtils.runOnUiThread {
            getTelescopeTargetRaVal().text = ra.raString
            getTelescopeTargetRaVal().tag = ra
        }
        PreferenceHelper.setTargetRa(ra.raDouble)
    }

    private fun setChooseObjectDec(dec: DEC) {
        ThreadUtils.runOnUiThread {
            getTelescopeTargetDecVal().text = dec.decString
            getTelescopeTargetDecVal().tag = dec
        }
        PreferenceHelper.setTargetDec(dec.decDouble)
    }

    /**
     * A null name is ignored entirely: neither the label nor the preference changes.
     */
    private fun setChooseObjectName(name: String?) {
        if (name != null) {
            ThreadUtils.runOnUiThread {
                getTvTargetName().text = name
            }
            PreferenceHelper.setTargetObj(name)
        }
    }

}
