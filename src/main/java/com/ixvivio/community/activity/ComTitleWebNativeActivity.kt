/*
 * Shows a web page in a WebView, with the address, title, optional POST body and optional
 * authorization header taken from the launching intent. onCreate reads those extras, binds the
 * view model and then calls initView, which sets up the WebView, installs its clients and sends
 * the first request. The clients update the view model with load progress, the title and whether
 * the close button shows. Page file uploads go through startActivityForResult and come back via
 * onActivityResult to a stored callback.
 */
package com.ixvivio.community.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.valsanor.basemode.log.PLog
import com.valsanor.basemode.utils.StringUtils
import com.ixvivio.community.databinding.ActivityComTitleWebBinding
import com.ixvivio.community.vm.ComNormalWebVM
import com.ixvivio.seestar.arch.BaseActivity

import java.util.HashMap

import kotlin.text.Charsets

class ComTitleWebNativeActivity : BaseActivity()  {
    /**
     * Built on first access, which happens in onCreate before the layout is bound.
     */
    val vm: ComNormalWebVM by lazy { ComNormalWebVM(this) }
    /**
     * Inflated on first access in setContentView, so every view exists before listeners and
     * clients are attached.
     */
    val binding: ActivityComTitleWebBinding by lazy {
        ActivityComTitleWebBinding.inflate(
            layoutInflater
        )
    }
    var title: String? = null
    var url:String?=null
    var postData:String?=null
    var startUrl:String?=null
    var initUrl:String?=null
    var header:String?=null

    /**
     * Pending callback from onShowFileChooser, held until onActivityResult delivers a result and
     * then cleared.
     */
    private var mUploadCallbackForHighApi: ValueCallback<Array<Uri>>? = null
    /**
     * Set by the legacy openFileChooser path through openFilerChooser.
     */
    private var mUploadCallbackForLowApi: ValueCallback<Uri>? = null
    /**
     * Shared by both chooser launches, so onActivityResult handles them under one code.
     */
    private val REQUEST_CODE_FILE_CHOOSER = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Extra keys must match exactly as written, including the casing of URl.
        title = intent.getStringExtra("Title")
        url = intent.getStringExtra("URl")
        postData=intent.getStringExtra("postData")
        header=intent.getStringExtra("header")

        initUrl= url

        PLog.e("url${url}\nheader$header")
        title?.let {
            vm.title.set(it)
        }
        binding.ivClose.setOnClickListener {
            finish()
        }
        // Goes through the overridden onBackPressed, so this arrow and the system back key both
        // end in vm.colosAcitvity.
        binding.ivBack.setOnClickListener{
            onBackPressed()
        }

        binding.vm = vm
        vm.setWebview(binding.webView)

