/*
 * Shows one news article. launch puts an id in the intent, initArgs reads it, and initData asks
 * NewsViewModel for the detail. The detail observer in initEvent fills the header views and loads
 * the article body into a WebView. Scrolling fades in a top bar, and the share button opens a
 * popup that passes the chosen type and the last detail to both view models. mWebView is lateinit,
 * so initView must create it before the observer or onDestroy uses it.
 */
package com.drabenix.kit.ui.news

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SizeUtils
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.data.NewsData
import com.norsarex.community.vm.NewsViewModel
import com.drabenix.astronet.databinding.ZActivityNewsDetailBinding
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.LinkHelper
import com.drabenix.kit.helper.NewsHelper
import com.drabenix.kit.helper.WebViewHelper
import com.drabenix.kit.ui.dialog.MoreShareDialog
import com.drabenix.kit.vm.ShareViewModel
import kotlin.math.abs

class NewsDetailActivity : BaseCommunityActivity<ZActivityNewsDetailBinding>() {

    companion object {
        private const val INTENT_KEY_NEWS_ID = "intent_key_news_id"

        fun launch(context: Context, id: Int) {
            val intent = Intent(context, NewsDetailActivity::class.java)
            intent.putExtra(INTENT_KEY_NEWS_ID, id)
            context.startActivity(intent)
        }
    }

    /**
     * Stays 0 if the intent carried no id, and that 0 is still sent to getDetail.
     */
    private var newsId: Int = 0

    private val newsViewModel: NewsViewModel by viewModels()
    private val shareViewModel: ShareViewModel by viewModels()
    /**
     * Null until the first detail arrives; until then share clicks do nothing.
     */
    private var detail: NewsData? = null

    private lateinit var mWebView: WebView

    override fun initArgs() {
        super.initArgs()
        newsId = intent.getIntExtra(INTENT_KEY_NEWS_ID, 0)
    }

    override fun initView() {
        super.initView()
        mWebView = WebViewHelper.createWebView(mBinding.llWeb, true, false)

        // Fade the top bar in over the first 100dp of scrolling
        mBinding.nest.setOnScrollChangeListener { _: View, _: Int, scrollY: Int, _: Int, _: Int ->
            val maxY = SizeUtils.dp2px(100f).toFloat()
           // At the very top both the bar background and the bar title are fully hidden.
           if (scrollY == 0) {
               mBinding.tvBarBg.alpha = 0f
               mBinding.tvBarTitle.alpha = 0f
            } else if (abs(scrollY) >= maxY) {
               mBinding.tvBarBg.alpha = 1f
               mBinding.tvBarTitle.alpha = 1f
            } else {
               // Below maxY the alpha grows linearly: with maxY of 300px, a scrollY of 150 gives
               // 0.5 for both views.
               mBinding.tvBarBg.alpha = abs(scrollY) / maxY
               mBinding.tvBarTitle.alpha = abs(scrollY) / maxY
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        observeKt(newsViewModel.detailLiveData) {
            detail = it
            NewsHelper.bindTitle(mBinding.tvBarTitle, it)
            NewsHelper.bindTitle(mBinding.tvTitle, it)
            NewsHelper.bindTime(mBinding.tvTime, it)
            NewsHelper.bindHot(mBinding.tvHot, it)
            // Each new detail emission reloads the page from its description link, after
            // LinkHelper adds its suffix.
            mWebView.loadUrl(LinkHelper.getLinkWithSuffix(it.descriptionLink))
        }

        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.ivShare.setOnClickListener { showShareDialog() }
    }

    override fun initData() {
        super.initData()
        // The request waits until the activity first reaches the resumed state. It runs once per
        // launch, not on every resume.
        lifecycleScope.launchWhenResumed {
            newsViewModel.getDetail(newsId)
        }
    }

    private fun showShareDialog() {
        XPopuptwo.Builder(mContext)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .autoOpenSoftInput(false)
            .autoCloseSoftInput(true)
            .autoFocusEditText(true)
            .moveUpToKeyboard(false)
            .asCustom(
                MoreShareDialog(mContext, emptyList(), object :
                    MoreShareDialog.ClickListener {
                    override fun onShareClicked(type: MoreShareDialog.MorePopShareType) {
                        detail?.apply {
                            shareViewModel.shareNewsDetail(this@NewsDetailActivity, type, this)
                            // The second argument is true only when the chosen share type is LINK.
                            newsViewModel.share(id, type == MoreShareDialog.MorePopShareType.LINK)
                        }
                    }

                    override fun onActionClicked(type: MoreShareDialog.MorePopActionType) {

                    }

                })
            )
            .show()
    }

    override fun onDestroy() {
        // The WebView is released before super.onDestroy runs.
        WebViewHelper.destroy(mWebView)
        super.onDestroy()
    }
}
