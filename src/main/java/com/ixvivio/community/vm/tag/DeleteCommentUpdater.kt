/*
 * Removes one reply row from the view model's list and then fixes the counters and the row markers
 * around it. invoke finds the row's position and wraps the row in a one-item list on the io
 * scheduler. It then hands that list to removeReplies on the main thread. removeReplies drops the
 * rows, lowers the total comment count, and may lower the owning post's reply count. It then
 * moves the removed row's hadMoreStatus onto the row that now ends its group. The work stops at
 * ON_DESTROY, and errors are discarded.
 */
package com.ixvivio.community.vm.tag

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Lifecycle

import com.ixvivio.community.model.api.entity.jsonapi.PostType
import com.ixvivio.community.model.entity.CommunityEntity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class DeleteCommentUpdater(private val vm: TagDetailNewVM, private val bean: CommunityEntity) : Function1<PostType, Unit> {

    override fun invoke(it: PostType) {
        // This position is taken before removal, so it is the index of the row that comes next
        // once the row is gone. It is -1 if bean is absent.
        val position = vm.list.indexOf(bean)
        var nextPostPosition = vm.list.size
        for (i in position..vm.list.size - 1) {
            if ((vm.list[i] as CommunityEntity).type == 1) {
                nextPostPosition = i
                break
            }
        }
        // The map step runs on the io scheduler. The list edits in removeReplies run on the main
        // thread after observeOn.
        Observable.just(vm.list)
                .map { list -> wrapBean(bean, list) }
                .compose(vm.rxLifeBase.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { list -> removeReplies(vm, position, list) },
                        Consumer { e -> ignoreError(e) })
    }

    companion object {
        /**
         * The result holds only bean, whatever the passed list contains, so exactly one row is
         * removed.
         */
        private fun wrapBean(bean: CommunityEntity, list: ObservableArrayList<CommunityEntity>): MutableList<CommunityEntity> {
            val mutableList = mutableListOf<CommunityEntity>()
            mutableList.add(bean)
            return mutableList
        }

        private fun removeReplies(vm: TagDetailNewVM, position: Int, list: MutableList<CommunityEntity>) {

            // This is the marker of the removed row with the largest index. It is null when that
            // row has no commuity.
            val tag = list.maxBy { it.index }?.commuity?.hadMoreStatus?.get()

            list.forEach { bean ->
                vm.list.remove(bean)
            }

            var nextPostBean: CommunityEntity? = null
            // Walks back from the removed rows to the post that owns them
            var index = position
            while (index > 0) {
                index--
                val bean = vm.list[index] as CommunityEntity
                if (bean.type == 1) {
                    nextPostBean = bean
                    break
                }
            }

            // With the one-row list from wrapBean, this is 1, so both counts drop by one.
            var commentSize = list.size

            snapCount(vm, -commentSize)
            snapReplyCount(nextPostBean, -commentSize)
            tag?.let { tagHad ->
                if (tagHad != -1) {
                    // Rows from startPosition + 1 up to endPosition - 1 are what remains of the
                    // group before the next type 1 row or the list end. If start equals end - 1,
                    // no replies remain in that group.
                    val startPosition = position - 1
                    val endPosition: Int

                    // True when the removed row was last in the list.
                    if (vm.list.size <= position) {
                        endPosition = vm.list.size
                    } else {
                        endPosition = getNextPostPosition(vm, position)
                    }
                    // Example: in [P0, C1, P2], removing C1 gives start 0 and end 1, so P0 itself
                    // is updated. In [P0, C1, C2, P3], removing C1 gives end 2, so C2 receives the
                    // marker instead.
                    if (startPosition == endPosition - 1) {
                        val itemBean = vm.list[endPosition - 1] as CommunityEntity
                        when (itemBean.type) {
                            // A type 1 row is given 1 only when the marker was 1, and -1 for any
                            // other value.
                            1 -> {
                                if (tagHad == 1) {
                                    itemBean.postity?.hadMoreStatus?.set(1)
                                } else {
                                    itemBean.postity?.hadMoreStatus?.set(-1)
                                }
                            }
                            2 -> {
                                if (tagHad != -1) {
                                    itemBean.commuity?.hadMoreStatus?.set(tagHad)
                                }
                            }
                        }
                    } else {
                        // The last remaining reply of the group takes over the removed row's
                        // marker.
                        if (tagHad != -1) {
                            (vm.list[endPosition - 1] as CommunityEntity).commuity?.hadMoreStatus?.set(tagHad)
                        }
                    }
                }
            }
        }

        /**
         * Returns the index of the first type 1 row at or after position, or the list size when
         * there is none.
         */
        private fun getNextPostPosition(vm: TagDetailNewVM, position: Int): Int {
            var nextPostPosition = vm.list.size
            for (i in position..vm.list.size - 1) {
                if ((vm.list[i] as CommunityEntity).type == 1) {
                    nextPostPosition = i
                    break
                }
            }
            return nextPostPosition
        }

        /**
         * Adds a negative delta to the post's reply count. It does nothing when there is no owning
         * post or it has no postity.
         */
        private fun snapReplyCount(nextPostBean: CommunityEntity?, commentSize: Int) {
            nextPostBean?.postity?.let {
                it.replyCount.set(it.replyCount.get() + commentSize)
            }
        }

        /**
         * Adds the delta, which is negative here, to the view model's total comment count.
         */
        private fun snapCount(vm: TagDetailNewVM, commentSize: Int) {
            vm.commentCount.set(vm.commentCount.get() + commentSize)
        }

        private fun ignoreError(e: Throwable) {
        }
    }
}
