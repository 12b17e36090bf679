package com.drabenix.kit.helper

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.drabenix.kit.ui.common.ThoughtBridgeCallback
import com.drabenix.kit.ui.common.ZNativeBridge
import com.drabenix.kit.ui.common.ZThoughtJsBridge
import java.lang.ref.SoftReference
import org.json.JSONObject

/**
 * Creates the WebViews of the community screens and connects them to the native bridges.
 */
object WebViewHelper {

    private const val EDITOR_URL = "file:///android_asset/editor/index.html"

    /**
     * Adds a new WebView to container. lightTheme keeps a white page whatever the app theme;
     * matchParent false lets the page take its content height (inside a scrolling parent).
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun createWebView(container: ViewGroup, lightTheme: Boolean, matchParent: Boolean = true): WebView {
        val webView = WebView(container.context)
        webView.settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            textZoom = 100
        }
        webView.webViewClient = WebViewClient()
        webView.isVerticalScrollBarEnabled = matchParent
        webView.setBackgroundColor(if (lightTheme || !SkinHelper.isDarkSkin()) Color.WHITE else Color.TRANSPARENT)
        val height = if (matchParent) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        container.addView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
        return webView
    }

    /**
     * Registers the common bridge as "NativeBridge" and returns it.
     */
    fun bindCommon(context: Context, webView: WebView): ZNativeBridge {
        val bridge = ZNativeBridge(SoftReference(context), SoftReference(webView))
        webView.addJavascriptInterface(bridge, "NativeBridge")
        return bridge
    }

    /**
     * Loads the rich-text editor page and returns its bridge; the caller registers the bridge
     * under ZThoughtJsBridge.JS_BRIDGE_NAME.
     */
    fun bindEdit(
        context: Context,
        webView: WebView,
        hint: String,
        maxCharCount: Int,
        callback: SoftReference<ThoughtBridgeCallback>
    ): ZThoughtJsBridge {
        val bridge = ZThoughtJsBridge(context, webView, hint, maxCharCount, callback)
        webView.loadUrl(EDITOR_URL)
        return bridge
    }

    /**
     * Puts html into the editor page loaded by bindEdit.
     */
    fun updateEditContent(webView: WebView, html: String?) {
        val args = JSONObject().put("content", html ?: "").toString()
            .replace("\\", "\\\\").replace("'", "\\'")
        webView.post {
            webView.loadUrl("javascript:window.EditorJSBridge.SetContent('$args')")
        }
    }

    /**
     * Shows an html fragment, such as a tutorial or a description, as a page.
     */
    fun bindTutorial(context: Context, webView: WebView, html: String?) {
        val textColor = if (SkinHelper.isDarkSkin()) "#FFFFFF" else "#000000"
        val page = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                "<style>body{margin:0;color:$textColor;word-wrap:break-word;}img{max-width:100%;height:auto;}</style>" +
                "</head><body>${html ?: ""}</body></html>"
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null)
    }

    /**
     * Detaches the WebView from its parent and releases it.
     */
    fun destroy(webView: WebView?) {
        webView ?: return
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.stopLoading()
        webView.removeAllViews()
        webView.destroy()
    }
}
