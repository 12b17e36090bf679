/*
 * Shows a web page in a WebView, with a title bar, back and close buttons and a progress bar. The
 * companion launchers put a title and a link into an Intent. initArgs reads them back and
 * normalises the link, and initView builds the WebView, attaches the native bridge and both
 * clients, then loads the URL. The clients update the close button, title and progress, and route
 * page file requests to the album picker, which returns the chosen files as file URIs. The bridge
 * is notified on every resume, and on destroy it is cleared before the WebView is torn down.
 */
package com.drabenix.kit.ui.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.valsanor.basemode.log.PLog
import com.valsanor.basemode.utils.StringUtils
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.data.AlbumResultData
import com.norsarex.community.utils.ZLog
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivityH5Binding
import com.drabenix.astronet.util.UserMatcher
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.LinkHelper
import com.drabenix.kit.helper.WebViewHelper
import com.drabenix.kit.sdk.ZKitSDK
import com.drabenix.kit.vd.AlbumViewDelegate
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class H5Activity : BaseCommunityActivity<ZActivityH5Binding>() {

    /**
     * title and url are lateinit and set only in initArgs, so initData, initView and
     * onReceivedTitle throw if they run before it. A missing extra becomes an empty string, never
     * null.
     */
    private lateinit var title: String
    private lateinit var url: String
    private var header: String? = null

    private lateinit var mWebView: WebView

    /**
     * Set in initView, and nulled in onDestroy after clear() so later lifecycle calls skip it.
     */
    private var nativeBridge: ZNativeBridge? = null
    /**
     * Created and bound in initVD, and it must exist before a page opens a file chooser in
     * onShowFileChooser.
     */
    private lateinit var albumViewDelegate: AlbumViewDelegate

    override fun initArgs() {
        super.initArgs()
        title = intent.getStringExtra(INTENT_KEY_WEB_NAME) ?: ""
        url = LinkHelper.getLinkWithSuffix(intent.getStringExtra(INTENT_KEY_WEB_LINK) ?: "")
        ZLog.log("进入h5页面的链接：$url")
    }

    override fun initVD() {
        super.initVD()
        albumViewDelegate = AlbumViewDelegate(this)
        albumViewDelegate.bind(this)
    }

    override fun initEvent() {
        super.initEvent()
        // Close always finishes the screen, while back first walks the WebView history through the
        // onBackPressed override.
        mBinding.ivClose.setOnClickListener {
            finish()
        }
        mBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun initData() {
        super.initData()
        mBinding.tvTitle.text = title
    }

    override fun initView() {
        mWebView = WebViewHelper.createWebView(mBinding.clWeb, false)
        nativeBridge = WebViewHelper.bindCommon(mContext, mWebView)
        mWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                val cookieManager = CookieManager.getInstance()
                // Third-party cookies are re-enabled after each page load. The cookie string read
                // next is only logged.
                cookieManager.setAcceptThirdPartyCookies(mWebView, true)
                val cookieStr = cookieManager.getCookie(url)
                view?.run {
                    PLog.e("onPageFinished = $cookieStr\n$url\n${this.canGoBack()}")
                    // Close is shown only once the page has history. On the first page back
                    // already exits, so close stays hidden.
                    mBinding.ivClose.visibility = if (this.canGoBack()) View.VISIBLE else View.GONE
                }
                super.onPageFinished(view, url)
                mBinding.clWeb.run {
                    // The container is revealed only if it is still INVISIBLE, and only after a
                    // 350 ms delay. The coroutine runs in lifecycleScope, so it is dropped if the
                    // screen is destroyed first.
                    if (this.visibility == View.INVISIBLE) {
                        lifecycleScope.launch {
                            delay(350)
                            this@run.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        mWebView.webChromeClient = object : WebChromeClient() {

            override fun onReceivedTitle(view: WebView?, tt: String?) {
                super.onReceivedTitle(view, tt)
                if (StringUtils.isEmpty(title)) {
                    tt?.run {
                        if (!UserMatcher.isLink(this@run) &&
                            !this.contains("http") &&
                            !this.contains("h5.") &&
                            !this.contains("theme=") &&
                            !this.contains("lang=")
                        ) mBinding.tvTitle.text = this
                    }
                }
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                mBinding.progressBar.progress = newProgress
                // Progress 0 or 100 hides the bar, and any value between, such as 45, shows it.
                mBinding.progressBar.visibility = when (newProgress) {
                    0, 100 -> View.GONE
                    else -> View.VISIBLE
                }
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                val acceptTypes = fileChooserParams?.acceptTypes
                val selectType = if (acceptTypes?.firstOrNull()?.startsWith("video/") == true) AlbumViewDelegate.AlbumType.VIDEO else AlbumViewDelegate.AlbumType.PHOTO_GIF
                // MODE_OPEN allows one file. Any other mode, or null params, allows up to 9.
                val isSinglePic = fileChooserParams?.mode == FileChooserParams.MODE_OPEN
                albumViewDelegate.selectAlbum(selectType, if (isSinglePic) 1 else 9, 0, 0, object : AlbumViewDelegate.AlbumVDCallback {
                    override fun onAlbumListResult(resultList: MutableList<AlbumResultData>) {
                        super.onAlbumListResult(resultList)
                        filePathCallback?.onReceiveValue(resultList.map { Uri.fromFile(File((it.filePath))) }.toTypedArray())
                    }

                    override fun onCancel() {
                        super.onCancel()
                        // Answering the callback with null on cancel lets the page start another
                        // file request later.
                        filePathCallback?.onReceiveValue(null)
                    }
                })
                // Returning true tells the WebView that this code owns the chooser and will answer
                // filePathCallback itself.
                return true
            }
        }
        PLog.e(url)
        // header is null unless set elsewhere, so by default the page loads with no extra headers.
        if (StringUtils.isEmpty(header)) {
            mWebView.loadUrl(url)
        } else {
            val map = HashMap<String, String>()
            // the header lambda is only created, never invoked, so the map stays empty
            header?.let { value ->
                {
                    map["X-Astroimg-Authorization"] = value
                    map.put("X-Auto-Register", "1")
                }
            }
            mWebView.loadUrl(url, map)
        }
    }


    companion object {
        private const val INTENT_KEY_WEB_NAME: String = "intent_key_web_name"
        private const val INTENT_KEY_WEB_LINK: String = "intent_key_web_link"

        /**
         * The default empty title lets onReceivedTitle fill the bar from the page.
         */
        fun launchCustom(context: Context, title: String = "", link: String) {
            doLaunch(context, title, link)
        }

        fun launchFeedback(context: Context) {
            doLaunch(context, context.getString(R.string.com_setting_help_abd_feedback), LinkHelper.feedbackLink)
        }

        fun launchExport(context: Context) {
            doLaunch(context, context.getString(R.string.com_export_my_info), LinkHelper.exportLink)
        }

        fun launchLevelDetail(context: Context) {
            doLaunch(context, context.getString(R.string.growth_level_value_details), LinkHelper.levelScoreLink)
        }

        fun launchLevelDesc(context: Context) {
            doLaunch(context, context.getString(R.string.growth_level_nav_description), LinkHelper.levelDescLink)
        }

        fun launchAccountDelete(context: Context) {
            doLaunch(context, context.getString(R.string.com_account_can), LinkHelper.accountDeleteLink)
        }

        fun launchRelease(context: Context) {
            doLaunch(context, context.getString(R.string.com_setting_function_introduce), LinkHelper.releaseLink)
        }

        fun launchPolicy(context: Context) {
            // When the SDK host has set an intercept, the host handles the click and no web page
            // opens.
            if (ZKitSDK.intercept != null) {
                ZKitSDK.intercept!!.onUserPolicyClicked(context)
            } else doLaunch(context, context.getString(R.string.com_setting_policy_1), LinkHelper.policyLink)
        }

        fun launchPrivacy(context: Context) {
            if (ZKitSDK.intercept != null) {
                ZKitSDK.intercept!!.onUserPrivacyClicked(context)
            } else doLaunch(context, context.getString(R.string.com_setting_policy_2), LinkHelper.privacyLink)
        }

        fun launchPersonalInfo(context: Context) {
            doLaunch(context, context.getString(R.string.com_setting_policy_new_3), LinkHelper.personalInfoLink)
        }

        // ---- private

        private fun doLaunch(context: Context, name: String, link: String) {
            context.startActivity(
                Intent(
                    context,
                    H5Activity::class.java
                ).apply {
                    putExtra(INTENT_KEY_WEB_NAME, name)
                    putExtra(INTENT_KEY_WEB_LINK, link)
                }
            )
        }
    }

    override fun onBackPressed() {
        // Back steps through web history first, and only leaves the screen from the first page.
        if (mWebView.canGoBack()) {
            mWebView.goBack()
        } else super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Runs every time the screen returns to the foreground, including the first time it is
        // shown.
        nativeBridge?.notifyLoginResultChanged()
    }

    override fun onDestroy() {
        // The bridge is cleared before the WebView it was bound to is destroyed, and both happen
        // before super.onDestroy.
        nativeBridge?.clear()
        nativeBridge = null
        WebViewHelper.destroy(mWebView)
        super.onDestroy()
    }
}
