/*
 * Loads stargazing spots from a search endpoint one 1-based page of 20 at a time. The map bounds,
 * keywords, location, radius and own-location filters pass to the API unchanged. Each load unwraps
 * the response through mapAll and tags every item with the keywords. It then derives the
 * neighbouring page keys, and any exception becomes LoadResult.Error.
 */
package com.ixvivio.community.page

import androidx.paging.PagingSource
import com.valsanor.basemode.log.PLog
import com.ixvivio.community.extand.tryMetaData
import com.ixvivio.community.model.api.entity.jsonapi.StargazingSpotsType
import com.ixvivio.community.model.api.service.JsonCorService

class MarkPoitListPageSource(
    private val api: JsonCorService,
    val lowerLeftLngLat: String?=null,
    val upperRightLngLat: String?=null,
    val keywords: String?=null,
    val location: String?=null,
    val radius: String?=null,
    val myLocation: String?=null,
    val status:Int=0 //1 - 关键字为空时返回空页
) :
    BasePagingSource<Int, StargazingSpotsType>() {

    val pageSize: Int = 20

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, StargazingSpotsType> {
        // 关键字为空不做搜索
        if(status==1){
            // In status 1, null or empty keywords give a single empty page with no keys, so no
            // request is made and paging stops.
            if (keywords.isNullOrEmpty()){
                return LoadResult.Page(
                    data = arrayListOf(),
                    prevKey = null,
                    nextKey = null,
                )
            }
        }

        return try {
            // Start loading at index 1 if no key was specified
            val currentPage: Int = params.key ?: 1
            val result = api.getMarkPointSearch(
                lowerLeftLngLat,
                upperRightLngLat,
                keywords,
                location,
                radius,
                myLocation,
                currentPage,
                pageSize
            )

            PLog.e("currentPage= $currentPage")

            val res = mapAll(result)
            val currentPagination = res.tryMetaData()
            // Only pageCount (first) decides the next key below; count is paired but not read.
            val pageInfo = currentPagination?.run { pageCount to count }
            val it: List<StargazingSpotsType> = res.body()!!.map {
                it.ignoreKeyWord = keywords
                it
            }
            // Since 1 is the lowest page number, return null to signify no more pages should
            // be loaded before it.
            val prevKey = if (currentPage - 1 > 0) currentPage - 1 else null
            // 有 pageCount 时 pageCount > currentPage 才有下一页，没有分页信息时按本页条数判断
            val nextKey = if (pageInfo != null) (if (pageInfo.first > currentPage) currentPage + 1 else null)
                else if (it.size >= pageSize) currentPage + 1 else null
            // Example: with pageCount 5, page 5 gets a null nextKey. Without pagination metadata,
            // 20 items on page 3 give nextKey 4, while 12 items give null. Page 1 always gets a
            // null prevKey.
            LoadResult.Page(
                data = it,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            // Catches the MyException from non-success codes as well as IO errors, so Paging
            // reports them as an error load state.
            LoadResult.Error(e)
        }
    }

}
