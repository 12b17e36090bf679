/*
 * Shows one user's seek spots as a refreshable, paged list, either the "went" list or the "want"
 * list, for the signed-in user when no user id is given or for another user otherwise. The
 * arguments are read in initArgs, and initData asks the view model for the first page once the
 * fragment is resumed. Each result published on listInfoLiveData builds the adapter on first use
 * and then replaces the shown items. Scrolling to the end requests further pages. Items are drawn
 * by status: accepted spots get a full card with an ownership badge, while spots under review or
 * rejected get a review card. A settings bubble leads either to the editor or to a delete
 * confirmation.
 */
package com.drabenix.kit.ui.user

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.util.XPopupUtils
import com.scwang.smart.refresh.header.ClassicsHeader
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.data.SeekSpotData
import com.norsarex.community.data.SeekSpotStatus
import com.norsarex.community.data.SpotListType
import com.norsarex.community.vm.SeekSpotViewModel
import com.norsarex.community.vm.UserViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.astronet.view.pop.SpotBubblePop
import com.drabenix.kit.base.BaseCommunityFragment
import com.drabenix.kit.helper.EmptyHelper
import com.drabenix.kit.helper.SeekHelper
import com.drabenix.kit.ui.map.NearbySeekSpotActivity
import com.drabenix.kit.ui.seek.SeekSpotCreateActivity
import kotlinx.coroutines.launch

class UserSeekSpotFragment : BaseCommunityFragment<com.drabenix.astronet.databinding.ZFragmentUserSeekSpotBinding>() {
    companion object {
        /**
         * Both keys are written by newInstance and read back by initArgs, so the two must stay in
         * step.
         */
        private const val BUNDLE_KEY_IS_WENT = "bundle_is_went"
        private const val BUNDLE_KEY_USER_ID = "bundle_user_id"

        /**
         * Passing a null userId marks the list as the signed-in user's own, which changes the
         * empty text, the badge and whether settings appear.
         */
        fun newInstance(isWent: Boolean, userId: String?) = UserSeekSpotFragment().apply {
            this.arguments = Bundle().apply {
                putBoolean(BUNDLE_KEY_IS_WENT, isWent)
                putString(BUNDLE_KEY_USER_ID, userId)
            }
        }
    }

    private var isWent: Boolean = false
    private var userId: String? = null

    /**
     * This is derived from isWent on each read, so it only holds the intended value after initArgs
     * has run.
     */
    private val listType: SpotListType
        get() = if (isWent) SpotListType.WENT else SpotListType.WANT
    /**
     * Ownership is decided by the absence of an id, not by comparing against the current user.
     */
    private val isSelf: Boolean
        get() = userId == null

    override fun initArgs() {
        // When there are no arguments, or the key is missing, this falls back to false and so to
        // the "want" list.
        isWent = arguments?.getBoolean(BUNDLE_KEY_IS_WENT) ?: false
        userId = arguments?.getString(BUNDLE_KEY_USER_ID)
    }

    override fun initView() {
        super.initView()
        // Pull-to-refresh reloads from the first page. Paging comes from the adapter's load-more
        // module, so the refresh layout's own load-more is switched off.
        mBinding.refresh.setRefreshHeader(ClassicsHeader(mContext))
        mBinding.refresh.setEnableRefresh(true)
        mBinding.refresh.setEnableLoadMore(false)
        mBinding.refresh.setOnRefreshListener {
            initData()
            // The header is closed as soon as initData returns; it does not wait for the new list
            // to arrive on listInfoLiveData.
            mBinding.refresh.finishRefresh()
        }

        // The empty text is chosen only once, because list type and ownership do not change after
        // initArgs.
        EmptyHelper.bindText(mBinding.tvEmpty, EmptyHelper.getEmptyType(listType, isSelf))
    }

