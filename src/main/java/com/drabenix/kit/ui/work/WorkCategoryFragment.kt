/*
 * Shows one list of works for a category, chosen by the list type and category passed in through
 * fragment arguments. initArgs copies both into fields, and initView gives the RecyclerView to a
 * WorkListViewDelegate and sets up pull-to-refresh. Every load goes through getList to
 * WorkViewModel.getWorkList with the category id. initData and each pull-to-refresh request with
 * isRefresh true, while the delegate's onLoadMore requests with false.
 */
package com.drabenix.kit.ui.work

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.scwang.smart.refresh.header.ClassicsHeader
import com.norsarex.community.base.fragment.BaseViewBindingFragment
import com.norsarex.community.data.CategoryData
import com.norsarex.community.data.WorkListRequest
import com.norsarex.community.data.WorkListType
import com.norsarex.community.vm.WorkViewModel
import com.drabenix.astronet.databinding.ZFragmentWorkCategoryBinding
import com.drabenix.kit.vd.WorkListViewDelegate

/**
 * 作品分类主体页
 */
class WorkCategoryFragment : BaseViewBindingFragment<ZFragmentWorkCategoryBinding>() {

    companion object {

        private const val BUNDLE_KEY_CATEGORY = "bundle_category"
        private const val BUNDLE_KEY_WORK_TYPE = "bundle_work_type"

        /**
         * Both values go into the arguments Bundle under the keys initArgs reads, so they are
         * restored when the system recreates the fragment.
         */
        fun newInstance(
            workType: WorkListType,
            category: CategoryData
        ): WorkCategoryFragment {
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_KEY_WORK_TYPE, workType)
            bundle.putSerializable(BUNDLE_KEY_CATEGORY, category)
            val fragment = WorkCategoryFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * viewModels() scopes the model to this fragment, so the hot and newest pages each get their
     * own WorkViewModel.
     */
    private val workViewModel: WorkViewModel by viewModels()
    private lateinit var category: CategoryData

    private var workListVD: WorkListViewDelegate? = null

    /**
     * CREATE is only a placeholder until initArgs overwrites it.
     */
    private var workType: WorkListType = WorkListType.CREATE

    override fun initArgs() {
        super.initArgs()
        // A missing argument makes these non-null casts throw.
        workType = arguments?.getSerializable(BUNDLE_KEY_WORK_TYPE) as WorkListType
        category = arguments?.getSerializable(BUNDLE_KEY_CATEGORY) as CategoryData
    }

    override fun initView() {
        workListVD = WorkListViewDelegate(
            mBinding.recycler,
            null,
            WorkListViewDelegate.LayoutMode.IMMERSIVE,
            callback = object : WorkListViewDelegate.WorkListVDCallBack {
                override fun onLoadMore() {
                    getList(false)
                }
            }
        ).also {
            it.bind(this)
        }

        mBinding.refresh.setRefreshHeader(ClassicsHeader(mContext))
        mBinding.refresh.setEnableRefresh(true)
        // Paging does not come from the refresh layout's load-more; further pages are requested
        // only through the delegate's onLoadMore.
        mBinding.refresh.setEnableLoadMore(false)
        mBinding.refresh.setOnRefreshListener {
            initData()
            // finishRefresh runs right after initData only launches the coroutine, so the spinner
            // stops without waiting for the list request.
            mBinding.refresh.finishRefresh()
        }
    }

    override fun initData() {
        super.initData()

        // launchWhenResumed holds the request until the fragment is resumed, then calls
        // getList(true).
        lifecycleScope.launchWhenResumed {
            getList(true)
        }
    }

    private fun getList(isRefresh: Boolean) {
        // isRefresh is passed through unchanged, and the request carries only the category id.
        workViewModel.getWorkList(
            workType, WorkListRequest(
                categoryId = category.id
            ),
            isRefresh,
        )
    }
}
