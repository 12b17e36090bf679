/*
 * Exposes a notification's title as a bindable string, empty when data or title is null, plus an
 * unread counter starting at zero.
 */
package com.ixvivio.community.model.entity

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.ixvivio.community.model.api.entity.jsonapi.NotificationNewest

class MessageEntity(val message: NotificationNewest) {
    val msgStr by lazy {
        var data = ""
        message.data?.let { dataxxx ->
            dataxxx.title?.let { data = it }
        }
        ObservableField(data)
    }

    val unRead = ObservableInt(0)
}
