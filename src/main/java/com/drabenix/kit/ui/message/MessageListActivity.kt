/*
 * Shows one category of the user's messages in a pull-to-refresh list. The MessageType passed in
 * the launch intent picks the title, the row layout and what a tap opens. initArgs reads the type
 * and initView sets the title; for QA, initView also builds a header that links to the QA invite
 * list. initEvent observes MessageViewModel live data, which creates the adapter on first emission
 * and fills it, and initData asks for the first page. Each init...Adapter builder returns early
 * once mAdapter is set, so one adapter serves the whole screen. Comment rows open an action popup
 * whose reply action sends text through CommentViewModel.
 */
package com.drabenix.kit.ui.message

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.header.ClassicsHeader
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.data.FollowStatus
import com.norsarex.community.data.ItemType
import com.norsarex.community.data.MessageData
import com.norsarex.community.data.MessageType
import com.norsarex.community.data.UserRangeData
import com.norsarex.community.vm.CommentViewModel
import com.norsarex.community.vm.MessageViewModel
import com.norsarex.community.vm.UserViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityMessageDetailBinding
import com.drabenix.astronet.databinding.ZActivityMessageDetailQaBinding
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.TimeHelper
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.ui.contest.ContestDetailActivity
import com.drabenix.kit.ui.device.DeviceDetailActivity
import com.drabenix.kit.ui.dialog.CommentActionData
import com.drabenix.kit.ui.dialog.CommentActionDialog
import com.drabenix.kit.ui.dialog.CommentInputDialog
import com.drabenix.kit.ui.thought.ThoughtDetailActivity
import com.drabenix.kit.ui.user.badge.BadgeActivity
import com.drabenix.kit.ui.work.WorkDetailActivity
import com.drabenix.kit.view.ZEmptyView
import kotlinx.coroutines.launch

class MessageListActivity : BaseCommunityActivity<ZActivityMessageDetailBinding>() {
    companion object {
        /**
         * Extra key under which launch stores the MessageType and initArgs reads it back.
         */
        private const val INTENT_KEY_MESSAGE_TYPE = "intent_key_message_type"
        /**
         * Starts a new instance of this screen for the given category; it is also used from the QA
         * header to open the QA_INVITE list.
         */
        fun launch(context: Context, messageType: MessageType) {
            val intent = Intent(context, MessageListActivity::class.java)
            intent.putExtra(INTENT_KEY_MESSAGE_TYPE, messageType)
            context.startActivity(intent)
        }
    }

    /**
     * Set only in initArgs; the title, the adapter choice and every data request read it, so
     * initArgs has to run before any of them.
     */
    private lateinit var messageType: MessageType
    /**
     * Stays null until initAdapter first runs, from either the end-of-list flag or the first list
     * emission; after that the same instance is kept and refilled.
     */
    private var mAdapter: BaseQuickAdapter<MessageData, BaseViewHolder>? = null
    private val messageViewModel: MessageViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()

    override fun initArgs() {
        super.initArgs()
        // The cast expects the extra written by launch; any other caller must put a MessageType
        // under the same key.
        messageType = intent.getSerializableExtra(INTENT_KEY_MESSAGE_TYPE) as MessageType
    }

    override fun initView() {
        super.initView()
        mBinding.refresh.setRefreshHeader(ClassicsHeader(mContext))
        mBinding.refresh.setEnableRefresh(true)
        // Paging is driven by the adapter's LoadMoreModule, not by the refresh layout, so only
        // pull-down refresh is enabled here.
        mBinding.refresh.setEnableLoadMore(false)
        // A pull reloads the first page through initData and ends the spinner at once, without
        // waiting for the response.
        mBinding.refresh.setOnRefreshListener {
            initData()
            mBinding.refresh.finishRefresh()
        }
        // SYSTEM and UNKNOWN both fall back to the app name as title.
        mBinding.tvTitle.text = when (messageType) {
            MessageType.MENTION -> getString(R.string.com_message_setting_at_me)
            MessageType.LIKE -> getString(R.string.com_mine_thumbs_up)
            MessageType.COMMENT -> getString(R.string.com_message_comment)
            MessageType.FOLLOW -> getString(R.string.com_mine_fans)
            MessageType.QA -> getString(R.string.notification_question_assistant)
            MessageType.QA_INVITE ->
                getString(R.string.notification_question_assistant_invite_page_name)

            MessageType.SYSTEM -> getString(R.string.com_app_name)
            MessageType.UNKNOWN -> getString(R.string.com_app_name)
        }
        initQAHeader()
    }

