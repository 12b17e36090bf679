/*
 * Shows the detail screen of one work: a header with an attachment banner, tags, devices,
 * exposure, calibration, software, scene photos and praising users, followed by a comment list
 * that CommentViewDelegate drives inside mBinding.recycler. Arguments are read first. The comment
 * delegate then wraps the recycler with the header as its header view. initView builds the header
 * adapters and the video view, and initEvent subscribes to WorkViewModel LiveData. initData starts
 * the detail and comment requests. Each workDetailLiveData emission is cached in workDetail, which
 * the click handlers read, and is pushed into the activity-scoped PagerSyncViewModel that other
 * fragments of the same activity also see. The detail observer calls commentVD, so initVD must
 * have run before the first emission arrives.
 */
package com.drabenix.kit.ui.work

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.data.AttachmentData
import com.norsarex.community.data.GeneralDeviceData
import com.norsarex.community.data.GeneralUserData
import com.norsarex.community.data.ItemType
import com.norsarex.community.data.MoreLightData
import com.norsarex.community.data.StarTagData
import com.norsarex.community.data.StarTagDataDiffCallBack
import com.norsarex.community.data.WorkData
import com.norsarex.community.vm.UserViewModel
import com.norsarex.community.vm.WorkViewModel
import com.norsarex.player.ZController
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZFragmentWorkDetailBannerBinding
import com.drabenix.astronet.databinding.ZFragmentWorkDetailBinding
import com.drabenix.astronet.databinding.ZFragmentWorkDetailHeaderBinding
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.astronet.view.CustomRefreshHeader
import com.drabenix.kit.base.BaseCommunityFragment
import com.drabenix.kit.helper.EmptyType
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.helper.WorkHelper
import com.drabenix.kit.ui.device.DeviceDetailActivity
import com.drabenix.kit.ui.dialog.MoreShareDialog
import com.drabenix.kit.ui.map.NearbyAddressActivity
import com.drabenix.kit.ui.map.NearbySeekSpotActivity
import com.drabenix.kit.ui.user.UserHomeActivity
import com.drabenix.kit.vd.CommentViewDelegate
import com.drabenix.kit.vm.AttachmentSyncData
import com.drabenix.kit.vm.PagerSyncViewModel
import com.drabenix.kit.vm.ShareViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

class WorkDetailFragment : BaseCommunityFragment<ZFragmentWorkDetailBinding>() {

    /**
     * Activity scope: every fragment in the same activity gets this one instance, so
     * updateCurrentWork and turnLastWork act on state shared across pages.
     */
    private val pagerSyncViewModel by activityViewModels<PagerSyncViewModel>()
    /**
     * Fragment-scoped, so each detail page keeps its own detail, author and request results.
     */
    internal val workViewModel by viewModels<WorkViewModel>()
    private val userViewModel by viewModels<UserViewModel>()
    private val shareViewModel by viewModels<ShareViewModel>()

    /**
     * Inflated without a parent from mContext on first access, which happens in initVD; its root
     * becomes the header row of the comment list, so it scrolls with the comments.
     */
    internal val mBindingHeader by lazy { ZFragmentWorkDetailHeaderBinding.inflate(LayoutInflater.from(mContext)) }
    private lateinit var mStarAdapter: BaseQuickAdapter<StarTagData, BaseViewHolder>
    private lateinit var mDeviceAdapter: BaseQuickAdapter<GeneralDeviceData, BaseViewHolder>
    private lateinit var mLightAdapter: BaseQuickAdapter<MoreLightData, BaseViewHolder>
    /**
     * Each Triple is (label, drawable resource id, frame count), built in the detail observer.
     */
    private lateinit var mCalibrationAdapter: BaseQuickAdapter<Triple<String, Int, Int>, BaseViewHolder>
    private lateinit var mSoftwareAdapter: BaseQuickAdapter<String, BaseViewHolder>
    private lateinit var mSceneAdapter: BaseQuickAdapter<AttachmentData, BaseViewHolder>
    private lateinit var mPraiseAdapter: BaseQuickAdapter<GeneralUserData, BaseViewHolder>

