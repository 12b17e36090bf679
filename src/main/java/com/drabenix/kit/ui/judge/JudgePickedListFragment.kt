/*
 * Shows a pull-to-refresh, paged list of judge-picked works for a single pick period, which
 * arrives through the fragment arguments. Requests go to WorkViewModel through getList, and
 * results come back through listInfoLiveData. The first result builds the adapter lazily; each
 * result then either replaces the list or merges it by diff, and updates the load-more state.
 * Tapping a row opens the work detail screen. Tapping recommend calls the view model and shows a
 * toast on an API error.
 */
package com.drabenix.kit.ui.judge

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.header.ClassicsHeader
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZListInfo
import com.norsarex.community.data.WorkData
import com.norsarex.community.data.WorkDiffCallBack
import com.norsarex.community.data.WorkListRequest
import com.norsarex.community.data.WorkListType
import com.norsarex.community.data.WorkPickEnum
import com.norsarex.community.vm.WorkViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZFragmentJudgeListTitleBinding
import com.drabenix.astronet.databinding.ZFragmentJudgePickedListBinding
import com.drabenix.astronet.util.TimeUtils
import com.drabenix.kit.base.BaseCommunityFragment
import com.drabenix.kit.helper.WorkHelper
import com.drabenix.kit.ui.work.WorkDetailActivity
import com.drabenix.kit.view.ZEmptyView
import kotlinx.coroutines.launch

class JudgePickedListFragment : BaseCommunityFragment<ZFragmentJudgePickedListBinding>() {

    private var mCommonAdapter: BaseQuickAdapter<WorkData, BaseViewHolder>? = null

    private val workViewModel by viewModels<WorkViewModel>()

    /**
     * Placeholder only; initArgs overwrites it before any request uses it.
     */
    private var pickedType = WorkPickEnum.DAY


    override fun initArgs() {
        super.initArgs()
        // The cast is non-null, so arguments that lack this key or hold another type throw here;
        // newInstance is the path that supplies a valid value.
        pickedType = arguments?.getSerializable(BUNDLE_TYPE) as WorkPickEnum
    }

