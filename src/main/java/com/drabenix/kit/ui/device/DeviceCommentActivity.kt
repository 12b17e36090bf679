/*
 * Builds the screen where a user scores a device from 1 to 5, writes a comment that can @mention
 * users, attaches files and submits it. The device id and name arrive as intent extras written by
 * launch and are read back in initArgs. Three view delegates handle mention editing, album picking
 * and attachment upload. The commit button checks the score, the text and the upload state before
 * calling CommentViewModel.insertDeviceComment. The mention delegate calls back into this activity
 * to show the mention panel, fill its list and set its empty text.
 */
package com.drabenix.kit.ui.device

import android.content.Context
import android.content.Intent
import android.text.InputFilter
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.ToastUtils
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.ktx.getMContext
import com.norsarex.community.data.GeneralUserData
import com.norsarex.community.data.ItemType
import com.norsarex.community.vm.CommentViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityDeviceCommentBinding
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.util.ZInputLimitLengthFilter
import com.drabenix.kit.vd.AlbumViewDelegate
import com.drabenix.kit.vd.AttachmentViewDelegate
import com.drabenix.kit.vd.MentionEditViewDelegate
import kotlinx.coroutines.launch

/**
 * Implements MentionEditLayout so the mention delegate can drive the mention panel through the
 * three on*Updated callbacks at the end of the class.
 */
class DeviceCommentActivity : BaseCommunityActivity<ZActivityDeviceCommentBinding>(), MentionEditViewDelegate.MentionEditLayout {
    companion object {
        private const val INTENT_KEY_DEVICE_ID = "intent_key_device_id"
        private const val INTENT_KEY_DEVICE_NAME = "intent_key_device_name"

        /**
         * Puts the id and name under the same keys that initArgs reads, so the two must stay in
         * step.
         */
        fun launch(
            context: Context,
            deviceId: Int,
            deviceName: String
        ) {
            val intent = Intent(context, DeviceCommentActivity::class.java)
            intent.putExtra(INTENT_KEY_DEVICE_ID, deviceId)
            intent.putExtra(INTENT_KEY_DEVICE_NAME, deviceName)
            context.startActivity(intent)
        }
    }

    private val commentViewModel by viewModels<CommentViewModel>()
    /**
     * Stays -1 when the extra is missing, and that value is still passed to insertDeviceComment.
     */
    private var deviceId: Int = -1
    private var deviceName: String = ""

    /**
     * A score of 0 means none has been picked, and submit refuses it. Only the five image handlers
     * change it, always to a whole number, so score.toInt() loses nothing.
     */
    var score: Float = 0f

    private var albumViewDelegate: AlbumViewDelegate? = null
    var uploadViewDelegate: AttachmentViewDelegate? = null

    var mentionEditVD: MentionEditViewDelegate? = null
    /**
     * Assigned in initView. onMentionListUpdated uses it, so that callback throws
     * UninitializedPropertyAccessException if it arrives before initView runs.
     */
    private lateinit var mUserAdapter: BaseQuickAdapter<GeneralUserData, BaseViewHolder>

    override fun initArgs() {
        super.initArgs()
        deviceId = intent.getIntExtra(INTENT_KEY_DEVICE_ID, -1)
        // orEmpty turns a missing name into an empty string, which initData then shows as the
        // title.
        deviceName = intent.getStringExtra(INTENT_KEY_DEVICE_NAME).orEmpty()
    }

    override fun initVD() {
        super.initVD()
        mentionEditVD = MentionEditViewDelegate(mBinding.edtContent, this).apply { bind(this@DeviceCommentActivity) }
        albumViewDelegate = AlbumViewDelegate(this).apply { bind(this@DeviceCommentActivity) }
        // The album delegate must be built first because it is passed to this constructor. The !!
        // cannot fail because the line above has just assigned it.
        uploadViewDelegate = AttachmentViewDelegate(albumViewDelegate!!, ItemType.DEVICE, mBinding.recycler, AttachmentViewDelegate.Config(3)).apply { bind(this@DeviceCommentActivity) }
    }

