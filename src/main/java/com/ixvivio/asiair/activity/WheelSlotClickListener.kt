/*
 * Handles clicks in the wheel slot list. A row click marks that row selected in the adapter, and
 * the two pick buttons open drop-down pickers for the slot's filter name or exposure time. A
 * picked value is written into the activity's slot list at position. When the wheel icon state was
 * last posted as true, both lists are sent with setWheelSetting followed by getWheelSetting, the
 * same sequence WheelNameUpdateListener uses.
 */
package com.ixvivio.asiair.activity

import android.view.View
import com.ixvivio.asiair.model.api.entity.ReqSetWheelSetting
import com.ixvivio.asiair.view.adapter.WheelAdapter
import com.ixvivio.asiair.view.pop.DropDownBean
import com.ixvivio.asiair.view.pop.DropDownPickerView
import com.ixvivio.asiair.view.widget.DialogUtils

class WheelSlotClickListener(
    private val wheelEditSlotsNameAdapter: WheelAdapter?,
    private val activity: AirActivity
) :
    WheelAdapter.OnViewClickListener {
    override fun onItemClick(position: Int) {
        wheelEditSlotsNameAdapter?.setSelectPos(position)
    }

    override fun onPickFilterNameClick(view: View, position: Int) {
        val data = arrayListOf("R", "G", "B", "L", "S", "H", "O", "Dark", "None")
        // The slot number is inserted first, so position 0 offers "1" ahead of the filter names,
        // and picking it sets the slot name to "1".
        data.add(0, (position + 1).toString())
        val dataSources = arrayListOf<DropDownBean>()
        data.forEach {
            // Every name item carries id 0, and only its title is read in the callback.
            dataSources.add(DropDownBean(0, it))
        }
        val dropDownPickerView = DropDownPickerView(view.context, dataSources, view)
        dropDownPickerView.setCallback { i, item ->
            try {
                activity.wheelSlotNamesList[position] = item.title
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            if (activity.airViewModel?.wheelIconState?.lastPostValue == true) {
                val request = ReqSetWheelSetting()
                request.names = activity.wheelSlotNamesList
                request.expTime = activity.wheelSlotExpTimeList
                activity.mBinder?.setWheelSetting(request)
                activity.mBinder?.getWheelSetting()
            }
        }
        // If getInstance returns null, the safe call skips the dialog and no picker is shown.
        DialogUtils.getInstance()
            ?.showPickerDialog("onPickFilterNameClick", activity, dropDownPickerView, view)
    }

    override fun onPickExpClick(view: View, position: Int) {
        val data = arrayListOf(1, 2, 3, 5, 8, 10, 15, 20)
        val dataSources = ArrayList<DropDownBean>()
        data.forEach {
            // The id holds the seconds, so 5 is shown as "5s" and read back in the callback as
            // 5.0f.
            dataSources.add(DropDownBean(it, it.toString() + "s"))
        }
        val dropDownPickerView = DropDownPickerView(view.context, dataSources, view)
        dropDownPickerView.setCallback { i, item ->
            val id = item.id.toFloat()

            // As with names, an out-of-range position is caught and printed, and the send still
            // follows.
            try {
                activity.wheelSlotExpTimeList[position] = id
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            if (activity.airViewModel?.wheelIconState?.lastPostValue == true) {
                val request = ReqSetWheelSetting()
                request.names = activity.wheelSlotNamesList
                request.expTime = activity.wheelSlotExpTimeList
                activity.mBinder?.setWheelSetting(request)
                activity.mBinder?.getWheelSetting()
            }
        }
        // The dialog is tagged "onPickExpClick" to tell it apart from the name picker's tag.
        DialogUtils.getInstance()
            ?.showPickerDialog("onPickExpClick", activity, dropDownPickerView, view)
    }
}
