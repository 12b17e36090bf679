/*
 * Shares the latest list of level tasks between observers; updateTasks posts it, so observers
 * receive it on the main thread.
 */
package com.drabenix.kit.vm

import androidx.lifecycle.MutableLiveData
import com.norsarex.community.base.BaseViewModel
import com.norsarex.community.data.LevelTaskData

class LevelSyncViewModel : BaseViewModel() {
    val tasksLiveData = MutableLiveData<List<LevelTaskData>>()
    fun updateTasks(tasks: List<LevelTaskData>) {
        tasksLiveData.postValue(tasks)
    }
}
