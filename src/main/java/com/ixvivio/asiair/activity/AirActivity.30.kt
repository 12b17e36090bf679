package com.ixvivio.asiair.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.VibrateUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.AirPowerManager
import com.ixvivio.asiair.model.api.entity.DcOutput
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.BatteryUtils
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.view.adapter.NewPowerDcOutputBindAdapter
import com.ixvivio.asiair.z_kit.UserManager
import com.drabenix.baselibrary.util.LongClickUtils
import com.drabenix.baselibrary.widget.CustomDialog

class AirActivity : BaseActivity(), BatteryUtils.OnBatteryStatusChangedListener {

    var mBinder: ASIService.AirBinder? = null
    private val TAG = ""

    private fun initDcOutput() {
        // 选中item的下标
        val pickDcIndex = ObservableInt(-1)

        AirPowerManager.getInstance().refreshDcOutputState(mBinder)
        val dcOutputList = ObservableArrayList<DcOutput>()
        ASIService.getDcOutputList().lastPostValue?.let {
            it.forEach { bean ->
                bean.name = dcOutputNameList[bean.type]
                // Every item shares this one ObservableInt, so setting it from any item updates
                // all of them; -1 means no item is picked.
                bean.pickIndex = pickDcIndex
            }
            dcOutputList.addAll(it)
        }

        val powerDcOutputAdapter = NewPowerDcOutputBindAdapter(this, dcOutputList)
        powerDcOutputAdapter.setOnItemChildClickListener { bean, position ->
            doPowerStatusChange(bean, position, this)
        }

        // Tapping the item that is already picked clears the pick back to -1. Tapping any other
        // item moves the single pick to it.
        powerDcOutputAdapter.setOnItemPickClickListener { bean, position ->
            if (pickDcIndex.get() == position) {
                pickDcIndex.set(-1)
            }else{
                pickDcIndex.set(position)
            }
        }

        powerDcOutputAdapter.setOnProgressChangeListener { position, progress ->
            dcOutputList[position].intState = progress
            AirPowerManager.getInstance().setDcOutputState(mBinder, position, progress)
        }
        powerDcOutputAdapter.setOnTypeChangeListener { position, type ->
            if (position < 0) return@setOnTypeChangeListener
            LogUtil.d(TAG, "-------> postion: $position type: $type")
            AirPowerManager.getInstance().setDcOutputStateType(mBinder, position, type)
            dcOutputList[position].type = type
            // The new type is sent to the device and mirrored locally, then a state refresh is
            // requested so later postings carry the device's view.
            AirPowerManager.getInstance().refreshDcOutputState(mBinder)
        }
        listViewDcOutput.layoutManager = LinearLayoutManager(this)
        listViewDcOutput.adapter = powerDcOutputAdapter

        val avList = ArrayList<DcOutput>()
        ASIService.getDcOutputList().observe(this,{
            if (it == null) return@observe
            // 判断是否有初始列表数据
            if (dcOutputList.size == 0) {
                // The list is filled only while it is empty. Later postings update the same
                // DcOutput objects in place instead of replacing the adapter items.
                val list = ASIService.getDcOutputList().lastPostValue ?: ArrayList()
                list.forEach { bean ->
                    bean.name = dcOutputNameList[bean.type]
                }
                dcOutputList.clear()
                dcOutputList.addAll(list)
                powerDcOutputAdapter.notifyDataSetChanged()
            }

            val count = powerDcOutputAdapter.itemCount
            if (count == 0){
                ASIService.getDcOutputList().lastPostValue?.let { list ->
                    avList.addAll(list.toTypedArray())
                    avList.forEach { item ->
                        if (item.hideMini.get()) return@forEach
                        item.changeTypeTag()
                        item.setAvTag()
                    }
                    powerDcOutputAdapter.notifyDataSetChanged()
                }
            }else{
                // Hidden entries (hideMini set) keep their old tags.
                avList.forEach { item ->
                    if (item.hideMini.get()) return@forEach
                    item.changeTypeTag()
                    item.setAvTag()
                }
            }
        })

        ASIService.getDcAVList().observe(this,{
            if (it == null) return@observe
            if (it.isEmpty()) return@observe
            // 赋值类型和跟新数据
            val dcAv = if (isAirCamera()) {
                it.first()
            } else if (isAirMini()) {
                it.first()
            } else {
                it.last()
            }
            val isOnly5V = ASIService.isOnly5V().lastPostValue ?: false
            // AirCamera on 5V only shows blank input readings.
            if (isAirCamera() && isOnly5V) {
                tvInputAInPanel.text = ""
                tvInputVInPanel.text = ""
                tvPowerInPanel.text = ""
            } else {
                val i = formatAv(dcAv.a) + " A"
                val v = formatAv(dcAv.v) + " V"
                // Example: a=2.5, v=12.0 gives "2.5 A", "12.0 V" and "30.0 W".
                val w = formatAv(dcAv.a * dcAv.v) + " W"
                val vai = "$v/$i"
                tvInputAInPanel.text = i
                tvInputVInPanel.text = v
                tvPowerInPanel.text = w
            }

            if (!isAirCamera()) {
                if (isAirMini()) {
                    val list = ASIService.getDcOutputList().lastPostValue
                    ThreadUtils.runOnUiThread {
                        list?.forEach { item->
                            item.hideMini.set(true)
                        }
                    }
                    // Reposting the list runs the output-list observer above again, so tags are
                    // recomputed with the new hideMini values.
                    ASIService.getDcOutputList().postValue(list)
                } else {
                    val list = ASIService.getDcOutputList().lastPostValue
                    ThreadUtils.runOnUiThread {
                        list?.forEachIndexed { index, dcOutput ->
                            val avInfo = it.getOrNull(index)
                            avInfo?.let {
                                dcOutput.avInfo = it
                                dcOutput.hideMini.set(false)
                                dcOutput.changeAvInfo()
                            }
                        }
                    }
                    ASIService.getDcOutputList().postValue(list)
                }
            }
        })
    }

