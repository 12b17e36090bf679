/*
 * Streams MarkPointData from the DAO in pages of five, without placeholders.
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

class PageKeySearchSoureRepository(private val dao: MarkPointDao) {

    /**
     * The factory runs for each new paging source, so the branch is chosen again on every refresh;
     * maxsize 0 or the default -1 takes the unlimited query, while 20 passes 20 to the limited
     * query.
     */
    fun postsOfSubreddit(maxsize: Int = -1): Flow<PagingData<MarkPointData>> =
        Pager(
            config = PagingConfig(pageSize = 5, enablePlaceholders = false),
            initialKey = null,
            pagingSourceFactory = {
                if(maxsize > 0) {
                    dao.allMarkPointHisDescLimmit(maxsize,1)
                }else{
                    dao.allMarkPointHisDesc(1)
                }
            }
        ).flow.map { pagingData -> pagingData.map { it -> it } }

}
