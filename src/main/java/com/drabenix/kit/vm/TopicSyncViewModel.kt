/*
 * Holds the shared topic sort order, starting at `NEWEST`; each `changeSortType` call posts the
 * new order to every observer of `sortTypeLiveData`.
 */
package com.drabenix.kit.vm

import androidx.lifecycle.MutableLiveData
import com.norsarex.community.base.BaseViewModel

class TopicSyncViewModel : BaseViewModel() {
    val sortTypeLiveData: MutableLiveData<TopicSortType> =
        MutableLiveData<TopicSortType>(TopicSortType.NEWEST)

    fun changeSortType(type: TopicSortType) {
        sortTypeLiveData.postValue(type)
    }
}
