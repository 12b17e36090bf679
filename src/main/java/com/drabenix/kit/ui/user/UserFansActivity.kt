/*
 * Lists a user's fans in a recycler with pull-to-refresh. initArgs reads the optional user id.
 * initVD wires a UserListViewDelegate whose load-more callback asks UserViewModel for the next
 * FANS page. initData asks for a fresh first page. Both requests go through the same view model
 * with the same list type and user id and differ only in refresh.
 */
package com.drabenix.kit.ui.user

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.scwang.smart.refresh.header.ClassicsHeader
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.data.UserListType
import com.norsarex.community.vm.UserViewModel
import com.drabenix.astronet.databinding.ZActivityUserFansBinding
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.vd.UserListViewDelegate

class UserFansActivity : BaseCommunityActivity<ZActivityUserFansBinding>() {
    companion object {
        private const val INTENT_KEY_USER_ID = "intent_key_user_id"

        fun launch(context: Context, userId: String? = null) {
            val intent = Intent(context, UserFansActivity::class.java)
            intent.putExtra(INTENT_KEY_USER_ID, userId)
            context.startActivity(intent)
        }
    }

    private var userId: String? = null
    private lateinit var userListVD: UserListViewDelegate

    private val userViewModel: UserViewModel by viewModels()

    override fun initArgs() {
        super.initArgs()
        userId = intent.getStringExtra(INTENT_KEY_USER_ID)
    }

    override fun initVD() {
        super.initVD()
        userListVD = UserListViewDelegate(
            recycler = mBinding.recycler,
            callback = object : UserListViewDelegate.VDCallBack {
                override fun onLoadMore() {
                    // refresh = false asks for the following page rather than restarting the list;
                    // paging is driven by this callback, not by the refresh layout.
                    userViewModel.getUserList(
                        listType = UserListType.FANS,
                        userId = userId,
                        refresh = false
                    )
                }
            },
        )
        userListVD.bind(this)
    }

    override fun initView() {
        super.initView()
        mBinding.refresh.setRefreshHeader(ClassicsHeader(mContext))
        mBinding.refresh.setEnableRefresh(true)
        // Load more is turned off on the refresh layout because the delegate's callback handles
        // paging.
        mBinding.refresh.setEnableLoadMore(false)
        mBinding.refresh.setOnRefreshListener {
            // finishRefresh runs as soon as the request is launched, not when its result arrives.
            initData()
            mBinding.refresh.finishRefresh()
        }
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.ivBack.setOnClickListener {
            finish()
        }
    }


    override fun initData() {
        super.initData()
        // The request waits until the activity is at least resumed; each pull-to-refresh launches
        // another coroutine here.
        lifecycleScope.launchWhenResumed {
            userViewModel.getUserList(listType = UserListType.FANS, userId = userId, refresh = true)
        }
    }
}
