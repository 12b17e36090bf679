/*
 * Takes the reply to a coordinate query and follows it with a "start_solve" command, writing the
 * chosen RA and Dec into Ref holders shared with the caller. The next callback gets timerSec so it
 * can start the solving countdown.
 */
package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.util.Utils
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class PaInPreviewStartSolveCallBack(
    private val fragment: PaInPreviewFragment,
    private val raDouble: Ref.DoubleRef,
    private val decDouble: Ref.DoubleRef,
    private val timerSec: Ref.IntRef
) : RequestCallBack {
    override fun onError(cmd: String, json: String) {
        //无法获取坐标时，按赤道仪是否可移动及所在半球猜测solve的起始坐标
        raDouble.element = if (fragment.isMountMoveOk()) if (Utils.ifSouthern()) 60.0 else -60.0 else 0.0
        decDouble.element = 90.0
        // If mBinder is null, no command is sent and nothing reports it.
        fragment.mBinder?.sendMainCmd(
            PaInPreviewStartSolveErrorCallBack(fragment, timerSec),
            "start_solve", raDouble.element / 15, decDouble.element
        )
    }

    override fun onRPC(cmd: String, json: String) {
        val result = JSONObject(json).getJSONArray("result")
        // RA is stored multiplied by 15 and sent divided by 15; for example, 2.5 stores 37.5 and
        // sends 2.5.
        raDouble.element = result.getDouble(0) * 15
        decDouble.element = result.getDouble(1)
        fragment.mBinder?.sendMainCmd(
            PaInPreviewStartSolveRpcCallBack(fragment, timerSec),
            "start_solve", raDouble.element / 15, decDouble.element
        )
    }

    override fun onClosed() {

    }

}
