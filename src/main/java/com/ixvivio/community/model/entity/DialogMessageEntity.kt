/*
 * Wraps one chat message for binding. It parses created_at once into date at construction and
 * builds the display strings from it lazily.
 */
package com.ixvivio.community.model.entity

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.ixvivio.community.AppApplication
import com.ixvivio.community.model.api.entity.jsonapi.DialogMessageType
import com.ixvivio.community.util.UiUtils
import com.ixvivio.community.util.yyUtil.KeybordUtil
import java.util.Date

class DialogMessageEntity(val bean: DialogMessageType, val type: Int) {
    val status = ObservableInt(0)
    val headerUrl = ObservableField<String>("")
    /**
     * Formatted from date on first access through getTimefun.
     */
    val time by lazy { ObservableField<String>(getTimefun()) }
    var timeShow=ObservableInt(0)
    var timeStr:String=""
    var date: Date? = KeybordUtil.switchCreateTimeChatDate(bean.created_at)
    /**
     * Builds the emotion spannable from message_text_html only on first read, then reuses it.
     */
    val context: CharSequence by lazy { UiUtils.buildEmotionSpannable(AppApplication.getInstance(), bean.message_text_html, null) }

    fun getTimefun(): String {
        return KeybordUtil.switchCreateTimeChatStr(date)
    }
}
