/*
 * Shows one user's works, or the current user's own works when no user id is given, in a
 * two-column staggered grid. getList picks the empty-view state first: withdrawn, then denied,
 * then a type chosen from the list type and whether this is the own profile. In the withdrawn and
 * denied cases it posts an empty list; otherwise it asks WorkViewModel to load. Every list
 * emission goes through one observer, which builds the adapter and recycler on first use and diffs
 * the new data in. Login, deny and home-sync events call getList again.
 */
package com.drabenix.kit.ui.user

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.header.ClassicsHeader
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZListInfo
import com.norsarex.community.data.DenyType
import com.norsarex.community.data.WorkData
import com.norsarex.community.data.WorkDiffCallBack
import com.norsarex.community.data.WorkListRequest
import com.norsarex.community.data.WorkListType
import com.norsarex.community.vm.LoginViewModel
import com.norsarex.community.vm.UserViewModel
import com.norsarex.community.vm.WorkViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZFragmentUserWorkBinding
import com.drabenix.astronet.util.UiUtils
import com.drabenix.kit.base.BaseCommunityFragment
import com.drabenix.kit.helper.EmptyHelper
import com.drabenix.kit.helper.EmptyType
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.helper.WorkHelper
import com.drabenix.kit.ui.work.WorkCreateActivity
import com.drabenix.kit.ui.work.WorkDetailActivity
import com.drabenix.kit.view.ZEmptyView
import com.drabenix.kit.vm.HomeSyncViewModel
import kotlinx.coroutines.launch

/**
 * 用户作品
 */

class UserWorkFragment : BaseCommunityFragment<ZFragmentUserWorkBinding>() {

