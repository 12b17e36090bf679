/*
 * Handles the reply to a disk-format request. On the UI thread it shows a failure toast when the
 * request fails, or when the reply's result code is neither 0 nor 268.
 */
package com.ixvivio.asiair.activity

import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.ToastUtil

import org.json.JSONObject

class FormatDiskResultCallback : RequestSimpleCallBack() {
    override fun onFail(errCode: Int, errMsg: String?) {
        ThreadUtils.runOnUiThread {
            ToastUtil.showToast(R.string.toast_files_format_storage_failed)
        }
    }

    override fun onSuccess(json: String?) {
        ThreadUtils.runOnUiThread {
            // optInt returns 0 for a missing "result" key, so a reply without that key counts as
            // success.
            val optInt = JSONObject(json).optInt("result")
            if (optInt != 0 && optInt != 268) {
                ToastUtil.showToast(R.string.toast_files_format_storage_failed)
            }
        }
    }

}
