/*
 * Forwards attachment and video uploads to an UploadService, which it takes from the shared
 * ServiceManager.serviceMap. It keeps no state of its own. Callers run these suspend functions in
 * their own coroutine and read success or failure from the returned HttpResult.
 */
package com.norsarex.community.vm

import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.BaseViewModel
import com.norsarex.community.base.ServiceManager
import com.norsarex.community.data.AttachmentData
import com.norsarex.community.data.ItemType
import com.norsarex.community.data.UploadAttachmentResult
import com.norsarex.community.service.UploadService

class UploadViewModel : BaseViewModel() {

    // Registers the service in the shared map on first use
    private val uploadService: UploadService by lazy {
        if (ServiceManager.serviceMap[UploadService::class.java] == null) {
            ServiceManager.serviceMap[UploadService::class.java] = UploadService::class.java.newInstance()
        }
        ServiceManager.serviceMap[UploadService::class.java] as UploadService
    }

    /**
     * The callback defaults to null and is passed on unchanged, so progress is reported only when
     * a caller supplies one.
     */
    suspend fun uploadAttachment(
        itemType: ItemType,
        filePath: String,
        callback: UploadService.UploadLoadingCallback? = null
    ): HttpResult<List<AttachmentData>> {
        return uploadService.uploadAttachment(itemType, filePath, callback)
    }

    suspend fun uploadVideo(filePath: String): HttpResult<UploadAttachmentResult> {
        return uploadService.uploadVideo(filePath)
    }

}