    lateinit var commentVD: CommentViewDelegate
    /**
     * Stays 0 when the fragment has no arguments; initVD passes it to the comment delegate, so
     * initArgs must run first.
     */
    internal var workId = 0
    /**
     * Null until the first detail emission; click handlers check it and do nothing before the work
     * has loaded.
     */
    var workDetail: WorkData? = null
    /**
     * When true, the comment delegate's onDataInit scrolls to the comments once its data is ready.
     */
    private var targetComment = false
    /**
     * While true, later detail emissions leave the translated title in tvContent untouched.
     */
    var isTranslated: Boolean = false
    /**
     * Only its attachmentId is read here, to choose the banner's starting page.
     */
    lateinit var targetAttachment: AttachmentSyncData
    /**
     * Created in initView and not added to any layout in this class; the state listener detaches
     * it from whatever parent it has once it goes idle.
     */
    lateinit var mVideoView: VideoView

    override fun initArgs() {
        super.initArgs()
        // getInt already yields 0 for a missing key, so the fallback applies only when arguments
        // is null.
        workId = arguments?.getInt(BUNDLE_WORK_ID) ?: 0
        targetComment = arguments?.getBoolean(BUNDLE_TARGET_COMMENT) ?: false
        // Precondition: the bundle must hold an AttachmentSyncData under this key, as newInstance
        // puts it, because the cast to a non-null type fails on a missing value.
        targetAttachment = arguments?.getSerializable(BUNDLE_TARGET_ATTACHMENT) as AttachmentSyncData
    }

    override fun initVD() {
        super.initVD()
        // Uses mBinding.recycler and the header binding, so the view binding must exist at this
        // point and workId must already be read.
        commentVD = CommentViewDelegate(
            requireActivity(),
            mBinding.recycler,
            ItemType.WORK,
            workId,
            headerView = mBindingHeader.root,
            callback = object : CommentViewDelegate.CommentVDCallback {
                // performClick runs tvComment's listener from initEvent, which smooth-scrolls to
                // the first comment row, so a screen opened with targetComment lands on the
                // comments.
                override fun onDataInit() {
                    if (targetComment) {
                        mBinding.tvComment.performClick()
                    }
                }
            }
        )
        commentVD.bind(this)
    }

