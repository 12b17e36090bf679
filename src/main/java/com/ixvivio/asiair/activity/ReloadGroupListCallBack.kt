/*
 * After a successful reply, reloads the activity's group list; failures are ignored.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class ReloadGroupListCallBack(private val activity: ChooseObjectActivity) : RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        activity.getGroupList()
    }

    override fun onFail(errCode: Int, errMsg: String?) {

    }
}
