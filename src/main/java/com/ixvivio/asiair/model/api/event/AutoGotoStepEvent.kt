/*
 * Both counters are nullable and stay null when the event omits them.
 */
package com.ixvivio.asiair.model.api.event

import com.ixvivio.asiair.model.api.event.base.BaseEvent

/**
 * 自动寻星的步骤事件：code 为当前步骤，count 为第几次尝试
 */
class AutoGotoStepEvent : BaseEvent() {
    var code: Int? = null
    var count: Int? = null
}
