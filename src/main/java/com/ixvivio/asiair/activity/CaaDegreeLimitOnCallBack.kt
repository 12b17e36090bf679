/*
 * Once the request succeeds, posts true to ASIService.caaSettingDegreeLimit; a failed request
 * leaves the published setting unchanged.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class CaaDegreeLimitOnCallBack : RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        ASIService.caaSettingDegreeLimit.postValue(true)
    }

    override fun onFail(errCode: Int, errMsg: String?) {

    }
}
