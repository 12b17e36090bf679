/*
 * Shows a combined search results screen: one scrolling list of works, topped by a header with
 * short sections of users, ideas, questions, news and spots for the same keyword. The keyword
 * comes from an activity-scoped sync view model, and each value it delivers is stored and then
 * passed to initData, which sends search requests to six fragment-scoped view models. Each view
 * model's list LiveData sets its section's count text. It hides the section when the total is zero
 * and shows a "more" row only when the total is above three. Pull-to-refresh reruns the same six
 * requests.
 */
package com.drabenix.kit.ui.search

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.scwang.smart.refresh.header.ClassicsHeader
import com.norsarex.community.data.NewsListType
import com.norsarex.community.data.SpotListType
import com.norsarex.community.data.ThoughtListType
import com.norsarex.community.data.UserListType
import com.norsarex.community.data.WorkListRequest
import com.norsarex.community.data.WorkListType
import com.norsarex.community.vm.IdeaViewModel
import com.norsarex.community.vm.NewsViewModel
import com.norsarex.community.vm.QuestionViewModel
import com.norsarex.community.vm.SeekSpotViewModel
import com.norsarex.community.vm.UserViewModel
import com.norsarex.community.vm.WorkViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZFragmentSearchTotalHeaderBinding
import com.drabenix.astronet.databinding.ZFragmentSearchTotalBinding
import com.drabenix.kit.base.BaseCommunityFragment
import com.drabenix.kit.vd.NewsListViewDelegate
import com.drabenix.kit.vd.SeekSpotListViewDelegate
import com.drabenix.kit.vd.ThoughtListViewDelegate
import com.drabenix.kit.vd.UserListViewDelegate
import com.drabenix.kit.vd.WorkListViewDelegate
import com.drabenix.kit.vm.SearchSyncViewModel

class SearchTotalFragment : BaseCommunityFragment<ZFragmentSearchTotalBinding>() {

    /**
     * Scoped to the hosting activity, so the keyword and pager position requests are shared with
     * whatever else in that activity uses this view model.
     */
    private val syncViewModel: SearchSyncViewModel by activityViewModels()
    private val workViewModel: WorkViewModel by viewModels()
    private val ideaViewModel: IdeaViewModel by viewModels()
    private val questionViewModel: QuestionViewModel by viewModels()
    private val newsViewModel: NewsViewModel by viewModels()
    private val spotViewModel: SeekSpotViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()

    /**
     * Inflated lazily on first access in initView and handed to the work list as its header, so
     * every small section scrolls together with the works; mContext must already be set by then.
     */
    private val headerView by lazy {
        ZFragmentSearchTotalHeaderBinding.inflate(LayoutInflater.from(mContext))
    }

    /**
     * Stays empty until the sync view model delivers a value, and initData sends nothing while it
     * is blank.
     */
    private var keyword: String = ""

    /**
     * These two are nullable, unlike the other delegates, so the observers below reach them
     * through safe calls.
     */
    private var ideaListVD: ThoughtListViewDelegate? = null
    private var questionListVD: ThoughtListViewDelegate? = null

    private lateinit var newsListVD: NewsListViewDelegate
    private lateinit var spotListVD: SeekSpotListViewDelegate
    private lateinit var userListVD: UserListViewDelegate
    private lateinit var workListVD: WorkListViewDelegate


    companion object {
        fun newInstance(): SearchTotalFragment {
            return SearchTotalFragment()
        }
    }


    override fun initView() {
        super.initView()
        headerView.apply {
            // The limit of 3 passed here equals the total above which the section's more row is
            // made visible.
            userListVD =
                UserListViewDelegate(recyclerUser, maxShowCount = 3).apply { bind(this@SearchTotalFragment) }
            ideaListVD =
                ThoughtListViewDelegate(recyclerIdea, false).apply { bind(this@SearchTotalFragment) }
            questionListVD =
                ThoughtListViewDelegate(recyclerQuestion, false).apply { bind(this@SearchTotalFragment) }
            newsListVD = NewsListViewDelegate(
                recyclerNews, maxShowCount = 3, isSmallPadding = true
            )
            newsListVD.bind(this@SearchTotalFragment)
            spotListVD = SeekSpotListViewDelegate(recyclerSpot, maxShowCount = 3)
            spotListVD.bind(this@SearchTotalFragment)
        }

        // The works delegate owns the main recycler and carries the header above its rows. Its
        // load-more callback asks for the next page with the current keyword and refresh = false,
        // while initData passes refresh = true.
        workListVD = WorkListViewDelegate(mBinding.recycler, headerView.root,

            callback = object : WorkListViewDelegate.WorkListVDCallBack {
                override fun onLoadMore() {
                    workViewModel.getWorkList(
                        WorkListType.SEARCH, WorkListRequest(keyword = keyword), refresh = false
                    )
                }
            })
        workListVD.bind(this)


        mBinding.refresh.setRefreshHeader(ClassicsHeader(mContext))
        mBinding.refresh.setEnableRefresh(true)
        // Load-more on the refresh layout is off, so paging in this file goes only through the
        // delegate's onLoadMore callback.
        mBinding.refresh.setEnableLoadMore(false)
        // finishRefresh runs right after the requests are sent, so the spinner closes without
        // waiting for any results.
        mBinding.refresh.setOnRefreshListener {
            initData()
            mBinding.refresh.finishRefresh()
        }
    }


