/*
 * Bridges a shared RedDotService to the UI: construction registers a callback that posts each
 * RedDotInfo into redDotLiveData, and onCleared unregisters it. The other public methods only
 * forward requests and return nothing, so results reach observers only through that callback.
 */
package com.norsarex.community.vm

import androidx.lifecycle.MutableLiveData
import com.norsarex.community.base.BaseViewModel
import com.norsarex.community.base.ServiceManager
import com.norsarex.community.data.RedDotInfo
import com.norsarex.community.service.RedDotService

class RedDotViewModel : BaseViewModel() {
    // Shared service instance, created and registered on first use
    private val redDotService by lazy {
        if (ServiceManager.serviceMap[RedDotService::class.java] == null) {
            ServiceManager.serviceMap[RedDotService::class.java] = RedDotService::class.java.newInstance()
        }
        ServiceManager.serviceMap[RedDotService::class.java] as RedDotService
    }
    val redDotLiveData = MutableLiveData<RedDotInfo>()

    private val redDotServiceCallback = object : RedDotService.RedDotServiceCallback {
        //红点变化
        override fun onRedDotUpdate(info: RedDotInfo) {
            // postValue lets the service call back from any thread; LiveData delivers on the main
            // thread and keeps only the latest of several quick posts.
            redDotLiveData.postValue(info)
        }
    }

    init {
        redDotService.addCallback(redDotServiceCallback)
    }

    fun refreshRedDot() {
        redDotService.refreshRedDot()
    }

    fun clearUpgradeRedDot() {
        redDotService.clearUpgradeRedDot()
    }

    fun clearBtCount() {
        redDotService.clearBtCount()
    }

    //获取未读bt消息数量  一次性查询
    fun getUnreadBtCountOnce() {
        redDotService.getUnreadBtCount()
    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with the addCallback in init, so each view model adds and removes one callback.
        redDotService.removeCallback(redDotServiceCallback)
    }
}
