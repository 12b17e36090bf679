/*
 * percent is a non-null Int that defaults to 0, while the other properties are null when absent.
 */
package com.ixvivio.asiair.model.api.event

import com.ixvivio.asiair.model.api.event.base.BaseEvent

/**
 * 视频叠加事件：进度、当前步骤和输出文件
 */
class StackVideoEvent : BaseEvent() {
    var state: String? = null
    var code: Int? = null
    var error: String? = null
    var percent: Int = 0
    var procedure_code: Int? = null
    var output_file: String? = null
}
