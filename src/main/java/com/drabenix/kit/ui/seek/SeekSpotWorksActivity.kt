/*
 * Lists the works linked to one seek spot, with pull-to-refresh and paging. launch passes the spot
 * as an intent extra. seekSpot is lateinit, so initArgs must have set it before initView,
 * initEvent or getList read it. All list requests go through getList to the view model with the
 * spot's id. The list delegate's load-more asks for the next page, and a pull asks for the first
 * page again. The create button opens work creation bound to this spot through the login check.
 */
package com.drabenix.kit.ui.seek

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.scwang.smart.refresh.header.ClassicsHeader
import com.norsarex.community.base.ktx.getMContext
import com.norsarex.community.data.SeekSpotData
import com.norsarex.community.data.WorkListRequest
import com.norsarex.community.data.WorkListType
import com.norsarex.community.vm.WorkViewModel
import com.drabenix.astronet.databinding.ZActivitySeekSpotWorksBinding
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.ui.work.WorkCreateActivity
import com.drabenix.kit.vd.WorkListViewDelegate

/**
 * Desc: 寻星点关联作品
 */
class SeekSpotWorksActivity : BaseCommunityActivity<ZActivitySeekSpotWorksBinding>() {
    companion object {
        /**
         * launch writes the spot under this key and initArgs reads it back under the same key.
         */
        private const val INTENT_KEY_SEEK_SPOT = "intent_key_seek_spot"
        fun launch(context: Context, seekSpot: SeekSpotData) {
            val intent = Intent(context, SeekSpotWorksActivity::class.java)
            intent.putExtra(INTENT_KEY_SEEK_SPOT, seekSpot)
            context.startActivity(intent)
        }
    }

    private lateinit var seekSpot: SeekSpotData

    private val workViewModel: WorkViewModel by viewModels()
    private lateinit var workListVD: WorkListViewDelegate

    override fun initArgs() {
        super.initArgs()
        // If the extra is absent, nothing is assigned and seekSpot stays uninitialized, so its
        // first read throws.
        intent.getSerializableExtra(INTENT_KEY_SEEK_SPOT)?.let {
            seekSpot = it as SeekSpotData
        }
    }

    override fun initView() {
        super.initView()
        mBinding.tvLocation.text = seekSpot.name
        workListVD = WorkListViewDelegate(
            mBinding.recycler, null,
            callback = object : WorkListViewDelegate.WorkListVDCallBack {
                // Paging is driven by the delegate, which requests the next page with refresh set
                // to false.
                override fun onLoadMore() {
                    getList(false)
                }
            }
        )
        workListVD.bind(this)

        mBinding.refresh.setRefreshHeader(ClassicsHeader(getMContext()))
        mBinding.refresh.setEnableRefresh(true)
        // Load-more on the refresh layout is off because further pages come from the delegate's
        // onLoadMore instead.
        mBinding.refresh.setEnableLoadMore(false)
        mBinding.refresh.setOnRefreshListener {
            getList(true)
            // The spinner is stopped right after the request is issued, without waiting for the
            // result.
            mBinding.refresh.finishRefresh()
        }
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.run {
            ivBack.setOnClickListener {
                finish()
            }
            llCreate.setOnClickListener {
                UserHelper.checkUserLogin(getMContext()) {
                    WorkCreateActivity.launch(getMContext(), limitSeekSpot = seekSpot)
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // The first load waits until the activity is resumed; the block runs once, not on every
        // resume.
        lifecycleScope.launchWhenResumed {
            getList(true)
        }
    }

    private fun getList(refresh: Boolean) {
        // Every request uses the SEEK_SPOT list type and this spot's id; refresh true asks for the
        // list from the start.
        workViewModel.getWorkList(
            listType = WorkListType.SEEK_SPOT,
            listRequest = WorkListRequest(seekSpotId = seekSpot.id),
            refresh = refresh
        )
    }

}
