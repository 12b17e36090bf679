/*
 * Shows the top picked work for one pick period as a header card, with a blurred cover background,
 * the author, title and counts, plus comment, share and praise actions. initData asks
 * WorkViewModel for the PICKED list filtered by pickType. httpResultLiveData switches between the
 * normal and error panels. listInfoLiveData fills the card from the first item and stores it in
 * workDetail, which every click handler reads. HomeSyncViewModel is shared with the activity: a
 * refresh signal that matches pickType reloads the list, and onResume reports the HEADER pick
 * mode.
 */
package com.drabenix.kit.ui.home.picked

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.data.ItemType
import com.norsarex.community.data.WorkData
import com.norsarex.community.data.WorkListRequest
import com.norsarex.community.data.WorkListType
import com.norsarex.community.data.WorkPickEnum
import com.norsarex.community.vm.WorkViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZFragmentWorkPickHeaderBinding
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.base.BaseCommunityFragment
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.helper.WorkHelper
import com.drabenix.kit.ui.dialog.CommentDialog
import com.drabenix.kit.ui.dialog.MoreShareDialog
import com.drabenix.kit.ui.work.WorkDetailActivity
import com.drabenix.kit.util.TouchEmojiSiftUtils
import com.drabenix.kit.vm.HomeSyncViewModel
import com.drabenix.kit.vm.ShareViewModel

import jp.wasabeef.glide.transformations.BlurTransformation

import kotlinx.coroutines.launch

