/*
 * A bottom popup that shows a web page in a WebView with rounded top corners. The constructor adds
 * the content right away, inflating the layout through data binding. onCreate gives the layout
 * this object as pop, rebuilds the background from the root view's colour, configures the WebView
 * and loads url. Links followed inside the page load in the same WebView. title is a public
 * property the layout can read through pop.
 */
package com.ixvivio.community.view.pop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.ixvivio.community.R
import com.ixvivio.community.databinding.WebBottomShadowPopupBinding

@SuppressLint("ViewConstructor")
class WebPopUPView(context: Context, val title: String, private val url: String) : BottomPopupView(context) {
    var bind: WebBottomShadowPopupBinding? = null

    /**
     * Runs during construction, so the binding exists before onCreate uses it.
     */
    init {
        addInnerContent()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.web_bottom_shadow_popup

    }

    override fun createImplLayoutView(): View {
        bind = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            implLayoutId,
            bottomPopupContainer,
            false
        )
        return bind!!.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate() {
        super.onCreate()
        bind?.pop = this
        bind?.executePendingBindings()
        // The view with id root must have a ColorDrawable background, or the cast throws; the
        // first two corner radii get borderRadius and the last two 0.
        popupImplView.background = XPopupUtils.createDrawable(
            (findViewById<View>(R.id.root)!!.background as ColorDrawable).color,
            popupInfo.borderRadius,
            popupInfo.borderRadius,
            0.0f,
            0.0f
        )
        bind?.apply {
            webView.settings.javaScriptEnabled = true
            //不使用缓存
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            // DOM storage is on, so pages that rely on web storage can use it.
            webView.settings.domStorageEnabled = true
            webView.settings.loadWithOverviewMode = false
            webView.webViewClient = object : WebViewClient() {
                // Loading the address here and returning true keeps every navigation inside this
                // WebView; a null url becomes "" before loadUrl.
                override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                    super.shouldOverrideUrlLoading(view, url)
                    val request = url?.let { it }?:""
                    view.loadUrl(request)
                    return true
                }
            }
            // Qualified so it names the constructor's url rather than any same-named member in
            // scope inside apply.
            webView.loadUrl(this@WebPopUPView.url)
        }
    }

}
