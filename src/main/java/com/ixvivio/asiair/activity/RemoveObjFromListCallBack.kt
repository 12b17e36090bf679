/*
 * After an object is removed from a group, reloads that group's object list only when needRefresh
 * is true; null or false skips the reload.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class RemoveObjFromListCallBack(
    private val needRefresh: Boolean?,
    private val activity: ChooseObjectActivity,
    private val groupName: String
) : RequestSimpleCallBack() {
    override fun onSuccess(json: String?) {
        if (needRefresh == true) {
            activity.findObjectListByGroupName(groupName)
        }
    }

    override fun onFail(errCode: Int, errMsg: String?) {

    }
}
