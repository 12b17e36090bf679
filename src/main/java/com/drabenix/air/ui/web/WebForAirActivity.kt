/*
 * Hosts a web page in a WebView for a link passed in by Intent, adding locale, language and theme
 * query parameters before loading it. initArgs reads the extras and builds the final url. initView
 * configures the WebView and installs clients that track load errors, progress, titles and file
 * chooser requests, then loads the page and exposes a JavaScript bridge named NativeBridge. The
 * bridge can ask for an address picker through the callback object, and the result comes back
 * through mapSelectLauncher. File uploads requested by the page are served by AlbumViewDelegate,
 * and back presses walk the web history before leaving the activity.
 */
package com.drabenix.air.ui.web

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.valsanor.basemode.log.PLog
import com.valsanor.basemode.utils.StringUtils
import com.norsarex.community.base.ktx.getMContext
import com.norsarex.community.config.ZConstant
import com.norsarex.community.data.AlbumResultData
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ActivityWebForAirBinding
import com.drabenix.astronet.util.UserMatcher
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.ui.common.ZNativeBridge
import com.drabenix.kit.ui.common.ZNativeBridgeAddressCallback
import com.drabenix.kit.ui.common.ZNativeBridgeCallback
import com.drabenix.kit.vd.AlbumViewDelegate
import java.io.File
import java.lang.ref.SoftReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WebForAirActivity : BaseCommunityActivity<ActivityWebForAirBinding>() {

    /**
     * Set by any error callback during a load and cleared in onPageStarted; onPageFinished reads
     * it to decide whether to apply the full screen layout.
     */
    var loadError = false
    /**
     * When non-empty, initView sends it as an authorization header on the first load instead of
     * calling plain loadUrl.
     */
    var header: String? = null

    private val TAG = WebForAirActivity::class.java.name
    /**
     * Filled by initArgs; reading it before that throws, because it is lateinit.
     */
    private lateinit var url: String
    private lateinit var title: String
    private var fullScreen = false

    private lateinit var albumViewDelegate: AlbumViewDelegate

    private var addressCallback: ZNativeBridgeAddressCallback? = null
    private var nativeBridge: ZNativeBridge? = null

    /**
     * Hands the bridge the launcher for address selection and remembers the bridge's callback;
     * only the most recent callback is kept, so a result always goes to the last requester.
     */
    private val callback = object : ZNativeBridgeCallback {
        override fun getAddressIntentLauncher(callback: ZNativeBridgeAddressCallback): ActivityResultLauncher<Intent> {
            this@WebForAirActivity.addressCallback = callback
            return mapSelectLauncher
        }
    }

    /**
     * Registered as a property initializer so it exists before the activity is started, as the
     * Activity Result API requires; the raw ActivityResult is passed to the stored callback, or
     * dropped if none has been set yet.
     */
    private val mapSelectLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            addressCallback?.onCallback(it)
        }

    override fun initArgs() {
        super.initArgs()
        title = intent.getStringExtra(INTENT_KEY_WEB_NAME) ?: ""
        url = intent.getStringExtra(INTENT_KEY_WEB_LINK) ?: ""
        PLog.e("URL ===> $url")
        fullScreen = intent.getBooleanExtra(INTENT_KEY_WEB_FULL_SCREEN, false)
        // Both values come from the same language check: Chinese yields locale=zh-CN and lang=zh,
        // and any other language gives en for both.
        val locale = if (ZConstant.isChineseLanguage()) "zh-CN" else "en"
        val lang = if (ZConstant.isChineseLanguage()) "zh" else "en"
        // The three values are appended to url: "page?a=1" in light English mode becomes
        // "page?a=1&locale=en&lang=en&theme=light", while "page" with no query gets
        // "?locale=en&lang=en&theme=light".
        val theme = if (isDarkSkin()) "dark" else "light"
        // 拼接带查询参数的URL
        url += if (url.contains("?")) {
            "&locale=$locale&lang=$lang&theme=$theme"
        } else {
            "?locale=$locale&lang=$lang&theme=$theme"
        }
        // An empty title from the Intent lets onReceivedTitle replace this text with the page's
        // own title later.
        mBinding.tvTitle.text = title
    }

    override fun initVD() {
        super.initVD()

        albumViewDelegate = AlbumViewDelegate(this)
        albumViewDelegate.bind(this)
    }

    override fun initEvent() {
        super.initEvent()
        // ivClose leaves at once, while ivBack goes through onBackPressed and so steps back in the
        // web history first.
        mBinding.ivClose.setOnClickListener {
            finish()
        }
        mBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        mBinding.btnMenu.setOnClickListener {}
    }

    override fun initData() {
        super.initData()
        // Paints the WebView with the skin's background colour before the page has drawn;
        // onProgressChanged later swaps this for a transparent background.
        mBinding.webView.setBackgroundColor(
            ContextCompat.getColor(
                getMContext(this),
                if (isDarkSkin()) R.color.com_main_white_night else R.color.com_main_white
            )
        )
    }

    private fun configWebView(webView: WebView) {
        // LOAD_DEFAULT uses cached content while it is valid; JavaScript is needed by the page
        // scripts and by the NativeBridge interface.
        webView.settings.apply {
            cacheMode = WebSettings.LOAD_DEFAULT
            allowFileAccess = true
            domStorageEnabled = true
            javaScriptEnabled = true
        }
    }

    override fun initView() {
        val webView = mBinding.webView
        configWebView(webView)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                val cookieManager: CookieManager =
                    CookieManager.getInstance()
                cookieManager.setAcceptThirdPartyCookies(mBinding.webView, true)
                view?.let {
                    PLog.e("onPageFinished = \n$url\n${view.canGoBack()}")
                    // The close button appears only when there is history to go back through,
                    // because ivBack then steps back instead of exiting.
                    mBinding.ivClose.isVisible = view.canGoBack()
                }

                // A failed load keeps the top bar as it was; a clean load hides it exactly when
                // fullScreen was requested.
                if (!loadError) {
                    mBinding.clTop.isGone = fullScreen
                }
                super.onPageFinished(view, url)
                // A hidden WebView is shown after a 100 ms delay in lifecycleScope, so the
                // coroutine is cancelled if the activity is destroyed first.
                if (view != null && view.visibility != View.VISIBLE) {
                    lifecycleScope.launch {
                        delay(100)
                        view.visibility = View.VISIBLE
                    }
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Each navigation starts with a cleared error flag; errors reported during this
                // load set it again before onPageFinished reads it.
                loadError = false
                if (isDarkSkin()) {
                    // In dark skin, injects a script that paints the body black as soon as the
                    // page starts loading.
                    view?.loadUrl("javascript:function getSub(){document.getElementsByTagName('body')[0].style.background='#000000'};getSub();")
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // This handler and the three below only record the failure and otherwise keep the
                // default WebViewClient behaviour.
                loadError = true
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                loadError = true
                super.onReceivedHttpError(view, request, errorResponse)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                loadError = true
                super.onReceivedSslError(view, handler, error)
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                loadError = true
                super.onReceivedError(view, errorCode, description, failingUrl)
            }

            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, tt: String?) {
                super.onReceivedTitle(view, tt)
                // Runs only when no title came from the Intent; titles that are links or contain
                // http, h5., theme= or lang= are skipped, so a page that reports its URL as its
                // title does not replace the heading.
                if (StringUtils.isEmpty(title) && tt != null) {
                    if (!UserMatcher.isLink(tt) && !tt.contains("https") && !tt.contains("http")
                        && !tt.contains("h5.") && !tt.contains("theme=")
                        && !tt.contains("lang=")
                    ) {
                        mBinding.tvTitle.text = tt
                    }
                }
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                view?.setBackgroundResource(R.color.transparent)
                mBinding.progressBar.progress = newProgress
                // The bar shows only for progress from 1 to 99; 0 and 100 both hide it, so a
                // finished load at 100 removes it.
                if (newProgress != 0 && newProgress != 100) {
                    mBinding.progressBar.visibility = View.VISIBLE
                } else {
                    mBinding.progressBar.visibility = View.GONE
                }
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<out Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                val acceptTypes = fileChooserParams?.acceptTypes
                // MODE_OPEN means a single file; any other mode, such as multiple selection,
                // allows up to 9 items.
                val single = fileChooserParams?.mode == WebChromeClient.FileChooserParams.MODE_OPEN
                // A first accept type such as "video/mp4" opens the video album; everything else,
                // including no accept types at all, opens photos and GIFs.
                albumViewDelegate.selectAlbum(
                    if (acceptTypes != null && acceptTypes.firstOrNull()
                            ?.startsWith("video/") == true
                    ) AlbumViewDelegate.AlbumType.VIDEO else AlbumViewDelegate.AlbumType.PHOTO_GIF,
                    if (single) 1 else 9,
                    0,
                    0,
                    object : AlbumViewDelegate.AlbumVDCallback {

                        override fun onAlbumListResult(resultList: MutableList<AlbumResultData>) {
                            super.onAlbumListResult(resultList)
                            // Each picked file path becomes a file Uri, and all of them are handed
                            // back to the page in one array.
                            val urlList =
                                resultList.map { Uri.fromFile(File(it.filePath)) }.toTypedArray()
                            filePathCallback?.onReceiveValue(urlList)
                        }

                        override fun onCancel() {
                            super.onCancel()
                            // Passing null ends the pending request; WebView does not open another
                            // chooser until the current callback has been answered.
                            filePathCallback?.onReceiveValue(null)
                        }
                    }
                )
                // Returning true tells WebView that this activity will answer filePathCallback
                // itself.
                return true
            }
        }
        PLog.e(url)
        // With an empty header the page loads plainly; otherwise the two headers are sent only
        // with this first request.
        if (StringUtils.isEmpty(header)) {
            mBinding.webView.loadUrl(url)
        } else {
            val map = hashMapOf<String, String>()
            header?.let {
                map["X-Astroimg-Authorization"] = it
                map["X-Auto-Register"] = "1"
            }
            mBinding.webView.loadUrl(url, map)
        }
        // The bridge receives the activity, the WebView and the callback only through
        // SoftReference, so it does not keep them strongly reachable.
        nativeBridge = ZNativeBridge(
            SoftReference<Context>(this),
            SoftReference<WebView>(webView),
            SoftReference<ZNativeBridgeCallback>(callback)
        )
        webView.addJavascriptInterface(nativeBridge!!, "NativeBridge")
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the login state each time the screen returns; nativeBridge stays null until
        // initView has run, hence the safe call.
        nativeBridge?.notifyLoginResultChanged()
    }

    override fun onBackPressed() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        nativeBridge?.clear()
    }

    companion object {
        /**
         * Starts the page screen. A null title leaves the extra out, so the page title is used
         * instead; a null fullScreen also omits its extra, which initArgs reads as false.
         */
        fun launch(
            context: Context,
            link: String,
            title: String? = null,
            fullScreen: Boolean? = false
        ) {
            Intent(context, WebForAirActivity::class.java).let {
                it.putExtra(INTENT_KEY_WEB_LINK, link)
                if (title != null) {
                    it.putExtra(INTENT_KEY_WEB_NAME, title)
                }
                if (fullScreen != null) {
                    it.putExtra(INTENT_KEY_WEB_FULL_SCREEN, fullScreen)
                }
                context.startActivity(it)
            }
        }

        private const val INTENT_KEY_WEB_LINK = "intent_key_web_link"
        private const val INTENT_KEY_WEB_NAME = "intent_key_web_name"
        private const val INTENT_KEY_WEB_FULL_SCREEN = "intent_key_web_full_screen"
    }
}
