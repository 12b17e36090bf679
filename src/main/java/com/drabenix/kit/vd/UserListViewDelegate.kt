/*
 * Shows users from UserViewModel in a RecyclerView, with an optional header, an optional item cap
 * and load-more paging. onBind observes the view model's list LiveData, and each emission first
 * makes sure the adapter exists, then either replaces the rows or diffs them in, and finally ends
 * or completes load-more. Page requests leave through VDCallBack, so the owner decides how the
 * next page is fetched.
 */
package com.drabenix.kit.vd

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsarex.community.data.GeneralUserData
import com.norsarex.community.data.UserDiffCallBack
import com.norsarex.community.vm.UserViewModel
import com.drabenix.astronet.R
import com.drabenix.kit.base.BaseCommunityViewDelegate
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.sdk.ZKitSDK
import com.drabenix.kit.ui.user.UserHomeActivity
import com.drabenix.kit.view.ZEmptyView

/**
 * maxShowCount caps how many rows each emission shows, and headerView is added above the rows.
 */
class UserListViewDelegate(
    private val recycler: RecyclerView,
    private val headerView: View? = null,
    private var maxShowCount: Int = 0,
    private val callback: VDCallBack? = null
) : BaseCommunityViewDelegate(){

    private var mAdapter: BaseQuickAdapter<GeneralUserData, BaseViewHolder>? = null

    private val userViewModel by lazy { getViewModel(UserViewModel::class.java) }

    private val mContext = recycler.context

    override fun onBind() {
        super.onBind()
        userViewModel.httpResultLiveData.observe(this as LifecycleOwner) {

        }
        // Each emission builds a new list, so the adapter never holds the emitted list itself.
        userViewModel.listInfoLiveData.observe(this) {
            initRecyclerView()
            val list = arrayListOf<GeneralUserData>()
            // a maxShowCount of 0 means no limit
            if(maxShowCount == 0){
                list.addAll(it.list)
            }else{
                // For example, a cap of 5 with 8 emitted users shows the first 5.
                list.addAll(it.list.take(maxShowCount))
            }
            if(it.isFirst){
                mAdapter?.setList(list)
            }else{
                // Later pages are diffed against the current rows using the UserDiffCallBack set
                // in initRecyclerView.
                mAdapter?.setDiffNewData(list)
            }
            if(it.isEnd){
                mAdapter?.loadMoreModule?.loadMoreEnd()
            }else{
                mAdapter?.loadMoreModule?.loadMoreComplete()
            }
        }
    }


    /**
     * Runs on every emission, and the null check makes everything after it happen only once.
     */
    private fun initRecyclerView() {
        if(mAdapter != null){
            return
        }
        mAdapter = object : BaseQuickAdapter<GeneralUserData, BaseViewHolder>(R.layout.z_layout_item_user_follow), LoadMoreModule{
            // Payload-based partial updates fall through to a full rebind of the row.
            override fun convert(holder: BaseViewHolder, item: GeneralUserData, payloads: List<Any>) {
                convert(holder, item)
            }
            override fun convert(holder: BaseViewHolder, item: GeneralUserData) {
                UserHelper.bindAvatar(holder.getView(R.id.iv_avatar), item)
                UserHelper.bindNickname(holder.getView(R.id.tv_nickname), item)
                UserHelper.bindLevel(holder.getView(R.id.iv_level), item)
                UserHelper.bindSign(holder.getView(R.id.tv_sign), item)
                UserHelper.bindFollow(holder.getView(R.id.tv_follow), item, userViewModel)
                holder.getView<View>(R.id.cl_item).setOnClickListener {
                    // fall back to the user home page when no intercept is registered
                    ZKitSDK.intercept?.onUserClicked(context, item.id) ?: UserHomeActivity.launch(context, item.id)
                }
            }
        }
        if(headerView != null){
            (headerView.parent as? ViewGroup)?.removeAllViews()
            // A view that still has a parent cannot be added again, so it is detached first by
            // clearing its parent's children.
            mAdapter?.addHeaderView(headerView)
        }
        mAdapter?.setEmptyView(ZEmptyView(mContext))
        mAdapter?.setDiffCallback(UserDiffCallBack())
        // Without a callback no load-more listener is set.
        callback?.let { it ->
            mAdapter?.loadMoreModule?.setOnLoadMoreListener { it.onLoadMore() }
        }
        recycler.layoutManager = LinearLayoutManager(mContext)
        recycler.adapter = mAdapter
    }

    /**
     * The owner fetches the next page here, and the results come back through listInfoLiveData.
     */
    interface VDCallBack{
        fun onLoadMore()
    }
}
