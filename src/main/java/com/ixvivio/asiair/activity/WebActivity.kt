/*
 * Shows one of two bundled HTML documents, chosen by the integer "code" extra, using the same
 * layout and close button as the plain web page screen. initView sets up the WebView and its
 * clients first; then it picks the title and the asset page from the code. Links opened inside the
 * document stay in the same view, and load progress is sent to the progress bar.
 */
package com.ixvivio.asiair.activity

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.ixvivio.asiair.R
import com.ixvivio.asiair.util.Utils

class WebActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        // A missing extra gives 0, so the first document is shown by default.
        val code = intent.getIntExtra("code", 0)
        initView(code)
    }


    private fun initView(code: Int) {
        findViewById<ImageView>(R.id.close_web_btn)?.setOnClickListener {
            finish()
        }
        // Unlike OpenWebActivity, this screen turns file access on, together with content access,
        // JavaScript and DOM storage.
        findViewById<WebView>(R.id.webView)?.settings?.allowFileAccess = true
        findViewById<WebView>(R.id.webView)?.settings?.allowContentAccess = true
        findViewById<WebView>(R.id.webView)?.settings?.javaScriptEnabled = true

        //启用支持localstorage
        findViewById<WebView>(R.id.webView)?.settings?.domStorageEnabled = true  //开启DOM storage API 功能

        findViewById<WebView>(R.id.webView)?.settings?.loadWithOverviewMode = false

        findViewById<WebView>(R.id.webView)?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE

        val localWebClient = object : WebViewClient() {
            // Every navigation is loaded back into the same view, and returning true keeps it
            // there; a null URL becomes an empty string.
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                super.shouldOverrideUrlLoading(view, url)
                view.loadUrl(url ?: "")
                return true
            }
        }

        findViewById<WebView>(R.id.webView)?.webViewClient = localWebClient

        val localWebChromeClient: WebChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Only the bar's value is updated here; its visibility is never changed, so it
                // keeps the state set by the layout.
                findViewById<ProgressBar>(R.id.web_progress_bar)?.progress = newProgress
            }
        }

        findViewById<WebView>(R.id.webView)?.webChromeClient = localWebChromeClient

        // Code 0 sets the first policy title and loads agreements-zh.html, and code 1 sets the
        // second title and loads privacy-zh.html. Any other value loads nothing and leaves the
        // title as the layout sets it.
        when (code) {
            0 -> {
                findViewById<TextView>(R.id.tv_title)?.text =
                    getString(R.string.dialog_policy_title_1)
                // The asset page is loaded only after the clients are installed, so its links and
                // progress are handled by them.
                findViewById<WebView>(R.id.webView)?.loadUrl(Utils.getAssetHtmlPath("agreements-zh.html"))
            }

            1 -> {
                findViewById<TextView>(R.id.tv_title)?.text =
                    getString(R.string.dialog_policy_title_2)
                findViewById<WebView>(R.id.webView)?.loadUrl(Utils.getAssetHtmlPath("privacy-zh.html"))
            }
        }
    }
}
