/*
 * Shows one device's detail page. The device id travels as an intent extra from launch and is read
 * in initArgs. initData then asks DeviceViewModel for the device detail and WorkViewModel for a
 * refreshed list of the device's works. Observers registered in initEvent fill the header (name,
 * score bar, score text, comment count) and build a horizontal strip of works. A
 * CommentViewDelegate bound to the main recycler lists comments for the same device id, and
 * pull-to-refresh simply reruns initData.
 */
package com.drabenix.kit.ui.device

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.header.ClassicsHeader
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.data.DeviceData
import com.norsarex.community.data.ItemType
import com.norsarex.community.data.WorkData
import com.norsarex.community.data.WorkListRequest
import com.norsarex.community.data.WorkListType
import com.norsarex.community.vm.DeviceViewModel
import com.norsarex.community.vm.WorkViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityDeviceDetailBinding
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.helper.WorkHelper
import com.drabenix.kit.ui.work.WorkDetailActivity
import com.drabenix.kit.vd.CommentViewDelegate

class DeviceDetailActivity : BaseCommunityActivity<ZActivityDeviceDetailBinding>() {

    companion object {
        private const val INTENT_KEY_DEVICE_ID = "intent_key_device_id"

        fun launch(
            context: Context,
            deviceId: Int
        ) {
            context.startActivity(Intent(context, DeviceDetailActivity::class.java).apply {
                putExtra(INTENT_KEY_DEVICE_ID, deviceId)
            })
        }
    }

    /**
     * Stays -1 when the intent carries no id, because getIntExtra returns its default; that -1
     * then reaches the delegate and both requests.
     */
    private var deviceId = -1
    private var commentListVD: CommentViewDelegate? = null
    private val deviceViewModel: DeviceViewModel by viewModels()
    private val workViewModel: WorkViewModel by viewModels()
    /**
     * Null until the first detail arrives, so the click handlers fall back to an empty device name
     * before then.
     */
    var deviceData: DeviceData? = null

    override fun initArgs() {
        super.initArgs()
        deviceId = intent.getIntExtra(INTENT_KEY_DEVICE_ID, -1)
    }

    override fun initView() {
        super.initView()
        // The delegate receives deviceId as a plain Int when it is built, so initArgs must already
        // have read it from the intent.
        commentListVD = CommentViewDelegate(
            this,
            mBinding.recycler,
            itemType = ItemType.DEVICE,
            itemId = deviceId
        )
        commentListVD?.bind(this)

        mBinding.refresh.setRefreshHeader(ClassicsHeader(mContext))
        mBinding.refresh.setEnableRefresh(true)
        mBinding.refresh.setEnableLoadMore(false)
        // finishRefresh runs right after the requests start, not when their results come back; the
        // observers update the views later.
        mBinding.refresh.setOnRefreshListener {
            initData()
            mBinding.refresh.finishRefresh()
        }
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.ivBack.setOnClickListener {
            finish()
        }

        // Opening the comment screen is gated behind the login check.
        mBinding.cvComment.setOnClickListener {
            UserHelper.checkUserLogin(mContext) {
                DeviceCommentActivity.launch(mContext, deviceId, deviceData?.name ?: "")
            }
        }

        deviceViewModel.deviceDetailLiveData.observeKt {
            deviceData = it
            mBinding.tvTitle.text = it.name
            // Maps the score onto the 0–100 progress bar by dividing by 5, e.g. a score of 4.0
            // gives 4.0 / 5.0 * 100 = 80.
            mBinding.progress.progress = (it.score / 5.0 * 100).toInt()
            mBinding.tvScore.text = String.format("%.1f", it.score)
            // A score of exactly 0 picks com_header_b3_ab; any other score picks
            // com_gradient_red_start.
            mBinding.tvScore.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    if (it.score == 0f) R.color.com_header_b3_ab else R.color.com_gradient_red_start
                )
            )
            mBinding.tvCommentNum.text = getString(R.string.z_work_detail_comment, it.commentCount)
        }

        workViewModel.listInfoLiveData.observeKt {
            // Keeps at most six works and appends one entry with a null work, so the strip always
            // holds between one and seven items, even for an empty list.
            val itemDatas = mutableListOf<CommentWorkData>()
            itemDatas.addAll(it.list.take(6).map { CommentWorkData(it) })
            itemDatas.add(CommentWorkData(null))

            // The layout manager and adapter are rebuilt on every emission, replacing the previous
            // strip.
            mBinding.recyclerWorks.layoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            mBinding.recyclerWorks.adapter =
                object : BaseQuickAdapter<CommentWorkData, BaseViewHolder>(
                    R.layout.z_activity_device_detail_item,
                    data = itemDatas
                ) {
                    override fun convert(holder: BaseViewHolder, item: CommentWorkData) {

                        // An entry with a work shows the cl_normal tile; the trailing null entry
                        // shows the cl_total tile instead.
                        holder.setVisible(R.id.cl_normal, item.work != null)
                        holder.setVisible(R.id.cl_total, item.work == null)

                        item.work?.let {
                            WorkHelper.bindPhoto(holder.getView(R.id.iv_photo), it)
                        }
                        item.work?.author?.let {
                            UserHelper.bindAvatar(holder.getView(R.id.iv_avatar), it)
                            UserHelper.bindNickname(holder.getView(R.id.tv_nickname), it)
                        }

                        holder.getView<ConstraintLayout>(R.id.cl_normal).setOnClickListener {
                            // Falls back to id 0 when the entry has no work, and passes an empty
                            // list as the third argument.
                            WorkDetailActivity.launch(mContext, item.work?.id ?: 0, emptyList())
                        }

                        // The trailing tile opens the device's full work list, carrying the cached
                        // name or an empty string.
                        holder.getView<ConstraintLayout>(R.id.cl_total).setOnClickListener {
                            DeviceWorksActivity.launch(
                                mContext,
                                deviceId,
                                deviceData?.name ?: ""
                            )
                        }
                    }
                }
        }
    }

    override fun initData() {
        super.initData()
        deviceViewModel.getDeviceDetail(deviceId)
        // refresh = true requests the list from its start rather than the next page.
        workViewModel.getWorkList(
            WorkListType.DEVICE,
            WorkListRequest(deviceId = deviceId),
            refresh = true
        )
    }

    /**
     * Wraps a nullable work so that a null value can mark the trailing "all works" tile.
     */
    private data class CommentWorkData(
        val work: WorkData?
    )
}
