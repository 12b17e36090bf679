package com.ixvivio.community.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Lifecycle
import com.cooltechworks.views.shimmer.ShimmerAdapter
import com.cyletix.recyclerview.HeaderAndFooterRecyclerViewAdapter
import com.cyletix.recyclerview.RecyclerViewUtils
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent
import com.lxj.xpopup.impl.ConfirmPopup1View
import com.lxj.xpopup.util.KeyboardUtils
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.valsanor.basemode.log.PLog
import com.ixvivio.community.R
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.databinding.ActivitySearchNewBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.util.UiUtils
import com.ixvivio.community.util.eventbus.MyEventMessage
import com.ixvivio.community.util.yyUtil.KeybordUtil
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.view.DetailCommuntNumberHeader
import com.ixvivio.community.view.DetailCommuntNumberSearchHeader
import com.ixvivio.community.view.MyFlexboxLayout
import com.ixvivio.community.vm.SearchNewVM
import com.ixvivio.seestar.arch.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * Hosts the search screen: a history area laid out by MyFlexboxLayout above a results list, both
 * fed by SearchNewVM, and it receives the layout's line-overflow callback through
 * MoreLineListener.
 */
class SearchNewActivity : BaseActivity(), MyFlexboxLayout.MoreLineListener {

    companion object{
        /**
         * Intent extra whose string seeds vm.mSearchKey in onCreate; a missing extra becomes an
         * empty key.
         */
        const val PARAM_KEY = "key"
    }


    /**
     * Assigned in initView, which also registers this activity as its listener so setMoreMaxLines
     * receives overflow reports.
     */
    lateinit var flexboxLayoutManager: MyFlexboxLayout


