/*
 * Loads the users near a place, or withdraws the user's shared location, through ApiClient, handing
 * the request to the caller's BaseSetVm through setData. A null body becomes an empty list, so call always gets a list; failedAction runs
 * when the request fails.
 */
package com.ixvivio.community.mgapi

import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.jsonapi.LocationsType
import com.ixvivio.community.vm.base.BaseSetVm
import io.reactivex.functions.Consumer

object MapApi {
    fun getNearList(
        vm: BaseSetVm,
        longitude: String?,
        latitude: String?,
        sex: String?,
        include: String?,
        call: (List<LocationsType>) -> Unit,
        failedAction: (() -> Unit)? = null
    ) {
        val near = ApiClient.getInstance().jsonApiService.getNearList(longitude, latitude, sex, include)
        vm.setData(
            near,
            Consumer {
                call(it.body() ?: ArrayList())
            },
            Consumer { failedAction?.invoke() },
            failedAction = failedAction
        )
    }

    /**
     * Withdraws the user's shared location; call gets the response of a successful delete.
     */
    fun deleteLocation(
        vm: BaseSetVm,
        call: (retrofit2.Response<Any>) -> Unit,
        failedAction: (() -> Unit)? = null
    ) {
        vm.setData(
            ApiClient.getInstance().apiService.deleteLocation(),
            Consumer { call(it) },
            failedAction = failedAction
        )
    }
}
