/*
 * Every property is nullable, so check percent for null before treating it as progress.
 */
package com.ixvivio.asiair.model.api.event

import com.ixvivio.asiair.model.api.event.base.BaseEvent

/**
 * 导星暗场库制作事件；percent 为 building 时的进度
 */
class DarkLibraryEvent : BaseEvent() {
    var state: String? = null
    var code: Int? = null
    var error: String? = null
    var percent: Double? = null
}
