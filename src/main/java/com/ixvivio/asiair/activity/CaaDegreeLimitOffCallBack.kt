/*
 * Once the request succeeds, posts false to ASIService.caaSettingDegreeLimit; a failed request
 * leaves the published setting unchanged.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class CaaDegreeLimitOffCallBack: RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        ASIService.caaSettingDegreeLimit.postValue(false)
    }

    override fun onFail(errCode: Int, errMsg: String?) {

    }
}
