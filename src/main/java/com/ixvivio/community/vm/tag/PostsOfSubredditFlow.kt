/*
 * Lets a flow collector forward every value from the repository's posts for a subreddit.
 */
package com.ixvivio.community.vm.tag

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend inline fun FlowCollector<Any?>.emitPostsOfSubreddit(viewModel: TagDetailNewVM, subreddit: String) =
        emitAll(viewModel.repository.postsOfSubreddit(subreddit))
