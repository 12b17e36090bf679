/*
 * Keeps a process-wide registry of weak references to the lists and view models that screens
 * currently show, so that a change to one work or user can be pushed to every other place that
 * displays it. Screens register their lists and view models in the fields and maps. The lookup
 * methods then scan each live list, filter on an io thread for entries whose id matches, and hand
 * the matches to caller callbacks on the main thread. Detail view models and listUserEntity are
 * scanned during the call itself, while list matches arrive later through the main thread. Entries
 * whose referent was collected are skipped, and only listUserEntity is pruned of them.
 */
package com.ixvivio.community.all

import androidx.databinding.ObservableArrayList

import com.amap.api.maps.model.LatLng
import com.ixvivio.community.model.api.entity.model.MessageModel
import com.ixvivio.community.model.entity.FollowAndThreadEntity
import com.ixvivio.community.model.entity.NoticitionCareEntity
import com.ixvivio.community.model.entity.ThreadTypeEntity
import com.ixvivio.community.model.entity.UserDialogType
import com.ixvivio.community.model.entity.UserTypeEntity
import com.ixvivio.community.vm.LoginV3Vm
import com.ixvivio.community.vm.PhoneLoginViewModel
import com.ixvivio.community.vm.PublishWorkVM
import com.ixvivio.community.vm.TodayHighlightNewDetailsVM
import com.ixvivio.community.vm.TodayHighlightNewVM

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference

/**
 * The maps hold their keys strongly but their values weakly, so a registered list or view model
 * can be collected once its screen drops it, and every reader must handle get() returning null.
 */
object ItemShare {
    /**
     * Unlike the other fields, location is held directly rather than through a WeakReference, so
     * it stays until it is reassigned.
     */
    var location: LatLng? = null
    var publishWorkVM: WeakReference<PublishWorkVM>? = null
    var data: WeakReference<ThreadTypeEntity>? = null
    var phoneLoginData: WeakReference<PhoneLoginViewModel>? = null
    var loginV3Vm: WeakReference<LoginV3Vm>? = null
    var otherUserModel: WeakReference<UserDialogType>? = null
    var messageItem: WeakReference<MessageModel>? = null
    var followList: WeakReference<List<UserTypeEntity>>? = null
    var searchList: WeakReference<ObservableArrayList<FollowAndThreadEntity>>? = null
    var currentList: WeakReference<ObservableArrayList<ThreadTypeEntity>>? = null
    /**
     * Keys here are what the expect argument of the thread lookups names, which lets a caller skip
     * its own list; values are scanned by thread id and by user id.
     */
    var mainlistMap: HashMap<String, WeakReference<ObservableArrayList<ThreadTypeEntity>>> = HashMap()
    /**
     * Scanned by workId in getThreadEntityById, and removeThreadEntityById finishes the mContext
     * of its matching view models.
     */
    var mainDetailMap: HashMap<String, WeakReference<TodayHighlightNewVM>> = HashMap()
    /**
     * Plays the same role as mainDetailMap, but only getThreadEntityDetailsById reads it.
     */
    var mainDetailMap1: HashMap<String, WeakReference<TodayHighlightNewDetailsVM>> = HashMap()
    /**
     * Read, and pruned of cleared references, only at the end of getUserTypeEntityById.
     */
    var listUserEntity: ArrayList<WeakReference<UserTypeEntity>> = ArrayList()
    /**
     * Scanned by from_user_id in getUserTypeEntityById.
     */
    var notifitionListMap: HashMap<String, WeakReference<ObservableArrayList<NoticitionCareEntity>>> = HashMap()

