/*
 * Wraps the contest endpoints of the API client for callers, passing paging values and ids
 * straight through. Each network method returns the raw HttpResult unchanged, so success and error
 * handling falls to the caller. The service keeps no contest state; its only field is the callback
 * list.
 */
package com.norsarex.community.service

import com.norsarex.community.api.ZApiClient
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZBaseData
import com.norsarex.community.base.BaseService
import com.norsarex.community.data.ContestData
import com.norsarex.community.data.ContestScoreData
import com.norsarex.community.data.ContestShareBody
import java.util.concurrent.CopyOnWriteArrayList

class ContestService : BaseService() {
    private val callbacks: CopyOnWriteArrayList<ServiceCallback> = CopyOnWriteArrayList()

    suspend fun getContestList(index: Int, pageSize: Int): HttpResult<ZBaseData<ContestData>> {
        return ZApiClient.contestService.getContestList(index, pageSize)
    }

    suspend fun getJoinedList( index: Int, pageSize: Int): HttpResult<ZBaseData<ContestData>> {
        return ZApiClient.contestService.getJoinedList(index, pageSize)
    }

    suspend fun getContestDetail(contestId: Int) : HttpResult<ContestData> {
        return ZApiClient.contestService.getDetail(contestId)
    }

    /**
     * Paging values come before the contest and work ids here, matching the client call's order.
     */
    suspend fun getContestScore(index: Int, pageSize: Int, contestId: Int, workId: Int): HttpResult<ZBaseData<ContestScoreData>> {
        return ZApiClient.contestService.getWorkScore(index, pageSize, contestId, workId)
    }

    /**
     * Only the contest's id is sent in the share request body.
     */
    suspend fun share(contest: ContestData): HttpResult<*> {
        return ZApiClient.contestService.share(ContestShareBody(contest.id))
    }

    fun addCallback(callback: ServiceCallback) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: ServiceCallback) {
        callbacks.remove(callback)
    }

    interface ServiceCallback {

    }
}
