/*
 * Shows a bottom popup that loads a web page chosen by the ThoughtType into a WebView built inside
 * clWeb. It also sets a title matching that type. The WebView is created in onCreate and passed to
 * WebViewHelper.destroy in onDismiss.
 */
package com.drabenix.kit.ui.thought

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import com.lxj.xpopup.core.BottomPopupView
import com.norsarex.community.data.ThoughtType
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZDialogThoughtExplainBinding
import com.drabenix.kit.helper.LinkHelper
import com.drabenix.kit.helper.WebViewHelper

class ThoughtExplainDialog(
    val mContext: Context,
    private val thoughtType: ThoughtType
) : BottomPopupView(mContext) {

    private lateinit var mBinding: ZDialogThoughtExplainBinding
    /**
     * This is only set in onCreate, so onDismiss needs onCreate to have run first.
     */
    private lateinit var mWebView: WebView

    override fun createImplLayoutView(): View {
        mBinding = ZDialogThoughtExplainBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        return mBinding.root
    }

    override fun onCreate() {
        super.onCreate()
        mWebView = WebViewHelper.createWebView(mBinding.clWeb, true)
        mWebView.loadUrl(LinkHelper.getThoughtExplainLink(thoughtType))
        // This when is used as a value and has no else branch, so it must cover every ThoughtType.
        // Adding a new type stops the build until a title is given here.
        mBinding.tvTitle.text = when (thoughtType) {
            ThoughtType.QUESTION -> context.getString(R.string.discuss_question_how_post_title)
            ThoughtType.IDEA -> context.getString(R.string.discuss_thought_how_post_title)
        }
        mBinding.tvDismiss.setOnClickListener {
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        WebViewHelper.destroy(mWebView)
    }

}
