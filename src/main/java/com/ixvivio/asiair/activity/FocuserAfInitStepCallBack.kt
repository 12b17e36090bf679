/*
 * After a successful reply, writes the new AF initial step into the last posted focuser setting
 * bean and posts it again.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class FocuserAfInitStepCallBack(private val value: Int) : RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        // The change is dropped if no bean has been posted yet.
        val bean = ASIService.focuserSettingBean.lastPostValue ?: return
        bean.af_init_step = value
        ASIService.focuserSettingBean.postValue(bean)
    }

    override fun onFail(errCode: Int, errMsg: String?) {

    }
}
