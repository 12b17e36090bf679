/*
 * Handles a successful delete of bean on the main thread. It removes bean from vm.list and lowers
 * the comment counts by the number removed. It then gives bean's hadMoreStatus to the entry that
 * now ends bean's run and passes count updaters to ItemShare. The PostType argument is ignored.
 */
package com.ixvivio.community.vm

import androidx.lifecycle.Lifecycle

import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.model.api.entity.jsonapi.PostType
import com.ixvivio.community.model.entity.CommunityEntity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ReloadAfterDelete(private val vm: TodayHighlightNewVM, private val bean: CommunityEntity) : Function1<PostType, Unit> {
    override fun invoke(it: PostType) {
        // index is taken before removal, so afterwards it points at the entry that followed bean;
        // indexOf gives -1 when bean is absent.
        val index = vm.list.indexOf(bean)
        // the position of the next post is looked up here, its result is not used
        run {
            for (i in index..vm.list.size - 1) {
                if (vm.list[i].type == 1) {
                    return@run i
                }
            }
            vm.list.size
        }
        // The chain always emits a one-element list holding bean; it subscribes on io, handles the
        // result on the main thread and stops at rxLifeBase's ON_DESTROY.
        Observable.just(vm.list)
            .map { mutableListOf(bean) }
            .compose(vm.rxLifeBase.bindUntilEvent<List<CommunityEntity>>(Lifecycle.Event.ON_DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                val itefirst = (list as Iterable<CommunityEntity>).maxByOrNull { it.index }
                // hadMore comes from the highest-index entity, here bean itself; it is null when
                // commuity or its status is null.
                val hadMore = itefirst?.commuity?.hadMoreStatus?.get()
                list.forEach { vm.list.remove(it) }

                var postity: CommunityEntity? = null
                // Walks back from the entry before bean's old slot, taking the nearest entry of
                // type 1 as postity.
                for (i in index - 1 downTo 0) {
                    val data = vm.list[i]
                    if (data.type == 1) {
                        postity = data
                        break
                    }
                }
                val size = list.size
                // commentCount and postity's replyCount both drop by size, which is 1 here, so 5
                // becomes 4.
                vm.commentCount.set(vm.commentCount.get() - size)
                postity?.let { it ->
                    it.postity?.let {
                        it.replyCount.set(it.replyCount.get() - size)
                    }
                }

                // A null or -1 hadMore leaves every status unchanged.
                hadMore?.let { hadMore ->
                    when (hadMore) {
                        -1 -> {
                        }
                        else -> {
                            val successIndex = index - 1
                            // lastIndex is the first type 1 position at or after index, or the
                            // list size when none follows or index has reached the end.
                            val lastIndex = run {
                                if (vm.list.size <= index)
                                    vm.list.size
                                else run {
                                    for (i in index..vm.list.size - 1) {
                                        if (vm.list[i].type == 1) {
                                            return@run i
                                        }
                                    }
                                    return@run vm.list.size
                                }
                            }
                            // Equality means nothing remains between the entry before bean and
                            // lastIndex, so that entry takes the status; e.g. [A, bean, P] with P
                            // of type 1 becomes [A, P], giving successIndex 0 and lastIndex 1.
                            if (successIndex == lastIndex - 1) {
                                val lastData = vm.list[lastIndex - 1]
                                when (lastData?.type) {
                                    1 -> {
                                        // hadMore is never -1 in this branch, so a type 1 entry
                                        // gets 1 when hadMore is 1 and -1 otherwise.
                                        if (hadMore == 1) {
                                            lastData.postity?.run {
                                                hadMoreStatus?.set(1)
                                            }
                                        } else {
                                            lastData.postity?.run {
                                                hadMoreStatus?.set(-1)
                                            }
                                        }
                                    }
                                    2 -> {
                                        if (hadMore != -1) {
                                            lastData.commuity?.hadMoreStatus?.run {
                                                set(hadMore)
                                            }
                                        }
                                    }
                                }

                            } else {
                                // Otherwise entries still follow bean's old slot; e.g. after
                                // removal [A, C, D, P], with index 2, D not of type 1 and P of
                                // type 1, lastIndex is 3, so D takes hadMore.
                                if (hadMore != -1) {
                                    vm.list[lastIndex - 1].commuity?.hadMoreStatus?.run {
                                        set(hadMore)
                                    }
                                }
                            }
                        }
                    }
                }
                // With a non-empty workId, getThreadEntityById receives the updaters that copy
                // vm's reduced commentCount to a ThreadTypeEntity and to other view models.
                if (vm.workId.isNotEmpty()) {
                    ItemShare.getThreadEntityById(vm.workId, null, false, ThreadCommentCountUpdater(vm), VmCommentCountUpdater(vm))
                }
            }, { it.printStackTrace() })
    }

}