    /**
     * One lifecycle provider shared by the view model and every Rx subscription here; each
     * subscription is bound until ON_DESTROY, so none outlives the activity.
     */
    private val rxLife by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }

    val binding: ActivitySearchNewBinding by lazy {
        ActivitySearchNewBinding.inflate(layoutInflater)
    }

    val footerView by lazy {
        DetailCommuntNumberHeader(this)
    }

    val footerHisView by lazy {
        DetailCommuntNumberSearchHeader(this)
    }

    val vm by lazy {
        SearchNewVM(this, rxLife)
    }

    /**
     * The view model holds this lambda only through a WeakReference, so this field is what keeps
     * it reachable while the activity lives; it fills the box, sets the key and then drops focus
     * through startSearch.
     */
    val callSearch: (String) -> Unit = { data ->
        binding.idUsermgoupSearch.setText(data)
        vm.mSearchKey = data
        startSearch()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding variables are set before setContentView and executePendingBindings so the first
        // layout pass already reflects the view model.
        binding.vm = vm
        binding.vmdata = vm
        binding.ac = this
        // Read before initView, which copies this key into selectText to prefill the search box.
        vm.mSearchKey = intent.getStringExtra(PARAM_KEY)?:""
        ItemShare.searchList = WeakReference(vm.list)
        setContentView(binding.root)
        binding.executePendingBindings()
        initView()
    }


    @SuppressLint("CheckResult")
    private fun initView() {


        // The footer bindings are nullable, so they are assigned through safe calls and skipped
        // when absent.
        footerView.binding?.vm = vm
        footerHisView.binding?.vm = vm
        footerHisView.binding?.tvCommentNum?.setOnClickListener {
            // While hasMore is set, a tap appends listData from index 5 onward into listHistory
            // (size 8 appends indices 5 to 7) and clears the flag; later taps open the clear
            // dialog instead.
            if (vm.hasMore.get()) {
                vm.listHistory.addAll(vm.listData.subList(5, vm.listData.size))
                vm.hasMore.set(false)
            } else {
                askClearDialog()
            }
        }

        /**
         * 加载更多
         */
        binding.swipeRefreshLayout.setEnableLoadMore(true)
        binding.swipeRefreshLayout.setOnLoadMoreListener {
            PLog.e("pages" + vm.page)
            // Each load-more request asks the view model for its current page counter.
            vm.getPageData(vm.page)
        }

        //这里横着的结果可以点开，进入搜索
        val headerAndFooterAdapter =
            HeaderAndFooterRecyclerViewAdapter(vm.adapterHistory)

        // Registering the listener right after construction lets setMoreMaxLines mirror the
        // history overflow into vm.isShowDown.
        flexboxLayoutManager = MyFlexboxLayout(this, 3)
        flexboxLayoutManager.setMoreLineListener(this)

        binding.vrvHistory.layoutManager = flexboxLayoutManager
        binding.vrvHistory.adapter = headerAndFooterAdapter

        PLog.e("行数" + flexboxLayoutManager.getFlexLines())



        /**
         * 加载数据
         */
        val headerAndFooterAdapter2 = HeaderAndFooterRecyclerViewAdapter(vm.adapter)
        // Results use a header-and-footer wrapper so the footer view can be appended below
        // vm.adapter's rows.
        binding.rvList.adapter = headerAndFooterAdapter2


        /**
         * 数据尾部添加，历史记录，查新
         */
        RecyclerViewUtils.setFooterView(binding.rvList, footerView)

        //填充数据。
        vm.selectText.set(vm.mSearchKey)

        //获得输入文字
        RxTextView.textChangeEvents(binding.idUsermgoupSearch)
            .debounce(500, TimeUnit.MILLISECONDS)
            .skip(1)
            .compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { textViewTextChangeEvent: TextViewTextChangeEvent? ->
                    //获得的text
                    val origin = vm.selectText.get()?:""
                    // Runs 500 ms after typing settles, and skip(1) drops the first debounced
                    // event. Trimming removes every char up to a space, so "  moon\n" becomes
                    // "moon". Errors are ignored.
                    vm.mSearchKey = origin.trim { it <= ' ' }
                },
                {
                }
            )

        //输入键盘回车搜索事件
        RxTextView.editorActionEvents(binding.idUsermgoupSearch).compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe {
                PLog.e("搜索1"+it.actionId())
                // Accepts IME null, send, done or search actions, or an Enter key-down; an empty
                // box starts nothing.
                if (it.actionId() == EditorInfo.IME_NULL || it.actionId() == EditorInfo.IME_ACTION_SEND || it.actionId() == EditorInfo.IME_ACTION_DONE || it.actionId() == EditorInfo.IME_ACTION_SEARCH
                    || (it.keyEvent()?.keyCode == KeyEvent.KEYCODE_ENTER
                    && it.keyEvent()?.action == KeyEvent.ACTION_DOWN)) {
                    val run = binding.idUsermgoupSearch.text
                    if (!run.isNullOrEmpty()) {
                        // startSearch only hides the keyboard and clears focus; the focus-loss
                        // branch below is what calls vm.firstLoading(false).
                        startSearch()
                    }
                }
            }

        vm.txtCallBack = WeakReference(callSearch)



        //获取焦点
        RxView.focusChanges(binding.idUsermgoupSearch)
            .compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe(
                { hasFocus: Boolean? ->
                    if (hasFocus == true) {
                        // Gaining focus reloads search history, while losing it starts the result
                        // load, so focus alone switches between the two panels.
                        vm.getHistory()
                    } else {
                        vm.firstLoading(false)
                    }
                    // A null focus value returns before showHis is touched.
                    vm.showHis.set(hasFocus?:return@subscribe)
                },
                { throwable: Throwable? -> })

        // Focusing the box on entry makes the focus listener run its history branch first.
        binding.idUsermgoupSearch.requestFocus()

        binding.tvHistoryDeleteAll.setOnClickListener {
            askClearDialog()
        }
    }


    /**
     * Hides the soft keyboard only when some view holds focus, then clears the box's focus to
     * trigger the result load.
     */
    fun startSearch() {
        if (currentFocus != null) {
            KeyboardUtils.hideSoftInput(binding.idUsermgoupSearch)
        }
        binding.idUsermgoupSearch.clearFocus()
    }

    /**
     * Builds a confirm popup that is destroyed on dismiss; only the clear button acts, by calling
     * detaleALLData, while cancel does nothing.
     */
    fun askClearDialog() {
        val customDialog: ConfirmPopup1View = XPopuptwo.Builder(this)
            .isDestroyOnDismiss(true)
            .asConfirm(
                null,
                getString(R.string.com_seach_history),
                getString(R.string.com_cancel),
                getString(R.string.com_clear),
                { detaleALLData() },
                {  },
                false, R.layout.dialog_common_two_btn
            )
        // The radius callback picks the night or day background color from the dialog context's
        // dark-mode state.
        customDialog.callRadius = {
            customDialog.setRadius(
                customDialog.resources.getDimension(R.dimen.dp_15),
                if (UiUtils.isDarkMode(customDialog.context)) R.color.com_main_bg_night else R.color.com_main_bg
            )
        }

        customDialog.show()
    }

    private fun detaleALLData() {
        // Only a successful response hides the expand arrow and reloads history; failures and null
        // results fall into empty handlers.
        vm.setData(ApiClient.getInstance().apiService.deleteSearchAllById(), { t: Response<*>? ->
            if (t?.isSuccessful == true) {
                vm.isShowDown.set(false)
                vm.getHistory()
            }
        }, {}, onNextNull = {
        })
    }

    @SuppressLint("MissingSuperCall")
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back posts event 3000 with an empty payload, finishes and returns true so the key is
            // consumed; other keys go to super.
            EventBus.getDefault()
                .post(
                    MyEventMessage(
                        3000,
                        ""
                    )
                )
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun cancelBtn() {
        // The keyboard is hidden only if it is showing, then the same 3000 event is posted before
        // onBackPressed closes the screen.
        if (KeybordUtil.isSoftShowingtwo(this)) {
            KeybordUtil.hideKeyboard(this)
        }
        EventBus.getDefault()
            .post(
                MyEventMessage(
                    3000,
                    ""
                )
            )
        onBackPressed()
    }
    fun changeType(type:Int){
        // Tapping the already selected tab returns early, so no reload or shimmer reset happens.
        if(vm.selectNum.get() == type){
            return
        }
        vm.selectNum.set(type)


        // The search type is the tab index plus one as text, so tab 0 sends "1"; any pending
        // request is disposed before the new one.
        vm.mSearchType = (type + 1).toString()
        vm.dispose?.dispose()

        val shimmer = binding.rvList

        // A shimmer already shown is hidden first so it can be reconfigured with the new demo
        // layout and count.
        if (shimmer.adapter is ShimmerAdapter) {
            shimmer.hideShimmerAdapter()
        }

        //切换动画，设置刷新
        when(type){
            0 ->{
                shimmer.setDemoChildCount(1)
                shimmer.setDemoLayoutReference(R.layout.item_today_highlight_bind_layout_all_demo)
            }
            1 ->{
                shimmer.setDemoChildCount(10)
                shimmer.setDemoLayoutReference(R.layout.item_today_highlight_bind_layout_demo)
            }
            2 ->{
                shimmer.setDemoChildCount(5)
                shimmer.setDemoLayoutReference(R.layout.item_message_follow_new_layout_demo)
            }
        }
        shimmer.showShimmerAdapter()


        vm.firstLoading(false)
    }



/**
 * Returns true for empty text, text made only of spaces, or only spaces and newlines: " \n "
 * reduces to "" and gives true, while "\t" stays non-empty and gives false.
 */
fun isEmptyIncludeSpaceAndChangeLine(text: CharSequence): Boolean {
//就一个空格或空行
    if (TextUtils.isEmpty(text)) {
        return true
    }
    //如果全是空格
    val text = text.toString()
    val text2 = text.replace(" ".toRegex(), "")
    if (TextUtils.isEmpty(text2)) {
        return true
    }

    //如果全是空格和换行
    val text3 = text2.replace("\n".toRegex(), "")
    return TextUtils.isEmpty(text3)
}

    override fun setMoreMaxLines(isMoreMasxLines: Boolean) {
        // The flexbox layout reports whether history exceeds its allowed lines; the flag drives
        // the expand arrow.
        vm.isShowDown.set(isMoreMasxLines)
    }


}
