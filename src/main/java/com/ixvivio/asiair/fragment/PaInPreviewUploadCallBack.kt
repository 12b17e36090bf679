/*
 * OkGo string callback for an HTTP upload. It only acts on failure, when it passes the Intent it
 * was built with to the fragment's doUploadByService. Success and start do nothing beyond the
 * superclass.
 */
package com.ixvivio.asiair.fragment

import android.content.Intent
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request

class PaInPreviewUploadCallBack(private val fragment: PaInPreviewFragment, private val intent: Intent): StringCallback() {
    override fun onError(response: Response<String>?) {
        super.onError(response)
        //上传失败时交由服务上传
        fragment.doUploadByService(intent)
    }

    override fun onSuccess(response: Response<String>) {

    }

    override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
        super.onStart(request)

    }
}