    /**
     * Values above 1.0 get one decimal and the rest two, e.g. 12.34 gives "12.3" and 0.456 gives
     * "0.46". String.format uses the default locale, so the decimal separator may be a comma.
     */
    fun formatAv(value: Double): String {
        val format = if (value > 1.0) {
            String.format("%.1f", value)
        } else {
            String.format("%.2f", value)
        }
        return format
    }

    /**
     * 改变电源输出状态
     *
     */
    fun doPowerStatusChange(
        item: DcOutput,
        position: Int,
        activity: Activity
    ) {

        // This is the target state, the opposite of the present one. It picks the turn-on or
        // turn-off wording.
        val current = !item.boolState
        // This is declared before build so the button lambdas can dismiss it. It stays null until
        // build returns.
        var dcOutputSwitchDialog: CustomDialog? = null
        val dcBuilder = CustomDialog.Builder(activity)
        dcOutputSwitchDialog = dcBuilder
            .cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout_2btn)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {
                dcOutputSwitchDialog?.dismiss()
            }
            .addViewOnclick(R.id.dialog_positive_btn) {
                doPowerStatusAction(item, position, activity)
                dcOutputSwitchDialog?.dismiss()
            }.build()
        dcBuilder.customView.apply {
            findViewById<TextView>(R.id.tv_content).visibility = View.GONE
            val tvTitle = findViewById<TextView>(R.id.tv_title)
            val tvOK = findViewById<TextView>(R.id.dialog_positive_btn)

            // 切换显示设置
            if (current) {
                tvTitle.text = String.format(
                    getString(R.string.alert_asiair_power_management_out_put_turn_on_title),
                    dcOutputNameList[item.type]
                )
                tvOK.text = getString(R.string.common_turn_on)
                tvOK.setTextColor(ColorUtils.getColor(R.color.color_15_function_green))
            } else {
                tvTitle.text = String.format(
                    getString(R.string.alert_asiair_power_management_out_put_turn_off_title),
                    dcOutputNameList[item.type]
                )
                tvOK.text = getString(R.string.common_turn_off)
                tvOK.setTextColor(ColorUtils.getColor(R.color.color_15_function_red))
            }

        }


        dcOutputSwitchDialog?.show()
    }

    fun doPowerStatusAction(item: DcOutput, position: Int, context: Context) {
        // The state is read again at confirm time, not taken from when the dialog opened.
        val current = !item.boolState
        AirPowerManager.getInstance()
            .setDcOutputState(mBinder, position, current)
        // Local state changes right after the send, without waiting for the device to answer.
        item.boolState = current
        item.changeTypeTag()
        item.setAvTag()
    }

    private fun initCommonSettingView() {
        // Returning true consumes the long press, so no click follows.
        ivAppLogo.setOnLongClickListener {
            ToastUtil.showToast("${Build.MANUFACTURER} - ${Build.BRAND} - ${Build.MODEL}")
            tvAppName.text = getAirName(true)
            true
        }
        layoutFeedback.visibility =
            if (UserManager.hasLogin()) View.VISIBLE else View.GONE
        // 长按打开日志分享
        LongClickUtils.setLongClick(Handler(), tvAppName, 5000L) {
            VibrateUtils.vibrate(100L)
            prepareForIssueReport(true)
            true
        }
        tvReport.setOnClickListener {
            prepareForIssueReport(false)
        }
        btCountViewModel.redDotLiveData.observeKt {
            if (it == null) return@observeKt
            val btNewCount = it.btNewCount
            // 0 shows nothing, values below 100 show the number, and 100 or more shows "99+".
            if (btNewCount == 0) {
                tvFeedbackNum.text = ""
            } else if (btNewCount < 100) {
                tvFeedbackNum.text =
                    getString(R.string.air_reported_issues_num, "$btNewCount")
            } else {
                tvFeedbackNum.text =
                    getString(R.string.air_reported_issues_num, "99+")
            }
        }

        rollbackLayout.visibility = if (isAirPlus()) {View.VISIBLE} else { View.GONE }
        rlOpenRollback.setOnClickListener {
            val rollbackCode = getFirmwareRollBackVersionCode()
            val serverCode : Int = ASIService.getServerVersionCode().lastPostValue ?: 0
            // A code of 0 means unknown and blocks rollback. Example: server 120 and rollback 110
            // opens UpdateActivity in rollback mode, while server 110 and rollback 110 only shows
            // a toast.
            if (serverCode != 0 && rollbackCode != 0) {
                if (serverCode < rollbackCode){
                    ToastUtil.showToast(R.string.toast_firmware_resetting_can_not)
                }else if (serverCode == rollbackCode){
                    ToastUtil.showToast(R.string.toast_firmware_resetting_no_need)
                }else{
                    val intent = Intent(this@AirActivity, UpdateActivity::class.java)
                    intent.putExtra("action_mode", "rollback_firmware")
                    startActivity(intent)
                }
            } else {
                ToastUtil.showToast(R.string.toast_firmware_resetting_can_not)
            }
        }
    }


    fun showDreamPartner(v: View) {
        val intent = Intent(this@AirActivity, DreamActivity::class.java)
        startActivity(intent)
    }
}
