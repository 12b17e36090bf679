/*
 * Checks the typed text as an IPv4 address and hands it on unchanged; there is no minus key, and
 * dots may repeat.
 */
package com.ixvivio.asiair.view.pop

import android.content.Context
import android.widget.TextView
import com.ixvivio.asiair.util.ToastUtil

/**
 * Keypad for an IPv4 address (four numbers 0-255 separated by dots).
 */
class KeypadIpPopupView(context: Context, view: TextView, tipTxt: String) :
    KeypadPopupView(context, tipTxt, view.text?.toString() ?: "") {

    var callback: KeypadCallback? = null

    override val allowDot = true
    override val multipleDots = true
    override val maxLength = 15

    override fun submit(text: String): Boolean {
        val parts = text.split(".")
        // A trailing or doubled dot leaves an empty part, which does not parse, so "1.2.3." fails,
        // while "010" parses as 10 and passes.
        val valid = parts.size == 4 && parts.all { part -> part.toIntOrNull()?.let { it in 0..255 } == true }
        if (!valid) {
            ToastUtil.showToast("0.0.0.0 ~ 255.255.255.255")
            return false
        }
        callback?.onSubmitValue(text)
        return true
    }

    interface KeypadCallback {
        fun onSubmitValue(mIP: String)
    }
}
