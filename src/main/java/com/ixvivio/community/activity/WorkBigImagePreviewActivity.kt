/*
 * Shows work images in a horizontal list that pages one item at a time. The list data is a single
 * entry: the IMAGE_ID intent extra, or "1" when the extra is absent. A PagerSnapHelper snaps each
 * swipe to one page. A scroll listener reads the snapped view when scrolling stops and keeps
 * currentPos and the page indicator in step with it.
 */
package com.ixvivio.community.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.logger.LogUtil
import com.ixvivio.community.databinding.ActivityWorkBigImagePreviewBinding
import com.ixvivio.community.view.adapter.WorkBigImagePreviewAdapter
import com.ixvivio.seestar.arch.BaseActivity

/**
 * 作品大图预览
 * */
class WorkBigImagePreviewActivity : BaseActivity() {

    companion object {
        const val IMAGE_ID = "id"
        const val THREAD_ID = "thread_id"
    }

    private val TAG = WorkBigImagePreviewActivity::class.java.simpleName


    private lateinit var binding: ActivityWorkBigImagePreviewBinding
    private val dataList = mutableListOf<String>()
    /**
     * The adapter keeps a reference to dataList, so later additions show up only after a notify
     * call.
     */
    private val dataAdapter = WorkBigImagePreviewAdapter(dataList)
    private val snapHelper = PagerSnapHelper()
    private var currentPos = 0
    private var imageId: String? = null
    /**
     * No synchronized lazy is needed, because this is only touched on the main thread from
     * lifecycle and scroll callbacks.
     */
    private val pageLayoutManager by lazy(LazyThreadSafetyMode.NONE) {
        LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
    }
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    // The snapped position is read only when scrolling is idle, so the indicator
                    // changes once per settled page and not during a drag.
                    val view = snapHelper.findSnapView(pageLayoutManager) ?: return
                    val pos = pageLayoutManager.getPosition(view)
                    if (currentPos != pos) {
                        currentPos = pos
                        
                        binding.indicator.setCurrentItem(currentPos)
                    }
                    LogUtil.e(TAG, "currentPos:$currentPos")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWorkBigImagePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        imageId = intent.getStringExtra(IMAGE_ID)
        initView()
    }

    override fun onResume() {
        super.onResume()
    }


    private fun initView() {
        binding.toolBar.setNavigationOnClickListener { onBackPressed() }
        binding.btnMore.setOnClickListener { onBackPressed() }
        // The layout manager must be the same pageLayoutManager instance that the scroll listener
        // queries, or getPosition would refer to a different manager.
        binding.rvList.layoutManager = pageLayoutManager
        initAdapter()
        if (imageId != null)
            dataList.add(imageId!!)
        else{
            dataList.add("1")
        }
        // The indicator count follows dataList, which is always 1 here, and starts at currentPos
        // 0.
        binding.indicator.setIndicatorNumber(dataList.size)
        binding.indicator.setCurrentItem(currentPos)
        dataAdapter.notifyDataSetChanged()
    }

    private fun initAdapter() {
        binding.rvList.adapter = dataAdapter
        snapHelper.attachToRecyclerView(binding.rvList)
        binding.rvList.addOnScrollListener(onScrollListener)
    }


}
