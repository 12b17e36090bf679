/*
 * Both properties are nullable, and position stays null when an event leaves it out.
 */
package com.ixvivio.asiair.model.api.event

import com.ixvivio.asiair.model.api.event.base.BaseEvent

/**
 * 电调移动事件；position 为当前位置
 */
class FocuserMoveEvent : BaseEvent() {
    var state: String? = null
    var position: Int? = null
}
