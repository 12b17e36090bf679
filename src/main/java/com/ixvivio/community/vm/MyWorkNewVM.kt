/*
 * Loads and shows a paged list of ThreadTypeEntity rows and handles taps on them. getPageData
 * chooses one of three thread endpoints by pageNo and maps the response to entities. Later pages
 * are appended after the rows already loaded, and the change is pushed to the lazily built adapter
 * through DiffUtil before the shared list is replaced. onItemClick either toggles a like or passes
 * the list and the tapped item to ItemShare and opens the detail screen. Set pageNo and userId
 * before the first load, because they decide both the request and the end-of-list status.
 */
package com.ixvivio.community.vm

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil

import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.newstartmap.view.recyclerview.SingleDiffTypeAdapter
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.databinding.ItemMyWorkNewLayoutBinding
import com.ixvivio.community.diff.DiffCallBack
import com.ixvivio.community.mgapi.CommunityApi
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.jsonapi.ThreadType
import com.ixvivio.community.model.api.entity.model.PostIsLikeModel
import com.ixvivio.community.model.entity.ThreadTypeEntity
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.nextpage.WorkDetailsMainActivity
import com.ixvivio.community.vm.base.BaseListModel

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.EventBus

import retrofit2.Response

class MyWorkNewVM(mContext: Context, rxLife: LifecycleProvider<Lifecycle.Event>) :
    BaseListModel<ThreadTypeEntity>(mContext, rxLife) {
    /**
     * Re-read from the day/night preference on every successful page load that has a body.
     */
    var isDark = false
    /**
     * 1 or 2 requests getThreadList1, 3 requests getThreadAuditListLikes, and any other value,
     * null included, requests getThreadAuditListFavourite.
     */
    var pageNo: Int? = null
    /**
     * Lazy, so the stored id is read once per instance; it is compared with userId to pick the
     * no-more-data code.
     */
    val myUserId: String by lazy {
        PreferenceHelper.getUserId()
    }

    /**
     * At each load, a null, empty or literal "userId" value is replaced with the stored user id.
     */
    var userId: String? = null
    /**
     * Page size sent with every request; a response with fewer rows than this ends paging.
     */
    val pageNum = 10
    /**
     * For another user's list on pageNo 1 to 3, a value of 1 selects a different no-more-data
     * code.
     */
    var sex: Int? = null

    /**
     * Built on first access around the same list this model fills, so refilling list after
     * dispatching a diff keeps the adapter in step; this model is the item presenter, so taps
     * reach onItemClick.
     */
    val adapter: SingleDiffTypeAdapter<ThreadTypeEntity> by lazy {
        val adapter = SingleDiffTypeAdapter<ThreadTypeEntity>(
            context,
            R.layout.item_my_work_new_layout,
            list
        )
        adapter.isReserve = false
        adapter.itemPresenter = this@MyWorkNewVM
        adapter.showItemAnimator = false
        // Every binding of this layout gets a title capped at two lines that ends in an ellipsis;
        // the hook always returns true.
        adapter.bindData = {
            if (it is ItemMyWorkNewLayoutBinding) {
                val mBind = it
                mBind.tvTitle.maxLines = 2
                mBind.tvTitle.ellipsize = TextUtils.TruncateAt.valueOf("END")
            }
            true
        }
        adapter
    }


    override fun onItemClick(v: View?, item: ThreadTypeEntity) {
        if (v == null) return
        when (v.id) {
            R.id.cb_my_favorite -> {
                //点赞
                PLog.e("打印点击喜欢")
                // With no stored token, the login screen opens and no request is sent.
                if (PreferenceHelper.getToken().isEmpty()) {
                    context?.let {
                        StatusLogic.gotoLoginAc(it)
                    }
                } else {
                    val mApiPostResource: BaseRequest<BaseData<PostIsLikeModel>> =
                        BaseRequest()
                    val mApiOutPost = BaseData<PostIsLikeModel>()
                    val mApiPostLiked = PostIsLikeModel()
                    val mApiPost = item.postType

                    mApiOutPost.id = item.postType.id
                    // The flipped value is shown before the request returns; on error item.liked
                    // is restored from postType.liked, which only the success path changes.
                    val likedPre = item.liked.get()
                    if (likedPre)
                        mApiPostLiked.liked = false
                    else
                        mApiPostLiked.liked = true

                    item.liked.set(mApiPostLiked.liked)

                    mApiOutPost.attributes = mApiPostLiked
                    mApiPostResource.data = mApiOutPost
                    // On success the server's liked and likeCount overwrite the item; the current
                    // user is removed from likeUsers and, if the request asked for liked, added
                    // back at the front, so the user is listed at most once.
                    CommunityApi.givelike(
                        this,
                        mApiOutPost.id,
                        mApiPostResource,
                        succ = {
                            val likeResult = it
                            item.postType.liked = it.liked
                            item.postType.likeCount = it.likeCount
                            item.liked.set(it.liked)
                            item.likeCount.set(it.likeCount!!)
                            val currentUserLike =
                                item.likeUsers.find { it.id == AppApplication.getInstance().user_2.id }
                            if (currentUserLike != null) {
                                item.likeUsers.remove(currentUserLike)
                            }
                            if (mApiPostResource.data.attributes.liked)
                                item.likeUsers.add(0, AppApplication.getInstance().user_2)

                            if (pageNo == 3) {
                                // On the likes page the row is dropped from list after any
                                // successful toggle, whichever way it went.
                                list.remove(item)
                                adapter.notifyDataSetChanged()
                            }
                            ItemShare.getThreadEntityById(item.thread.id, null, success={
                                it.liked.set(likeResult.liked)
                                it.likeCount.set(likeResult.likeCount!!)
                                val currentUserLike =
                                    it.likeUsers.find { it.id == AppApplication.getInstance().user_2.id }
                                if (currentUserLike != null) {
                                    it.likeUsers.remove(currentUserLike)
                                }
                                if (mApiPostResource.data.attributes.liked)
                                    it.likeUsers.add(0, AppApplication.getInstance().user_2)
                            }
                                , successToday = {
                                    it.liked.set(likeResult.liked)
                                    it.likeCount.set(likeResult.likeCount!!)
                                    val currentUserLike =
                                        it.likedUsers.find { it.id == AppApplication.getInstance().user_2.id }
                                    if (currentUserLike != null) {
                                        it.likedUsers.remove(currentUserLike)
                                    }
                                    if (mApiPostResource.data.attributes.liked)
                                        it.likedUsers.add(0, AppApplication.getInstance().user_2)
                                })
                        },
                        err = {
                            item.liked.set(mApiPost.liked)
                        }
                    )
                }
            }
            else -> {
                // Any other view id opens the detail screen for this item.
                ItemShare.data = WeakReference(item)
                var intent = Intent(context, WorkDetailsMainActivity::class.java)
                var pos = -1
                // pos ends as the last index whose thread id matches, or -1 if none does; for
                // example, a tap on the second of three rows gives 1.
                list.mapIndexed { index, model ->
                    if (item.thread.id == model.thread.id) {
                        pos = index
                    }
                }
                // Only weak references are handed over, so ItemShare does not keep the list or
                // item alive.
                ItemShare.currentList = WeakReference(list)
                intent.putExtra("position", pos)
                context.startActivity(intent)
            }
        }
    }


    /**
     * Starts loading, builds the request for pageNo, merges the result into list, then either sets
     * a no-more-data status or reports page through cb.
     */
    override fun getPageData(page: Int, cb: (Int) -> Unit) {
        startLoading()
        var threadList: Observable<Response<List<ThreadType>>>
        if (userId.equals("userId") || userId.isNullOrEmpty()) {
            userId = PreferenceHelper.getUserId()
        }
        when (pageNo) {
            1, 2 -> {
                // The sixth argument is "10" when userId equals the freshly read stored id,
                // otherwise "1".
                threadList =
                    ApiClient.getInstance().jsonApiService.getThreadList1(
                        page, pageNum, "firstPost.images",
                        null,
                        null,
                        userId,
                        null,
                        if (userId == PreferenceHelper.getUserId()) "10" else "1",
                        32,
                        "-createdAt"
                    )
            }

            3 -> {
                threadList =
                    ApiClient.getInstance().jsonApiService.getThreadAuditListLikes(
                        page,
                        pageNum,
                        "firstPost.images",
                        userId
                    )
            }

            else -> {
                threadList =
                    ApiClient.getInstance().jsonApiService.getThreadAuditListFavourite(
                        page,
                        pageNum,
                        "firstPost.images"
                    )
            }

        }


        threadList.setData(
            succ = Consumer {
                // Status 7 is set on every success, even when the body is null.
                status.set(7)

                it.body()?.let {
                    isDark = PreferenceHelper.getDAYNIGHT()
                    // The index counts from 0 within this response, so rows from page 2 are
                    // numbered 0 to 9 again.
                    val data = it.mapIndexed { index, threadType ->
                        ThreadTypeEntity(threadType, index)
                    }.toMutableList()

                    // Page 1 replaces the rows; a later page puts the current rows first, so 10
                    // loaded rows plus a 4-row page give 14.
                    if (page == 1) {
                    } else {
                        data.addAll(0, list)
                    }

                    // The diff runs against list before it is cleared, because after clear and
                    // addAll both sides would hold the same rows and no change would be found.
                    val result = DiffUtil.calculateDiff(
                        DiffCallBack(
                            list,
                            data
                        ), true
                    )
                    result.dispatchUpdatesTo(adapter)
                    list.clear()
                    list.addAll(data)
                    // A short page, such as 4 rows against 10, ends paging and cb is not called; a
                    // pageNo outside 1 to 4 sets no status here.
                    if (it.size < pageNum) {
                        when (pageNo) {
                            1, 2 ->
                            {
                                if (myUserId == userId) {
                                    setNoMoreData()
                                } else {
                                    setNoMoreData(if (sex == 1) 13 else 7)
                                }
                            }

                            3 -> if (myUserId == userId) {
                                setNoMoreData(8)
                            } else {
                                setNoMoreData(if (sex == 1) 14 else 6)
                            }

                            4 -> {
                                if (myUserId == userId) {
                                    setNoMoreData(9)
                                } else {
                                    setNoMoreData(-1)
                                }
                            }
                        }

                    } else {
                        // A full page allows more loading and passes page back through cb.
                        statusMore.set(12)
                        statusMore.notifyChange()
                        setLoadSuccess()
                        cb.invoke(page)
                    }
                }
            },
            err = { setNetErrAllNomal() }
        )
        PLog.e("当前界面$page")
    }

    /**
     * Posts the plain string event on the default EventBus for any subscriber that listens for it.
     */
    fun createCommuntity() {
        EventBus.getDefault().post("COM_CREATE_COMMUNTITY")
    }
}
