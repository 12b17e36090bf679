/*
 * Shows the list of works for one location, opened through launch, which packs location, centerIds
 * and level into the Intent. initArgs reads them back, initView wires the list delegate and
 * pull-to-refresh to getList, and initData asks for the first load. getList builds a request from
 * centerIds and level and hands it to WorkViewModel as a LOCATION list, passing isRefresh through.
 */
package com.drabenix.kit.ui.work

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.scwang.smart.refresh.header.ClassicsHeader
import com.norsarex.community.base.ktx.getMContext
import com.norsarex.community.data.WorkListRequest
import com.norsarex.community.data.WorkListType
import com.norsarex.community.vm.WorkViewModel
import com.drabenix.astronet.databinding.ZActivityLocationWorksBinding
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.vd.AlbumViewDelegate
import com.drabenix.kit.vd.WorkListViewDelegate

class LocationWorksActivity : BaseCommunityActivity<ZActivityLocationWorksBinding>(){

    private val workViewModel:WorkViewModel by viewModels()
    private lateinit var workListVD: WorkListViewDelegate
    private lateinit var albumVD: AlbumViewDelegate
    /**
     * Only shown in the header text; getList does not send it in the request.
     */
    private lateinit var location: String
    private lateinit var centerIds: String
    private lateinit var level: String

    companion object {
        private const val INTENT_KEY_LOCATION = "intent_key_location"
        private const val INTENT_KEY_CENTER_IDS = "intent_key_center_ids"
        private const val INTENT_KEY_LEVEL = "intent_key_level"
        fun launch(context: Context, location: String, centerIds:String, level:String) {
            Intent(context, LocationWorksActivity::class.java).apply {
                putExtra(INTENT_KEY_LOCATION, location)
                putExtra(INTENT_KEY_CENTER_IDS, centerIds)
                putExtra(INTENT_KEY_LEVEL, level)
                context.startActivity(this)
            }
        }

    }

    override fun initArgs() {
        super.initArgs()
        // A missing extra becomes an empty string, so all three lateinit fields are set before
        // initView and getList read them.
        location = intent.getStringExtra(INTENT_KEY_LOCATION) ?: ""
        centerIds = intent.getStringExtra(INTENT_KEY_CENTER_IDS) ?: ""
        level = intent.getStringExtra(INTENT_KEY_LEVEL) ?: ""
    }

    override fun initView() {
        super.initView()
         mBinding.tvLocation.text =location

        // Paging reaches getList(false) through this delegate callback, because the refresh
        // layout's own load-more is turned off below.
        workListVD = WorkListViewDelegate(
            mBinding.recycler,
            null,
            callback = object : WorkListViewDelegate.WorkListVDCallBack {
                override fun onLoadMore() {
                    getList(false)
                }
            },
        )
        workListVD.bind(this)

        albumVD = AlbumViewDelegate(this)
        albumVD.bind(this)

        mBinding.refresh.setRefreshHeader(ClassicsHeader(getMContext()))
        mBinding.refresh.setEnableRefresh(true)
        mBinding.refresh.setEnableLoadMore(false)
        mBinding.refresh.setOnRefreshListener {
            getList(true)
            // The header closes as soon as getList returns, without waiting for the list data.
            mBinding.refresh.finishRefresh()
        }
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        super.initData()
        // The first refresh is deferred until the activity is at least resumed.
        lifecycleScope.launchWhenResumed {
            getList(true)
        }
    }
    private fun getList(
        isRefresh: Boolean,
    ) {
        // Every call builds the same request from the launch arguments; refresh and load-more
        // differ only in isRefresh.
        val parameters = WorkListRequest(centerIds = centerIds, level = level)

        workViewModel.getWorkList(WorkListType.LOCATION, parameters, isRefresh)
    }

}
