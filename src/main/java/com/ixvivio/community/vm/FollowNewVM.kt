/*
 * Loads a paged follow list from the JSON API into FllowTypeEntity rows and handles taps on each
 * row. getPageData chooses the query side from modeType and passes the optional type filter. It
 * replaces the list on page 1 and appends on later pages, then either sets a no-more-data code or
 * reports success through cb. onItemClick opens a user's home page, or toggles follow by changing
 * careStatus at once and restoring it if the request fails. The lazy adapter shows the same list
 * that paging fills, and this object serves as its item presenter.
 */
package com.ixvivio.community.vm

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.lifecycle.Lifecycle

import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.BR
import com.ixvivio.community.R
import com.ixvivio.community.activity.OthersHomePageActivity
import com.ixvivio.community.adapter.recyclerview.SingleTypeAdapter
import com.ixvivio.community.all.StatusLogic
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.BaseResponse
import com.ixvivio.community.model.api.entity.model.FollowModel
import com.ixvivio.community.model.api.entity.model.PostIsLikeModel
import com.ixvivio.community.model.entity.FllowTypeEntity
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.vm.base.BaseListModel

import io.reactivex.functions.Consumer

class FollowNewVM (mContext: Context, rxLife: LifecycleProvider<Lifecycle.Event>): BaseListModel<FllowTypeEntity>(mContext,rxLife) {
    /**
     * Built on first use over the shared list, so later changes to the list appear in the adapter;
     * each row binding sets BR.ac to the context.
     */
    val adapter: SingleTypeAdapter<FllowTypeEntity> by lazy {
        SingleTypeAdapter<FllowTypeEntity>(context, R.layout.item_message_follow_new_layout, list).apply {
            reserve = false
            itemPresenter = this@FollowNewVM
            showItemAnimator = false
            bindData = { it.setVariable(BR.ac, this@FollowNewVM.context) }
        }
    }

    var type: String? = null
    /**
     * Page size sent with every request, and also the threshold that ends paging when a page comes
     * back shorter.
     */
    val pageNum = 20
    /**
     * "1" queries with "toUser" and any other value with "fromUser"; the same value also selects
     * the no-more-data code.
     */
    var modeType: String = "1"

    override fun onItemClick(v: View?, item: FllowTypeEntity) {
        when (v?.id) {
            R.id.root_view -> {
                    // With no userType id, the target comes from the folow relation, and "-1" is
                    // sent as the id when the chosen side is missing.
                    if (item.userType.id == null) {
                        val intent = Intent(context, OthersHomePageActivity::class.java)
                        // Without an own user id, open the other side of the follow relation
                        val userId = if (item.folow.toUser == null) {
                            item.folow.fromUser?.get()?.id ?: "-1"
                        } else {
                            item.folow.toUser?.get()?.id ?: "-1"
                        }
                        intent.putExtra("id", userId)
                        context.startActivity(intent)
                    } else if (item.userType.id != null) {
                        val intent = Intent(context, OthersHomePageActivity::class.java)
                        intent.putExtra("id", item.userType.id)
                        context.startActivity(intent)
                    }
                }

            R.id.follow_btn_in_list -> {
                if (item.userType.id != null) {

                    // Following needs a non-empty token; without one, the login screen opens and
                    // no request is made.
                    if (PreferenceHelper.getToken() == null || PreferenceHelper.getToken().isNullOrEmpty()) {
                        StatusLogic.gotoLoginAc(context)
                        return
                    }
                    // Status 1 sends a follow request; a reply with is_mutual 0 sets 2 and
                    // is_mutual 1 sets 3, while 2 or 3 sends an unfollow.
                    if(item.careStatus.get() == 1){
                        // Captured before the early change to 3, so onErr puts the row back to 1.
                        val oldStatus = item.careStatus.get()
                        val params = BaseRequest<BaseData<PostIsLikeModel>>()
                        val data = BaseData<PostIsLikeModel>()
                        val attr = PostIsLikeModel()
                        data.setType("user_follow")
                        attr.setTo_user_id(item.userType.id)
                        data.setAttributes(attr)
                        params.setData(data)
                        item.careStatus.set(3)
                        setData(ApiClient.getInstance().getApiService().getGiveFolloweById(params),Consumer {
                            val responseData = it.body() as BaseResponse<*>?
                            if (responseData != null) {
                                if (((responseData.data as BaseData<*>).attributes as FollowModel).is_mutual == 0) {
                                    item.careStatus.set(2)
                                } else if (((responseData.data as BaseData<*>).attributes as FollowModel).is_mutual == 1) {
                                    item.careStatus.set(3)
                                }
                                // Treats an unset count as 0, so the first follow posts 1.
                                StatusLogic.followCount.postValue((StatusLogic.followCount.value ?: 0) + 1)

                            }
                        },onErr = {item.careStatus.set(oldStatus)}, isShowLoading = true)

                    }else if(item.careStatus.get()== 3||item.careStatus.get()== 2){
                        // Holds 2 or 3 so a failed unfollow restores the exact earlier state while
                        // the row already shows 1.
                        val oldStatus = item.careStatus.get()
                        item.careStatus.set(1)
                        setData(ApiClient.getInstance().getApiService().getCannelFolloweById(item.userType.id,"1"),Consumer {
                            item.careStatus.set(1)
                            // Defaults to 1 so an unset count becomes 0 rather than -1.
                            StatusLogic.followCount.postValue((StatusLogic.followCount.value ?: 1) - 1)
                        },onErr = { item.careStatus.set(oldStatus) }, isShowLoading = true)
                    }

                }
            }
        }
    }

    override fun getPageData(page: Int, cb: (Int) -> Unit) {
        startLoading()
        // The two calls differ only in the filter argument, which is null when type is unset.
        val observable = if (type != null) {
            ApiClient.getInstance().getJsonApiService().getFollowList(
                if(modeType=="1"){"toUser"}else{"fromUser"},modeType,type,page,pageNum,null)
        } else {
            ApiClient.getInstance().getJsonApiService().getFollowList(
                if(modeType=="1"){"toUser"}else{"fromUser"},modeType,null,page,pageNum,null)
        }
        setData(observable,
            Consumer {
                // Set on every successful response, before the body is checked for null.
                status.set(7)
                val data = it.body()
                if(data!=null){
                    // Page 1 acts as a refresh, so old rows are dropped rather than followed by
                    // duplicates.
                    if (page == 1) {
                        list.clear()
                    }
                    list.addAll(data.map { FllowTypeEntity(it) })
                    // With pageNum 20, a page of 13 rows marks no more data and skips cb, while 20
                    // rows call setLoadSuccess and cb(page).
                    if (data.size < pageNum) {
                        // The no-more-data state depends on the list mode and on whether a type filter is set
                        setNoMoreData(when {
                            type == null -> when {
                                modeType=="1" -> 4
                                else-> 5
                            }
                            modeType=="1" -> 10
                            else-> 11
                        })
                    } else {
                        setLoadSuccess()
                        cb(page)
                    }
                }
            },onErr = {setNetErrAllNomal()})
    }
}
