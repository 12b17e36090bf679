package com.ixvivio.asiair.view.pop

import android.content.Context
import com.ixvivio.asiair.util.ToastUtil
import com.valsanor.basemode.widget.TextUnitView

/**
 * Keypad for a whole number shown in a TextUnitView. The typed text is handed on too, so digit
 * codes such as a password keep their leading zeros; maxLength limits how many digits are typed.
 */
class KeypadIntTextUnitViewPopupView(
    context: Context,
    view: TextUnitView,
    tipTxt: String,
    private val range: Pair<Int, Int> = Pair(0, Int.MAX_VALUE),
    override val maxLength: Int = 10
) : KeypadPopupView(context, tipTxt, view.text?.toString()?.trim()?.takeIf { s -> s.all { it.isDigit() || it == '-' } } ?: "") {

    @set:JvmName("putCallback")
    var callback: KeypadCallback? = null

    fun setCallback(callback: KeypadCallback) {
        this.callback = callback
    }

    override val allowMinus = range.first < 0

    override fun submit(text: String): Boolean {
        val value = text.toIntOrNull()
        if (value == null || value < range.first || value > range.second) {
            ToastUtil.showToast("${range.first} ~ ${range.second}")
            return false
        }
        callback?.onSubmitInt(value, text)
        return true
    }

    interface KeypadCallback {
        fun onSubmitInt(value: Int, textUnit: String)
    }
}
