/*
 * Extension that forwards every value of the repository's flow for word into the given collector,
 * suspending until that flow completes.
 */
package com.ixvivio.community.vm

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * 扩展函数，可以调用外部类
 */
suspend fun TodayHighlightNewVM.postsOfSubreddit(flow: FlowCollector<Any?>, word: String) {
    flow.emitAll(
        repository.postsOfSubreddit(word)
    )
}
