/*
 * Declares the Retrofit endpoints for threads: categories, list queries in several scopes,
 * details, questions with their answers and invites, drafts, and reactions. Each call is a suspend
 * function returning HttpResult, and list calls page by current/pageSize and wrap items in
 * ZBaseData. Drafts and published threads share body types, ThoughtCreateBody for creation and
 * ThoughtUpdateBody for edits, and differ only in path. Answers are read and deleted under
 * /v1/threads/answer/{id} but created under /v1/threads/{id}/answer. So id names an answer in the
 * first form and a thread in the second.
 */
package com.norsarex.community.api

import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZBaseData
import com.norsarex.community.data.AnswerData
import com.norsarex.community.data.CategoryData
import com.norsarex.community.data.GeneralUserData
import com.norsarex.community.data.ThoughtAgreeResult
import com.norsarex.community.data.ThoughtAnswerBody
import com.norsarex.community.data.ThoughtCollectResult
import com.norsarex.community.data.ThoughtCreateBody
import com.norsarex.community.data.ThoughtData
import com.norsarex.community.data.ThoughtDeleteBody
import com.norsarex.community.data.ThoughtInviteBody
import com.norsarex.community.data.ThoughtPraiseResult
import com.norsarex.community.data.ThoughtShareBody
import com.norsarex.community.data.ThoughtUpdateBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ZApiServiceThought {
    @GET("/v1/thread-category")
    suspend fun getCategoryList(): HttpResult<ZBaseData<CategoryData>>

    /**
     * Query names differ from the Kotlin names: keyWords is sent as keywords and userId as
     * authorId. Each nullable filter left null is omitted from the URL.
     */
    @GET("/v1/threads/answered-questions")
    suspend fun getAnsweredQuestionList(
        @Query("current") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("categoryId") categoryId: Int? = null,
        @Query("keywords") keyWords: String? = null,
        @Query("authorId") userId: String? = null
    ): HttpResult<ZBaseData<ThoughtData>>

    /**
     * Only page and pageSize are required. The six filters can be combined freely, and each one
     * left null is omitted.
     */
    @GET("/v1/threads")
    suspend fun getThoughtList(
        @Query("current") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sort") sortType: String? = null,
        @Query("categoryId") categoryId: Int? = null,
        @Query("keywords") keyWords: String? = null,
        @Query("threadType") thoughtType: String? = null,
        @Query("authorId") userId: String? = null,
        @Query("topicId") topicId: Int? = null
    ): HttpResult<ZBaseData<ThoughtData>>

    /**
     * Unlike getDraftList, thoughtType is non-null here, so the threadType filter is always sent.
     */
    @GET("/v1/threads/mine")
    suspend fun getSelfThoughtList(
        @Query("current") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("categoryId") categoryId: Int? = null,
        @Query("keywords") keyWords: String? = null,
        @Query("threadType") thoughtType: String
    ): HttpResult<ZBaseData<ThoughtData>>

    @GET("/v1/threads/drafts")
    suspend fun getDraftList(
        @Query("current") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("categoryId") categoryId: Int? = null,
        @Query("keywords") keyWords: String? = null,
        @Query("threadType") thoughtType: String? = null
    ): HttpResult<ZBaseData<ThoughtData>>

    /**
     * thoughtType must be supplied, while userId is optional. A null userId sends no authorId at
     * all, which leaves the author choice to the server.
     */
    @GET("/v1/threads/my-favorite")
    suspend fun getCollectedThoughtList(
        @Query("current") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("threadType") thoughtType: String,
        @Query("authorId") userId: String? = null
    ): HttpResult<ZBaseData<ThoughtData>>

    /**
     * Same parameter shape as getCollectedThoughtList; only the path differs.
     */
    @GET("/v1/threads/my-star")
    suspend fun getPraisedThoughtList(
        @Query("current") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("threadType") thoughtType: String,
        @Query("authorId") userId: String? = null
    ): HttpResult<ZBaseData<ThoughtData>>

    @GET("/v1/threads/{id}")
    suspend fun getThoughtDetail(@Path("id") id: Int): HttpResult<ThoughtData>

    /**
     * Despite the name getQuestion, the result is AnswerData, fetched by the answer's own id. This
     * is the same path deleteAnswer removes.
     */
    @GET("/v1/threads/answer/{id}")
    suspend fun getQuestion(@Path("id") id: Int): HttpResult<AnswerData>

    /**
     * Returns ZBaseData but takes no paging parameters, so the server alone decides how many
     * invited users come back.
     */
    @GET("/v1/threads/questions/{id}/invites")
    suspend fun getInviteUserList(
        @Path("id") id: Int
    ): HttpResult<ZBaseData<GeneralUserData>>

    /**
     * The thread id goes in the path, and paging goes in the query.
     */
    @GET("/v1/threads/questions/{id}/answers")
    suspend fun getQuestionAnswerList(
        @Path("id") id: Int,
        @Query("current") page: Int,
        @Query("pageSize") pageSize: Int
    ): HttpResult<ZBaseData<AnswerData>>

    @POST("/v1/threads")
    suspend fun createThought(@Body data: ThoughtCreateBody): HttpResult<ThoughtData>

    /**
     * Takes the same body type as createThought, and only the path differs. updateDraft mirrors
     * updateThought the same way.
     */
    @POST("/v1/threads/draft")
    suspend fun createDraft(@Body data: ThoughtCreateBody): HttpResult<ThoughtData>

    @PUT("/v1/threads/{id}")
    suspend fun updateThought(
        @Path("id") id: Int,
        @Body data: ThoughtUpdateBody
    ): HttpResult<ThoughtData>

    @PUT("/v1/threads/draft/{id}")
    suspend fun updateDraft(
        @Path("id") id: Int,
        @Body data: ThoughtUpdateBody
    ): HttpResult<ThoughtData>

    @DELETE("/v1/threads/{id}")
    suspend fun deleteThought(
        @Path("id") id: Int
    ): HttpResult<Any>

    /**
     * Batch deletion goes through POST with a ThoughtDeleteBody, unlike the single-item DELETE
     * above, which carries only a path id.
     */
    @POST("/v1/threads/batch-delete")
    suspend fun deleteThoughtList(
        @Body data: ThoughtDeleteBody
    ): HttpResult<Any>

    /**
     * The body is typed Any, so the caller decides its shape and the configured converter
     * serializes whatever is passed. praise and collect below accept their bodies the same way.
     */
    @POST("/v1/threads/answer/{id}/agree")
    suspend fun agree(
        @Path("id") id: Int,
        @Body data: Any
    ): HttpResult<ThoughtAgreeResult>

    @POST("/v1/threads/{id}/star")
    suspend fun praise(
        @Path("id") id: Int,
        @Body data: Any
    ): HttpResult<ThoughtPraiseResult>

    @POST("/v1/threads/{id}/favorite")
    suspend fun collect(
        @Path("id") id: Int,
        @Body data: Any
    ): HttpResult<ThoughtCollectResult>

    @POST("/v1/threads/{id}/answer")
    suspend fun answer(
        @Path("id") id: Int,
        @Body data: ThoughtAnswerBody
    ): HttpResult<AnswerData>

    @POST("/v1/threads/incr-share")
    suspend fun share(@Body data: ThoughtShareBody): HttpResult<Any>

    /**
     * The path id is the question thread, and the invitation details travel in ThoughtInviteBody.
     */
    @POST("/v1/threads/questions/{id}/invite")
    suspend fun invite(@Path("id") thoughtId: Int, @Body data: ThoughtInviteBody): HttpResult<Any>

    @DELETE("/v1/threads/answer/{id}")
    suspend fun deleteAnswer(@Path("id") id: Int): HttpResult<Any>
}
