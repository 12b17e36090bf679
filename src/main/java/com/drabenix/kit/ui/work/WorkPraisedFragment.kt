/*
 * Shows the users who praised a work. `newInstance` stores the work id and like type in the
 * arguments, and `initArgs` reads them back. `initData` asks `UserViewModel` for the first page,
 * and pull-to-refresh calls it again. The LiveData observer builds the adapter on the first
 * emission, then either replaces the list or diffs the new one in. The adapter's load-more
 * listener asks for further pages with the same ids.
 */
package com.drabenix.kit.ui.work

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.header.ClassicsHeader
import com.norsarex.community.data.GeneralUserData
import com.norsarex.community.data.UserDiffCallBack
import com.norsarex.community.data.UserListType
import com.norsarex.community.vm.UserViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZFragmentWorkPraiseBinding
import com.drabenix.kit.base.BaseCommunityFragment
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.view.ZEmptyView

//点赞者列表fragment
class WorkPraisedFragment(): BaseCommunityFragment<ZFragmentWorkPraiseBinding>() {

    companion object {
        //Bundle参数key
        private const val BUNDLE_KEY_WORK_ID = "bundle_work_id"

        private const val BUNDLE_KEY_LIKE_TYPE = "bundle_like_type"

        //fragment创建辅助方法
        fun newInstance(workId: Int, likeType: Int): WorkPraisedFragment {
            // These keys are read back in `initArgs`, where -1 is the default for a missing key.
            val bundle = Bundle().apply {
                putInt(BUNDLE_KEY_WORK_ID, workId)
                putInt(BUNDLE_KEY_LIKE_TYPE, likeType)
            }

            val workDetailCommentFragment = WorkPraisedFragment()
            workDetailCommentFragment.arguments = bundle
            return workDetailCommentFragment
        }

    }

    /**
     * `viewModels` ties the ViewModel to this fragment, so its LiveData survives configuration
     * changes.
     */
    private val userViewModel by viewModels<UserViewModel>()

    /**
     * These stay null when the argument is absent or equals -1, and are passed to `getUserList`
     * unchanged.
     */
    private var workId: Int? = null
    private var likeType: Int? = null

    override fun initArgs() {
        super.initArgs()

        //取Bundle中的数据，-1表示未传
        workId = arguments?.getInt(BUNDLE_KEY_WORK_ID, -1)?.takeIf { it != -1 }
        // A real value of -1 cannot be told apart from a missing one. For example, `likeType` -1
        // becomes null.
        likeType = arguments?.getInt(BUNDLE_KEY_LIKE_TYPE, -1)?.takeIf { it != -1 }
    }

    override fun initView() {
        super.initView()

        //配置无缝刷新
        with(mBinding.refresh) {
            setRefreshHeader(ClassicsHeader(mContext))
            setEnableRefresh(true)
            // Paging comes from the adapter's `LoadMoreModule`, so the refresh layout's own
            // load-more is turned off.
            setEnableLoadMore(false)
            setOnRefreshListener {
                // `finishRefresh` runs right after the request is issued, so the header hides
                // without waiting for the result.
                initData()
                mBinding.refresh.finishRefresh()
            }
        }
    }

    override fun initEvent() {
        super.initEvent()

        // `mAdapter` is lateinit, so `initRecycler` must run before any adapter call here.
        observeKt(userViewModel.listInfoLiveData) {
            initRecycler()
            // `isFirst` replaces the whole list. Other emissions go through `setDiffNewData`,
            // which uses `UserDiffCallBack` to update only the rows that changed.
            if (it.isFirst) {
                mAdapter.setList(it.list)
            } else {
                mAdapter.setDiffNewData(it.list)
            }
            // `loadMoreEnd` stops further load-more triggers, while `loadMoreComplete` lets the
            // next scroll to the bottom request another page.
            if (it.isEnd) {
                mAdapter.loadMoreModule.loadMoreEnd()
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    private fun initRecycler() {
        // This guard keeps the adapter and its listeners from being created more than once across
        // emissions.
        if (this::mAdapter.isInitialized) {
            return
        }

        //Adapter
        mBinding.recycler.layoutManager = LinearLayoutManager(mContext)
        mAdapter = object : BaseQuickAdapter<GeneralUserData, BaseViewHolder>(R.layout.z_layout_item_user_praise) , LoadMoreModule{
            // Payload-based partial updates fall back to a full rebind of every view.
            override fun convert(holder: BaseViewHolder, item: GeneralUserData, payloads: List<Any>) {
                convert(holder, item)
            }

            override fun convert(holder: BaseViewHolder, item: GeneralUserData) {
                //头像
                UserHelper.bindAvatar(holder.getView<ImageView>(R.id.iv_avatar), item)
                //昵称
                UserHelper.bindNickname(holder.getView<TextView>(R.id.tv_nickname), item)
                //等级
                UserHelper.bindLevel(holder.getView<ImageView>(R.id.iv_level), item)
                //签名
                UserHelper.bindSign(holder.getView<TextView>(R.id.tv_sign), item)
            }
        }
        // The diff callback must be set before `setDiffNewData` is used in the observer.
        mAdapter.setDiffCallback(UserDiffCallBack())
        mAdapter.setEmptyView(ZEmptyView(mContext))
        // `refresh = false` asks the ViewModel for the next page instead of the first.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            userViewModel.getUserList(
                listType = UserListType.WORK_PRAISED,
                workId = workId,
                likeType = likeType,
                refresh = false
            )
        }
        mBinding.recycler.setAdapter(mAdapter)

    }

    override fun initData() {
        super.initData()
        userViewModel.getUserList(
            listType = UserListType.WORK_PRAISED,
            workId = workId,
            likeType = likeType,
            refresh = true
        )
    }


    /**
     * Reading this before `initRecycler` has run throws `UninitializedPropertyAccessException`.
     */
    private lateinit var mAdapter: BaseQuickAdapter<GeneralUserData, BaseViewHolder>

}
