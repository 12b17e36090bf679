/*
 * Shows a bottom sheet that loads an explanatory web page into an embedded WebView and destroys
 * that WebView when the sheet closes. The layout is inflated first, onCreate then builds the
 * WebView and wires the close icon, and onDismiss destroys it.
 */
package com.drabenix.kit.ui.seek

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView

import com.lxj.xpopup.core.BottomPopupView
import com.drabenix.astronet.databinding.ZDialogSeekSpotExplainBinding
import com.drabenix.kit.helper.LinkHelper
import com.drabenix.kit.helper.WebViewHelper

/**
 * Desc: 寻星点说明
 */
class SeekSpotCreateExplainDialog(val mContext: Context) : BottomPopupView(mContext) {
    private lateinit var mBinding: ZDialogSeekSpotExplainBinding
    private lateinit var mWebView: WebView

    override fun createImplLayoutView(): View {
        mBinding = ZDialogSeekSpotExplainBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        return mBinding.root
    }

    override fun onCreate() {
        super.onCreate()
        initWebView()
        mBinding.ivDismiss.setOnClickListener {
            dismiss()
        }
    }

    private fun initWebView() {
        // The WebView is built inside the clWeb container and kept in a field so onDismiss can
        // pass it to the helper.
        mWebView = WebViewHelper.createWebView(mBinding.clWeb, lightTheme = true)
        mWebView.loadUrl(LinkHelper.seekSpotExplainLink)
    }

    override fun onDismiss() {
        super.onDismiss()
        // mWebView is lateinit, so this read throws if initWebView never ran.
        mWebView.let { WebViewHelper.destroy(it) }
    }
}
