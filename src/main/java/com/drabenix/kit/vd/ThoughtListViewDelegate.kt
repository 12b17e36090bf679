/*
 * Shows a vertical, paged list of thought cards, each with a horizontal strip of photo thumbnails.
 * Data arrives either from the view model's list LiveData, observed once the delegate is bound, or
 * from direct calls to setNewData. The outer adapter is built lazily on the first data delivery
 * and reused afterwards, so later pages are applied as diffs. Load-more state follows the end flag
 * of each delivered list. Tapping a card or any of its photos opens the detail screen for that
 * thought.
 */
package com.drabenix.kit.vd

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsarex.community.api.retrofit.ZListInfo
import com.norsarex.community.base.BaseViewDelegate
import com.norsarex.community.data.AttachmentData
import com.norsarex.community.data.ReviewStatus
import com.norsarex.community.data.ThoughtData
import com.norsarex.community.data.ThoughtDiffCallBack
import com.norsarex.community.vm.ThoughtViewModel
import com.drabenix.astronet.R
import com.drabenix.kit.helper.AttachmentHelper
import com.drabenix.kit.helper.ThoughtHelper
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.ui.thought.ThoughtDetailActivity
import com.drabenix.kit.view.ZEmptyView

/**
 * The header and empty views are read only once, when the adapter is first built, so later changes
 * to them have no effect on an existing adapter.
 */
