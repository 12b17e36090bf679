/*
 * Streams all paging data from one repository flow into the given collector, choosing the flow by
 * the boolean flag. The call suspends until that flow completes.
 */
package com.ixvivio.community.vm.mark

import androidx.paging.PagingData
import com.ixvivio.community.data.MarkPointData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Limited searches page with the first-page size, otherwise the repository defaults apply
internal suspend fun MarkPointSelectSearchVm.`flatMapSearch`(
    fc: FlowCollector<PagingData<MarkPointData>>,
    value: Boolean
) {
    fc.emitAll(
        if (value) {
            repository.postsOfSubreddit(
                pageFirstSize
            )
        } else {
            repository.postsOfSubreddit()
        }
    )
}
