/*
 * Builds Retrofit service proxies for the SDK's HTTP APIs and downloads remote files to disk.
 * getApiService puts together an OkHttp client with fixed timeouts, ZInterceptor, the optional
 * authenticator from ZCommunitySDK and basic logging, then wraps it in Retrofit with scalar and
 * Gson converters and RxJava2 and suspend call adapters. Each service property is built lazily on
 * first access, so the domain and authenticator read at that moment stay fixed for that service.
 * getThirdService builds a leaner client for outside hosts, and downloadFile streams a response
 * body into a file on the IO dispatcher.
 */
package com.norsarex.community.api

import com.norsarex.community.ZCommunitySDK
import com.norsarex.community.api.retrofit.SuspendCallAdapterFactory
import com.norsarex.community.config.ZConstant
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.TimeUnit
import kotlin.io.copyTo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

internal object ZApiClient {


    /**
     * Each call builds a new OkHttpClient and Retrofit instance, so the lazy properties below each
     * hold their own client rather than sharing one connection pool.
     */
    fun <T> getApiService(baseUrl:String,clazz: Class<T>): T {

        val builder: OkHttpClient.Builder = OkHttpClient()
            .newBuilder()
            .connectTimeout(70, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)

        // ZInterceptor is added before the logging interceptor, so the logger sees requests after
        // ZInterceptor has changed them.
        builder.addInterceptor(ZInterceptor())
        // The authenticator is read only when a service is first built, so setting it later does
        // not reach services that already exist.
        ZCommunitySDK.authenticator?.let {
            builder.authenticator(it)
        }
        val httpLoggingInterceptor=HttpLoggingInterceptor()
        httpLoggingInterceptor.level=HttpLoggingInterceptor.Level.BASIC
        builder.addInterceptor(httpLoggingInterceptor)
        val client=builder.build()

        val retroft=Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(SuspendCallAdapterFactory())
            .client(client)
            .build()

       return retroft.create(clazz)
    }

    /**
     * The getter reads the config on every access, but each lazy service captures the value only
     * once.
     */
    val  domain:String
        get() = ZConstant.globalConfig.domain

    val apiService: ZApiService by lazy {
        getApiService(domain, ZApiService::class.java)
    }

    val loginService: ZApiServiceLogin by lazy {
        getApiService(domain, ZApiServiceLogin::class.java)
    }
    val userService: ZApiServiceUser by lazy {
        getApiService(domain, ZApiServiceUser::class.java)
    }
    val levelService: ZApiServiceLevel by lazy {
        getApiService(domain, ZApiServiceLevel::class.java)
    }
    val badgeService: ZApiServiceBadge by lazy {
        getApiService(domain, ZApiServiceBadge::class.java)
    }
    val contestService: ZApiServiceContest by lazy {
        getApiService(domain, ZApiServiceContest::class.java)
    }
    val newsService: ZApiServiceNews by lazy {
        getApiService(domain, ZApiServiceNews::class.java)
    }
    val workService: ZApiServiceWork by lazy {
        getApiService(domain, ZApiServiceWork::class.java)
    }
    val thoughtService: ZApiServiceThought by lazy {
        getApiService(domain, ZApiServiceThought::class.java)
    }
    val starService: ZApiServiceStar by lazy {
        getApiService(domain, ZApiServiceStar::class.java)
    }
    val seekSpotService: ZApiServiceSeekSpot by lazy {
        getApiService(domain, ZApiServiceSeekSpot::class.java)
    }

    val messageApi: ZApiServiceMessage by lazy {
        getApiService(domain, ZApiServiceMessage::class.java)
    }
    val searchApi: ZApiServiceSearch by lazy {
        getApiService(domain, ZApiServiceSearch::class.java)
    }
    val topicApi: ZApiServiceTopic by lazy {
        getApiService(domain, ZApiServiceTopic::class.java)
    }

    /**
     * commonApi and adminService use the same commonDomain but get separate clients, because each
     * property calls getApiService.
     */
    val commonApi: ZApiServiceCommon by lazy {

        getApiService(ZConstant.globalConfig.commonDomain,ZApiServiceCommon::class.java)

    }

    val uploadApi: ZApiServiceUpload by lazy {
        getApiService(ZConstant.globalConfig.uploadDomain, ZApiServiceUpload::class.java)
    }

    val btService: ZApiServiceBT by lazy {
        getApiService(ZConstant.globalConfig.BTDomain?:"", ZApiServiceBT::class.java)
    }

    val cometService: ZApiServiceComet by lazy {
        getApiService(ZConstant.globalConfig.cometDomain?:"", ZApiServiceComet::class.java)
    }

    val adminService: ZApiServiceAdmin by lazy {
        getApiService(ZConstant.globalConfig.commonDomain ?: "",ZApiServiceAdmin::class.java)
    }



    /**
     * Leaves out ZInterceptor, the authenticator and both call adapters, so SDK headers and auth
     * handling are not sent to third-party hosts.
     */
    private fun <T> getThirdService(baseUrl:String,clazz: Class<T>): T {

        val builder: OkHttpClient.Builder = OkHttpClient()
            .newBuilder()
            .connectTimeout(70, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)


        val httpLoggingInterceptor=HttpLoggingInterceptor()
        httpLoggingInterceptor.level=HttpLoggingInterceptor.Level.BASIC
        builder.addInterceptor(httpLoggingInterceptor)
        val client=builder.build()

        val retroft=Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()

        return retroft.create(clazz)
    }

    val wechatService: ZApiServiceWechat by lazy {
        getThirdService("https://api.weixin.qq.com", ZApiServiceWechat::class.java)
    }

    /**
     * Uses OkHttp's default timeouts and has no interceptors or logging, unlike the other clients.
     */
    private val downloadService: ZApiServiceDownload by lazy {
        val okHttpClient = OkHttpClient.Builder()
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl("https://example.com/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        retrofit.create(ZApiServiceDownload::class.java)
    }


    /**
     * Returns the File at saveFilePath when no exception is thrown and null when one is.
     */
    suspend fun downloadFile(url: String, saveFilePath: String):File? {
        // Network and file I/O block, so both run on the IO dispatcher instead of the caller's
        // thread.
        val downloaded = withContext(Dispatchers.IO) {

            var fos: FileOutputStream? = null
            var inputStream: InputStream? = null

            try {
                val response = downloadService.downloadFile(url)
                inputStream = response.byteStream()
                val file = File(saveFilePath)
                if (inputStream != null) {
                    // Opening the stream truncates any existing file at this path.
                    fos = FileOutputStream(file)
                    inputStream.copyTo(fos)
                    println("文件下载成功，保存路径：$saveFilePath")
                }
                true
            } catch (e: Exception) {
                println("下载文件时发生错误: ${e.message}") // 错误处理
                // A partly written file is removed, so it is not taken for a cached download later.
                if (fos != null) File(saveFilePath).delete()
                false
            } finally {
                // The finally block closes both streams on both the success and the error path,
                // and a null stream is skipped.
                fos?.close()
                inputStream?.close()
            }
        }
        return if (downloaded) File(saveFilePath) else null
    }

}
