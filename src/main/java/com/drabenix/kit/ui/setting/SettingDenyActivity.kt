/*
 * Shows the list of users the current user has denied, either in chat or as users, depending on
 * the DenyType passed through launch. initArgs turns that type into a UserListType, initView sets
 * the title and pull-to-refresh, and initData asks the view model for the first page. Each list
 * result arrives through listInfoLiveData in initEvent, which builds the adapter on first use and
 * then fills or diffs it. Further pages come from the adapter's load-more listener, and each row's
 * remove button calls cancelDeny for that user.
 */
package com.drabenix.kit.ui.setting

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.header.ClassicsHeader
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.data.DenyType
import com.norsarex.community.data.GeneralUserData
import com.norsarex.community.data.UserDiffCallBack
import com.norsarex.community.data.UserListType
import com.norsarex.community.vm.UserViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivitySettingChatDenyBinding
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.EmptyType
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.view.ZEmptyView
import kotlinx.coroutines.launch

class SettingDenyActivity : BaseCommunityActivity<ZActivitySettingChatDenyBinding>() {

    /**
     * VM
     */
    private val userViewModel by viewModels<UserViewModel>()

    /**
     * 屏蔽类型
     */
    private lateinit var denyType: DenyType

    /**
     * 列表操作
     */
    private var mAdapter: BaseQuickAdapter<GeneralUserData, BaseViewHolder>? = null

    /**
     * Starts as DENY_CHAT and is replaced in initArgs, so list requests only see the final value
     * if initArgs has run first.
     */
    private var userListType: UserListType = UserListType.DENY_CHAT

    companion object {
        private const val INTENT_KEY_DENY_TYPE = "intent_key_deny_type"

        /**
         * The DenyType travels as an intent extra, and initArgs reads it back with
         * getSerializableExtra.
         */
        fun launch(context: Context, denyType: DenyType) {
            val intent = Intent(context, SettingDenyActivity::class.java)
            intent.putExtra(INTENT_KEY_DENY_TYPE, denyType)
            context.startActivity(intent)
        }
    }

    override fun initArgs() {
        super.initArgs()
        // A missing extra makes this non-null cast throw, so the activity has to be started
        // through launch.
        denyType = intent.getSerializableExtra(INTENT_KEY_DENY_TYPE) as DenyType
        userListType = when (denyType) {
            DenyType.CHAT -> UserListType.DENY_CHAT
            DenyType.USER -> UserListType.DENY_USER
        }
    }

    override fun initView() {
        super.initView()
        // Reads denyType, so initArgs must already have set it, or the lateinit access throws.
        mBinding.tvTitle.text = when (denyType) {
            DenyType.CHAT -> getString(R.string.mask_list)
            DenyType.USER -> getString(R.string.com_setting_block_list)
        }
        mBinding.refresh.setRefreshHeader(ClassicsHeader(mContext))
        mBinding.refresh.setEnableRefresh(true)
        // Paging is driven by the adapter's LoadMoreModule instead of the refresh layout's footer.
        mBinding.refresh.setEnableLoadMore(false)
        mBinding.refresh.setOnRefreshListener {
            // The header is closed right after the request is sent, without waiting for the
            // result.
            initData()
            mBinding.refresh.finishRefresh()
        }
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        observeKt(userViewModel.listInfoLiveData) {
            // initRecycler returns early once mAdapter exists, so calling it on every emission
            // builds the adapter only once.
            initRecycler()
            // The first page replaces the items outright, while later results are diffed against
            // the current items with the UserDiffCallBack set in initRecycler.
            if (it.isFirst)
                mAdapter?.setList(it.list)
            else
                mAdapter?.setDiffNewData(it.list)
            if (it.isEnd) {
                // Marks the list as finished so the load-more listener stops asking for more
                // pages.
                mAdapter?.loadMoreModule?.loadMoreEnd(false)
            } else {
                mAdapter?.loadMoreModule?.loadMoreComplete()
            }
        }
    }

    private fun initRecycler() {
        if (mAdapter != null) return
        mBinding.recycler.layoutManager = LinearLayoutManager(mContext)
        mAdapter =
            object : BaseQuickAdapter<GeneralUserData, BaseViewHolder>(R.layout.z_layout_item_user_deny),
                LoadMoreModule {
                override fun convert(
                    holder: BaseViewHolder,
                    item: GeneralUserData
                ) {
                    holder.getView<ImageView>(R.id.iv_avatar).apply {
                        UserHelper.bindAvatar(this, item)
                    }
                    holder.getView<TextView>(R.id.tv_nickname).apply {
                        UserHelper.bindNickname(this, item)
                    }
                    holder.getView<TextView>(R.id.tv_remove).setOnClickListener {
                        lifecycleScope.launch {
                            // cancelDeny suspends inside the activity's lifecycleScope. The row is
                            // not removed here, and a non-Success result produces no message.
                            val it = userViewModel.cancelDeny(item.id, denyType)
                            if (it is HttpResult.Success) {
                                ToastUtils.show(R.string.com_message_jcpb)
                            }
                        }
                    }
                }
            }
        // The empty view is shown when the list has no items.
        mAdapter?.setEmptyView(ZEmptyView(mContext).apply { updateEmptyType(EmptyType.DENY_LIST) })
        mAdapter?.setDiffCallback(UserDiffCallBack())
        mAdapter?.loadMoreModule?.setOnLoadMoreListener {
            // refresh = false asks for the next page after those already loaded.
            userViewModel.getUserList(userListType, refresh = false)
        }
        mBinding.recycler.adapter = mAdapter
    }

    override fun initData() {
        super.initData()
        // refresh = true asks for the list from its first page. Pull-to-refresh also calls this
        // method.
        userViewModel.getUserList(userListType, refresh = true)
    }
}
