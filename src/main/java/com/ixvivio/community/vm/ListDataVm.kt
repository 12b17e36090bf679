/*
 * Holds observable state for a list screen: a numeric status, type values, a login flag and a list
 * size that bound views read. The setters move status and use notifyChange to re-fire listeners
 * when the value itself would not change.
 */
package com.ixvivio.community.vm

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.ixvivio.baselibrary.base.BaseViewModel

class ListDataVm : BaseViewModel() {
    public val info by lazy {
        ObservableField("")
    }

    val status : ObservableInt by lazy {
        ObservableInt(0)
    }

    val type : ObservableInt by lazy {
        ObservableInt(1)
    }

    val typeString : ObservableInt by lazy {
        ObservableInt(1)
    }

    val checkLoginStatus by lazy {
        ObservableBoolean(true)
    }

    val listSize by lazy {
        ObservableInt(0)
    }

    fun setnoMoreData(strType: Int = 1) {
        // typeString is written only when it differs, which avoids a redundant notification.
        status.set(8)
        if(strType != typeString.get()){
            typeString.set(strType)
        }
    }

    fun setLoadSuccess(force :Boolean = false) {
        // ObservableInt.set notifies only on a changed value, so force re-sends the current 7
        // through notifyChange.
        if(status?.get() != 7){
            status.set(7)
        }else if(force){
            status.notifyChange()
        }
    }

    fun setLoadNetError(force :Boolean = false) {
        // This writes 8 unless status is already 8. At 8, only force produces a notification, and
        // the value stays 8.
        if(status.get() != 8){
            status.set(8)
        }else if(force){
            status.notifyChange()
        }
    }

    fun setLoadServiceError(force :Boolean = false) {
        if(status.get() !=  8){
            status.set(7)
        }else if(force){
            status.notifyChange()
        }
    }
}
