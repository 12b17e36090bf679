/*
 * Models app settings read from JSON by Gson, whose @SerializedName keys map the JSON names onto
 * these properties.
 */
package com.norsarex.community.data

import com.google.gson.annotations.SerializedName

/**
 * Properties with no annotation, such as like and advertise, are matched by their own names.
 */
data class AppConfigData(
    @SerializedName("thread_view_time")
    var threadViewTime: Int? = null,
    @SerializedName("app_version")
    var appVersion: String,
    @SerializedName("is_upgrade")
    var isUpgrade: Boolean = false,
    var like:Like? = null,
    @SerializedName("available_translate_lang")
    var translateLanguage:List<TranslateData>?,
    var advertise:AdvertisementData? = null,
    @SerializedName("threadImageMaxUploadSize")
    var uploadMaxPhotoSizeThought: Int
)
