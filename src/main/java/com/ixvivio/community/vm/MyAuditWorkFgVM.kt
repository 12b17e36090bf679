/*
 * Posts the fixed string event "COM_CREATE_COMMUNTITY" on the default EventBus for subscribers to
 * handle.
 */
package com.ixvivio.community.vm

import com.ixvivio.baselibrary.base.BaseViewModel

import org.greenrobot.eventbus.EventBus

class MyAuditWorkFgVM  : BaseViewModel() {


    fun createCommuntity() {
        EventBus.getDefault().post("COM_CREATE_COMMUNTITY")
    }
}
