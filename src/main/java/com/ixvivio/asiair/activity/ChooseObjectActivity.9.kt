package com.ixvivio.asiair.activity

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.ThreadUtils
import com.contrarywind.view.WheelView
import com.ixvivio.asiair.AirApplication
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.DEC
import com.ixvivio.asiair.entity.RA
import com.ixvivio.asiair.entity.RaDecBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.util.StarUtil
import com.ixvivio.asiair.util.StartTools
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.Utils
import com.drabenix.baselibrary.widget.CustomDialog
import kotlin.math.abs

/**
 * Lets the user add a custom object from RA/DEC pickers, and turns a compass icon from
 * accelerometer and magnetometer readings.
 */
class ChooseObjectActivity : BaseActivity(), SensorEventListener {

    private var mBinder: ASIService.AirBinder? = null
    var addCustomObjectDialog: CustomDialog? = null
    val textLimitLen: Int
    private var CURRENT_GROUP_TITLE: String
    var objNameEdt: EditText? = null
    var raTv: TextView? = null
    var decTv: TextView? = null

    private var supportSensor = false

    private val mGravity = FloatArray(3)
    private val mGeomagnetic = FloatArray(3)

    private fun showAddCustomObjectDialog() {
        // Dismisses any dialog still open before building a new one, because the field and the
        // view references below are overwritten.
        if (addCustomObjectDialog != null) {
            if (addCustomObjectDialog != null) {
                addCustomObjectDialog!!.dismiss()
            }
        }

        val builder = CustomDialog.Builder(this)
        addCustomObjectDialog = builder.cancelTouchout(false)
            .view(R.layout.dialog_add_custom_object_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn) {// 取消
                if (addCustomObjectDialog != null) {
                    addCustomObjectDialog!!.dismiss()
                }
                // Drops the references to this dialog's views; the next showAddCustomObjectDialog
                // call assigns them again.
                objNameEdt = null
                raTv = null
                decTv = null
            }.addViewOnclick(R.id.dialog_positive_btn) {// 确定
                val objName = objNameEdt?.text.toString().trim()
                if (TextUtils.isEmpty(objName)) {
                    ToastUtil.showToast(getString(R.string.dialog_custom_obj_name_not_null))
                } else if (TextUtils.isEmpty(raTv?.text.toString())) {
                    ToastUtil.showToast(getString(R.string.dialog_custom_obj_please_enter_ra))
                } else if (TextUtils.isEmpty(decTv?.text.toString())) {
                    ToastUtil.showToast(getString(R.string.dialog_custom_obj_please_enter_dec))
                } else {
                    // These casts rely on text and tag being set together, as the picker submit
                    // handlers do. Non-empty text without a tag makes the cast throw.
                    val ra = raTv?.tag as RA
                    val dec =decTv?.tag as DEC
                    // The picker titles mark the entered values as JNow, so they are converted to
                    // J2000 before being stored.
                    val raDecBeanJ2000 = StarUtil.getJNowToJ2000(RaDecBean(ra, dec))

                    val coord = mutableListOf<Double>()
                    // The division by 15 maps a 0–360 value onto 0–24, e.g. 187.5 becomes 12.5.
                    // DEC is passed on unscaled.
                    coord.add(raDecBeanJ2000.ra.raDouble / 15)
                    coord.add(raDecBeanJ2000.dec.decDouble)

                    addObjectToGroup(objName, CURRENT_GROUP_TITLE, StartTools.getGroupCodeByStarCategory(Constants.GROUP_CUSTOM),coord)
                    if (addCustomObjectDialog != null) {
                        addCustomObjectDialog!!.dismiss()
                    }
                    // Reloads the current group so the new object shows up.
                    findObjectListByGroupName(CURRENT_GROUP_TITLE)
                }
            }.build()
        val customView = builder.customView
        val tvTextLimit = customView.findViewById<TextView>(R.id.tv_text_limit)

        objNameEdt = customView.findViewById(R.id.edt_add_cutsom_obj_name)
        tvTextLimit.text = (textLimitLen - (objNameEdt?.text?.length ?: 0)).toString()
        objNameEdt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val string = s.toString()
                // setText calls this listener again with the shortened text, which then passes the
                // check. The cursor is moved to the end because setText resets it.
                if (string.length > textLimitLen) {
                    objNameEdt?.setText(
                        string.substring(
                            0,
                            textLimitLen
                        )
                    )
                    objNameEdt?.requestFocus()
                    objNameEdt?.setSelection(objNameEdt?.text?.length ?: 0)
                } else if (string.isNotEmpty() && string.trim().isEmpty()) {
                    objNameEdt?.setText("")
                }
                tvTextLimit?.text = (textLimitLen - (objNameEdt?.text?.length ?: 0)).toString()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        raTv = customView.findViewById(R.id.tv_add_cutsom_obj_ra)
        decTv = customView.findViewById(R.id.tv_add_cutsom_obj_dec)
        raTv?.setOnClickListener {
            objNameEdt?.clearFocus()

            val ra = raTv?.tag as RA?
            chooseRa(this@ChooseObjectActivity, ra)

        }
        decTv?.setOnClickListener {
            objNameEdt?.clearFocus()
            val dec =decTv?.tag as DEC?
            chooseDec(this@ChooseObjectActivity,dec)
        }
        val tvTelPosition = customView.findViewById<TextView>(R.id.tv_current_position_of_mount)
        tvTelPosition.setOnClickListener {
            mBinder?.sendGuiderCmd(CurrentPositionCallBack(this), "scope_get_ra_dec")
        }

        Utils.hideDialogNavigation(addCustomObjectDialog)
        addCustomObjectDialog?.show()
    }
    private fun chooseRa(context: Context, ra: RA?){
        val dialog = Dialog(context, R.style.WheelDialog)
        val contentView = LayoutInflater.from(context).inflate(
            R.layout.c_dialog_pickerview_options_4_black,
            null
        )
        dialog.setCancelable(true)
        dialog.setContentView(contentView)
        dialog.create()

        val options1 = contentView.findViewById<WheelView>(R.id.options1)
        val options2 = contentView.findViewById<WheelView>(R.id.options2)
        val options3 = contentView.findViewById<WheelView>(R.id.options3)
        val options4 = contentView.findViewById<WheelView>(R.id.options4)
        // RA needs only hours, minutes and seconds, so the fourth wheel is hidden.
        options4.visibility = View.GONE


        val btnCancel = contentView.findViewById<Button>(R.id.btnCancel)
        btnCancel.textSize = 17f
        val btnSubmit = contentView.findViewById<Button>(R.id.btnSubmit)
        btnSubmit.textSize = 17f

        val tvTitle = contentView.findViewById<TextView>(R.id.tvTitle)
        tvTitle?.setText(getString(R.string.schedule_choose_ra_jnow))

        // 时分秒
        options1.adapter = ArrayWheelAdapter(AirApplication.array_list_h_0_23)
        options2.adapter = ArrayWheelAdapter(AirApplication.array_list_m_0_59)
        options3.adapter = ArrayWheelAdapter(AirApplication.array_list_s_0_59)

        applyStyle2Wheels(options1)
        applyStyle2Wheels(options2)
        applyStyle2Wheels(options3)

        if (ra != null) {
            // The wheel index is used as the value itself, so each list must start at 0 in steps
            // of 1. Seconds are truncated, e.g. 12.7 shows as 12, so submitting again drops the
            // fraction.
            options1.currentItem = ra.raSplit.hours
            options2.currentItem = ra.raSplit.minutes
            options3.currentItem = ra.raSplit.seconds.toInt()
        }

        btnCancel.setOnClickListener { dialog.dismiss() }
        btnSubmit.setOnClickListener {
            // 时分秒
            val raTmp = RA(
                options1.currentItem,
                options2.currentItem,
                options3.currentItem
            )
            raTv?.text = raTmp.raString
            raTv?.tag = raTmp
            dialog.dismiss()
        }

        // 设置Window动画
        val window = dialog.window
        if (window != null) {
            window.setWindowAnimations(R.style.picker_view_slide_anim)
            window.setGravity(Gravity.BOTTOM)
        }
        dialog.show()

    }

