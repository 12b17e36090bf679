/*
 * Wraps the remote thought API client with suspend calls for searching, listing, drafts, detail,
 * create, update, delete, praise, collect and share, and returns each raw HttpResult to the caller
 * unchanged. Create, update, delete, praise and collect also tell every registered
 * ServiceCallback, but only when the result is HttpResult.Success. Failures and the list, detail
 * and share calls notify no one. Listeners run in order on the caller's coroutine after the
 * response arrives.
 */
package com.norsarex.community.service

import com.norsarex.community.api.ZApiClient
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.BaseService
import com.norsarex.community.data.ThoughtCollectResult
import com.norsarex.community.data.ThoughtCreateBody
import com.norsarex.community.data.ThoughtData
import com.norsarex.community.data.ThoughtDeleteBody
import com.norsarex.community.data.ThoughtPraiseResult
import com.norsarex.community.data.ThoughtShareBody
import com.norsarex.community.data.ThoughtType
import com.norsarex.community.data.ThoughtUpdateBody
import java.util.concurrent.CopyOnWriteArrayList

class ThoughtService : BaseService() {
    /**
     * Iteration works on a snapshot, so a listener may remove itself inside a callback without
     * breaking dispatch. A listener added twice is stored twice and notified twice.
     */
    private val callbacks = CopyOnWriteArrayList<ServiceCallback>()
    suspend fun getCategoryList() = ZApiClient.thoughtService.getCategoryList()
    /**
     * Passes keywords by name and leaves the hot ordering and category unset. A null keywords
     * value is forwarded as null.
     */
    suspend fun searchThoughtList(
        index: Int,
        pageSize: Int,
        thoughtType: ThoughtType,
        keywords: String?
    ) = ZApiClient.thoughtService.getThoughtList(index, pageSize, keyWords = keywords, thoughtType = thoughtType.value)

    /**
     * Only isHot == true sends "hot". False and null both send null, so there is no separate
     * non-hot ordering. A null thoughtType sends no type filter.
     */
    suspend fun getThoughtList(
        index: Int,
        pageSize: Int,
        thoughtType: ThoughtType?,
        isHot: Boolean? = null,
        categoryId: Int? = null,
        topicId: Int? = null
    ) = ZApiClient.thoughtService.getThoughtList(
        index,
        pageSize,
        // Third argument selects the "hot" ordering when requested
        if (isHot == true) "hot" else null,
        categoryId,
        thoughtType = thoughtType?.value,
        topicId = topicId
    )

    /**
     * A null userId picks the signed-in user's own endpoint. Any other value, for example "42",
     * queries the general list filtered by that userId.
     */
    suspend fun getUserThoughtList(
        index: Int,
        pageSize: Int,
        thoughtType: ThoughtType,
        userId: String?
    ) = if (userId == null) {
        ZApiClient.thoughtService.getSelfThoughtList(index, pageSize, thoughtType = thoughtType.value)
    } else {
        ZApiClient.thoughtService.getThoughtList(index, pageSize, thoughtType = thoughtType.value, userId = userId)
    }

    suspend fun getAnsweredQuestionList(index: Int, pageSize: Int, userId: String? = null) =
        ZApiClient.thoughtService.getAnsweredQuestionList(index, pageSize, userId = userId)

    suspend fun getPraisedThoughtList(
        index: Int,
        pageSize: Int,
        thoughtType: ThoughtType,
        userId: String?
    ) = ZApiClient.thoughtService.getPraisedThoughtList(index, pageSize, thoughtType.value, userId)

    suspend fun getCollectedThoughtList(
        index: Int,
        pageSize: Int,
        thoughtType: ThoughtType,
        userId: String?
    ) = ZApiClient.thoughtService.getCollectedThoughtList(index, pageSize, thoughtType.value, userId)

    suspend fun getThoughtDetail(id: Int) = ZApiClient.thoughtService.getThoughtDetail(id)

    /**
     * Drafts and published thoughts both fire onThoughtCreated, so listeners cannot tell which
     * call produced the ThoughtData.
     */
    suspend fun createDraft(body: ThoughtCreateBody) = ZApiClient.thoughtService.createDraft(body).also { result ->
        if (result is HttpResult.Success) {
            callbacks.forEach { it.onThoughtCreated(result.value) }
        }
    }

    suspend fun createThought(body: ThoughtCreateBody) = ZApiClient.thoughtService.createThought(body).also { result ->
        if (result is HttpResult.Success) {
            callbacks.forEach { it.onThoughtCreated(result.value) }
        }
    }

    /**
     * Like createDraft, a successful draft update is reported through the same onThoughtUpdated
     * used by updateThought.
     */
    suspend fun updateDraft(id: Int, body: ThoughtUpdateBody) =
        ZApiClient.thoughtService.updateDraft(id, body).also { result ->
            if (result is HttpResult.Success) {
                callbacks.forEach { it.onThoughtUpdated(result.value) }
            }
        }

    suspend fun updateThought(id: Int, body: ThoughtUpdateBody) =
        ZApiClient.thoughtService.updateThought(id, body).also { result ->
            if (result is HttpResult.Success) {
                callbacks.forEach { it.onThoughtUpdated(result.value) }
            }
        }

    /**
     * The notified id is the requested one, not a value read from the response body.
     */
    suspend fun delete(id: Int) = ZApiClient.thoughtService.deleteThought(id).also { result ->
        if (result is HttpResult.Success) {
            callbacks.forEach { it.onThoughtDeleted(id) }
        }
    }

    /**
     * Listeners get the whole list through the List overload, not one onThoughtDeleted(Int) per
     * id. An empty list is still sent, and it is reported if the server succeeds.
     */
    suspend fun deleteList(list: List<Int>) = ZApiClient.thoughtService.deleteThoughtList(ThoughtDeleteBody(list))
        .also { result ->
            if (result is HttpResult.Success) {
                callbacks.forEach { it.onThoughtDeleted(list) }
            }
        }

    /**
     * Sends an empty placeholder body and forwards the server's ThoughtPraiseResult together with
     * the requested id.
     */
    suspend fun praise(id: Int) = ZApiClient.thoughtService.praise(id, Any()).also { result ->
        if (result is HttpResult.Success) {
            callbacks.forEach { it.onPraiseUpdated(id, result.value) }
        }
    }

    suspend fun collect(id: Int) = ZApiClient.thoughtService.collect(id, Any()).also { result ->
        if (result is HttpResult.Success) {
            callbacks.forEach { it.onCollectUpdated(id, result.value) }
        }
    }

    /**
     * Sharing changes no state that listeners track, so no callback fires.
     */
    suspend fun share(id: Int) = ZApiClient.thoughtService.share(ThoughtShareBody(id))

    /**
     * index defaults to 1, and every filter is optional.
     */
    suspend fun getDraftList(
        index: Int = 1,
        pageSize: Int,
        categoryId: Int? = null,
        keywords: String? = null,
        thoughtType: ThoughtType? = null
    ) = ZApiClient.thoughtService.getDraftList(index, pageSize, categoryId, keywords, thoughtType?.value)

    /**
     * The service keeps the listener referenced until removeCallback is called with the same
     * instance.
     */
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
        fun onThoughtCreated(thought: ThoughtData) {}
        fun onThoughtUpdated(thought: ThoughtData) {}
        fun onThoughtDeleted(thoughtId: Int) {}
        fun onThoughtDeleted(ids: List<Int>) {}
        fun onPraiseUpdated(thoughtId: Int, result: ThoughtPraiseResult) {}
        fun onCollectUpdated(thoughtId: Int, result: ThoughtCollectResult) {}
    }
}
