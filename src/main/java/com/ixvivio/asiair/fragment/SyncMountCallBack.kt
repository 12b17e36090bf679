/*
 * Handles the reply to a mount sync request. An RPC reply dismisses the dialog held in the shared
 * Ref box, toasts success and posts the given RA/Dec as the current mount position. An error only
 * dismisses the dialog and toasts failure. A closed connection does nothing.
 */
package com.ixvivio.asiair.fragment

import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.entity.RaDecBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.baselibrary.widget.CustomDialog
import kotlin.jvm.internal.Ref

class SyncMountCallBack(
    private val dialogRef: Ref.ObjectRef<CustomDialog>,
    private val owner: PreviewFragment,
    private val raValue: Double,
    private val decValue: Double
) : RequestCallBack {

    override fun onClosed() {
    }

    override fun onError(cmd: String, json: String) {
        ThreadUtils.runOnUiThread {
            dialogRef.element?.dismiss()
            ToastUtil.showToast(owner.getMyString(R.string.sync_fail))
        }
    }

    override fun onRPC(cmd: String, json: String) {
        ThreadUtils.runOnUiThread {
            dialogRef.element?.dismiss()
            ToastUtil.showToast(owner.getMyString(R.string.sync_ok))
        }

        // Unlike the dialog and toast work, the position is posted on the callback's own thread,
        // right after the UI work is scheduled and not inside it; the reply JSON is not used.
        val raDecBean = RaDecBean((raValue), (decValue))
        ASIService.currentMountRaDecPosn.postValue(raDecBean)
    }
}
