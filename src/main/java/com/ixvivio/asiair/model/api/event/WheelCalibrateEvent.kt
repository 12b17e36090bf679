/*
 * state and code are nullable and stay null when omitted.
 */
package com.ixvivio.asiair.model.api.event

import com.ixvivio.asiair.model.api.event.base.BaseEvent

/**
 * 滤镜轮校准事件
 */
class WheelCalibrateEvent : BaseEvent() {
    var state: String? = null
    var code: Int? = null
}
