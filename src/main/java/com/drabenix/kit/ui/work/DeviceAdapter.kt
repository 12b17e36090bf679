package com.drabenix.kit.ui.work

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsarex.community.data.GeneralDeviceData
import com.drabenix.astronet.R

/**
 * The chosen devices of a work, one chip each with the device name.
 */
class DeviceAdapter(layoutResId: Int) : BaseQuickAdapter<GeneralDeviceData, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: GeneralDeviceData) {
        holder.setText(R.id.tv_content, item.name)
    }
}
