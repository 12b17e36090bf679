/*
 * Reloads the activity's group list after a request succeeds; failures are ignored, so the shown
 * list is left unchanged.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class GroupListRefreshCallback(private val activity: SearchObjectActivity) : RequestSimpleCallBack() {
    override fun onFail(errCode: Int, errMsg: String?) {}
    override fun onSuccess(json: String?) {
        activity.getGroupList()
    }
}
