/*
 * Shows the user's search history as a list loaded from the server, newest first, and lets them
 * run a past search again, type a new one, delete one entry or clear them all. onCreate registers
 * with EventBus, wires the views and asks for the first history page; every request goes through
 * vmData.setData, which gets a success consumer and an error consumer. Two structures are kept in
 * step: dataList holds the search terms as strings for membership checks, and the adapter's data
 * holds the full entries. Running a search moves its term to the front of both, then opens
 * SearchNewActivity with the term under the extra "key". Deletions and event type 3000 reload the
 * list through histroytwo.
 */
package com.ixvivio.community.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.R
import com.ixvivio.community.databinding.ActivitySearchhistoricalBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseResponse
import com.ixvivio.community.model.api.entity.model.SearchHistoryModel
import com.ixvivio.community.util.UiUtils
import com.ixvivio.community.util.eventbus.MyEventMessage
import com.ixvivio.community.util.yyUtil.KeybordUtil
import com.ixvivio.community.util.yyUtil.NetStatusWatcherCompact
import com.ixvivio.community.util.yyUtil.OnSingleClickListener
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.view.adapter.PageInfo
import com.ixvivio.community.view.adapter.SearchHistoricalAdapter
import com.ixvivio.community.vm.base.BaseSetVm
import com.ixvivio.seestar.arch.BaseActivity
import io.reactivex.functions.Consumer
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Response