    override fun initEvent() {
        super.initEvent()
        seekSpotViewModel.listInfoLiveData.observeKt {
            // The adapter is created on the first result only; on later results initAdapter
            // returns at once and the same adapter is reused.
            initAdapter()
            // Every result carries the whole accumulated list, so it replaces the shown list.
            mAdapter.setList(it.list)
            // Once isEnd is set, loadMoreEnd stops further page requests. Otherwise
            // loadMoreComplete lets the load-more listener fire again at the list's end.
            if (it.isEnd) {
                mAdapter.loadMoreModule.loadMoreEnd()
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
            // The empty view and the list are shown exclusively: an empty list shows only the
            // empty view with its button.
            mBinding.clEmpty.isVisible = it.list.isEmpty()
            mBinding.recycler.isGone = it.list.isEmpty()
        }
        mBinding.tvGo.setOnClickListener {
            NearbySeekSpotActivity.launch(mContext)
        }
    }

    override fun initData() {
        super.initData()
        // The first-page request waits until the fragment is resumed and passes refresh = true.
        lifecycleScope.launchWhenResumed {
            getSeekSpotList(true)
        }
    }

    /**
     * The adapter is created in initAdapter when the first list result arrives, and it must not be
     * touched before then.
     */
    private lateinit var mAdapter: BaseDelegateMultiAdapter<SeekSpotData, BaseViewHolder>
    internal val seekSpotViewModel by viewModels<SeekSpotViewModel>()
    private val userViewModel by viewModels<UserViewModel>()

    private fun initAdapter() {
        // This guard also keeps the load-more listener and the layout manager from being set up
        // twice.
        if (::mAdapter.isInitialized) return
        mBinding.recycler.layoutManager = LinearLayoutManager(mContext)
        mAdapter =
            object : BaseDelegateMultiAdapter<SeekSpotData, BaseViewHolder>(), LoadMoreModule {
                init {
                    // The item view type is the spot's status value
                    setMultiTypeDelegate(object : BaseMultiTypeDelegate<SeekSpotData>() {
                        override fun getItemType(data: List<SeekSpotData>, position: Int): Int {
                            return data[position].statusEnum.value
                        }
                    })
                    // REVIEW and REJECT share one layout and are told apart inside convert.
                    getMultiTypeDelegate()?.addItemType(
                        SeekSpotStatus.OK.value,
                        R.layout.z_layout_item_seek_spot
                    )?.addItemType(
                        SeekSpotStatus.REVIEW.value,
                        R.layout.z_layout_item_seek_spot_review
                    )?.addItemType(
                        SeekSpotStatus.REJECT.value,
                        R.layout.z_layout_item_seek_spot_review
                    )
                }

                override fun convert(holder: BaseViewHolder, item: SeekSpotData) {
                    // The else branch handles the two review-layout types, REVIEW and REJECT.
                    when (holder.itemViewType) {
                        SeekSpotStatus.OK.value -> {
                            SeekHelper.bindCover(holder.getView(R.id.iv_photo), item)
                            SeekHelper.bindTitle(holder.getView(R.id.tv_title), item)
                            SeekHelper.bindWantCount(holder.getView(R.id.tv_people_count), item)
                            SeekHelper.bindWorksCount(holder.getView(R.id.tv_works_count), item)
                            SeekHelper.bindAddress(holder.getView(R.id.tv_address), item)
                            holder.getView<ConstraintLayout>(R.id.cl_item).setOnClickListener {
                                NearbySeekSpotActivity.launch(mContext, item)
                            }
                            // The badge compares the creator's id with the signed-in user's id
                            // and, separately, with the viewed user's id.
                            val isCurrentUserCreator =
                                userViewModel.getCurrentUser()?.id == item.createUser?.id
                            val isOwnerCreator = userId == item.createUser?.id
                            holder.setVisible(R.id.tv_own, isOwnerCreator || isCurrentUserCreator)
                            if (isCurrentUserCreator) {
                                holder.setBackgroundResource(
                                    R.id.tv_own,
                                    R.drawable.bg_spot_round8_went
                                )
                                holder.setText(R.id.tv_own, getString(R.string.com_i_found))
                            }

                            if (isOwnerCreator) {
                                holder.setBackgroundResource(
                                    R.id.tv_own,
                                    R.drawable.bg_spot_round8_he_found
                                )
                                holder.setText(R.id.tv_own, getString(R.string.com_he_found))
                            }
                            // Settings are only offered on the own "went" list
                            holder.getView<View>(R.id.tv_setting).isVisible =
                                userId == null && isWent
                            // Here showEdit is false, so the bubble is opened for an accepted
                            // spot.
                            holder.getView<View>(R.id.tv_setting).setOnClickListener {
                                showSettingDialog(it, item, false)
                            }
                        }
                        else -> {
                            SeekHelper.bindCover(holder.getView(R.id.iv_photo), item)
                            SeekHelper.bindTitle(holder.getView(R.id.tv_title), item)
                            SeekHelper.bindUpdateTime(holder.getView(R.id.tv_time), item)
                            // REVIEW shows the "undeal" text and REJECT shows the "unpass" text.
                            holder.setText(
                                R.id.tv_review,
                                if (item.statusEnum == SeekSpotStatus.REVIEW) getString(R.string.com_spot_undeal) else getString(
                                    R.string.com_spot_unpass
                                )
                            )
                            holder.setText(R.id.tv_desc, item.description)
                            // Up to the first three images fill iv_1 to iv_3, and a missing or
                            // empty URL hides its slot. Visibility is set in both directions
                            // because holders are recycled. For example, an imageList of two URLs
                            // shows iv_1 and iv_2 and hides iv_3.
                            holder.getView<ImageView>(R.id.iv_1).apply {
                                val cover = item.imageList.getOrNull(0)
                                if (cover.isNullOrEmpty()) {
                                    isGone = true
                                } else {
                                    isVisible = true
                                    // Only the first slot sets placeholder and error drawables;
                                    // iv_2 and iv_3 load without them.
                                    Glide.with(mContext)
                                        .load(cover)
                                        .placeholder(R.drawable.empty_pic)
                                        .error(R.drawable.empty_pic)
                                        .centerCrop()
                                        .into(this)
                                }
                            }
                            holder.getView<ImageView>(R.id.iv_2).apply {
                                val cover = item.imageList.getOrNull(1)
                                if (cover.isNullOrEmpty()) {
                                    isGone = true
                                } else {
                                    isVisible = true
                                    Glide.with(mContext)
                                        .load(cover)
                                        .centerCrop()
                                        .into(this)
                                }
                            }
                            holder.getView<ImageView>(R.id.iv_3).apply {
                                val cover = item.imageList.getOrNull(2)
                                if (cover.isNullOrEmpty()) {
                                    isGone = true
                                } else {
                                    isVisible = true
                                    Glide.with(mContext)
                                        .load(cover)
                                        .centerCrop()
                                        .into(this)
                                }
                            }
                            // Settings are offered only on rejected spots, and they open with
                            // showEdit set to true.
                            holder.getView<View>(R.id.tv_setting).isVisible = item.statusEnum == SeekSpotStatus.REJECT
                            holder.getView<View>(R.id.tv_setting).setOnClickListener {
                                showSettingDialog(it, item, true)
                            }
                        }
                    }
                }
            }
        // Later pages are requested with refresh = false.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getSeekSpotList(false)
        }
        mBinding.recycler.adapter = mAdapter
    }

