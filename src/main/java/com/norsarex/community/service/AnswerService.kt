/*
 * Sends answer-related requests for a thought through the API client's thought service. Read calls
 * return the client's result directly. answer, delete and agree check for HttpResult.Success and
 * only then loop over the listeners, then return the same result, so a failure reaches the caller
 * with no listener told.
 */
package com.norsarex.community.service

import com.norsarex.community.api.ZApiClient
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.BaseService
import com.norsarex.community.data.AnswerData
import com.norsarex.community.data.ThoughtAgreeResult
import com.norsarex.community.data.ThoughtAnswerBody
import com.norsarex.community.data.ThoughtInviteBody
import java.util.concurrent.CopyOnWriteArrayList

class AnswerService : BaseService() {

    /**
     * Every method has an empty default body, so a listener overrides only the events it needs.
     */
    interface ServiceCallback {
        fun onAnswerInsert(thoughtId: Int, answer: AnswerData) {}
        fun onAnswerDelete(thoughtId: Int, answerId: Int) {}
        fun onAgreeUpdated(answerId: Int, result: ThoughtAgreeResult) {}
    }

    /**
     * Copy-on-write list: each notification loop walks a snapshot, so adding or removing a
     * listener inside a callback does not disturb it.
     */
    private val callbacks = CopyOnWriteArrayList<ServiceCallback>()

    suspend fun getAnswerList(thoughtId: Int, index: Int, pageSize: Int) =
        ZApiClient.thoughtService.getQuestionAnswerList(thoughtId, index, pageSize)

    suspend fun getAnswer(answerId: Int) = ZApiClient.thoughtService.getQuestion(answerId)

    suspend fun getInviteUserList(id: Int) = ZApiClient.thoughtService.getInviteUserList(id)

    suspend fun invite(thoughtId: Int, body: ThoughtInviteBody) =
        ZApiClient.thoughtService.invite(thoughtId, body)

    suspend fun answer(thoughtId: Int, body: ThoughtAnswerBody): HttpResult<AnswerData> {
        val result = ZApiClient.thoughtService.answer(thoughtId, body)
        if (result is HttpResult.Success) {
            for (callback in callbacks) {
                callback.onAnswerInsert(thoughtId, result.value)
            }
        }
        return result
    }

    suspend fun delete(thoughtId: Int, answerId: Int): HttpResult<Any> {
        // Only the answer id goes to the server; thoughtId is used just to tell listeners which
        // thought lost an answer.
        val result = ZApiClient.thoughtService.deleteAnswer(answerId)
        if (result is HttpResult.Success) {
            for (callback in callbacks) {
                callback.onAnswerDelete(thoughtId, answerId)
            }
        }
        return result
    }

    suspend fun agree(id: Int): HttpResult<Any> {
        // Sends an empty Any() body. The success value is cast to ThoughtAgreeResult for
        // listeners, and a value of another type throws ClassCastException.
        val result = ZApiClient.thoughtService.agree(id, Any())
        if (result is HttpResult.Success) {
            for (callback in callbacks) {
                callback.onAgreeUpdated(id, result.value as ThoughtAgreeResult)
            }
        }
        return result
    }

    fun addCallback(callback: ServiceCallback) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: ServiceCallback) {
        callbacks.remove(callback)
    }

}