class SearchHistoricalActivity : BaseActivity() {
    private lateinit var binding: ActivitySearchhistoricalBinding
    /**
     * Built lazily from this activity on first use, then handed to BaseSetVm together with the
     * activity.
     */
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }
    val vmData: BaseSetVm by lazy {
        BaseSetVm(rxLife, this)
    }
    /**
     * Its page is sent with each history request, and isFirstPage decides whether a response
     * replaces the list or is appended to it; a new typed search resets it.
     */
    private val pageInfo = PageInfo()
    /**
     * Holds the term names in the same order as dataAdapter.data, rebuilt from each history
     * response, so contains checks can run on plain strings.
     */
    private val dataList: MutableList<String> = ArrayList()
    private val dataAdapter = SearchHistoricalAdapter()
    /**
     * Holds the last chosen term, which is passed to SearchNewActivity as the "key" extra.
     */
    var mSearchKey = "" //当前搜索文字
    var mSearchType = "1"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchhistoricalBinding.inflate(layoutInflater)
        // The guard stops a second registration of the same subscriber, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);// 注册
        }
        setContentView(binding.root)
        // initView attaches the adapter and its listeners before histroy requests the first page,
        // so the response has a list to fill.
        initView()
        histroy()
        initClick()
        initLoadMoreLayout()
        search()
    }

    private fun initView() {
        binding.rvItelist.layoutManager = LinearLayoutManager(this)
        initAdapter()
        binding.rvItelist.adapter = dataAdapter
        dataAdapter.notifyDataSetChanged()

        binding.cleartv.setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View?) {
                askClearDialog()
            }
        })

        binding.allmesstv.setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View?) {
                histroytwo()
            }
        })
    }
    private fun initClick() {
        binding.cannelTv.setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View?) {
                if (KeybordUtil.isSoftShowingtwo(this@SearchHistoricalActivity)) {
                    KeybordUtil.hideKeyboard(this@SearchHistoricalActivity)
                }
                onBackPressed()
            }
        })
    }

    /**
     * Asks for confirmation before clearing; only the confirm button calls detaleALLData, and
     * cancel does nothing.
     */
    fun askClearDialog()
    {
        val view = XPopuptwo.Builder(this)
            .isDestroyOnDismiss(true).asConfirm(
                null,
                getString(R.string.com_seach_history),
                getString(R.string.com_cancel), getString(
                    R.string.com_clear
                ), OnConfirmListener {
                    detaleALLData()
                },
            OnCancelListener { }, false, R.layout.dialog_common_two_btn)
        // Rounds the dialog corners by dp_15 and picks the night or day background colour from the
        // current dark mode setting.
        view.callRadius = {
            val round = view.resources.getDimension(R.dimen.dp_15)
            val roundBgId = if (UiUtils.isDarkMode(view.context)) R.color.com_main_bg_night else R.color.com_main_bg
            view.setRadius(round, roundBgId)
        }
        view.show()
    }

    private fun initAdapter() {
        dataAdapter.setOnItemClickListener { adapter, view, position ->
            mSearchKey = dataAdapter.data[position].attributes.name
            // Both branches move the tapped entry to the front of the adapter data; they differ
            // only in whether the name must be taken out of dataList first. Example: with [a, b,
            // c] and c tapped, both lists become [c, a, b].
            if (dataList.contains(mSearchKey)) {
                dataList.remove(mSearchKey)
                dataList.add(0, mSearchKey)
                val deletedValue: BaseData<SearchHistoryModel> = dataAdapter.data[position]
                dataAdapter.data.remove(deletedValue)
                dataAdapter.data.add(0, deletedValue)
                dataAdapter.notifyDataSetChanged()
            } else {
                dataList.add(0, mSearchKey)
                val deletedValue: BaseData<SearchHistoryModel> = dataAdapter.data[position]
                dataAdapter.data.remove(deletedValue)
                dataAdapter.data.add(0, deletedValue)
                dataAdapter.notifyDataSetChanged()
            }
            startActivity(Intent(this, SearchNewActivity::class.java).apply {
                putExtra("key", mSearchKey)
            })
        }
        dataAdapter.addChildClickViewIds(R.id.flollow_btn)
        // Only entries with a non-null id are sent for deletion; the visible list is refreshed
        // later, when detaleData gets a success response.
        dataAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.flollow_btn -> {
                    if (dataAdapter.data[position].id != null) {
                       detaleData(dataAdapter.data[position].id)
                    }
                }
            }
        }
    }
    @SuppressLint("ClickableViewAccessibility")
    private fun search() {
        // The cursor stays hidden until the first touch is released; the touch listener returns
        // false so the field still takes focus and opens the keyboard as usual.
        binding.idUsermgoupSearch.isCursorVisible = false
        /*点击的时候弹出光标*/
        binding.idUsermgoupSearch.setOnTouchListener { v, event ->
            if (event != null && event.action == MotionEvent.ACTION_UP) {
                binding.idUsermgoupSearch.isCursorVisible = true
            }
            false
        }
        binding.idUsermgoupSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                val v: View? = currentFocus
                if (v != null) {
                    val imm =
                        (binding.idUsermgoupSearch.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                    // The keyboard is hidden with the window token of the focused view.
                    imm.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
                // An empty field consumes the action without searching, so the keyboard closes and
                // nothing else happens.
                if (TextUtils.isEmpty(binding.idUsermgoupSearch.getText().toString())) {
                    return@setOnEditorActionListener true
                }
                binding.idUsermgoupSearch.isCursorVisible = true //输入字符，光标出现
                val text = binding.idUsermgoupSearch.editableText
                // Text made only of spaces and newlines is ignored, but the action is still
                // consumed, because true is returned below either way.
                if (!isEmptyIncludeSpaceAndChangeLine(text)) {
                    pageInfo.reset()
                    // The trim drops every leading and trailing character up to and including the
                    // space character, tabs and control characters among them. Example: "  moon\t"
                    // becomes "moon".
                    mSearchKey = text.toString().trim { it <= ' ' }
                    val word = mSearchKey
                    // For a term already in dataList, the matching adapter entry is looked up by
                    // name; if none is found, a new entry is made so that both lists still start
                    // with the term.
                    if (dataList.contains(word)) {
                        //固定搜索
                        var deletedValue: BaseData<SearchHistoryModel>? = null
                        for (allValue in dataAdapter.data) {
                            if (allValue.attributes.name == word) {
                                deletedValue = allValue
                                break
                            }
                        }
                        if (deletedValue == null) {
                            dataAdapter.data.add(
                                0, BaseData<SearchHistoryModel>().apply {
                                    attributes = SearchHistoryModel().apply {
                                        name = word
                                    }
                                }
                            )
                        } else {
                            dataAdapter.data.remove(deletedValue)
                            dataAdapter.data.add(0, deletedValue)
                        }
                        dataList.remove(word)
                        dataList.add(0, word)
                        dataAdapter.notifyDataSetChanged()
                    } else {
                        //添加到第一个
                        dataList.add(0, word)
                        // A new term gets an entry that carries only its name; nothing is sent to
                        // the server from here.
                        dataAdapter.data.add(0, BaseData<SearchHistoryModel>().apply {
                            attributes = SearchHistoryModel().apply {
                                name = word
                            }
                        })
                        dataAdapter.notifyDataSetChanged()
                    }
                    // The search itself runs in SearchNewActivity; this screen only keeps the
                    // history order.
                    val intent = Intent(this, SearchNewActivity::class.java)
                    intent.putExtra("key", mSearchKey)
                    startActivity(intent)
            }
                true
            } else {
                false
            }
        }
    }

    /**
     * Returns true when the text holds nothing but spaces and '\n' characters; tabs and '\r' count
     * as content. Example: " \n " becomes "" after both replacements and yields true, while "\t"
     * yields false.
     */
    fun isEmptyIncludeSpaceAndChangeLine(text: CharSequence): Boolean {
        //文字为空
        if (TextUtils.isEmpty(text)) return true
        //文字无空格
        var temp: CharSequence = text.toString().replace(" ".toRegex(), "")
        if (TextUtils.isEmpty(temp)) return true
        //文字无空行
        temp = temp.toString().replace("\n".toRegex(), "")
        return if (TextUtils.isEmpty(temp)) true else false
    }
    /**
     * 生命周期管理
     */
    override fun onDestroy() {
        // Unregisters before super.onDestroy, so no more events are delivered to a finished
        // activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Requests page pageInfo.page with 20 entries, sorted by "-updatedAt".
     */
    private fun histroy(){
        vmData.setData(
            ApiClient.getInstance().apiService.getHistory(
                "-updatedAt",
                pageInfo.page, 20
            ), Consumer<Response<BaseResponse<List<BaseData<SearchHistoryModel>>>>>
        { result ->
            if (result.isSuccessful) {
                val body = result.body()
                // Both lists are emptied before the page is checked, so each response rebuilds
                // them from its own data.
                dataAdapter.data.clear()
                dataList.clear()
                if (pageInfo.isFirstPage) {
                        if (result.body()!!.data.size ==0){
                                binding.momessagetv.setVisibility(View.VISIBLE)
                                binding.cleartv.setVisibility(View.GONE)
                                binding.lintv.setVisibility(View.GONE)
                                binding.allmesstv.setVisibility(View.GONE)
                            dataAdapter.notifyDataSetChanged()
                        }else{
                            binding.lintv.setVisibility(View.VISIBLE)
                            binding.momessagetv.setVisibility(View.GONE)

                            // Five or more entries show the "all" button in place of the clear
                            // button. Example: seven entries show allmesstv and hide cleartv,
                            // while three show cleartv.
                            if (body!!.data.size >= 5) {
                                binding.allmesstv.setVisibility(View.VISIBLE)
                                binding.cleartv.setVisibility(View.GONE)
                            } else {
                                binding.cleartv.setVisibility(View.VISIBLE)
                                binding.allmesstv.setVisibility(View.GONE)
                            }
                            dataAdapter.setList(body.data)
                            // Names are added in response order, which keeps dataList aligned with
                            // the adapter.
                            dataList.addAll(body.data.map { it.attributes.name })
                        }
                } else {
                    if (body != null) {
                        dataAdapter.addData(body.data)
                        dataList.addAll(body.data.map { it.attributes.name })
                    }
                }
                // A successful response hides the network layout netLin and shows nist.
                binding.netLin.root.setVisibility(View.GONE)
                binding.nist.setVisibility(View.VISIBLE)
            }
        }, Consumer<Throwable>
        { obj: Throwable -> obj.printStackTrace()
            // On failure, netLin replaces nist only when getNetType returns 0; any other error
            // leaves the layout as it was and is just printed.
            if (NetStatusWatcherCompact.getNetType() == 0) {
                binding.netLin.root.setVisibility(View.VISIBLE)
                binding.nist.setVisibility(View.GONE)
            }
        })
    }

    /**
     * Sends the same request as histroy, but a non-empty first page always shows the clear button
     * and hides allmesstv, whatever the count. It never touches netLin or nist, and errors are
     * only printed. It runs after the "all" button, after deletions and on event 3000.
     */
    private fun histroytwo(){
        vmData.setData(
            ApiClient.getInstance().apiService.getHistory(
                "-updatedAt",
                pageInfo.page, 20
            ), Consumer<Response<BaseResponse<List<BaseData<SearchHistoryModel>>>>>
            { result ->
                if (result.isSuccessful) {
                    val body  = result.body()
                    dataAdapter.data.clear()
                    dataList.clear()
                    if (pageInfo.isFirstPage) {
                        if (result.body()!!.data.size ==0){
                            binding.momessagetv.setVisibility(View.VISIBLE)
                            binding.cleartv.setVisibility(View.GONE)
                            binding.lintv.setVisibility(View.GONE)
                            binding.allmesstv.setVisibility(View.GONE)
                            dataAdapter.notifyDataSetChanged()
                        }else{
                                binding.cleartv.setVisibility(View.VISIBLE)
                                binding.lintv.setVisibility(View.VISIBLE)
                            binding.momessagetv.setVisibility(View.GONE)
                                binding.allmesstv.setVisibility(View.GONE)
                            dataAdapter.setList(body!!.data)
                            dataList.addAll(body.data.map { it.attributes.name })
                        }
                    } else {
                        if (body != null) {
                            dataAdapter.addData(body.data)
                            dataList.addAll(body.data.map { it.attributes.name })
                        }
                    }
                }
            }, Consumer<Throwable>
            { obj: Throwable -> obj.printStackTrace()
            })
    }

    private fun detaleData(id:String){
        vmData.setData(
            ApiClient.getInstance().apiService.deleteSearchById(id),
            Consumer
            { result ->
                if (result.isSuccessful) {
                    // histroytwo is asynchronous, so the notify and clear below run before its
                    // response arrives; its callback then rebuilds dataList and the adapter.
                    histroytwo()
                    dataAdapter?.notifyDataSetChanged()
                    dataList.clear()

                }
            }, Consumer<Throwable>
            { obj: Throwable -> obj.printStackTrace()
            })
    }
    /**
     * Deletes the whole history on the server, then reloads; an empty result shows momessagetv and
     * hides the clear, "all" and line views.
     */
    private fun detaleALLData(){
        vmData.setData(
            ApiClient.getInstance().apiService.deleteSearchAllById(),
            Consumer
            { result ->
                if (result.isSuccessful) {
                    histroytwo()

                }
            }, Consumer<Throwable>
            { obj: Throwable -> obj.printStackTrace()
            })
    }

    /**
     * 接收消息
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyEventMessage(event: MyEventMessage) {
        // Only events of type 3000 reload the history; the subscription runs on the main thread,
        // so the views can be updated directly.
        if (event.eventType == 3000) {
            histroytwo()
        }
    }

    private fun initLoadMoreLayout() {
    }
}
