/*
 * Uploads a diagnostic zip and any attached images to a COS bucket, then posts an issue report
 * carrying the resulting URLs, and finishes with a result intent for the caller. onCreate starts
 * upload(), which runs in the lifecycle scope. It fetches temporary credentials on IO, builds a
 * TransferManager from them, and uploads the zip and then each image in turn, suspending on the
 * SDK callbacks, before sending the report on IO. The isZh flag picks the Shanghai or Hong Kong
 * bucket, region and report language throughout. The credential request may bind the whole process
 * to a non-active network; onDestroy restores the earlier binding and cancels the last upload
 * task.
 */
package com.ixvivio.asiair.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlProgressListener
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.valsanor.basemode.log.PLog
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.manager.URLConnectionUtils
import com.ixvivio.asiair.manager.ossBean.OssModel
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.SystemUtil
import com.ixvivio.asiair.util.Utils
import com.ixvivio.baselibrary.widget.CustomDialog
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.util.HashMap
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class UploadDataActivity : BaseActivity() {
    /**
     * Holds only the most recent upload task; each uploadFile call overwrites it, so onDestroy
     * cancels just that one.
     */
    var task: COSXMLUploadTask? = null

    private val tvUploadProgress by lazy { findViewById<TextView>(R.id.tv_upload_progress) }
    private val isZh by lazy { intent.getBooleanExtra("isZh", false) }

    /**
     * Every string extra falls back to an empty string and every int flag to 0 when absent, so the
     * report body always carries each field.
     */
    private val accessToken by lazy { intent.getStringExtra("accessToken") ?: "" }
    private val contact by lazy { intent.getStringExtra("contact") ?: "" }
    private val deviceSn by lazy { intent.getStringExtra("device_sn") ?: "" }
    private val deviceType by lazy { intent.getStringExtra("device_type") ?: "" }
    private val firmwareBuild by lazy { intent.getStringExtra("firmware_build") ?: "" }
    private val description by lazy { intent.getStringExtra("description") ?: "" }
    private val issueCategory by lazy { intent.getStringExtra("issue_category") ?: "" }
    private val deviceMainCamera by lazy { intent.getStringExtra("device_main_camera") ?: "" }
    private val deviceGuideCamera by lazy { intent.getStringExtra("device_guide_camera") ?: "" }
    private val deviceMount by lazy { intent.getStringExtra("device_mount") ?: "" }
    private val deviceFocuser by lazy { intent.getStringExtra("device_focuser") ?: "" }
    private val deviceFilter by lazy { intent.getStringExtra("device_filter") ?: "" }
    private val networkEnv by lazy { intent.getStringExtra("network_env") ?: "" }
    private val deviceIsuDisk by lazy { intent.getIntExtra("device_is_u_disk", 0) }
    private val deviceIsNetworkCable by lazy { intent.getIntExtra("device_is_network_cable", 0) }
    private val deviceIsShutter by lazy { intent.getIntExtra("device_is_shutter", 0) }
    private val imageList by lazy { intent.getStringArrayListExtra("image_list") ?: arrayListOf() }
    private val platform by lazy { intent.getStringExtra("platform") ?: "" }

    /**
     * Set when getServiceOssInfo binds the process to a network other than the active one, and
     * read in onDestroy to undo that. Volatile because the binding happens on an IO thread while
     * onDestroy runs on the main thread.
     */
    @Volatile
    private var processBound = false
    /**
     * Binding in effect before the first rebind, saved only once so later rebinds keep the
     * original; it may be null, and passing null back clears the process binding.
     */
    @Volatile
    private var previousProcessNetwork: Network? = null

    /**
     * Each field exists in two variants, and the _zh ones are used when isZh is true; the resource
     * value also forms the first segment of every object key.
     */
    companion object {
        const val bucket = "assets-hk-YOUR_APPID"
        const val region = "ap-hongkong"
        const val resource = "asiair-btlog"

        const val bucket_zh = "assets-shanghai-YOUR_APPID"
        const val region_zh = "ap-shanghai"
        const val resource_zh = "asiair-btlog"

        /**
         * System property: when set, the credential request and the report go to this origin instead
         * of the code's own hosts, e.g. http://127.0.0.1:18432 for the report stand-in on this machine.
         */
        const val KEY_REPORT_HOST = "asiair.report.host"

        /**
         * Read once at class initialisation, so setting the property later has no effect in this
         * process; null selects the built-in hosts.
         */
        private val REPORT_HOST: String? = System.getProperty(KEY_REPORT_HOST)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upload_data)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        // The upload starts on every onCreate with no user input, so a recreated activity begins a
        // fresh run with new object keys.
        upload()
    }

    /**
     * 显示上传日志对话框，用户可在其中取消上传
     */
    private fun showUploadDialog() {
        val builder = CustomDialog.Builder(this)
        val customDialog = builder.cancelTouchout(false)
            .view(R.layout.c_dialog_normal_layout)
            .style(R.style.CustomDialog)
            .addViewOnclick(R.id.dialog_negative_btn,
                View.OnClickListener({ view ->
                    val intent = Intent()
                    // Same code 0 and message that onBackPressed sets, so the caller cannot tell
                    // the dialog's cancel from a back press.
                    intent.putExtra("code", 0)
                    // 诊断: 用户取消上传
                    intent.putExtra("msg", "User canceled")
                    setResult(Activity.RESULT_CANCELED, intent)
                    finish()
                })).build()
        val customView = builder.customView
        val tv_title = customView.findViewById<TextView>(R.id.tv_title)
        tv_title.visibility = View.GONE
        val tvNegative = customView.findViewById<TextView>(R.id.dialog_negative_btn)
        tvNegative?.text = getString(R.string.common_cancel)
        val tvContent = customView.findViewById<TextView>(R.id.tv_content)
        tvContent?.text = getString(R.string.issue_report_upload_log)
        Utils.hideDialogNavigation(customDialog)
        customDialog?.show()
    }

    /**
     * 使用 lifecycleScope 来处理上传任务，在 Activity 销毁时会自动取消
     */
    private fun upload() {
        // The body runs on the main thread. Only the credential fetch and the report move to IO,
        // while uploadFile suspends in place because the SDK reports through callbacks.
        lifecycleScope.launch {
            val ossModel = withContext(Dispatchers.IO) { getOssInfo() }

            // Null covers an empty response, a non-JSON body, a missing code and any code other
            // than 200; the caller then receives code 1.
            if (ossModel == null) {
                val intent = Intent()
                intent.putExtra("code", 1)
                intent.putExtra("msg", "OSS info get failed")
                setResult(Activity.RESULT_CANCELED, intent)
                finish()
                return@launch
            }

            val transferManager = getOSSTransferManager(ossModel)

            // zh走上海区域桶，否则走香港区域桶
            val uploadBucket = if (isZh) bucket_zh else bucket
            val uploadResource = if (isZh) resource_zh else resource

            // 上传zip文件
            val uuid1 = UUID.randomUUID()
            // For example, with isZh false and random UUID u, the zip key is
            // asiair-btlog/android/u.zip; a fresh UUID per run keeps runs from sharing a key.
            val zipFileTempPath = "$uploadResource/android/$uuid1.zip"
            val zipFileSrcPath = Constants.PATH_REPORT_ZIP_FILE

            // A failed upload yields an empty string rather than an exception, so the report is
            // still sent, with an empty attachment URL.
            val attachmentUrl = uploadFile(transferManager, uploadBucket, zipFileTempPath, zipFileSrcPath, true)

            // 上传图片文件
            val imageUrlList = ArrayList<String>()
            // Images upload one at a time in list order, and a failed one adds an empty string.
            // imageUrlList therefore has one entry per non-empty path.
            imageList.forEach {
                if (!it.isNullOrEmpty()) {
                    val uuid2 = UUID.randomUUID()
                    val imageFileTempPath = "$uploadResource/android/Image/$uuid2.jpg"
                    val imageSrcPath = it
                    val url = uploadFile(transferManager, uploadBucket, imageFileTempPath, imageSrcPath, false)
                    imageUrlList.add(url)
                }
            }

            // 上传诊断日志数据
            val result = withContext(Dispatchers.IO) { upload(attachmentUrl, imageUrlList) }

            // 处理上传结果，成功则设置结果并结束活动，失败则带上错误码和信息结束活动
            if (result?.first == 200) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                val intent = Intent()
                // The cast lets either an Int or a String go under the same key through the
                // Serializable overload of putExtra.
                intent.putExtra("code", (result?.first ?: "") as Serializable)
                intent.putExtra("msg", result?.second ?: "")
                setResult(Activity.RESULT_CANCELED, intent)
                finish()
            }
        }
    }

    /**
     * 从服务器获取OSS（对象存储服务）的临时访问信息
     * @return OssModel 包含了上传文件所需的临时访问凭证等信息，如果获取失败则返回null
     */
    private fun getOssInfo(): OssModel? {
        // Blocking network call that may also rebind the process network, which is why upload()
        // runs this method on IO.
        val ossInfo = getServiceOssInfo()
        PLog.e("getOssInfo")
        if (ossInfo.isEmpty()) {
            return null
        }

        // A body that is not JSON or lacks "code" yields null. "data" is read only when code is
        // 200.
        val jsonObject = try { JSONObject(ossInfo) } catch (e: JSONException) { return null }
        val code = try { jsonObject.getInt("code") } catch (e: JSONException) { return null }
        // For example, {"code":200,"data":{...}} parses data into an OssModel, while {"code":500}
        // is logged and gives null.
        if (code == 200) {
            val data = jsonObject.getJSONObject("data")
            return GsonUtils.fromJson(data.toString(), OssModel::class.java)
        } else {
            PLog.e("oss info get failed")
        }

        return null
    }

    /**
     * A new service and manager are built for each upload run and tied to this one model's
     * credentials; the region follows isZh so it matches the bucket chosen in upload().
     */
    private fun getOSSTransferManager(ossModel: OssModel): TransferManager{
        val credentialProvider = OssCredentialProvider(ossModel)
        val region = if (isZh) region_zh else region
        val serviceConfig = CosXmlServiceConfig.Builder()
            .setRegion(region)
            .isHttps(true)
            .builder()
        val cosXmlService = CosXmlService(baseContext, serviceConfig, credentialProvider)
        val config = TransferConfig.Builder().apply {
            // Forces simple single-request uploads instead of multipart ones.
            setForceSimpleUpload(true)
        }.build()
        return TransferManager(cosXmlService, config)
    }

    /**
     * 使用指定的传输管理器、存储桶名称、云端路径和源文件路径来上传文件
     * @param transferManager 传输管理器，用于处理文件上传请求
     * @param bucket 存储桶的名称，用于标识文件存放的存储桶
     * @param cosPath 云端存储路径，表示文件在云存储中的位置
     * @param srcPath 源文件路径，表示待上传的文件在本地设备上的路径
     * @param isZip 是否为zip文件，为true时显示百分比进度，否则显示等待提示
     * @return 返回上传成功后文件在云存储中的访问路径，如果上传失败则返回空字符串
     */
    private suspend fun uploadFile(
        transferManager: TransferManager,
        bucket: String,
        cosPath: String,
        srcPath: String,
        isZip: Boolean? = false
    ): String =
        suspendCoroutine<String> { continuation ->
            PLog.e("uploadFile, cosPath:$cosPath srcPath:$srcPath")

            var uploadTask: COSXMLUploadTask? = null
            if (srcPath.startsWith("content://")) {
                val uri = Uri.parse(srcPath)
                uploadTask = transferManager.upload(bucket, cosPath, uri, null)
            } else {
                uploadTask = transferManager.upload(bucket, cosPath, srcPath, null)
            }
            task = uploadTask
            uploadTask.setCosXmlProgressListener(object : CosXmlProgressListener {
                // For example, complete 512 of target 2048 shows 25.0%. The text is set inside
                // runOnUiThread because the TextView must be changed on the UI thread. Images show
                // a waiting message instead of a percentage.
                override fun onProgress(complete: Long, target: Long) {
                    ThreadUtils.runOnUiThread(java.lang.Runnable {
                        if (isZip == true) {
                            tvUploadProgress.text = String.format("%.1f%%", complete.toDouble() / target * 100)
                        } else {
                            tvUploadProgress.text = getString(R.string.please_waiting)
                        }
                    })
                }
            })

            uploadTask.setCosXmlResultListener(object : CosXmlResultListener {
                override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
                    // The cast assumes the upload task reports a COSXMLUploadTaskResult. accessUrl
                    // becomes the value uploadFile returns to upload().
                    result as COSXMLUploadTask.COSXMLUploadTaskResult
                    PLog.e(result.printResult())
                    val accessUrl = result.accessUrl
                    PLog.e(accessUrl)

                    PLog.e("uploadFile, cosPath:$cosPath srcPath:$srcPath result:$accessUrl")

                    continuation.resume(accessUrl)
                }

                override fun onFail(
                    request: CosXmlRequest?,
                    clientException: CosXmlClientException?,
                    serviceException: CosXmlServiceException?
                ) {
                    PLog.e("uploadFile, onFail exception:" + clientException?.message)
                    clientException?.printStackTrace()
                    serviceException?.printStackTrace()

                    // Resumes with an empty string instead of throwing, so callers treat an empty
                    // result as failure; both exception arguments may be null.
                    continuation.resume("")
                }
            })
        }

    /**
     * Tries the active network first, then the rest. With no active network the list stays empty,
     * the loop never runs and an empty string is returned.
     */
    private fun getServiceOssInfo(): String {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networks = connectivityManager.getAllNetworks()

        var arrNets = ArrayList<Network>()
        val actNet = connectivityManager.getActiveNetwork()
        if (actNet != null) {
            arrNets.add(actNet)
            for (net in networks) {
                if (net != actNet) {
                    arrNets.add(net)
                }
            }
        }

        // 依次尝试各个网络，直到拿到非0的返回码
        var ret: Pair<Int, String>? = Pair(0, "")
        for (network in arrNets) {
            val conn = network.openConnection(URL((REPORT_HOST ?: "https://api.vendor.example") + "/common/v1/cos-sts"))
            // A null connection gives a null result, which is not skipped: the loop stops there
            // and an empty string is returned.
            val result: Pair<Int, String>? = if (conn != null) {
                val params = HashMap<String, Any?>()
                params.put("region", if (isZh) region_zh else region)
                params.put("bucket", if (isZh) bucket_zh else bucket)
                params.put("resource", if (isZh) resource_zh else resource)

                URLConnectionUtils.postDatas(params, conn as HttpURLConnection)
            } else {
                null
            }

            if (result != null && result.first == 0) {
                continue
            }

            ret = result
            // When a non-active network answered, the whole process is bound to it so later
            // process sockets default to that network. The prior binding is saved only on the
            // first rebind.
            if (connectivityManager.activeNetwork != network) {
                if (!processBound) {
                    previousProcessNetwork = connectivityManager.boundNetworkForProcess
                    processBound = true
                }
                connectivityManager.bindProcessToNetwork(network)
            }
            PLog.e(if (result != null) "oss info response code: ${result.first}" else "log err")
            break
        }

        return ret?.second ?: ""
    }

    /**
     * 将设备日志、错误信息和附件URL等数据发送到指定的API端点
     * @param attachmentUrl 附件的URL地址，用于标识上传的诊断日志文件
     * @return 返回一个Pair对象，包含状态码和返回信息的响应内容
     */
    private fun upload(attachmentUrl: String, imageUrlList: List<String>): Pair<Int, String>? {
        // Unlike getServiceOssInfo, this walks getAllNetworks in system order, without putting the
        // active network first.
        LogUtil.f("Extras", "UploadDataActivity -> attachmentUrl: $attachmentUrl")

        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networks = connectivityManager.getAllNetworks()
        var ret: Pair<Int, String>? = Pair(0, "")
        for (network in networks) {
            val conn = network.openConnection(URL((REPORT_HOST ?: "https://api-bt.vendor.example") + "/asiair-issue"))
            val result: Pair<Int, String>? = if (conn != null) {
                var params = HashMap<String, Any?>()
                params.put("asiairSn", deviceSn) // 设备 SN
                params.put("asiairType", deviceType) // 设备类型
                params.put("firmwareBuild", firmwareBuild) // 固件版本
                // softwareBuild is a fixed string here, not read from the package.
                params.put("softwareBuild", "2.3.2") // 软件版本
                params.put("systemBuild", SystemUtil.getSystemVersion()) // 系统版本
                params.put("mobileVersion", SystemUtil.getPhoneSystemInfo()) // 移动设备版本
                params.put("description", description) // 问题描述
                params.put("attachmentUrl", attachmentUrl) // 诊断结果

                // category is sent as a nested object holding only the name.
                var category = HashMap<String, Any?>()
                category.put("name", issueCategory)
                params.put("category", category)

                params.put("contact", contact) // 联系方式
                params.put("deviceMainCamera", deviceMainCamera) // 主镜头
                params.put("deviceGuideCamera", deviceGuideCamera) // 副镜头
                params.put("deviceMount", deviceMount) // 赤道仪
                params.put("deviceFocuser", deviceFocuser) // 电调
                params.put("deviceFilter", deviceFilter) // 滤镜
                params.put("networkEnv", networkEnv) // 网络环境
                params.put("deviceIsuDisk", deviceIsuDisk) // 是否有U盘
                params.put("deviceIsNetworkCable", deviceIsNetworkCable) // 是否有网线
                params.put("deviceIsShutter", deviceIsShutter) // 是否有快门线
                // Always 1, even when the zip upload returned an empty URL.
                params.put("isAttachedLog", 1) // 是否有诊断附件
                params.put("imageUrl", imageUrlList) // 图片链接
                params.put("platform", platform) // 平台

                PLog.e("BT ==========> $params")

                val urlConnection = conn as HttpURLConnection
                // The token goes in unchanged as the header value and is empty when the extra was
                // missing. X-Request-Id is new on each network attempt.
                urlConnection.setRequestProperty("Authorization", accessToken)
                urlConnection.setRequestProperty("X-Request-Id", UUID.randomUUID().toString())
                urlConnection.setRequestProperty("X-Lang", if (isZh) "zh-CN" else "en")

                URLConnectionUtils.postDatas(params, urlConnection)
            } else {
                null
            }

            // Same stop rule as getServiceOssInfo: status 0 moves on to the next network, and any
            // other status or a null result ends the loop.
            if (result != null && result.first == 0) {
                continue
            }
            ret = result
            break
        }

        ret?.second?.let { PLog.e(it) }
        // Returns (0, "") when every network gave status 0 or there were no networks, and null
        // when a connection could not be opened.
        return ret
    }

    /**
     * The cancel result is set before super so it is already in place when the activity finishes.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("code", 0)
        intent.putExtra("msg", "User canceled")
        setResult(Activity.RESULT_CANCELED, intent)
        super.onBackPressed()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels only the last task stored by uploadFile.
        task?.cancel()
        // Restores the binding saved before the first rebind; a saved null clears the process
        // binding.
        if (processBound) {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.bindProcessToNetwork(previousProcessNetwork)
            processBound = false
        }
    }
}
