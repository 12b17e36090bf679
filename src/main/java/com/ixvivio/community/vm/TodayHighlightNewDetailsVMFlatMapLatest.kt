/*
 * Extension that forwards every value of the repository's post flow for the given subreddit into
 * this collector.
 */
package com.ixvivio.community.vm

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<Any?>.emitPostsOfSubreddit(
    uiModel: TodayHighlightNewDetailsVM,
    subreddit: String
) {
    emitAll(uiModel.repository.postsOfSubreddit(subreddit))
}
