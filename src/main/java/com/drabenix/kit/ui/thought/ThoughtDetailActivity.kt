/*
 * Shows one post, loaded by its id, and lets the reader translate, share, praise, collect, comment
 * on or answer it. launch packs the ids into the intent and initArgs reads them back. initData
 * requests the detail, and the observers registered in initEvent rebind the header each time the
 * detail emits. The first emission also sets up the body once: a CommentViewDelegate for IDEA
 * posts, or a paged answer list for QUESTION posts. Both reuse the header binding as their header
 * view, and hasInit keeps that setup from running twice.
 */
package com.drabenix.kit.ui.thought

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsarex.community.anim.ViewAnimator
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.data.AnswerData
import com.norsarex.community.data.AnswerDiffCallBack
import com.norsarex.community.data.ItemType
import com.norsarex.community.data.ReviewStatus
import com.norsarex.community.data.ThoughtData
import com.norsarex.community.data.ThoughtType
import com.norsarex.community.data.TranslateStatus
import com.norsarex.community.vm.AnswerViewModel
import com.norsarex.community.vm.ThoughtViewModel
import com.norsarex.community.vm.UserViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityThoughtDetailBinding
import com.drabenix.astronet.databinding.ZActivityThoughtDetailHeaderBinding
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.ThoughtHelper
import com.drabenix.kit.helper.TranslateHelper
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.helper.WebViewHelper
import com.drabenix.kit.ui.common.ZThoughtImagePreviewJsBridge
import com.drabenix.kit.ui.dialog.CommentActionData
import com.drabenix.kit.ui.dialog.CommentActionDialog
import com.drabenix.kit.ui.dialog.MoreShareDialog
import com.drabenix.kit.vd.CommentViewDelegate
import com.drabenix.kit.view.ZEmptyView
import com.drabenix.kit.vm.ShareViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ThoughtDetailActivity : BaseCommunityActivity<ZActivityThoughtDetailBinding>() {

    companion object {
        /**
         * Extra keys shared by launch, which writes them, and initArgs, which reads them.
         */
        private const val INTENT_KEY_THOUGHT_ID = "intent_key_thought_id"
        private const val INTENT_KEY_ANSWER_ID = "intent_key_answer_id"
        private const val INTENT_KEY_COMMENT_ID = "intent_key_comment_id"
        private const val INTENT_KEY_REPLY_ID = "intent_key_reply_id"

        /**
         * 启动页面
         */
        fun launch(
            context: Context,
            thoughtId: Int,
            answerId: Int? = null,
            commentId: Int? = null,
            replyId: Int? = null
        ) {
            // A null optional id is stored as a null extra, so getIntExtra in initArgs falls back
            // to 0 for it.
            val intent = Intent(context, ThoughtDetailActivity::class.java).apply {
                putExtra(INTENT_KEY_THOUGHT_ID, thoughtId)
                putExtra(INTENT_KEY_ANSWER_ID, answerId)
                putExtra(INTENT_KEY_COMMENT_ID, commentId)
                putExtra(INTENT_KEY_REPLY_ID, replyId)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Stays 0 when the extra is missing, and is then passed as-is to getDetail and getList.
     */
    internal var thoughtId: Int = 0
    /**
     * When set, the first page of answers scrolls the list down to the answers (scrollToList).
     */
    internal var topAnswerId: Int? = null
    /**
     * Opens the answer detail dialog when topLiveData emits, and is also passed to
     * CommentViewDelegate and AnswerDetailDialog.
     */
    internal var topCommentId: Int? = null
    /**
     * Used only by the CommentViewDelegate created for IDEA posts.
     */
    private var topReplyId: Int? = null

    /**
     * Inflated in initView. Its root becomes the header view of either the comment delegate's list
     * or the answer adapter.
     */
    private lateinit var mHeaderBinding: ZActivityThoughtDetailHeaderBinding

    internal val thoughtViewModel: ThoughtViewModel by viewModels()

    internal val answerViewModel: AnswerViewModel by viewModels()

    internal val userViewModel: UserViewModel by viewModels()
    private val shareViewModel: ShareViewModel by viewModels()

    private lateinit var mAnswerAdapter: BaseQuickAdapter<AnswerData, BaseViewHolder>

    /**
     * Becomes true on the first detail emission. It gates the one-time list setup and the
     * placeholder answer count of 0.
     */
    private var hasInit = false
    private var thoughtData: ThoughtData? = null
    internal var thoughtType: ThoughtType = ThoughtType.IDEA
    private lateinit var mWebView: WebView
    /**
     * Holds the last description loaded into the WebView, so later detail emissions with the same
     * text do not reload it.
     */
    private var localDesc: String = ""

    internal var commentViewDelegate: CommentViewDelegate? = null

    override fun initArgs() {
        super.initArgs()
        thoughtId = intent.getIntExtra(INTENT_KEY_THOUGHT_ID, 0)
        // takeIf turns the 0 default into null, so an id of 0 is treated the same as no id.
        topAnswerId = intent.getIntExtra(INTENT_KEY_ANSWER_ID, 0).takeIf { it != 0 }
        topCommentId = intent.getIntExtra(INTENT_KEY_COMMENT_ID, 0).takeIf { it != 0 }
        topReplyId = intent.getIntExtra(INTENT_KEY_REPLY_ID, 0).takeIf { it != 0 }
    }

    override fun initView() {
        super.initView()
        mHeaderBinding = ZActivityThoughtDetailHeaderBinding.inflate(LayoutInflater.from(mContext))

        // The top title shows once the list has scrolled past the header title's height. With a
        // 120 px title, an offset of 121 shows it and 120 hides it.
        mBinding.recycler.viewTreeObserver.addOnScrollChangedListener {
            val scrollY = mBinding.recycler.computeVerticalScrollOffset()
            mBinding.tvTopTitle.visibility = if (scrollY > mHeaderBinding.tvTitle.height) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // The WebView is placed in the header's llWeb container, and its own nested scrolling is
        // switched off.
        mWebView = WebViewHelper.createWebView(mHeaderBinding.llWeb, false, false)
        mWebView.isNestedScrollingEnabled = false


        // The translate-loading icon turns 0 to 360 degrees every 2000 ms without end, and the
        // animation is tied to this activity's lifecycle.
        ViewAnimator.animate(mBinding.tvTranslateLoading)
            .rotation(0f, 360f)
            .duration(2000)
            .repeatCount(ValueAnimator.INFINITE)
            .start().attachLifecycle(this)
    }


    override fun initEvent() {
        super.initEvent()
        // Only API errors with code 700002 or 700011 show the toast and close the page. Other
        // results are ignored here.
        observeKt(thoughtViewModel.httpResultLiveData) {
            if (it is HttpResult.ApiError) {
                if (it.code == 700002 || it.code == 700011) {
                    showToast(R.string.toast_common_delete_post_invalid)
                    finish()
                }
            }
        }

        // INIT hides the translation area. LOADING shows the spinner and disables the button.
        // SUCCESS marks the button as selected.
        observeKt(thoughtViewModel.translateStatusLiveData) {
            mBinding.clTranslateLoading.isVisible = it != TranslateStatus.INIT
            mBinding.tvTranslateLoading.isVisible = it == TranslateStatus.LOADING
            mBinding.tvTranslateText.isVisible = it != TranslateStatus.INIT
            mBinding.tvTranslate.isEnabled = it != TranslateStatus.LOADING
            mBinding.tvTranslate.isSelected = it == TranslateStatus.SUCCESS


            TranslateHelper.bindTranslate(mBinding.tvTranslateText, it, false)
        }

        // This can run many times for one post. Everything outside the hasInit and localDesc
        // checks is rebound on each emission.
        observeKt(thoughtViewModel.detailLiveData) {


            thoughtData = it
            thoughtType = it.thoughtType

            // The translate button is shown only when the current user exists and has
            // enableTranslate set to true.
            mBinding.tvTranslate.isVisible = UserHelper.getUser()?.enableTranslate == true

            ThoughtHelper.bindTitle(mBinding.tvTopTitle, it)
            ThoughtHelper.bindTitle(mHeaderBinding.tvTitle, it, true)


            // The description is reloaded only when its text differs from the last one bound.
            if (!localDesc.contentEquals(it.zDesc)) {
                localDesc = it.zDesc
                ThoughtHelper.bindDesc(mContext, mWebView, it)

                // The bridge is registered under the name "EditorNativeBridge", which scripts in
                // the loaded description can call. It is added again on each reload.
                mWebView.addJavascriptInterface(ZThoughtImagePreviewJsBridge(mContext), "EditorNativeBridge")

            }


            ThoughtHelper.bindTime(mHeaderBinding.tvTime, it)
            ThoughtHelper.bindCategory(mHeaderBinding.tvCategory, it)

            ThoughtHelper.bindPraise(mBinding.tvPraise, it)
            ThoughtHelper.bindCollect(mBinding.tvCollect, it)

            UserHelper.bindAvatar(mHeaderBinding.ivAvatar, it.author)
            UserHelper.bindNickname(mHeaderBinding.tvNickname, it.author)
            UserHelper.bindLevel(mHeaderBinding.ivLevel, it.author)
            UserHelper.bindFollow(mHeaderBinding.tvFollow, it.author, userViewModel)

            // APPROVED shows the share button, the action bar and invite. REVIEW or REJECT hide
            // them. Any other status leaves them as they were.
            when (it.reviewStatus) {
                ReviewStatus.APPROVED -> {
                    mBinding.ivShare.visibility = View.VISIBLE
                    mBinding.clAction.visibility = View.VISIBLE
                    mHeaderBinding.tvInvite.visibility = View.VISIBLE
                }
                ReviewStatus.REVIEW, ReviewStatus.REJECT -> {
                    mBinding.ivShare.visibility = View.GONE
                    mBinding.clAction.visibility = View.GONE
                    mHeaderBinding.tvInvite.visibility = View.GONE
                }
                else -> {
                }
            }

            // This runs after the review block, so its invite setting wins. An approved IDEA still
            // hides invite, and a QUESTION under review still shows it.
            when (thoughtType) {
                ThoughtType.IDEA -> {
                    mHeaderBinding.tvInvite.visibility = View.GONE
                    ThoughtHelper.bindCommentCount(mHeaderBinding.tvAnswerCount, it)
                }
                ThoughtType.QUESTION -> {
                    mHeaderBinding.tvInvite.visibility = View.VISIBLE
                    // The count starts at 0 on the first emission only and is replaced when
                    // answerViewModel.total emits.
                    if (!hasInit) {
                        ThoughtHelper.bindAnswerCount(mHeaderBinding.tvAnswerCount, 0)
                    }
                }
                else -> {
                }
            }

            // Runs on the first detail emission only, because the delegate and the answer request
            // must be created just once.
            if (!hasInit) {
                hasInit = true
                when (it.thoughtType) {
                    ThoughtType.IDEA -> {
                        mBinding.edtComment.setText(getString(R.string.com_say_something))
                        mBinding.tvComment.visibility = View.VISIBLE
                        // The delegate receives the recycler and the header root, so it drives the
                        // list for IDEA posts. No answer adapter is built in this case.
                        commentViewDelegate = CommentViewDelegate(
                            fragmentActivity = this,
                            recyclerView = mBinding.recycler,
                            itemType = ItemType.IDEA,
                            itemId = it.id,
                            itemUserId = it.author.id,
                            headerView = mHeaderBinding.root,
                            topCommentId = topCommentId,
                            topReplyId = topReplyId,
                            callback = ThoughtDetailCommentCallback(this@ThoughtDetailActivity)
                        )
                        commentViewDelegate?.bind(this)
                    }
                    ThoughtType.QUESTION -> {
                        mBinding.edtComment.setText(getString(R.string.question_write_answer))
                        mBinding.tvComment.visibility = View.GONE

                        // Requests the first page of answers (true). The result comes back through
                        // listInfoLiveData, which builds the adapter.
                        lifecycleScope.launch {
                            answerViewModel.getList(thoughtId, true)
                        }
                    }
                    else -> {

                    }
                }
            }
        }


        // An emitted answer opens its detail dialog only when a comment id was passed in.
        observeKt(answerViewModel.topLiveData) {
            if (topCommentId != null) {
                showAnswerDetailDialog(it)
            }
        }

        // The adapter is built on the first list emission. Each emission after that only diffs the
        // new list into it.
        observeKt(answerViewModel.listInfoLiveData) {
            initAnswerList()

            mAnswerAdapter.setDiffNewData(it.list)

            // loadMoreEnd stops further paging. loadMoreComplete lets the next scroll to the
            // bottom request another page.
            if (it.isEnd) {
                mAnswerAdapter.loadMoreModule.loadMoreEnd()
            } else {
                mAnswerAdapter.loadMoreModule.loadMoreComplete()
            }
            // Only the first page scrolls to a requested answer, so loading more pages does not
            // move the list again.
            if (it.isFirst && topAnswerId != null) {
                scrollToList()
            }
        }

        // Replaces the placeholder count of 0 set on the first detail emission.
        observeKt(answerViewModel.total) {
            ThoughtHelper.bindAnswerCount(mHeaderBinding.tvAnswerCount, it)
        }

        mBinding.tvBack.setOnClickListener {
            finish()
        }

        //翻译
        mBinding.tvTranslate.setOnClickListener {
            thoughtViewModel.translate()
        }

        //分享菜单
        mBinding.ivShare.setOnClickListener {
            // Does nothing until the detail has loaded.
            thoughtData?.let { thoughtData -> showShareDialog(thoughtData) }

        }

        //邀请回答
        mHeaderBinding.tvInvite.setOnClickListener {
            // Invite runs only after the login check passes.
            UserHelper.checkUserLogin(mContext) {
                AnswerInvitePopupAction(this@ThoughtDetailActivity)()
            }
        }


        //留言
        mBinding.edtComment.setOnClickListener {
            UserHelper.checkUserLogin(mContext, ThoughtDetailTypeClick(this@ThoughtDetailActivity))
        }

        //点赞
        mBinding.tvPraise.setOnClickListener {
            UserHelper.checkUserLogin(mContext, ThoughtDetailPraiseClick(this@ThoughtDetailActivity))
        }
        //收藏
        mBinding.tvCollect.setOnClickListener {
            UserHelper.checkUserLogin(mContext, ThoughtDetailCollectClick(this@ThoughtDetailActivity))
        }
        //评论
        mBinding.tvComment.setOnClickListener {
            // tvComment is made visible only for IDEA posts, in the one-time setup.
            scrollToList()
        }
    }

    /**
     * Waits 200 ms, then scrolls item 1 to 50 dp below the top of the list. In the answer adapter,
     * item 0 is the header view. Nothing happens if the layout manager is not a
     * LinearLayoutManager.
     */
    internal fun scrollToList() {
        lifecycleScope.launch {
            delay(200)
            (mBinding.recycler.layoutManager as? LinearLayoutManager)
                ?.scrollToPositionWithOffset(1, SizeUtils.dp2px(50f))
        }
    }

    override fun initData() {
        super.initData()
        // Everything else on the page follows from this request, through detailLiveData.
        thoughtViewModel.getDetail(thoughtId)
    }


    /**
     * Can be called many times, because the isInitialized check builds the adapter once only.
     */
    private fun initAnswerList() {
        if (this::mAnswerAdapter.isInitialized) {
            return
        }
        mAnswerAdapter = AnswerListAdapter(this, R.layout.z_layout_item_answer)

        mAnswerAdapter.setEmptyView(ZEmptyView(mContext))

        mAnswerAdapter.addHeaderView(mHeaderBinding.root)

        // Keeps the post header visible even when there are no answers and the empty view is
        // showing.
        mAnswerAdapter.headerWithEmptyEnable = true

        // 加载更多
        mAnswerAdapter.loadMoreModule.setOnLoadMoreListener {
            // false asks for the next page, while the first load passes true.
            answerViewModel.getList(thoughtId, false)
        }
        mAnswerAdapter.setDiffCallback(AnswerDiffCallBack())

        // scrollToList depends on this being a LinearLayoutManager.
        mBinding.recycler.layoutManager = LinearLayoutManager(mContext)
        mBinding.recycler.adapter = mAnswerAdapter
    }

    /**
     * A single tap opens the same detail dialog that topLiveData uses.
     */
    internal fun singleClick(item: AnswerData) {
        showAnswerDetailDialog(item)
    }


    internal fun longClick(item: AnswerData) {
        // Returns without a menu when the current user wrote neither the answer nor the post.
        if (item.author.id != UserHelper.getUser()?.id && thoughtData?.author?.id != UserHelper.getUser()?.id) {
            return
        }
        XPopuptwo.Builder(mContext).apply {
            isViewMode(false)
            isDarkTheme(isDarkSkin())
            autoFocusEditText(false)
        }.asCustom(
                CommentActionDialog(
                    mContext,
                    SpannableStringBuilder(getString(R.string.common_delete_answer_title))
                        .append(item.getContentCharSequence(mContext)),
                    listOf(
                        CommentActionData(
                            getString(R.string.com_delete),
                            true,
                            false
                        )
                    ),
                ) {
                    // Index 0 is the only action in the list, delete. It checks login again before
                    // deleting the answer.
                    if (it == 0) {
                        UserHelper.checkUserLogin(mContext) {
                            lifecycleScope.launch { answerViewModel.delete(thoughtId, item.id) }
                        }
                    }
                }
            ).show()
    }


    /**
     * 弹出评论详情
     */
    private fun showAnswerDetailDialog(answer: AnswerData) {

        // No dialog opens before the post detail has loaded, because the dialog needs the post.
        thoughtData?.let {
            XPopuptwo.Builder(mContext).isViewMode(true)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(false)
                .autoCloseSoftInput(true)
                .autoFocusEditText(false)
                .moveUpToKeyboard(false)
                .asCustom(
                    AnswerDetailDialog(
                        this@ThoughtDetailActivity,
                        it,
                        answer,
                        userViewModel,
                        topCommentId
                    )
                ).show()
        }
    }

    /**
     * The post's author gets DELETE, plus EDIT unless the post is under review. Other users get
     * REPORT only. isSharable comes from the approval state and is passed to the dialog.
     */
    private fun showShareDialog(thoughtData: ThoughtData) {

        val actionList = mutableListOf<Pair<MoreShareDialog.MorePopActionType, Boolean>>()

        val isMineThought = UserHelper.getUser()?.id == thoughtData.author.id

        val isSharable = thoughtData.isApproved

        val isEnable = !thoughtData.isReviewing


        if (isMineThought) {
            if (isEnable) {
                actionList.add(Pair(MoreShareDialog.MorePopActionType.EDIT, false))
            }
            actionList.add(Pair(MoreShareDialog.MorePopActionType.DELETE, false))
        } else {
            actionList.add(Pair(MoreShareDialog.MorePopActionType.REPORT, false))
        }

        XPopuptwo.Builder(mContext)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .autoOpenSoftInput(false)
            .autoCloseSoftInput(true)
            .autoFocusEditText(true)
            .moveUpToKeyboard(false)
            .asCustom(
                MoreShareDialog(
                    mContext,
                    actionList,
                    object : MoreShareDialog.ClickListener {
                        // Each share does two things: shareViewModel carries it out, and
                        // thoughtViewModel.share is called with true only for the LINK type.
                        override fun onShareClicked(type: MoreShareDialog.MorePopShareType) {
                            shareViewModel.shareThought(
                                this@ThoughtDetailActivity,
                                type,
                                thoughtData
                            )

                            thoughtViewModel.share(
                                thoughtData,
                                type == MoreShareDialog.MorePopShareType.LINK
                            )
                        }

                        override fun onActionClicked(type: MoreShareDialog.MorePopActionType) {
                            // Every action checks login first. DELETE opens the confirm dialog
                            // instead of acting right away.
                            UserHelper.checkUserLogin(mContext) {
                                when (type) {
                                    MoreShareDialog.MorePopActionType.EDIT ->
                                        ThoughtDetailShareAction(type, this@ThoughtDetailActivity, thoughtData)()
                                    MoreShareDialog.MorePopActionType.DELETE -> showDeleteConfirmDialog()
                                    MoreShareDialog.MorePopActionType.REPORT -> ThoughtDetailShareAction(type, this@ThoughtDetailActivity, thoughtData)()
                                    else -> {
                                    }
                                }
                            }

                        }
                    },
                    isSharable,
                )
            ).show()
    }

    /**
     * On confirm, finish() runs in the same coroutine after thoughtViewModel.delete returns.
     * Cancel does nothing.
     */
    internal fun showDeleteConfirmDialog() {
        XPopuptwo.Builder(mContext)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .asConfirm(
                getString(R.string.notice_common_delete_title),
                getString(R.string.notice_common_delete_tip),
                getString(R.string.common_cancel_btn),
                getString(R.string.common_delete_btn), {
                    lifecycleScope.launch {
                        thoughtViewModel.delete(thoughtId)
                        finish()
                    }
                },
                { },
                false,
                R.layout.z_dialog_common_two_btn
            ).show()
    }

    override fun onDestroy() {
        // Destroys the WebView before the activity's own onDestroy runs.
        WebViewHelper.destroy(mWebView)
        super.onDestroy()
    }
}
