/*
 * Extends MutableLiveData so it remembers the last value passed to postValue or postNotSameValue,
 * which lets rePostValue post it again; setValue does not update that record.
 */
package com.ixvivio.asiair.architecture

import androidx.lifecycle.MutableLiveData

class AirLiveData<T> : MutableLiveData<T>() {
    private var lastPost: T? = null
    val lastPostValue: T?
        get() = lastPost

    override fun postValue(value: T?) {
        lastPost = value
        super.postValue(value)
    }

    fun postNotSameValue(value: T) {
        // This checks the value already delivered, not lastPost, so a post that has not been
        // applied yet is not compared.
        if (this.value == value) {
            return
        }
        lastPost = value
        super.postValue(value)
    }

    fun rePostValue() {
        super.postValue(lastPost)
    }

    override fun setValue(value: T?) {
        super.setValue(value)
    }
}
