/*
 * A function of a Long that ignores its value. It offers a restart dialog only when the service is
 * connected, the guider server is not, and no guide camera is listed. A null state counts as
 * neither.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.R
import com.ixvivio.asiair.service.ASIService

class ConnectRestartAirCheck(private val owner: ConnectActivity) : (Long) -> Unit {
    override fun invoke(value: Long) {
        if (ASIService.isGuiderServerConnected.lastPostValue == false &&
            ASIService.serviceConnectStateLiveData.lastPostValue == true &&
            owner.guideCameraList.isEmpty()
        ) {
            val msg1: String = owner.getString(R.string.restart_asiair)
            val msg2: String = owner.getString(R.string.restart_asiair_hint)
            owner.showRestartAirDialog(msg1, msg2)
        }
    }
}
