/*
 * Builds a Flow of paged stargazing spots, with pages of PageKeySubAtSoure.pageSize, which is 10,
 * and the pager of a spot search.
 */
package com.ixvivio.community.page

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import com.ixvivio.community.model.entity.MarkPointViewEntity
import com.ixvivio.community.model.api.entity.jsonapi.StargazingSpotsType
import com.ixvivio.community.model.api.service.JsonCorService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class PageMarkPointRepository( private val api: JsonCorService) {

    fun postsOfSubreddit(
        subReddit:String?=null,
        lowerLeftLngLat:String?=null,
        upperRightLngLat:String?=null,
        keywords:String?=null,
        location:String?=null,
        radius:String?=null,
        myLocation:String?=null,
        status:Int = 0
        ) : Flow<PagingData<StargazingSpotsType>> {
        return Pager(config = PagingConfig(  pageSize = PageKeySubAtSoure.pageSize,) ) {
            // Pager calls this factory on every refresh or invalidation, so each generation gets a
            // new source carrying the same bounds, keyword, location, radius and status values.
            MarkPoitListPageSource(api,lowerLeftLngLat,upperRightLngLat,keywords,location,radius,myLocation,status)
        }.flow
    }

    /**
     * Searches the spots named like searchName around location; an empty name gives an empty page
     * (status 1). Each spot comes wrapped for the list, with the name as its keyword. Paging starts
     * at the source's first page; the caller caches the flow in its own scope.
     */
    fun searchData(location: String, cs: CoroutineScope, searchName: String, page: Int): Pager<Int, MarkPointViewEntity> =
        Pager(config = PagingConfig(pageSize = PageKeySubAtSoure.pageSize)) {
            MarkPointSearchSource(MarkPoitListPageSource(api, keywords = searchName, myLocation = location, status = 1), searchName)
        }

}

private class MarkPointSearchSource(private val source: MarkPoitListPageSource, private val keyword: String) :
    BasePagingSource<Int, MarkPointViewEntity>() {
    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, MarkPointViewEntity> =
        when (val result = source.load(params)) {
            is PagingSource.LoadResult.Page -> PagingSource.LoadResult.Page(result.data.map { MarkPointViewEntity(it, keyword) }, result.prevKey, result.nextKey)
            is PagingSource.LoadResult.Error -> PagingSource.LoadResult.Error(result.throwable)
            is PagingSource.LoadResult.Invalid -> PagingSource.LoadResult.Invalid()
        }
}
