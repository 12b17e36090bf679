/*
 * Streams MarkPointData from the DAO in pages of five, without placeholders, with the caller
 * choosing the source argument given to either query.
 */
package com.ixvivio.community.vm.mark

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map

import com.ixvivio.community.data.MarkPointDao
import com.ixvivio.community.data.MarkPointData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PageKeySelectSearchSoureRepository(private val dao: MarkPointDao) {

    /**
     * source defaults to 2 and is forwarded unchanged; a maxsize above zero selects the limited
     * query, and anything else, such as the default -1, selects the unlimited one.
     */
    fun postsOfSubreddit(maxsize: Int = -1,source:Int = 2): Flow<PagingData<MarkPointData>> =
        Pager(
            config = PagingConfig(pageSize = 5, enablePlaceholders = false),
            initialKey = null,
            pagingSourceFactory = {
                if(maxsize > 0) {
                    dao.allMarkPointHisDescLimmit(maxsize,source)
                }else{
                    dao.allMarkPointHisDesc(source)
                }
            }
        ).flow.map { pagingData -> pagingData.map { it -> it } }

    /**
     * The place search's history (source 3): its first five records while limited, else all.
     */
    fun getPageKeySelectSearch(limmit: Boolean): Flow<PagingData<MarkPointData>> =
        if (limmit) postsOfSubreddit(5, 3) else postsOfSubreddit(source = 3)

}
