/*
 * Parses a reply with Gson into JsonRpcStringList, wraps its result list in a ScopeCap and posts
 * that to ASIService.mountAbilities; failures post nothing.
 */
package com.ixvivio.asiair.service

import com.google.gson.Gson
import com.ixvivio.asiair.entity.ScopeCap
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcStringList
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class ScopeCapCallback : RequestSimpleCallBack() {

    override fun onSuccess(json: String?) {
        val jsonBean = Gson().fromJson(json, JsonRpcStringList::class.java)
        val scopeCap = ScopeCap(jsonBean.result)
        ASIService.mountAbilities.postValue(scopeCap)

    }

    override fun onFail(errCode: Int, errMsg: String?) {
    }
}
