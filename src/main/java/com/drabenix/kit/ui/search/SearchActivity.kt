/*
 * Builds a search screen with an input box and two panels that take turns being visible. The
 * notice panel shows search-history chips and the top six hot news items; the result panel holds
 * seven tabbed fragments. Focus on the input box shows the notice panel, and losing focus shows
 * the results. startSearch passes the trimmed query to SearchSyncViewModel, whose positionLiveData
 * also moves the pager. History and hot-news lists arrive through LiveData observed in initEvent
 * and requested in initData. The list adapters are created the first time each list arrives, and
 * isEdit switches the history list into delete mode.
 */
package com.drabenix.kit.ui.search

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.norsarex.community.base.ktx.mContext
import com.norsarex.community.data.NewsData
import com.norsarex.community.data.NewsListType
import com.norsarex.community.data.SearchData
import com.norsarex.community.vm.NewsViewModel
import com.norsarex.community.vm.SearchViewModel
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZActivitySearchBinding
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.drabenix.kit.base.BaseCommunityActivity
import com.drabenix.kit.helper.EmptyType
import com.drabenix.kit.ui.news.NewsDetailActivity
import com.drabenix.kit.ui.news.NewsListActivity
import com.drabenix.kit.util.ViewPager2Helper
import com.drabenix.kit.view.BoldTransitionPagerTitleView
import com.drabenix.kit.vm.SearchSyncViewModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class SearchActivity : BaseCommunityActivity<ZActivitySearchBinding>() {
    companion object {
        /**
         * 启动页面
         */
        fun launch(context: Context) {
            val intent = Intent(context, SearchActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Scoped to this activity by viewModels(). startSearch sends queries into it, and its
     * positionLiveData drives the pager's current tab.
     */
    private val syncViewModel: SearchSyncViewModel by viewModels()

    private val searchViewModel: SearchViewModel by viewModels()

    private val newsViewModel: NewsViewModel by viewModels()

    /**
     * Marks history delete mode. The history adapter reads it at bind time to show delete icons
     * and to ignore title taps, so a change only reaches rows once updateEdit rebinds them.
     */
    private var isEdit = false

    /**
     * Stays null until updateHistory first runs, so updateEdit calls before then leave the list
     * untouched.
     */
    private var mHistoryAdapter: BaseQuickAdapter<SearchData, BaseViewHolder>? = null

    /**
     * Stays null until updateNews first runs, which is also when the "more" click listener is
     * attached.
     */
    private var mNewsAdapter: BaseQuickAdapter<NewsData, BaseViewHolder>? = null

    override fun initView() {
        super.initView()
        // updateHistory shows this empty view whenever the history list is empty.
        mBinding.empty.updateEmptyType(EmptyType.SEARCH_HISTORY)

        mBinding.edtSearch.setTextColor(
            ContextCompat.getColor(
                mContext,
                if (isDarkSkin()) R.color.com_text_level_1_night else R.color.com_text_level_1
            )
        )
        // Title order must match the positions in ViewPager2Adapter.createFragment. Index 0 is the
        // combined tab and 1 to 6 are the typed tabs, and getItemCount returns 7 to match these
        // seven entries.
        val values = mutableListOf(
            getString(R.string.com_allbu),
            getString(R.string.com_iimage),
            getString(R.string.common_thought_name),
            getString(R.string.common_question_name),
            getString(R.string.common_news_name),
            getString(R.string.common_site_name),
            getString(R.string.com_star_friend)
        )
        val commonNavigator = CommonNavigator(mContext).apply {
            isReselectWhenLayout = false
            adapter = (object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return values.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return BoldTransitionPagerTitleView(context).apply {
                        normalColor = ContextCompat.getColor(
                            context,
                            if (isDarkSkin()) R.color.com_text_level_1_night else R.color.com_text_level_1
                        )
                        selectedColor = ContextCompat.getColor(context, R.color.com_main_red)
                        text = values[index]
                        textSize = 16f
                        setPadding(
                            SizeUtils.dp2px(19f),
                            0,
                            SizeUtils.dp2px(19f),
                            0
                        )
                        // Swiping is turned off below, so tapping a title is the user's only
                        // direct way to change tabs.
                        setOnClickListener {
                            mBinding.vp.currentItem = index
                        }
                    }
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        setColors(
                            ContextCompat.getColor(
                                context,
                                R.color.com_main_red
                            )
                        )
                        mode = LinePagerIndicator.MODE_EXACTLY
                        lineWidth = SizeUtils.dp2px(24f).toFloat()
                        lineHeight = SizeUtils.dp2px(2f).toFloat()
                        roundRadius = SizeUtils.dp2px(2f).toFloat()
                    }
                }
            })
        }
        mBinding.indicator.navigator = commonNavigator
        // With swiping off, pages change only through title taps, positionLiveData, or startSearch
        // resetting to tab 0.
        mBinding.vp.isUserInputEnabled = false
        mBinding.vp.adapter = ViewPager2Adapter()
        ViewPager2Helper.bind(mBinding.indicator, mBinding.vp)

        // The two panels are mutually exclusive. For example, tapping the box after a search hides
        // the results and brings back history and hot news.
        mBinding.edtSearch.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                mBinding.clResult.visibility = View.GONE
                mBinding.clNotice.visibility = View.VISIBLE
            } else {
                mBinding.clResult.visibility = View.VISIBLE
                mBinding.clNotice.visibility = View.GONE
            }
        }
        // isEdit starts false, so this shows the delete icon and hides finish and clear. The
        // adapter is still null here, so no rows are rebound.
        updateEdit()
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.tvCancel.setOnClickListener {
            // Going through onBackPressed means cancel behaves like back: it first returns from
            // the results panel to editing, and only closes the screen on a second press.
            onBackPressed()
        }
        // Search, done and send IME actions all start a search and return true to consume the
        // event. Any other action falls through to a hardware Enter check.
        mBinding.edtSearch.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_SEND -> {
                    startSearch()
                    true
                }

                else -> {
                    // A null event makes the first comparison false, so event.action is never
                    // read. Matching only ACTION_DOWN keeps a single Enter press from searching
                    // twice.
                    if ((event?.keyCode == KeyEvent.KEYCODE_ENTER) && (event.action == KeyEvent.ACTION_DOWN)) {
                        startSearch()
                        true
                    } else {
                        false
                    }
                }
            }
        }
        // Enters delete mode, and updateEdit swaps the delete icon for the finish and clear
        // buttons.
        mBinding.ivDelete.setOnClickListener {
            isEdit = true
            updateEdit()
        }
        mBinding.tvFinish.setOnClickListener {
            isEdit = false
            updateEdit()
        }
        mBinding.tvClear.setOnClickListener {
            showClearConfirmDialog()
        }
        // Every emitted history list, including the one after a delete or clear, goes through
        // updateHistory.
        observeKt(searchViewModel.historyListLiveData) { list ->
            updateHistory(list)
        }
        observeKt(newsViewModel.listInfoLiveData) { listInfo ->
            updateNews(listInfo.list)
        }
        // Jumps without animation to whatever tab position the sync view model publishes.
        observeKt(syncViewModel.positionLiveData) { position ->
            mBinding.vp.setCurrentItem(position, false)
        }

    }

    override fun initData() {
        super.initData()
        // Results come back through the LiveData observers in initEvent rather than as return
        // values.
        searchViewModel.getHistoryList()
        // Requests the hot list with refresh = true; updateNews keeps at most six of its items.
        newsViewModel.getList(NewsListType.LIST_HOT, refresh = true)
        // Opens with the keyboard up on the input box, which by the focus listener means the
        // notice panel.
        KeyboardUtils.showSoftInput(mBinding.edtSearch)
    }

    /**
     * When results are showing, back only refocuses the box, and the focus listener then swaps to
     * the notice panel. The cursor moves to the end, so for "abc" the selection is 3. A second
     * back finds clResult gone and finishes.
     */
    override fun onBackPressed() {
        if (mBinding.clResult.visibility == View.VISIBLE) {
            mBinding.edtSearch.requestFocus()
            mBinding.edtSearch.setSelection(mBinding.edtSearch.text.toString().length)
        } else {
            finish()
        }
    }

    /**
     * Position 0 is the combined result fragment, positions 1 to 5 are single-type fragments, and
     * position 6 or any other goes to the USER fragment.
     */
    inner class ViewPager2Adapter : FragmentStateAdapter(this@SearchActivity) {
        override fun getItemCount(): Int {
            return 7
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> SearchTotalFragment.newInstance()
                1 -> SearchNormalFragment.newInstance(SearchNormalFragment.SearchType.WORK)
                2 -> SearchNormalFragment.newInstance(SearchNormalFragment.SearchType.IDEA)
                3 -> SearchNormalFragment.newInstance(SearchNormalFragment.SearchType.QUESTION)
                4 -> SearchNormalFragment.newInstance(SearchNormalFragment.SearchType.NEWS)
                5 -> SearchNormalFragment.newInstance(SearchNormalFragment.SearchType.SPOT)
                else -> SearchNormalFragment.newInstance(SearchNormalFragment.SearchType.USER)
            }
        }
    }

    /**
     * For example, "  cat " becomes "cat", while an input of only spaces returns with nothing
     * changed.
     */
    private fun startSearch() {
        val query = mBinding.edtSearch.text.toString().trim()
        if (query.isBlank()) {
            return
        }
        // Resets to the combined tab without animation before the query is sent.
        mBinding.vp.setCurrentItem(0, false)
        // Clearing focus fires the focus listener, which shows the result panel.
        mBinding.edtSearch.clearFocus()
        KeyboardUtils.hideSoftInput(this)
        syncViewModel.startSearch(query)
    }

    private fun updateEdit() {
        mBinding.ivDelete.visibility = if (isEdit) View.GONE else View.VISIBLE
        mBinding.tvFinish.visibility = if (isEdit) View.VISIBLE else View.GONE
        mBinding.tvClear.visibility = if (isEdit) View.VISIBLE else View.GONE
        // Sends the adapter's current items back through setList so the rows are bound again, and
        // each delete icon and tap guard then follows the new isEdit.
        mHistoryAdapter?.let { mHistoryAdapter?.setList(it.data) }
    }

    /**
     * 显示删除的确认弹窗
     */
    private fun showDeleteConfirmDialog(item: SearchData) {
        // The item name is formatted into the message. Only confirm acts, deleting by item.id, and
        // the list itself changes only when historyListLiveData emits again.
        XPopuptwo.Builder(this).isDestroyOnDismiss(true)
            .asConfirm("", String.format(
                getString(R.string.com_dialog_device_delete_body),
                item.name
            ), getString(R.string.com_dialog_device_delete_cancel), getString(R.string.com_delete),
                {
                    searchViewModel.deleteHistorySingle(item.id)
                }, {}, false, R.layout.z_dialog_common_two_btn).show()
    }

    private fun showClearConfirmDialog() {
        // Confirm removes all history through the view model, and cancel does nothing.
        XPopuptwo.Builder(this).isDestroyOnDismiss(true)
            .asConfirm(null, getString(R.string.com_seach_history), getString(R.string.com_cancel), getString(R.string.com_clear),
                {
                    searchViewModel.deleteHistoryTotal()
                }, {}, false, R.layout.z_dialog_common_two_btn).show()
    }

    /**
     * The adapter is built once and later calls only replace its data. The flexbox layout wraps
     * history chips across lines.
     */
    private fun updateHistory(list: List<SearchData>) {
        if (mHistoryAdapter == null) {
            mHistoryAdapter = (object : BaseQuickAdapter<SearchData, BaseViewHolder>(
                R.layout.z_activity_search_history,
            ) {
                override fun convert(holder: BaseViewHolder, item: SearchData) {
                    holder.setText(R.id.tv_title, item.name)
                    // Delete icons appear only in edit mode, read at the moment the row is bound.
                    holder.setVisible(R.id.iv_delete, isEdit)
                    holder.getView<ImageView>(R.id.iv_delete).setOnClickListener {
                        showDeleteConfirmDialog(item)
                    }
                    holder.getView<TextView>(R.id.tv_title).setOnClickListener {
                        // In edit mode, title taps are ignored so that only the delete icon acts.
                        if (isEdit) {
                            return@setOnClickListener
                        }
                        // Fills the box first because startSearch reads its query from the input
                        // text.
                        mBinding.edtSearch.setText(item.name)
                        startSearch()
                    }
                }
            })
            mBinding.recyclerHistory.layoutManager = FlexboxLayoutManager(mContext)
            mBinding.recyclerHistory.adapter = mHistoryAdapter
        }
        mHistoryAdapter?.setList(list)
        // The history block and the empty view are mutually exclusive, so an empty list shows the
        // SEARCH_HISTORY empty state.
        mBinding.clHistory.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        mBinding.empty.visibility = if (list.isNotEmpty()) View.GONE else View.VISIBLE
    }

    private fun updateNews(list: List<NewsData>) {
        if (mNewsAdapter == null) {
            mBinding.tvNewsMore.setOnClickListener {
                NewsListActivity.launch(mContext)
            }
            mNewsAdapter = (object : BaseQuickAdapter<NewsData, BaseViewHolder>(
                R.layout.z_activity_search_news,
            ) {
                override fun convert(holder: BaseViewHolder, item: NewsData) {
                    // The rank is shown one-based, so the row at position 0 reads "1".
                    holder.setText(R.id.tv_prefix, (holder.absoluteAdapterPosition + 1).toString())
                    holder.setText(R.id.tv_title, item.title)
                    holder.getView<TextView>(R.id.tv_prefix).typeface =
                        Typeface.createFromAsset(context.assets, "WeChatSansStd-Medium.otf")
                    val skinColor = if (isDarkSkin()) R.color.skin_highlight_night else R.color.skin_highlight
                    val commonColor = if (isDarkSkin()) R.color.com_text_level_1_night else R.color.com_text_level_1
                    holder.getView<TextView>(R.id.tv_prefix).setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            if (holder.absoluteAdapterPosition < 3) skinColor else commonColor
                        )
                    )
                    holder.getView<TextView>(R.id.tv_title).setOnClickListener {
                        NewsDetailActivity.launch(mContext, item.id)
                    }
                }
            })
            mBinding.recyclerNews.layoutManager = LinearLayoutManager(mContext)
            mBinding.recyclerNews.adapter = mNewsAdapter
        }
        // Shows at most six rows. The section hides only when the incoming list is empty, so a
        // list of ten shows six rows and stays visible.
        mNewsAdapter?.setList(list.take(6))
        mBinding.clNews.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }
}
