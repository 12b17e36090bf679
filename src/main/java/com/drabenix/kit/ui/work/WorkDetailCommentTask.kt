/*
 * Suspending helper that makes the comment view fetch its data.
 */
package com.drabenix.kit.ui.work

internal suspend fun WorkDetailFragment.loadComments() {
    commentVD.fetchData()
}
