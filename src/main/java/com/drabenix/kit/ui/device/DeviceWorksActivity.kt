/*
 * Shows a device's work list: the launcher puts the device id and name into the intent, initArgs
 * reads them back, initView wires a list delegate and a pull-to-refresh header, and initData sets
 * the title and requests the first page. Later pages come from the delegate's onLoadMore callback,
 * which calls getList(false). Pull-to-refresh reruns initData, which requests the first page
 * again. Every request goes through the view model with the same list type and a request holding
 * only the device id.
 */
package com.drabenix.kit.ui.device

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.scwang.smart.refresh.header.ClassicsHeader
import com.norsarex.community.base.ktx.getMContext
import com.norsarex.community.data.WorkListRequest
import com.norsarex.community.data.WorkListType
import com.norsarex.community.vm.WorkViewModel
import com.drabenix.astronet.databinding.ZActivityDeviceWorksBinding
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.vd.WorkListViewDelegate

class DeviceWorksActivity : BaseCommunityActivity<ZActivityDeviceWorksBinding>() {
    private val workViewModel: WorkViewModel by viewModels()
    private lateinit var workListVD: WorkListViewDelegate

    /**
     * This stays -1 when the intent carries no id, and that value is sent in the request
     * unchanged.
     */
    private var deviceId: Int = -1
    private var deviceName: String = ""
    private var workListType = WorkListType.DEVICE

    override fun initArgs() {
        super.initArgs()
        deviceId = intent.getIntExtra(INTENT_KEY_DEVICE_ID, -1)
        deviceName = intent.getStringExtra(INTENT_KEY_DEVICE_NAME) ?: ""
    }

    override fun initView() {
        super.initView()
        workListVD = WorkListViewDelegate(
            mBinding.recycler,
            null,
            showRank = false,
            callback = object : WorkListViewDelegate.WorkListVDCallBack {
                override fun onLoadMore() {
                    getList(false)
                }
            }
        ).also {
            it.bind(this)
        }

        mBinding.refresh.setRefreshHeader(ClassicsHeader(getMContext(this)))
        mBinding.refresh.setEnableRefresh(true)
        // Load-more on the refresh layout is off, so paging is driven only by the delegate's
        // onLoadMore callback.
        mBinding.refresh.setEnableLoadMore(false)
        mBinding.refresh.setOnRefreshListener {
            initData()
            // This runs straight after initData issues the request, so the header closes without
            // waiting for the result.
            mBinding.refresh.finishRefresh()
        }
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.ivBack.setOnClickListener { finish() }
    }

    override fun initData() {
        super.initData()
        mBinding.tvTitle.text = deviceName
        getList(true)
    }

    private fun getList(isFirst: Boolean) {
        workViewModel.getWorkList(
            workListType,
            WorkListRequest(deviceId = deviceId),
            isFirst,
        )
    }

    companion object {
        private const val INTENT_KEY_DEVICE_ID = "intent_key_device_id"
        private const val INTENT_KEY_DEVICE_NAME = "intent_key_device_name"

        fun launch(context: Context, deviceId: Int, deviceName: String) {
            val intent = Intent(context, DeviceWorksActivity::class.java)
            intent.putExtra(INTENT_KEY_DEVICE_ID, deviceId)
            intent.putExtra(INTENT_KEY_DEVICE_NAME, deviceName)
            context.startActivity(intent)
        }
    }
}
