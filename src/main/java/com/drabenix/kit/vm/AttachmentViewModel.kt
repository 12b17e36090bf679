/*
 * Holds four independent boolean flags as LiveData, each flipped by its own toggle method.
 */
package com.drabenix.kit.vm

import androidx.lifecycle.MutableLiveData
import com.norsarex.community.base.BaseViewModel

class AttachmentViewModel : BaseViewModel() {
    val pureLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val starsLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val othersLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val reserveLiveData: MutableLiveData<Boolean> = MutableLiveData()

    fun togglePure() {
        // An unset value counts as false, so the first toggle posts true. Because postValue
        // applies later, two quick toggles can read the same old value.
        pureLiveData.postValue(pureLiveData.value != true)
    }

    fun toggleStars() {
        starsLiveData.postValue(starsLiveData.value != true)
    }

    fun toggleOthers() {
        othersLiveData.postValue(othersLiveData.value != true)
    }

    fun toggleReserve() {
        reserveLiveData.postValue(reserveLiveData.value != true)
    }
}
