/*
 * Manages the user's device list. getPageData fetches devices through DeviceApi by userId and
 * isUsed, wraps each named one as a TagNewAddEntity in the inherited list, and sets the button
 * text and type values from pageNo. The lazily built adapter shows that same list with this model
 * as item presenter, so item clicks reach onItemClick, which confirms and deletes one device by
 * id. delete toggles delete mode on the model and on every entity, deleteAll confirms and clears
 * all rows, and addDevice opens AddDeviceActivity.
 */
package com.ixvivio.community.vm

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle

import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.ixvivio.community.R
import com.ixvivio.community.activity.device.AddDeviceActivity
import com.ixvivio.community.adapter.recyclerview.SingleTypeAdapter
import com.ixvivio.community.mgapi.DeviceApi
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.entity.TagNewAddEntity
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.vm.base.BaseListModel

class DevicemanagerVM(mContext: Context, rxLife: LifecycleProvider<Lifecycle.Event>) : BaseListModel<TagNewAddEntity>(mContext, rxLife) {

    //是否处在删除状态
    var isDelete = ObservableBoolean(false)

    var isUsed: String? = null

    var userId: String? = null

    /**
     * Set false when a load succeeds and true when it fails, even when earlier rows stay on
     * screen.
     */
    var error = ObservableBoolean(false)

    var isOther = ObservableBoolean(false)

    var showAdd = ObservableBoolean(true)

    var topTitle = ObservableField("")

    var buttonStr = ObservableField("")


    /**
     * Chooses the button label and type values in getPageData: 2 gives the public label with
     * 15/15, and any other value, including null, gives the add label with 16/15; deleteAll also
     * sends this value minus one.
     */
    var pageNo: Int? = null

    val adapter: SingleTypeAdapter<TagNewAddEntity> by lazy {
        SingleTypeAdapter<TagNewAddEntity>(mContext, R.layout.item_device_manager, list)
                .apply {
                    setReserve(false)
                    isShowItemAnimator = false
                    isShowItemAnimator = false
                    itemPresenter = this@DevicemanagerVM

                }
    }
    val pageNum = 10

    override fun onItemClick(v: View?, item: TagNewAddEntity) {

        val body = context.getString(R.string.com_dialog_device_delete_body)
        val str = String.format(body, item.str)
        XPopuptwo.Builder(context)
                .isViewMode(false)
                .isDestroyOnDismiss(true)
                .maxWidth(context.resources.getDimensionPixelOffset(R.dimen.b_dp_250))
                .asConfirm("", str,
                        context.getString(R.string.com_dialog_device_delete_cancel),
                        context.getString(R.string.com_delete),

                        {
                            PLog.e("根据id删除")
                            setData(ApiClient.getInstance().apiService.deleteDeviceById(item.id), {
                                // Runs in the response callback of deleteDeviceById, so the row
                                // leaves the list only once a reply comes back.
                                list.remove(item)
                            }, null, null, false, {})
                        }, {
                    PLog.e("取消")
                },
                        false, R.layout.dialog_chat_report).show()

    }

    fun delete() {
        // Flips the model flag, then copies the new value to every entity already in the list so
        // each row's own flag matches.
        if (isDelete.get()) {
            isDelete.set(false)
        } else if (!isDelete.get()) {
            isDelete.set(true)
        }

        for (entity in list) {
            entity.isDelete.set(isDelete.get())
        }
    }


    /**
     * 删除全部
     */
    fun deleteAll() {
        XPopuptwo.Builder(context)
                .isViewMode(false)
                .isDestroyOnDismiss(true)
                .maxWidth(context.resources.getDimensionPixelOffset(R.dimen.b_dp_250))
                .asConfirm("", context.getString(R.string.com_dialog_device_delete_all),
                        context.getString(R.string.com_dialog_device_delete_cancel),
                        context.getString(R.string.com_delete),

                        {
                            PLog.e("删除全部" + pageNo?.minus(1))
                            setData(ApiClient.getInstance().apiService.deleteDeviceAll((pageNo?.minus(1)).toString()), {
                                list.clear()
                            }, null, null, false, {})

                        }, {
                    PLog.e("取消")
                },
                        false, R.layout.dialog_chat_report).show()

    }

    fun addDevice() {
        val mIntent = Intent(context, AddDeviceActivity::class.java)
        context.startActivity(mIntent)
    }

    override fun getPageData(page: Int, cb: (Int) -> Unit) {
        startLoading()
        //负责获取数据的方法
        DeviceApi.getUserDevice(this, userId, isUsed, {
            error.set(false)

            if (page == 1) {
                list.clear()
            }

            status.set(7)

            if (pageNo == 2) {
                buttonStr.set(context.getString(R.string.com_device_public))
                typeString.set(15)
                typeImage.set(15)
            } else {
                typeString.set(16)
                typeImage.set(15)
                buttonStr.set(context.getString(R.string.com_device_add))
            }

            // Entries whose name is blank after trimming are skipped, so the list may hold fewer
            // rows than the server returned. Each kept entity carries the device id that
            // onItemClick later sends for deletion.
            for (user in it) {
                if (user.name.trim().isNotEmpty()) {
                    list.add(TagNewAddEntity(user.name, 1).apply { id = user.id })
                }
            }

        }, {

            error.set(true)
            // The network-error state only replaces an empty list; when rows are already loaded
            // they stay visible and only the status and footer values change.
            if (list.size == 0) {
                setLoadNetError()
            } else {
                status.set(7)
                statusFooter.set(8)
            }
        })
    }
}
