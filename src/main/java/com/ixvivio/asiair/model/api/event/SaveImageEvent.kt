/*
 * Every property is nullable, and fullname stays null whenever an event carries no saved path.
 */
package com.ixvivio.asiair.model.api.event

import com.ixvivio.asiair.model.api.event.base.BaseEvent

/**
 * 保存图片事件；fullname 为保存后的文件路径
 */
class SaveImageEvent : BaseEvent() {
    var state: String? = null
    var code: Int? = null
    var error: String? = null
    var fullname: String? = null
}
