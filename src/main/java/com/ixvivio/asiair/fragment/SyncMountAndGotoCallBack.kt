/*
 * Handles the reply to a mount sync that comes before a goto. An RPC reply dismisses the dialog
 * held in the shared Ref box, toasts success, posts the given RA/Dec as the current mount position
 * and then calls gotoTarget(false) on the fragment. An error instead dismisses the dialog and
 * toasts failure, and no goto is started. All of this runs on the UI thread.
 */
package com.ixvivio.asiair.fragment

import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.entity.RaDecBean
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ToastUtil
import com.ixvivio.baselibrary.widget.CustomDialog
import kotlin.jvm.internal.Ref

class SyncMountAndGotoCallBack(
    private val dialogRef: Ref.ObjectRef<CustomDialog?>,
    private val owner: PreviewFragment,
    private val raValue: Double,
    private val decValue: Double
) : RequestCallBack {

    override fun onClosed() {
    }

    override fun onError(cmd: String, json: String) {
        ThreadUtils.runOnUiThread {
            // The box's element is nullable, so a dialog that is absent is simply skipped.
            dialogRef.element?.dismiss()
            ToastUtil.showToast(owner.getMyString(R.string.sync_fail))
        }
    }

    override fun onRPC(cmd: String, json: String) {
        ThreadUtils.runOnUiThread {
            dialogRef.element?.dismiss()
            ToastUtil.showToast(owner.getMyString(R.string.sync_ok))
            // The values come from the constructor rather than from the reply JSON, which is
            // ignored.
            val raDecBean = RaDecBean((raValue), (decValue))
            ASIService.currentMountRaDecPosn.postValue(raDecBean)
            LogUtil.f("GotoTarget", "===> 解析成功 => 同步赤道仪 + GoTo")
            // This is called after the position post, so the goto follows the sync only on
            // success.
            owner.gotoTarget(false)
        }
    }
}
