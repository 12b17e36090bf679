/*
 * Wraps one StargazingSpotsType record as lazily built observable fields for data binding,
 * formatting location, cover image, distance, counts and update date. Each property is computed
 * from data on first access, and that same observable is kept afterwards.
 */
package com.ixvivio.community.model.entity

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.valsanor.basemode.log.PLog
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.model.api.entity.jsonapi.StargazingSpotsType
import com.ixvivio.community.util.yyUtil.KeybordUtil

open class MarkPointViewEntity(val data: StargazingSpotsType, val keyword: String? = null) {

    /**
     * 位置
     */
    val locationStr by lazy {
        var data = data.location
        ObservableField(data)
    }

    /**
     * 图片
     */
    val imageUrl by lazy {
        // Appends a 243x168 center crop to the URL of the attachment keyed by data.document,
        // choosing the joiner from the URL: 'a.jpg' gets '?', 'a.jpg?v=1' gets '&', and a URL
        // ending in '&' gets none. A missing attachment or url gives an empty string.
        ObservableField(
                data.attachments?.let { attachments ->
                    attachments.get(data.document)?.url?.let {
                        if (it.endsWith("&"))
                            "$it" + "imageMogr2/gravity/center/crop/243x168"
                        else if (it.contains("?"))
                            "$it" + "&imageMogr2/gravity/center/crop/243x168"
                        else
                            "$it" + "?imageMogr2/gravity/center/crop/243x168"
                    } ?: ""
                }
        )
    }

    /**
     * 标题
     */
    val title by lazy {
        var data = data.name
        ObservableField(data)
    }


    /**
     * 距离
     */
    val distance by lazy {
        ObservableField(data.distance?.let {
            PLog.e("distance =$it")
            // Zero shows nothing and anything under 1 shows as 1.0km; otherwise one decimal is
            // kept, so 3.46 becomes 3.5km.
            if (it == 0.0) "" else if (it < 1) "1.0km" else "%.1f".format(it) + "km"
        } ?: "")

    }

    val status by lazy {
        ObservableInt(data.status)
    }

    /**
     * 标记状态
     */
    val typex by lazy {
        // Null unless some entry for data.document has typex 2, in which case the field holds 2.
        data.myWantAndWent?.get(data.document)?.firstOrNull { it.typex == 2 }?.typex?.let {
            ObservableInt(it)
        }
    }

    /**
     * 想来人数
     */
    val wantNoTxt by lazy {
        ObservableField(AppApplication.getInstance().getString(R.string.com_want_come, data.want_count))
    }


    /**
     * 发表数
     */
    val workNoTxt by lazy {
        ObservableField(AppApplication.getInstance().getString(R.string.com_thread_num, data.thread_count))
    }


    /**
     * 更新时间
     */
    val updateTime by lazy {
        ObservableField(KeybordUtil.switchDateYMD(data.updatedAt))
    }
}
