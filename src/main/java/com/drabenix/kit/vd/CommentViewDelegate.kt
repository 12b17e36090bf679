/*
 * Shows a comment section in a RecyclerView using a node-based adapter with three row kinds:
 * first-level comments, replies nested under them, and a footer per comment that expands or
 * collapses its replies. onBind builds the adapter, registers the three providers, the header, the
 * empty view and load-more, and listens for newly inserted comments. It then fetches data and
 * attaches the list, or leaves both steps to the caller when autoFetchData is false. fetchData can
 * pin one comment and its replies at the top and drops those ids from the normal page so they are
 * not shown twice. Row clicks go through UserHelper.checkUserLogin with action objects that
 * receive this delegate and the row's adapter position. The row handlers share the page index, the
 * pinned ids and the isCommenting flag as delegate state.
 */
package com.drabenix.kit.vd

import android.app.Dialog
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsarex.community.data.AttachmentData
import com.norsarex.community.data.CommentData
import com.norsarex.community.data.ItemType
import com.norsarex.community.data.UserRangeData
import com.norsarex.community.vm.CommentViewModel
import com.norsarex.community.vm.UserViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZLayoutItemCommentEmptyBinding
import com.drabenix.astronet.util.UiUtils
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.base.BaseCommunityViewDelegate
import com.drabenix.kit.helper.TimeHelper
import com.drabenix.kit.helper.TranslateHelper
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.ui.dialog.CommentActionData
import com.drabenix.kit.ui.dialog.CommentActionDialog
import com.drabenix.kit.ui.dialog.CommentInputV2Dialog
import com.drabenix.kit.view.CustomLinkMovementMethod
import com.drabenix.kit.view.comment.CommentSectionAdapter
import com.drabenix.kit.view.comment.data.CommentChildNode
import com.drabenix.kit.view.comment.data.CommentFooterNode
import com.drabenix.kit.view.comment.data.CommentNode
import kotlinx.coroutines.launch

/**
 * When topCommentId is set, that comment and topReplyId are loaded first and pinned at the head of
 * the list. When autoFetchData is false, fetchData and initList must be called by the caller after
 * onBind.
 */
