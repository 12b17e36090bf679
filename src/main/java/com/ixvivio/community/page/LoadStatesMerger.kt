/*
 * Collapses a stream of CombinedLoadStates into plain LoadStates through one LoadStatesMerger kept
 * for the returned flow.
 */
package com.ixvivio.community.page

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadStates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.scan

/**
 * merge loadStates
 */
fun Flow<CombinedLoadStates>.asMergedLoadStates(): Flow<LoadStates> {
    val merger = LoadStatesMerger()
    // scan first emits the merger's initial states, then one recomputed value per upstream
    // emission.
    return scan(merger.toLoadStates()) { _, combined ->
        merger.updateFromCombinedLoadStates(combined)
        merger.toLoadStates()
    }
}
