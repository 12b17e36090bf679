/*
 * Success handler that ignores the saved path and shows the pa_tip_share toast.
 */
package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.R
import com.ixvivio.asiair.util.ToastUtil

object SavePaResultToast : (String) -> Unit {

    override fun invoke(path: String) {
        ToastUtil.showToast(R.string.pa_tip_share)
    }
}
