/*
 * Posts true to ASIService.isMountTracking when the tracking request gets an RPC reply; a closed
 * connection or an error changes nothing.
 */
package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestCallBack

class MountTrackingCallBack : RequestCallBack {

    override fun onClosed() {
    }

    override fun onError(cmd: String, json: String) {
    }

    override fun onRPC(cmd: String, json: String) {
        ASIService.isMountTracking.postValue(true)
    }
}
