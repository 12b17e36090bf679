/*
 * Chat conversation screen: ChatMsgVm feeds a RecyclerView through its adapter, and a
 * PanelSwitchHelper switches between the soft keyboard and an emoji panel next to the message
 * input. Older messages load by pulling the refresh view, which calls vm.loadingMoreData;
 * statusMore turns pulling off when it reaches 11. A ChatMsgClear event from EventBus empties the
 * list and reloads page 1. The helper is built once in onStart. onDestroy removes the statusMore
 * callback, disposes the view model's timer and unregisters from EventBus.
 */
package com.ixvivio.community.activity

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.databinding.Observable
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.effective.android.panel.PanelSwitchHelper
import com.effective.android.panel.interfaces.ContentScrollMeasurer
import com.effective.android.panel.interfaces.TriggerViewClickInterceptor
import com.effective.android.panel.interfaces.listener.OnEditFocusChangeListener
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener
import com.effective.android.panel.interfaces.listener.OnViewClickListener
import com.effective.android.panel.view.panel.IPanelView
import com.effective.android.panel.view.panel.PanelView
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.R
import com.ixvivio.community.databinding.ActivityChatMsgBinding
import com.drabenix.astronet.util.DisplayUtils
import com.ixvivio.community.util.eventbus.ChatMsgClear
import com.ixvivio.community.view.emotion.EmotionListView
import com.ixvivio.community.view.emotion.Emotions
import com.ixvivio.community.vm.chat.ChatMsgVm
import com.ixvivio.seestar.arch.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatMsgActivity : BaseActivity() {
    /**
     * Lets ChatMsgVm bind its Rx subscriptions to this activity's lifecycle events.
     */
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }
    val binding: ActivityChatMsgBinding by lazy { ActivityChatMsgBinding.inflate(layoutInflater) }
    val vm: ChatMsgVm by lazy {
        ChatMsgVm(this@ChatMsgActivity, rxLife)
    }
    /**
     * scrollToBottom and checkRecSize change stackFromEnd on this same instance, so they change
     * the list's actual layout.
     */
    val layout: LinearLayoutManager by lazy { LinearLayoutManager(this@ChatMsgActivity, RecyclerView.VERTICAL, false) }

    var height = 0

    //定义一个键盘管家
    private var mHelper: PanelSwitchHelper? = null
    /**
     * Pixels between the last visible item's bottom and the list's padded bottom, recomputed on
     * each scroll; e.g. padded height 1000 with last item bottom 700 gives 300.
     */
    private var unfilledHeight = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.vm = vm
        initView()
        initData()
        // EventBus throws if a subscriber registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Runs on the main thread because it changes the list that backs the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(clearMsg: ChatMsgClear) {
        if (clearMsg.isClear) {
            vm.list.clear()
            vm.getPageData(1)
        }
    }

    private fun initView() {
        // Newest messages start at the bottom, but the code below turns this off when vm.dialog is
        // null.
        layout.stackFromEnd = true
        binding.rec.layoutManager = layout
        binding.rec.adapter = vm.adapter

        binding.toolBar.setNavigationOnClickListener {
            finish()
        }

        // With no dialog, pulling is disabled and the list lays out from the top; the refresh
        // listener repeats this in case a refresh still fires.
        if (vm.dialog == null) {
            binding.smartRefresh.isEnabled = false
            layout.stackFromEnd = false
        }

        binding.smartRefresh.setOnRefreshListener {
            if (vm.dialog == null) {
                binding.smartRefresh.isRefreshing = false
                layout.stackFromEnd = false
            } else {
                vm.loadingMoreData(false)
            }
        }
        // The spinner shows only when a dialog exists, while the first loadingMoreData call below
        // runs either way.
        binding.smartRefresh.isRefreshing = vm.dialog != null
        vm.loadingMoreData(false)
        // Added here and removed in onDestroy, so the view model does not keep holding this
        // activity through the callback.
        vm.statusMore.addOnPropertyChangedCallback(change)
        vm.startListener()
    }

    val change: Observable.OnPropertyChangedCallback by lazy {
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Any statusMore value other than 11 keeps pulling enabled.
                binding.smartRefresh.isEnabled = vm.statusMore.get() != 11
            }
        }
    }

    override fun onDestroy() {
        vm.statusMore.removeOnPropertyChangedCallback(change)
        vm.timeDisPose?.dispose()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    override fun onBackPressed() {
        // If the helper handles Back (returns true), the activity stays open; otherwise default
        // handling finishes it.
        if (mHelper != null && mHelper!!.hookSystemBackByPanelSwitcher()) {
            return
        }
        super.onBackPressed()
    }

    private fun initData() {


    }

    override fun onStart() {
        super.onStart()
        // onStart runs again after every return from the background, so the helper and the scroll
        // listener are created only on the first call.
        if (mHelper == null) {
            // 初始化 mPanelSwitchHelper
            mHelper = PanelSwitchHelper.Builder(this) //可选
                .addKeyboardStateListener(object : OnKeyboardStateListener {
                    override fun onKeyboardChange(visible: Boolean, height: Int) {}
                })
                .addEditTextFocusChangeListener(object : OnEditFocusChangeListener {
                    override fun onFocusChange(view: View, hasFocus: Boolean) {}
                })
                .setTriggerViewClickInterceptor(object : TriggerViewClickInterceptor {
                    // Returning false lets every trigger-view click go on to switch panels.
                    override fun intercept(triggerViewId: Int): Boolean {
                        return false
                    }
                })
                .addViewClickListener(object : OnViewClickListener {
                    override fun onClickBefore(view: View) {}
                })
                // 面板状态变化时回调
                .addPanelChangeListener(object : OnPanelChangeListener {
                    override fun onKeyboard() {
                        //键盘弹出的时候触发回调
                        //布局状态 键盘显示
                        binding.vFace.isSelected = false
                    }

                    override fun onNone() {
                        //所有面板隐藏的时候触发
                        binding.vFace.isSelected = false
                    }

                    override fun onPanel(view: IPanelView) {
                        if (view is PanelView) {
//                        变更当前编辑区图标高亮显示
                            binding.vFace.isSelected = (view.id == R.id.panel_emotion)
                        }
//                    触发的时候调用

                    }

                    override fun onPanelSizeChange(
                        panelView: IPanelView,
                        portrait: Boolean,
                        oldWidth: Int,
                        oldHeight: Int,
                        width: Int,
                        height: Int
                    ) {
//                    面板大小变化

                        if (panelView is PanelView) {
                            when (panelView.id) {
                                // The emoji grid is rebuilt at the panel's new size with 30dp
                                // taken off the height; e.g. a 300px panel at density 2 gives a
                                // 240px grid.
                                R.id.panel_emotion -> {
                                    /**
                                     * 使用onPanelSizeChange回调来实现ViewPager 调整高度
                                     */
                                    binding.root.findViewById<View>(R.id.view_pager).let {
                                        (it as EmotionListView).buildEmotionViews(
                                            binding.edtSendMsg, Emotions.getEmotions(), width,
                                            height - DisplayUtils.dip2px(binding.root.context, 30f)
                                        )
                                    }
                                    // Each size change sets a new delete listener. Sending a DEL
                                    // down/up pair makes the input delete as the keyboard's
                                    // backspace does.
                                    binding.root.findViewById<ImageView>(R.id.iv_del).let {
                                        it.setOnClickListener {
                                            val eventDown =
                                                KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
                                            val eventUp =
                                                KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
                                            binding.edtSendMsg.sendKeyEvent(eventDown)
                                            binding.edtSendMsg.sendKeyEvent(eventUp)
                                        }
                                    }
                                }
                                else -> {

                                }
                            }
                        }
                    }

                })

                // 滚动距离减去列表底部未填充的高度，使内容能滚动到底部
                .addContentScrollMeasurer(object : ContentScrollMeasurer {
                    override fun getScrollDistance(defaultDistance: Int): Int {
                        // e.g. a default distance of 500 with 300 px unfilled scrolls only 200, so
                        // a short list is not pushed above its content.
                        return defaultDistance - unfilledHeight
                    }

                    override fun getScrollViewId(): Int {
                        return R.id.rec
                    }

                })
                // 开启日志
                .logTrack(true)
                .build()

            binding.rec.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    //每次滚动计算 未填充部分高度
                    if (recyclerView.layoutManager is LinearLayoutManager) {
                        //获取最后一个子视图的底部坐标
                        val lastItemView =
                            recyclerView.getChildAt(recyclerView.childCount - 1)?.bottom
                        // With no children the value is null, and unfilledHeight keeps its last
                        // value.
                        if (lastItemView != null) {
                            val recyclerViewHeight =
                                binding.rec.height - binding.rec.paddingBottom
                            // This goes negative when the last item runs below the padded bottom,
                            // which increases the scroll distance.
                            unfilledHeight = recyclerViewHeight - lastItemView
                        }
                    }
                }

            })
        }
        // Set again on every onStart, always with the same helper instance.
        binding.rec.setPanelSwitchHelper(mHelper)
    }


    /**
     * 显示软键盘
     */
    private fun showSoftInput(
        context: Context,
        view: View
    ) {
        val imm =
            context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED keeps the keyboard up until it is explicitly hidden.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    /**
     * 隐藏软键盘
     */
    private fun hideSoftInput(
        context: Context,
        view: View
    ) {
        val imm =
            context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags of 0 hide the keyboard however it was shown.
        imm.hideSoftInputFromWindow(
            view.windowToken, 0
        )
    }

    fun scrollToBottom() {
        // Posted, so the scroll runs after pending adapter changes have been laid out.
        binding.root.post {
            layout.scrollToPosition(vm.adapter.itemCount - 1)
        }
    }

    fun checkRecSize(size: Int = vm.list.size) {
        // After 200 ms, a first visible position of 0, or -1 when there are no items, turns
        // stackFromEnd off; any later position, e.g. 5, turns it on. The checks skip setting a
        // value that is already in place.
        binding.rec.postDelayed({
            val position = layout.findFirstVisibleItemPosition()
            if (position <= 0) {
                if (layout.stackFromEnd)
                    layout.stackFromEnd = false
            } else {
                if (!layout.stackFromEnd)
                    layout.stackFromEnd = true
            }
        }, 200)
    }
}