    //根据作品的id 查找当前的所有的作品的列表的tiem，然后剔除需要重复刷新的信息
    fun getThreadEntityById(
        id: String, expect: String? = null, isSearch: Boolean = true, call: ((ThreadTypeEntity) -> Unit)? = null,
        callDetail: ((TodayHighlightNewVM) -> Unit)? = null,
        // the other names the callers give call and callDetail (a trailing lambda is callDetail)
        success: ((ThreadTypeEntity) -> Unit)? = null, replyFun: ((ThreadTypeEntity) -> Unit)? = null,
        onNext: ((ThreadTypeEntity) -> Unit)? = null, success2: ((TodayHighlightNewVM) -> Unit)? = null,
        successToday: ((TodayHighlightNewVM) -> Unit)? = null, onError: ((TodayHighlightNewVM) -> Unit)? = null
    ) {
        val call = call ?: success ?: replyFun ?: onNext ?: {}
        val callDetail = callDetail ?: success2 ?: successToday ?: onError ?: {}
        // Copying the values lets the entry named by expect be dropped without touching the map.
        // For keys "home" and "follow" with expect "home", only the follow list is scanned, and a
        // key that is absent removes nothing.
        val listCopy = mainlistMap.values.toMutableList()
        if (expect != null) {
            listCopy.remove(mainlistMap[expect])
        }
        listCopy.forEach e@{ element ->
            val listC = element?.get() ?: return@e
            // The filter runs on an io thread and matches are delivered on the main thread, so
            // when this method is called from the main thread, call fires only after it has
            // returned.
            Observable.just(listC.toList())
                .map { thList ->
                    thList.filter { item ->
                        item.thread.id == id
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Each match is passed to call, so a work that sits in several registered
                    // lists is reported once per list.
                    it?.forEach { item ->
                        call(item)
                    }
                }, {

                })
        }
        if (isSearch && searchList != null) {
            val caRlist = searchList?.get()
            if (caRlist != null) {
                // Search results wrap the work in threadTypeEntity, and entries without a thread
                // id never match.
                Observable.just(caRlist.toList())
                    .map { thList ->
                        thList.filter { item ->
                            item?.threadTypeEntity?.thread?.id == id
                        }.map {
                            // The mapped value can be null, which is why the subscriber below
                            // skips null items.
                            it.threadTypeEntity
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        it?.forEach { item ->
                            call(item ?: return@forEach)
                        }
                    }, {

                    })
            }
        }
        // Detail view models are read straight away on the calling thread, and collected ones are
        // dropped before the workId comparison.
        val detailList = mainDetailMap.values.map {
            it.get()
        }.filterNotNull().filter {
            it.workId == id
        }
        detailList.forEach {
            callDetail(it)
        }
    }

    //根据作品的id 查找当前的所有的作品的列表的详情的item，然后剔除需要重复刷新的信息
    fun getThreadEntityDetailsById(
        id: String, expect: String? = null, isSearch: Boolean = true, call: ((ThreadTypeEntity) -> Unit)? = null,
        callDetail: ((TodayHighlightNewDetailsVM) -> Unit)? = null,
        // the other names the callers give call and callDetail (a trailing lambda is callDetail)
        success: ((ThreadTypeEntity) -> Unit)? = null, it1: ((ThreadTypeEntity) -> Unit)? = null,
        success2: ((TodayHighlightNewDetailsVM) -> Unit)? = null
    ) {
        val call = call ?: success ?: it1 ?: {}
        val callDetail = callDetail ?: success2 ?: {}
        // Mirrors getThreadEntityById for lists and search results; only the detail step differs,
        // reading mainDetailMap1.
        val listCopy = mainlistMap.values.toMutableList()
        if (expect != null) {
            listCopy.remove(mainlistMap[expect])
        }
        listCopy.forEach e@{ element ->
            val listC = element?.get() ?: return@e
            Observable.just(listC.toList())
                .map { thList ->
                    thList.filter { item ->
                        item.thread.id == id
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it?.forEach { item ->
                        call(item)
                    }
                }, {

                })
        }
        if (isSearch && searchList != null) {
            val caRlist = searchList?.get()
            if (caRlist != null) {
                Observable.just(caRlist.toList())
                    .map { thList ->
                        thList.filter { item ->
                            item?.threadTypeEntity?.thread?.id == id
                        }.map {
                            it.threadTypeEntity
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        it?.forEach { item ->
                            call(item ?: return@forEach)
                        }
                    }, {

                    })
            }
        }
        // This checks TodayHighlightNewDetailsVM instances, so each kind of detail view model is
        // reached only through its own lookup method.
        val detailList = mainDetailMap1.values.map {
            it.get()
        }.filterNotNull().filter {
            it.workId == id
        }
        detailList.forEach {
            callDetail(it)
        }
    }


