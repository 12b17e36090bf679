/*
 * Shows a list of topics in a RecyclerView, driven by the view model's LiveData. Binding starts
 * the observer, and each emitted list is diffed into the adapter, which is built on the first
 * emission. The emitted end flag then sets the load-more footer state. Each row shows a title, a
 * view count and a collect toggle that calls the view model in a coroutine and shows a toast with
 * the outcome. Tapping a row opens the topic detail screen, and load-more requests reach the owner
 * through the optional callback.
 */
package com.drabenix.kit.vd

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZListInfo
import com.norsarex.community.data.TopicData
import com.norsarex.community.data.TopicDiffCallBack
import com.norsarex.community.vm.TopicViewModel
import com.drabenix.astronet.R
import com.drabenix.kit.base.BaseCommunityViewDelegate
import com.drabenix.kit.ui.topic.TopicDetailActivity
import com.drabenix.kit.view.ZEmptyView
import kotlinx.coroutines.launch

/**
 * 话题列表
 */
class TopicListViewDelegate(
    private val recycler: RecyclerView,
    private var emptyView: ZEmptyView? = null,
    private val callback: LoadMoreCallBack? = null
) : BaseCommunityViewDelegate() {

    /**
     * Assigned only inside initRecyclerView on the first data emission, so any access before data
     * arrives would throw.
     */
    private lateinit var mAdapter: BaseQuickAdapter<TopicData, BaseViewHolder>

    //话题列表
    private val topicViewModel: TopicViewModel by lazy {
        getViewModel(TopicViewModel::class.java)
    }

    override fun onBind() {
        super.onBind()
        //监听数据
        topicViewModel.listInfoLiveData.observe(this) {
            // Every emission is treated as the full list, not an appended page.
            setNewData(it)
        }
    }

    /**
     * Builds the adapter if it does not exist yet, then diffs the new list in through
     * TopicDiffCallBack.
     */
    private fun setNewData(it: ZListInfo<TopicData>) {
        //初始化分类话题相关
        initRecyclerView()
        //更新数据
        mAdapter.setDiffNewData(it.list)
        //加载更多
        if (it.isEnd) {
            // With false, the end footer stays visible instead of being removed.
            mAdapter.loadMoreModule.loadMoreEnd(false)
        } else {
            mAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        // Keeps later emissions from recreating the adapter, which would lose scroll position and
        // listeners.
        if (this::mAdapter.isInitialized) return
        mAdapter = object : BaseQuickAdapter<TopicData, BaseViewHolder>(R.layout.z_layout_item_user_topic),
            LoadMoreModule {
            // Partial updates with payloads fall back to a full rebind of the row.
            override fun convert(holder: BaseViewHolder, item: TopicData, payloads: List<Any>) {
                convert(holder, item)
            }

            override fun convert(holder: BaseViewHolder, item: TopicData) {
                holder.setText(R.id.tv_title, "#${item.zTitle}#")
                holder.setText(
                    R.id.tv_count,
                    this@TopicListViewDelegate.context.getString(R.string.topic_detail_views, item.viewCount)
                )
                holder.getView<TextView>(R.id.tv_collect).apply {
                    isSelected = item.isCollect
                    text = getString(if (item.isCollect) R.string.topic_detail_collected else R.string.common_collect_btn)
                    setOnClickListener {
                        lifecycleScope.launch {
                            // The requested state is the opposite of what the button currently
                            // shows.
                            val isCollect = !it.isSelected
                            when (val result = topicViewModel.collect(item.id, isCollect)) {
                                is HttpResult.Success -> {
                                    if (isCollect) {
                                        showToast(getString(R.string.topic_detail_collected_successfully))
                                    } else {
                                        showToast(getString(R.string.topic_detail_cancel_collect))
                                    }
                                }
                                else -> showToast(result.message)
                            }
                        }
                    }
                }
                holder.getView<ConstraintLayout>(R.id.cl_item).setOnClickListener {
                    TopicDetailActivity.launch(this@TopicListViewDelegate.context, item.id)
                }
            }
        }.also {
            // Copied to a local because the property is a mutable var, so it cannot be smart-cast.
            val view = emptyView
            if (view != null) {
                it.setEmptyView(view)
            } else {
                it.setEmptyView(ZEmptyView(context))
            }
            it.setDiffCallback(TopicDiffCallBack())
            // With no callback, no load-more listener is registered.
            callback?.let { callBack ->
                it.loadMoreModule.setOnLoadMoreListener { callBack.onLoadMore() }
            }
            // The RecyclerView gets its layout manager and adapter only here, so it stays blank
            // until the first emission.
            recycler.layoutManager = LinearLayoutManager(context)
            recycler.adapter = it
        }
    }

    /**
     * Implemented by the owner to fetch the next page when the list nears its end.
     */
    interface LoadMoreCallBack {
        fun onLoadMore()
    }
}
