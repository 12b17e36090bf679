/*
 * Shows news items from NewsViewModel's list LiveData in the given RecyclerView. onBind subscribes
 * to that LiveData, and each emission goes to setNewData. setNewData builds the adapter on the
 * first emission only, pushes the list (capped by maxShowCount) through a diff update, then sets
 * the load-more state from isEnd. Row binding reads the padding and time flags from the
 * constructor, and load-more requests go out through the optional callback.
 */
package com.drabenix.kit.vd

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsarex.community.api.retrofit.ZListInfo
import com.norsarex.community.base.BaseViewDelegate
import com.norsarex.community.data.NewsData
import com.norsarex.community.data.NewsDiffCallBack
import com.norsarex.community.vm.NewsViewModel
import com.drabenix.astronet.R
import com.drabenix.kit.helper.NewsHelper
import com.drabenix.kit.ui.news.NewsDetailActivity
import com.drabenix.kit.view.ZEmptyView

class NewsListViewDelegate(
    private val recycler: RecyclerView,
    private var maxShowCount: Int? = null,
    private var headerView: View? = null, // 头部 view
    private var emptyView: ZEmptyView? = null, // 空数据 view
    private var showTime: Boolean = false, // 是否显示时间
    private var isSmallPadding: Boolean = false, // 是否上下小间距，默认12， true则 8
    private val callback: LoadMoreCallBack? = null,
) : BaseViewDelegate() {
    private lateinit var mAdapter: BaseQuickAdapter<NewsData, BaseViewHolder>
    /**
     * Created on first access, which happens in the observe call in onBind.
     */
    private val newsViewModel by lazy {
        getViewModel(
            NewsViewModel::class.java,
        ) as NewsViewModel
    }

    interface LoadMoreCallBack {
        fun onLoadMore()
    }

    override fun onBind() {
        super.onBind()
        newsViewModel.listInfoLiveData.observe(this as LifecycleOwner) {
            setNewData(it, maxShowCount)
        }
    }

    private fun setNewData(
        info: ZListInfo<NewsData>,
        maxLimit: Int? = null,
    ) {
        initRecyclerView()
        // Example: with 10 items and maxShowCount 3, the first 3 are shown. With a null limit, all
        // 10 are kept. A limit above the list size keeps the whole list.
        mAdapter.setDiffNewData(info.list.take(maxLimit ?: info.list.size).toMutableList())
        // isEnd chooses whether the load-more footer shows its end state or stays ready for
        // another page.
        if (info.isEnd) {
            mAdapter.loadMoreModule.loadMoreEnd()
        } else {
            mAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun initRecyclerView() {
        // This guard makes the setup run once. Later emissions reuse the adapter, so the header,
        // empty view and load-more listener are never set again.
        if (::mAdapter.isInitialized) return
        mAdapter =
            object : BaseQuickAdapter<NewsData, BaseViewHolder>(R.layout.z_layout_item_news),
                LoadMoreModule {
                override fun convert(
                    holder: BaseViewHolder, item: NewsData,
                    payloads: List<Any>,
                ) {
                    // The payload variant ignores the payloads and rebinds the whole row.
                    convert(holder, item)
                }

                override fun convert(holder: BaseViewHolder, item: NewsData) {
                    // Picks 8 dp or 12 dp, converts it to pixels, and applies it as both top and
                    // bottom padding.
                    val space = SizeUtils.dp2px(if (isSmallPadding) 8f else 12f)
                    holder.getView<ConstraintLayout>(R.id.cl_item)
                        .setPadding(0, space, 0, space)
                    // Hides the cover container when the cover string is empty.
                    holder.setGone(
                        R.id.cv_cover,
                        item.cover.isEmpty()
                    )
                    holder.setVisible(R.id.tv_time, showTime)
                    NewsHelper.bindCover(
                        holder.getView<ImageView>(R.id.iv_cover),
                        item
                    )
                    NewsHelper.bindTitle(
                        holder.getView<TextView>(R.id.tv_title),
                        item
                    )
                    NewsHelper.bindTime(
                        holder.getView<TextView>(R.id.tv_time),
                        item
                    )
                    // The listener is set again on every bind, so a recycled row opens the item it
                    // currently shows.
                    holder.getView<ConstraintLayout>(R.id.cl_item).setOnClickListener {
                        NewsDetailActivity.launch(context, item.id)
                    }
                }
            }
        // Falls back to a new default ZEmptyView when none was passed in.
        if (emptyView != null) mAdapter.setEmptyView(emptyView!!) else mAdapter.setEmptyView(
            ZEmptyView(
                context,
            ),
        )
        headerView?.let { mAdapter.setHeaderView(it) }
        mAdapter.setDiffCallback(NewsDiffCallBack())
        // Without a callback, no load-more listener is registered.
        if (callback != null) {
            mAdapter.loadMoreModule.setOnLoadMoreListener {
                callback.onLoadMore()
            }
        }
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = mAdapter
    }
}
