/*
 * Applies an edited wheel slot name. Non-null text is stored at position in wheelSlotNamesList.
 * Only when the wheel icon state was last posted as true are the full name and exposure lists sent
 * through the binder, and then the settings are requested back.
 */
package com.ixvivio.asiair.activity

import com.ixvivio.asiair.model.api.entity.ReqSetWheelSetting
import com.ixvivio.asiair.socket.callback.OnNameUpdateListener

class WheelNameUpdateListener(
    private val activity: AirActivity
) : OnNameUpdateListener {
    override fun onNameUpdate(position: Int, editText: String?) {
        if (editText != null) {
            activity.wheelSlotNamesList[position] = editText
        }
        // A null or false state skips the send, so the edit stays local to the activity's lists.
        if (activity.airViewModel?.wheelIconState?.lastPostValue == true) {
            val request = ReqSetWheelSetting()
            request.names = activity.wheelSlotNamesList
            request.expTime = activity.wheelSlotExpTimeList
            activity.mBinder?.setWheelSetting(request)
            activity.mBinder?.getWheelSetting()
        }
    }
}
