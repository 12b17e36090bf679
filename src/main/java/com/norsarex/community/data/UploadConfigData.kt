/*
 * Upload limits and storage settings; Gson fills each field from a JSON key that differs from the
 * Kotlin property name.
 */
package com.norsarex.community.data

import com.google.gson.annotations.SerializedName

/**
 * Only ossConfig defaults to null; the three limit values must be supplied.
 */
data class UploadConfigData(
        @SerializedName("cosSetting")
        var ossConfig: UploadOssConfigData? = null,
        @SerializedName("creation_max_upload_size")
        var uploadMaxPhotoSize: Int,
        @SerializedName("creationVideoMaxDuration")
        var uploadMaxVideoDuration: Int,
        @SerializedName("creationVideoMaxUploadSize")
        var uploadMaxVideoSize: Int
)
