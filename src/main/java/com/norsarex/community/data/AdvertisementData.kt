/*
 * Holds ad banner data parsed by Gson, picking its image by SDK language and pulling an activity
 * key from its link.
 */
package com.norsarex.community.data

import android.net.Uri

import com.google.gson.annotations.SerializedName
import com.norsarex.community.config.ZConstant

import java.util.HashMap

data class AdvertisementData(

    // 图片链接
    @SerializedName("imageUrl")
    var imageUrls : HashMap<String, String>? = null,

    // 链接
    var redirectUrl : String = ""
) {

    val imageUrl: String? get() {
        return if (ZConstant.isChineseLanguage()) {
            imageUrls?.get("Zh")
        }else {
            imageUrls?.get("En")
        }
    }

    /**
     * For a path such as /x/activity/abc this returns abc, the text after the last /activity/; it
     * returns null when there is no path or no such segment.
     */
    fun getActivityKey(): String? {
        Uri.parse(this.redirectUrl).path?.let {
            if (it.contains("/activity/")) {
               return it.split("/activity/").last()
            }
        }
        return null
    }
}
