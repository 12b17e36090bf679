/*
 * Carries search state between observers: the selected pager position and the keyword of the
 * latest search, each posted so it arrives on the main thread.
 */
package com.drabenix.kit.vm

import androidx.lifecycle.MutableLiveData
import com.norsarex.community.base.BaseViewModel

class SearchSyncViewModel : BaseViewModel() {
    val positionLiveData = MutableLiveData<Int>()
    val keywordLiveData = MutableLiveData<String>()
    fun changeVpPosition(pos: Int){
        positionLiveData.postValue(pos)
    }

    fun startSearch(keyWord: String){
        keywordLiveData.postValue(keyWord)
    }
}
