/*
 * Loads the user's saved addresses page by page for the given location and publishes them through
 * two LiveData streams: the accumulated list on one, and every raw request outcome on the other.
 * The address service comes from a shared service map and is created once if missing. currentPage
 * and listInfo carry state between calls, so refresh and load-more results build one growing list.
 * A one-off suspend lookup reuses the same service call to fetch a single nearest entry.
 */
package com.norsarex.community.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZListInfo
import com.norsarex.community.base.BaseViewModel
import com.norsarex.community.base.ServiceManager
import com.norsarex.community.config.ZConstant
import com.norsarex.community.data.UserAddressData
import com.norsarex.community.data.ZLocation
import com.norsarex.community.service.AddressService
import kotlinx.coroutines.launch

class AddressViewModel: BaseViewModel() {

    /**
     * Created on first use: if the shared map has no AddressService yet, one is built through its
     * no-arg constructor and stored, so any later lookup of that class gets the same instance.
     */
    private val addressService by lazy {

        if (ServiceManager.serviceMap[AddressService::class.java] == null){
            ServiceManager.serviceMap[AddressService::class.java] = AddressService::class.java.newInstance()
        }

        ServiceManager.serviceMap[AddressService::class.java] as AddressService
    }

    val httpResultLiveData = MutableLiveData<HttpResult<Any>>()

    val listInfoLiveData = MutableLiveData<ZListInfo<UserAddressData>>()

    /**
     * Last page that loaded successfully; a refresh resets it to 1.
     */
    private var currentPage = 1
    private var pageSize = 20

    private val listInfo = ZListInfo(mutableListOf<UserAddressData>())

    fun getAddressList(refresh: Boolean, myLocation: ZLocation = ZConstant.myLocation) {

        // A refresh always asks for page 1. Otherwise it asks for the page after the last one
        // loaded, e.g. currentPage 2 requests page 3.
        val nextPage = if (refresh) {
            1
        } else {
            currentPage + 1
        }

        viewModelScope.launch {

            val result = addressService.getUserLocations(nextPage, pageSize, myLocation)

            if (result is HttpResult.Success) {

                // The counter only advances on a non-empty page, so an empty reply leaves it in
                // place and the next load-more asks for the same page again.
                if (!refresh) {
                    if (result.value.originList.isNotEmpty()) {
                        currentPage++
                    }
                }

                if (refresh) {
                    currentPage = 1
                    listInfo.list.clear()
                }
                listInfo.list.addAll(result.value.originList)
                listInfo.total = result.value.total
                // A short page marks the end, e.g. 13 items with pageSize 20 sets isEnd to true.
                listInfo.isEnd = result.value.originList.size < pageSize

                listInfoLiveData.postValue(listInfo)

            }

            // Posted for every outcome, errors included, after the list update on success.
            httpResultLiveData.postValue(result)

        }

    }

    /**
     * 根据经纬度获取用户地址信息，只获取一条信息
     */
    suspend fun getUserLocationLimit(myLocation: ZLocation = ZConstant.myLocation): UserAddressData? {
        // Page 1 with page size 1 returns at most one entry; any non-success result gives null.
        val result = addressService.getUserLocations(1, 1, myLocation)
        if (result is HttpResult.Success) {
            return result.value.originList.firstOrNull()
        }
        return null
    }

}
