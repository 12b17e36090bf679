/*
 * Shows one user's devices, either all of them or only the used ones, as a wrapping list of name
 * tags with an optional delete mode. initArgs reads the arguments, and initView resolves the user,
 * sets the labels and binds an adapter to totalList. initEvent observes the view model: the device
 * list refills totalList and switches between the result and empty views, and the delete-mode flag
 * swaps the header controls. onResume asks the view model for the list each time the screen is
 * shown.
 */
package com.drabenix.kit.ui.user.device

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.norsarex.community.base.fragment.BaseViewBindingFragment
import com.norsarex.community.vm.DeviceUIData
import com.norsarex.community.vm.DeviceViewModel
import com.norsarex.community.vm.UserViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZFragmentUserDeviceBinding
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.helper.UserHelper
import com.drabenix.kit.ui.work.WorkCreateActivity

class UserDeviceFragment : BaseViewBindingFragment<ZFragmentUserDeviceBinding>() {

    companion object {

        /**
         * 创建 [UserDeviceFragment] 的实例。
         *
         */
        fun newInstance(
            userId: String? = null,
            isUsed: Boolean,
        ) = UserDeviceFragment().apply {
            // Keys must match those read in initArgs; a null userId means the current user's own
            // devices.
            arguments = Bundle().apply {
                putString("userId", userId)
                putBoolean("isUsed", isUsed)
            }
        }
    }

    /**
     * Stays null until initView fills it with the current user's id when isSelf is true.
     */
    private var userId: String? = null
    private var isUsed: Boolean = false
    private val deviceViewModel by viewModels<DeviceViewModel>()
    private val userViewModel by viewModels<UserViewModel>()

    /**
     * True only when no userId argument was given; it gates the delete and add controls.
     */
    private var isSelf: Boolean = false

    /**
     * The adapter holds this same list, so updates clear and refill it in place rather than
     * replacing it.
     */
    private val totalList = ArrayList<DeviceUIData>()

    override fun initArgs() {
        super.initArgs()
        userId = arguments?.getString("userId")
        // Falls back to false when there are no arguments at all.
        isUsed = arguments?.getBoolean("isUsed") ?: false
    }

    override fun initView() {
        super.initView()

        // Must be worked out before userId is replaced below, because afterwards userId is usually
        // non-null and isSelf would come out false.
        isSelf = userId == null
        if (isSelf) {
            userId = userViewModel.getCurrentUser()?.id
        }

        mBinding.ivDelete.isVisible = isSelf
        // For example, the user's own list of all devices shows the add button, while used devices
        // or another user's list hide it. The list observer later also hides it when the list is
        // empty.
        mBinding.tvAdd.isVisible = isSelf && !isUsed
        if (isUsed) {
            mBinding.tvDeviceAll.text =
                if (isSelf) getString(R.string.com_used_device) else getString(R.string.com_used_device_ta)
            mBinding.tvEmptyText.text = getString(R.string.com_device_used_no)
            mBinding.tvPublish.text = getString(R.string.com_device_public)
        } else {
            mBinding.tvDeviceAll.text =
                if (isSelf) getString(R.string.com_all_device) else getString(R.string.com_all_device_ta)
            mBinding.tvEmptyText.text = getString(R.string.com_device_no)
            mBinding.tvPublish.text = getString(R.string.com_device_add)
        }

        // Flexbox lets device names of different lengths wrap across rows.
        mBinding.recyclerTotal.layoutManager = FlexboxLayoutManager(mContext)
        mBinding.recyclerTotal.adapter = object :
            BaseQuickAdapter<DeviceUIData, BaseViewHolder>(
                R.layout.z_activity_device_select_item_total, totalList
            ) {
            override fun convert(holder: BaseViewHolder, item: DeviceUIData) {
                // The selected state lets the tag's background reflect item.isSelect.
                holder.getView<TextView>(R.id.tv_content).isSelected = item.isSelect
                holder.setText(R.id.tv_content, item.device.name)
                    .setVisible(R.id.iv_delete, item.isDelete)

                // The listener is set again on every bind, so it always captures the item
                // currently shown in this row.
                holder.getView<View>(R.id.iv_delete).setOnClickListener {
                    showDeleteConfirmDialog(item)
                }

            }

        }

    }

