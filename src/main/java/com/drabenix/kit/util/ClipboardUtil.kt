/*
 * Copies plain text to the system clipboard through ClipboardUtils.
 */
package com.drabenix.kit.util

import com.blankj.utilcode.util.ClipboardUtils

object ClipboardUtil {

    fun copyText(text: String) {
        ClipboardUtils.copyText(text)
    }
}
