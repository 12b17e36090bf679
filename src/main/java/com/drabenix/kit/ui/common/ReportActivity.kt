/*
 * Lets the user report an account, a chat, a work, an idea or a question, then sends the report
 * through ReportViewModel. The companion helpers put the report type and item id into an Intent,
 * and initArgs reads them back. initView then fills the shared options list and the texts for that
 * type. The commit handler in initEvent checks the selection, the upload state, the images and the
 * typed text, then shows a confirm dialog whose confirm button calls submitReport. initArgs must
 * run before initView and initEvent, because reportType and itemId are lateinit and both steps
 * read them.
 */
package com.drabenix.kit.ui.common

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.ktx.getMContext
import com.norsarex.community.data.ItemType
import com.norsarex.community.data.ReportType
import com.norsarex.community.data.ThoughtData
import com.norsarex.community.data.ThoughtType
import com.norsarex.community.vm.ReportViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityUserReportBinding
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.vd.AlbumViewDelegate
import com.drabenix.kit.vd.AttachmentViewDelegate
import kotlinx.coroutines.launch

class ReportActivity : BaseCommunityActivity<ZActivityUserReportBinding>() {

    companion object {

        /**
         * Extra keys shared by launch, which writes them, and initArgs, which reads them, so both
         * sides must use these constants.
         */
        private const val INTENT_KEY_REPORT_TYPE = "intent_key_report_type"
        private const val INTENT_KEY_ITEM_ID = "intent_key_item_id"

        fun launchUserReport(context: Context, userId: String) =
            launch(context, ReportType.USER, userId)

        fun launchChatReport(context: Context, userId: String) =
            launch(context, ReportType.CHAT, userId)

        /**
         * The work id arrives as an Int but is carried as a String, because every report type
         * passes its item id through the same string extra.
         */
        fun launchWorkReport(context: Context, workId: Int) =
            launch(context, ReportType.WORK, workId.toString())

        /**
         * Only IDEA and QUESTION open the screen; for any other thought type the else branch
         * returns Unit and nothing is launched.
         */
        fun launchThoughtReport(context: Context, thoughtData: ThoughtData) =
            when (thoughtData.thoughtType) {
                ThoughtType.IDEA -> launch(context, ReportType.IDEA, thoughtData.id.toString())
                ThoughtType.QUESTION -> launch(
                    context,
                    ReportType.QUESTION,
                    thoughtData.id.toString()
                )

                else -> {}
            }

        /**
         * Every public launcher ends here; initArgs reads the report type back with
         * getSerializableExtra, so the two must stay in step.
         */
        private fun launch(context: Context, reportType: ReportType, itemId: String) {
            val intent = Intent(context, ReportActivity::class.java).apply {
                putExtra(INTENT_KEY_REPORT_TYPE, reportType)
                putExtra(INTENT_KEY_ITEM_ID, itemId)
            }
            context.startActivity(intent)
        }
    }

    private val reportViewModel: ReportViewModel by viewModels()
    private lateinit var uploadViewDelegate: AttachmentViewDelegate
    private lateinit var albumViewDelegate: AlbumViewDelegate

    private lateinit var reportType: ReportType
    private lateinit var itemId: String
    /**
     * Backs the list adapter and is read by the commit handler; after any tap, only the options
     * whose content matches the tapped row have isSelect set.
     */
    private val options = mutableListOf<ReportData>()
    /**
     * Set per type in initView: true for USER and CHAT, where commit refuses to proceed without at
     * least one uploaded picture, and false for all other types.
     */
    private var checkImageSize = false

    override fun initArgs() {
        super.initArgs()
        // The cast throws if the extra is absent, so this screen must be opened through the
        // companion launchers; a missing item id becomes an empty string instead.
        reportType = intent.getSerializableExtra(INTENT_KEY_REPORT_TYPE) as ReportType
        itemId = intent.getStringExtra(INTENT_KEY_ITEM_ID).orEmpty()
    }

