/*
 * Exposes a JavaScript-callable method that parses a JSON preview request, turns each image string
 * into an AttachmentData and opens PreviewActivity at the requested index.
 */
package com.drabenix.kit.ui.common

import android.content.Context
import android.net.Uri
import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.norsarex.community.data.AttachmentData
import com.drabenix.kit.ui.work.PreviewActivity

class ZThoughtImagePreviewJsBridge(val context: Context) {

    @JavascriptInterface
    fun previewImage(str: String) {
        val jsData = Gson().fromJson(str, JSPreviewData::class.java)

        val list = jsData.images.map {
            val gi = AttachmentData()

            // The prefix check matches both http and https, and the remote URL fills both url
            // fields.
            if (it.startsWith("http")) {
                gi.url = it
                gi.highQualityUrl = it
            } else if (it.startsWith("file://")) {
                gi.filePath = Uri.parse(it).path
            }

            gi
        }
        PreviewActivity.launch(context, list, jsData.index)
    }

    companion object {

        const val JS_BRIDGE_NAME = "EditorNativeBridge"
    }
}
