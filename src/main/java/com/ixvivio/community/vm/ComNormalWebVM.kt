package com.ixvivio.community.vm

import android.webkit.WebView

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.ixvivio.baselibrary.base.BaseViewModel
import com.ixvivio.seestar.arch.BaseActivity

import java.lang.ref.WeakReference

/**
 * Holds the bindable title, progress and close-button state for a web page, plus a weak reference
 * to its WebView so the view model never keeps the view alive. setWebview must be called before
 * back navigation can use the page history.
 */
class ComNormalWebVM(val ac: BaseActivity) : BaseViewModel() {

    var webViewWR: WeakReference<WebView>? = null
    val title = ObservableField("")
    val process = ObservableField(0)
    var showClose = ObservableBoolean(true)

    // Goes back in the web history, or closes the page when there is none
    fun colosAcitvity() {
        // A reference that was never set or has been cleared finishes the activity.
        if (webViewWR == null || webViewWR?.get() == null) {
            ac.finish()
        } else if (webViewWR != null && webViewWR!!.get() != null) {
            webViewWR!!.get()?.let {
                if (it.canGoBack()) {
                    it.goBack()
                } else {
                   ac.finish()
                }
            }
        }
    }

    fun setWebview(wv: WebView) {
        webViewWR = WeakReference(wv)
    }
}
