/*
 * Shows the search results for one category in a pull-to-refresh list, with the category fixed
 * when the fragment is created. The keyword comes from a view model shared at the activity level.
 * Each new keyword is stored and triggers a first-page request to the view model that matches the
 * category. Six list view delegates are bound to the same recycler, and each one asks for further
 * pages with whatever keyword is current at that moment. initArgs must run before initData,
 * because initData branches on searchType.
 */
package com.drabenix.kit.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.scwang.smart.refresh.header.ClassicsHeader
import com.norsarex.community.base.fragment.BaseViewBindingFragment
import com.norsarex.community.data.NewsListType
import com.norsarex.community.data.SpotListType
import com.norsarex.community.data.ThoughtListType
import com.norsarex.community.data.UserListType
import com.norsarex.community.data.WorkListRequest
import com.norsarex.community.data.WorkListType
import com.norsarex.community.vm.NewsViewModel
import com.norsarex.community.vm.SeekSpotViewModel
import com.norsarex.community.vm.ThoughtViewModel
import com.norsarex.community.vm.UserViewModel
import com.norsarex.community.vm.WorkViewModel
import com.drabenix.astronet.databinding.ZFragmentSearchNormalBinding
import com.drabenix.astronet.databinding.ZHeader8dpContentBinding
import com.drabenix.kit.vd.NewsListViewDelegate
import com.drabenix.kit.vd.SeekSpotListViewDelegate
import com.drabenix.kit.vd.ThoughtListViewDelegate
import com.drabenix.kit.vd.UserListViewDelegate
import com.drabenix.kit.vd.WorkListViewDelegate
import com.drabenix.kit.vm.SearchSyncViewModel

class SearchNormalFragment : BaseViewBindingFragment<ZFragmentSearchNormalBinding>() {

    /** 0：社区作品，1：社区话题，2：社区提问，3：社区用户，4：星点交流，5：新闻 */
    enum class SearchType {
        WORK, IDEA, QUESTION, USER, SPOT, NEWS
    }

