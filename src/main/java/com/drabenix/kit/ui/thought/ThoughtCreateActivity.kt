/*
 * Provides the screen for writing a new thought or question, or editing an existing one. It pairs
 * a native title field with a rich-text editor running in a WebView, reached through the
 * ZThoughtJsBridge object `bridge`. Intent extras set the post type, an optional existing id whose
 * detail is loaded into both editors, and an optional topic inserted once the editor reports it is
 * ready. Toolbar buttons send formatting commands through the bridge, and the bridge callback
 * reports formatting state, focus, image retries and link edits back to the screen. tryCreate
 * validates the post and hands it to submit, which saves a draft or publishes; leaving the screen
 * goes through showLeaveConfirm.
 */
package com.drabenix.kit.ui.thought

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.Gson
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.config.ZConstant
import com.norsarex.community.data.AlbumResultData
import com.norsarex.community.data.CategoryData
import com.norsarex.community.data.GeneralUserData
import com.norsarex.community.data.ItemType
import com.norsarex.community.data.ThoughtCreateBody
import com.norsarex.community.data.ThoughtData
import com.norsarex.community.data.ThoughtType
import com.norsarex.community.data.ThoughtUpdateBody
import com.norsarex.community.data.TopicData
import com.norsarex.community.data.WorkExtraRequest
import com.norsarex.community.vm.ThoughtViewModel
import com.norsarex.community.vm.TopicViewModel
import com.norsarex.community.vm.UploadViewModel
import com.norsarex.community.vm.UserViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityThoughtCreateBinding
import com.drabenix.astronet.databinding.ZDialogLinkBinding
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.WebViewHelper
import com.drabenix.kit.ui.common.JSImagePreviewData
import com.drabenix.kit.ui.common.JSImageResultData
import com.drabenix.kit.ui.common.JSStateData
import com.drabenix.kit.ui.common.JsLinkData
import com.drabenix.kit.ui.common.SimpleType
import com.drabenix.kit.ui.common.ThoughtBridgeCallback
import com.drabenix.kit.ui.common.ZThoughtJsBridge
import com.drabenix.kit.ui.dialog.ColumnSelectDialog
import com.drabenix.kit.ui.dialog.MentionTopicSelectDialog
import com.drabenix.kit.ui.dialog.MentionUserSelectDialog
import com.drabenix.kit.vd.AlbumViewDelegate
import java.lang.ref.SoftReference
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ThoughtCreateActivity : BaseCommunityActivity<ZActivityThoughtCreateBinding>() {
    private val thoughtViewModel: ThoughtViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()
    private val topicViewModel: TopicViewModel by viewModels()
    private val uploadViewModel: UploadViewModel by viewModels()

    /**
     * initArgs replaces this with the required type extra, which both launch and launchEdit put.
     */
    private var thoughtType: ThoughtType = ThoughtType.IDEA

    /**
     * Last copy of the thought known to the server, set by the detail load or a successful draft
     * save; showLeaveConfirm compares the current editor contents against it to decide whether
     * anything changed.
     */
    private var localThought: ThoughtData? = null
    /**
     * Server id of the draft, set when the loaded thought is a draft or after a draft save; it is
     * sent as draftId when creating and used as the target when saving the draft again.
     */
    private var localDraftId: Int? = null
    /**
     * Server id of a loaded published thought; when set, publishing updates this id before falling
     * back to create.
     */
    private var localThoughtId: Int? = null
    /**
     * Id passed by launchEdit; null means a brand-new post, which also makes the save-draft button
     * visible at start.
     */
    private var preThoughtId: Int? = null
    /**
     * Chosen category; publishing requires it, saving a draft does not.
     */
    private var selectCategory: CategoryData? = null
    /**
     * Topic passed to launch; it is inserted into the editor as a mention when the bridge calls
     * initEnd.
     */
    private var limitTopic: TopicData? = null

    /**
     * Repeat-tap guard for tryCreate, set only after validation passes and cleared after submit
     * returns.
     */
    private var isTrying: Boolean = false

    /**
     * These limits are read from resources on every access instead of being cached.
     */
    private val minTitleLimit: Int
        get() = resources.getInteger(R.integer.z_thought_title_min)
    private val maxTitleLimit: Int
        get() = resources.getInteger(R.integer.z_thought_title_max)
    private val maxContentLimit: Int
        get() = resources.getInteger(R.integer.z_thought_content_max)


    override fun initArgs() {
        super.initArgs()
        thoughtType = intent.getSerializableExtra(INTENT_KEY_THOUGHT_TYPE) as ThoughtType
        // A missing id reads as 0, and any value of 0 or below becomes null; launch() never puts
        // an id, so it always opens in new-post mode.
        preThoughtId = intent.getIntExtra(INTENT_KEY_THOUGHT_ID, 0).let {
            if (it > 0){
                it
            }else{
                null
            }
        }
        // Nullable cast, because launch may put a null topic.
        limitTopic = intent.getSerializableExtra(INTENT_KEY_TOPIC) as TopicData?
    }

    private lateinit var mWebView : WebView
    private lateinit var albumVD: AlbumViewDelegate
    override fun initVD() {
        super.initVD()
        // The album delegate is bound here, before selectPic can use it.
        albumVD = AlbumViewDelegate(this).also { it.bind(this) }
    }

    override fun initView() {
        super.initView()
        // The when is exhaustive over the two ThoughtType values, so adding a type fails
        // compilation here and in the hint below.
        mBinding.tvTitle.text = when (thoughtType) {
            ThoughtType.IDEA -> getString(R.string.common_thought_name)
            ThoughtType.QUESTION -> getString(R.string.common_question_name)
        }
        mBinding.editTitle.hint = when (thoughtType) {
            ThoughtType.IDEA -> getString(R.string.discuss_thought_post_title)
            ThoughtType.QUESTION -> getString(R.string.discuss_question_post_title)
        }
        mBinding.editTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The remaining count can go negative. For example, with a maximum of 50 and 53
                // characters typed, it shows -3 in the highlight color; otherwise it uses the day
                // or night level-4 color.
                val length = maxTitleLimit - mBinding.editTitle.text.length
                mBinding.tvTitleCount.text = length.toString()
                val textColor = if (length < 0) {
                    R.color.skin_highlight
                } else {
                    if (isDarkSkin()) R.color.com_text_level_4_night else R.color.com_text_level_4
                }
                mBinding.tvTitleCount.setTextColor(ContextCompat.getColor(mContext, textColor))
            }
        })
        // Returning true consumes search, done and Enter, so these keys have no effect in the
        // title field.
        mBinding.editTitle.setOnEditorActionListener { v, actionId, event ->
            actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
        }
        // Losing focus runs the question-mark completion. The counter is visible only while the
        // title has focus and is refreshed whenever focus changes.
        mBinding.editTitle.setOnFocusChangeListener { editView, hasFocus ->
            if (!hasFocus) {
                autoCompleteTitle()
            }
            mBinding.tvTitleCount.visibility = if (hasFocus) View.VISIBLE else View.GONE
            mBinding.tvTitleCount.text = (maxTitleLimit - mBinding.editTitle.text.length).toString()
        }


        // bindEdit sets up the editor with the type-specific placeholder, the content limit and
        // the callback, and returns the bridge. The same bridge is then exposed to the page as
        // EditorNativeBridge. It has to be assigned here before any click handler or callback
        // touches `bridge`.
        mWebView = WebViewHelper.createWebView(mBinding.clWeb, false)
        bridge = WebViewHelper.bindEdit(mContext, mWebView,when (thoughtType) {
            ThoughtType.IDEA ->
                getString(R.string.discuss_thought_post_content)

            ThoughtType.QUESTION -> getString(R.string.discuss_question_post_content)
        }, maxContentLimit,bridgeCallback)
        mWebView.addJavascriptInterface(bridge,"EditorNativeBridge")

        //防止遮挡
        KeyboardUtils.registerSoftInputChangedListener(window) {
            // A height above 0 means the soft keyboard opened, so the expanded formatting panel
            // and its overlay are hidden; nothing is restored when the keyboard closes.
            if (it > 0) {
                mBinding.clActionExpand.visibility = View.GONE
                mBinding.tvBlock.visibility = View.GONE
            }
        }

    }

    // 自动补全问题标题
    private fun autoCompleteTitle() {
        // Only questions get a suffix: the full-width mark in Chinese, the ASCII one otherwise. An
        // empty title, or one already ending in either mark, is left as is. For example, "How to
        // start  " becomes "How to start?". The text is trimmed before the suffix is appended.
        if (thoughtType == ThoughtType.QUESTION) {
            val originString = mBinding.editTitle.text.trim().toString()
            if (originString.isNotEmpty() && !originString.endsWith(
                    "?"
                ) && !originString.endsWith("？")
            ) {
                val suffix = if (ZConstant.isChineseLanguage()) "？" else "?"
                mBinding.editTitle.setText(originString + suffix)
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        // Fills the screen from a loaded thought. Whether it is a draft decides which of the two
        // ids is set and whether the save-draft button shows. The description is pushed into the
        // WebView as editor content.
        thoughtViewModel.detailLiveData.observeKt {
            localThought = it
            if (it.isDraft) {
                localDraftId = it.id
            } else {
                localThoughtId = it.id
            }
            mBinding.tvSave.visibility = if (it.isDraft) View.VISIBLE else View.GONE
            mBinding.editTitle.setText(it.title)
            it.category?.let {
                selectCategory(it)
            }
            WebViewHelper.updateEditContent(mWebView, it.description)
        }
        mBinding.tvBack.setOnClickListener {
            onBackPressed()
        }
        mBinding.tvTitle.setOnClickListener {
            showExplain()
        }
        mBinding.tvCategoryInsert.setOnClickListener {
            selectCategory()
        }
        mBinding.tvCategorySelected.setOnClickListener {
            selectCategory()
        }
        // The keyboard is hidden first, and the panel appears after the delay; a tap while the
        // panel is already open does nothing.
        mBinding.tvActionText.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            if (mBinding.clActionExpand.visibility == View.VISIBLE) return@setOnClickListener
            lifecycleScope.launch {
                //wait 500ms before showing the action panel
                delay(500)
                mBinding.tvBlock.visibility = View.VISIBLE
                mBinding.clActionExpand.visibility = View.VISIBLE
            }
        }
        mBinding.tvActionImage.setOnClickListener {
            selectPic()
        }
        mBinding.tvActionUser.setOnClickListener {
            selectUser()
        }
        mBinding.tvActionTopic.setOnClickListener {
            selectTopic()
        }
        mBinding.tvActionLink.setOnClickListener {
            selectLink()
        }
        mBinding.tvActionBack.setOnClickListener {
            bridge.sendType(SimpleType.Undo)
        }
        mBinding.tvActionFront.setOnClickListener {
            bridge.sendType(SimpleType.Redo)
        }
        // Acts as a toggle: an open panel is closed and the keyboard reopened, otherwise only the
        // keyboard is hidden.
        mBinding.tvActionShrink.setOnClickListener {
            if (mBinding.clActionExpand.visibility == View.VISIBLE) {
                mBinding.clActionExpand.visibility = View.GONE
                mBinding.tvBlock.visibility = View.GONE
                KeyboardUtils.showSoftInput()
            } else {
                KeyboardUtils.hideSoftInput(this)
            }
        }
        // Tapping the overlay behaves like the shrink button, so it closes the panel.
        mBinding.tvBlock.setOnClickListener {
            mBinding.tvActionShrink.performClick()
        }

        mBinding.tvActionTitle.setOnClickListener {
            bridge.sendType(SimpleType.H1)
        }
        mBinding.tvActionSubtitle.setOnClickListener {
            bridge.sendType(SimpleType.H2)
        }
        mBinding.tvActionBold.setOnClickListener {
            bridge.sendType(SimpleType.Bold)
        }
        mBinding.tvActionItalic.setOnClickListener {
            bridge.sendType(SimpleType.Italic)
        }
        mBinding.tvAction1.setOnClickListener {
            bridge.sendType(SimpleType.InsertBlockQuote)
        }
        mBinding.tvAction2.setOnClickListener {
            bridge.sendType(SimpleType.InsertHorizontalRule)
        }
        mBinding.tvAction3.setOnClickListener {
            bridge.sendType(SimpleType.InsertOrderedList)
        }
        mBinding.tvAction4.setOnClickListener {
            bridge.sendType(SimpleType.InsertUnorderedList)
        }

        // tryCreate suspends, so it runs in lifecycleScope; false saves a draft and true
        // publishes.
        mBinding.tvSave.setOnClickListener {
            lifecycleScope.launch {
                tryCreate(false)
            }
        }
        mBinding.tvCreate.setOnClickListener {
            lifecycleScope.launch {
                tryCreate(true)
            }
        }
    }

    override fun initData() {
        super.initData()
        // Edit mode loads the detail, and the observer decides the save button's visibility from
        // isDraft.
        if (preThoughtId != null) {
            thoughtViewModel.getDetail(preThoughtId!!)
        } else {
            mBinding.tvSave.visibility = View.VISIBLE
        }
    }
    /**
     * Checks run in order: the title minimum (publish only), the title maximum, the content
     * maximum, the category (publish only), then the image upload state. The first failing check
     * shows a toast and returns, before the guard is set and without calling callback. callback
     * runs only after submit has finished.
     */
    suspend fun tryCreate(isCreate: Boolean, callback: (() -> Unit)? = null) {

        // Completion runs first, so an added question mark counts toward the title length checks.
        autoCompleteTitle()

        //验证标题结果
        val title = mBinding.editTitle.text.toString()

        // For example, with a minimum of 5, a 4-character title blocks publishing but can still be
        // saved as a draft.
        if (isCreate && title.length < minTitleLimit) {
            showToast(getString(R.string.toast_discuss_post_title_mini_word, minTitleLimit))
            return
        }
        if (title.length > maxTitleLimit) {
            showToast(getString(R.string.toast_discuss_post_title_max_word, maxTitleLimit))
            return
        }

        //验证内容
        val contentSummary = bridge.getWebViewSummary()

        if (contentSummary.length > maxContentLimit) {
            showToast(getString(R.string.toast_discuss_post_max_word, maxContentLimit))
            return
        }

        //验证分类
        if (isCreate && selectCategory == null) {
            showToast(getString(R.string.toast_discuss_pick_column))
            return
        }

        //验证插图上传
        val issues = bridge.getAttachmentIds()

        if (issues.isUploading()){
            showToast(getString(R.string.notice_common_image_uploading))
            return
        }

        if (issues.isFail()) {
            showToast(getString(R.string.notice_common_image_upload_fail))
            return
        }

        //防抖
        if (isTrying) {
            return
        }
        isTrying = true

        val postTitle = mBinding.editTitle.text.toString()
        val content = bridge.getWebViewContent()
        val workExtra = WorkExtraRequest(bridge.getMentions(), null, null)
        // Duplicate topic ids from repeated mentions are removed; for example, [3, 7, 3] becomes
        // [3, 7].
        val topicIds = bridge.getTopicIds().distinct()


        //线上草稿，先更新，发布失败就创建(更新会覆盖)
        //未发布，先发布，失败再创建

        val createBody = ThoughtCreateBody(
            threadType = thoughtType.value,
            title = postTitle,
            description = content,
            categoryId = selectCategory?.id,
            attachments = issues.data,
            extra = Gson().toJson(workExtra),
            draftId = localDraftId,
            topicId =  topicIds
        )

        // The update body carries the same content, without the thread type and draftId.
        val updateBody = ThoughtUpdateBody(
            title = postTitle,
            description = content,
            categoryId = selectCategory?.id,
            attachments = issues.data,
            extra = Gson().toJson(workExtra),
            topicId =  topicIds
        )
        // After submit returns, whatever the result, the loading state is hidden and the guard
        // released.
        submit(isCreate, createBody, updateBody)

        hideLoading()
        isTrying = false
        callback?.invoke()

    }

    private suspend fun submit(
        isCreate: Boolean,
        createBody: ThoughtCreateBody,
        updateBody: ThoughtUpdateBody
    ) {
        // Draft path: an existing draft is updated, and a null result from update falls back to
        // create. Without a draft id, a new draft is created. The true flag marks these calls as
        // drafts.
        if (!isCreate) {
            //保存草稿
            showLoading()
            if (localDraftId != null) {
                val result = thoughtViewModel.update(
                    localDraftId!!,
                    updateBody, true
                )?: thoughtViewModel.create(createBody,true)
                handleDraftResult(result)
            } else {
                val result = thoughtViewModel.create(createBody, true)
                handleDraftResult(result)
            }
            return
        }
        //发布草稿
        if (showCreateConfirm()) {
            // showCreateConfirm suspends until one of its two buttons is pressed; neither touching
            // outside nor the back key dismisses it. On cancel, nothing is shown and no loading
            // state starts.
            showLoading()
            // Publish path: without a published id it creates, and createBody carries any draft
            // id. With a published id it updates, falling back to create when update returns null.
            val result =if (localThoughtId == null){
                thoughtViewModel.create(createBody, false)
            }else{
                thoughtViewModel.update(localThoughtId!!,updateBody,false)
                    ?: thoughtViewModel.create(createBody, false)
            }
            handlePublishResult(result)
        }
    }

    /**
     * On success, the toast depends on whether the post is under review, and the screen closes. An
     * ApiError shows the server message. Null or any other result leaves the screen open without a
     * message.
     */
    private fun handlePublishResult(result: HttpResult<ThoughtData>?) {
        if (result is HttpResult.Success){
            if (result.value.isReviewing) {
                //审核中Toast
                showToast(getString(R.string.z_create_success_review))
            } else {
                showToast(getString(R.string.com_publishsc))
            }
            finish()
            return
        }
        if (result is HttpResult.ApiError){
            showToast(result.message)
        }
    }

    /**
     * On success, the returned thought becomes the new comparison baseline for leaving, and its id
     * becomes the draft id, so the next save updates it instead of creating another. The screen
     * stays open.
     */
    private fun handleDraftResult(result: HttpResult<ThoughtData>?) {
        when (result) {
            is HttpResult.Success -> {
                localThought = result.value
                localDraftId = result.value.id
                showToast(getString(R.string.com_saved))
            }

            is HttpResult.ApiError -> {
                val message = result.message
                showToast(message)
            }

            else -> {}
        }
    }

    /**
     * Shows the explanation dialog for the current type when the header title is tapped.
     */
    private fun showExplain() {
        XPopuptwo.Builder(mContext)
            .isViewMode(false)
            .isDestroyOnDismiss(true)
            .autoOpenSoftInput(false)
            .autoCloseSoftInput(true)
            .autoFocusEditText(false)
            .moveUpToKeyboard(false)
            .asCustom(ThoughtExplainDialog(mContext, thoughtType))
            .show()
    }

    /**
     * The column dialog loads its list through thoughtViewModel and passes the choice to the
     * overload below.
     */
    private fun selectCategory() {
        XPopuptwo.Builder(mContext)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .autoOpenSoftInput(false)
            .autoCloseSoftInput(true)
            .autoFocusEditText(false)
            .moveUpToKeyboard(false)
            .asCustom(
                ColumnSelectDialog(mContext, thoughtViewModel, object :
                    ColumnSelectDialog.SelectListener {
                    override fun onCategorySelected(category: CategoryData) {
                        selectCategory(category)
                    }

                })
            )
            .show()
    }

    /**
     * INVISIBLE keeps the insert button's layout space while the selected label takes its place.
     */
    private fun selectCategory(categoryData: CategoryData) {
        selectCategory = categoryData
        mBinding.tvCategoryInsert.visibility = View.INVISIBLE
        mBinding.tvCategorySelected.visibility = View.VISIBLE
        mBinding.tvCategorySelected.text = categoryData.title
    }

    /**
     * getTopicIds suspends, so the count check runs in a coroutine. For example, with a limit of 3
     * and 3 topics already in the text, the dialog is not opened.
     */
    private fun selectTopic() {
        lifecycleScope.launch {
            val topics = bridge.getTopicIds()
            val topicLimit = resources.getInteger(R.integer.z_topic_max)
            if (topics.size >= topicLimit) {
                showToast(getString(R.string.topic_add_count_max_tip,topicLimit))
                return@launch
            }
            XPopuptwo.Builder(mContext)
                .isViewMode(false)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(false)
                .autoCloseSoftInput(true)
                .autoFocusEditText(false)
                .moveUpToKeyboard(false)
                .asCustom(
                    MentionTopicSelectDialog(
                        mContext,
                        topicViewModel,
                        SelectTopicListener(this@ThoughtCreateActivity)
                    )
                )
                .show()
        }

    }

    /**
     * Assigned in initView; initEvent's handlers and the bridge callbacks depend on it.
     */
    lateinit var bridge: ZThoughtJsBridge

    /**
     * The callback is wrapped in a SoftReference that onDestroy clears. It keeps its own focus and
     * last-state copies, so undo/redo enablement comes out right whichever of the two events
     * arrives last.
     */
    private val bridgeCallback = SoftReference<ThoughtBridgeCallback>( object :
        ThoughtBridgeCallback {
        // Undo and redo are enabled only while the editor has focus and the state allows them; the
        // other buttons show selection from the state.
        override fun stateChange(state: JSStateData) {
            storeState = state
            mBinding.tvActionBack.isEnabled = hasFocus && state.hasUndo
            mBinding.tvActionFront.isEnabled = hasFocus && state.hasRedo
            mBinding.tvActionTitle.isSelected = state.isH1()
            mBinding.tvActionSubtitle.isSelected = state.isH2()
            mBinding.tvActionBold.isSelected = state.bold
            mBinding.tvActionItalic.isSelected = state.italic
            mBinding.tvAction1.isSelected = state.blockquote
            mBinding.tvAction3.isSelected = state.orderedList
            mBinding.tvAction4.isSelected = state.unorderedList
        }

        private var hasFocus: Boolean = false
        private var storeState: JSStateData? = null
        // The insert buttons work only while the editor has focus. Before any state arrives,
        // storeState is null, so undo and redo stay disabled.
        override fun focusChanged(focus: Boolean) {
            hasFocus = focus
            mBinding.tvActionText.isEnabled = focus
            mBinding.tvActionImage.isEnabled = focus
            mBinding.tvActionUser.isEnabled = focus
            mBinding.tvActionTopic.isEnabled = focus
            mBinding.tvActionLink.isEnabled = focus
            mBinding.tvActionBack.isEnabled = focus && storeState?.hasUndo == true
            mBinding.tvActionFront.isEnabled = focus && storeState?.hasRedo == true
        }

        override fun heightChanged(height: Int) {
        }

        // The launch topic is inserted only after the editor signals it finished initializing.
        override fun initEnd() {
            if (limitTopic != null) {
                bridge.insertMentionTopic(limitTopic!!.id, limitTopic!!.zTitle)
            }
        }

        override fun showLinkEditingDialog(data: JsLinkData) {
            selectLink(data.text,data.href)
        }

        // A retry re-uploads the stored local file for that id; an unknown id is ignored.
        override fun retryUploadImage(id: String) {
            val matchedImage = storeImageList.firstOrNull { it.id == id } ?: return
            uploadPic(matchedImage)
        }

        override fun showDeleteImageConfirm(id: String) {
            showDeleteConfirm(id)
        }

    })

    /**
     * Every image preview inserted on this screen, kept so a retry can find its local path; the
     * shown code only adds to it.
     */
    private val storeImageList = mutableListOf<JSImagePreviewData>()

    /**
     * The keyboard is hidden before the album opens.
     */
    private fun selectPic() {
        KeyboardUtils.hideSoftInput(window)
        albumVD.selectThought(object :
            AlbumViewDelegate.AlbumVDCallback {
            override fun onAlbumListResult(resultList: MutableList<AlbumResultData>) {
                super.onAlbumListResult(resultList)
                val uploadList = mutableListOf<JSImagePreviewData>()
                // Each picked image gets a random UUID that links the editor placeholder to its
                // later upload result.
                uploadList.addAll(resultList.map {
                    //insert to Editor Instantly
                    JSImagePreviewData(
                        id = java.util.UUID.randomUUID().toString(),
                        src = it.filePath,
                        width = it.width.toString(),
                        height = it.height.toString()
                    )
                })

                storeImageList.addAll(uploadList)
                // Placeholders are inserted before uploading, so they appear at once; each image
                // then uploads in its own coroutine.
                bridge.insertImages(uploadList)
                uploadList.forEach {
                    uploadPic(it)
                }

            }

        })
    }

    /**
     * Success resolves the placeholder with the first returned url and attachment id, or null for
     * either if the list is empty. Any other result rejects it, after which the editor can ask for
     * retryUploadImage.
     */
    private fun uploadPic(data: JSImagePreviewData) {
        lifecycleScope.launch {
            val result = uploadViewModel.uploadAttachment(
                ItemType.THOUGHT,
                data.src
            )
            when(result){
                is HttpResult.Success -> {
                    bridge.resolveImage(
                        JSImageResultData(
                        id = data.id,
                        src = result.value.firstOrNull()?.url,
                        attachment = result.value.firstOrNull()?.id?.toString()
                    ))
                }
                else -> {
                    bridge.rejectImage(JSImageResultData(data.id))
                }
            }

        }
    }

    /**
     * After a user is inserted, the dialog reopens once the activity is resumed, so several users
     * can be mentioned in a row.
     */
    private fun selectUser() {
        XPopuptwo.Builder(mContext)
            .isViewMode(false)
            .isDestroyOnDismiss(true)
            .autoOpenSoftInput(false)
            .autoCloseSoftInput(true)
            .autoFocusEditText(false)
            .moveUpToKeyboard(false)
            .asCustom(
                MentionUserSelectDialog(
                    mContext,
                    userViewModel,
                    object : MentionUserSelectDialog.SelectListener {
                        override fun selectUser(user: GeneralUserData) {
                            bridge.insertMentionUser(user.id, user.nickname)
                            lifecycleScope.launchWhenResumed {
                                selectUser()
                            }
                        }
                    })
            )
            .show()
    }

    /**
     * With no arguments, the dialog inserts a new link. From showLinkEditingDialog it is
     * pre-filled and, when the text is present, updates that link instead.
     */
    private fun selectLink(title: String? = null, link: String? = null) {
        XPopuptwo.Builder(mContext)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .autoOpenSoftInput(true)
            .autoCloseSoftInput(true)
            .autoFocusEditText(true)
            .moveUpToKeyboard(true)
            .asCustom(LinkPop(mContext, title, link))
            .show()
    }

    /**
     * Only the delete button removes the image through the bridge; cancel does nothing.
     */
    private fun showDeleteConfirm(id: String) {
        XPopuptwo.Builder(this)
            .isDestroyOnDismiss(true)
            .asConfirm(
                getString(R.string.notice_common_delete_title),
                getString(R.string.notice_common_delete_tip),
                getString(R.string.common_cancel_btn),
                getString(R.string.common_delete_btn),
                {
                    bridge.deleteImageSure(id)
                }, {}, false, R.layout.z_dialog_common_two_btn)
            .show()
    }

    //离开确认弹窗
    private fun showLeaveConfirm() {
        // Decides how to leave, from the current title, editor content and category.
        lifecycleScope.launch {
            val title = mBinding.editTitle.text.toString()
            val content = bridge.getWebViewContent()
            val category = selectCategory
            // A new post with nothing entered closes directly.
            if (preThoughtId == null
                && title.isEmpty()
                && content.isBlank()
                && category == null){
                finish()
                return@launch
            }
            // Nothing changed since the last load or save, so the screen closes. While
            // localThought is null, its title compares as null against a String, so this check
            // cannot pass.
            if (
                localThought?.title == title
                && localThought?.description == content
                && localThought?.category?.id == category?.id
            ) {
                finish()
                return@launch
            }
            // For an edited published thought, the data-loss warning is shown, and Exit finishes
            // the screen. If show() returns non-null, the function stops here.
            if (localThoughtId != null && XPopuptwo.Builder(mContext)
                    .isDestroyOnDismiss(true)
                    .asConfirm(
                        null,
                        getString(R.string.com_loss_course_data),
                        getString(R.string.com_cancel),
                        getString(R.string.com_exit),
                        { finish() },
                        {},
                        false,
                        R.layout.z_dialog_common_two_btn
                    )
                    .show() != null
            ) {
                return@launch
            }
            // Otherwise, the exit dialog decides through ShowLeaveConfirmExitCallback.
            XPopuptwo.Builder(mContext)
                .isViewMode(true)
                .asCustom(
                    ThoughtExitDialog(
                        mContext, ShowLeaveConfirmExitCallback(this@ThoughtCreateActivity)
                    )
                )
                .show()
        }
    }

    //发布确认框
    private suspend fun showCreateConfirm(): Boolean = suspendCoroutine { cont ->
        XPopuptwo.Builder(this)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asConfirm(null,
                getString(R.string.com_sure_publish),
                getString(R.string.common_cancel_btn),
                getString(R.string.common_post_btn),
                OnConfirmListener { cont.resume(true) },
                OnCancelListener { cont.resume(false) },
                false, R.layout.z_dialog_common_two_btn)
            .show()
    }

    /**
     * super is not called, so the activity closes only through the finish calls reached from
     * showLeaveConfirm and its dialogs.
     */
    override fun onBackPressed() {
        showLeaveConfirm()
    }

    companion object {
        private const val INTENT_KEY_THOUGHT_TYPE = "intent_key_thought_type"
        private const val INTENT_KEY_THOUGHT_ID = "intent_key_thought_id"
        private const val INTENT_KEY_TOPIC = "intent_key_topic"

        /**
         * Opens a new post; a non-null topic is pre-inserted once the editor is ready.
         */
        fun launch(context: Context, thoughtType: ThoughtType, limitTopic: TopicData? = null) {
            val intent = Intent(context, ThoughtCreateActivity::class.java)
            intent.putExtra(INTENT_KEY_THOUGHT_TYPE, thoughtType)
            intent.putExtra(INTENT_KEY_TOPIC, limitTopic)
            context.startActivity(intent)
        }

        /**
         * thoughtId must be above 0, or initArgs treats it as a new post.
         */
        fun launchEdit(context: Context, thoughtType: ThoughtType, thoughtId: Int) {
            val intent = Intent(context, ThoughtCreateActivity::class.java)
            intent.putExtra(INTENT_KEY_THOUGHT_TYPE, thoughtType)
            intent.putExtra(INTENT_KEY_THOUGHT_ID, thoughtId)
            context.startActivity(intent)
        }
    }

    /**
     * The callback reference is cleared and the keyboard listener removed before the WebView is
     * destroyed and super runs.
     */
    override fun onDestroy() {
        bridgeCallback.clear()
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        WebViewHelper.destroy(mWebView)
        super.onDestroy()

    }

    /**
     * An inner class, so its confirm handler can reach the activity's bridge.
     */
    private inner class LinkPop(
        context: Context,
        val preTitle: String?,
        val preLink: String?
    ) : CenterPopupView(context) {
        private lateinit var mBinding: ZDialogLinkBinding
        override fun createImplLayoutView(): View {
            mBinding = ZDialogLinkBinding.inflate(
                LayoutInflater.from(context),
                centerPopupContainer,
                false
            )
            return mBinding.root
        }

        override fun onCreate() {
            super.onCreate()
            mBinding.edtTitle.setText(preTitle)
            // Places the cursor at the end of the pre-filled title, or at 0 when there is none.
            mBinding.edtTitle.setSelection(preTitle?.length ?: 0)
            mBinding.edtLink.setText(preLink)

            mBinding.tvCancel.setOnClickListener {
                dismiss()
            }
            mBinding.tvConfirm.setOnClickListener {
                val title = mBinding.edtTitle.text.toString()
                val link = mBinding.edtLink.text.toString()
                // If either field is empty, the dialog closes without changing the editor.
                if (title.isEmpty() || link.isEmpty()) {
                    dismiss()
                    return@setOnClickListener
                }
                // No previous title means a new link is inserted; otherwise the link being edited
                // is updated.
                if (preTitle.isNullOrEmpty()) {
                    bridge.insertLink(title, link)
                } else {
                    bridge.updateLink(title, link)
                }
                dismiss()
            }
        }
    }

}