    /**
     * Argument keys written by newInstance and read back in initArgs.
     */
    companion object {
        private const val BUNDLE_KEY_USER_ID = "bundle_user_id"
        private const val BUNDLE_KEY_WORK_TYPE = "bundle_work_type"

        /**
         * @param userId 可为空，则只是我的作品
         */
        fun newInstance(listType: WorkListType, userId: String? = null): UserWorkFragment {
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_KEY_WORK_TYPE, listType)
            // A null userId is stored as null, so getString returns null later and isSelf() is
            // true.
            bundle.putString(BUNDLE_KEY_USER_ID, userId)
            return UserWorkFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Activity-scoped, so refresh events sent from elsewhere in the same activity reach this
     * fragment; the other view models belong to this fragment alone.
     */
    private val homeSyncViewModel: HomeSyncViewModel by activityViewModels()
    private val userViewModel: UserViewModel by viewModels()
    private val loginViewModel: LoginViewModel by viewModels()
    val workViewModel: WorkViewModel by viewModels()

    private lateinit var mEmptyView: ZEmptyView
    /**
     * Created lazily by initAdapter on the first list emission, which is why isInitialized guards
     * it.
     */
    private lateinit var mAdapter: BaseQuickAdapter<WorkData, BaseViewHolder>

    private var userId: String? = null
    private var listType: WorkListType = WorkListType.CREATE

    /**
     * 若为空，则只是我的作品
     */
    private fun isSelf() = userId == null

    // 是否禁言
    private var isDeny = false

    override fun initArgs() {
        userId = arguments?.getString(BUNDLE_KEY_USER_ID)
        // The cast to a non-null type throws if the argument is missing, so the fragment must be
        // built with newInstance.
        listType = arguments?.getSerializable(BUNDLE_KEY_WORK_TYPE) as WorkListType
        // Starting deny state; userDenyLiveData keeps it current afterwards.
        isDeny = userViewModel.isDeny(userId)
    }

    override fun initView() {
        mEmptyView = ZEmptyView(mContext)
        mBinding.refresh.setRefreshHeader(ClassicsHeader(mContext))
        // The CREATE list cannot be pulled to refresh; paging comes from the adapter's load-more
        // module, not from the refresh layout.
        mBinding.refresh.setEnableRefresh(listType != WorkListType.CREATE)
        mBinding.refresh.setEnableLoadMore(false)
        mBinding.refresh.setOnRefreshListener {
            initData()
            // getList only launches a coroutine, so the header closes before the new data arrives.
            mBinding.refresh.finishRefresh()
        }
    }

    override fun initEvent() {
        super.initEvent()
        observeKt(loginViewModel.loginLiveData) {
            // 重新获取一次数据
            if (it) {
                getList()
            }
        }
        observeKt(userViewModel.userDenyLiveData) {
            // Only deny events for this same user id and of USER type apply here.
            if (it.userId != userId) return@observeKt
            if (it.denyType != DenyType.USER) return@observeKt
            isDeny = it.isDeny

            // 重新获取一次数据
            getList()
        }
        observeKt(homeSyncViewModel.userHomeRefreshLiveData) {
            // Only a resumed fragment reloads on this event.
            if (isResumed) {
                getList()
            }
        }
        observeKt(homeSyncViewModel.turnMineWorkLiveData) {
            getList()
        }

        // Runs on every emission; initAdapter and initRecycler return early after their first
        // call, so this just ensures the list view exists.
        observeKt(workViewModel.listInfoLiveData){
            initAdapter()
            initRecycler()
            // On a first page, any pending load-more state is closed before the data is replaced.
            if (it.isFirst){
                mAdapter.loadMoreModule.loadMoreComplete()
            }
            // Uses WorkDiffCallBack against the current data, so only changed items are rebound.
            mAdapter.setDiffNewData(it.list)
            if (it.isEnd) {
                mAdapter.loadMoreModule.loadMoreEnd()
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    override fun initData() {
        super.initData()
        // 首次获取一次数据
        getList()
    }

    private fun initAdapter() {
        if (this::mAdapter.isInitialized) return
        mAdapter = object : BaseQuickAdapter<WorkData, BaseViewHolder>(R.layout.z_layout_item_work),
            LoadMoreModule {
            // Tapping praise requests the opposite of the item's current state once the user is
            // logged in; only an ApiError result shows a message.
            fun bindPraise(helper: BaseViewHolder, item: WorkData) {
                helper.setText(
                    R.id.tv_praise,
                    UiUtils.getNum(item.praiseCount.toInt())
                )
                helper.getView<TextView>(R.id.tv_praise).isSelected = item.isPraised
                helper.getView<TextView>(R.id.tv_praise).setOnClickListener {
                    UserHelper.checkUserLogin(mContext) {
                        lifecycleScope.launch {
                            val result = workViewModel.praise(item.id, !item.isPraised)
                            if (result is HttpResult.ApiError) {
                                showToast(result.message)
                            }
                        }
                    }
                }
            }

            override fun convert(helper: BaseViewHolder, item: WorkData) {
                bindPraise(helper, item)

                UserHelper.bindNickname(
                    helper.getView<TextView>(
                        R.id.tv_author
                    ), item.author
                )
                UserHelper.bindAvatar(helper.getView<ImageView>(R.id.iv_avatar), item.author, false)
                WorkHelper.bindPhotoDimensionRatio(helper.getView(R.id.iv_work), item)
                WorkHelper.bindPhoto(helper.getView<ImageView>(R.id.iv_work), item)
                WorkHelper.bindTitle(helper.getView<TextView>(R.id.tv_title), item)
                WorkHelper.bindPicked(helper.getView<ImageView>(R.id.iv_picked), item)
                WorkHelper.bindVideo(helper.getView(R.id.iv_video), item)
                WorkHelper.bindReview(helper.getView<TextView>(R.id.tv_review), item)
                WorkHelper.bindViewed(helper.getView<TextView>(R.id.tv_viewed), item)
                WorkHelper.bindMore(helper.getView<TextView>(R.id.tv_more), item)

                helper.getView<CardView>(R.id.cv_item).setOnClickListener {
                    // Passes the ids of every item currently in the adapter, along with the tapped
                    // id.
                    val list = mAdapter.data.map { it.id }
                    WorkDetailActivity.launch(
                        mContext, item.id, list
                    )
                }
            }
            // Payload updates rebind the whole item; the payloads are ignored.
            override fun convert(helper: BaseViewHolder, item: WorkData, payloads: List<Any>) {
                convert(helper, item)
            }

        }
        mAdapter.setDiffCallback(WorkDiffCallBack())
        mAdapter.setEmptyView(mEmptyView)
        // Load-more calls getList(false), so the view model receives refresh = false.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getList(false)
        }
    }

    private fun initRecycler() {
        // The layout manager and adapter are set only once; an existing BaseQuickAdapter means
        // setup is done.
        if (mBinding.recycler.adapter is BaseQuickAdapter<*, *>) {
            return
        }
        // 瀑布流效果
        mBinding.recycler.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mBinding.recycler.adapter = mAdapter
    }

    private fun getList(refresh: Boolean = true) {
        // Waits until the fragment is resumed. An event that arrives while paused, such as
        // turnMineWorkLiveData, takes effect on the next resume.
        lifecycleScope.launchWhenResumed {
            val requestData = WorkListRequest(userId)

            // Withdrawn is checked before denied. Posting an empty ZListInfo goes through the same
            // observer, so the empty view shows with the type set just above.
            if (userViewModel.isWithdraw(userId)) {
                mEmptyView.updateEmptyType(EmptyType.WITHDRAW)
                workViewModel.listInfoLiveData.postValue(ZListInfo<WorkData>(arrayListOf()))
                return@launchWhenResumed
            }

            // 被拉黑了
            if (isDeny) {
                mEmptyView.updateEmptyType(EmptyType.DENY)
                workViewModel.listInfoLiveData.postValue(ZListInfo<WorkData>(arrayListOf()))
                return@launchWhenResumed
            }
            // 空状态
            val emptyType = EmptyHelper.getEmptyType(listType, isSelf())
            // The click action on the empty view asks for login, then opens work creation.
            mEmptyView.updateEmptyType(emptyType) {
                // 发布作品
                UserHelper.checkUserLogin(mContext) {
                    WorkCreateActivity.launch(mContext)
                }
            }

            // requestData carries userId, which is null when showing the own works.
            workViewModel.getWorkList(listType, requestData, refresh)
        }
    }
}
