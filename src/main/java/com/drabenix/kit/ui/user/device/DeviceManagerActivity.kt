/*
 * Lets the user build a list of device names and save it, in one of two modes: a select mode
 * started through getLaunchIntent, which returns the saved devices to the caller, and a manage
 * mode started through launchAddDevice. Four local lists back the three RecyclerView adapters.
 * Clicks and text input in those adapters call DeviceViewModel. The view model publishes new lists
 * through LiveData, and the observers in initEvent copy them into the same local lists and redraw.
 * initData relies on initArgs having filled isFromSelect and inputList first. The complete button
 * saves the names through the view model and finishes.
 */
package com.drabenix.kit.ui.user.device

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.hjq.toast.ToastUtils
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.data.DeviceData
import com.norsarex.community.data.GeneralDeviceData
import com.norsarex.community.vm.DeviceUIData
import com.norsarex.community.vm.DeviceViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityDeviceSelectBinding
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.util.ZInputLimitLengthFilter
import java.io.Serializable
import kotlinx.coroutines.launch

/**
 * 设备管理，入参 List<GeneralDeviceData>
 * 拿到入参后，传给vm，vm把数据转换成可以显示到已添加框的数据
 */

class DeviceManagerActivity :
    BaseCommunityActivity<ZActivityDeviceSelectBinding>() {

    companion object {
        /**
         * Public because it carries the caller's starting devices in and the saved devices back
         * out in the result Intent.
         */
        const val INTENT_KEY_SELECTED_DEVICE_LIST = "intent_key_selected_device_list"
        private const val INTENT_KEY_IS_FROM_SELECT = "intent_key_is_from_select"

        /** 启动添加设备界面 */
        fun launchAddDevice(context: Context) {
            val intent = Intent(context, DeviceManagerActivity::class.java)
            // False selects manage mode: taps on the full device list are ignored, the delete-mode
            // icon is shown and the selection limit is Integer.MAX_VALUE.
            intent.putExtra(INTENT_KEY_IS_FROM_SELECT, false)
            context.startActivity(intent)
        }

        /** 以选择设备模式启动 */
        fun getLaunchIntent(context: Context, list: List<GeneralDeviceData>): Intent {
            val intent = Intent(context, DeviceManagerActivity::class.java)
            intent.putExtra(INTENT_KEY_IS_FROM_SELECT, true)
            // The list object must implement Serializable at runtime, or this cast throws
            // ClassCastException.
            intent.putExtra(INTENT_KEY_SELECTED_DEVICE_LIST, list as Serializable)
            return intent
        }
    }

    /**
     * True only when started through getLaunchIntent; it controls the selection limit, delete UI,
     * whether results are returned and the flag passed to the view model.
     */
    private var isFromSelect = false

    private val deviceViewModel by viewModels<DeviceViewModel>()

    /**
     * Holds the selected chips plus the item flagged isSpecialInsert, which is drawn as the text
     * input box; the adapter keeps this exact list, so observers refill it rather than replace it.
     */
    private val selectedList = mutableListOf<DeviceUIData>()
    private val totalList = mutableListOf<DeviceUIData>()
    private val searchList = mutableListOf<DeviceData>()
    /**
     * Starting devices from the caller; only their names are passed to the view model.
     */
    private val inputList = mutableListOf<GeneralDeviceData>()

    override fun initArgs() {
        super.initArgs()
        // With no extra the default false gives manage mode, matching launchAddDevice.
        isFromSelect = intent.getBooleanExtra(INTENT_KEY_IS_FROM_SELECT, false)

        // Clearing before addAll keeps a repeated call from duplicating entries; the unchecked
        // cast checks only that the object is a List, so a wrong element type would fail only when
        // the names are read in initData.
        intent.getSerializableExtra(INTENT_KEY_SELECTED_DEVICE_LIST)?.let {
            inputList.clear()
            @Suppress("UNCHECKED_CAST")
            inputList.addAll(it as List<GeneralDeviceData>) // 强转换
        }
    }

    override fun initView() {
        super.initView()

        /*初始化已选列表*/
        mBinding.recyclerSelected.layoutManager = FlexboxLayoutManager(mContext)
        mBinding.recyclerSelected.adapter = object : BaseDelegateMultiAdapter<DeviceUIData, BaseViewHolder>(selectedList) {
            init {
                this.setMultiTypeDelegate(object : BaseMultiTypeDelegate<DeviceUIData>() {
                    override fun getItemType(data: List<DeviceUIData>, position: Int): Int {
                        // The insert placeholder uses view type 1 and every other chip uses 0;
                        // these numbers must match the addItemType registrations below.
                        return if (data[position].isSpecialInsert) 1 else 0
                    }
                })
                this.getMultiTypeDelegate()
                    ?.addItemType(0, R.layout.z_layout_item_device_select)
                    ?.addItemType(
                        1,
                        R.layout.z_activity_device_select_item_insert
                    )
            }

            override fun convert(holder: BaseViewHolder, item: DeviceUIData) {
                when (holder.itemViewType) {
                    0 -> {
                        // isEdit marks the chip as highlighted and, through setGone, decides
                        // whether its delete icon shows.
                        holder.getView<ConstraintLayout>(R.id.cl_item).isSelected = item.isEdit
                        holder.getView<TextView>(R.id.tv_content).isSelected = item.isEdit
                        holder.setText(R.id.tv_content, item.device.name)
                            .setGone(R.id.iv_delete, !item.isEdit)

                        // Both taps only notify the view model; the chip list changes when the
                        // view model posts a new selected list.
                        holder.getView<View>(R.id.cl_item).setOnClickListener {
                            deviceViewModel.selectSelectedDevice(item)
                        }

                        holder.getView<View>(R.id.iv_delete).setOnClickListener {
                            deviceViewModel.deleteSelectedDevice(item)
                        }
                    }
                    1 -> {
                        val view = holder.getView<EditText>(R.id.edt_insert)
                        // The EditText may be a recycled view, so it is emptied and its old
                        // watcher, found through the view tag, is removed before a new one is
                        // added; because the text is cleared first, an old watcher still sees the
                        // empty text and calls searchDevices with an empty string.
                        view.setText("")
                        (view.getTag(R.id.edt_insert) as? TextWatcher)?.let { view.removeTextChangedListener(it) }
                        // Length cap comes from the z_device_text_max integer resource.
                        view.filters =
                            arrayOf<InputFilter>(ZInputLimitLengthFilter(resources.getInteger(R.integer.z_device_text_max)))
                        // Send, Done or a hardware Enter key-down submits the typed text;
                        // returning true consumes the action, and the second argument is true only
                        // in manage mode.
                        view.setOnEditorActionListener { _, actionId, event ->
                            if (actionId == EditorInfo.IME_ACTION_SEND
                                || actionId == EditorInfo.IME_ACTION_DONE
                                || (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action)) {
                                deviceViewModel.insertCustomDevice(view.text.toString(), !isFromSelect)
                                true
                            } else {
                                false
                            }
                        }
                        // Backspace on an empty box hands control to selectLastSelectedDevice;
                        // returning false lets the key still reach the default handling.
                        view.setOnKeyListener { _, keyCode, event ->
                            if (event.action == KeyEvent.ACTION_DOWN
                                && keyCode == KeyEvent.KEYCODE_DEL && view.text.isEmpty()){
                                deviceViewModel.selectLastSelectedDevice()
                            }
                            false
                        }
                        val watcher = object : TextWatcher{
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {
                            }

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {
                            }

                            // Every edit starts a search with the full current text and marks the
                            // box selected while it holds any characters.
                            override fun afterTextChanged(s: Editable?) {
                                deviceViewModel.searchDevices(s.toString())
                                view.isSelected = s.toString().isNotEmpty()
                            }
                        }
                        // Stored so the next bind of this view can find and remove this watcher.
                        view.setTag(R.id.edt_insert, watcher)
                        view.addTextChangedListener(watcher)
                        // Focus is requested on every bind of the insert item, so each refresh of
                        // the selected list puts the cursor back in the box.
                        view.requestFocus()
                    }
                }
            }
        }

        /*初始化所有设备列表*/
        mBinding.recyclerTotal.layoutManager = FlexboxLayoutManager(mContext)
        mBinding.recyclerTotal.adapter = object : BaseQuickAdapter<DeviceUIData, BaseViewHolder>(
            R.layout.z_activity_device_select_item_total, totalList) {
            override fun convert(holder: BaseViewHolder, item: DeviceUIData) {
                // isSelect highlights the name and isDelete decides whether its delete icon is
                // visible.
                holder.getView<TextView>(R.id.tv_content).isSelected = item.isSelect
                holder.setText(R.id.tv_content, item.device.name)
                    .setVisible(R.id.iv_delete, item.isDelete)

                holder.getView<View>(R.id.tv_content).setOnClickListener {
                    // Manage mode ignores taps; in select mode the inverse of isSelect is sent, so
                    // a tap toggles the device.
                    if (!isFromSelect) return@setOnClickListener
                    deviceViewModel.selectTotalDevice(item, !item.isSelect)
                }
                holder.getView<View>(R.id.iv_delete).setOnClickListener {
                    // Deleting from the full list always goes through a confirmation dialog first.
                    showDeleteConfirmDialog(item)
                }
            }
        }

        /*初始化搜索列表*/
        mBinding.recyclerSearch.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerSearch.adapter = object : BaseQuickAdapter<DeviceData, BaseViewHolder>(
            R.layout.z_activity_device_select_item_search, searchList) {
            override fun convert(holder: BaseViewHolder, item: DeviceData) {
                holder.setText(R.id.tv_content, item.name)
                holder.getView<View>(R.id.tv_content).setOnClickListener {
                    // Picking a search result passes the same manage-mode flag as
                    // insertCustomDevice.
                    deviceViewModel.selectSearchDevice(item, !isFromSelect)
                }
            }
        }

        // This icon is the only place here that calls startTotalDelete; the deleteModeLiveData
        // observer switches the buttons.
        mBinding.ivDelete.setOnClickListener {
            deviceViewModel.startTotalDelete()
        }
        mBinding.tvDeleteFinish.setOnClickListener {
            deviceViewModel.stopTotalDelete()
        }
        mBinding.tvDeleteAll.setOnClickListener {
            showDeleteAllConfirmDialog()
        }
        mBinding.tvBack.setOnClickListener {
            closeBeforeActivity()
        }

        mBinding.tvComplete.setOnClickListener {// 完成
            // Runs in lifecycleScope so the save and the handling of its result are bound to this
            // activity's lifecycle.
            lifecycleScope.launch {
                // 获取有效设备名称列表
                val nameList = selectedList.filter { !it.isSpecialInsert }.map { it.device.name }
                // With no names nothing is saved; select mode still returns RESULT_OK with an
                // empty list so the caller can clear its selection.
                if (nameList.isEmpty()) {
                    if (isFromSelect) {
                        val data = Intent()
                        data.putExtra(
                            INTENT_KEY_SELECTED_DEVICE_LIST,
                            emptyList<GeneralDeviceData>() as Serializable
                        )
                        setResult(Activity.RESULT_OK, data)
                    }
                    finish()
                    return@launch
                }
                // save
                when(val res = deviceViewModel.saveDevice(nameList)) {
                    is HttpResult.Success -> {
                        if (isFromSelect) {
                            val data = Intent()
                            // The returned list is built from the server's devices, mapped to id,
                            // userDeviceId and name, not from selectedList.
                            val deviceList = res.value.devices
                            data.putExtra(
                                INTENT_KEY_SELECTED_DEVICE_LIST,
                                deviceList.map { GeneralDeviceData(it.id, it.userDeviceId, it.name) } as Serializable
                            )
                            setResult(Activity.RESULT_OK, data)
                        }
                        finish()
                    }
                    is HttpResult.ApiError -> {
                        showToast(res.message)
                    }
                    else -> {}
                }
            }
        }
    }

    override fun initEvent() {
        super.initEvent()

        observeKt(deviceViewModel.maxLimitLiveData) {
            ToastUtils.show(getString(R.string.com_device_30))
        }

        observeKt(deviceViewModel.multiDeviceLiveData) {
            ToastUtils.show(getString(R.string.com_device_had_esit))
        }

        observeKt(deviceViewModel.scrollBottomLiveData) {
            mBinding.recyclerSelected.scrollToPosition(selectedList.size - 1)
        }

        observeKt(deviceViewModel.deleteModeLiveData) {
            // Delete mode shows delete-all and finish and hides the icon; the full list is redrawn
            // so its delete icons follow the current items.
            mBinding.tvDeleteAll.visibility = if (it) View.VISIBLE else View.GONE
            mBinding.tvDeleteFinish.visibility = if (it) View.VISIBLE else View.GONE
            mBinding.ivDelete.visibility = if (it) View.GONE else View.VISIBLE
            mBinding.recyclerTotal.adapter?.notifyDataSetChanged()
        }
        // Refills the adapter-backed list in place, then recolours the complete button for the new
        // count.
        observeKt(deviceViewModel.selectedDeviceLiveData) { list ->
            selectedList.clear()
            selectedList.addAll(list)

            mBinding.recyclerSelected.adapter?.notifyDataSetChanged()// 刷新有效设备列表

            initSelectText()
        }
        observeKt(deviceViewModel.totalDeviceLiveData) { list ->
            totalList.clear()
            totalList.addAll(list)

            mBinding.recyclerTotal.adapter?.notifyDataSetChanged()// 刷新全部设备UI
        }
        observeKt(deviceViewModel.searchDeviceLiveData) { list ->
            searchList.clear()
            searchList.addAll(list)

            mBinding.recyclerSearch.adapter?.notifyDataSetChanged()// 刷新搜索设备UI
            // The search results are hidden whenever the latest search returned nothing.
            mBinding.recyclerSearch.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * The count excludes the insert placeholder, so a list holding only the input box gets the
     * muted colour, chosen by skin, and any real chip gets the accent colour.
     */
    private fun initSelectText() {
        // 完成按钮颜色处理
        val selectedCount = selectedList.filter { d -> !d.isSpecialInsert }.size
        val colorId = if (selectedCount == 0) {
            if (isDarkSkin()) {
                R.color.com_text_level_3_night
            }else{
                R.color.com_text_level_3
            }
        } else {
            R.color.com_cef1235
        }
        mBinding.tvComplete.setTextColor(ContextCompat.getColor(mContext, colorId))
    }


    override fun initData() {
        super.initData()

        // In select mode the delete icon is hidden, so delete mode cannot be entered there.
        mBinding.ivDelete.visibility =
            if (isFromSelect) View.GONE else View.VISIBLE

        // Only names go to the view model; the second argument is 15 in select mode and
        // Integer.MAX_VALUE in manage mode.
        deviceViewModel.getSelectDevices(inputList.map { it.name }, if (isFromSelect) {
            15
        } else {
            Integer.MAX_VALUE
        })
        deviceViewModel.getTotalDevices(null)
    }

    /**
     * super is not called, so back never closes the screen directly and always asks for
     * confirmation first.
     */
    override fun onBackPressed() {
        closeBeforeActivity()
    }

    /**
     * 退出提醒
     */
    private fun closeBeforeActivity() {
        // The exit button finishes without calling setResult, so in select mode the caller
        // receives RESULT_CANCELED with no data.
        XPopuptwo.Builder(this)
            .isDestroyOnDismiss(true)
            .asConfirm(null,
                getString(R.string.com_device_exit),
                getString(R.string.com_cancel),
                getString(R.string.com_exit),
                {
                    finish()
                }, {}, false,
                R.layout.z_dialog_common_two_btn
            ).show()
    }

    // 删除确认弹窗
    private fun showDeleteConfirmDialog(data: DeviceUIData) {
        val body = mContext.getString(R.string.com_dialog_device_delete_body)
        // The device name is formatted into the dialog body from the string resource.
        val show = String.format(body, data.device.name)
        XPopuptwo.Builder(mContext)
            .isViewMode(false)
            .isDestroyOnDismiss(true)//对于只使用一次的弹窗，建议设置这个属性为true
            .maxWidth(mContext.resources.getDimensionPixelOffset(R.dimen.b_dp_250))
            .asConfirm(
                "", show,
                mContext.getString(R.string.com_dialog_device_delete_cancel),
                mContext.getString(R.string.com_delete),
                { deviceViewModel.deleteDevice(data) },
                {},
                false,
                R.layout.z_dialog_common_two_btn
            )
            .show()
    }

    // 删除全部确认弹窗
    private fun showDeleteAllConfirmDialog() {
        // deleteAllDevices runs only after the user presses the delete button in this dialog.
        XPopuptwo.Builder(mContext)
            .isViewMode(false)
            .isDestroyOnDismiss(true)//对于只使用一次的弹窗，建议设置这个属性为true
            .maxWidth(mContext.resources.getDimensionPixelOffset(R.dimen.b_dp_250))
            .asConfirm(
                "", mContext.getString(R.string.com_dialog_device_delete_all),
                mContext.getString(R.string.com_dialog_device_delete_cancel),
                mContext.getString(R.string.com_delete),
                { deviceViewModel.deleteAllDevices() },
                {},
                false,
                R.layout.z_dialog_common_two_btn
            )
            .show()
    }


}
