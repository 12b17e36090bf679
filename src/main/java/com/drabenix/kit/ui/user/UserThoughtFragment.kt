/*
 * Shows one user's thoughts of a given list type in a pull-to-refresh list, with an empty view
 * whose state depends on withdrawal, deny status and whether the viewer owns the list. newInstance
 * stores the list type and user id, and initArgs reads them back. initVD builds the list delegate
 * and keeps its empty view, which getList later needs. getList waits until the fragment is
 * resumed. It then either posts an empty list with a withdraw or deny state, or asks
 * ThoughtViewModel for a page. A home refresh signal or a deny change for this user runs the load
 * again.
 */
package com.drabenix.kit.ui.user

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.scwang.smart.refresh.header.ClassicsHeader
import com.norsarex.community.api.retrofit.ZListInfo
import com.norsarex.community.base.fragment.BaseViewBindingFragment
import com.norsarex.community.data.DenyType
import com.norsarex.community.data.ThoughtListType
import com.norsarex.community.data.ThoughtType
import com.norsarex.community.vm.ThoughtViewModel
import com.norsarex.community.vm.UserViewModel
import com.drabenix.astronet.databinding.ZFragmentUserThoughtBinding
import com.drabenix.kit.helper.EmptyHelper
import com.drabenix.kit.helper.EmptyType
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.ui.thought.ThoughtCreateActivity
import com.drabenix.kit.vd.ThoughtListViewDelegate
import com.drabenix.kit.view.ZEmptyView
import com.drabenix.kit.vm.HomeSyncViewModel

class UserThoughtFragment : BaseViewBindingFragment<ZFragmentUserThoughtBinding>() {
    private val homeSyncViewModel by activityViewModels<HomeSyncViewModel>()
    private val userViewModel by viewModels<UserViewModel>()
    private val thoughtViewModel by viewModels<ThoughtViewModel>()
    private lateinit var mEmptyView: ZEmptyView
    private var ideaViewDelegate: ThoughtListViewDelegate? = null
    private var userId: String? = null
    private var isDeny: Boolean = false

    internal var listType: ThoughtListType = ThoughtListType.CREATE_IDEA

    private fun isSelf(): Boolean {
        // True when no user id was passed or it matches the signed-in user; with nobody signed in
        // and userId "42", null != "42" gives false.
        return UserHelper.getUser()?.id == userId || userId == null
    }

    override fun initArgs() {
        super.initArgs()
        userId = arguments?.getString(BUNDLE_KEY_USER_ID)
        // The non-null cast fails if the list type argument is missing, so the fragment must be
        // created through newInstance.
        listType = arguments?.getSerializable(BUNDLE_KEY_LIST_TYPE) as ThoughtListType
        // Read once here; afterwards it changes only through userDenyLiveData events.
        isDeny = userViewModel.isDeny(userId)
    }

    override fun initVD() {
        super.initVD()
        ideaViewDelegate = ThoughtListViewDelegate(
            mBinding.recycler,
            callback = object : ThoughtListViewDelegate.LoadMoreCallBack {
                override fun onLoadMore() {
                    // Passing false asks for the next page instead of restarting from the first.
                    getList(false)
                }
            },
            emptyView = ZEmptyView(mContext).also { mEmptyView = it },
        ).also {
            it.bind(this)
        }
    }

    override fun initView() {
        mBinding.refresh.setRefreshHeader(ClassicsHeader(mContext))
        // Pull-to-refresh is off for CREATE_IDEA, CREATE_QUESTION and ANSWERED and on for every
        // other list type.
        mBinding.refresh.setEnableRefresh(listType != ThoughtListType.CREATE_IDEA && listType != ThoughtListType.CREATE_QUESTION && listType != ThoughtListType.ANSWERED)
        mBinding.refresh.setEnableLoadMore(false)
        mBinding.refresh.setOnRefreshListener {
            initData()
            // Closed at once, because initData only schedules the load and returns.
            mBinding.refresh.finishRefresh()
        }
    }

    override fun initEvent() {
        super.initEvent()

        homeSyncViewModel.userHomeRefreshLiveData.observeKt {
            // Only a resumed fragment reloads, so hidden pages ignore the home refresh signal.
            if (isResumed) {
                initData()
            }
        }

        userViewModel.userDenyLiveData.observeKt {
            // Events for other users, or deny types other than USER, leave this list alone.
            if (it.userId != userId) return@observeKt
            if (it.denyType != DenyType.USER) return@observeKt
            isDeny = it.isDeny
            getList()
        }
    }

    override fun initData() {
        super.initData()
        lifecycleScope.launchWhenResumed {
            getList()
        }
    }

    /**
     * 获取列表
     */
    private fun getList(isRefresh: Boolean = true) {
        lifecycleScope.launchWhenResumed {
            // Withdrawal is checked before deny, so a withdrawn user who is also denied shows
            // WITHDRAW; posting an empty list clears the old rows.
            if (userViewModel.isWithdraw(userId)) {
                mEmptyView.updateEmptyType(EmptyType.WITHDRAW)

                thoughtViewModel.listInfoLiveData.postValue(
                    ZListInfo(
                        mutableListOf()
                    )
                )
                return@launchWhenResumed
            }
            if (isDeny) {
                mEmptyView.updateEmptyType(EmptyType.DENY)

                thoughtViewModel.listInfoLiveData.postValue(
                    ZListInfo(
                        mutableListOf()
                    )
                )
                return@launchWhenResumed
            }

            // The empty view's action asks for login, then opens the creator for ideas or
            // questions; other list types do nothing.
            mEmptyView.updateEmptyType(EmptyHelper.getEmptyType(listType, isSelf())) {
                UserHelper.checkUserLogin(mContext){
                    when (listType) {
                        ThoughtListType.CREATE_IDEA -> {
                            ThoughtCreateActivity.launch(mContext, ThoughtType.IDEA)
                        }
                        ThoughtListType.CREATE_QUESTION -> {
                            ThoughtCreateActivity.launch(mContext, ThoughtType.QUESTION)
                        }
                        else -> {

                        }
                    }
                }
            }

            // isRefresh defaults to true, so every call except load-more restarts paging.
            thoughtViewModel.getList(
                listType,
                userId,
                refresh = isRefresh
            )
        }
    }

    companion object {
        private const val BUNDLE_KEY_LIST_TYPE = "bundle_list_type"
        private const val BUNDLE_KEY_USER_ID = "bundle_user_id"

        /**
         * A null userId makes isSelf true, so the list is treated as the viewer's own.
         */
        fun newInstance(listType: ThoughtListType, userId: String? = null): UserThoughtFragment {
            val args = Bundle().apply {
                putSerializable(BUNDLE_KEY_LIST_TYPE, listType)
                putString(BUNDLE_KEY_USER_ID, userId)
            }
            val fragment = UserThoughtFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
