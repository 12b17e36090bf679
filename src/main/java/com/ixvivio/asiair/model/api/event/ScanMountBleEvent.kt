/*
 * list is null, not empty, when the event omits it.
 */
package com.ixvivio.asiair.model.api.event

import com.ixvivio.asiair.model.api.event.base.BaseEvent

/**
 * 蓝牙搜索到赤道仪事件；list 为搜索到的赤道仪蓝牙名称
 */
class ScanMountBleEvent : BaseEvent() {
    var list: List<String>? = null
}