    override fun initView() {
        super.initView()
        initHeaderView()
        // A view can have only one parent, so removing it on STATE_IDLE leaves it free to be
        // attached again elsewhere.
        mVideoView = VideoView(mContext)
        mVideoView.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                if (playState == BaseVideoView.STATE_IDLE) {
                    removeViewFormParent(mVideoView)
                }
            }
        })
        mVideoView.setPlayerFactory(ExoMediaPlayerFactory.create())
        mVideoView.setVideoController(ZController(mContext).apply { addDefaultControlComponent() })

        // Pull-to-refresh does not reload this work: it asks the shared pager model to turn to the
        // last work and closes the header at once without waiting for any result.
        mBinding.refresh.apply {
            setRefreshHeader(CustomRefreshHeader(mContext).apply {
                setEnableLastTime(false)
            })
            setEnableRefresh(true)
            setEnableLoadMore(false)
            setOnRefreshListener {
                pagerSyncViewModel.turnLastWork()
                mBinding.refresh.finishRefresh()
            }
        }
        // The callback is tied to this fragment's lifecycle; when the video view does not consume
        // back (for example, no fullscreen to leave), the activity finishes.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!mVideoView.onBackPressed()) activity?.finish()
                }
            })
    }

    /**
     * Builds seven header adapters, each paired with its RecyclerView and layout manager; their
     * data is filled later by the detail observer.
     */
    private fun initHeaderView() {
        mStarAdapter = object : BaseQuickAdapter<StarTagData, BaseViewHolder>(
            R.layout.z_layout_item_star
        ) {
            override fun convert(holder: BaseViewHolder, item: StarTagData) {
                holder.setText(R.id.tv_item, item.name)
                holder.getView<TextView>(R.id.tv_item).setOnClickListener {
                    WorkStarActivity.launch(mContext, item)
                }
            }
        }.apply { setDiffCallback(StarTagDataDiffCallBack()) }
        mBindingHeader.recyclerStar.apply {
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            adapter = mStarAdapter
        }

        mDeviceAdapter = object : BaseQuickAdapter<GeneralDeviceData, BaseViewHolder>(R.layout.z_layout_item_work_device) {
            override fun convert(holder: BaseViewHolder, item: GeneralDeviceData) {
                // Selection state styles system devices differently, and only those react to a tap
                // by opening their device page; other devices ignore clicks.
                holder.getView<ConstraintLayout>(R.id.cl_item).isSelected = item.isSystemDevice()
                holder.getView<TextView>(R.id.tv_content).isSelected = item.isSystemDevice()
                holder.setText(R.id.tv_content, item.name)
                holder.getView<View>(R.id.cl_item).setOnClickListener {
                    if (item.isSystemDevice()) {
                        DeviceDetailActivity.launch(mContext, item.deviceId)
                    }
                }
            }
        }
        mBindingHeader.recyclerDevice.apply {
            // Flexbox wraps the device chips onto several lines instead of one scrolling row; the
            // calibration and software lists use it the same way.
            layoutManager = FlexboxLayoutManager(mContext)
            adapter = mDeviceAdapter
        }

        mLightAdapter = object : BaseQuickAdapter<MoreLightData, BaseViewHolder>(
            R.layout.z_layout_item_more_light
        ) {
            override fun convert(holder: BaseViewHolder, item: MoreLightData) {
                // Checks run in the order R, G, B, so an item flagged both R and G shows red; an
                // item with no flag shows gray.
                if (item.isR) {
                    holder.setBackgroundResource(
                        R.id.iv_radius,
                        R.drawable.com_svg_details_radius_red
                    )
                } else if (item.isG) {
                    holder.setBackgroundResource(
                        R.id.iv_radius,
                        R.drawable.com_svg_details_radius_green
                    )
                } else if (item.isB) {
                    holder.setBackgroundResource(
                        R.id.iv_radius,
                        R.drawable.com_svg_details_radius_blue
                    )
                } else {
                    holder.setBackgroundResource(
                        R.id.iv_radius,
                        R.drawable.com_svg_details_radius_gray
                    )
                }
                holder.setText(R.id.tv_filter, item.filter)
                // For example, exposure 120 and number 30 display as "120s * 30".
                holder.setText(R.id.tv_explore_show, "${item.exposure}s * ${item.number}")
                holder.setText(
                    R.id.tv_time,
                    getString(R.string.z_work_detail_more_hours, item.hours.toString())
                )
            }
        }
        mBindingHeader.recyclerLight.apply {
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            adapter = mLightAdapter
        }

        mCalibrationAdapter = object : BaseQuickAdapter<Triple<String, Int, Int>, BaseViewHolder>(
            R.layout.z_layout_item_calibration
        ) {
            override fun convert(holder: BaseViewHolder, item: Triple<String, Int, Int>) {
                // The Triple's second value is a drawable resource id, set as the thumbnail
                // background.
                holder.setBackgroundResource(R.id.iv_thumb, item.second)
                holder.setText(R.id.tv_name, item.first)
                holder.setText(R.id.tv_number, item.third.toString())
            }
        }
        mBindingHeader.recyclerCalibration.apply {
            layoutManager = FlexboxLayoutManager(mContext)
            adapter = mCalibrationAdapter
        }

        mSoftwareAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.z_layout_item_more_software
        ) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(R.id.tv_software, item)
            }
        }
        mBindingHeader.recyclerSoftware.apply {
            layoutManager = FlexboxLayoutManager(mContext)
            adapter = mSoftwareAdapter
        }

        mSceneAdapter = object : BaseQuickAdapter<AttachmentData, BaseViewHolder>(
            R.layout.z_layout_item_more_scene
        ) {
            override fun convert(holder: BaseViewHolder, item: AttachmentData) {
                WorkHelper.bindPhoto(holder.getView(R.id.iv_scene), item)
                holder.getView<ImageView>(R.id.iv_scene).setOnClickListener {
                    // this.data is the scene adapter's own list, so the preview opens all scene
                    // photos at the tapped position; the position is read at click time, not at
                    // bind time.
                    PreviewActivity.launch(mContext, this.data, holder.absoluteAdapterPosition, workId)
                }
            }
        }
        mBindingHeader.recyclerScene.apply {
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            adapter = mSceneAdapter
        }

        mPraiseAdapter = object : BaseQuickAdapter<GeneralUserData, BaseViewHolder>(
            R.layout.z_layout_item_praise_users
        ) {
            override fun convert(holder: BaseViewHolder, item: GeneralUserData) {
                // With six or more users the last row becomes a cover tile: with 6 users, position
                // 5 is the cover and opens the full praised list, while with 5 users every avatar
                // opens its own user's page. The flag is captured when the row is bound.
                val isCover = data.size >= 6 && (holder.absoluteAdapterPosition == (data.size - 1))
                holder.getView<ImageView>(R.id.iv_avatar).apply {
                    UserHelper.bindAvatar(this, item)
                    setOnClickListener {
                        if (isCover) {
                            WorkPraisedActivity.launch(mContext, workId)
                        } else {
                            UserHomeActivity.launch(mContext, item.id)
                        }
                    }
                }
                holder.setVisible(R.id.tv_cover, isCover)
            }
        }
        mBindingHeader.recyclerPraiseUsers.apply {
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            adapter = mPraiseAdapter
        }
    }

    override fun initEvent() {
        super.initEvent()
        // Only API errors with code 700002 or 700011 switch to the deleted-work empty state; other
        // results are not handled here.
        workViewModel.httpResultLiveData.observeKt {
            if (it is HttpResult.ApiError && (it.code == 700002 || it.code == 700011)) {
                //作品已删除
                mBinding.clEmpty.visibility = View.VISIBLE
                mBinding.empty.updateEmptyType(EmptyType.WORK_DELETED)
            }
        }
        // Avatar and nickname are made visible here, so they show only after author data has
        // arrived.
        workViewModel.authorLiveData.observeKt {
            mBinding.ivAvatar.visibility = View.VISIBLE
            mBinding.tvNickname.visibility = View.VISIBLE
            UserHelper.bindAvatar(mBinding.ivAvatar, it)
            UserHelper.bindNickname(mBinding.tvNickname, it)
            UserHelper.bindCountry(mBinding.ivCountry, it)
            UserHelper.bindCountryText(mBinding.tvCountry, it)
            UserHelper.bindBadge(mBinding.ivBadge, it)
            UserHelper.bindFollow(mBinding.tvFollow, it, userViewModel)
        }
        // Runs on every detail emission, for example after a praise or collect, so each step below
        // must give the same result when repeated; the banner alone is built just once.
        workViewModel.workDetailLiveData.observeKt {
            workDetail = it
            commentVD.updateItemUserId(it.author.id)
            mBinding.tvMore.visibility = View.VISIBLE
            // The like, collect and comment action bar is shown only for approved works.
            mBinding.clAction.visibility = if (it.isApprove) View.VISIBLE else View.GONE
            pagerSyncViewModel.updateCurrentWork(it)

            if (!isTranslated) {
                WorkHelper.bindTitle(mBindingHeader.tvContent, it)
            }
            WorkHelper.bindTag(mBindingHeader.recyclerTag, it, true)
            mBindingHeader.tvAddress.text = it.zAddress
            mBindingHeader.tvTranslate.visibility =
                if (userViewModel.getCurrentUser()?.enableTranslate == true) View.VISIBLE else View.GONE
            WorkHelper.bindViewedCount(mBindingHeader.tvViewedCount, it)
            WorkHelper.bindDetailTime(mBindingHeader.tvDate, it)
            mBindingHeader.tvCommentCount.text =
                getString(R.string.z_work_detail_comment, it.commentCount)
            mBindingHeader.tvLikeCount.text = getString(R.string.z_work_detail_liked, it.praiseCount)
            mBindingHeader.tvPrize.visibility = if (it.isFeatured) View.VISIBLE else View.GONE
            WorkHelper.bindPhotoDimensionRatio(mBindingHeader.banner, it)
            // The banner is built only while it has no adapter, so later emissions keep the first
            // resource list and page. The start page is the index of the resource whose id matches
            // targetAttachment.attachmentId, falling back to 0 when that id is null or missing:
            // ids [11, 12, 13] with attachmentId 13 start on page 2.
            if (mBindingHeader.banner.adapter == null) {
                //图片
                val position = it.resources.indexOfFirst { res ->
                    targetAttachment.attachmentId != null && res.id == targetAttachment.attachmentId
                }.takeIf { res -> res != -1 } ?: 0
                // The page label and indicator are hidden for works without images.
                mBindingHeader.tvPage.visibility = if (it.hasImages) View.VISIBLE else View.GONE
                mBindingHeader.bannerIndicator.visibility =
                    if (it.hasImages) View.VISIBLE else View.GONE
                // Observing the fragment lifecycle lets the banner follow it.
                mBindingHeader.banner
                    .addBannerLifecycleObserver(this@WorkDetailFragment)
                    .setStartPosition(position)
                    .setAdapter(object :
                        BannerAdapter<AttachmentData, BannerViewHolder>(it.resources) {

                        override fun onCreateHolder(
                            parent: ViewGroup,
                            viewType: Int
                        ): BannerViewHolder {
                            // Inflated without a parent, so BannerViewHolder gives the root
                            // MATCH_PARENT layout params itself.
                            val binding =
                                ZFragmentWorkDetailBannerBinding.inflate(
                                    LayoutInflater.from(
                                        parent.context
                                    )
                                )
                            return BannerViewHolder(binding)
                        }

                        override fun onBindView(
                            holder: BannerViewHolder,
                            data: AttachmentData,
                            position: Int,
                            size: Int
                        ) {
                            holder.mBinding.ivCover.apply {
                                WorkHelper.bindPhoto(this, data)
                                // Uses the bound page position and the full resource list, so the
                                // preview opens on the page that was tapped.
                                setOnClickListener { _ ->
                                    PreviewActivity.launch(
                                        mContext,
                                        it.resources,
                                        position,
                                        workId
                                    )
                                }
                            }
                        }
                    })
                    .addOnPageChangeListener(object : OnPageChangeListener {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                        }

                        override fun onPageSelected(position: Int) {
                            // The label is 1-based: page index 0 of 4 resources shows "1/4".
                            mBindingHeader.tvPage.text = "${position + 1}/${it.resources.size}"
                        }

                        override fun onPageScrollStateChanged(state: Int) {
                        }
                    })
                    .setIndicator(mBindingHeader.bannerIndicator, false)
            }
            // Praise and collect get workViewModel so their taps go through it; the false flag is
            // passed the same way for both.
            WorkHelper.bindPraise(mBinding.tvPraise, it, false, workViewModel)
            WorkHelper.bindCollect(mBinding.tvCollect, it, false, workViewModel)
            WorkHelper.bindComment(mBinding.tvComment, it)
            mBindingHeader.tvType.text = it.category?.title

            // A null list counts as empty and hides the section, but setList still runs so that
            // items from an earlier emission are replaced.
            val userDevices = it.userDevices ?: emptyList()
            mBindingHeader.recyclerDevice.visibility =
                if (userDevices.isEmpty()) View.GONE else View.VISIBLE
            mDeviceAdapter.setList(userDevices)

            // The whole more-info block depends only on moreInfoData being present; each
            // sub-section then hides itself when its own data is empty.
            mBindingHeader.clMoreInfo.visibility = if (it.moreInfoData != null) View.VISIBLE else View.GONE
            val light = it.moreInfoData?.light ?: emptyList()
            mBindingHeader.clLight.visibility = if (light.isEmpty()) View.GONE else View.VISIBLE
            mLightAdapter.setList(light)

            // Visibility follows hasData, while the list is rebuilt whenever calibration is
            // non-null, always as four entries in the order dark, flat, bias, darkFlat.
            mBindingHeader.clCalibration.visibility =
                if (it.moreInfoData?.calibration?.hasData == true) View.VISIBLE else View.GONE
            it.moreInfoData?.calibration?.let { calibration ->
                val listCali = arrayListOf<Triple<String, Int, Int>>()
                listCali.add(Triple(getString(R.string.com_caliration_dark), R.drawable.com_svg_calibration1, calibration.dark))
                listCali.add(Triple(getString(R.string.com_caliration_flat), R.drawable.com_svg_calibration2, calibration.flat))
                listCali.add(Triple(getString(R.string.com_caliration_bias), R.drawable.com_svg_calibration3, calibration.bias))
                listCali.add(Triple(getString(R.string.com_caliration_darkflat), R.drawable.com_svg_calibration4, calibration.darkFlat))
                mCalibrationAdapter.setList(listCali)
            }

            val software = it.moreInfoData?.software?.combineList ?: emptyList()
            mBindingHeader.clSoftware.visibility = if (software.isEmpty()) View.GONE else View.VISIBLE
            mSoftwareAdapter.setList(software)

            val scenes = it.moreInfoPhotos ?: emptyList()
            mBindingHeader.clScene.visibility = if (scenes.isEmpty()) View.GONE else View.VISIBLE
            mSceneAdapter.setList(scenes.toMutableList())

            // Praised users fill the avatar row that mPraiseAdapter turns into a cover tile from
            // six users up.
            val praisedUserList = it.praisedUserList ?: emptyList()
            mBindingHeader.clPraiseUsers.visibility = if (praisedUserList.isEmpty()) View.GONE else View.VISIBLE
            mPraiseAdapter.setList(praisedUserList)
        }

        // Finishes directly, unlike system back, which first lets the video view handle the press.
        mBinding.tvBack.setOnClickListener {
            requireActivity().finish()
        }
        mBinding.tvMore.setOnClickListener {
            workDetail?.let { clickMore(it) }
        }
        mBinding.ivAvatar.setOnClickListener {
            workDetail?.author?.let {
                UserHomeActivity.launch(mContext, it.id)
            }
        }
        mBindingHeader.tvType.setOnClickListener {
            workDetail?.category?.let { item ->
                WorkCategoryActivity.launch(mContext, item)
            }
        }
        // A work with a seek spot opens the seek-spot map; otherwise the address map opens at
        // zLocation.
        mBindingHeader.clAddress.setOnClickListener {
            workDetail?.let { item ->
                if (item.seekSpot != null) {
                    NearbySeekSpotActivity.launch(mContext, workDetail?.seekSpot, true)
                } else {
                    NearbyAddressActivity.launch(mContext, item.zLocation)
                }
            }
        }
        // The arrow's selected state mirrors whether clMoreInfoDetail is shown; it starts
        // selected, and each tap flips both together.
        mBindingHeader.tvMoreInfoArrow.isSelected = true
        mBindingHeader.clMoreInfoArrow.setOnClickListener {
            if (mBindingHeader.tvMoreInfoArrow.isSelected) {
                mBindingHeader.tvMoreInfoArrow.isSelected = false
                mBindingHeader.clMoreInfoDetail.visibility = View.GONE
            } else {
                mBindingHeader.tvMoreInfoArrow.isSelected = true
                mBindingHeader.clMoreInfoDetail.visibility = View.VISIBLE
            }
        }
        mBindingHeader.clPraiseUsers.setOnClickListener {
            WorkPraisedActivity.launch(mContext, workId)
        }
        // Position 1 is the first row after the header view given to the comment delegate. The
        // cast requires the recycler to use a LinearLayoutManager.
        mBinding.tvComment.setOnClickListener {
            (mBinding.recycler.layoutManager as LinearLayoutManager).startSmoothScroll(object :
                LinearSmoothScroller(mContext) {}.apply {
                targetPosition = 1
            })
        }
        // Opening the comment editor goes through the login check, which receives CommentEditClick
        // for this fragment.
        mBinding.clComment.setOnClickListener {
            UserHelper.checkUserLogin(mContext, CommentEditClick(this@WorkDetailFragment))
        }
        // When the title is already translated, a tap restores the original title at once.
        // Otherwise the button label changes, the flag is set before binding, and the title is
        // rebound in translated mode inside a coroutine; an exception there only restores the
        // label.
        mBindingHeader.tvTranslate.setOnClickListener {
            if (isTranslated) {
                isTranslated = false
                mBindingHeader.tvTranslate.text = getString(R.string.com_trans0)
                workDetail?.let {
                    WorkHelper.bindTitle(mBindingHeader.tvContent, it)
                }
            } else {
                lifecycleScope.launch {
                    mBindingHeader.tvTranslate.text = getString(R.string.com_trans1)
                    try {
                        isTranslated = true
                        workDetail?.let {
                            WorkHelper.bindTitle(mBindingHeader.tvContent, it, true)
                        }
                    } catch (_: Exception) {
                        mBindingHeader.tvTranslate.text = getString(R.string.com_trans0)
                    }
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        lifecycleScope.launch {
            // Detail and comments load concurrently; initList runs only after both have completed,
            // so the list is built with the detail request finished.
            val detailTask = async { workViewModel.getWorkDetail(workId) }
            val commentTask = async { commentVD.fetchData() }
            detailTask.await()
            commentTask.await()
            commentVD.initList()
        }
        // lifecycleScope is cancelled on destroy, so a page closed within five seconds never calls
        // addUV.
        lifecycleScope.launch {
            delay(5000L)
            workViewModel.addUV(workId)
        }
    }

    override fun onResume() {
        super.onResume()
        // On resume this page announces its work again, so the shared pager model points at the
        // visible page after swiping back to it.
        workDetail?.let {
            pagerSyncViewModel.updateCurrentWork(it)
        }
        // Video playback follows the fragment: resume here, pause in onPause, release in
        // onDestroy.
        mVideoView.resume()
    }

    override fun onPause() {
        super.onPause()
        mVideoView.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mVideoView.release()
    }

    /**
     * Builds the action list for the more dialog. A judge gets RECOMMEND first. The author gets
     * EDIT (only while the work is not under review) and DELETE, and everyone else gets REPORT and
     * HIDE. A judge viewing another user's work thus sees RECOMMEND, REPORT and HIDE.
     */
    private fun clickMore(workDetail: WorkData) {
        val actions = arrayListOf<Pair<MoreShareDialog.MorePopActionType, Boolean>>()
        val me = UserHelper.getUser()
        // With no logged-in user, me?.id is null and never equals the author id, so the guest case
        // is treated as someone else's work.
        val isMyWork = me?.id == workDetail.author.id
        if (me?.isJudge == true) {
            actions.add(Pair(MoreShareDialog.MorePopActionType.RECOMMEND, false))
        }
        val approve = workDetail.isApprove
        if (isMyWork) {
            if (!workDetail.isReviewing) {
                actions.add(Pair(MoreShareDialog.MorePopActionType.EDIT, false))
            }
            actions.add(Pair(MoreShareDialog.MorePopActionType.DELETE, false))
        } else {
            actions.add(Pair(MoreShareDialog.MorePopActionType.REPORT, false))
            actions.add(Pair(MoreShareDialog.MorePopActionType.HIDE, false))
        }
        XPopuptwo.Builder(mContext)
            .isViewMode(true)
            .isDestroyOnDismiss(true)//对于只使用一次的弹窗，建议设置这个
            .autoOpenSoftInput(false)
            .autoCloseSoftInput(true)
            .autoFocusEditText(true)
            .moveUpToKeyboard(false) //是否移动到软键盘上面
            .asCustom(
                MoreShareDialog(
                    mContext, actions,
                    object : MoreShareDialog.ClickListener {
                        override fun onShareClicked(type: MoreShareDialog.MorePopShareType) {
                            shareViewModel.shareWork(requireActivity(), type, workDetail)
                            // The second argument is true only when sharing as a link.
                            workViewModel.share(workDetail, type == MoreShareDialog.MorePopShareType.LINK)
                        }

                        override fun onActionClicked(type: MoreShareDialog.MorePopActionType) {
                            UserHelper.checkUserLogin(mContext) {
                                // Reads the fragment's current workDetail field rather than the
                                // dialog's argument, and does nothing if it is null.
                                val work = this@WorkDetailFragment.workDetail ?: return@checkUserLogin
                                when (type) {
                                    MoreShareDialog.MorePopActionType.EDIT -> {
                                        WorkCreateActivity.launchEdit(requireActivity(), work.id)
                                    }

                                    MoreShareDialog.MorePopActionType.DELETE -> {
                                        showDeleteConfirmDialog()
                                    }

                                    MoreShareDialog.MorePopActionType.REPORT -> {
                                        MoreActionClick(type, this@WorkDetailFragment)()
                                    }

                                    MoreShareDialog.MorePopActionType.HIDE -> {
                                        MoreActionClick(type, this@WorkDetailFragment)()
                                    }

                                    MoreShareDialog.MorePopActionType.RECOMMEND -> {
                                        MoreActionClick(type, this@WorkDetailFragment)()
                                    }

                                    else -> {
                                    }
                                }
                            }
                        }
                    }, approve
                )
            )
            .show()
    }

    fun showDeleteConfirmDialog() {
        // An unfinished contest takes priority and puts its title in the message. An ended contest
        // or no contest falls through to the filming task's title, and only with neither does the
        // generic delete message show.
        val content = if (workDetail != null && workDetail?.contest != null && workDetail?.contest?.isEnd() == false) {
            getString(R.string.notice_common_delete_image_topic_tip, workDetail?.contest?.zTitle)
        } else if (workDetail?.filmingTask != null) {
            getString(R.string.notice_common_delete_image_topic_tip, workDetail?.filmingTask?.zTitle)
        } else {
            getString(R.string.com_thread_delete)
        }
        XPopuptwo.Builder(mContext)
            .isViewMode(true)
            .isDestroyOnDismiss(true)//对于只使用一次的弹窗，建议设置这个
            .asConfirm(
                null,
                content,
                getString(R.string.com_cancel),
                getString(R.string.com_delete),
                {
                    // The screen closes only after deleteWork returns normally; if it throws, the
                    // exception is caught and the page stays open.
                    lifecycleScope.launch {
                        try {
                            workViewModel.deleteWork(workDetail!!.id)
                            requireActivity().finish()
                        } catch (_: Exception) {
                        }
                    }
                },
                {
                },
                false,
                R.layout.z_dialog_common_two_btn
            )
            .show()
    }

    /**
     * Releases playback first, then leaves fullscreen if the view is still in it.
     */
    fun releaseVideoView() {
        mVideoView.release()
        if (mVideoView.isFullScreen) {
            mVideoView.stopFullScreen()
        }
    }

    /**
     * Does nothing for a null view or one whose parent is not a ViewGroup, such as a detached
     * view.
     */
    fun removeViewFormParent(v: View?) {
        if (v == null) {
            return
        }
        val parent = v.parent
        if (parent is ViewGroup) {
            parent.removeView(v)
        }
    }

    /**
     * Banner pages inflate without a parent, so the holder forces MATCH_PARENT to fill the
     * banner's page area.
     */
    class BannerViewHolder(val mBinding: ZFragmentWorkDetailBannerBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        init {
            mBinding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    companion object {
        private const val BUNDLE_WORK_ID = "bundle_workId"
        private const val BUNDLE_TARGET_COMMENT = "bundle_target_comment"
        private const val BUNDLE_TARGET_ATTACHMENT = "bundle_target_attachment"

        /**
         * The only builder shown here, and it puts all three arguments that initArgs reads,
         * including the attachment that initArgs requires.
         */
        fun newInstance(workId: Int, targetComment: Boolean, targetAttachment: AttachmentSyncData): WorkDetailFragment {
            return WorkDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(BUNDLE_WORK_ID, workId)
                    putBoolean(BUNDLE_TARGET_COMMENT, targetComment)
                    putSerializable(BUNDLE_TARGET_ATTACHMENT, targetAttachment)
                }
            }
        }
    }
}
