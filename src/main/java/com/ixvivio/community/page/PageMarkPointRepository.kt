/*
 * Builds a Flow of paged stargazing spots, with pages of PageKeySubAtSoure.pageSize, which is 10.
 */
package com.ixvivio.community.page

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.ixvivio.community.model.api.entity.jsonapi.StargazingSpotsType
import com.ixvivio.community.model.api.service.JsonCorService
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

}
