/*
 * Copies one dither setting into the service's shared live data, and only after the device
 * confirms the write, so observers see only values the device accepted.
 */
package com.ixvivio.asiair.service

import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import org.json.JSONObject

/**
 * Dither 配置
 */
class DitherConfigCallBack(
    private val key: String,
    private val value: Any?
) : RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        json?.let { data ->
            val obj = JSONObject(data)
            // optInt returns 0 when "code" is absent, so a reply without a code is also treated as
            // success.
            if (obj.optInt("code") == 0) {
                // The value is cast to the type each key expects. A key not listed here changes
                // nothing, and a value of another type makes the cast throw.
                when (key) {
                    "enable" -> ASIService.needDither.postValue(value as Boolean)
                    "settle_arcsec" -> ASIService.guideStability.postValue(value as Double)
                    "settle_timeout_sec" -> ASIService.ditherTimeout.postValue(value as Int)
                    "settle_time_sec" -> ASIService.guideSettleTime.postValue(value as Int)
                    "amount" -> ASIService.ditherDistance.postValue(value as Int)
                    "interval" -> ASIService.ditherInterval.postValue(value as Int)
                    "ra_only" -> ASIService.ditherRaOnly.postValue(value as Boolean)
                    "timeout_stop" -> ASIService.ditherTimeoutStop.postValue(value as Boolean)
                }
            }
        }
    }

    override fun onFail(errCode: Int, errMsg: String?) {}

}
