/*
 * MutableLiveData that keeps the last value given to postValue so that rePostValue can post it
 * again; setValue does not change that stored value.
 */
package com.ixvivio.community.arch

import androidx.lifecycle.MutableLiveData

class SimpleLiveData<T> : MutableLiveData<T>() {
    var lastPostValue: T? = null
        private set

    protected override fun onInactive() {
        super.onInactive()
    }

    protected override fun onActive() {
        super.onActive()
    }

    override fun postValue(value: T?) {
        lastPostValue = value
        super.postValue(value)
    }

    /**
     * Posts lastPostValue again, which is null if postValue was never called.
     */
    fun rePostValue() {
        super.postValue(lastPostValue)
    }

    override fun setValue(value: T?) {
        super.setValue(value)
    }
}