        initView()
    }
    private fun configWebView(mWebView: WebView) {
        val webSettings = mWebView.settings
        // Each load skips the HTTP cache, so pages are fetched fresh.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE

        //允许访问文件
        webSettings.allowFileAccess = true

        //允许使用 DOM 存储
        webSettings.domStorageEnabled = true
        //支持 JAVASCRIPT
        webSettings.javaScriptEnabled = true
    }

    /**
     * 文件选中时的回调
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        //图片和拍照成功都会走这里
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            // Cancel is forwarded too: parseResult then gives null, which still answers the page's
            // pending request.
            if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
                afterFileChooseGoing(resultCode, data)
            }
        }
    }

    /**
     * 文件选择返回结果
     *
     * @param resultCode resultCode
     * @param data       data
     */
    private fun afterFileChooseGoing(resultCode: Int, data: Intent?) {
        // Returns early when no onShowFileChooser request is pending, for example after a failed
        // launch cleared it.
        if (mUploadCallbackForHighApi == null) {
            return
        }
        mUploadCallbackForHighApi!!.onReceiveValue(
            WebChromeClient.FileChooserParams.parseResult(resultCode, data)
        )
        // Cleared after delivery so the same callback is answered only once.
        mUploadCallbackForHighApi = null
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        val mWebView = binding.webView
        configWebView(mWebView)

        val mWebViewClient = object : WebViewClient() {
            override fun onPageFinished(webView: WebView?, url: String?) {
                val cookieManager = CookieManager.getInstance()
                val cookieStr = cookieManager.getCookie(url)
                if (webView!=null) {
                    PLog.e("onPageFinished = ${cookieStr}\n$url\n" + webView.canGoBack())
                    // The close button shows only when there is no back history, as on the first
                    // page loaded.
                    if (webView.canGoBack()){
                        vm.showClose.set(false)
                    }else{
                        vm.showClose.set(true)
                    }
                }
                val psdTltle= vm.title.get()
                // Falls back to the document title only when neither the intent nor
                // onReceivedTitle has filled the view model title.
                if (psdTltle.isNullOrEmpty()){
                    vm.title.set(webView?.title)
                }
                super.onPageFinished(webView, url)
            }

        }

        val mWebChromeClient = object : WebChromeClient(){
            override fun onReceivedTitle(view: WebView?, ttle: String?) {
                super.onReceivedTitle(view, title)
                // title here is the activity field from the Title extra, not the parameter ttle,
                // so a received page title is used only when no Title extra was passed.
                if (StringUtils.isEmpty(title)){
                    ttle?.let {
                        vm.title.set(it)
                    }

                }
            }
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                vm.process.set(newProgress)
            }

            //-----------------------------  文件选择   ----------------------------------
            protected fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String?) {
                if (uploadMsg != null) {
                    openFilerChooser(uploadMsg)
                }
            }

            override fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String?, capture: String?) {
                if (uploadMsg != null) {
                    openFilerChooser(uploadMsg)
                }
            }

            /**
             * @param webView             webView
             * @param filePathCallback    filePathCallback
             * @param fileChooserParams   fileChooserParams
             * @return boolean            boolean
             */
            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
                mUploadCallbackForHighApi = filePathCallback //保存
                // createIntent reflects the page's accept settings; CATEGORY_OPENABLE limits
                // results to URIs that can be opened as a stream.
                val intent: Intent = fileChooserParams!!.createIntent()
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                return try {
                    startActivityForResult(intent, REQUEST_CODE_FILE_CHOOSER)
                    true
                } catch (e: ActivityNotFoundException) {
                    // No picker activity exists, so the stored callback is dropped and false hands
                    // the request back to WebView's default handling.
                    mUploadCallbackForHighApi = null
                    Toast.makeText(this@ComTitleWebNativeActivity, "选择", Toast.LENGTH_LONG).show()
                    false
                }
            }
        }
        binding.webView.webViewClient = mWebViewClient
        binding.webView.webChromeClient=mWebChromeClient
        url?.let {
            // An empty postData means a GET via loadUrl; a non-empty one is sent as UTF-8 bytes
            // through postUrl when no header is set.
            if (StringUtils.isEmpty(postData)){
                PLog.e(it)
                if (StringUtils.isEmpty(header)){
                    binding.webView.loadUrl(it)
                }else{
                    // The header extra becomes the X-Astroimg-Authorization value, with
                    // X-Auto-Register set to 1 beside it.
                    val map = HashMap<String, String>()
                    header?.let { it1 ->
                        map.put("X-Astroimg-Authorization", it1)
                        map.put("X-Auto-Register", "1")
                    }

                    binding.webView.loadUrl(it, map)
                }

            }else{
                PLog.e(it)
                PLog.e(postData)
                if (StringUtils.isEmpty(header)){
                    binding.webView.postUrl(it, postData!!.toByteArray(Charsets.UTF_8))

                }else{
                    // With a header present, this branch also uses loadUrl with the same two
                    // headers as the GET branch.
                    val map = HashMap<String, String>()
                    header?.let { it1 ->
                        map.put("X-Astroimg-Authorization", it1)
                        map.put("X-Auto-Register", "1")
                    }
                    binding.webView.loadUrl(it, map)
                }
            }
        }


    }


    override fun onBackPressed() {
        vm.colosAcitvity()
    }
    /**
     * Stores the legacy callback, then opens a system chooser over a plain ACTION_GET_CONTENT
     * intent under the shared request code.
     */
    private fun openFilerChooser(uploadMsg: ValueCallback<Uri>) {
        mUploadCallbackForLowApi = uploadMsg
        startActivityForResult(
            Intent.createChooser(this.filerChooserIntent, "File Chooser"),
            REQUEST_CODE_FILE_CHOOSER
        )
    }

    private val filerChooserIntent: Intent
        /**
         * Builds a new intent on every read, with no MIME type set.
         */
        private get() {
            val i = Intent(Intent.ACTION_GET_CONTENT)
            i.addCategory(Intent.CATEGORY_OPENABLE)
            return i
        }

}