    override fun initView() {
        super.initView()
        val maxContent = resources.getInteger(R.integer.z_device_comment_max)

        // Assigning the array replaces any filters already on the field, leaving only the length
        // limit taken from resources.
        mBinding.edtContent.filters = arrayOf<InputFilter>(ZInputLimitLengthFilter(maxContent))

        mUserAdapter = object : BaseQuickAdapter<GeneralUserData, BaseViewHolder>(R.layout.z_layout_item_mention) {
            override fun convert(holder: BaseViewHolder, item: GeneralUserData) {
                UserHelper.bindAvatar(holder.getView(R.id.iv_user), item)
                UserHelper.bindNickname(holder.getView(R.id.tv_name), item)
                // Tapping a row gives that user to the mention delegate, which fills in the
                // mention.
                holder.getView<ConstraintLayout>(R.id.cl_item).setOnClickListener {
                    mentionEditVD?.selectMentionUser(item)
                }
            }
        }.apply {
            mBinding.recyclerMention.layoutManager = LinearLayoutManager(getMContext())
            mBinding.recyclerMention.adapter = this
        }
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.ivBack.setOnClickListener { finish() }

        // Matches the starting score of 0 until a star is tapped.
        mBinding.tvScore.text = "0.0"

        mBinding.img1.setOnClickListener {
            score = 1f
            mBinding.tvScore.text = score.toString()
            // Progress is the score times 20, for example 3 gives 60 and 5 gives 100.
            mBinding.progress.progress = 20
        }

        mBinding.img2.setOnClickListener {
            score = 2f
            mBinding.tvScore.text = score.toString()
            mBinding.progress.progress = 40
        }

        mBinding.img3.setOnClickListener {
            score = 3f
            mBinding.tvScore.text = score.toString()
            mBinding.progress.progress = 60
        }

        mBinding.img4.setOnClickListener {
            score = 4f
            mBinding.tvScore.text = score.toString()
            mBinding.progress.progress = 80
        }

        mBinding.img5.setOnClickListener {
            score = 5f
            mBinding.tvScore.text = score.toString()
            mBinding.progress.progress = 100
        }

        // The checks run in order: score, then text, then upload state. Each failed check returns
        // before showLoading, so the loader appears only when a request is actually sent.
        mBinding.cvCommit.setOnClickListener {
            lifecycleScope.launch {
                if (score == 0f) {
                    ToastUtils.show(R.string.com_tag_score_empty)
                    return@launch
                }

                val content = mBinding.edtContent.text.toString()
                if (content.isEmpty()) {
                    ToastUtils.show(R.string.com_tag_content_empty)
                    return@launch
                }

                // When attachments are not ready, submit returns with no toast, so the tap appears
                // to do nothing.
                if (uploadViewDelegate?.isReady != true) {
                    return@launch
                }

                showLoading()
                val mentions = mentionEditVD?.mentionUserList ?: emptyList()
                // An empty attachment list becomes null, so the request gets null rather than an
                // empty id list.
                val attachIds = uploadViewDelegate?.availableList?.let { list ->
                    if (list.isEmpty()) return@let null
                    list.map { it.id }
                }

                val result = commentViewModel.insertDeviceComment(
                    deviceId,
                    content,
                    mentions,
                    attachIds,
                    score.toInt()
                )
                // Success closes the screen, and ApiError shows its message. Any other result is
                // ignored and the screen stays open for a retry. hideLoading runs after every
                // branch, including after finish.
                when (result) {
                    is HttpResult.Success -> {
                        finish()
                    }
                    is HttpResult.ApiError -> showToast(result.message)
                    else -> {

                    }
                }
                hideLoading()
            }
        }
    }

    override fun initData() {
        super.initData()
        mBinding.tvDeviceName.text = deviceName
    }

    /**
     * START opens the panel and hides the empty text until results arrive. STOP closes the panel.
     * Any other status leaves the views as they are.
     */
    override fun onMentionStateUpdated(status: MentionEditViewDelegate.MentionStatus) {
        when (status) {
            MentionEditViewDelegate.MentionStatus.START -> {
                mBinding.clMention.visibility = View.VISIBLE
                mBinding.tvMentionEmpty.visibility = View.GONE
            }

            MentionEditViewDelegate.MentionStatus.STOP -> {
                mBinding.clMention.visibility = View.GONE
            }

            else -> {

            }
        }
    }

    override fun onKeywordsUpdated(keywords: String) {
        // With no keyword the generic no-user text is shown. Otherwise the keyword is placed into
        // the no-results text.
        mBinding.tvMentionEmpty.text = if (keywords.isEmpty()) {
            getString(R.string.com_seach_no_user)
        } else {
            getString(R.string.com_seach_no_res, keywords)
        }
    }

    /**
     * The panel is made visible again here even if no START came first. An empty list swaps the
     * recycler for the empty text.
     */
    override fun onMentionListUpdated(list: MutableList<GeneralUserData>) {
        mBinding.clMention.visibility = View.VISIBLE
        mUserAdapter.setList(list)

        if (list.isEmpty()) {
            mBinding.recyclerMention.visibility = View.GONE
            mBinding.tvMentionEmpty.visibility = View.VISIBLE
        } else {
            mBinding.recyclerMention.visibility = View.VISIBLE
            mBinding.tvMentionEmpty.visibility = View.GONE
        }
    }
}
