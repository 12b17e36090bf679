/*
 * Fetches comet file info and a lowest-app-version value as soon as it is created, stores both
 * numbers in preferences, and starts a background download chain for the comet file. The chain
 * runs under the unique name "comet": a cleanup step, a download of the server's url, then a save
 * step that needs the device to be charging. The save step is the only work tagged "OUTPUT", which
 * is what outputWorkInfos watches. The observer from workInfosObserver opens outputUri when that
 * work ends, so setOutputUri has to be called before then.
 */
package com.ixvivio.community.blur

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.example.background.workers.CleanupWorker
import com.example.background.workers.SaveImageToFileWorker
import com.valsanor.basemode.log.PLog
import com.drabenix.baselibrary.util.InterProcessPreferenceHelper
import com.ixvivio.community.blur.workers.BlurWorker
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.BaseResponse
import com.ixvivio.community.model.api.entity.SetDataRes
import com.ixvivio.community.model.entity.CometsDownEntity
import com.ixvivio.community.model.entity.LogUpdateVersionEntity
import com.ixvivio.community.vm.base.ApiResUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BlurViewModel(application: Application) : ViewModel() {

    private val workManager = WorkManager.getInstance(application)
    /**
     * Because only the save request in applyBlur gets the "OUTPUT" tag, this list follows the last
     * step of the chain.
     */
    val outputWorkInfos: LiveData<List<WorkInfo>> = workManager.getWorkInfosByTagLiveData("OUTPUT")
    /**
     * Holds the download url that is passed to the download worker; init sets it before calling
     * applyBlur, because createInputDataForUri reads it.
     */
    private var imageUri: String? = null
    /**
     * Stays null until setOutputUri receives a non-empty string, and the observer uses whatever
     * value it holds at the time.
     */
    internal var outputUri: Uri? = null

    val application: Application = application

    /**
     * Observer that opens the output Uri once the first work in the list has finished
     */
    fun workInfosObserver(): Observer<List<WorkInfo>> {
        return Observer { workInfos ->
            // 如果worklist为空直接返回
            if (workInfos == null || workInfos.isEmpty()) {
                return@Observer
            }
            // Only the first tagged work is checked, and any later entries are ignored.
            val workInfo = workInfos[0]
            // isFinished is true for succeeded, failed and cancelled work, so any of these end
            // states launches the viewer.
            if (workInfo.state.isFinished) {
                val actionView = Intent(Intent.ACTION_VIEW, outputUri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The app only starts the activity when some installed activity can handle
                // ACTION_VIEW for the Uri.
                if (actionView.resolveActivity(application.packageManager) != null) {
                    application.startActivity(actionView)
                }
            }
        }
    }

    init {
        PLog.e("是否触发init")
        // The request runs on the io scheduler and its result is handled on the main thread.
        // Errors are only printed. The second request below runs independently, so the two may
        // finish in either order.
        ApiClient.getInstance("https://api.example").apiService.getCometsFile()
            .map(ApiResUtil::mapRes)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ setDataRes ->
                val res = setDataRes.res.body() as BaseResponse<CometsDownEntity>?

                res?.let {
                    val version = it.data
                    version?.let { versionEntity ->
                        val downloadVersion = versionEntity.version
                        downloadVersion?.let {
                            InterProcessPreferenceHelper.getCometsVersionFromNet()
                            // A version of "12" becomes 12, which is stored and also starts the
                            // download chain. A value like "1.2" or an empty string gives null, so
                            // nothing is stored and no work is queued.
                            val version1 = downloadVersion.toIntOrNull()
                            version1?.apply {
                                PLog.e("打印网络请求数据$this\n$downloadVersion")
                                Log.e("", "InterProcessPreferenceHelper.setCometsVersionFromNet -> $this")
                                InterProcessPreferenceHelper.setCometsVersionFromNet(this)
                                imageUri = getImageUri(versionEntity.url)
                                applyBlur(downloadVersion, versionEntity.url)

                            }
                        }
                    }
                }
                Log.e("获取数据 1 ", "${setDataRes.code}${res}")
            }
            ) { it.printStackTrace() }
        // This request uses the same scheduling and error handling as the first, but it only
        // updates a preference.
        ApiClient.getInstance("https://api.example").apiService.getLogUpdateVersionUrl()
            .map(ApiResUtil::mapRes)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ setDataRes ->
                val res = setDataRes.res.body() as BaseResponse<LogUpdateVersionEntity>?

                res?.apply {
                    data?.let {
                        val androidLowestVersion =
                            it.androidLowestVersion.toIntOrNull()
                        // The same toIntOrNull rule applies here: a non-integer value leaves the
                        // stored preference unchanged.
                        androidLowestVersion?.let {
                            Log.e("", "InterProcessPreferenceHelper.setAppVersionForReportBug -> $androidLowestVersion")
                            InterProcessPreferenceHelper.setAppVersionForReportBug(androidLowestVersion)
                        }
                    }
                }
                Log.e("获取数据 2 ", "${setDataRes.code}${res}")
            }
            ) { it.printStackTrace() }
    }

    /**
     * Cancel any ongoing WorkRequests
     */
    internal fun cancelWork() {
        // This cancels every unfinished request in the chain enqueued under "comet" by applyBlur.
        workManager.cancelUniqueWork("comet")
    }

    /**
     * Creates the input data bundle which includes the Uri to operate on
     * @return Data which contains the Image Uri as a String
     */
    private fun createInputDataForUri(): Data {
        val builder = Data.Builder()
        // If imageUri is null, the key is left out, and BlurWorker then fails its empty-input
        // check.
        if (imageUri != null) {
            builder.putString("KEY_IMAGE_URI", imageUri.toString())
        }
        return builder.build()
    }

    /**
     * Enqueues the unique work chain: cleanup, download of the file at the image Uri, then save
     *
     * @param version The version reported by the server
     * @param url The url of the file to download
     */
    internal fun applyBlur(version: String, url: String) {
        // With REPLACE, calling this while an earlier "comet" chain is still unfinished cancels
        // that chain and starts the new one from cleanup.
        var  continuation =
                // 允许工作序列
        // 添加开始之前必须完成的工作请求。
        workManager.beginUniqueWork("comet",
            // 替换同名的已有工作
            ExistingWorkPolicy.REPLACE,
            // 清理操作
            OneTimeWorkRequest.from(
                CleanupWorker::class.java
            ))

        // 模糊化
            // 开启一次性泛型工作
            val blurBuilder = OneTimeWorkRequestBuilder<BlurWorker>()

            // 输入为Uri
            blurBuilder.setInputData(createInputDataForUri())

            // 增加Request
            continuation = continuation.then(blurBuilder.build())

        // 存贮
        // 是否可以开启工作
        val constraints = Constraints.Builder()
            .setRequiresCharging(true)
            .build()
        // WorkManager passes the download step's output data, which holds the file Uri under
        // "KEY_IMAGE_URI", to this request as input. The request also waits until the charging
        // constraint is met.
        val save = OneTimeWorkRequestBuilder<SaveImageToFileWorker>()
            .setConstraints(constraints)
            .addTag("OUTPUT")
            .build()

        // 添加请求
        continuation = continuation.then(save)

        // 执行工作
        continuation.enqueue()
    }

    /**
     * Creates a Uri manually from a String path. If the path is null or zero length,
     * then null is returned instead.
     * @param uriString The String path to create the Uri from
     * @return The created Uri or null if path was null or zero length
     */
    private fun uriOrNull(uriString: String?): Uri? {
        // Both null and "" give null, so the observer then builds its Intent with a null Uri.
        return if (uriString != null && !uriString.isEmpty()) {
            Uri.parse(uriString)
        } else null
    }

    internal fun setOutputUri(outputImageUri: String?) {
        outputUri = uriOrNull(outputImageUri)
    }

    /**
     * Returns the url unchanged, so the download input is the server's url string itself.
     */
    private fun getImageUri(url: String): String {
        return url
    }
}
