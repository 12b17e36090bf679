/*
 * Lists the user's saved addresses and returns the tapped one to the caller through setResult. The
 * list is requested from AddressViewModel in initData and on pull-to-refresh, and load-more
 * requests further pages with getAddressList(false). The observer in initEvent builds the adapter
 * on its first emission and then replaces its rows. A row shows either a seek spot or a plain
 * location, and tapping it finishes the activity with the matching extra.
 */
package com.drabenix.kit.ui.map

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.header.ClassicsHeader
import com.norsarex.community.base.ktx.getMContext
import com.norsarex.community.data.SeekSpotData
import com.norsarex.community.data.UserAddressData
import com.norsarex.community.data.ZLocation
import com.norsarex.community.vm.AddressViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityUserAddressAlwaysBinding
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.SeekHelper

class UserAddressAlwaysActivity :
    BaseCommunityActivity<ZActivityUserAddressAlwaysBinding>() {

    companion object {
        /**
         * Callers read whichever of these two extras is present; each result carries only one of
         * them.
         */
        const val INTENT_RESULT_LOCATION = "intent_result_location"
        const val INTENT_RESULT_SEEK_SPOT = "intent_result_seek_spot"
        fun getIntent(context: Context): Intent {
            return Intent(context, UserAddressAlwaysActivity::class.java)
        }
    }

    private val addressViewModel: AddressViewModel by viewModels()

    private var mAdapter: BaseQuickAdapter<UserAddressData, BaseViewHolder>? = null


    override fun initView() {
        super.initView()
        mBinding.refresh.apply {
            setRefreshHeader(ClassicsHeader(getMContext(this@UserAddressAlwaysActivity)))
            setEnableRefresh(true)
            setEnableLoadMore(false)
            setOnRefreshListener {
                // finishRefresh runs right after the request is issued, so the header closes
                // without waiting for the data to arrive.
                initData()
                finishRefresh()
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        observeKt(addressViewModel.listInfoLiveData) {
            // Adapter creation happens on the first emission and does nothing on later ones.
            initAdapter()
            mAdapter?.setList(it.list)
            // loadMoreEnd stops further load-more callbacks; loadMoreComplete allows the next one.
            if (it.isEnd) {
                mAdapter?.loadMoreModule?.loadMoreEnd()
            } else {
                mAdapter?.loadMoreModule?.loadMoreComplete()
            }
        }
        mBinding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        super.initData()
        addressViewModel.getAddressList(true)
    }

    private fun initAdapter() {
        // Every emission calls this, so the guard keeps the listener, layout manager and adapter
        // from being set up more than once.
        if (mAdapter != null) return
        mAdapter = object :
            BaseQuickAdapter<UserAddressData, BaseViewHolder>(R.layout.z_layout_item_map_work_select_search),
            LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: UserAddressData) {
                // The detail line is always hidden, and only one of the spot and location blocks
                // is visible, depending on whether seekSpot is null.
                holder.setGone(R.id.tv_location_detail, true)
                holder.setGone(R.id.cl_spot, item.seekSpot == null)
                holder.setGone(R.id.cl_location, item.seekSpot != null)
                item.seekSpot?.apply {
                    SeekHelper.bindCover(holder.getView(R.id.iv_photo), this)
                    SeekHelper.bindTitle(holder.getView(R.id.tv_title), this)
                    SeekHelper.bindWantCount(holder.getView(R.id.tv_people_count), this)
                    SeekHelper.bindWorksCount(holder.getView(R.id.tv_works_count), this)
                    SeekHelper.bindAddress(holder.getView(R.id.tv_address), this)
                    holder.getView<ConstraintLayout>(R.id.cl_spot).setOnClickListener {
                        finishActivityWithSeekSpot(this)
                    }
                }
                // Location text and the listener are bound on every row, even when the block is
                // hidden, so a recycled view never keeps the previous item's values here.
                item.zLocation.apply {
                    holder.setText(R.id.tv_location_name, title)
                    holder.setText(R.id.tv_location_detail, address)
                    holder.getView<ConstraintLayout>(R.id.cl_location).setOnClickListener {
                        finishActivityWithLocation(this)
                    }
                }
            }
        }
        mAdapter?.loadMoreModule?.setOnLoadMoreListener {
            addressViewModel.getAddressList(false)
        }
        mBinding.recycler.layoutManager =
            LinearLayoutManager(getMContext(this@UserAddressAlwaysActivity))
        mBinding.recycler.adapter = mAdapter
    }

    private fun finishActivityWithLocation(location: ZLocation) {
        val intent = Intent()
        intent.putExtra(
            INTENT_RESULT_LOCATION, location
        )
        // The chosen location goes back under INTENT_RESULT_LOCATION with RESULT_OK, and the
        // activity closes at once.
        setResult(RESULT_OK, intent)
        finish()
    }


    private fun finishActivityWithSeekSpot(seekSpotData: SeekSpotData) {
        val intent = Intent()
        intent.putExtra(
            INTENT_RESULT_SEEK_SPOT, seekSpotData
        )
        setResult(RESULT_OK, intent)
        finish()
    }
}
