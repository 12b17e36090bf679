/*
 * Picks the repository flow by the limit flag and forwards all its values to the collector,
 * suspending until that flow completes.
 */
package com.ixvivio.community.vm.mark

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * 按搜索词加载帖子：有限制时只取首页条数，否则按默认参数加载。
 */
internal suspend fun MarkPointSearchVm.emitSearchPosts(
    collector: FlowCollector<Any?>,
    limmitFlag: Boolean
) {
    val searchFlow = if (limmitFlag) {
        repository.postsOfSubreddit(pageFirstSize)
    } else {
        repository.postsOfSubreddit()
    }
    collector.emitAll(searchFlow)
}
