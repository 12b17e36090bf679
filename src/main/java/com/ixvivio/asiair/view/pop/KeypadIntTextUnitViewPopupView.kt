package com.ixvivio.asiair.view.pop

import android.content.Context
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixvivio.asiair.util.ToastUtil
import com.valsanor.basemode.widget.TextUnitView

/**
 * Keypad for a whole number shown in a TextUnitView. The typed text is handed on too, so digit
 * codes such as a password keep their leading zeros; maxLength limits how many digits are typed.
 * The recommended values (if any) are offered above the keys.
 */
class KeypadIntTextUnitViewPopupView(
    context: Context,
    view: TextUnitView,
    tipTxt: String,
    private val range: Pair<Int, Int> = Pair(0, Int.MAX_VALUE),
    private val recommendList: List<Int>? = null,
    override val maxLength: Int = 10
) : KeypadPopupView(context, tipTxt, view.text?.toString()?.trim()?.takeIf { s -> s.all { it.isDigit() || it == '-' } } ?: "") {

    @set:JvmName("putCallback")
    var callback: KeypadCallback? = null

    fun setCallback(callback: KeypadCallback) {
        this.callback = callback
    }

    override val allowMinus = range.first < 0

    override fun addPresets(root: LinearLayout) {
        if (recommendList.isNullOrEmpty()) return
        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        recommendList.forEach { item ->
            row.addView(TextView(context).apply {
                text = item.toString()
                setTextColor(android.graphics.Color.WHITE)
                gravity = Gravity.CENTER
                setPadding(dp(12), dp(8), dp(12), dp(8))
                setOnClickListener {
                    callback?.onSubmitInt(item, item.toString())
                    dismiss()
                }
            })
        }
        root.addView(HorizontalScrollView(context).apply { addView(row) })
    }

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
