/*
 * An InputFilter that caps text at limitLength characters. It trims or rejects input that would
 * exceed the cap and notifies the optional callback.
 */
package com.drabenix.kit.util

import android.text.InputFilter
import android.text.Spanned

class ZInputLimitLengthFilter(
    private val limitLength: Int,
    private val callback: OutOfLengthCallback? = null,
) : InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        // remain is the room left once the replaced range is removed. For example, limit 10, dest
        // length 8, replacing 2 chars gives 10 - (8 - 2) = 4.
        val remain = limitLength - ((dest?.length ?: 0) - (dend - dstart))
        if (remain <= 0) {
            callback?.onLimitReached(limitLength)
            return ""
        }
        val delta = end - start
        if (remain < delta) {
            callback?.onLimitReached(limitLength)
            // With remain 4 and a 6-char paste, a plain insertion is rejected whole, while a
            // replacement keeps the first 4 chars.
            if (dstart == dend) {
                return ""
            }
            if (source != null) {
                return source.subSequence(start, start + remain)
            }
        }
        // Null accepts the source unchanged.
        return null
    }

    interface OutOfLengthCallback {
        fun onLimitReached(limit: Int)
    }
}
