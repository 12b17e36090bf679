/*
 * Starts from the view's text only when it is a whole number, normalized through toInt, so "007"
 * becomes "7". A preset sends its value straight to the callback and closes the pad without the
 * min..max check. Typed text goes through submit, where text that does not parse (for example, too
 * large for Int) or falls outside min..max shows the range and keeps the pad open. There is no dot
 * key, since allowDot stays false.
 */
package com.ixvivio.asiair.view.pop

import android.content.Context
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixvivio.asiair.R
import com.ixvivio.asiair.util.ToastUtil

/**
 * Keypad for a whole number between min and max, opened on the view that shows it, with the
 * recommended values (if any) offered above the keys.
 */
class KeypadIntPopupView(
    context: Context,
    view: TextView,
    tipTxt: String,
    private val min: Int,
    private val max: Int,
    private val recommendList: List<Int> = emptyList()
) : KeypadPopupView(context, tipTxt, view.text?.toString()?.toIntOrNull()?.toString() ?: "") {

    /**
     * The JVM setter is renamed putCallback to avoid a clash with setCallback, which has the same
     * Java signature.
     */
    @set:JvmName("putCallback")
    var callback: KeypadCallback? = null

    override val allowMinus = min < 0

    fun setCallback(callback: KeypadCallback) {
        this.callback = callback
    }

    override fun addPresets(root: LinearLayout) {
        if (recommendList.isEmpty()) return
        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        recommendList.forEach { item ->
            row.addView(TextView(context).apply {
                // -10000 stands for the default (auto) gain.
                text = if (item == -10000) context.getString(R.string.schedule_sequence_gain_default) else item.toString()
                setTextColor(android.graphics.Color.WHITE)
                gravity = Gravity.CENTER
                setPadding(dp(12), dp(8), dp(12), dp(8))
                setOnClickListener {
                    callback?.onSubmitInt(item)
                    dismiss()
                }
            })
        }
        root.addView(HorizontalScrollView(context).apply { addView(row) })
    }

    override fun submit(text: String): Boolean {
        val value = text.toIntOrNull()
        if (value == null || value < min || value > max) {
            ToastUtil.showToast("$min ~ $max")
            return false
        }
        // Returning true lets the base class close the pad.
        callback?.onSubmitInt(value)
        return true
    }

    interface KeypadCallback {
        fun onSubmitInt(value: Int)
    }
}
