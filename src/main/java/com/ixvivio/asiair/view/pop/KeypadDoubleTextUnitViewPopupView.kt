/*
 * Applies the same checks as KeypadDoublePopupView but without presets: submit rejects text
 * outside min..max or with more than decimal digits after the point, then hands the value on. The
 * start text is the view's number with trailing zeros dropped, e.g. "2.50" becomes "2.5" and "100"
 * stays "100". Text that is not a number starts the pad empty.
 */
package com.ixvivio.asiair.view.pop

import android.content.Context
import com.ixvivio.asiair.util.ToastUtil
import com.valsanor.basemode.widget.TextUnitView

/**
 * Keypad for a decimal number between min and max with at most `decimal` digits after the point,
 * shown in a TextUnitView.
 */
class KeypadDoubleTextUnitViewPopupView(
    context: Context,
    view: TextUnitView,
    tipTxt: String,
    private val min: Double,
    private val max: Double,
    private val decimal: Int
) : KeypadPopupView(context, tipTxt, view.text?.toString()?.toBigDecimalOrNull()?.stripTrailingZeros()?.toPlainString() ?: "") {

    private var callback: KeypadCallback? = null

    override val allowDot = decimal > 0
    override val allowMinus = min < 0

    fun setCallback(callback: KeypadCallback) {
        this.callback = callback
    }

    override fun submit(text: String): Boolean {
        val value = text.toDoubleOrNull()
        val decimals = text.substringAfter('.', "").length
        if (value == null || value < min || value > max || decimals > decimal) {
            ToastUtil.showToast("$min ~ $max")
            return false
        }
        callback?.onSubmitDouble(value)
        return true
    }

    interface KeypadCallback {
        fun onSubmitDouble(value: Double)
    }
}