    /**
     * Inflated only for the QA category and null otherwise, so the later ?. calls on it do nothing
     * for every other type.
     */
    private var mHeaderBinding: ZActivityMessageDetailQaBinding? = null
    private fun initQAHeader() {
        if (messageType != MessageType.QA) {
            return
        }
        // Must exist before initQAAdapter runs, because that builder adds the header only once,
        // when the adapter is first made.
        val binding = ZActivityMessageDetailQaBinding.inflate(LayoutInflater.from(mContext))
        mHeaderBinding = binding
        Glide.with(mContext)
            .load(R.drawable.z_svg_message_qa_invite)
            .into(binding.ivAvatar)
        binding.tvNickname.visibility = View.GONE
        binding.tvTitle.text = getString(R.string.notification_question_assistant_invite)
        // Opens a second instance of this same screen, this time listing QA_INVITE messages.
        binding.clItem.setOnClickListener {
            launch(mContext, MessageType.QA_INVITE)
        }
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        // A screen made again (its view model kept) gets this flag before the list, so the
        // adapter is made here too.
        messageViewModel.meetEndLiveData.observeKt { isEnd ->
            if (isEnd) {
                // The adapter may not exist yet when this flag arrives first, so it is built
                // before loadMoreModule is touched.
                initAdapter()
                mAdapter!!.loadMoreModule.loadMoreEnd()
            }
        }
        // The red dot shows only when the list has a QA_INVITE entry with a nonzero total. For
        // example, total 3 shows it, while total 0 or no such entry hides it.
        messageViewModel.generalMessageListLiveData.observeKt { list ->
            val hasTotal = list.find { it.zCategory == MessageType.QA_INVITE }?.let {
                it.total != 0
            } ?: false
            mHeaderBinding?.tvRedDot?.visibility = if (hasTotal) View.VISIBLE else View.GONE
        }
        messageViewModel.messageListLiveData.observeKt { list ->
            initAdapter()
            // setList replaces the adapter's whole content with the emitted list.
            mAdapter!!.setList(list)
            // The listener is set again on every emission. Load-more passes false to
            // getMessageList, while initData passes true for the first page.
            mAdapter!!.loadMoreModule.setOnLoadMoreListener {
                messageViewModel.getMessageList(false, messageType)
            }
        }
    }

    private fun initAdapter() {
        // MENTION and LIKE share one layout, QA and QA_INVITE share another, and UNKNOWN goes to
        // the system layout through else.
        when (messageType) {
            MessageType.MENTION, MessageType.LIKE -> {
                initMentionAndLikeAdapter()
            }

            MessageType.COMMENT -> {
                initCommentAdapter()
            }

            MessageType.FOLLOW -> {
                initFollowAdapter()
            }

            MessageType.QA, MessageType.QA_INVITE -> {
                initQAAdapter()
            }

            MessageType.SYSTEM -> {
                initSystemAdapter()
            }

            else -> {
                initSystemAdapter()
            }
        }
        // This is an identity check, so the layout manager and adapter are set only the first
        // time. Later emissions then do not reset the list or its scroll position.
        if (mBinding.recycler.adapter !== mAdapter) {
            mBinding.recycler.layoutManager = LinearLayoutManager(mContext)
            mBinding.recycler.adapter = mAdapter!!
        }
    }

