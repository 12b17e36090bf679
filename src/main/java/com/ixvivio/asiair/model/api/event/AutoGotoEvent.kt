/*
 * Every property is nullable and stays null when the event omits it. Nothing here fixes the length
 * of targetRaDec, so check its size before indexing.
 */
package com.ixvivio.asiair.model.api.event

import com.ixvivio.asiair.model.api.event.base.BaseEvent

/**
 * 自动寻星（GoTo 并居中）事件：state 为进度，code 为错误码或第几次验证，count 为重试次数。
 */
class AutoGotoEvent : BaseEvent() {
    var state: String? = null
    var code: Int? = null
    var error: String? = null
    var count: Int? = null
    var targetName: String? = null
    var targetRaDec: List<Double>? = null
    var func: String? = null
    var targetAngle: Double? = null
}