    companion object {
        private const val BUNDLE_KEY_SEARCH_TYPE = "bundle_search_type"

        /**
         * Builds the fragment with its category stored in the arguments Bundle, so the category is
         * still there when the fragment is recreated from saved state.
         */
        fun newInstance(searchType: SearchType): SearchNormalFragment {
            val args = Bundle()
            args.putSerializable(BUNDLE_KEY_SEARCH_TYPE, searchType)
            val fragment = SearchNormalFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set only in initArgs, so reading it before initArgs runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var searchType: SearchType
    /**
     * Scoped to the host activity, so the fragment receives the same keyword updates as the
     * activity and any sibling fragments.
     */
    private val syncViewModel: SearchSyncViewModel by activityViewModels()
    /**
     * These view models are scoped to this fragment, so each category instance keeps its own list
     * state.
     */
    private val workViewModel: WorkViewModel by viewModels()
    /**
     * Serves both IDEA and QUESTION; the ThoughtListType passed to getList picks which list is
     * fetched.
     */
    private val thoughtViewModel: ThoughtViewModel by viewModels()
    private val spotViewModel: SeekSpotViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()
    private val newsViewModel: NewsViewModel by viewModels()
    /**
     * Starts empty, so initData does nothing until the first keyword arrives.
     */
    private var keyword: String = ""

    private var workListVD: WorkListViewDelegate? = null
    private var ideaListVD: ThoughtListViewDelegate? = null
    private var questionListVD: ThoughtListViewDelegate? = null
    private var userListVD: UserListViewDelegate? = null
    private var spotListVD: SeekSpotListViewDelegate? = null
    private var newsListVD: NewsListViewDelegate? = null


    override fun initArgs() {
        super.initArgs()
        // The cast throws if the fragment was created without the argument, so instances must come
        // from newInstance.
        searchType = arguments?.getSerializable(BUNDLE_KEY_SEARCH_TYPE) as SearchType
    }

    override fun initView() {
        super.initView()

        //想法
        ideaListVD = ThoughtListViewDelegate(
            mBinding.recycler,
            callback = object : ThoughtListViewDelegate.LoadMoreCallBack {
                // Fetches the next page (refresh = false) with the keyword as it stands when the
                // user scrolls, not as it was when the delegate was created.
                override fun onLoadMore() {
                    thoughtViewModel.getList(
                        ThoughtListType.SEARCH_IDEA,
                        keywords = keyword,
                        refresh = false
                    )
                }
            }
        ).also {
            it.bind(this)
        }

        //提问
        questionListVD = ThoughtListViewDelegate(
            mBinding.recycler,
            callback = object : ThoughtListViewDelegate.LoadMoreCallBack {
                override fun onLoadMore() {
                    thoughtViewModel.getList(
                        ThoughtListType.SEARCH_QUESTION,
                        keywords = keyword,
                        refresh = false
                    )
                }
            }
        ).also {
            it.bind(this)
        }

        //资讯
        newsListVD = NewsListViewDelegate(
            mBinding.recycler,
            headerView = ZHeader8dpContentBinding.inflate(LayoutInflater.from(mContext)).root,
            showTime = true,
            callback = object : NewsListViewDelegate.LoadMoreCallBack {
                override fun onLoadMore() {
                    newsViewModel.getList(NewsListType.SEARCH, keyword, false)
                }
            }
        ).also {
            it.bind(this)
        }

        //星点交流
        spotListVD = SeekSpotListViewDelegate(
            mBinding.recycler,
            callback = object : SeekSpotListViewDelegate.VDCallBack {
                override fun onLoadMore() {
                    spotViewModel.getSeekSpotList(
                        SpotListType.SEARCH,
                        keyword = keyword,
                        refresh = false
                    )
                }
            }
        ).also {
            it.bind(this)
        }

        //用户
        userListVD = UserListViewDelegate(
            mBinding.recycler,
            callback = object : UserListViewDelegate.VDCallBack {

                override fun onLoadMore() {
                    userViewModel.getUserList(
                        listType = UserListType.SEARCH,
                        keyword = keyword,
                        refresh = false
                    )
                }
            }
        ).also {
            it.bind(this)
        }

        //作品
        workListVD = WorkListViewDelegate(
            mBinding.recycler,
            callback = object : WorkListViewDelegate.WorkListVDCallBack {

                override fun onLoadMore() {
                    workViewModel.getWorkList(
                        WorkListType.SEARCH,
                        listRequest = WorkListRequest(
                            keyword = keyword
                        ),
                        refresh = false
                    )
                }

            }
        ).also {
            it.bind(this)
        }

        //下拉刷新
        mBinding.refresh.setRefreshHeader(ClassicsHeader(mContext))
        mBinding.refresh.setEnableRefresh(true)
        mBinding.refresh.setEnableLoadMore(false)
        // Pulling down repeats the first-page request for the current keyword. finishRefresh is
        // called straight away, so the header closes without waiting for the results.
        mBinding.refresh.setOnRefreshListener {
            initData()
            mBinding.refresh.finishRefresh()
        }
    }

    override fun initEvent() {
        super.initEvent()

        // Each keyword emission replaces the stored keyword and reloads the first page. With the
        // same keyword sent twice, the request is made twice.
        syncViewModel.keywordLiveData.observeKt {
            keyword = it
            initData()
        }
    }

    override fun initData() {
        super.initData()
        // A blank keyword skips the request; for example, "   " sends nothing and leaves the
        // current list in place.
        if (keyword.isBlank()) return

        // The request is held until the fragment's lifecycle reaches RESUMED, so a fragment that
        // is not resumed only sends it once it becomes resumed.
        lifecycleScope.launchWhenResumed {
            when (searchType) {
                // Each branch passes refresh = true to ask for the first page, unlike the
                // onLoadMore callbacks, which pass false.
                SearchType.WORK -> {
                    workViewModel.getWorkList(
                        WorkListType.SEARCH,
                        listRequest = WorkListRequest(
                            keyword = keyword
                        ),
                        refresh = true
                    )
                }
                SearchType.SPOT -> {
                    spotViewModel.getSeekSpotList(
                        SpotListType.SEARCH,
                        keyword = keyword,
                        refresh = true
                    )
                }
                SearchType.IDEA -> {
                    thoughtViewModel.getList(
                        ThoughtListType.SEARCH_IDEA,
                        keywords = keyword,
                        refresh = true
                    )
                }
                // Uses the same thoughtViewModel as IDEA, but with SEARCH_QUESTION as the list
                // type.
                SearchType.QUESTION -> {
                    thoughtViewModel.getList(
                        ThoughtListType.SEARCH_QUESTION,
                        keywords = keyword,
                        refresh = true
                    )
                }
                SearchType.USER -> {
                    userViewModel.getUserList(
                        listType = UserListType.SEARCH,
                        keyword = keyword,
                        refresh = true
                    )
                }
                SearchType.NEWS -> {
                    // Passes keyword and refresh by position; in onLoadMore the same call passes
                    // false in the last position.
                    newsViewModel.getList(NewsListType.SEARCH, keyword, true)
                }
            }
        }
    }

}
