/*
 * Backs one new-tag row with observable fields that a binding layout can watch: the editable text,
 * which starts as str, several int status flags and a delete flag. The id, canEdit and tags values
 * are plain properties set by callers.
 */
package com.ixvivio.community.model.entity

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

/**
 *
 * 新增标签条目
 * @property str String
 * @property type Int
 */
class TagNewAddEntity(val str: String, val type: Int) {

    val strContent: ObservableField<String> = ObservableField<String>("")
    val statusTop: ObservableInt = ObservableInt(0)
    val statusBottom: ObservableInt = ObservableInt(0)
    val statusKeyboardAction: ObservableInt = ObservableInt(0)
    val statusKeyboardDelAction: ObservableInt = ObservableInt(0)
    val isDelete: ObservableBoolean = ObservableBoolean(false)
    var id = ""
    var canEdit = true

    init {
        strContent.set(str)
    }

    var tags: Map<String, Any>? = null
}
