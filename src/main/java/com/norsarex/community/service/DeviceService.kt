/*
 * Exposes device detail and recent-device requests from the API client, returning each HttpResult
 * as is. No device data is cached, so every call makes a new request.
 */
package com.norsarex.community.service

import com.norsarex.community.api.ZApiClient
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZBaseData
import com.norsarex.community.base.BaseService
import com.norsarex.community.data.DeviceData
import com.norsarex.community.data.GeneralDeviceData
import java.util.concurrent.CopyOnWriteArrayList

class DeviceService : BaseService() {
    private val callbacks: CopyOnWriteArrayList<ServiceCallback> = CopyOnWriteArrayList()
    
    suspend fun getDeviceDetail(deviceId: Int) : HttpResult<DeviceData> {
        return ZApiClient.apiService.getDeviceDetail(deviceId)
    }

    suspend fun getLastDeviceList(): HttpResult<ZBaseData<GeneralDeviceData>> {
        return ZApiClient.apiService.getLastDevices()
    }
    
    fun addCallback(callback: ServiceCallback) {
        callbacks.add(callback)
    }

    /**
     * Removes only the first matching registration if the same callback was added twice.
     */
    fun removeCallback(callback: ServiceCallback) {
        callbacks.remove(callback)
    }

    interface ServiceCallback {

    }
}
