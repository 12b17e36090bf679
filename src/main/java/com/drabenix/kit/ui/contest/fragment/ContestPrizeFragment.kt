/*
 * Lists the award-winning works of one contest and can play a work's video inline using a single
 * shared VideoView. newInstance puts the contest id into the arguments, initArgs reads it, and
 * getList asks WorkViewModel for the CONTEST_PRIZE list once the fragment is resumed. Each
 * listInfoLiveData emission builds the adapter if needed, then either replaces the rows or diffs
 * them in. The one VideoView moves between rows' player containers. It is released when its row
 * scrolls away, when the fragment pauses, or before another video starts.
 */
package com.drabenix.kit.ui.contest.fragment

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsarex.community.data.WorkData
import com.norsarex.community.data.WorkDiffCallBack
import com.norsarex.community.data.WorkListRequest
import com.norsarex.community.data.WorkListType
import com.norsarex.community.vm.WorkViewModel
import com.norsarex.player.ZController
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZFragmentContestPrizeBinding
import com.drabenix.kit.base.BaseCommunityFragment
import com.drabenix.kit.helper.ContestHelper
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.helper.WorkHelper
import com.drabenix.kit.ui.work.WorkDetailActivity
import com.drabenix.kit.view.ZEmptyView
import com.drabenix.kit.vm.AttachmentSyncData

import java.util.ArrayList

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

class ContestPrizeFragment : BaseCommunityFragment<ZFragmentContestPrizeBinding>() {
    private val workViewModel: WorkViewModel by viewModels()
    private lateinit var mAdapter: BaseQuickAdapter<WorkData, BaseViewHolder>
    /**
     * One player shared by every row, so only one video plays at a time; it is moved into
     * whichever row's player_container was tapped.
     */
    private lateinit var mVideoView: VideoView
    /**
     * Stays 0 when no id argument was given.
     */
    private var contestId = 0

    override fun initArgs() {
        super.initArgs()
        contestId = arguments?.getInt(BUNDLE_KEY_ID) ?: 0
    }