    private fun chooseDec(context: Context,dec: DEC?){
        val signArr = arrayOf("-", "+")
        val dialog = Dialog(context,R.style.WheelDialog)
        val contentView = LayoutInflater.from(context).inflate(
            R.layout.c_dialog_pickerview_options_4_black,
            null
        )
        dialog.setCancelable(true)
        dialog.setContentView(contentView)
        dialog.create()

        val options1 = contentView.findViewById<WheelView>(R.id.options1)
        val options2 = contentView.findViewById<WheelView>(R.id.options2)
        val options3 = contentView.findViewById<WheelView>(R.id.options3)
        val options4 = contentView.findViewById<WheelView>(R.id.options4)

        val btnCancel = contentView.findViewById<Button>(R.id.btnCancel)
        btnCancel.textSize = 17f
        val btnSubmit = contentView.findViewById<Button>(R.id.btnSubmit)

        btnSubmit.textSize = 17f
        val tvTitle = contentView.findViewById<TextView>(R.id.tvTitle)
        tvTitle?.setText(getString(R.string.schedule_choose_dec_jnow))
        // 符号 + 度分秒
        options1.adapter = ArrayWheelAdapter(signArr.asList())
        options2.adapter = ArrayWheelAdapter(AirApplication.array_list_hour_0_89)
        options3.adapter = ArrayWheelAdapter(AirApplication.array_list_min_0_59)
        options4.adapter = ArrayWheelAdapter(AirApplication.array_list_sec_0_59)

        applyStyle2Wheels(options1)
        applyStyle2Wheels(options2)
        applyStyle2Wheels(options3)
        applyStyle2Wheels(options4)

        if (dec != null) {
            // Index 0 is "-", so neg == 1 selects it. The submit handler maps it back the same
            // way, which makes the round trip keep the sign.
            options1.currentItem = if (dec.decSplit.neg == 1) 0 else 1
            // The sign comes from its own wheel, so only the magnitude is shown here.
            options2.currentItem = abs(dec.decSplit.degrees)
            options3.currentItem = dec.decSplit.minutes
            options4.currentItem = dec.decSplit.seconds.toInt()
        }
        btnCancel.setOnClickListener { dialog.dismiss() }
        btnSubmit.setOnClickListener {

            // 符号 + 度分秒
            val decTmp = DEC(
                if (options1.currentItem == 1) 0 else 1,
                options2.currentItem,
                options3.currentItem,
                options4.currentItem
            )
            decTv?.text = decTmp.decString
            decTv?.tag=decTmp
            dialog.dismiss()
        }
        // 设置Window动画
        val window = dialog.window
        if (window != null) {
            window.setWindowAnimations(R.style.picker_view_slide_anim)
            window.setGravity(Gravity.BOTTOM)
        }
        dialog.show()
    }