    private fun initMentionAndLikeAdapter() {
        // Builds the adapter only once; later calls from initAdapter leave the existing one in
        // place.
        if (mAdapter != null) return
        mAdapter = object :
            BaseQuickAdapter<MessageData, BaseViewHolder>(R.layout.z_activity_message_detail_mention_and_like),
            LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: MessageData) {
                // Rows without callback data are left unbound, since avatar, name and tap target
                // all come from msgCallback.
                if (item.msgCallback == null) {
                    return
                }
                val msgCallback = item.msgCallback!!
                // If the post image fails to load, an empty-state drawable matching the day or
                // night skin is shown instead.
                Glide.with(mContext)
                    .load(msgCallback.postImage)
                    .centerCrop()
                    .error(
                        if (isDarkSkin()) {
                            R.drawable.z_svg_message_empty_night
                        } else {
                            R.drawable.z_svg_message_empty
                        }
                    )
                    .into(holder.getView<ImageView>(R.id.iv_work))
                UserHelper.bindAvatar(
                    holder.getView(R.id.iv_avatar),
                    msgCallback.userId,
                    msgCallback.userAvatar
                )
                holder.setText(R.id.tv_nickname, msgCallback.userNickname)
                // Only mentions get the composed, highlighted text; likes show msgContent as it
                // is.
                if (messageType == MessageType.MENTION) {
                    val highLightContent = getHighLightContent(mContext, item)
                    holder.getView<TextView>(R.id.tv_content).text = highLightContent
                } else {
                    holder.getView<TextView>(R.id.tv_content).text = item.msgContent
                }
                // createTime is multiplied by 1000 before formatting, so a value of 1200 is passed
                // on as 1200000, treating the stored value as seconds.
                holder.setText(R.id.tv_time, TimeHelper.getMessageListTime(context, item.createTime * 1000))
                holder.getView<ConstraintLayout>(R.id.cl_item).setOnClickListener {
                    // Tapping opens the detail screen matching the post type; any postType other
                    // than WORK, DEVICE or IDEA does nothing.
                    item.msgCallback?.let { msg ->
                        when (msg.postType) {
                            ItemType.WORK.value -> {
                                WorkDetailActivity.launch(mContext, msg.postId)
                            }

                            ItemType.DEVICE.value -> {
                                DeviceDetailActivity.launch(mContext, msg.postId)
                            }

                            ItemType.IDEA.value -> {
                                ThoughtDetailActivity.launch(mContext, msg.postId)
                            }
                        }
                    }
                }
            }
        }
        mAdapter!!.setEmptyView(ZEmptyView(mContext))
    }

    /**
     * The quoted text comes from the reply if there is one, else from the comment, else from the
     * item itself. That text is then placed where the #Content# marker sits in msgContent.
     */
    fun getHighLightContent(context: Context, item: MessageData): CharSequence {
        val splitContent = when {
            item.hasReply -> {
                item.getReplyContent(context)
            }

            item.hasComment -> {
                item.getCommentContent(context)
            }

            else -> {
                item.getItemContent(context)
            }
        }
        // For "A #Content# B" the split gives "A " and " B", so the result is "A " + quoted text +
        // " B". Text after a second marker is not used.
        return if (item.msgContent.contains("#Content#")) {
            val list = item.msgContent.split("#Content#")
            val before = list.getOrNull(0) ?: ""
            val after = list.getOrNull(1) ?: ""
            // insert and append both act on the object returned by the MessageData helper, and
            // that same object is returned.
            val content = splitContent.insert(0, before)
            content.append(after)
        } else {
            splitContent
        }
    }

    private fun initCommentAdapter() {
        if (mAdapter != null) return
        mAdapter = object :
            BaseQuickAdapter<MessageData, BaseViewHolder>(R.layout.z_activity_message_detail_comment),
            LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: MessageData) {
                if (item.msgCallback == null) {
                    return
                }
                val msgCallback = item.msgCallback!!
                UserHelper.bindAvatar(
                    holder.getView(R.id.iv_avatar),
                    msgCallback.userId,
                    msgCallback.userAvatar
                )
                holder.setText(R.id.tv_nickname, msgCallback.userNickname)
                holder.getView<TextView>(R.id.tv_comment).text = getComment(mContext, item)
                holder.getView<TextView>(R.id.tv_content).text = getOriginComment(mContext, item)
                holder.setText(R.id.tv_time, TimeHelper.getMessageListTime(context, item.createTime * 1000))
                holder.getView<ConstraintLayout>(R.id.cl_item).setOnClickListener {
                    showCommentDialog(item)
                }
            }
        }
        mAdapter!!.setEmptyView(ZEmptyView(mContext))
    }

    /**
     * For a reply, the comment text goes into the #Comment# slot of msgContent. Without a marker,
     * the split yields the whole msgContent as the first piece, so the result is msgContent
     * followed by the comment. Without a reply, the comment text is returned alone.
     */
    fun getComment(context: Context, item: MessageData): CharSequence {
        return if (item.hasReply) {
            val splitContent = item.getCommentContent(context)
            val list = item.msgContent.split("#Comment#")
            val before = list.getOrNull(0) ?: ""
            val after = list.getOrNull(1) ?: ""
            val content = splitContent.insert(0, before)
            content.append(after)
        } else {
            item.getCommentContent(context)
        }
    }

    /**
     * Gives the text being answered. For a reply, this is the reply content after the "your
     * comment" prefix string. Otherwise the item content goes into the #Post# slot of msgContent,
     * by the same split as getComment.
     */
    fun getOriginComment(context: Context, item: MessageData): CharSequence {
        if (item.hasReply) {
            return item.getReplyContent(context).insert(0, getString(R.string.com_your_comment_with))
        }
        val splitContent = item.getItemContent(context)
        val list = item.msgContent.split("#Post#")
        val before = list.getOrNull(0) ?: ""
        val after = list.getOrNull(1) ?: ""
        val content = splitContent.insert(0, before)
        return content.append(after)

    }

    /**
     * The popup title begins with the "replied" label when the callback has a replyId and the
     * "commented" label otherwise, followed by the same text as the row's comment line.
     */
    private fun showCommentDialog(item: MessageData) {
        // The popup is destroyed on dismiss and does not open or focus the keyboard.
        XPopuptwo.Builder(mContext)
            .isDarkTheme(isDarkSkin())
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .autoOpenSoftInput(false)
            .autoCloseSoftInput(true)
            .autoFocusEditText(false)
            .moveUpToKeyboard(false)
            .asCustom(CommentActionDialog(
                mContext = mContext,
                title = SpannableStringBuilder(if (item.msgCallback?.replyId != null) getString(R.string.com_ta_reply) else getString(
                    R.string.com_ta_comment
                ))
                    .append(getComment(mContext, item)),
                list = listOf(
                    CommentActionData(getString(R.string.com_post_reply)),
                    CommentActionData(getString(R.string.com_for_detail))
                ),
                callback = { position ->
                    when (position) {
                        // Position 0 is Reply. An unknown postType is treated as WORK when
                        // choosing the item type for the reply.
                        0 -> {
                            item.msgCallback?.let { msgCallback ->
                                val itemType =
                                    ItemType.values().find { it.value == msgCallback.postType } ?: ItemType.WORK
                                // clickEdit's third argument is replyId and its fourth is
                                // commentId. When the message has a reply, msgCallback.commentId
                                // is passed as replyId with commentId null; otherwise it is passed
                                // as commentId.
                                clickEdit(
                                    msgCallback.postId,
                                    itemType,
                                    if (item.hasReply) {
                                        msgCallback.commentId
                                    } else {
                                        null
                                    },
                                    if (item.hasReply) {
                                        null
                                    } else {
                                        msgCallback.commentId
                                    }
                                )
                            }
                        }

                        // Position 1 opens the post. Only IDEA posts also get the comment and
                        // reply ids, which the detail screen is given to locate them.
                        1 -> {
                            item.msgCallback?.let { msgCallback ->
                                when (msgCallback.postType) {
                                    ItemType.WORK.value -> {
                                        WorkDetailActivity.launch(mContext, msgCallback.postId)
                                    }

                                    ItemType.DEVICE.value -> {
                                        DeviceDetailActivity.launch(mContext, msgCallback.postId)
                                    }

                                    ItemType.IDEA.value -> {
                                        ThoughtDetailActivity.launch(
                                            mContext,
                                            msgCallback.postId,
                                            null,
                                            msgCallback.commentId,
                                            msgCallback.replyId
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            )).show()
    }

    /**
     * Unlike the other builders, this one binds rows without a msgCallback too, using empty ids
     * and null texts.
     */
    private fun initFollowAdapter() {
        if (mAdapter != null) return
        mAdapter = object : BaseQuickAdapter<MessageData, BaseViewHolder>(R.layout.z_layout_item_user_follow),
            LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: MessageData) {
                UserHelper.bindAvatar(
                    holder.getView(R.id.iv_avatar),
                    item.msgCallback?.userId ?: "",
                    item.msgCallback?.userAvatar ?: ""
                )
                holder.getView<TextView>(R.id.tv_nickname).text = item.msgCallback?.userNickname
                holder.getView<TextView>(R.id.tv_sign).text = item.msgCallback?.userSignature
                holder.getView<TextView>(R.id.tv_follow).text = UserHelper.getFollowText(mContext, item.followStatus)
                // The follow button is drawn selected only while the user is not yet followed.
                holder.getView<TextView>(R.id.tv_follow).isSelected = item.followStatus == FollowStatus.UNFOLLOW
                holder.getView<TextView>(R.id.tv_follow).setOnClickListener {
                    // Following happens at once, while unfollowing first asks for confirmation. In
                    // both cases only an ApiError result is shown, as a toast.
                    if (item.followStatus == FollowStatus.UNFOLLOW) {
                        lifecycleScope.launch {
                            val result = userViewModel.followUser(item.msgCallback?.userId ?: "")
                            if (result is HttpResult.ApiError) {
                                showToast(result.message)
                            }
                        }
                    } else {
                        UserHelper.showUnfollowDialog(mContext, item.msgCallback?.userNickname ?: "") {
                            lifecycleScope.launch {
                                val result = userViewModel.unfollowUser(item.msgCallback?.userId ?: "")
                                if (result is HttpResult.ApiError) {
                                    showToast(result.message)
                                }
                            }
                        }
                    }
                }
            }
        }
        mAdapter!!.setEmptyView(ZEmptyView(mContext))
    }

    private fun initQAAdapter() {
        if (mAdapter != null) {
            return
        }
        // Rows show the avatar, name, msgContent as title and either the comment or the item text.
        mAdapter = object : BaseQuickAdapter<MessageData, BaseViewHolder>(R.layout.z_activity_message_detail_qa),
            LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: MessageData) {
                UserHelper.bindAvatar(
                    holder.getView(R.id.iv_avatar),
                    item.msgCallback?.userId ?: "",
                    item.msgCallback?.userAvatar ?: ""
                )
                holder.setText(R.id.tv_nickname, item.msgCallback?.userNickname)
                holder.setText(R.id.tv_title, item.msgContent)
                holder.setText(R.id.tv_content, if (item.hasComment) item.getCommentContent(context) else item.getItemContent(context))
                holder.setText(R.id.tv_time, TimeHelper.getMessageListTime(context, item.createTime * 1000))
                holder.getView<ConstraintLayout>(R.id.cl_item).setOnClickListener {
                    // A QUESTION opens its own detail. An ANSWER opens the parent question with
                    // the answer id, plus the comment id only when it is above zero. Other post
                    // types do nothing.
                    if (item.msgCallback?.postType == ItemType.QUESTION.value) {
                        ThoughtDetailActivity.launch(mContext, item.msgCallback?.postId ?: 0)
                    } else if (item.msgCallback?.postType == ItemType.ANSWER.value) {
                        ThoughtDetailActivity.launch(
                            mContext,
                            item.msgCallback?.postParentId ?: 0,
                            item.msgCallback?.postId,
                            item.msgCallback?.commentId?.takeIf { it > 0 }
                        )
                    }
                }
            }
        }
        // Detach the header from any previous parent before adding it again
        if (mHeaderBinding?.root?.parent is ViewGroup) {
            (mHeaderBinding?.root?.parent as ViewGroup).removeAllViews()
        }
        // The header is added only on the QA screen, where mHeaderBinding was inflated; the
        // QA_INVITE screen shares this layout without a header.
        mHeaderBinding?.let {
            mAdapter!!.addHeaderView(it.root)
        }
        // Keeps the invite header on screen when the list is empty, instead of showing the empty
        // view alone.
        mAdapter!!.headerWithEmptyEnable = true
        mAdapter!!.setEmptyView(ZEmptyView(mContext))
    }

    private fun initSystemAdapter() {
        if (mAdapter != null) return
        // System rows show subject, content and time; no msgCallback is needed to bind them.
        mAdapter = object : BaseQuickAdapter<MessageData, BaseViewHolder>(R.layout.z_activity_message_detail_system),
            LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: MessageData) {
                holder.setText(R.id.tv_title, item.msgSubject)
                holder.setText(R.id.tv_content, item.msgContent)
                holder.setText(R.id.tv_time, TimeHelper.getMessageListTime(context, item.createTime * 1000))
                holder.getView<ConstraintLayout>(R.id.cl_item).setOnClickListener {
                    // Only award and medal templates react to a tap. An award opens the contest
                    // with id 0 when the callback is missing.
                    when (item.templateKey) {
                        "activityAward" -> {
                            ContestDetailActivity.launch(mContext, item.msgCallback?.contestId ?: 0, true)
                        }

                        "medalDowngrade", "medalUpgrade" -> {
                            BadgeActivity.launch(mContext)
                        }
                    }
                }
            }
        }
        mAdapter!!.setEmptyView(ZEmptyView(mContext))
    }

    override fun initData() {
        super.initData()
        // initData passes true to request the first page; a pull-to-refresh comes back through
        // here too.
        messageViewModel.getMessageList(true, messageType)
        lifecycleScope.launch {
            // Only the QA screen has a header, so only there is the newest invite fetched. Its
            // post content and time fill the header, and nothing changes when the call fails or
            // returns no entry.
            mHeaderBinding?.let { binding ->
                val result = messageViewModel.getNewestMessage(MessageType.QA_INVITE)
                if (result is HttpResult.Success) {
                    result.value.originList.firstOrNull()?.let { messageData ->
                        binding.tvContent.text = messageData.msgCallback?.postContent
                        binding.tvTime.text = TimeHelper.getMessageDetailTime(mContext, messageData.createTime * 1000)
                    }
                }
            }
        }
    }

    /**
     * Opens the reply input over the root view. itemId is the post id, and exactly one of replyId
     * and commentId is non-null, as chosen in showCommentDialog.
     */
    private fun clickEdit(itemId: Int, itemType: ItemType, replyId: Int?, commentId: Int?) {
        CommentInputDialog(this, object : CommentInputDialog.ClickListener {
            override fun onSendClicked(popupWindow: PopupWindow, content: String, mentionList: List<UserRangeData>) {
                lifecycleScope.launch {
                    // itemType is set on the view model before replayComment, which runs with
                    // whatever type it holds.
                    commentViewModel.itemType = itemType
                    val result = commentViewModel.replayComment(itemId, commentId, replyId, content, mentionList)
                    if (result is HttpResult.Success) {
                        // The input closes only on success, so the typed text stays in place after
                        // an ApiError.
                        popupWindow.dismiss()
                        showToast(R.string.com_had_reply)
                    } else if (result is HttpResult.ApiError) {
                        showToast(result.message)
                    }
                }
            }
        }).showAtLocation(mBinding.recycler.rootView, Gravity.NO_GRAVITY, 0, 0)
    }

    /**
     * viewModels() is lazy, so this declaration after its use in clickEdit is resolved on first
     * access.
     */
    private val commentViewModel: CommentViewModel by viewModels()
}
