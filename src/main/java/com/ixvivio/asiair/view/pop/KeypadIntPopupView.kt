package com.ixvivio.asiair.view.pop

import android.content.Context
import android.widget.TextView
import com.ixvivio.asiair.util.ToastUtil

/**
 * Keypad for a whole number between min and max, opened on the view that shows it.
 */
class KeypadIntPopupView(
    context: Context,
    view: TextView,
    tipTxt: String,
    private val min: Int,
    private val max: Int
) : KeypadPopupView(context, tipTxt, view.text?.toString()?.toIntOrNull()?.toString() ?: "") {

    var callback: KeypadCallback? = null

    override val allowMinus = min < 0

    override fun submit(text: String): Boolean {
        val value = text.toIntOrNull()
        if (value == null || value < min || value > max) {
            ToastUtil.showToast("$min ~ $max")
            return false
        }
        callback?.onSubmitInt(value)
        return true
    }

    interface KeypadCallback {
        fun onSubmitInt(value: Int)
    }
}
