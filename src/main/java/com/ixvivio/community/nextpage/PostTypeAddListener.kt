/*
 * Inserts a newly returned post at the top of the fragment's list and increments the comment
 * count. It then pushes the new count into the shared thread entity, looked up by the current
 * thread type's id.
 */
package com.ixvivio.community.nextpage

import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.model.api.entity.jsonapi.PostType
import com.ixvivio.community.model.entity.CommunityEntity
import com.ixvivio.community.model.entity.PostTypeEntity

/**添加数据*/
class PostTypeAddListener (private val fragment: TodayHighlightNewFragment) : (PostType?) -> Unit {
    override fun invoke(postType: PostType?) {
        // A null post changes nothing, so the list and the count stay as they were.
        postType?.let {
            fragment.vm.list.add(
                0,
                CommunityEntity (1, PostTypeEntity (it).apply {
                    hadMoreStatus.set(-1)
                }, daySelected = true)
            )
            fragment.vm.commentCount.set(fragment.vm.commentCount.get() + 1)
            fragment.vm.threadType?.let {
                ItemShare.getThreadEntityById(it.id, call = {
                    it.commentCount.set(fragment.vm.commentCount.get())
                }) {
                    it.commentCount.set(it.commentCount.get())
                }
            }
        }
    }
}
