package com.drabenix.kit.ui.message

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.header.ClassicsHeader
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.data.GeneralChatData
import com.norsarex.community.data.MessageType
import com.norsarex.community.vm.MessageViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityMessageBinding
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.TimeHelper
import com.drabenix.kit.helper.UserHelper

class MessageActivity : BaseCommunityActivity<ZActivityMessageBinding>() {

    private val messageViewModel: MessageViewModel by viewModels()

    private var mAdapter: BaseQuickAdapter<GeneralChatData, BaseViewHolder>? = null


    override fun initView() {
        super.initView()
        mBinding.refresh.setRefreshHeader(ClassicsHeader(mContext))
        mBinding.refresh.setEnableRefresh(true)
        // Paging is done by the adapter's LoadMoreModule, not by the refresh layout's footer.
        mBinding.refresh.setEnableLoadMore(false)
        mBinding.refresh.setOnRefreshListener {
            initData()
            // The header is closed as soon as initData returns, without waiting for any result to
            // arrive.
            mBinding.refresh.finishRefresh()
        }
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.apply {

            ivBack.setOnClickListener { finish() }

            clAt.setOnClickListener {
                MessageListActivity.launch(mContext, MessageType.MENTION)
            }

            clLike.setOnClickListener {
                MessageListActivity.launch(mContext, MessageType.LIKE)
            }

            clComment.setOnClickListener {
                MessageListActivity.launch(mContext, MessageType.COMMENT)
            }

            clFans.setOnClickListener {
                MessageListActivity.launch(mContext, MessageType.FOLLOW)
            }

            clQuestion.setOnClickListener {
                MessageListActivity.launch(mContext, MessageType.QA)
            }

            clMessage.setOnClickListener {
                MessageListActivity.launch(mContext, MessageType.SYSTEM)
            }

            observeKt(messageViewModel.generalMessageListLiveData) {
                // Categories absent from the list count as zero, so the question badge hides
                // unless QA or QA_INVITE reports a total.
                var qaMsg = 0
                var qaInviteMsg = 0
                it.forEach { data ->
                    when (data.zCategory) {
                        MessageType.MENTION -> {
                            tvAtCount.text = data.total.toString()
                            // A total of 0 hides the badge instead of showing "0".
                            tvAtCount.visibility = if (data.total == 0) View.GONE else View.VISIBLE
                        }
                        MessageType.LIKE -> {
                            tvLikeCount.text = data.total.toString()
                            tvLikeCount.visibility =
                                if (data.total == 0) View.GONE else View.VISIBLE
                        }
                        MessageType.COMMENT -> {
                            tvCommentCount.text = data.total.toString()
                            tvCommentCount.visibility =
                                if (data.total == 0) View.GONE else View.VISIBLE
                        }
                        MessageType.FOLLOW -> {
                            tvFollowCount.text = data.total.toString()
                            tvFollowCount.visibility =
                                if (data.total == 0) View.GONE else View.VISIBLE
                        }
                        MessageType.QA -> {
                            qaMsg = data.total
                        }
                        MessageType.QA_INVITE -> {
                            qaInviteMsg = data.total
                        }
                        MessageType.SYSTEM -> {
                            // The system entry shows only a dot, never a count.
                            ivMessageRed.visibility = if (data.total == 0) View.GONE else View.VISIBLE
                        }
                        else -> {}
                    }
                }
                // The question badge shows answers and invitations together
                tvQuestionCount.text = (qaMsg + qaInviteMsg).toString()
                tvQuestionCount.visibility =
                    if (qaMsg + qaInviteMsg == 0) View.GONE else View.VISIBLE
            }

            observeKt(messageViewModel.generalChatListLiveData) {
                // Every emission builds a fresh adapter and load-more listener and swaps it into
                // the recycler, so the list always shows exactly the latest emitted chats.
                mAdapter = object : BaseQuickAdapter<GeneralChatData, BaseViewHolder>(R.layout.z_layout_item_message), LoadMoreModule{
                    override fun convert(holder: BaseViewHolder, item: GeneralChatData) {
                        val user = item.user
                        UserHelper.bindAvatar(holder.getView(R.id.iv_message_avatar), user)
                        UserHelper.bindNickname(holder.getView(R.id.tv_message_title), user)
                        holder.setText(R.id.tv_message_content, item.lastMessage?.getContent(mContext))
                        // createTime is in seconds and TimeHelper takes milliseconds, so
                        // 1,700,000,000 becomes 1,700,000,000,000; a missing last message falls
                        // back to 0.
                        holder.setText(R.id.tv_message_time, TimeHelper.getMessageListTime(mContext, (item.lastMessage?.createTime ?: 0L) * 1000))

                        holder.getView<ConstraintLayout>(R.id.cl_item).setOnClickListener {
                            UserChatActivity.launch(mContext, user.id, user.nickname)
                        }

                        // The red dot is hidden once the chat is read.
                        holder.setGone(R.id.iv_message_red, !item.unRead)
                    }
                }
                mAdapter?.setList(it)
                mAdapter?.loadMoreModule?.setOnLoadMoreListener {
                    // Load-more asks for chats with false, while initData passes true.
                    messageViewModel.getGeneralChatList(false)
                }
                mBinding.recycler.layoutManager = LinearLayoutManager(mContext)
                mBinding.recycler.adapter = mAdapter
            }

            observeKt(messageViewModel.meetEndLiveData) {
                if (it){
                    // Only true ends paging; false leaves the load-more state as it is.
                    mAdapter?.loadMoreModule?.loadMoreEnd()
                }
            }

        }
    }

    override fun initData() {
        super.initData()
        messageViewModel.getGeneralMessageList()
        messageViewModel.getGeneralChatList(true)
        // The block runs only while the activity is resumed and suspends otherwise, so the binding
        // is touched only when the screen is visible.
        lifecycleScope.launchWhenResumed {
            when (val result = messageViewModel.getNewestMessage(MessageType.SYSTEM)) {
                is HttpResult.Success -> {
                    // An empty list leaves the system row as it already is.
                    val data = result.value.originList.firstOrNull()
                    data?.let {
                        mBinding.apply {
                            // A createTime of 0 hides the whole system row, including its click
                            // target.
                            clMessage.visibility =
                                if (data.createTime == 0L) View.GONE else View.VISIBLE
                            tvMessageContent.text = data.msgSubject
                            tvMessageTime.text = TimeHelper.getMessageDetailTime(
                                mContext,
                                data.createTime * 1000
                            )
                        }
                    }
                }
                else -> {}
            }
        }
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, MessageActivity::class.java))
        }
    }
}
