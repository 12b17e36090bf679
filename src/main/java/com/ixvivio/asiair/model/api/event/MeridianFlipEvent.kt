/*
 * Both properties are nullable and stay null when the event omits them.
 */
package com.ixvivio.asiair.model.api.event

import com.ixvivio.asiair.model.api.event.base.BaseEvent

/**
 * 中天翻转事件；count 为翻转次数
 */
class MeridianFlipEvent : BaseEvent() {
    var state: String? = null
    var count: Int? = null
}
