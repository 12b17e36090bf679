/*
 * Signals observers to refresh the work list by posting true; nothing here resets it to false.
 */
package com.drabenix.kit.vm

import androidx.lifecycle.MutableLiveData
import com.norsarex.community.base.BaseViewModel

class ContestSyncViewModel : BaseViewModel() {
    val refreshWorkListLiveData: MutableLiveData<Boolean> = MutableLiveData()

    fun refreshWorkList() {
        refreshWorkListLiveData.postValue(true)
    }
}
