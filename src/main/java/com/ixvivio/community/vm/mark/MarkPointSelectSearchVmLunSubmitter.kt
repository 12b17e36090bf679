/*
 * Forwards paging data to the view model's adapter, and can only be called from a coroutine.
 */
package com.ixvivio.community.vm.mark

import androidx.paging.PagingData
import com.ixvivio.community.data.MarkPointData

internal suspend fun MarkPointSelectSearchVm.`submitLunData`(it: PagingData<MarkPointData>) {
    adapter.submitData(it)
}
