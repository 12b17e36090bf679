/*
 * Handles the image-file-info reply that comes before opening a preview. The JSON is parsed with
 * fastjson into a BaseResponse of ResImageFileInfo. ImagePreviewActivity is launched only when the
 * code is 0 and a result is present, with the path, the file name and the reply's date as extras.
 * Failures, non-zero codes and a missing result all open nothing.
 */
package com.ixvivio.asiair.logic

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.alibaba.fastjson.JSON
import com.ixvivio.asiair.activity.ImagePreviewActivity
import com.ixvivio.asiair.model.api.entity.ResImageFileInfo
import com.ixvivio.asiair.model.api.entity.base.BaseResponse
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack

class GotoImageSharpCallBack(private val context: Context, private val filePath : String, private val fileName : String) : RequestSimpleCallBack() {

    override fun onSuccess(json: String?) {
        // ImageFileInfoResponseType carries the generic arguments, so fastjson can build the
        // nested result type rather than a plain map.
        val base: BaseResponse<ResImageFileInfo> = JSON.parseObject(json, ImageFileInfoResponseType())
        if (base.code != 0) {
            return
        }
        base.result?.let {
            val intent = Intent(context, ImagePreviewActivity::class.java)
            val bundle = Bundle()
            bundle.putBoolean("support_star_tools", false)
            bundle.putBoolean("view_only", false)
            //图片路径
            bundle.putString("path", filePath)
            bundle.putString("fileName", fileName)
            // The date comes from the device's reply, while the path and name come from what the
            // caller split from the output path.
            bundle.putString("fileDate", it.date)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onFail(errCode: Int, errMsg: String?) {

    }
}
