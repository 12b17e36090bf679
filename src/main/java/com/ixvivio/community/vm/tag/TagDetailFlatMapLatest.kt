/*
 * Takes each incoming String, fetches the repository's postsOfSubreddit flow for it and re-emits
 * every value of that flow into the given collector.
 */
package com.ixvivio.community.vm.tag

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class TagDetailFlatMapLatest(
    private val vm: TagDetailVM
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: String) {
        collector.emitAll(vm.repository.postsOfSubreddit(value))
    }

}