    override fun initVD() {
        super.initVD()
        // The album delegate is created and bound first because the attachment delegate is built
        // on top of it and drives the image recycler.
        albumViewDelegate = AlbumViewDelegate(this)
        albumViewDelegate.bind(this)
        uploadViewDelegate = AttachmentViewDelegate(
            albumViewDelegate,
            ItemType.REPORT,
            mBinding.recyclerImage,
            AttachmentViewDelegate.Config(6)
        )
        uploadViewDelegate.bind(this)
    }

    override fun initView() {
        super.initView()
        // Clearing first keeps the options from being added twice if initView runs again.
        options.clear()
        when (reportType) {
            ReportType.USER -> {
                checkImageSize = true
                mBinding.tvQuestion.text = getString(R.string.why_complain_about_this_account)
                mBinding.tvImagesTip.text = getString(R.string.com_chat_report_upload_img_people)
                options.addAll(
                    arrayOf(
                        getString(R.string.com_people_report_false_certification),
                        getString(R.string.com_people_report_pretending_someone),
                        getString(R.string.com_people_report_violationinfo),
                        getString(R.string.com_people_report_persional_attacks),
                        getString(R.string.com_people_report_violation_persional),
                        getString(R.string.com_people_report_violation_minor),
                        getString(R.string.com_people_report_sexual),
                        getString(R.string.com_people_report_suicide),
                        getString(R.string.com_people_report_other)
                    ).map { ReportData(it, false) }
                )
                // Marks the last entry as the free-text "other" reason; the commit path only acts
                // on this flag for WORK.
                options.lastOrNull()?.isOther = true
            }

            ReportType.CHAT -> {
                checkImageSize = true
                mBinding.tvQuestion.text = getString(R.string.why_complain_about_this_account)
                mBinding.tvImagesTip.text = getString(R.string.com_chat_report_upload_img)
                options.addAll(
                    arrayOf(
                        getString(R.string.com_chat_report_public_harassment),
                        getString(R.string.com_chat_report_defraud),
                        getString(R.string.com_chat_report_adualt),
                        getString(R.string.com_chat_report_Impersonate_others),
                        getString(R.string.com_chat_report_rubbish)
                    ).map { ReportData(it, false) }
                )
            }

            ReportType.WORK -> {
                checkImageSize = false
                mBinding.tvQuestion.text = getString(R.string.com_the_problem)
                // WORK hides both the image tip and the image picker, which matches checkImageSize
                // being false for this type.
                mBinding.tvImagesTip.visibility = View.GONE
                mBinding.recyclerImage.visibility = View.GONE
                options.addAll(
                    arrayOf(
                        getString(R.string.com_report_ad_garbage),
                        getString(R.string.com_report_illegal_content),
                        getString(R.string.com_report_piracy_infringement),
                        getString(R.string.com_report_bad_picture),
                        getString(R.string.com_report_other_reasons)
                    ).map { ReportData(it, false) }
                )
                // For WORK, choosing this last option makes the typed text required and turns it
                // into the report reason in submitReport.
                options.lastOrNull()?.isOther = true
            }

            // Neither of these types marks an "other" option, so the typed text is always sent as
            // the body.
            ReportType.IDEA, ReportType.QUESTION -> {
                checkImageSize = false
                mBinding.tvQuestion.text = getString(R.string.common_report_title)
                mBinding.tvImagesTip.text = getString(R.string.common_report_evidence)
                options.addAll(
                    arrayOf(
                        getString(R.string.discuss_report_scams),
                        getString(R.string.discuss_report_sexual),
                        getString(R.string.discuss_report_untrue),
                        getString(R.string.discuss_report_revile),
                        getString(R.string.discuss_report_political),
                        getString(R.string.discuss_report_minors),
                        getString(R.string.discuss_report_spam),
                        getString(R.string.discuss_report_illegal),
                        getString(R.string.discuss_report_violence),
                        getString(R.string.discuss_report_uncomfortable)
                    ).map { ReportData(it, false) }
                )
            }
        }
        mBinding.recycler.layoutManager = LinearLayoutManager(getMContext())
        // The adapter is given the same options list, so selection changes made in the click
        // listener are what the commit handler later reads.
        mBinding.recycler.adapter = object : BaseQuickAdapter<ReportData, BaseViewHolder>(
            R.layout.z_activity_user_report_item,
            options
        ) {
            override fun convert(holder: BaseViewHolder, item: ReportData) {
                holder.setText(R.id.tv_content, item.content)
                holder.setImageResource(
                    R.id.iv_check,
                    if (item.isSelect) R.drawable.release_select else R.drawable.release_default
                )
                // Selection is matched by content text. For example, tapping the second row sets
                // it to true and every other row to false. setList then rebinds the rows so the
                // check icons update.
                holder.getView<LinearLayout>(R.id.ll_item).setOnClickListener {
                    options.forEach { data ->
                        data.isSelect = item.content == data.content
                    }
                    setList(options)
                }
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.btnCommit.setOnClickListener {
            // The first selected option is used; if none is selected, the user is asked to choose
            // one.
            val selectOption = options.find { it.isSelect }
            if (selectOption == null) {
                showToast(getString(R.string.com_changrep))
                return@setOnClickListener
            }
            // This blocks submission while attachments are still being processed, so the image ids
            // read next are complete.
            if (!uploadViewDelegate.isReady) {
                showToast(R.string.com_waitpost)
                return@setOnClickListener
            }
            // Only the ids of available attachments are sent to the server.
            val pictureList = uploadViewDelegate.availableList.map { it.id }
            if (checkImageSize && pictureList.isEmpty()) {
                showToast(getString(R.string.com_imgnok))
                return@setOnClickListener
            }
            val content = mBinding.etContent.text.toString()
            // When WORK's "other" reason is chosen, blank text is rejected, and the same toast as
            // for a missing selection is shown.
            if (reportType == ReportType.WORK && selectOption.isOther && content.isBlank()) {
                showToast(getString(R.string.com_changrep))
                return@setOnClickListener
            }
            // Only IDEA and QUESTION show a dialog title; all other types pass an empty title.
            val title = when (reportType) {
                ReportType.IDEA, ReportType.QUESTION ->
                    getString(R.string.notice_report_title)

                else -> ""
            }
            val tip = when (reportType) {
                ReportType.IDEA ->
                    getString(R.string.notice_report_thought_tip)

                ReportType.QUESTION ->
                    getString(R.string.notice_report_question_tip)

                else -> getString(R.string.com_report_msg)
            }
            XPopuptwo.Builder(getMContext())
                .isViewMode(false)
                .isDestroyOnDismiss(true)
                .asConfirm(
                    title,
                    tip,
                    getString(R.string.com_cancel),
                    getString(R.string.com_publish_report_lin),
                    {
                        // Only the confirm button submits; the cancel callback is empty, so
                        // dismissing the dialog leaves the form as it was.
                        submitReport(selectOption, content, pictureList)
                    },
                    {

                    },
                    false,
                    R.layout.z_dialog_common_two_btn
                )
                .show()
        }
    }

    private fun submitReport(selectOption: ReportData, content: String, imageList: List<Int>) {
        // The request runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // before the result arrives.
        lifecycleScope.launch {
            // For the "other" work option the typed text is sent as the reason itself
            val isOtherWork = (reportType == ReportType.WORK) && selectOption.isOther
            // For a WORK "other" report with typed text "fake seller", the title is "fake seller"
            // and the body is empty. Otherwise the option's text is the title and the typed text
            // is the body.
            val contentTitle = if (isOtherWork) content else selectOption.content
            val contentText = if (isOtherWork) "" else content
            val result = reportViewModel.report(
                reportType,
                itemId,
                contentTitle,
                contentText,
                imageList
            )
            // Success shows a toast and closes the screen. An ApiError shows the server message
            // and stays open for a retry. Any other result is ignored and the screen stays as it
            // is.
            when (result) {
                is HttpResult.Success -> {
                    showToast(getString(R.string.com_publish_report_success))
                    finish()
                }
                is HttpResult.ApiError -> showToast(result.message)
                else -> {}
            }
        }
    }

    /**
     * All fields are mutable because the click listener toggles isSelect and initView sets isOther
     * after the items are built.
     */
    private class ReportData(var content: String, var isSelect: Boolean, var isOther: Boolean = false)
}