class ThoughtListViewDelegate(
    private val recycler: RecyclerView,
    private val hasTopPadding: Boolean = true,
    private var headerView: View? = null,
    private var emptyView: ZEmptyView? = null,
    private val callback: LoadMoreCallBack? = null
) : BaseViewDelegate() {

    /**
     * Resolved on first access, which happens in onBind.
     */
    private val thoughtViewModel by lazy { getViewModel(ThoughtViewModel::class.java) }

    interface LoadMoreCallBack {
        fun onLoadMore()
    }

    /**
     * Assigned only inside initRecyclerView; any path that touches it must go through that method
     * first.
     */
    private lateinit var mAdapter: BaseQuickAdapter<ThoughtData, BaseViewHolder>

    override fun onBind() {
        super.onBind()
        // Every emission is passed on with no limit, so the adapter shows the whole list held by
        // the view model.
        thoughtViewModel.listInfoLiveData.observe(this) {
            setNewData(it)
        }
    }

    /**
     * Builds the adapter if needed, then diffs in the new list; for example, a 10-item list with
     * maxLimit 3 shows only its first 3 items.
     */
    fun setNewData(it: ZListInfo<ThoughtData>, maxLimit: Int? = null) {
        initRecyclerView()
        if (maxLimit != null) {
            mAdapter.setDiffNewData(it.list.take(maxLimit).toMutableList())
        } else {
            mAdapter.setDiffNewData(it.list)
        }
        // A list marked as ended stops further load-more requests; otherwise the spinner is reset
        // so the next scroll to the bottom can trigger the callback again.
        if (it.isEnd) {
            mAdapter.loadMoreModule.loadMoreEnd()
        } else {
            mAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun initRecyclerView() {
        // The guard makes setup run once, so the empty view, header, diff callback and listener
        // are never attached twice.
        if (::mAdapter.isInitialized) {
            return
        }
        mAdapter = object : BaseQuickAdapter<ThoughtData, BaseViewHolder>(R.layout.z_layout_item_thought),
            LoadMoreModule {

            // Partial updates rebind the whole item.
            override fun convert(holder: BaseViewHolder, item: ThoughtData, payloads: List<Any>) {
                convert(holder, item)
            }

            override fun convert(holder: BaseViewHolder, item: ThoughtData) {
                // The top spacer is hidden only at adapter position 0, and only when the delegate
                // was created without top padding.
                holder.setGone(R.id.tv_block, holder.absoluteAdapterPosition == 0 && !hasTopPadding)
                ThoughtHelper.bindTitle(holder.getView(R.id.tv_title), item)
                ThoughtHelper.bindSummary(holder.getView(R.id.tv_summary), item)
                UserHelper.bindAvatar(holder.getView(R.id.iv_avatar), item.author)
                UserHelper.bindNickname(holder.getView(R.id.tv_nickname), item.author)
                UserHelper.bindLevel(holder.getView(R.id.iv_level), item.author)

                // For example, with formatted strings "5 likes" and "2 comments", the line reads
                // "5 likes · 2 comments".
                val likeNumberText = context.getString(R.string.discuss_like_number, item.praiseCount)
                val discussNumberText = context.getString(R.string.discuss_number, item.discussCount)
                holder.setText(
                    R.id.tv_data,
                    likeNumberText + " · " + discussNumberText
                )
                val tvReview = holder.getView<TextView>(R.id.tv_review)
                // Statuses other than these three leave the badge's visibility unchanged.
                when (item.reviewStatus) {
                    ReviewStatus.APPROVED -> {
                        tvReview.visibility = View.GONE
                    }

                    ReviewStatus.REJECT -> {
                        tvReview.visibility = View.VISIBLE
                        tvReview.setBackgroundResource(R.drawable.z_ic_thought_review_fail)
                    }

                    ReviewStatus.REVIEW -> {
                        tvReview.visibility = View.VISIBLE
                        tvReview.setBackgroundResource(R.drawable.z_ic_thought_review)
                    }

                    else -> {}
                }

                // A missing cover counts as ratio 1.0 and gets the 170dp strip; only covers wider
                // than 1.2 get the shorter 116dp strip.
                if ((item.cover?.ratio ?: 1.0) > 1.2) {
                    holder.getView<RecyclerView>(R.id.recycler).layoutParams.height =
                        SizeUtils.dp2px(116f)
                } else {
                    holder.getView<RecyclerView>(R.id.recycler).layoutParams.height =
                        SizeUtils.dp2px(170f)
                }

                // The id is captured here because the inner adapter's item parameter shadows this
                // one, and the photo click handler still needs the thought's id.
                val id = item.id
                holder.setGone(R.id.recycler, item.resources.isEmpty())
                val recycler = holder.getView<RecyclerView>(R.id.recycler)
                recycler.isNestedScrollingEnabled = false
                recycler.layoutManager = LinearLayoutManager(recycler.context, LinearLayoutManager.HORIZONTAL, false)
                // A fresh inner adapter is built on every bind over a copy of the attachments, so
                // the strip never shares a list with the thought object.
                val list = item.resources.toMutableList()
                recycler.adapter = object : BaseQuickAdapter<AttachmentData, BaseViewHolder>(
                    R.layout.z_layout_item_thought_photos,
                    list
                ) {
                    override fun convert(holder: BaseViewHolder, item: AttachmentData) {
                        // The leading spacer appears only before the first photo.
                        holder.setGone(
                            R.id.tv_block,
                            holder.absoluteAdapterPosition != 0
                        )
                        // The trailing spacer appears only after the last photo.
                        holder.setGone(
                            R.id.tv_block_end,
                            holder.absoluteAdapterPosition != list.size - 1
                        )

                        val cvItem = holder.getView<CardView>(R.id.cv_item)
                        // The constraints are cloned from the card's parent, changed, and applied
                        // back, so only the card's dimension ratio changes.
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(cvItem.parent as ConstraintLayout)
                        // Clamp the photo's aspect ratio between 127:170 and 170:116
                        if (item.ratio < 0.7470588235294118) {
                            constraintSet.setDimensionRatio(cvItem.id, "w,127:170")
                        } else if (item.ratio > 1.4655172413793103) {
                            constraintSet.setDimensionRatio(cvItem.id, "w,170:116")
                        } else {
                            // For a photo of 800 by 600, the ratio is about 1.33, which is inside
                            // the range, so the card uses "w,800:600". A ratio of 2.0 falls into
                            // the upper branch instead.
                            constraintSet.setDimensionRatio(cvItem.id, "w,${item.width}:${item.height}")
                        }
                        constraintSet.applyTo(cvItem.parent as ConstraintLayout)

                        val ivPhoto = holder.getView<ImageView>(R.id.iv_photo)
                        // The load is posted so that it runs after the constraint change has been
                        // queued on the view.
                        ivPhoto.post {
                            Glide.with(recycler.context)
                                .load(item.validUrl)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(AttachmentHelper.getPlaceholder())
                                .centerCrop()
                                .into(holder.getView<ImageView>(R.id.iv_photo))
                        }
                        // Photo taps open the detail of the thought that contains the photo, not a
                        // view of the single photo.
                        holder.getView<CardView>(R.id.cv_item).setOnClickListener {
                            ThoughtDetailActivity.launch(recycler.context, id)
                        }
                    }
                }
                // The delegate's context is used here because inside the adapter object, context
                // refers to the adapter's own context.
                holder.getView<ConstraintLayout>(R.id.cl_item).setOnClickListener {
                    ThoughtDetailActivity.launch(this@ThoughtListViewDelegate.context, id)
                }
            }
        }

        // A default empty view is created when none was supplied.
        if (emptyView != null) {
            mAdapter.setEmptyView(emptyView!!)
        } else {
            mAdapter.setEmptyView(ZEmptyView(context))
        }

        if (headerView != null) {
            mAdapter.setHeaderView(headerView!!)
        }

        // Set before any data is delivered, so that every call to setDiffNewData is diffed by
        // thought.
        mAdapter.setDiffCallback(ThoughtDiffCallBack())
        // Without a callback, no load-more listener is registered.
        if (callback != null) {
            mAdapter.loadMoreModule.setOnLoadMoreListener {
                callback.onLoadMore()
            }
        }
        // The outer list always uses a vertical layout manager.
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = mAdapter
    }
}