    override fun initView() {
        super.initView()
        mBinding.apply {
            refresh.setRefreshHeader(ClassicsHeader(mContext))
            refresh.setEnableRefresh(true)
            // Paging comes from the adapter's load-more module, not from the refresh layout.
            refresh.setEnableLoadMore(false)
            refresh.setOnRefreshListener {
                getList(true)
                // The header collapses right after the request is issued, without waiting for its
                // result.
                refresh.finishRefresh()
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        workViewModel.listInfoLiveData.observe(this) {
            // The adapter is built on the first emission, after initArgs has run, so the header
            // text matches pickedType.
            if (mCommonAdapter == null) {
                this.initRecyclerView()
            }
            // A first page replaces all data. Later pages go through setDiffNewData, which
            // compares against current data using the WorkDiffCallBack set in initRecyclerView.
            if (it.isFirst) {
                mCommonAdapter?.setList(it.list)
            } else {
                mCommonAdapter?.setDiffNewData(it.list)
            }
            // loadMoreEnd stops further load-more triggers; loadMoreComplete re-arms them for the
            // next page.
            if (it.isEnd) {
                mCommonAdapter?.loadMoreModule?.loadMoreEnd()
            } else {
                mCommonAdapter?.loadMoreModule?.loadMoreComplete()
            }
        }
    }

    override fun initData() {
        super.initData()
        this.getList(true)
    }

    /**
     * isFirst is true for initial load and refresh and false from the load-more listener; the
     * request itself carries only the pick type.
     */
    private fun getList(isFirst: Boolean) {
        val info = WorkListRequest(pickType = pickedType)
        workViewModel.getWorkList(
            WorkListType.JUDGE_PICKED,
            info,
            isFirst
        )
    }

    private fun initRecyclerView() {
        mCommonAdapter = object :
            BaseQuickAdapter<WorkData, BaseViewHolder>(R.layout.z_fragment_judge_picked_list_item),
            LoadMoreModule {
            // Payloads are ignored, so a partial diff update rebinds the whole row.
            override fun convert(holder: BaseViewHolder, item: WorkData, payloads: List<Any>) {
                convert(holder, item)
            }

            override fun convert(holder: BaseViewHolder, item: WorkData) {
                holder.apply {
                    getView<TextView>(R.id.tv_title).text = item.getTitle(mContext)
                    WorkHelper.bindPhoto(getView<ImageView>(R.id.iv_photo), item)
                    WorkHelper.bindRecommendCount(getView(R.id.tv_recommend_count), item)
                    // The background shows the selected or normal recommend icon according to
                    // item.isRecommend.
                    setBackgroundResource(
                        R.id.tv_recommend,
                        if (item.isRecommend)
                            R.drawable.z_svg_recommend_s else R.drawable.z_svg_recommend_n
                    )
                }
            }
        }

        val viewBinding = ZFragmentJudgeListTitleBinding.inflate(
            LayoutInflater.from(
                mContext
            )
        )
        // Each period fills the same update-time format string with its own time text; any other
        // enum value leaves the tip text as inflated.
        when (pickedType) {
            WorkPickEnum.DAY -> {
                viewBinding.tvTipNormal.text =
                    getString(R.string.com_update_time).format(TimeUtils.getDayTime(context))
            }
            WorkPickEnum.WEEK -> {
                viewBinding.tvTipNormal.text =
                    getString(R.string.com_update_time).format(TimeUtils.getWeekTime(context))
            }
            WorkPickEnum.MONTH -> {
                viewBinding.tvTipNormal.text =
                    getString(R.string.com_update_time).format(TimeUtils.getMonth(context))
            }
            WorkPickEnum.QUARTER -> {
                viewBinding.tvTipNormal.text =
                    getString(R.string.com_update_time).format(TimeUtils.getQuality(context))
            }
            else -> {}
        }
        if (mCommonAdapter != null) {
            mCommonAdapter!!.addHeaderView(viewBinding.root)
        }

        mCommonAdapter?.setEmptyView(ZEmptyView(mContext))
        mCommonAdapter?.addChildClickViewIds(R.id.cl_item, R.id.tv_recommend)
        // getOrNull returns null for a position outside data, and the is-check then skips the
        // click.
        mCommonAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.cl_item -> {
                    val data = adapter.data.getOrNull(position)
                    if (data is WorkData) {
                        WorkDetailActivity.launch(mContext, data.id, listOf())
                    }
                }
                R.id.tv_recommend -> {
                    val data = adapter.data.getOrNull(position)
                    if (data is WorkData) {
                        // Runs in lifecycleScope, so the call is cancelled if the fragment is
                        // destroyed. Only an ApiError gives feedback here; a success updates
                        // nothing in this fragment.
                        lifecycleScope.launch {
                            val apiResult = workViewModel.recommendWork(data.id)
                            if (apiResult is HttpResult.ApiError) {
                                showToast(apiResult.message)
                            }
                        }
                    }
                }
            }
        }
        // Needed by the setDiffNewData branch in initEvent; without it that branch has no way to
        // match items.
        mCommonAdapter?.setDiffCallback(WorkDiffCallBack())
        // Load-more asks for a follow-on page; initEvent then ends or completes the load-more
        // state.
        mCommonAdapter?.loadMoreModule?.setOnLoadMoreListener { getList(false) }
        mBinding.recycler.layoutManager = LinearLayoutManager(mContext)
        mBinding.recycler.adapter = mCommonAdapter
    }

    companion object {

        private const val BUNDLE_TYPE = "bundle_type"

        /**
         * Stores the type under BUNDLE_TYPE so initArgs can read it back after the fragment is
         * recreated.
         */
        fun newInstance(type: WorkPickEnum): JudgePickedListFragment {
            val args = Bundle()
            args.putSerializable(BUNDLE_TYPE, type)
            val fragment = JudgePickedListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
