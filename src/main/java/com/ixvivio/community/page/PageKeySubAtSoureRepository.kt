/*
 * Builds a Flow of paged users for a search text; Pager gets a factory making a fresh
 * PageKeySubAtSoure per generation, sharing api and listAt.
 */
package com.ixvivio.community.page

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.ixvivio.community.model.api.entity.jsonapi.UserType
import com.ixvivio.community.model.api.service.JsonCorService
import kotlinx.coroutines.flow.Flow

class PageKeySubAtSoureRepository(private val api: JsonCorService, val listAt:List<String>) {

    fun postsOfSubreddit(subReddit:String?): Flow<PagingData<UserType>> {
        return  Pager(config = PagingConfig(  pageSize = PageKeySubAtSoure.pageSize,) ) {
           PageKeySubAtSoure(api,subReddit,listAt)
         }.flow
    }
}
