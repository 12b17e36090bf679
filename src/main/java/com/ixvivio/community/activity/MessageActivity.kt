/*
 * Shows a message screen: a list whose header holds shortcut tiles that open other message screens
 * and a preview row for the newest system notification, plus a footer bound to the same view
 * model. onCreate inflates the binding, puts both view models into it and registers with EventBus.
 * It then builds the list, header, footer and refresh handlers, and finally fetches the system
 * notice. Pull-to-refresh repeats that fetch, while load-more goes to the view model. A
 * ChatMsgClear event empties the view model's list and reloads it, and onDestroy unregisters the
 * bus subscriber.
 */
package com.ixvivio.community.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyletix.recyclerview.HeaderAndFooterRecyclerViewAdapter
import com.cyletix.recyclerview.RecyclerViewUtils
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.ixvivio.community.databinding.ActivityMessageBinding
import com.ixvivio.community.fragment.MessageFragment
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.jsonapi.NotificationNewest
import com.ixvivio.community.util.eventbus.ChatMsgClear
import com.ixvivio.community.util.eventbus.MyEventMessage
import com.ixvivio.community.util.yyUtil.KeybordUtil
import com.ixvivio.community.view.DetailCommuntNumberHeader
import com.ixvivio.community.view.MessageHeader
import com.ixvivio.community.view.adapter.PageInfo
import com.ixvivio.community.vm.MessageVm
import com.ixvivio.community.vm.UsetInfoMessageModel
import com.ixvivio.seestar.arch.BaseActivity
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MessageActivity : BaseActivity() {
    private lateinit var binding: ActivityMessageBinding
    /**
     * vm is built with rxLife, the lifecycle provider created from this activity; lazy means both
     * are first created when onCreate touches vm.
     */
    val vm: MessageVm by lazy { MessageVm(this, rxLife) }
    val usetInfoVM: UsetInfoMessageModel by lazy { UsetInfoMessageModel(this) }
    val headerView : MessageHeader by lazy { MessageHeader(this) }
    val footerView : DetailCommuntNumberHeader by lazy { DetailCommuntNumberHeader(this) }
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy { AndroidLifecycle.createLifecycleProvider(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessageBinding.inflate(layoutInflater)
        binding.vm=usetInfoVM
        binding.vmdata=vm

        // The isRegistered check avoids a second register call for the same subscriber, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        vm.headerNum.set(4)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.toolBar.setNavigationOnClickListener { finish() }
        binding.rvList.layoutManager=LinearLayoutManager(this)
        initHeaderView()
        initRefreshLayout()
        // The view model's adapter is wrapped so header and footer views can sit around its rows.
        // RecyclerViewUtils.setHeaderView and setFooterView work on this wrapper, so it must be
        // set on the list before those calls.
        val wrappedAdapter = HeaderAndFooterRecyclerViewAdapter(vm.adapter)
        binding.rvList.adapter=wrappedAdapter
        // The footer binding may be null. When it is present, it gets vm and is flushed at once so
        // the footer shows current values.
        footerView.binding?.let { binding ->
            binding.vm = vm
            binding.executePendingBindings()
        }
        RecyclerViewUtils.setHeaderView(binding.rvList, headerView)
        RecyclerViewUtils.setFooterView(binding.rvList, footerView)
        getSysMsg()
    }

    private fun initHeaderView() {
        headerView.binding.layThumbsUp.setOnClickListener {
            startActivity(Intent(this,ThumbsUpActivity::class.java))
        }
        headerView.binding.layForward.setOnClickListener {
            startActivity(Intent(this,AtMeListActivity::class.java))
        }
        headerView.binding.layComment.setOnClickListener {
            startActivity(Intent(this,MessageCommnetNewActivity::class.java))
        }
        headerView.binding.layFollow.setOnClickListener {
            startActivity(Intent(this,ForewardListActivity::class.java))
        }
        headerView.binding.messitem.setOnClickListener {
            startActivity(Intent(this,SystemMessageActivity::class.java))
        }
    }

    private fun initRefreshLayout() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            getSysMsg()
        }
        binding.swipeRefreshLayout.setOnLoadMoreListener {
            vm.loadingMoreData()
        }
    }


    override fun setScreenState() {
        super.setScreenState()
    }

    override fun onDestroy() {
        // Pairs with the register call in onCreate, so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
        checkMainAc()
        super.onDestroy()
    }

    //eventbus回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyEventMessage(event: MyEventMessage) {
        when(event.eventType){
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(clearMsg: ChatMsgClear) {
        // Only a clear event with isClear true resets. The list is emptied first so the reload
        // does not keep the old rows.
        if (clearMsg.isClear) {
            vm.list.clear()
            vm.firstLoading(false)
        }
    }

    override fun onResume() {
        super.onResume()

        PLog.e("关注的新人"+usetInfoVM.followed.get().toString())
    }
    /**
     * Hides the notice row up front when status is 0, then rebinds the header to both view models
     * and requests the newest "system" notification. On a successful, non-empty response the first
     * item's title (empty when data or title is null) and formatted time are shown. An empty list
     * hides the row. Both of these paths call firstLoading(false), and so do an unsuccessful
     * response and a null body.
     */
    fun getSysMsg(){
        if (vm.status.get() == 0){
            headerView.messageItem.visibility = View.GONE
        }
        headerView.binding.vm = vm
        headerView.binding.user = usetInfoVM
        headerView.binding.executePendingBindings()
        val mPageInfo = PageInfo()
        vm.setData(
            ApiClient.getInstance().jsonApiService.getNotificationNewest("system"), onOK = {
                if (it.isSuccessful) {
                    val list= it.body()
                    if (list != null) {
                        if (list.size>0) {
                            val notificationNewest = list.get(0) as NotificationNewest
                            headerView.messageItem.visibility = View.VISIBLE
                            vm.msgStr.set(notificationNewest.data?.title ?: "")
                            vm.msgTime.set(KeybordUtil.switchCreateTimeMsg(notificationNewest.created_at))
                            vm.firstLoading(false)
                        }else{
                            headerView.messageItem.visibility = View.GONE
                            vm.firstLoading(false)
                        }
                    }
                }
                if (!it.isSuccessful || it.body() == null) {
                    vm.firstLoading(false)
                }
            },
            onNetErr = {
                if (arrayOf(0, 8).contains(vm.status.get())) {
                    headerView.messageItem.visibility = View.GONE
                }
                vm.setNetErrAllNomal()
            })
    }

    companion object {
        const val PAGE_NUM = 10

        @JvmStatic
        fun newInstance(): MessageFragment {
            val fragment = MessageFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }


}
