/*
 * Opens the shared keypad on a double value, starting from the view's text only when it parses as
 * a number. A preset goes straight to the callback with its own value and object and closes the
 * pad. Typed text goes through submit, which checks the range and the count of digits after the
 * point. The typed value is wrapped as ZAngle when the first preset is a ZAngle and as ZExp
 * otherwise, so an empty list also gives ZExp.
 */
package com.ixvivio.asiair.view.pop

import android.content.Context
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.asiair.util.z.ZAngle
import com.ixvivio.asiair.util.z.ZExp

/**
 * Keypad for a decimal value between minExpS and maxExpS with at most typeInt digits after the
 * point, with the recommended values (exposures or angles) offered above the keys. The callback
 * gets the value and the chosen item; a typed value comes as an item of the same kind as the list.
 */
class KeypadDoublePopupView(
    context: Context,
    view: TextView,
    tipTxt: String,
    private val minExpS: Double,
    private val maxExpS: Double,
    private val typeInt: Int,
    private val recommendList: List<Any>
) : KeypadPopupView(context, tipTxt, view.text?.toString()?.trim()?.takeIf { it.toDoubleOrNull() != null } ?: "") {

    // The JVM setter is renamed putCallback so that it does not clash with setCallback below,
    // which has the same Java signature.
    @set:JvmName("putCallback")
    var callback: KeypadCallback? = null

    override val allowDot = typeInt > 0
    override val allowMinus = minExpS < 0

    fun setCallback(callback: KeypadCallback) {
        this.callback = callback
    }

    override fun addPresets(root: LinearLayout) {
        if (recommendList.isEmpty()) return
        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        recommendList.forEach { item ->
            row.addView(TextView(context).apply {
                text = when (item) {
                    is ZAngle -> item.toAngleString(true)
                    is ZExp -> item.toString(true)
                    else -> item.toString()
                }
                setTextColor(android.graphics.Color.WHITE)
                gravity = Gravity.CENTER
                setPadding(dp(12), dp(8), dp(12), dp(8))
                setOnClickListener {
                    // The value is null for a plain item whose text is not a number, and preset
                    // values are not checked against minExpS and maxExpS.
                    val value = when (item) {
                        is ZAngle -> item.value
                        is ZExp -> item.valueS
                        else -> item.toString().toDoubleOrNull()
                    }
                    callback?.onSubmitDouble(value, item)
                    dismiss()
                }
            })
        }
        root.addView(HorizontalScrollView(context).apply { addView(row) })
    }

    override fun submit(text: String): Boolean {
        val value = text.toDoubleOrNull()
        // Counts the digits after the first dot: "1.25" gives 2 and "1." gives 0, so with typeInt
        // 1 the first is rejected.
        val decimals = text.substringAfter('.', "").length
        if (value == null || value < minExpS || value > maxExpS || decimals > typeInt) {
            // The toast shows the allowed range, and returning false keeps the pad open for
            // another try.
            ToastUtil.showToast("$minExpS ~ $maxExpS")
            return false
        }
        val bean: Any = if (recommendList.firstOrNull() is ZAngle) ZAngle(value) else ZExp(value)
        callback?.onSubmitDouble(value, bean)
        return true
    }

    interface KeypadCallback {
        fun onSubmitDouble(value: Double?, bean: Any)
    }
}
