/*
 * Writes the outcome of a pi_set_time request to the log file through LogUtil.f: the calendar's
 * time, the AirTime zone and the reply on success, or the error code and message on failure.
 */
package com.ixvivio.asiair.service

import com.ixvivio.asiair.model.api.jsonbean.AirTime
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.LogUtil
import java.util.Calendar

/**
 * 同步手机时间到 AIR 的回调
 */
class SyncTimeCallBack(
    private val calendar: Calendar,
    private val airTime: AirTime,
    private val service: ASIService
) : RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        LogUtil.f("SyncTime", "pi_set_time 成功: ${calendar.time} ${airTime.time_zone} $json")
    }

    override fun onFail(errCode: Int, errMsg: String?) {
        LogUtil.f("SyncTime", "pi_set_time 失败: $errCode $errMsg")
    }
}