    override fun initEvent() {
        super.initEvent()

        // Entering delete mode hides the delete icon and shows the finish and delete-all buttons.
        // Leaving it reverses this.
        deviceViewModel.deleteModeLiveData.observeKt {
            mBinding.tvDeleteAll.isVisible = it
            mBinding.tvDeleteFinish.isVisible = it
            mBinding.ivDelete.isVisible = !it
            // Rebinding redraws each row, whose delete icon follows the item's own isDelete flag.
            mBinding.recyclerTotal.adapter?.notifyDataSetChanged()
        }

        deviceViewModel.totalDeviceLiveData.observeKt {
            totalList.clear()
            totalList.addAll(it)
            mBinding.recyclerTotal.adapter?.notifyDataSetChanged()

            // An empty list shows only the empty view, and a non-empty list shows only the
            // results.
            mBinding.clResult.isVisible = it.isNotEmpty()
            mBinding.tvAdd.isVisible = isSelf && !isUsed && it.isNotEmpty()
            mBinding.clEmpty.isVisible = it.isEmpty()
        }

        mBinding.ivDelete.setOnClickListener {
            deviceViewModel.startTotalDelete()
        }

        mBinding.tvDeleteFinish.setOnClickListener {
            deviceViewModel.stopTotalDelete()
        }

        mBinding.tvDeleteAll.setOnClickListener {
            showDeleteAllConfirmDialog()
        }

        mBinding.clEmptyPublish.setOnClickListener {
            // In the used-devices view, the empty-state button leads to creating a work after a
            // login check. Otherwise it opens the add-device screen.
            if (isUsed) {
                UserHelper.checkUserLogin(mContext) {
                    WorkCreateActivity.launch(mContext)
                }
            } else {
                DeviceManagerActivity.launchAddDevice(mContext)
            }
        }

        mBinding.tvAdd.setOnClickListener {
            DeviceManagerActivity.launchAddDevice(mContext)
        }

    }

    /**
     * Fetching on every resume refreshes the list after the user returns from adding or using a
     * device.
     */
    override fun onResume() {
        super.onResume()
        if (isUsed) {
            deviceViewModel.getTotalUsedDevices(userId)
        } else {
            deviceViewModel.getTotalDevices(userId)
        }
    }

    private fun showDeleteAllConfirmDialog() {
        //显示提示框后，点击确认将删除全部设备，取消则保持原样。
        XPopuptwo
            .Builder(mContext)
            .isViewMode(false)
            .isDestroyOnDismiss(true)
            .maxWidth(mContext.resources.getDimensionPixelOffset(R.dimen.b_dp_250))
            .asConfirm(
                "", mContext.getString(R.string.com_dialog_device_delete_all),
                mContext.getString(R.string.com_dialog_device_delete_cancel),
                mContext.getString(R.string.com_delete),
                {
                    // isUsed tells the view model which kind of list is currently shown.
                    deviceViewModel.deleteAllDevices(isUsed)
                },
                { },
                false, R.layout.z_dialog_common_two_btn
            )
            .show()
    }

    private fun showDeleteConfirmDialog(data: DeviceUIData) {
        // The device name is inserted into the placeholder of the localized message.
        val content = String.format(
            mContext.getString(R.string.com_dialog_device_delete_body),
            data.device.name
        )
        //显示提示框后，点击确认将删除该设备，取消则保持原样。
        XPopuptwo
            .Builder(mContext)
            .isViewMode(false)
            .isDestroyOnDismiss(true)
            .maxWidth(mContext.resources.getDimensionPixelOffset(R.dimen.b_dp_250))
            .asConfirm(
                "", content,
                mContext.getString(R.string.com_dialog_device_delete_cancel),
                mContext.getString(R.string.com_delete),
                {
                    deviceViewModel.deleteDevice(data)
                },
                { },
                false, R.layout.z_dialog_common_two_btn
            )
            .show()
    }

}
