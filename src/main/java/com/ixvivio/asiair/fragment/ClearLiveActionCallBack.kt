/*
 * Once clearing is confirmed, sets the shared stacked, dropped and total frame counts to zero and
 * shows a toast; failures are ignored.
 */
package com.ixvivio.asiair.fragment

import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.ToastUtil

class ClearLiveActionCallBack: RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        // postValue needs no switch to the UI thread, unlike the toast below.
        ASIService.stackedFrame.postValue(0)
        ASIService.droppedFrame.postValue(0)
        ASIService.totalFrame.postValue(0)
        ThreadUtils.runOnUiThread {
            ToastUtil.showToast(R.string.toast_clear_done)
        }
    }

    override fun onFail(errorCode: Int, errorMsg: String?) {
    }
}