    override fun initEvent() {
        super.initEvent()
        // Each delivered keyword triggers a full reload of all six lists. A blank value is still
        // stored, but it leaves the lists as they are.
        observeKt(syncViewModel.keywordLiveData) {
            keyword = it
            initData()
        }

        observeKt(userViewModel.listInfoLiveData) {
            headerView.tvUserCount.setText(getString(R.string.search_user, it.total))
            headerView.clUser.visibility = if (it.total != 0) View.VISIBLE else View.GONE
            // For example, a total of 3 shows the section without a more row, a total of 4 shows
            // both, and a total of 0 hides the whole section.
            headerView.clUserMore.visibility = if (it.total <= 3) View.GONE else View.VISIBLE
        }
        observeKt(questionViewModel.listInfoLiveData) {
            headerView.tvQuestionCount.setText(getString(R.string.search_question_total, it.total))
            headerView.clQuestion.visibility = if (it.total != 0) View.VISIBLE else View.GONE
            headerView.clQuestionMore.visibility = if (it.total <= 3) View.GONE else View.VISIBLE
            // The whole list info is passed with 3, the same number used above for the more row
            // threshold.
            questionListVD?.setNewData(it, 3)
        }

        observeKt(ideaViewModel.listInfoLiveData) {
            headerView.tvIdeaCount.setText(getString(R.string.search_thought_total, it.total))
            headerView.clIdea.visibility = if (it.total != 0) View.VISIBLE else View.GONE
            headerView.clIdeaMore.visibility = if (it.total <= 3) View.GONE else View.VISIBLE
            ideaListVD?.setNewData(it,3)
        }


        // The news, spot and user observers only update counts and visibility. Their delegates
        // receive no data from these observers.
        observeKt(newsViewModel.listInfoLiveData) {
            headerView.tvNewsCount.setText(getString(R.string.search_news_total, it.total))
            headerView.clNews.visibility = if (it.total != 0) View.VISIBLE else View.GONE
            headerView.clNewsMore.visibility = if (it.total <= 3) View.GONE else View.VISIBLE
        }

        observeKt(spotViewModel.listInfoLiveData) {
            headerView.tvSpotCount.setText(getString(R.string.search_star, it.total))
            headerView.clSpot.visibility = if (it.total != 0) View.VISIBLE else View.GONE
            headerView.clSpotMore.visibility = if (it.total <= 3) View.GONE else View.VISIBLE

        }

        // The works section has no more row, because its items fill the main recycler below the
        // header.
        observeKt(workViewModel.listInfoLiveData) {
            headerView.tvWorkCount.setText(getString(R.string.search_image, it.total))
            headerView.clWork.visibility = if (it.total != 0) View.VISIBLE else View.GONE
        }

        // Each more row asks the shared view model to move the pager to a fixed index from 2 to 6,
        // one per section.
        headerView.clIdeaMore.setOnClickListener {
            syncViewModel.changeVpPosition(2)
        }
        headerView.clQuestionMore.setOnClickListener {
            syncViewModel.changeVpPosition(3)
        }
        headerView.clNewsMore.setOnClickListener {
            syncViewModel.changeVpPosition(4)
        }
        headerView.clSpotMore.setOnClickListener {
            syncViewModel.changeVpPosition(5)
        }
        headerView.clUserMore.setOnClickListener {
            syncViewModel.changeVpPosition(6)
        }
    }

    override fun initData() {
        super.initData()
        // isBlank covers empty and whitespace-only keywords, so a pull-to-refresh before any
        // keyword arrives sends no requests.
        if (keyword.isBlank()) {
            return
        }
        // All six calls pass refresh = true, unlike the load-more path, which passes false for the
        // works list.
        workViewModel.getWorkList(
            WorkListType.SEARCH, WorkListRequest(keyword = keyword), refresh = true
        )

        ideaViewModel.getList(
            ThoughtListType.SEARCH_IDEA, refresh = true, keywords = keyword
        )

        questionViewModel.getList(
            ThoughtListType.SEARCH_QUESTION, refresh = true, keywords = keyword
        )

        newsViewModel.getList(
            NewsListType.SEARCH, refresh = true, keyword = keyword
        )

        spotViewModel.getSeekSpotList(
            SpotListType.SEARCH, refresh = true, keyword = keyword
        )

        userViewModel.getUserList(
            UserListType.SEARCH, refresh = true, keyword = keyword
        )
    }
}
