/*
 * Shows any web page whose address arrives as the "web_url" intent extra, with a title bar, a
 * progress bar and a close button. onCreate stores the address in webUrl before calling initView,
 * so the field is set by the time it is loaded. initView configures the WebView and installs two
 * clients: one keeps every navigation inside the same view, and the other copies the page title
 * and load progress into the header. The page is loaded last.
 */
package com.ixvivio.asiair.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.ixvivio.asiair.R

class OpenWebActivity : AppCompatActivity() {

    /**
     * This stays empty when the intent has no "web_url" extra.
     */
    var webUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        webUrl = intent.getStringExtra("web_url") ?: ""
        initView()
    }

    private fun initView() {
        findViewById<ImageView>(R.id.close_web_btn)?.setOnClickListener {
            finish()
        }
        // File access is turned off here, while content access, JavaScript and DOM storage are
        // turned on.
        findViewById<WebView>(R.id.webView)?.settings?.allowFileAccess = false
        findViewById<WebView>(R.id.webView)?.settings?.allowContentAccess = true
        findViewById<WebView>(R.id.webView)?.settings?.javaScriptEnabled = true

        //启用支持localstorage
        findViewById<WebView>(R.id.webView)?.settings?.domStorageEnabled = true  //开启DOM storage API 功能

        findViewById<WebView>(R.id.webView)?.settings?.loadWithOverviewMode = false

        // LOAD_NO_CACHE makes every load go to the network instead of the cache.
        findViewById<WebView>(R.id.webView)?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        val localWebClient = object : WebViewClient() {
            // The link is loaded into this same view, and returning true stops the system from
            // passing it elsewhere; a null URL becomes an empty string.
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                super.shouldOverrideUrlLoading(view, url)
                view.loadUrl(url ?: "")
                return true
            }
        }

        findViewById<WebView>(R.id.webView)?.webViewClient = localWebClient

        val localWebChromeClient: WebChromeClient = object : WebChromeClient() {

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                findViewById<TextView>(R.id.tv_title)?.text = title
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // At 0 or 100 the bar is hidden; any value in between shows it with that value, so
                // 45 makes it visible at 45.
                if (newProgress == 100 || newProgress == 0) {
                    findViewById<ProgressBar>(R.id.web_progress_bar)?.visibility = View.GONE
                } else {
                    findViewById<ProgressBar>(R.id.web_progress_bar)?.visibility = View.VISIBLE
                    findViewById<ProgressBar>(R.id.web_progress_bar)?.progress = newProgress
                }
            }
        }
        findViewById<WebView>(R.id.webView)?.webChromeClient = localWebChromeClient
        // The URL is loaded only after both clients are installed, so the first request already
        // goes through them.
        findViewById<WebView>(R.id.webView)?.loadUrl(webUrl)
    }

}
