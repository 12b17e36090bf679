/*
 * Clickable span that, while answered (the default), paints its text in the shared companion color
 * without an underline; otherwise it keeps ClickableSpan's default styling.
 */
package com.norsarex.community.span

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class ZClickSpan : ClickableSpan() {
    
    private var isAnswered = true

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        if (isAnswered) {
            ds.color = getAnsweredColor(ds)
            ds.isUnderlineText = false
        }
    }

    fun setAnswered(answered: Boolean) {
        isAnswered = answered
    }

    private fun getAnsweredColor(ds: TextPaint): Int {
        return Companion.color
    }

    companion object {
        /**
         * This value is shared by all instances and is read on each redraw.
         */
        var color = 0xFF405CE6.toInt()
    }
}