    private fun applyStyle2Wheels(wheel: WheelView?) {
        // Non-cyclic, so each wheel stops at its first and last entry instead of wrapping.
        wheel?.setCyclic(false)
        wheel?.setTextColorCenter(Color.parseColor("#FFFFFF"))
        wheel?.setTextColorOut(Color.parseColor("#888888"))
        wheel?.setTextSize(20f)
        wheel?.setLineSpacingMultiplier(2f)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // Guards mGravity and mGeomagnetic, which both sensor types update and read.
        synchronized(this) {
            if (event != null) {
                if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                    // Low-pass filter: each sample moves the average 3% of the way. For example,
                    // starting from 0 with a steady 9.8 reading, the first event gives 0.294. Both
                    // arrays start at zero, so getRotationMatrix can fail for the first events and
                    // the icon is left as it was.
                    val alpha = 0.97f
                    mGravity[0] = alpha * mGravity[0] + (1 - alpha) * event.values[0]
                    mGravity[1] = alpha * mGravity[1] + (1 - alpha) * event.values[1]
                    mGravity[2] = alpha * mGravity[2] + (1 - alpha) * event.values[2]
                }
                if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                    val rawValues = event.values

                    val alpha = 0.97f
                    mGeomagnetic[0] = alpha * mGeomagnetic[0] + (1 - alpha) * event.values[0]
                    mGeomagnetic[1] = alpha * mGeomagnetic[1] + (1 - alpha) * event.values[1]
                    mGeomagnetic[2] = alpha * mGeomagnetic[2] + (1 - alpha) * event.values[2]
                }
                // Recomputed on every event of either sensor, using the latest filtered value of
                // the other.
                val R = FloatArray(9)
                val I = FloatArray(9)
                val success = SensorManager.getRotationMatrix(R, I, mGravity, mGeomagnetic)
                if (success) {
                    val orientation = FloatArray(3)
                    SensorManager.getOrientation(R, orientation)
                    val azimuthInRadians = orientation[0]
                    var azimuthInDegrees = Math.toDegrees(azimuthInRadians.toDouble()).toFloat()
                    // getOrientation gives an azimuth from -180 to 180 degrees. This maps it to
                    // 0–360, e.g. -90 becomes 270.
                    azimuthInDegrees = (azimuthInDegrees + 360) % 360

                    //此处切换回主线程旋转罗盘图标
                    ThreadUtils.runOnUiThread {
                        ivAzIcon.rotation = azimuthInDegrees
                    }
                }
            }

        }
    }
    /**
     * The sensor argument is not checked, so the last accuracy report from either sensor decides
     * which icon is shown.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        //此处切换回主线程切换罗盘图标
        ThreadUtils.runOnUiThread {
            if (supportSensor) {
                // 2 and 3 are SENSOR_STATUS_ACCURACY_MEDIUM and HIGH. Low or unreliable accuracy
                // shows the error icon.
                if (accuracy == 2 || accuracy == 3) {
                    ivAzIcon.visibility = View.VISIBLE
                    ivAzErr.visibility = View.GONE
                } else {
                    ivAzIcon.visibility = View.GONE
                    ivAzErr.visibility = View.VISIBLE
                }
            } else {
                ivAzIcon.visibility = View.GONE
                ivAzErr.visibility = View.VISIBLE
            }
        }
    }
}
