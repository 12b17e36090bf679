/*
 * Keeps the typed text in input, fills it from the initial text and redraws the value line after
 * every change. addInnerContent builds the layout, gives subclasses the addPresets hook between
 * the value and the keys, then shows the initial text. The keys edit input under the subclass's
 * flags for dot, minus, maximum length and repeated dots. Confirm calls submit, and the pad closes
 * only when submit returns true, while cancel closes without submitting.
 */
package com.ixvivio.asiair.view.pop

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.ixvivio.asiair.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Number pad shared by the Keypad*PopupView classes: a title, the value being typed, optional
 * presets, the digit keys and cancel / confirm. The subclass checks and hands on the value when
 * confirm is pressed; the pad closes when it accepts it.
 */
abstract class KeypadPopupView(context: Context, private val tipTxt: String, initText: String) :
    CenterPopupView(context) {

    protected val input = StringBuilder(initText)
    /**
     * This stays null until addInnerContent builds it, so refresh does nothing before then.
     */
    private var valueView: TextView? = null

    protected open val allowDot = false
    protected open val allowMinus = false
    protected open val maxLength = 12
    protected open val multipleDots = false

    /**
     * Adds views between the value and the keys (e.g. preset values).
     */
    protected open fun addPresets(root: LinearLayout) {}

    /**
     * Called with the typed text on confirm. Returns true when the value was taken.
     */
    protected abstract fun submit(text: String): Boolean

    override fun addInnerContent() {
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.parseColor("#303338"))
            setPadding(dp(16), dp(16), dp(16), dp(16))
        }
        root.addView(TextView(context).apply {
            text = tipTxt
            setTextColor(Color.parseColor("#DCDCDC"))
            textSize = 16f
        })
        valueView = TextView(context).apply {
            setTextColor(Color.WHITE)
            textSize = 24f
            gravity = Gravity.END
            setPadding(0, dp(8), 0, dp(8))
        }
        root.addView(valueView)
        addPresets(root)

        val grid = GridLayout(context).apply { columnCount = 3 }
        // Fifteen keys in a three-column grid give five rows, and their order fixes the indexes
        // onKey uses: 0-8 are 1-9, 9 is minus, 10 is zero, 11 is dot, 12 is delete, 13 is cancel
        // and 14 is confirm.
        val keys = listOf(
            "1", "2", "3", "4", "5", "6", "7", "8", "9",
            if (allowMinus) "-" else "", "0", if (allowDot) "." else "",
            "⌫", context.getString(R.string.common_cancel), context.getString(R.string.common_confirm)
        )
        keys.forEachIndexed { index, key ->
            grid.addView(TextView(context).apply {
                text = key
                setTextColor(Color.WHITE)
                textSize = 20f
                gravity = Gravity.CENTER
                minWidth = dp(72)
                minHeight = dp(48)
                setPadding(dp(8), 0, dp(8), 0)
                // A blank cell for a disabled minus or dot keeps the grid shape but gets no click
                // listener.
                if (key.isNotEmpty()) {
                    setOnClickListener { onKey(index, key) }
                }
            })
        }
        root.addView(grid)
        centerPopupContainer.addView(
            root, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
            )
        )
        refresh()
    }

    private fun onKey(index: Int, key: String) {
        // The last three keys are matched by index because the cancel and confirm labels are
        // localized strings. Minus toggles a sign at the front without a maxLength check, and a
        // dot on empty input is typed as "0.".
        when (index) {
            12 -> if (input.isNotEmpty()) input.deleteCharAt(input.length - 1)
            13 -> {
                dismiss()
                // Returning here skips refresh, since the pad is closing.
                return
            }
            14 -> {
                if (submit(input.toString())) dismiss()
                return
            }
            else -> when (key) {
                "-" -> if (input.startsWith("-")) input.deleteCharAt(0) else input.insert(0, "-")
                "." -> if ((multipleDots || !input.contains(".")) && input.length < maxLength) input.append(if (input.isEmpty()) "0." else ".")
                else -> if (input.length < maxLength) input.append(key)
            }
        }
        refresh()
    }

    /**
     * Replaces the typed text (a preset was picked).
     */
    protected fun setInput(text: String) {
        input.setLength(0)
        input.append(text)
        refresh()
    }

    private fun refresh() {
        valueView?.text = input.toString()
    }

    /**
     * Converts dp to whole pixels by truncating, e.g. 16 at density 2.75 gives 44.
     */
    protected fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}