    override fun initView() {
        super.initView()
        mVideoView = VideoView(requireActivity())
        mVideoView.setOnStateChangeListener(object :
            BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                // 0: idle
                if (playState == 0) {
                    removeViewFormParent(mVideoView)
                }
            }
        })
        mVideoView.setPlayerFactory(ExoMediaPlayerFactory.create())
        val controller = ZController(mContext)
        // Tapping the controller forwards a click to the VideoView, whose listener is set per row
        // when playback starts.
        controller.addDefaultControlComponent(isLive = true) {
            mVideoView.performClick()
        }
        mVideoView.setVideoController(controller)
    }

    override fun initEvent() {
        super.initEvent()
        // Runs on every emission; initAdapter builds the adapter only the first time, and later
        // emissions reuse it.
        workViewModel.listInfoLiveData.observeKt {
            initAdapter()
            // The adapter gets its own list rather than the emitted one.
            val list = ArrayList<WorkData>()
            list.addAll(it.list)
            // A first page replaces all rows. Later data goes through setDiffNewData, which uses
            // the WorkDiffCallBack set on the adapter to update only the rows that changed.
            if (it.isFirst) {
                mAdapter.setList(list)
            } else {
                mAdapter.setDiffNewData(list)
            }
        }
    }

    private fun initAdapter() {
        // The guard makes this setup run once, even though the observer calls it on every
        // emission.
        if (::mAdapter.isInitialized) return
        mAdapter = object :
            BaseQuickAdapter<WorkData, BaseViewHolder>(
                R.layout.z_fragment_contest_prize_item
            ) {
            override fun convert(holder: BaseViewHolder, item: WorkData) {
                UserHelper.bindAvatar(holder.getView(R.id.iv_avatar), item.author)
                UserHelper.bindNickname(holder.getView(R.id.tv_nickname), item.author)
                UserHelper.bindLevel(holder.getView(R.id.iv_level), item.author)
                // The prize text and its gradient background come from the work's contestAward;
                // the color list is turned into an array for ContestHelper.
                item.contestAward?.let {
                    holder.setText(R.id.tv_prize, it.zName)
                    holder.getView<TextView>(R.id.tv_prize).background =
                        ContestHelper.getGradientDrawable(it.backgroundColor.toTypedArray())
                }
                WorkHelper.bindTitle(holder.getView(R.id.tv_title), item)
                WorkHelper.bindVideo(holder.getView(R.id.iv_video), item)
                item.cover?.let {
                    WorkHelper.bindPhotoDimensionRatio(holder.getView(R.id.iv_work), it)
                    WorkHelper.bindPhoto(holder.getView(R.id.iv_work), it, centerCrop = true)
                }
                holder.getView<ConstraintLayout>(R.id.cl_item).setOnClickListener {
                    // Opens the detail page at the work's first resource, or with id 0 when it has
                    // none.
                    WorkDetailActivity.launch(
                        mContext,
                        workId = item.id,
                        targetAttachment = AttachmentSyncData(item.resources.firstOrNull()?.id ?: 0)
                    )
                }
                holder.getView<ImageView>(R.id.iv_video).setOnClickListener {
                    // Stops any current playback and restores portrait first. It then moves the
                    // shared player out of its old row and inserts it at index 0 of this row's
                    // container, filling it (-1 means MATCH_PARENT).
                    releaseVideoView()
                    mVideoView.setUrl(item.cover?.videoUrl)
                    removeViewFormParent(mVideoView)
                    holder.getView<ConstraintLayout>(R.id.player_container)
                        .addView(mVideoView, 0, ViewGroup.LayoutParams(-1, -1))
                    // Set again on every tap, so clicking the player opens the work of the row it
                    // now sits in, not the row that played last.
                    mVideoView.setOnClickListener {
                        holder.getView<ConstraintLayout>(R.id.cl_item).performClick()
                    }
                    mVideoView.start()
                }
            }
        }.apply { setDiffCallback(WorkDiffCallBack()) }
        mAdapter.setEmptyView(ZEmptyView(mContext))

        mBinding.recycler.layoutManager = LinearLayoutManager(mContext)
        mBinding.recycler.setAdapter(mAdapter)
        mBinding.recycler.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {

            }

            // When a row leaves the window and its container's first child is the shared player,
            // playback is released unless the player is fullscreen.
            override fun onChildViewDetachedFromWindow(view: View) {
                val playerContainer = view.findViewById<ConstraintLayout>(R.id.player_container)
                playerContainer?.let { container ->
                    val cacheView = container.getChildAt(0)
                    cacheView?.let {
                        if (cacheView == mVideoView && !mVideoView.isFullScreen) {
                            releaseVideoView()
                        }
                    }
                }
            }

        })
    }

    override fun initData() {
        super.initData()
        getList()
    }

    override fun onPause() {
        super.onPause()
        // Pausing stops playback and, through releaseVideoView, also forces portrait orientation.
        releaseVideoView()
    }
    /**
     * 获取作品列表数据
     */
    private fun getList() {
        // launchWhenResumed holds the request until the fragment reaches the resumed state.
        lifecycleScope.launchWhenResumed {
            workViewModel.getWorkList(
                WorkListType.CONTEST_PRIZE,
                WorkListRequest(contestId = contestId, ignoreDistinct = true),
                true
            )
        }
    }
    /**
     * 释放VideoView
     */
    private fun releaseVideoView() {
        // Called before each new playback, on pause, and when the playing row is detached. It
        // leaves fullscreen only if needed and resets orientation only when the activity is not
        // already portrait.
        mVideoView.release()
        if (mVideoView.isFullScreen) {
            mVideoView.stopFullScreen()
        }
        if (requireActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * 从父View中移除VideoView
     */
    private fun removeViewFormParent(v: View?) {
        // Null views and views without a ViewGroup parent are ignored, so this can run whether or
        // not the player is attached.
        if (v == null) return
        val parent = v.parent
        if (parent is ViewGroup) {
            parent.removeView(v)
        }
    }

    companion object {
        private const val BUNDLE_KEY_ID = "bundle_key_id"
        fun newInstance(id: Int): ContestPrizeFragment {
            val args = Bundle()
            args.putInt(BUNDLE_KEY_ID, id)
            val fragment = ContestPrizeFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
