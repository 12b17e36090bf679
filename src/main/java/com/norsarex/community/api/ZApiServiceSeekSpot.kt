/*
 * Declares the Retrofit endpoints for seekspot spots and frequently used locations. Every call is
 * a suspend function returning HttpResult, and list results are wrapped in ZBaseData and paged by
 * current/pageSize. A spot is addressed by an Int id in the path. searchSeekSpot takes eleven
 * query parameters, and nine of them default to null, so any subset can be combined; Retrofit
 * leaves the null ones out of the URL. Coordinates travel as plain strings, so their format is set
 * by callers and the server, not by these types.
 */
package com.norsarex.community.api

import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZBaseData
import com.norsarex.community.data.SeekSpotData
import com.norsarex.community.data.SeekSpotRequest
import com.norsarex.community.data.UserAddressData
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ZApiServiceSeekSpot {
    /**
     * Returns the created spot as SeekSpotData, so the caller can read it from the response
     * without a second fetch.
     */
    @POST("/v1/seekspot/spot")
    suspend fun publishSeekSpot(@Body data: SeekSpotRequest): HttpResult<SeekSpotData>

    /**
     * 摇一摇 | 搜索引力点
     *  id 引力点id,多个id逗号分隔，获取特定id引力点
     *  lowerLeftLngLat 左下角经纬度
     *  upperRightLngLat 右上角经纬度
     *  keywords 关键字
     *  location 中心经纬度，一般为手机定位
     *  radius 搜索半径
     *  myLocation 我的定位经纬度，用于计算距离排序使用
     *
     */
    @GET("/v1/seekspot/spots")
    suspend fun searchSeekSpot(
        @Query("current") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("ids") ids: String? = null,
        @Query("lowerLeftLngLat") lowerLeftLngLat: String? = null,
        @Query("upperRightLngLat") upperRightLngLat: String? = null,
        @Query("keywords") keywords: String? = null,
        @Query("location") location: String? = null,
        @Query("radius") radius: Int? = null,
        @Query("myLocation") myLocation: String? = null,
        @Query("isHot") isHot: Int? = null,
        @Query("searchType") searchType: String? = null
    ): HttpResult<ZBaseData<SeekSpotData>>  // 查询的列表

    /**
     * type is non-null and always sent, while userId and myLocation are dropped from the query
     * when null. The inline codes for type here (0, 1, 2) are numbered differently from those
     * written on unCollect (1, 2, 3). A value used for this list cannot be passed to unCollect
     * unchanged.
     */
    @GET("/v1/seekspot/spots/mine")
    suspend fun getUserSeekSpotList(
        @Query("current") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: Int,  /* 0 已发布列表 1 已删除列表 2 收藏列表 */
        @Query("userId") userId: String? = null,
        @Query("myLocation") location: String? = null
    ): HttpResult<ZBaseData<SeekSpotData>>

    /**
     * Deletion and getSeekSpotDetail below share one path, and only the HTTP method differs. Both
     * put starSpotId into {id}.
     */
    @DELETE("/v1/seekspot/spot/{id}")
    suspend fun deleteSeekSpot(@Path("id") starSpotId: Int): HttpResult<Any>

    @GET("/v1/seekspot/spot/{id}")
    suspend fun getSeekSpotDetail(@Path("id") starSpotId: Int): HttpResult<SeekSpotData>


    // 收藏 starSpotId 导星id
    @POST("/v1/seekspot/spots/collect/{id}")
    suspend fun collect(
        @Path("id") starSpotId: Int,
    ): HttpResult<Any>

    // 取消收藏 starSpotId 导星id,取消收藏时，type必传
    @DELETE("/v1/seekspot/spots/collect/{id}")
    suspend fun unCollect(
        @Path("id") starSpotId: Int,
        @Query("type") type: Int,  // 取消类型（1已发布 2收藏 3已删除）
    ): HttpResult<Any>

    // 我常打卡地点
    @GET("/v1/seekspot/locations")
    suspend fun getUserLocations(
        @Query("current") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("myLocation") myLocation: String? = null
    ): HttpResult<ZBaseData<UserAddressData>>

}