    //根据作品的id 从所有列表中移除该作品，并关闭对应的详情页
    fun removeThreadEntityById(
        id: String, expect: String? = null
    ) {
        // This is the live values view of mainlistMap, not a copy.
        val listCopy = mainlistMap.values
        listCopy.forEach e@{ element ->
            val listC = element?.get() ?: return@e
            // Matches are collected on an io thread first and removed on the main thread
            // afterwards; ObservableArrayList removals notify any listeners bound to the list.
            Observable.just(listC.toList())
                .map { thList ->
                    thList.filter { item ->
                        item.thread.id == id
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Removal goes through listC captured above, so it hits the same list that was
                    // filtered.
                    it?.forEach { item ->
                        listC.remove(item)
                    }
                }, {

                })
        }
        if (searchList != null) {
            val caRlist = searchList?.get()
            if (caRlist != null) {
                // Here the whole search wrapper is removed, not just its threadTypeEntity, so the
                // search row itself disappears.
                Observable.just(caRlist.toList())
                    .map { thList ->
                        thList.filter { item ->
                            item?.threadTypeEntity?.thread?.id == id
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        it?.forEach { item ->
                            caRlist.remove(item)
                        }
                    }, {

                    })
            }
        }

        // Matching detail screens are closed at once through mContext.finish(), while the list
        // removals happen later on the main thread.
        val detailList = mainDetailMap.values.map {
            it.get()
        }.filterNotNull().filter {
            it.workId == id
        }
        detailList.forEach {
            it.mContext.finish()
        }
    }

    //根据用户的id 查找当前所有列表中该用户的item
    fun getUserTypeEntityById(
        id: String, expect: Int = -1, call: (UserTypeEntity) -> Unit,
        callThread: (ThreadTypeEntity) -> Unit,
        callNoticotion: (NoticitionCareEntity) -> Unit
    ) {//0 search， 1 followList
        // expect chooses a source to skip: 0 skips searchList, 1 skips followList, and the default
        // -1 scans both. Main lists, notification lists and listUserEntity are always scanned.
        val listCopy = mainlistMap.values
        listCopy.forEach e@{ element ->
            val listC = element?.get() ?: return@e
            // Works match on their userType id and go to callThread rather than call.
            Observable.just(listC.toList())
                .map { thList ->
                    thList.filter { item ->
                        item.userType?.id == id
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it?.forEach { item ->
                        callThread(item)
                    }
                }, {

                })
        }
        //消息列表item
        val listCopyNoticotion = notifitionListMap.values
        listCopyNoticotion.forEach e@{ element ->
            val listC = element?.get() ?: return@e
            // A notice matches when from_user_id, turned into text with toString(), equals id; a
            // notice with no bean or no from_user_id never matches.
            Observable.just(listC.toList())
                .map { thList ->
                    thList.filter { item ->
                        item.bean?.from_user_id?.toString() == id
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it?.forEach { item ->
                        callNoticotion(item)
                    }
                }, {

                })
        }
        if (expect != 0 && searchList != null) {
            val caRlist = searchList?.get()
            if (caRlist != null) {
                // Search hits match on follow.userType.id, and the follow entry itself is what
                // gets passed to call.
                Observable.just(caRlist.toList())
                    .map { thList ->
                        thList.filter { item ->
                            item?.follow?.userType?.id == id
                        }.map {
                            it.follow
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        it?.forEach { item ->
                            call(item ?: return@forEach)
                        }
                    }, {

                    })
            }
        }
        if (expect != 1 && followList != null) {
            val caRlist = followList?.get()
            if (caRlist != null) {
                // followList entries are only reported to call, never removed by this method.
                Observable.just(caRlist.toList())
                    .map { thList ->
                        thList.filter { item ->
                            item?.userType?.id == id
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        it?.forEach { item ->
                            call(item ?: return@forEach)
                        }
                    }, {

                    })
            }
        }
        // 回调匹配的UserTypeEntity，并清除已被回收的引用
        listUserEntity.forEach {
            // These callbacks run during this call, ahead of the main-thread deliveries from the
            // lists above.
            val item = it.get() ?: return@forEach
            if (item.userType?.id == id) {
                call(item)
            }
        }
        // Cleared references are gathered first and removed after the loop, because removing
        // inside forEach would throw ConcurrentModificationException.
        val emptyList = listUserEntity.filter {
            it.get() == null
        }
        listUserEntity.removeAll(emptyList)
    }
}
