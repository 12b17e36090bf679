/*
 * Loads the users near a place, shares the user's location or withdraws it, through ApiClient, handing
 * the request to the caller's BaseSetVm through setData. A null body becomes an empty list, so call always gets a list; failedAction runs
 * when the request fails.
 */
package com.ixvivio.community.mgapi

import com.google.gson.Gson
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.jsonapi.SeeStarType
import com.ixvivio.community.model.api.entity.model.NearByModel
import com.ixvivio.community.model.api.entity.jsonapi.LocationsType
import com.ixvivio.community.vm.base.BaseSetVm
import io.reactivex.functions.Consumer
import okhttp3.MediaType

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

    /**
     * Shares the user's location; call gets the list the server answers with.
     */
    fun createLocation(
        vm: BaseSetVm,
        request: BaseRequest<BaseData<NearByModel>>,
        call: (List<SeeStarType>) -> Unit,
        failedAction: (() -> Unit)? = null
    ) {
        val requestBody = okhttp3.RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            Gson().toJson(request)
        )
        vm.setData(
            ApiClient.getInstance().jsonApiService.createLocation(requestBody),
            Consumer { call(it.body() ?: ArrayList()) },
            failedAction = failedAction
        )
    }
}
