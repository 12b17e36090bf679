/*
 * Suspending helper that loads the work detail through the view model.
 */
package com.drabenix.kit.ui.work

internal suspend fun WorkDetailFragment.loadDetail() {
    workViewModel.getWorkDetail(workId)
}
