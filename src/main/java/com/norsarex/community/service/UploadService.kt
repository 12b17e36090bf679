/*
 * Uploads media for the community app along two paths. Videos go to a cloud object-storage bucket:
 * a storage config and a temporary token are fetched, a transfer manager is built from them, the
 * file is stored under a random name, and the stored path is then registered as an attachment.
 * Other attachments are sent as a multipart form straight to the upload API, with byte progress
 * reported through a callback. Every failure in either path ends as an unknownError result rather
 * than an exception.
 */
package com.norsarex.community.service

import android.net.Uri
import android.provider.OpenableColumns
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.CosXmlSimpleService
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.QCloudCredentialProvider
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials
import com.norsarex.community.api.ZApiClient
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.file.ExMultipartBody
import com.norsarex.community.api.retrofit.file.UploadProgressListener
import com.norsarex.community.base.BaseService
import com.norsarex.community.base.ServiceManager
import com.norsarex.community.config.ZConstant
import com.norsarex.community.config.ZPlatform
import com.norsarex.community.data.AttachmentData
import com.norsarex.community.data.ItemType
import com.norsarex.community.data.UploadAttachmentBody
import com.norsarex.community.data.UploadAttachmentItemBody
import com.norsarex.community.data.UploadAttachmentResult
import com.norsarex.community.data.UploadOssConfigData
import com.norsarex.community.data.UploadTokenBody
import com.norsarex.community.data.UploadTokenResult
import com.norsarex.community.utils.ZLog
import java.io.File
import java.net.URI
import java.net.URISyntaxException
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UploadService : BaseService() {
    // 从 ServiceManager 取得 ConfigService，不存在时先创建并登记
    private val configService by lazy {
        val serviceMap = ServiceManager.serviceMap
        if (serviceMap[ConfigService::class.java] == null) {
            serviceMap[ConfigService::class.java] = ConfigService::class.java.newInstance()
        }
        serviceMap[ConfigService::class.java] as ConfigService
    }

    /**
     * Each step depends on the one before. With no storage config, or no successful token, it
     * returns unknownError before any upload starts. A blank link from uploadFile also counts as
     * failure.
     */
    suspend fun uploadVideo(filePath: String): HttpResult<UploadAttachmentResult> {
        val ossConfig = configService.getUploadConfig().ossConfig ?: return HttpResult.unknownError(null, null)
        val result = getUploadToken(ossConfig)
        if (result !is HttpResult.Success) return HttpResult.unknownError(null, null)
        val transferManager = getOSSTransferManager(ossConfig, result.value)
        val file = File(filePath)
        // A random UUID keeps stored names unique. For example, "/sdcard/clip.mp4" becomes
        // "<uuid>.mp4", and with videoResourcePath "video" the stored path is "video/<uuid>.mp4".
        val fileName = UUID.randomUUID().toString() + "." + file.extension
        val cosPath = """${ossConfig.videoResourcePath}/$fileName"""
        val link = uploadFile(transferManager, ossConfig.bucket, filePath, cosPath)
        if (link.isNotBlank()) {
            val fileSize = if (filePath.startsWith("content://")) {
                ZConstant.application.contentResolver.query(
                    Uri.parse(filePath), arrayOf(OpenableColumns.SIZE), null, null, null
                )?.use { if (it.moveToFirst() && !it.isNull(0)) it.getLong(0) else 0L } ?: 0L
            } else {
                file.length()
            }
            // The storage path, not the access URL, is registered as the attachment's reference.
            return getAttachment(cosPath, fileName, fileSize)
        }
        return HttpResult.unknownError(null, null)
    }

    /**
     * Requests a token scoped to the config's region, bucket and video path, so it matches the
     * place uploadVideo writes to.
     */
    private suspend fun getUploadToken(ossConfig: UploadOssConfigData): HttpResult<UploadTokenResult> {
        return ZApiClient.commonApi.getUploadToken(
            UploadTokenBody(
                ossConfig.region,
                ossConfig.bucket,
                ossConfig.videoResourcePath
            )
        )
    }

    private suspend fun getAttachment(
        referenceId: String,
        name: String,
        fileSize: Long
    ): HttpResult<UploadAttachmentResult> {
        // Registers exactly one item. The leading 2 is passed through to the API as-is.
        return ZApiClient.apiService.getAttachmentId(
            UploadAttachmentBody(
                arrayListOf(
                    UploadAttachmentItemBody(
                        2,
                        name,
                        referenceId,
                        fileSize
                    )
                )
            )
        )
    }

    private fun getOSSTransferManager(
        ossConfig: UploadOssConfigData,
        token: UploadTokenResult
    ): TransferManager {
        // The provider captures a single token. Every credential refresh returns those same
        // temporary keys, start time and expiry time, so uploads work only while that token is
        // still valid.
        val credentialProvider: QCloudCredentialProvider =
            object : BasicLifecycleCredentialProvider() {
                override fun fetchNewCredentials(): QCloudLifecycleCredentials {
                    val tmpSecretId: String = token.credentials.tmpSecretId
                    val tmpSecretKey: String = token.credentials.tmpSecretKey
                    val sessionToken = token.credentials.token
                    val expiredTime = token.expiredTime
                    val startTime = token.startTime
                    return SessionQCloudCredentials(
                        tmpSecretId, tmpSecretKey, sessionToken,
                        startTime, expiredTime
                    )
                }
            }

        // 提供对象存储的区域地址信息
        val serviceConfig = CosXmlServiceConfig.Builder()
            .setRegion(ossConfig.region)
            .isHttps(true) // 使用 HTTPS 请求
            .builder()
        val cosXmlService = CosXmlService(
            ZConstant.application, serviceConfig,
            credentialProvider
        )
        // 上传/下载/复制功能的配置
        val transferConfig = TransferConfig.Builder().setForceSimpleUpload(true)
            .build()
        // The cast lets the transfer manager accept the service. Forced simple upload sends each
        // file as a single request rather than in parts.
        return TransferManager(cosXmlService as CosXmlSimpleService, transferConfig)
    }

    private suspend fun uploadFile(
        transferManager: TransferManager,
        bucket: String,
        srcPath: String,
        cosPath: String
    ): String {
        ZLog.log("uploadFile, srcPath:${srcPath} cosPath:${cosPath}")
        // Bridges the callback-based transfer API into a suspend call. The coroutine resumes only
        // when the listener reports success or failure.
        return suspendCoroutine { continuation ->
            if (srcPath.startsWith("content://")) {
                val uri = Uri.parse(srcPath)
                transferManager.upload(bucket, cosPath, uri, null)
            } else {
                transferManager.upload(bucket, cosPath, srcPath, null)
            }.setCosXmlResultListener(object : CosXmlResultListener {
                override fun onSuccess(cosXmlRequest: CosXmlRequest, cosXmlResult: CosXmlResult) {
                    // 上传结果中的访问地址
                    val accessUrl = (cosXmlResult as COSXMLUploadTask.COSXMLUploadTaskResult).accessUrl
                    ZLog.log("uploadFile, srcPath:${srcPath} cosPath:${cosPath} link:${accessUrl}")
                    continuation.resume(accessUrl)
                }

                override fun onFail(
                    cosXmlRequest: CosXmlRequest,
                    clientException: CosXmlClientException?,
                    serviceException: CosXmlServiceException?
                ) {
                    ZLog.log("uploadFile, onFail exception:${clientException?.message}")
                    clientException?.printStackTrace()
                    serviceException?.printStackTrace()
                    // Failure is reported as an empty string rather than an exception. uploadVideo
                    // checks for a blank link to detect this.
                    continuation.resume("")
                }
            })
        }
    }

    suspend fun uploadAttachment(
        itemType: ItemType,
        filePath: String,
        callback: UploadLoadingCallback? = null
    ): HttpResult<List<AttachmentData>> {
        // Builds the item type as "<platform value>_<itemType value>" before delegating to the
        // multipart upload.
        return uploadFile("${ZPlatform.COMMUNITY.value}_${itemType.value}", filePath, callback)
    }

    private suspend fun uploadFile(
        itemType: String,
        filePath: String,
        callback: UploadLoadingCallback? = null
    ): HttpResult<List<AttachmentData>> {
        // The path round-trips through a file Uri and a java.net.URI. A URISyntaxException becomes
        // a null file, which is then treated like a missing file.
        val uri = Uri.fromFile(File(filePath))
        val file = try {
            File(URI(uri.toString()))
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            null
        }
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        if (file == null || !file.exists()) {
            return HttpResult.unknownError(null, null)
        }
        builder.addFormDataPart(
            "file",
            file.name,
            RequestBody.create(MediaType.parse("image/*"), file)
        )
        builder.addFormDataPart("type", "1") // 固定参数
        builder.addFormDataPart("itemType", itemType)
        val requestBody = builder.build()

        // Wraps the built body so writing it reports bytes sent. The callback gets current divided
        // by total as a Float, for example 512 of 2048 bytes gives 0.25. When total is 0, this is
        // NaN or Infinity.
        val progressRequestBody = ExMultipartBody(requestBody, object : UploadProgressListener {
            override fun onProgress(current: Long, total: Long) {
                callback?.onLoading(current * 1.0f / total)
            }
        })
        return ZApiClient.uploadApi.uploadAttachments(progressRequestBody)
    }

    /**
     * Receives upload progress as a fraction of the body written, from 0 up to 1 when the total is
     * known.
     */
    interface UploadLoadingCallback {
        fun onLoading(progress: Float)
    }
}
