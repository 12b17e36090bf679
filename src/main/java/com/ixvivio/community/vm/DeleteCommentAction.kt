/*
 * Removes a deleted comment from the view model's list. It lowers the comment and reply counts,
 * hands the removed item's has-more status on to the thread's last item, and refreshes the linked
 * thread. The work runs inside an RxJava chain bound until ON_DESTROY and observed on the main
 * thread.
 */
package com.ixvivio.community.vm

import androidx.lifecycle.Lifecycle
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.model.api.entity.jsonapi.PostType
import com.ixvivio.community.model.entity.CommunityEntity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

private class DeleteCommentAction(private val vm: TodayHighlightNewDetailsVM, private val bean: CommunityEntity) : Function1<PostType, Unit> {
    override fun invoke(it: PostType) {
        // indexOf gives -1 when the entity is absent, and the subscriber shifts this value down by
        // one.
        var position = vm.list.indexOf(bean)
        var end = vm.list.size - 1
        if (position <= end) for (index in position..end) {
            if (vm.list[index].type == 1) {
                end = index
                break
            }
        }
        end = vm.list.size
        // The emitted list is replaced by a one-element list holding the captured entity, so
        // list.size below is 1.
        Observable.just(vm.list)
            .map { mutableListOf(bean) }
            .compose(vm.rxLifeBase.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({list ->
                position -= 1
                // Read before removal from the highest-index removed item, and null if any link in
                // the chain is null.
                val status = list.maxByOrNull { it.index }?.commuity?.hadMoreStatus?.get()
                for (bean in list) vm.list.remove(bean)
                var usual: CommunityEntity? = null
                run loop@ {
                    for (index in position downTo 0) {
                        val temp = vm.list[index]
                        if (temp.type == 1) {
                            usual = temp
                            return@loop
                        }
                    }
                }
                // Example: a count of 5 with one removed entity becomes 4.
                vm.commentCount.set(vm.commentCount.get() - list.size)
                usual?.postity?.let { it.replyCount.set(it.replyCount.get() - list.size) }
                // A null or -1 status skips the hand-over entirely.
                if (status != null && status != -1) {
                    // end of the removed comment's thread: next post item or the end of the list
                    end = vm.list.size
                    run loop@ {
                        for (index in position + 1 until end) {
                            if (vm.list[index].type == 1) {
                                end = index
                                return@loop
                            }
                        }
                    }
                    // pass the removed comment's "has more" state on to the new last item of the thread
                    if (position == end - 1) {
                        // A type-1 item's postity gets 1 if the status is 1 and -1 otherwise,
                        // while a type-2 item's commuity takes the status.
                        when (vm.list[end - 1]?.type) {
                            1 -> if (status == 1) vm.list[end - 1]?.postity?.hadMoreStatus?.set(1) else vm.list[end - 1]?.postity?.hadMoreStatus?.set(-1)
                            2 -> if (status != -1) vm.list[end - 1]?.commuity?.hadMoreStatus?.set(status)
                        }
                    } else
                        if (status != -1) vm.list[end - 1]?.commuity?.hadMoreStatus?.set(status)
                }
                // With no work id there is no thread to refresh, so the subscriber stops here.
                if (vm.workId.isEmpty()) return@subscribe
                // Fetches the thread by work id, then copies the new count into it and into other
                // view models.
                ItemShare.getThreadEntityDetailsById(vm.workId, null, false, CopyCommentCountToThread(vm), CopyCommentCountToOthers(vm))
            }, { it.printStackTrace() })
    }
}
