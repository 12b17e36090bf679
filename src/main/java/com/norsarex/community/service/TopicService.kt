/*
 * Wraps the topic endpoints of the shared API client: list, detail, create, collect, count and
 * share calls. Each method is a suspend passthrough that returns the client's HttpResult
 * unchanged. Only collect adds logic: after a successful collect or uncollect, it notifies every
 * registered ServiceCallback so other screens can update their collected state.
 */
package com.norsarex.community.service

import com.norsarex.community.api.ZApiClient
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZBaseData
import com.norsarex.community.base.BaseService
import com.norsarex.community.data.TopicCountResult
import com.norsarex.community.data.TopicCreateBody
import com.norsarex.community.data.TopicData
import com.norsarex.community.data.TopicShareBody
import java.util.concurrent.CopyOnWriteArrayList

class TopicService : BaseService() {
    /**
     * Iteration walks a snapshot, so a callback may add or remove listeners while being notified
     * without breaking the loop.
     */
    private val callbacks = CopyOnWriteArrayList<ServiceCallback>()

    /**
     * The default no-op body lets listeners ignore this event.
     */
    interface ServiceCallback {
        fun onCollectUpdated(topicId: Int, collected: Boolean) {}
    }

    suspend fun getEvents(): HttpResult<ZBaseData<TopicData>> {
        // Always asks for the first page of 20 events; no paging is exposed here.
        return ZApiClient.topicApi.getTopicsLimitEvent(1, 20)
    }

    suspend fun getCommons(keywords: String? = null): HttpResult<ZBaseData<TopicData>> {
        // Always fetches page 1 with 10 items; a null keywords value is passed through as is.
        return ZApiClient.topicApi.getTopicsLimitCommon(1, 10, keywords)
    }

    suspend fun getCollectList(index: Int, pageSize: Int, userId: String? = null): HttpResult<ZBaseData<TopicData>> {
        return ZApiClient.topicApi.getCollectTopicList(index, pageSize, userId)
    }

    suspend fun getDetail(topicId: Int): HttpResult<TopicData> {
        return ZApiClient.topicApi.getDetail(topicId)
    }

    suspend fun createCommon(content: String): HttpResult<TopicData> {
        return ZApiClient.topicApi.createCommon(TopicCreateBody(content))
    }

    suspend fun collect(id: Int, isCollect: Boolean): HttpResult<*> {
        // isCollect true calls collect, false calls cancelCollect; the value is the desired new
        // state, not the current one.
        val result = if (!isCollect) ZApiClient.topicApi.cancelCollect(id) else ZApiClient.topicApi.collect(id)
        // Listeners hear only about successful calls, and receive the requested state, not a value
        // read back from the server.
        if (result is HttpResult.Success) {
            for (callback in callbacks) {
                callback.onCollectUpdated(id, isCollect)
            }
        }
        return result
    }

    suspend fun getCounts(id: Int): HttpResult<TopicCountResult> {
        return ZApiClient.topicApi.getCounts(id)
    }

    suspend fun share(id: Int): HttpResult<*> {
        return ZApiClient.topicApi.share(TopicShareBody(id))
    }

    /**
     * The list accepts duplicates, so a listener added twice is notified twice until removed
     * twice.
     */
    fun addCallback(callback: ServiceCallback) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: ServiceCallback) {
        callbacks.remove(callback)
    }
}
