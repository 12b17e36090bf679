/*
 * Picks the append state out of a set of paging load states.
 */
package com.ixvivio.community.vm.mark

import androidx.paging.LoadState
import androidx.paging.LoadStates

object MarkPointSelectSearchVmAppendState : Function1<LoadStates, LoadState> {
    override fun invoke(it: LoadStates): LoadState = it.append
}