class CommentViewDelegate(
    private val fragmentActivity: FragmentActivity,
    private val recyclerView: RecyclerView,
    internal val itemType: ItemType,
    internal val itemId: Int,
    private var itemUserId: String? = null,
    private var itemParentUserId: String? = null,
    private val headerView: View? = null,
    private val topCommentId: Int? = null,
    private val topReplyId: Int? = null,
    private val autoFetchData: Boolean = true,
    internal val callback: CommentVDCallback? = null,
) : BaseCommunityViewDelegate() {

    /**
     * Resolved on first access, so it is not created until onBind or a fetch needs it.
     */
    internal val commentViewModel by lazy { getViewModel(CommentViewModel::class.java) }
    private val userViewModel by lazy { getViewModel(UserViewModel::class.java) }
    /**
     * Set only in onBind; fetchData, initList and every provider read it, so none of them may run
     * before onBind.
     */
    internal lateinit var mCommentAdapter: CommentSectionAdapter
    /**
     * Page number passed to getCommentList; starts at 1.
     */
    internal var commentPageIndex = 1
    /**
     * Ids of the pinned comment and its replies; fetchData filters them out of the page results.
     */
    internal var topIds = mutableListOf<Int>()

    /**
     * While true, the send handler in clickEdit returns early, so a second send is not launched on
     * top of the first.
     */
    internal var isCommenting : Boolean = false

    /**
     * FOOTER is passed as the parent payload when replies are expanded or collapsed. Both
     * payload-aware convert overloads ignore payloads and rebind the whole row.
     */
    enum class CommentPayload{
        PRAISE,
        TRANSLATE,
        FOOTER,
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the events it
     * needs; onDataInit fires from initList once the adapter is attached.
     */
    interface CommentVDCallback{
        fun onDataInit() {}
        fun onDeleted(deleteCount:Int) {}
        fun onInserted() {}
    }

    /**
     * The adapter must exist before the providers, header, empty view and observers are attached
     * to it. The fetch is started last, so setList always finds a ready adapter.
     */
    override fun onBind() {
        super.onBind()
        mCommentAdapter = CommentSectionAdapter()
        // Registration order does not decide row type: each provider declares its own
        // itemViewType, 0, 1 and 2.
        mCommentAdapter.addNodeProvider(CommentNodeProvider())
        mCommentAdapter.addNodeProvider(CommentChildNodeProvider())
        mCommentAdapter.addNodeProvider(CommentFooterNodeProvider())
        headerView?.apply {
            mCommentAdapter.addHeaderView(headerView)
            // Keeps the header visible even when the empty view replaces the comment rows.
            mCommentAdapter.headerWithEmptyEnable = true
        }
        mCommentAdapter.setEmptyView(
            ZLayoutItemCommentEmptyBinding.inflate(LayoutInflater.from(getContext())).root
        )
        // Each load-more trigger starts loadComments in the lifecycle scope, so the work stops
        // when the lifecycle ends.
        mCommentAdapter.loadMoreModule.setOnLoadMoreListener {
            lifecycleScope.launch { loadComments() }
        }
        // Every inserted comment becomes a new first-level node at index 0, above any pinned
        // comment.
        commentViewModel.deviceCommentInsertLiveData.observe(this){
            mCommentAdapter.addData(0, mutableListOf(CommentNode(it)))
        }

        // fetchData runs to completion before initList, so the adapter already holds the first
        // page when it is attached and onDataInit fires.
        if (autoFetchData) {
            lifecycleScope.launch {
                fetchData()
                initList()
            }
        }
    }

    /**
     * Only the first id is kept; later calls are ignored once itemUserId is non-null. This matters
     * because enableDelete compares against it.
     */
    fun updateItemUserId(id: String){
        if(this.itemUserId == null){
            this.itemUserId = id
        }
    }

    // 获取评论数据
    suspend fun fetchData() {
        // A reply attaches to the most recent first-level item. For example, [A (first level, id
        // 5), B (reply, id 9)] gives topIds [5, 9] and topNode A with child B, marked HAS_MORE. A
        // reply that arrives before any first-level item is dropped, and if two first-level items
        // come back, the later one wins.
        var topNode: CommentNode? = null
        topCommentId?.let {
            val topList = commentViewModel.getComment(
                itemType,
                itemId,
                it,
                topReplyId
            )
            // Cleared so that a repeated fetch does not filter out ids from an earlier pinned
            // result.
            topIds.clear()
            topList.forEach { data ->
                topIds.add(data.id)
                if (data.isFirstLevel) {
                    topNode = CommentNode(data)
                } else {
                    topNode?.childNode?.add(
                        CommentChildNode(data)
                    )
                    // HAS_MORE makes the footer offer to load the remaining replies, since only
                    // the pinned reply is present.
                    topNode?.loadingStatus = CommentNode.CommentLoadingStates.HAS_MORE
                }
            }
        }
        // For example, if the page returns ids [5, 7, 8] and topIds is [5, 9], the result is [7,
        // 8], and the list set below is [A, 7, 8].
        val data = commentViewModel.getCommentList(
            itemType,
            itemId,
            commentPageIndex
        ).filter { !topIds.contains(it.id) }
        // setList replaces the whole adapter content, so earlier pages and inserted nodes are
        // discarded.
        mCommentAdapter.setList(
            data.map { CommentNode(it) }.toMutableList().apply {
                topNode?.let {
                    add(0, it)
                }
            }
        )

    }

    // 初始化评论列表
    fun initList() {
        // A new layout manager is created on every call.
        recyclerView.layoutManager = LinearLayoutManager(getContext())
        recyclerView.adapter = mCommentAdapter
        callback?.onDataInit()
    }

    // 是否可删除
    internal fun enableDelete(comment: CommentData): Boolean {
        // Deletion is allowed for the comment's author, the owner of the item, or the owner of the
        // item's parent, each checked against the current user's id.
        return if (userViewModel.getCurrentUser()?.id == comment.user.id) {
            true
        } else if (userViewModel.getCurrentUser()?.id == itemUserId) {
            true
        } else
            userViewModel.getCurrentUser()?.id == itemParentUserId
    }

    // 弹出评论输入框，发送一级评论或回复
    fun clickEdit(parentNode: CommentNode? = null, childNode: CommentChildNode? = null) {
        // With no nodes the input sends a first-level comment; with a parent and/or child node
        // they are passed through so sendComment can treat it as a reply.
        CommentInputV2Dialog(fragmentActivity, object : CommentInputV2Dialog.ClickListener {
            override fun onSendClicked(popupWindow: Dialog?, content: String?, mentionList: List<UserRangeData>) {
                // A blank message or a missing dialog returns without sending, and the dialog
                // stays open.
                if (content.isNullOrBlank() || popupWindow == null) {
                    return
                }
                if (isCommenting) {
                    return
                }
                // The dialog is handed to sendComment so it can be dealt with after the request.
                lifecycleScope.launch {
                    sendComment(parentNode, childNode, content, mentionList, popupWindow)
                }
            }
        }).show()
    }

    // 展示选择弹窗
    internal fun showSelectDialog(
        content: CharSequence,
        enableDelete: Boolean,
        deleteCallback: () -> Unit,
        replyCallback: () -> Unit
    ) {
        // The title is the delete-comment title with the comment content appended. Reply is always
        // listed; Delete is highlighted and hidden when enableDelete is false.
        // SelectDialogCallback routes each choice to its callback.
        XPopuptwo.Builder(getContext())
            .autoFocusEditText(false)
            .isViewMode(false)
            .isDarkTheme(isDarkSkin())
            .asCustom(
                CommentActionDialog(
                    mContext = getContext(),
                    title = SpannableStringBuilder(getString(R.string.common_delete_comment_title)).apply { append(content) },
                    list = listOf(
                        CommentActionData(
                            title = getString(R.string.com_post_reply)
                        ),
                        CommentActionData(
                            title = getString(R.string.com_delete),
                            highLight = true,
                            hidden = !enableDelete
                        )
                    ),
                    callback = SelectDialogCallback(
                        replyCallback = replyCallback,
                        deleteCallback = deleteCallback
                    )
                )
            )
            .show()
    }

    /**
     * Binds first-level CommentNode rows, view type 0.
     */
    inner class CommentNodeProvider : BaseNodeProvider() {
        override val itemViewType = 0

        override val layoutId = R.layout.z_layout_item_comment_level_1

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            val commentData = (item as CommentNode).commentData
            UserHelper.bindAvatar(helper.getView(R.id.iv_avatar), commentData.user)
            UserHelper.bindNickname(helper.getView(R.id.tv_nickname), commentData.user)
            UserHelper.bindLevel(helper.getView(R.id.iv_level), commentData.user)
            // createdTime is multiplied by 1000, treating it as seconds and passing milliseconds.
            helper.setText(R.id.tv_time, TimeHelper.getCommentTime(context, commentData.createdTime * 1000))

            // indexOf scans the adapter data, which excludes the header, so the divider is hidden
            // only on the first comment.
            val index = mCommentAdapter.data.indexOf(item)
            helper.setGone(R.id.tv_line, index == 0)

            // A new horizontal layout manager and photo adapter are set on every bind, fed from a
            // copy of images; a null list becomes empty and the strip is hidden.
            helper.setGone(R.id.recycler_photos, commentData.images.isNullOrEmpty())
            helper.getView<RecyclerView>(R.id.recycler_photos).apply {
                layoutManager = LinearLayoutManager(this@CommentViewDelegate.getContext(), LinearLayoutManager.HORIZONTAL, false)
                val photoList = arrayListOf<AttachmentData>().apply {
                    addAll(commentData.images ?: emptyList())
                }
                adapter = AttachmentPhotoAdapter(photoList, R.layout.z_layout_item_comment_level_1_photo)
            }

            helper.getView<TextView>(R.id.tv_like).isSelected = commentData.isLiked
            helper.setText(R.id.tv_like_num, UiUtils.getNum(commentData.likeCount.toInt()))

            // The translate button is shown only when the current user has translation enabled;
            // with no user it stays hidden.
            helper.setVisible(R.id.tv_trans, userViewModel.getCurrentUser()?.enableTranslate ?: false)
            helper.getView<TextView>(R.id.tv_content).apply {
                movementMethod = CustomLinkMovementMethod()
                text = commentData.getContentCharSequence(this@CommentNodeProvider.context, CommentMentionClickListener(this@CommentNodeProvider))
            }
            TranslateHelper.bindTranslate(helper.getView(R.id.tv_trans), commentData.translateStatus)

            // absoluteAdapterPosition is read when the click happens, not at bind time, so it
            // reflects any rows inserted since binding.
            helper.getView<TextView>(R.id.tv_trans).setOnClickListener {
                UserHelper.checkUserLogin(this@CommentViewDelegate.getContext(), TranslateAction(commentData, this@CommentViewDelegate, helper.absoluteAdapterPosition))
            }
            helper.getView<ConstraintLayout>(R.id.cl_praise).setOnClickListener {
                UserHelper.checkUserLogin(this@CommentViewDelegate.getContext(), PraiseAction(this@CommentViewDelegate, commentData, helper.absoluteAdapterPosition))
            }
            // The content text and the whole row share the same handlers; the long click returns
            // true to consume the event, so no single click follows it.
            helper.getView<TextView>(R.id.tv_content).apply {
                setOnClickListener {
                    singleClick(item)
                }
                setOnLongClickListener {
                    longClick(item)
                    true
                }
            }
            helper.getView<ConstraintLayout>(R.id.cl_item).apply {
                setOnClickListener {
                    singleClick(item)
                }
                setOnLongClickListener {
                    longClick(item)
                    true
                }
            }
        }

        // 一级评论单击
        private fun singleClick(item: CommentNode) {
            UserHelper.checkUserLogin(context, CommentSingleClick(this@CommentViewDelegate, item))
        }

        // 一级评论长按
        private fun longClick(item: CommentNode) {
            UserHelper.checkUserLogin(context, CommentLongClick(item, this, this@CommentViewDelegate))
        }

        /**
         * Payload updates, such as after a like or a translation, fall back to a full rebind.
         */
        override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
            convert(helper, item)
        }
    }

    /**
     * Binds reply rows, view type 1, using the same click model as first-level rows plus a reply
     * button.
     */
    inner class CommentChildNodeProvider : BaseNodeProvider() {
        override val itemViewType = 1

        override val layoutId = R.layout.z_layout_item_comment_level_2

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            val commentData = (item as CommentChildNode).commentData
            UserHelper.bindAvatar(helper.getView(R.id.iv_avatar), commentData.user)
            UserHelper.bindNickname(helper.getView(R.id.tv_nickname), commentData.user)
            UserHelper.bindNickname(helper.getView(R.id.tv_nickname_full), commentData.user)

            helper.setText(R.id.tv_time, TimeHelper.getCommentTime(context, commentData.createdTime * 1000))
            // A reply with no target user shows only the full nickname; one with a target shows
            // the short nickname, the reply marker and the target's nickname.
            helper.setVisible(R.id.tv_nickname_full, commentData.commentUser == null)
            helper.setVisible(R.id.tv_nickname, commentData.commentUser != null)
            helper.setVisible(R.id.tv_user_reply, commentData.commentUser != null)
            helper.setVisible(R.id.tv_replay_nickname, commentData.commentUser != null)
            helper.setText(R.id.tv_replay_nickname, commentData.commentUser?.nickname)

            helper.getView<TextView>(R.id.tv_like).isSelected = commentData.isLiked
            helper.setText(R.id.tv_like_num, UiUtils.getNum(commentData.likeCount.toInt()))

            helper.setVisible(R.id.tv_trans, userViewModel.getCurrentUser()?.enableTranslate ?: false)
            helper.getView<TextView>(R.id.tv_content).apply {
                movementMethod = CustomLinkMovementMethod()
                text = commentData.getContentCharSequence(context, MentionClickListener(this))
            }
            TranslateHelper.bindTranslate(helper.getView(R.id.tv_trans), commentData.translateStatus)

            helper.getView<TextView>(R.id.tv_trans).setOnClickListener {
                UserHelper.checkUserLogin(this@CommentViewDelegate.getContext(), TranslateClickAction(commentData, this@CommentViewDelegate,  helper.absoluteAdapterPosition))
            }
            helper.getView<ConstraintLayout>(R.id.cl_praise).setOnClickListener {
                UserHelper.checkUserLogin(this@CommentViewDelegate.getContext(), CommentConvertClick(this@CommentViewDelegate, commentData, helper.absoluteAdapterPosition))
            }
            // The reply button passes the child node so a reply to a reply can be sent.
            helper.getView<TextView>(R.id.tv_reply).setOnClickListener {
                UserHelper.checkUserLogin(this@CommentViewDelegate.getContext(), ReplyAction(this@CommentViewDelegate, item))
            }

            helper.getView<TextView>(R.id.tv_content).apply {
                setOnClickListener {
                    singleClick(item)
                }
                setOnLongClickListener {
                    longClick(item)
                    true
                }
            }
            helper.getView<ConstraintLayout>(R.id.cl_item).apply {
                setOnClickListener {
                    singleClick(item)
                }
                setOnLongClickListener {
                    longClick(item)
                    true
                }
            }
        }

        // 二级评论单击
        private fun singleClick(childNode: CommentChildNode) {
            UserHelper.checkUserLogin(this@CommentViewDelegate.getContext(), ChildSingleClickAction(this@CommentViewDelegate, childNode))
        }

        // 二级评论长按
        private fun longClick(childNode: CommentChildNode) {
            UserHelper.checkUserLogin(this@CommentViewDelegate.getContext(), ChildLongClickAction(this@CommentViewDelegate, childNode))
        }

        override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
            convert(helper, item)
        }
    }

    /**
     * Binds the per-comment footer, view type 2, which reads and drives the parent node's loading
     * state.
     */
    inner class CommentFooterNodeProvider : BaseNodeProvider() {
        override val itemViewType = 2

        override val layoutId = R.layout.z_layout_item_comment_footer

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            val parentNode = (item as CommentFooterNode).parentNode
            val commentCount = parentNode.commentData.replyCount
            // INIT and EXPAND show the count, e.g. a replyCount of 3 gives the expand-for-3-more
            // text; the other states show loading, retry, expand-more or fold text.
            helper.setText(
                R.id.tv_more,
                when (parentNode.loadingStatus) {
                    CommentNode.CommentLoadingStates.LOADING -> getString(R.string.com_loading)
                    CommentNode.CommentLoadingStates.LOADING_ERROR -> getString(R.string.com_request_failed_retry)
                    CommentNode.CommentLoadingStates.HAS_MORE -> getString(R.string.com_expand_for_more)
                    CommentNode.CommentLoadingStates.COLLAPSE -> getString(R.string.com_flod)
                    CommentNode.CommentLoadingStates.INIT,
                    CommentNode.CommentLoadingStates.EXPAND ->
                        this@CommentViewDelegate.getContext().getString(R.string.com_expand_for_num_more, commentCount)
                }
            )
            helper.setBackgroundResource(
                R.id.iv_more,
                if (parentNode.loadingStatus == CommentNode.CommentLoadingStates.COLLAPSE) R.drawable.ic_com_up
                else R.drawable.ic_com_down
            )
            // With no replies, both the text and the arrow are hidden, leaving nothing visible to
            // click.
            helper.setGone(R.id.tv_more, commentCount == 0)
            helper.setGone(R.id.iv_more, commentCount == 0)
            helper.getView<ConstraintLayout>(R.id.cl_more).setOnClickListener {
                val pos = helper.absoluteAdapterPosition
                // INIT, HAS_MORE and LOADING_ERROR request replies from the server; EXPAND and
                // COLLAPSE toggle locally. LOADING falls to else, so taps during a request are
                // ignored.
                when (parentNode.loadingStatus) {
                    CommentNode.CommentLoadingStates.INIT,
                    CommentNode.CommentLoadingStates.HAS_MORE,
                    CommentNode.CommentLoadingStates.LOADING_ERROR -> {
                        lifecycleScope.launch {
                            // 展开评论并请求数据
                            loadMoreChildComments(this@CommentViewDelegate, parentNode, pos)
                        }
                    }

                    CommentNode.CommentLoadingStates.EXPAND,
                    CommentNode.CommentLoadingStates.COLLAPSE -> {
                        // The state is toggled first so the footer rebinds with the new text and
                        // arrow before the children are shown or hidden.
                        parentNode.expandAndCollapse()
                        mCommentAdapter.notifyItemChanged(pos)
                        // 展开或折叠二级评论
                        val topComment = mCommentAdapter.data.indexOf(parentNode)
                        // indexOf returns -1 when the parent is not in the adapter data, and the
                        // expand or collapse step is skipped in that case.
                        if (topComment != -1)
                            mCommentAdapter.expandOrCollapse(topComment, parentPayload = CommentPayload.FOOTER)
                    }

                    else -> {}
                }
            }
        }
    }

}
