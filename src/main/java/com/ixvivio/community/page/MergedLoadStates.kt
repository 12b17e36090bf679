/*
 * Keeps the merged refresh, prepend and append states of a paged list whose pages come from a
 * remote mediator and a local source: a remote load shows as loading until the source has also
 * reloaded, and the first error of either side is the one shown.
 */
package com.ixvivio.community.page

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStates

/**
 * Holds the last merged LoadState of refresh, prepend and append, each with the MergedState step
 * it came from. Each step depends on the one before, so updateFromCombinedLoadStates must get
 * every new CombinedLoadStates in order; toLoadStates then reads the result.
 */
class LoadStatesMerger {
    private var refresh: LoadState = LoadState.NotLoading(endOfPaginationReached = false)
    private var prepend: LoadState = LoadState.NotLoading(endOfPaginationReached = false)
    private var append: LoadState = LoadState.NotLoading(endOfPaginationReached = false)
    /**
     * All three steps start at NOT_LOADING, matching the NotLoading states above.
     */
    private var refreshState = MergedState.NOT_LOADING
    private var prependState = MergedState.NOT_LOADING
    private var appendState = MergedState.NOT_LOADING

    fun toLoadStates() = LoadStates(refresh = refresh, prepend = prepend, append = append)

    fun updateFromCombinedLoadStates(combined: CombinedLoadStates) {
        // All three calls pass the source refresh as sourceRefresh, so a remote prepend or append
        // also keeps showing Loading until the local source has refreshed.
        next(combined.source.refresh, combined.source.refresh, combined.mediator?.refresh, refreshState).let {
            refresh = it.first
            refreshState = it.second
        }
        next(combined.source.refresh, combined.source.prepend, combined.mediator?.prepend, prependState).let {
            prepend = it.first
            prependState = it.second
        }
        next(combined.source.refresh, combined.source.append, combined.mediator?.append, appendState).let {
            append = it.first
            appendState = it.second
        }
    }

    private fun next(
        sourceRefresh: LoadState,
        source: LoadState,
        remote: LoadState?,
        current: MergedState
    ): Pair<LoadState, MergedState> {
        // With no mediator, the source state is shown as it is and the step only records its kind.
        if (remote == null) {
            return source to when (source) {
                is LoadState.Error -> MergedState.SOURCE_ERROR
                is LoadState.Loading -> MergedState.SOURCE_LOADING
                else -> MergedState.NOT_LOADING
            }
        }
        // Example: remote turns Loading, so Loading is shown and the step is REMOTE_STARTED; the
        // source refresh turns Loading, giving SOURCE_LOADING; the source refresh turns
        // NotLoading, which is shown, and the step returns to NOT_LOADING.
        return when (current) {
            MergedState.NOT_LOADING ->
                if (remote is LoadState.Loading) LoadState.Loading to MergedState.REMOTE_STARTED
                else remote to MergedState.NOT_LOADING
            // Loading is still shown even when remote already reports NotLoading, until the source
            // refresh starts.
            MergedState.REMOTE_STARTED -> when {
                remote is LoadState.Error -> remote to MergedState.REMOTE_ERROR
                sourceRefresh is LoadState.Loading -> LoadState.Loading to MergedState.SOURCE_LOADING
                else -> LoadState.Loading to MergedState.REMOTE_STARTED
            }
            // A remote error stays shown until remote leaves Error; any other remote state starts
            // the wait again as REMOTE_STARTED.
            MergedState.REMOTE_ERROR ->
                if (remote is LoadState.Error) remote to MergedState.REMOTE_ERROR
                else LoadState.Loading to MergedState.REMOTE_STARTED
            // The source error is checked before the remote error, so when both fail the source
            // error is shown.
            MergedState.SOURCE_LOADING -> when {
                sourceRefresh is LoadState.Error -> sourceRefresh to MergedState.SOURCE_ERROR
                remote is LoadState.Error -> remote to MergedState.REMOTE_ERROR
                sourceRefresh is LoadState.NotLoading -> sourceRefresh to MergedState.NOT_LOADING
                else -> LoadState.Loading to MergedState.SOURCE_LOADING
            }
            // Once the source refresh leaves Error, its state is shown as it is, even Loading, and
            // the step becomes NOT_LOADING.
            MergedState.SOURCE_ERROR ->
                if (sourceRefresh is LoadState.Error) sourceRefresh to MergedState.SOURCE_ERROR
                else sourceRefresh to MergedState.NOT_LOADING
        }
    }
}
