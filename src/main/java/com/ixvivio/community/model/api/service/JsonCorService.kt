/*
 * Declares Retrofit suspend endpoints that return JSON:API array documents of threads, users,
 * follow records and stargazing spots, so each must be called from a coroutine. Retrofit builds
 * each URL from the relative path plus the query parameters, and any nullable String parameter
 * passed as null is left out of the query. Int parameters are always sent. Paging uses
 * page[number] and page[limit] on every endpoint, and include names the related resources the
 * server should embed.
 */
package com.ixvivio.community.model.api.service

import com.ixvivio.community.model.api.entity.jsonapi.FllowType
import com.ixvivio.community.model.api.entity.jsonapi.StargazingSpotsType
import com.ixvivio.community.model.api.entity.jsonapi.ThreadType
import com.ixvivio.community.model.api.entity.jsonapi.UserType
import moe.banana.jsonapi2.ArrayDocument
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface JsonCorService {
    
    
    /** 帖子列表 */
    @GET("api/threads/astro")
    suspend fun getThreadList1(
        @Query("page[number]") pageNumber: Int,
        @Query("page[limit]") pageSize: Int,
        @Query("include") include: String?,
        @Query("filter[q]") key: String?,
        @Query("filter[fromUserId]") fromUserId: String?,
        @Query("filter[userId]") userId: String?,
        @Query("filter[isEssence]") isEssence: String?,
        @Query("filter[isApproved]") isApproved: String?,
        @Query("countryFlagSize") countryFlagSize: Int,
        @Query("sort") sort: String?,
    ): Response<ArrayDocument<ThreadType>>
    
    
    /**
     * Searches users by the username filter, and isSaveSearch is always sent because it is a
     * non-null Int.
     */
    @GET("api/users")
    suspend fun getUser(
        @Query("filter[username]") username: String?,
        @Query("isFollow") isFollow: String?,
        @Query("page[number]") number: Int,
        @Query("page[limit]") limit: Int,
        @Query("isSaveSearch") isSaveSearch: Int,
    ): Response<ArrayDocument<UserType>>
    
    
    
    
    
    /**
     * Lists follow records of the given filter type, with the sort order passed as given.
     */
    @GET("api/follow")
    suspend fun getUserFollow(
        @Query("include") include: String?,
        @Query("filter[type]") type:String?,
        @Query("page[number]") number:Int,
        @Query("page[limit]") limit: Int,
        @Query("sort") sort:String?,
    ):Response<ArrayDocument<FllowType>>
    
    
    
    
    /**
     * Every filter defaults to null, so callers pass only the bounding-box corners, keywords or
     * location filters they need. The page number must always be given, and the limit defaults to
     * 20.
     */
    @GET("api/stargazingspots/search")
    suspend fun getMarkPointSearch(
        @Query("filter[lowerLeftLngLat]") lowerLeftLngLat:String? = null,
        @Query("filter[upperRightLngLat]") upperRightLngLat: String? = null,
        @Query("filter[keywords]") keywords: String? = null,
        @Query("filter[location]") location: String? = null,
        @Query("filter[radius]") radius: String? = null,
        @Query("filter[myLocation]") myLocation: String? = null,
        @Query("page[number]") number:Int,
        @Query("page[limit]") limit: Int = 20,
    ):Response<ArrayDocument<StargazingSpotsType>>
}
