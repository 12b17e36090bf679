/*
 * Sets a thread entity's commentCount to the detail view model's current commentCount when
 * invoked.
 */
package com.ixvivio.community.vm

import com.ixvivio.community.model.entity.ThreadTypeEntity

/**回复给自定义评论贴成功同步*/
class ThreadCountSync(private val viewModel: TodayHighlightNewDetailsVM):(ThreadTypeEntity)->Unit{
    override fun invoke(data: ThreadTypeEntity) {
        data.commentCount.set(viewModel.commentCount.get())
    }
}
