/*
 * Shows one period's picked works (day, week, month or quarter) as a two-column grid with paging.
 * The period comes from the fragment arguments and picks the header text and image. A refresh
 * signal from the activity-scoped HomeSyncViewModel, or initData, triggers a fetch in
 * WorkViewModel. Its list LiveData builds the adapter on the first emission, then replaces or
 * diffs the items and updates the load-more state. Scrolling to the end asks for the next page.
 */
package com.drabenix.kit.ui.home.picked

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.config.ZConstant
import com.norsarex.community.data.WorkData
import com.norsarex.community.data.WorkDiffCallBack
import com.norsarex.community.data.WorkListRequest
import com.norsarex.community.data.WorkListType
import com.norsarex.community.data.WorkPickEnum
import com.norsarex.community.vm.WorkViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZFragmentWorkPickBodyBinding
import com.drabenix.astronet.util.UiUtils
import com.drabenix.kit.base.BaseCommunityFragment
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.helper.WorkHelper
import com.drabenix.kit.ui.work.WorkDetailActivity
import com.drabenix.kit.vm.HomeSyncViewModel
import kotlinx.coroutines.launch

class PickedListBodyFragment : BaseCommunityFragment<ZFragmentWorkPickBodyBinding>() {
    companion object {
        private const val BUNDLE_PICK_TYPE = "bundle_pick_type"

        fun newInstance(type: WorkPickEnum): PickedListBodyFragment {
            return PickedListBodyFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(BUNDLE_PICK_TYPE, type)
                }
            }
        }
    }
    /**
     * Scoped to the activity, so sibling fragments share it and its refresh signals; workViewModel
     * below is private to this fragment.
     */
    private val homeSyncViewModel: HomeSyncViewModel by activityViewModels()
    private val workViewModel: WorkViewModel by viewModels()
    private var mAdapter: BaseQuickAdapter<WorkData, BaseViewHolder>? = null

    /**
     * Placeholder only: initView overwrites it from the arguments before any fetch uses it.
     */
    private var pickType: WorkPickEnum = WorkPickEnum.DAY

    override fun initView() {
        super.initView()
        // Requires creation through newInstance; without that argument the cast of null to the
        // non-null enum throws.
        pickType = arguments?.getSerializable(BUNDLE_PICK_TYPE) as WorkPickEnum

        // English header lines show only for non-Chinese languages, and the Chinese image at 58
        // only for Chinese, so exactly one header style is visible.
        mBinding.tvTextEn.visibility = if (!ZConstant.isChineseLanguage()) View.VISIBLE else View.GONE
        mBinding.tvTextEn1.visibility = if (!ZConstant.isChineseLanguage()) View.VISIBLE else View.GONE

        mBinding.ivTopCn.visibility = if (!ZConstant.isChineseLanguage()) View.GONE else View.VISIBLE
        // Any other enum value leaves the header views with their layout defaults.
        when(pickType){
            WorkPickEnum.DAY -> {
                mBinding.tvTextEn.text = getString(R.string.com_image_day)
                mBinding.tvTextEn1.text = getString(R.string.com_image_day1)
                mBinding.ivTopCn.setImageResource(R.drawable.com_svg_image_text_cn_day)
            }
            WorkPickEnum.WEEK -> {
                mBinding.tvTextEn.text = getString(R.string.com_image_week)
                mBinding.tvTextEn1.text = getString(R.string.com_image_week1)
                mBinding.ivTopCn.setImageResource(R.drawable.com_svg_image_text_cn_week)
            }
            WorkPickEnum.MONTH -> {
                mBinding.tvTextEn.text = getString(R.string.com_image_month)
                mBinding.tvTextEn1.text = getString(R.string.com_image_month1)
                mBinding.ivTopCn.setImageResource(R.drawable.com_svg_image_text_cn_month)
            }
            WorkPickEnum.QUARTER -> {
                mBinding.tvTextEn.text = getString(R.string.com_image_qualier)
                mBinding.tvTextEn1.text = getString(R.string.com_image_qualier1)
                mBinding.ivTopCn.setImageResource(R.drawable.com_svg_image_text_cn_qualiter)
            }
            else -> {}
        }
    }

    override fun initEvent() {
        super.initEvent()
        // Only a signal whose value equals this fragment's pickType reloads, so fragments for
        // other periods ignore it.
        homeSyncViewModel.pickedRefreshLiveData.observeKt{
            //刷新
            if(it == pickType) {
                initData()
            }
        }

        workViewModel.listInfoLiveData.observeKt {
            // The adapter is built lazily on the first emission, so the grid stays unset until
            // data arrives.
            if(mAdapter == null){
                initRecyclerView()
            }

            // The first work is left out of the grid: a list of 5 shows 4, and an empty list stays
            // empty.
            val dataNoFirst = mutableListOf<WorkData>().apply {
                addAll(it.list)
                removeFirstOrNull()
            }
            // The first page replaces everything; later emissions are diffed against the current
            // items with the callback set in initRecyclerView.
            if(it.isFirst){
                mAdapter?.setList(dataNoFirst)
            }else {
                mAdapter?.setDiffNewData(dataNoFirst)
            }
            // loadMoreEnd stops further load-more callbacks; loadMoreComplete lets the next scroll
            // to the end call getList(false) again.
            if(it.isEnd){
                mAdapter?.loadMoreModule?.loadMoreEnd()
            }else{
                mAdapter?.loadMoreModule?.loadMoreComplete()
            }
        }
    }

    override fun initData() {
        super.initData()
        // Waits until the fragment is at least started, then fetches with refresh set.
        lifecycleScope.launchWhenStarted {
            getList(true)
        }
    }

    private fun initRecyclerView() {
        mAdapter = object : BaseQuickAdapter<WorkData, BaseViewHolder>(
            R.layout.z_layout_item_work_pick
        ), LoadMoreModule {
            // Payload updates fall back to a full rebind of the item.
            override fun convert(holder: BaseViewHolder, item: WorkData, payloads: List<Any>) {
                convert(holder, item)
            }

            override fun convert(holder: BaseViewHolder, item: WorkData) {
                // The selected state of the praise view mirrors isPraised, so its drawable can
                // show liked or not liked.
                holder.setText(R.id.tv_praise, UiUtils.getNum(item.praiseCount.toInt()))
                    .getView<TextView>(R.id.tv_praise).isSelected = item.isPraised
                item.author.run {
                    UserHelper.bindAvatar(holder.getView(R.id.iv_avatar), this)
                    UserHelper.bindNickname(holder.getView(R.id.tv_author), this)
                }
                WorkHelper.bindPhoto(holder.getView(R.id.iv_work), item)

                holder.setVisible(R.id.iv_video, item.isVideo)

                // Listeners are reset on every bind, so each click uses the item bound at that
                // moment.
                holder.getView<TextView>(R.id.tv_praise).setOnClickListener {
                    UserHelper.checkUserLogin(mContext) {
                        lifecycleScope.launch {
                            // Sends the opposite of the current praise state; only ApiError
                            // results give feedback here, as a toast.
                            val result = workViewModel.praise(item.id, !item.isPraised)
                            if (result is HttpResult.ApiError) {
                                showToast(result.message)
                            }
                        }
                    }
                }

                // Passes the clicked id with the ids of every item now in the adapter, in display
                // order.
                holder.getView<CardView>(R.id.cv_item).setOnClickListener {
                    WorkDetailActivity.launch(
                        mContext, item.id,
                        mAdapter?.data?.map { it.id } ?: listOf()
                    )
                }
            }
        }
        // Must be set before the first setDiffNewData call; this runs first because the adapter is
        // created inside the same observer.
        mAdapter!!.setDiffCallback(WorkDiffCallBack())
        mAdapter?.loadMoreModule?.setOnLoadMoreListener {
            getList(false)
        }
        mBinding.recycler.layoutManager = GridLayoutManager(mContext, 2)
        mBinding.recycler.adapter = mAdapter
    }

    /**
     * Called with true from initData and with false from the load-more listener.
     */
    private fun getList(refresh: Boolean) {
        workViewModel.getWorkList(
            WorkListType.PICKED,
            WorkListRequest(pickType = pickType),
            refresh = refresh
        )
    }

    override fun onResume() {
        super.onResume()
        // Reports the body mode to the shared view model each time the fragment resumes.
        homeSyncViewModel.updatePickMode(HomeSyncViewModel.PickMode.BODY)
    }
}
