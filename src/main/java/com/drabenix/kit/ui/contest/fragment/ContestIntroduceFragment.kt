/*
 * Shows a contest's web page in a WebView. newInstance stores the link in the fragment arguments
 * and initArgs reads it back. initView builds the WebView inside the layout's clWeb container and
 * loads the link after LinkHelper adds its suffix. onDestroy hands the WebView to WebViewHelper
 * before the base class tears down.
 */
package com.drabenix.kit.ui.contest.fragment

import android.os.Bundle
import android.webkit.WebView

import com.drabenix.astronet.databinding.ZFragmentContestIntroduceBinding
import com.drabenix.kit.base.BaseCommunityFragment
import com.drabenix.kit.helper.LinkHelper
import com.drabenix.kit.helper.WebViewHelper

class ContestIntroduceFragment : BaseCommunityFragment<ZFragmentContestIntroduceBinding>() {
    private lateinit var mWebView: WebView
    private lateinit var link: String
    override fun initArgs() {
        super.initArgs()
        // Falls back to an empty string when the argument is missing.
        link = arguments?.getString(BUNDLE_KEY_LINK) ?: ""
    }
    override fun initView() {
        super.initView()
        mWebView = WebViewHelper.createWebView(mBinding.clWeb, true)
        mWebView.loadUrl(LinkHelper.getLinkWithSuffix(link))
    }

    override fun onDestroy() {
        WebViewHelper.destroy(mWebView)
        super.onDestroy()
    }
    companion object {
        private const val BUNDLE_KEY_LINK = "bundle_key_link"
        fun newInstance(link: String): ContestIntroduceFragment {
            val args = Bundle()
            args.putString(BUNDLE_KEY_LINK, link)
            val fragment = ContestIntroduceFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
