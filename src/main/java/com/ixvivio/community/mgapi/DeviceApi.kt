/*
 * Loads and saves device records through ApiClient, handing each request to the caller's BaseSetVm
 * through setData. The two lookups turn a null body into an empty list, so their callbacks always
 * get a list. saveMyDevices instead passes the response's data field through as a nullable list of
 * maps. Every function forwards failedAction to setData.
 */
package com.ixvivio.community.mgapi

import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.jsonapi.DeviceType
import com.ixvivio.community.model.api.entity.jsonapi.UserDeviceType
import com.ixvivio.community.vm.base.BaseSetVm
import io.reactivex.functions.Consumer

object DeviceApi {
    fun getUserDevice(
        vm: BaseSetVm,
        userId: String?,
        isUsed: String?,
        call: (List<UserDeviceType>) -> Unit,
        failedAction: (() -> Unit)? = null
    ) {

        // Passes the fixed arguments 1 and 100 with the sort "-createdAt". In JSON:API sorting,
        // the leading minus requests descending order.
        val categories =
            ApiClient.getInstance().jsonApiService.getDeviceUserList(
                1,
                100,
                userId,
                isUsed,
                "-createdAt"
            )

        vm.setData(
            categories,
            Consumer {
                val users = it.body() as List<UserDeviceType>?
                users?.let {
                    // The elvis branch runs when the body is null, so call receives an empty list
                    // instead.
                    call(users)
                }?:call(ArrayList())
            },
            null,
            failedAction = failedAction
        )
    }


    fun getSearchDevice(
        vm: BaseSetVm,
        str: String,
        call: (List<DeviceType>) -> Unit,
        failedAction: (() -> Unit)? = null
    ) {
        // Searches devices by str with the second argument null; a null body again yields an empty
        // list.
        val devices =
            ApiClient.getInstance().jsonApiService.getDeviceListSearch(str, null)

        vm.setData(
            devices,
            Consumer {
                val users = it.body() as List<DeviceType>?
                users?.let {
                    call(users)
                }?:call(ArrayList())
            },
            null,
            failedAction = failedAction
        )
    }

    fun saveMyDevices(
        vm: BaseSetVm,
        saveBeans: BaseRequest<BaseData<Map<String, Any>>>,
        call: (List<Map<String, Any>>?) -> Unit,
        failedAction: (() -> Unit)? = null
    ) {

        vm.setData(
            ApiClient.getInstance().apiService.saveMyDevices(saveBeans),
            Consumer { responseBase ->

                run {
                    val baseResponse = responseBase.body()

                    // data is cast unchecked to a nullable list of maps. A null body or null data
                    // passes null to call, so callers must handle that case.
                    call(baseResponse?.data as List<Map<String, Any>>?)

                }
            },
            null,
            failedAction = failedAction,
            waitPop = true
        )

    }
}
