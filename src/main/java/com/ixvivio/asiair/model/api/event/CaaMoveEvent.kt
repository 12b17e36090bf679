/*
 * Gson maps the JSON key current_angle onto currentAngle, while state keeps its own name.
 */
package com.ixvivio.asiair.model.api.event

import com.google.gson.annotations.SerializedName
import com.ixvivio.asiair.model.api.event.base.BaseEvent

/**
 * 旋转器（CAA）转动事件；currentAngle 为当前角度
 */
class CaaMoveEvent : BaseEvent() {
    var state: String? = null

    @SerializedName("current_angle")
    var currentAngle: Double? = null
}
