/*
 * Removes bean from vm.list when invoked with a PostType result, then repairs the counters and
 * status flags around the gap it leaves. Removal happens on the main thread inside an Rx stream
 * bound until ON_DESTROY. vm.commentCount and, when one is found, the parent entry's replyCount
 * drop by the number of entries removed. The removed entry's hadMoreStatus then moves to whichever
 * entry now ends its group, which is the one just before the next type-1 entry.
 */
package com.ixvivio.community.vm.tag

import androidx.lifecycle.Lifecycle
import com.ixvivio.community.model.api.entity.jsonapi.PostType
import com.ixvivio.community.model.entity.CommunityEntity
import com.ixvivio.community.model.entity.PostTypeEntity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

private class DeleteCommentAction(
    private val vm:TagDetailVM,
    private val bean:CommunityEntity
) : (PostType) -> Unit {
    override fun invoke(it: PostType) {
        // This position is taken before removal. Afterwards the same position holds the entry that
        // followed bean, and index - 1 holds the entry before it.
        val index = vm.list.indexOf(bean)
        vm.list
        val toIndex = run {
            var i = index
            while (i <= vm.list.size - 1) {
                when (vm.list[i++].type) {
                    1 -> {
                        return@run i - 1
                    }
                }

            }
            vm.list.size
        }
        // The map drops the list and emits only bean, so exactly one entry is removed and total
        // below is always 1.
        Observable.just(vm.list)
            .map {
                mutableListOf<CommunityEntity>(bean)
            }
            .compose(vm.rxLifeBase.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                var hadMoreStatus: Int? = null
                // The status is read before removal, from the removed entry with the largest index
                // field. It stays null when that entry has no commuity.
                var lastReply = it.maxBy {
                    it.index
                }?.commuity
                hadMoreStatus = lastReply?.hadMoreStatus?.get()
                it.forEach {
                    vm.list.remove(it)
                }
                var parent: PostTypeEntity? = null
                // Walks back from the entry before the deleted position to the nearest post
                run {
                    for (i in index - 1 downTo 0) {
                        vm.list[i].let {
                            if (it.type == 1) {
                                parent = it.postity
                                return@run
                            }
                        }
                    }
                }
                val total = it.size
                vm.commentCount.set(vm.commentCount.get() - total)
                if (parent != null) {
                    parent!!.replyCount.set((parent!!.replyCount.get() - total))
                }
                if (hadMoreStatus != null && hadMoreStatus!! != -1) {
                    //更新上一个评论的状态
                    val lastPos = index - 1;
                    // Position of the next post after the removed comments, or the list end
                    val nextPostPos = run {
                        if (vm.list.size <= index) {
                            return@run vm.list.size
                        }
                        for (i in index..vm.list.size - 1) {
                            if (vm.list[i].type == 1) {
                                return@run i
                            }
                        }
                        vm.list.size
                    }
                    val lastCommentPosEnd = nextPostPos - 1;
                    // Example: deleting C2 at 2 from [P, C1, C2, P2] leaves [P, C1, P2], so
                    // lastPos 1 equals lastCommentPosEnd 1 and C1 takes the status. Deleting C1 at
                    // 1 instead gives lastPos 0 and end 1, so the else branch gives the status to
                    // C2.
                    if (lastPos == lastCommentPosEnd) {
                        val beanLast = vm.list[lastPos]
                        if (beanLast != null) {
                            when (beanLast.type) {
                                1 -> {
                                    // When the entry before the gap is type 1, no comment is left
                                    // in the group, and this entry keeps status 1 or otherwise
                                    // gets -1.
                                    if (hadMoreStatus == 1) {
                                        beanLast.postity?.hadMoreStatus?.set(1)
                                    } else {
                                        beanLast.postity?.hadMoreStatus?.set(-1)
                                    }
                                }
                                2 -> {
                                    if (hadMoreStatus != -1) {
                                        beanLast.commuity?.hadMoreStatus?.set(hadMoreStatus)
                                    }
                                }
                            }
                        }
                    } else {
                        if (hadMoreStatus != -1)
                            vm.list[lastCommentPosEnd].commuity?.hadMoreStatus?.set(hadMoreStatus)
                    }
                }
            }, {

            })
    }
}
