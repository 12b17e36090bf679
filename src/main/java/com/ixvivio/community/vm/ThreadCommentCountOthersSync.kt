/*
 * Pushes a post's reply count into the commentCount of every other detail view model. The
 * originating view model is skipped, which Kotlin's != decides by equals.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.model.entity.PostTypeEntity

/**其它界面同步评论数量*/
class ThreadCommentCountOthersSync (private val viewModel:TodayHighlightNewDetailsVM,
    private val item: PostTypeEntity
):(TodayHighlightNewDetailsVM)->Unit{
    override fun invoke(data: TodayHighlightNewDetailsVM) {
        if(data != viewModel){
            data.commentCount.set(item.replyCount.get())
        }
    }
}
