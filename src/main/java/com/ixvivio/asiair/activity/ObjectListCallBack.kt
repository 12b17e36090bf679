package com.ixvivio.asiair.activity

import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

/**
 * One get_obj request of the group-list load. It enters the shared task list when made and leaves
 * it once the device answers, so the list holds the groups still loading.
 */
class ObjectListCallBack(private val taskList: ArrayList<BatchTaskCallBack>) : RequestSimpleCallBack(), BatchTaskCallBack {
    init {
        synchronized(taskList) { taskList.add(this) }
    }

    override fun onSuccess(json: String?) {
        synchronized(taskList) { taskList.remove(this) }
    }

    override fun onFail(errCode: Int, errMsg: String?) {
        synchronized(taskList) { taskList.remove(this) }
    }
}
