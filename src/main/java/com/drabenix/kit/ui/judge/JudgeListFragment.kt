/*
 * Shows a refreshable list of judge works in one of two modes, chosen by the fragment arguments.
 * initView maps JudgeType to WorkListType and gives the recycler to a WorkListViewDelegate bound
 * to this fragment. It also wires a one-time tip and pull-to-refresh. initData then asks
 * WorkViewModel for the first page. Pull-to-refresh and the delegate's load-more callback both go
 * through getList and differ only in the reload flag.
 */
package com.drabenix.kit.ui.judge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import com.scwang.smart.refresh.header.ClassicsHeader
import com.norsarex.community.base.fragment.BaseViewBindingFragment
import com.norsarex.community.data.WorkListRequest
import com.norsarex.community.data.WorkListType
import com.norsarex.community.vm.WorkViewModel
import com.drabenix.astronet.databinding.ZFragmentJudgeListBinding
import com.drabenix.astronet.databinding.ZFragmentJudgeListTitleBinding
import com.drabenix.astronet.model.repository.preference.PreferenceHelper
import com.drabenix.kit.vd.WorkListViewDelegate
import com.drabenix.kit.vd.WorkListViewDelegate.LayoutMode

class JudgeListFragment : BaseViewBindingFragment<ZFragmentJudgeListBinding>() {

    enum class JudgeType{
        NEWEST,
        MINE
    }

    companion object {
        /**
         * Stores the type as a Serializable under BUNDLE_TYPE, which initView casts back with no
         * null check, so the fragment must be built through this method.
         */
        fun newInstance(type: JudgeType): JudgeListFragment {
            val args = Bundle()
            args.putSerializable(BUNDLE_TYPE, type)
            val fragment = JudgeListFragment()
            fragment.arguments = args
            return fragment
        }

        private const val BUNDLE_TYPE = "bundle_type"
    }

    private val workViewModel: WorkViewModel by viewModels()

    private var workListVD: WorkListViewDelegate? = null
    /**
     * The default is always overwritten in initView before any request is made.
     */
    private var workType: WorkListType = WorkListType.JUDGE_NEWEST
    override fun initView() {
        (arguments?.getSerializable(BUNDLE_TYPE) as JudgeType).apply {
            workType =  when(this){
                JudgeType.NEWEST -> WorkListType.JUDGE_NEWEST
                JudgeType.MINE -> WorkListType.JUDGE_MINE
            }
        }

        //2、关联数据
        workListVD = WorkListViewDelegate(
            mBinding.recycler,
            if (workType == WorkListType.JUDGE_NEWEST) ZFragmentJudgeListTitleBinding.inflate(LayoutInflater.from(mContext)).root else null,
            LayoutMode.IMMERSIVE,
            false,
            true,
            object : WorkListViewDelegate.WorkListVDCallBack {
                // The delegate asks for the next page here; passing false requests more rather
                // than a reload.
                override fun onLoadMore() {
                    getList(false)
                }
            }
        ).apply {
            bind(this@JudgeListFragment)
        }


        //3、关联红点
        mBinding.clTipSpecial.visibility =
            if (PreferenceHelper.getFirstInJudge() && workType == WorkListType.JUDGE_NEWEST) View.VISIBLE else View.GONE
        // The tip appears only in NEWEST mode while the preference flag is set; closing it clears
        // the flag, so it stays hidden on later visits.
        mBinding.ivTipClose.setOnClickListener {
            PreferenceHelper.setFirstinJudge(false)
            mBinding.clTipSpecial.visibility = View.GONE
        }

        //4、初始化刷新
        mBinding.refresh.setRefreshHeader(ClassicsHeader(mContext))
        mBinding.refresh.setEnableRefresh(true)
        // The refresh layout's own load-more stays off because paging comes through the delegate's
        // onLoadMore callback.
        mBinding.refresh.setEnableLoadMore(false)
        mBinding.refresh.setOnRefreshListener {
            getList(true)
            // The header is closed right after the request starts, without waiting for the result.
            mBinding.refresh.finishRefresh()
        }
    }

    override fun initData() {
        super.initData()
        //1、请求数据
        getList(true)
    }

    /**
     * Each call builds a fresh default WorkListRequest; isReload is true for the first load and
     * pull-to-refresh, false for paging.
     */
    private fun getList(isReload: Boolean) {
        //2、开始请求
        workViewModel.getWorkList(workType, WorkListRequest(), isReload)
    }

}