class PickedListHeaderFragment :
    BaseCommunityFragment<ZFragmentWorkPickHeaderBinding>() {

    companion object {
        private const val BUNDLE_PICK_TYPE = "bundle_pick_type"

        /**
         * Stores the pick type as a Serializable argument under BUNDLE_PICK_TYPE, the same key
         * initArgs reads back, so the two must stay in step.
         */
        fun newInstance(type: WorkPickEnum): PickedListHeaderFragment {
            return PickedListHeaderFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(BUNDLE_PICK_TYPE, type)
                }
            }
        }
    }

    // 共享状态 VM（与 Activity 共享）
    private val homeSyncViewModel: HomeSyncViewModel by activityViewModels()

    // 作品数据 VM
    private val workViewModel: WorkViewModel by viewModels()

    // 分享 VM
    private val shareViewModel: ShareViewModel by viewModels()

    /**
     * DAY only lasts until initArgs overwrites it; this value decides both which refresh signals
     * apply and which list is fetched.
     */
    private var pickType: WorkPickEnum = WorkPickEnum.DAY
    /**
     * Null until a non-empty list arrives; while it is null, the open, comment, share and praise
     * handlers do nothing.
     */
    private var workDetail: WorkData? = null

    override fun initArgs() {
        super.initArgs()
        // The cast is non-nullable, so a fragment built without this argument (not through
        // newInstance) throws here instead of keeping DAY.
        pickType = arguments?.getSerializable(BUNDLE_PICK_TYPE) as WorkPickEnum
    }

    override fun initView() {
        super.initView()
        // Starting state: the photo card is shown and the error and placeholder panels are hidden
        // until the first result says otherwise.
        mBinding.clError.visibility = View.GONE
        mBinding.clPlaceholder.visibility = View.GONE
        mBinding.clPhoto.visibility = View.VISIBLE
    }

    override fun initEvent() {
        super.initEvent()
        observeKt(homeSyncViewModel.pickedRefreshLiveData) {
            // The refresh signal is shared by every picked header in the activity, so only the
            // header whose pickType equals the emitted value reloads.
            if (it == pickType) {
                initData() // 重新加载数据
            }
        }

        observeKt(workViewModel.httpResultLiveData) {
            // Every result other than Success hides the content and shows the error panel; only
            // NetworkError and ApiError set the tip text, so any other failure keeps the previous
            // text.
            mBinding.clNormal.visibility = if (it is HttpResult.Success) View.VISIBLE else View.GONE
            mBinding.clError.visibility = if (it is HttpResult.Success) View.GONE else View.VISIBLE
            when(it) {
                is HttpResult.NetworkError -> {
                    mBinding.tvErrorTip.text = getString(R.string.com_net)
                }
                is HttpResult.ApiError -> {
                    mBinding.tvErrorTip.text = it.message
                }
                else -> {

                }
            }
        }

        // An empty list shows the placeholder and hides the photo and its action bar; a non-empty
        // list only ever renders its first item.
        observeKt(workViewModel.listInfoLiveData) { data ->
            mBinding.clPlaceholder.visibility = if (data.list.isNotEmpty()) View.GONE else View.VISIBLE
            mBinding.clPhoto.visibility = if (data.list.isNotEmpty()) View.VISIBLE else View.GONE
            mBinding.clPhotoAction.visibility = if (data.list.isNotEmpty()) View.VISIBLE else View.GONE
            (data.list.firstOrNull())?.let {
                workDetail = it
                // 加载模糊封面作为背景
                Glide.with(mContext).load(it.cover?.detailUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(BlurTransformation(235), CenterCrop())
                    .into(mBinding.ivBg)
                UserHelper.bindNickname(mBinding.tvNickname, it.author)
                UserHelper.bindAvatar(mBinding.ivAvatar, it.author)
                WorkHelper.bindTitle(mBinding.tvTitle, it)
                WorkHelper.bindPhoto(mBinding.ivWork, it, false, true)
                WorkHelper.bindVideo(mBinding.ivVideo, it)
                WorkHelper.bindComment(mBinding.tvCommentCount, it)
                WorkHelper.bindPraisedCount(mBinding.tvPraiseCount, it)
                WorkHelper.bindPraiseIcon(mBinding.ivPraise, it, R.drawable.com_svg_heart_white)
            }
        }
        // Retry sends the same request as the initial load.
        mBinding.cvErrorRetry.setOnClickListener {
            initData()
        }
        // Opens the detail screen for the stored work, passing an empty ArrayList as the third
        // argument.
        mBinding.ivWork.setOnClickListener { workDetail?.let { WorkDetailActivity.launch(mContext, it.id, ArrayList()) } }
        mBinding.clComment.setOnClickListener {
            workDetail?.let { showCommentDialog(it) }
        }
        mBinding.clShare.setOnClickListener {
            showShareDialog()
        }
        val sift = TouchEmojiSiftUtils()
        // Events reach the sift helper only inside the login-check callback, and setParams
        // re-registers the callback on each event; the listener always returns true, so the view
        // consumes every touch.
        mBinding.clPraise.setOnTouchListener { view, motionEvent ->
            UserHelper.checkUserLogin(mContext) {
                sift.setParams(mContext, mBinding.clPraise, mBinding.root, 1, mBinding.clPraise, object : TouchEmojiSiftUtils.Callback {
                    // A single tap toggles the praise: it sends the opposite of isPraised, e.g.
                    // isPraised true leads to praise(id, false). Only ApiError is shown as a
                    // toast.
                    override fun onSingleTap() {
                        workDetail?.let {
                            lifecycleScope.launch {
                                val result = workViewModel.praise(it.id, !it.isPraised)
                                when(result) {
                                    is HttpResult.ApiError -> {
                                        showToast(result.message) // 错误提示
                                    }
                                    else -> {

                                    }
                                }
                            }
                        }
                    }

                    // Choosing a reaction always sends praised = true with the chosen likeType; as
                    // with the tap, only ApiError reaches the user.
                    override fun onPraiseSelected(likeType: Int) {
                        workDetail?.let {
                            lifecycleScope.launch {
                                val result = workViewModel.praise(it.id, true, likeType, true)
                                when(result) {
                                    is HttpResult.ApiError -> {
                                        showToast(result.message) // 错误提示
                                    }
                                    else -> {

                                    }
                                }
                            }
                        }
                    }

                })
                sift.setTouchEvent(view, motionEvent)
            }
            true
        }
    }

    /**
     * The comment dialog is bound to the work id and the author id, and the keyboard is not opened
     * when it shows.
     */
    private fun showCommentDialog(workDetail: WorkData) {
        XPopuptwo.Builder(requireContext())
            .isViewMode(true)
            .isDestroyOnDismiss(true) // 对于只使用一次的弹窗，推荐设置这个
            .autoOpenSoftInput(false)
            .autoCloseSoftInput(true)
            .autoFocusEditText(false)
            .moveUpToKeyboard(false)
            .asCustom(
                CommentDialog(requireActivity(), ItemType.WORK, workDetail.id, workDetail.author.id)
            )
            .show()
    }

    override fun initData() {
        super.initData()
        // launchWhenStarted holds the request until the lifecycle is at least STARTED and suspends
        // it while the fragment is stopped.
        lifecycleScope.launchWhenStarted{
            workViewModel.getWorkList(WorkListType.PICKED, WorkListRequest(pickType = this@PickedListHeaderFragment.pickType), true)
        }
    }

    /**
     * Each time the header resumes, it tells the shared VM that picked mode is HEADER.
     */
    override fun onResume() {
        super.onResume()
        // 同步精选模式为头部
        homeSyncViewModel.updatePickMode(HomeSyncViewModel.PickMode.HEADER)
    }

    /**
     * The share dialog gets an empty list and only its share clicks act; the work is read from
     * workDetail at click time, so nothing is shared before a work loads.
     */
    private fun showShareDialog() {
        XPopuptwo.Builder(mContext)
            .isViewMode(true)
            .isDestroyOnDismiss(true) // 对于只使用一次的弹窗，推荐设置这个
            .autoOpenSoftInput(false)
            .autoCloseSoftInput(true)
            .autoFocusEditText(true)
            .moveUpToKeyboard(false)
            .asCustom(
                MoreShareDialog(mContext, emptyList(), object : MoreShareDialog.ClickListener {
                    override fun onShareClicked(type: MoreShareDialog.MorePopShareType) {
                        workDetail?.let {
                            shareViewModel.shareWork(requireActivity(), type, it)
                        }
                    }

                    // Action clicks are ignored.
                    override fun onActionClicked(type: MoreShareDialog.MorePopActionType) { }
                })
            )
            .show()
    }
}
