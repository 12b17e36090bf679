/*
 * Relays pager events between observers: a request to turn back to the last work, and the work
 * currently shown, both posted through LiveData.
 */
package com.drabenix.kit.vm

import androidx.lifecycle.MutableLiveData
import com.norsarex.community.base.BaseViewModel
import com.norsarex.community.data.WorkData

class PagerSyncViewModel : BaseViewModel() {

    val turnLastLiveData = MutableLiveData<Boolean>()
    fun turnLastWork() {
        turnLastLiveData.postValue(true)
    }

    val currentWorkLiveData = MutableLiveData<WorkData>()
    fun updateCurrentWork(work: WorkData){
        currentWorkLiveData.postValue(work)
    }
}
