/*
 * Wraps the seek-spot endpoints of ZApiClient.seekSpotService. Each list query turns an optional
 * ZLocation into a "lng,lat" string, or null, before sending it. Publish, collect or uncollect,
 * and went deletion notify registered ServiceCallback listeners only when the request succeeds.
 * Deleting a seek spot notifies no one.
 */
package com.norsarex.community.service

import com.norsarex.community.api.ZApiClient
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZBaseData
import com.norsarex.community.base.BaseService
import com.norsarex.community.data.SeekSpotData
import com.norsarex.community.data.SeekSpotRequest
import com.norsarex.community.data.ZLocation
import java.util.concurrent.CopyOnWriteArrayList

class SeekSpotService : BaseService() {

    /**
     * Iteration works on a snapshot, so a callback can remove itself inside forEach without a
     * ConcurrentModificationException. The same callback added twice is notified twice.
     */
    private val callbacks = CopyOnWriteArrayList<ServiceCallback>()

    /**
     * A location with lng 120.5 and lat 30.2 gives "120.5,30.2". A null location or a default
     * location gives null for the location parameter.
     */
    private fun getLocationStr(location: ZLocation?): String? =
        if (location == null || location.isDefaultLocation) null else "${location.lng},${location.lat}"

    suspend fun getPickedSeekSpotList(
        myLocation: ZLocation?
    ): HttpResult<ZBaseData<SeekSpotData>> {
        // A fixed first page of 9 entries with isHot set to 1. The caller cannot page further.
        return ZApiClient.seekSpotService.searchSeekSpot(
            page = 1,
            pageSize = 9,
            location = getLocationStr(myLocation),
            isHot = 1
        )
    }

    suspend fun searchSeekSpotList(
        index: Int = 1,
        pageSize: Int,
        keywords: String?,
        myLocation: ZLocation?,
    ): HttpResult<ZBaseData<SeekSpotData>> {
        return ZApiClient.seekSpotService.searchSeekSpot(
            page = index,
            pageSize = pageSize,
            keywords = keywords,
            location = getLocationStr(myLocation)
        )
    }

    suspend fun getFollowSpotList(
        index: Int = 1,
        pageSize: Int,
        myLocation: ZLocation?,
    ): HttpResult<ZBaseData<SeekSpotData>> {
        return ZApiClient.seekSpotService.searchSeekSpot(
            page = index,
            pageSize = pageSize,
            location = getLocationStr(myLocation),
            searchType = "follow"
        )
    }

    suspend fun getUserSeekSpotList(
        index: Int = 1,
        pageSize: Int,
        isWent: Boolean?,
        userId: String?,
        myLocation: ZLocation?
    ): HttpResult<ZBaseData<SeekSpotData>> {
        // Only an explicit true selects type 2; false and null both select type 1.
        val actionType = if (isWent == true) 2 else 1
        return ZApiClient.seekSpotService.getUserSeekSpotList(
            page = index,
            pageSize = pageSize,
            type = actionType,
            userId = userId,
            location = getLocationStr(myLocation)
        )
    }

    suspend fun getNearlySeekSpotList(
        index: Int = 1,
        pageSize: Int,
        lowerLeftLngLat: String?,
        upperRightLngLat: String?,
        myLocation: ZLocation?
    ): HttpResult<ZBaseData<SeekSpotData>> {
        return ZApiClient.seekSpotService.searchSeekSpot(
            page = index,
            pageSize = pageSize,
            lowerLeftLngLat = lowerLeftLngLat,
            upperRightLngLat = upperRightLngLat,
            location = getLocationStr(myLocation)
        )
    }

    suspend fun getSeekSpotDetail(seekSpotId: Int): HttpResult<SeekSpotData> {
        return ZApiClient.seekSpotService.getSeekSpotDetail(seekSpotId)
    }

    suspend fun publishSeekSpot(body: SeekSpotRequest): HttpResult<SeekSpotData> {
        return ZApiClient.seekSpotService.publishSeekSpot(body).also {
            // This return leaves publishSeekSpot itself, not just the lambda. A failed publish is
            // handed back unchanged and no detail is fetched.
            if (it !is HttpResult.Success) return it
            val seekSpotId = it.value.id
            // Listeners receive the freshly fetched detail rather than the publish response. If
            // this fetch fails, no one is notified, yet the successful publish result is still
            // returned.
            ZApiClient.seekSpotService.getSeekSpotDetail(seekSpotId).let { result ->
                if (result is HttpResult.Success) {
                    callbacks.forEach { callback ->
                        callback.onSeekSpotUpdated(result.value)
                    }
                }
            }
        }
    }

    /**
     * No callbacks fire here, unlike the other mutating calls.
     */
    suspend fun deleteSeekSpot(seekSpotId: Int): HttpResult<*> =
        ZApiClient.seekSpotService.deleteSeekSpot(seekSpotId)

    suspend fun collect(id: Int, collect: Boolean): HttpResult<*> {
        return ZApiClient.seekSpotService.run {
            // Uncollect is sent with type 1, while deleteWent uses the same endpoint with type 2.
            if (!collect) unCollect(id, 1) else collect(id)
        }.also {
            if (it is HttpResult.Success) {
                // Listeners get the requested state, not a value read back from the server.
                callbacks.forEach { callback -> callback.onCollectUpdated(id, collect) }
            }
        }
    }

    suspend fun deleteWent(id: Int): HttpResult<*> {
        return ZApiClient.seekSpotService.unCollect(id, 2).also {
            if (it is HttpResult.Success) {
                callbacks.forEach { callback -> callback.onWentDeleted(id) }
            }
        }
    }

    fun addCallback(callback: ServiceCallback) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: ServiceCallback) {
        callbacks.remove(callback)
    }

    /**
     * Every method has an empty default body, so implementers override only the events they need.
     */
    interface ServiceCallback {

        fun onCollectUpdated(id: Int, collect: Boolean) {

        }

        fun onWentDeleted(id: Int) {

        }

        fun onSeekSpotUpdated(seekSpot: SeekSpotData) {

        }

    }

}
