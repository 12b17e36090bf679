/*
 * Shows seek spots from a view model in a RecyclerView, with an optional header view and load-more
 * paging. Binding starts observing the list LiveData. The first emission builds the adapter and
 * attaches it to the recycler. Every emission then replaces the rows and updates the load-more
 * state. Requests for further pages go out through the optional callback.
 */
package com.drabenix.kit.vd

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsarex.community.api.retrofit.ZListInfo
import com.norsarex.community.base.BaseViewDelegate
import com.norsarex.community.data.SeekSpotData
import com.norsarex.community.vm.SeekSpotViewModel
import com.drabenix.astronet.R
import com.drabenix.kit.helper.SeekHelper
import com.drabenix.kit.ui.map.NearbySeekSpotActivity
import com.drabenix.kit.view.ZEmptyView

class SeekSpotListViewDelegate(private val recycler: RecyclerView,
                               private val headerView: View? = null,
                               private var maxShowCount: Int = 0,
                               private val callback: VDCallBack? = null) : BaseViewDelegate() {
    interface VDCallBack {
        /**
         * Called when the adapter's load-more module asks for the next page; it is registered only
         * when a callback is supplied.
         */
        fun onLoadMore()
    }

    private val seekSpotViewModel by lazy { getViewModel(SeekSpotViewModel::class.java) }

    private val mContext: Context = recycler.context
    private var mAdapter: BaseQuickAdapter<SeekSpotData, BaseViewHolder>? = null

    override fun onBind() {
        super.onBind()

        // 监听网络请求
        seekSpotViewModel.httpResultLiveData.observe(this) {

        }

        seekSpotViewModel.listInfoLiveData.observe(this) { info: ZListInfo<SeekSpotData> ->
            initAdapter()  // 初始化列表

            val newList = arrayListOf<SeekSpotData>()
            // A maxShowCount of 0 means no limit; with a limit of 3 and 10 incoming items, only
            // the first 3 are shown. A negative value would make take throw.
            if (maxShowCount == 0) newList.addAll(info.list) else newList.addAll(info.list.take(maxShowCount))

            // Every update carries the whole accumulated list, so it replaces the rows outright.
            mAdapter?.setList(newList)
            // When isEnd is true, the no-more-data footer is shown; otherwise the load-more state
            // is reset so the next page can be requested.
            if (info.isEnd) mAdapter?.loadMoreModule?.loadMoreEnd() else mAdapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    private fun initAdapter() {
        // The adapter is built only once, on the first list emission, so the recycler has no
        // adapter or layout manager until data arrives.
        if (mAdapter != null) return
        mAdapter = object : BaseQuickAdapter<SeekSpotData,BaseViewHolder>(R.layout.z_layout_item_seek_spot), LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: SeekSpotData) {
                SeekHelper.bindCover(holder.getView<ImageView>(R.id.iv_photo), item)
                SeekHelper.bindTitle(holder.getView<TextView>(R.id.tv_title), item)
                SeekHelper.bindWantCount(holder.getView<TextView>(R.id.tv_people_count), item)
                SeekHelper.bindWorksCount(holder.getView<TextView>(R.id.tv_works_count), item)
                SeekHelper.bindAddress(holder.getView<TextView>(R.id.tv_address), item)
                holder.getView<ConstraintLayout>(R.id.cl_item).setOnClickListener {
                    // Tapping a row opens the nearby-spot screen for that item, using the
                    // recycler's context.
                    NearbySeekSpotActivity.launch(mContext, item)
                }
                // The went marker is visible only when item.isWent is true.
                holder.setVisible(R.id.tv_went, item.isWent)
            }
        }.apply {
            (headerView?.parent as? ViewGroup)?.removeAllViews()  // 清空 headerView 原父布局中的所有子 View
            headerView?.let { addHeaderView(it) }
            setEmptyView(ZEmptyView(mContext))
            callback?.let { loadMoreModule?.setOnLoadMoreListener { it.onLoadMore() } }
        }

        recycler.layoutManager = LinearLayoutManager(mContext)
        recycler.adapter = mAdapter
    }


}
