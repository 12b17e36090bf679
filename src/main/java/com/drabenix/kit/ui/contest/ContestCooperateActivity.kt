/*
 * Hosts the contest cooperation web page in a WebView, with a back button and a share button.
 * initView builds the WebView inside the clWeb container and loads the cooperate link with its
 * suffix. initEvent wires the two buttons, and onDestroy releases the WebView. Sharing goes
 * through a popup whose share callback hands the chosen type to ShareViewModel, along with this
 * activity.
 */
package com.drabenix.kit.ui.contest

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import androidx.activity.viewModels
import com.norsarex.community.base.ktx.mContext
import com.drabenix.astronet.databinding.ZActivityContestRequestBinding
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.LinkHelper
import com.drabenix.kit.helper.WebViewHelper
import com.drabenix.kit.ui.dialog.MoreShareDialog
import com.drabenix.kit.vm.ShareViewModel

class ContestCooperateActivity : BaseCommunityActivity<ZActivityContestRequestBinding>() {

    /**
     * Assigned in initView and released in onDestroy; reading it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mWebView: WebView

    /**
     * viewModels() scopes this to the activity, so the same instance survives configuration
     * changes.
     */
    private val shareViewModel: ShareViewModel by viewModels()

    companion object {
        fun launch(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    ContestCooperateActivity::class.java
                )
            )
        }
    }

    override fun initView() {
        super.initView()
        mWebView = WebViewHelper.createWebView(mBinding.clWeb, true)
        mWebView.loadUrl(LinkHelper.getLinkWithSuffix(LinkHelper.cooperateLink))
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.ivShare.setOnClickListener {
            showShareDialog()
        }
    }

    private fun showShareDialog() {
        // A new popup and a new MoreShareDialog are built on every tap of the share button, and
        // the dialog is given an empty list.
        XPopuptwo.Builder(mContext)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .autoOpenSoftInput(false)
            .autoCloseSoftInput(true)
            .autoFocusEditText(true)
            .moveUpToKeyboard(false)
            .asCustom(
                MoreShareDialog(
                    mContext,
                    emptyList(),
                    object : MoreShareDialog.ClickListener {
                        override fun onShareClicked(type: MoreShareDialog.MorePopShareType) {
                            // Passes the activity itself, not mContext, together with the share
                            // type that was tapped.
                            shareViewModel.shareContestCooperate(this@ContestCooperateActivity,type)
                        }

                        override fun onActionClicked(type: MoreShareDialog.MorePopActionType) {

                        }

                    }
                )
            )
            .show()
    }

    override fun onDestroy() {
        // Releases the WebView before super.onDestroy(), so the helper runs before the base class
        // finishes its teardown.
        WebViewHelper.destroy(mWebView)
        super.onDestroy()
    }
}