    private fun getSeekSpotList(refresh: Boolean) {
        seekSpotViewModel.getSeekSpotList(listType, refresh, userId)
    }

    /**
     * The bubble opens 6 dp below the tapped view and is destroyed on dismiss. The callback type
     * picks the action: 1 opens the editor and 2 asks before deleting. The popup is dismissed
     * after any choice. The showEdit flag is handed to SpotBubblePop.
     */
    private fun showSettingDialog(view: View, seekSpotData: SeekSpotData, showEdit: Boolean) {
        XPopuptwo.Builder(context)
            .isDestroyOnDismiss(true)
            .atView(view)
            .hasShadowBg(false)
            .offsetY(XPopupUtils.dp2px(context, 6.0f))
            .asCustom(
                SpotBubblePop(mContext, showEdit) { pop, type ->
                    when (type) {
                        // The editor is opened for this spot by its id.
                        1 -> SeekSpotCreateActivity.launchEdit(mContext, seekSpotData.id)
                        2 -> showDeleteDialog(seekSpotData)
                    }
                    pop.dismiss()
                }.setArrowOffset(-XPopupUtils.dp2px(context, 4.0f))
                    .setBubbleBgColor(
                        ContextCompat.getColor(
                            mContext,
                            if (isDarkSkin()) R.color.skin_bg_bubble_night else R.color.skin_bg_bubble
                        )
                    ).setArrowWidth(XPopupUtils.dp2px(context, 6.0f))
                    .setArrowHeight(XPopupUtils.dp2px(context, 6.0f))
                    .setBubbleRadius(XPopupUtils.dp2px(context, 8.0f))
            )
            .show()
    }

    /**
     * Only the "delete" button runs the first lambda, while "cancel" runs the empty one.
     */
    private fun showDeleteDialog(seekSpotData: SeekSpotData) {
        XPopuptwo.Builder(mContext)
            .isDestroyOnDismiss(true)
            .asConfirm(
                null,
                getString(R.string.com_spot_delete_sure),
                getString(R.string.com_cancel),
                getString(R.string.com_delete), {
                    // The request runs in the fragment's lifecycle scope. Only an ApiError is
                    // handled here, by showing its message, and every other result needs no action
                    // in this dialog.
                    lifecycleScope.launch {
                        when (val res = seekSpotViewModel.deleteWent(seekSpotData.id)) {
                            is HttpResult.ApiError -> showToast(res.message)
                        }
                    }
                }, {
                }, false, R.layout.z_dialog_common_two_btn
            )
            .show()
    }
}
