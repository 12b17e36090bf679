/*
 * Shows a pull-to-refresh list of users of the FOLLOW type for the user id carried in the launch
 * intent, which may be null. initArgs reads that id, initVD binds a UserListViewDelegate to the
 * recycler whose load-more callback asks UserViewModel for further pages, and initData asks the
 * same view model for a first page with refresh set. Both requests read the shared userId field,
 * so they rely on initArgs having run first.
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
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.vd.UserListViewDelegate
import com.drabenix.astronet.databinding.ZActivityUserFollowBinding

class UserFollowActivity : BaseCommunityActivity<ZActivityUserFollowBinding>() {
    companion object {
        private const val INTENT_KEY_USER_ID = "intent_key_user_id"
        /**
         * Calling launch without a userId puts a null extra, which initArgs later reads back as
         * null.
         */
        fun launch(
            context: Context,
            userId: String? = null
        ) {
            val intent = Intent(context, UserFollowActivity::class.java)
            intent.putExtra(INTENT_KEY_USER_ID, userId)
            context.startActivity(intent)
        }
    }

    private val userViewModel by viewModels<UserViewModel>()
    private var userId: String? = null
    private lateinit var userListVD: UserListViewDelegate

    override fun initArgs() {
        super.initArgs()
        userId = intent.getStringExtra(INTENT_KEY_USER_ID)
    }

    override fun initVD() {
        super.initVD()
        userListVD = UserListViewDelegate(
            mBinding.recycler,
            callback = object : UserListViewDelegate.VDCallBack {
                override fun onLoadMore() {
                    userViewModel.getUserList(
                        listType = UserListType.FOLLOW,
                        userId = userId,
                        refresh = false
                    )
                }
            }
        )
        userListVD.bind(this)
    }

    override fun initView() {
        super.initView()
        mBinding.refresh.setRefreshHeader(ClassicsHeader(this.mContext))
        mBinding.refresh.setEnableRefresh(true)
        // Load-more stays off on the refresh layout; further pages are requested only through the
        // delegate's onLoadMore callback.
        mBinding.refresh.setEnableLoadMore(false)
        mBinding.refresh.setOnRefreshListener {
            // finishRefresh runs as soon as initData returns, because the request itself is
            // launched in a coroutine that this listener does not wait for.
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
        // launchWhenResumed suspends the request until the activity is at least RESUMED, and each
        // pull to refresh launches another such coroutine.
        lifecycleScope.launchWhenResumed {
            userViewModel.getUserList(
                listType = UserListType.FOLLOW,
                userId = userId,
                refresh = true
            )
        }
    }
}
