/*
 * Storage location settings: region, bucket and the path used for video resources.
 */
package com.norsarex.community.data

data class UploadOssConfigData(
        var region: String,
        var bucket: String,
        var videoResourcePath: String
)
