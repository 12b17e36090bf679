/*
 * Maps a touch to a character offset in the TextView's layout and acts only when a ClickableSpan
 * is there: a press highlights the span and a lift fires it. Every other touch, including moves,
 * returns false and reaches the view's listeners.
 */
package com.drabenix.kit.view

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Like LinkMovementMethod, but a touch that hits no link is not consumed, so the TextView's own
 * click and long-click listeners (and its parent's) still work.
 */
class CustomLinkMovementMethod : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Converts the touch into layout coordinates by removing padding and adding scroll, so
            // x and y match the text as laid out.
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val layout = widget.layout ?: return false
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())
            val links = buffer.getSpans(off, off, ClickableSpan::class.java)
            // getOffsetForHorizontal clamps to the line's last character. Without the getLineRight
            // check, a tap in the blank space after a line that ends in a link would fire that
            // link.
            if (links.isNotEmpty() && x <= layout.getLineRight(line)) {
                if (action == MotionEvent.ACTION_UP) {
                    links[0].onClick(widget)
                } else {
                    Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]))
                }
                return true
            }
            // A miss clears any highlight left by an earlier press on a link.
            Selection.removeSelection(buffer)
        }
        return false
    }
}
