/*
 * Feeds each paging snapshot into the adapter; collectLatest abandons an unfinished submit when
 * newer data arrives.
 */
package com.ixvivio.community.activity

import kotlinx.coroutines.flow.collectLatest

class TrendingListCollector(private val activity: PublishWorkActivity) {
    suspend fun collectTrendingList() {
        activity.vm.trendingList.collectLatest { activity.adapter.submitData(it) }
    }
}
