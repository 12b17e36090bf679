/*
 * Turns the reply's result array into a RaDecBean and posts it to ASIService.currentMountRaDecPosn
 * when code is 0; failures post nothing.
 */
package com.ixvivio.asiair.service

import com.ixvivio.asiair.entity.DEC
import com.ixvivio.asiair.entity.RA
import com.ixvivio.asiair.entity.RaDecBean
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

import org.json.JSONObject

class MountRaDecCallback : RequestSimpleCallBack() {
    override fun onFail(errCode: Int, errMsg: String?) {

    }

    override fun onSuccess(json: String?) {
        json?.let {
            val jb = JSONObject(json)
            val code = jb.optInt("code")
            if (code == 0) {
                val jsonArray = jb.optJSONArray("result")
                // Element 0 is RA in hours, so 5.5 h becomes 82.5 degrees, and element 1 is Dec; a
                // missing element gives NaN.
                jsonArray?.apply {
                    // RA comes in hours; convert to degrees
                    val ra = RA(jsonArray.optDouble(0) * 15)
                    // Dec is passed through unscaled.
                    val dec = DEC(jsonArray.optDouble(1))
                    val RaDecBean = RaDecBean(ra, dec)
                    ASIService.currentMountRaDecPosn.postValue(RaDecBean)
                }
            }
        }
    }
}
