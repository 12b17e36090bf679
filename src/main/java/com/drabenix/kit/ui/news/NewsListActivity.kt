/*
 * Shows a time-ordered news list in a recycler, with pull-to-refresh, a back button and a share
 * button. All list loading goes through NewsViewModel.getList with LIST_TIME. initData asks for a
 * fresh first page, and the view delegate's load-more callback asks for more pages with refresh
 * set to false. Pulling to refresh reruns initData, and the share icon opens a popup whose chosen
 * share type is passed to ShareViewModel.
 */
package com.drabenix.kit.ui.news

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.scwang.smart.refresh.header.ClassicsHeader
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.data.NewsListType
import com.norsarex.community.vm.NewsViewModel
import com.drabenix.astronet.databinding.ZActivityNewsListBinding
import com.drabenix.astronet.databinding.ZHeader8dpContentBinding
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.ui.dialog.MoreShareDialog
import com.drabenix.kit.vd.NewsListViewDelegate
import com.drabenix.kit.vm.ShareViewModel

class NewsListActivity : BaseCommunityActivity<ZActivityNewsListBinding>() {

    companion object {
        fun launch(context: Context) {
            val starter = Intent(context, NewsListActivity::class.java)
            context.startActivity(starter)
        }

    }

    private lateinit var newsListVD: NewsListViewDelegate

    private val shareViewModel: ShareViewModel by viewModels()
    private val newsViewModel: NewsViewModel by viewModels()


    override fun initVD() {
        super.initVD()

        // The delegate is built with the 8dp header and time display before bind(this), and it
        // alone decides when to fire onLoadMore.
        newsListVD =
            NewsListViewDelegate(mBinding.recycler,
                headerView = ZHeader8dpContentBinding.inflate(LayoutInflater.from(mContext)).root,
                showTime = true,
               callback = object : NewsListViewDelegate.LoadMoreCallBack{
            override fun onLoadMore() {
                newsViewModel.getList(NewsListType.LIST_TIME, refresh = false)
            }
        })
        newsListVD.bind(this)

    }

    override fun initView() {
        super.initView()
        mBinding.refresh.setRefreshHeader(ClassicsHeader(mContext))
        mBinding.refresh.setEnableRefresh(true)
        // Footer load-more on the refresh layout stays off, so further pages arrive only through
        // the delegate's callback.
        mBinding.refresh.setEnableLoadMore(false)
        mBinding.refresh.setOnRefreshListener {
            initData()
            // The header closes as soon as initData returns, because the request runs in a
            // launched coroutine and is not awaited.
            mBinding.refresh.finishRefresh()
        }

    }

    override fun initEvent() {
        super.initEvent()
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.ivShare.setOnClickListener { showShareDialog() }

    }

    override fun initData() {
        super.initData()
        // launchWhenResumed holds the request until the activity is resumed, so a call made during
        // setup runs only once the screen is visible.
        lifecycleScope.launchWhenResumed {
            newsViewModel.getList(NewsListType.LIST_TIME, refresh = true)
        }

    }
    //分享
    private fun showShareDialog() {
        // A new popup is built on each tap and destroyed on dismiss, so no dialog instance is kept
        // between taps.
        val dlg = XPopuptwo.Builder(mContext)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .autoOpenSoftInput(false)
            .autoCloseSoftInput(true)
            .autoFocusEditText(true)
            .moveUpToKeyboard(false)
            .asCustom(
                MoreShareDialog(mContext,
                    emptyList(),
                    object : MoreShareDialog.ClickListener {
                        override fun onShareClicked(type: MoreShareDialog.MorePopShareType) {
                            shareViewModel.shareNewsList(this@NewsListActivity, type)
                        }

                        override fun onActionClicked(type: MoreShareDialog.MorePopActionType) {

                        }
                    }
                    )
            )
        dlg.show()
    }
}
