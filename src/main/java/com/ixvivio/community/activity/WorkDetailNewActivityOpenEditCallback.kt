/*
 * Handles a newly posted comment by inserting it at the top of the view model's list, adding one
 * to the local comment count, and copying that count onto the thread entity found through
 * ItemShare. A null type leaves all state untouched.
 */
package com.ixvivio.community.activity

import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.model.api.entity.jsonapi.PostType
import com.ixvivio.community.model.entity.CommunityEntity
import com.ixvivio.community.model.entity.PostTypeEntity

/**
 * 评论成功回调
 */
class WorkDetailNewActivityOpenEditCallback(private val activity: WorkDetailNewActivity) :
    (PostType?) -> Unit {
    override fun invoke(type: PostType?) {
        if (type != null) {
            activity.vm.list.add(
                0,
                CommunityEntity(
                    1,
                    PostTypeEntity(type).apply { hadMoreStatus.set(-1) }
                )
            )
            // One new comment adds exactly one, read from and written back to the same observable.
            activity.vm.commentCount.set(activity.vm.commentCount.get() + 1)
            
            activity.vm.threadType
                ?.let {
                    // Only the onNext path copies the updated count onto the found entity.
                    ItemShare.getThreadEntityById(
                        it.id,
                        onNext = {
                            it.commentCount.set(activity.vm.commentCount.get())
                        },
                        onError = {
                            it.commentCount.set(it.commentCount.get())
                        })
                }
        }
    }
}
