/*
 * Shows the given message as a toast through ToastUtils.show.
 */
package com.drabenix.kit.util

import com.hjq.toast.ToastUtils

object ZToastUtil {
    fun showToast(msg: String) {
        ToastUtils.show(msg)
    }
}
