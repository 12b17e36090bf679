/*
 * Shows the user's device list from the API. Tapping a row hands that device back to the caller,
 * and a long press opens a popup whose action removes the device by id. onCreate reads the
 * currently chosen device from the intent as JSON, then initView wires the toolbar, adapter and
 * pull-to-refresh and starts the first load. Every reload goes through refreshData and then
 * requestData: the first load, a swipe, a RESULT_OK from the edit screen and a successful
 * detaleData. requestData rebuilds dataList in place, and the adapter shares that list, so it only
 * has to be notified.
 */
package com.ixvivio.community.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.R
import com.ixvivio.community.databinding.ActivityMyDeviceSelectBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.entity.DeviceBean
import com.ixvivio.community.util.yyUtil.CommonPopupWindow
import com.ixvivio.community.util.yyUtil.NetStatusWatcherCompact
import com.ixvivio.community.util.yyUtil.OnSingleClickListener
import com.ixvivio.community.view.adapter.MyDeviceSelectAdapter
import com.ixvivio.community.view.adapter.PageInfo
import com.ixvivio.community.vm.base.BaseSetVm
import com.ixvivio.seestar.arch.BaseActivity

/**
 *    desc: 设备选择
 */
class MyDeviceSelectActivity : BaseActivity() {
    private val TAG = MyDeviceSelectActivity::class.java.simpleName
    /**
     * Lazy, so the provider is created from this activity only when vm is first built.
     */
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(
            this
        )
    }

    public val vm: BaseSetVm by lazy {
        BaseSetVm(rxLife, this)
    }


    companion object {
        /**
         * Used both for the incoming current device and for the outgoing result, each a DeviceBean
         * serialized as a JSON string.
         */
        const val PARAM_DEVICE = "param_device"
    }

    private val pageInfo: PageInfo = PageInfo()
    /**
     * The adapter is given this same list instance, so clearing and adding here changes what it
     * shows once it is notified.
     */
    private val dataList = ArrayList<DeviceBean>()
    val dataAdapter: MyDeviceSelectAdapter = MyDeviceSelectAdapter(dataList)

    /**
     * Stays null when the caller passes no extra or an empty string, because TextUtils.isEmpty is
     * true for both.
     */
    private var currentDeviceBean: DeviceBean? = null
    /**
     * Kept so that a new long press can dismiss a popup that is still showing before building
     * another.
     */
    var popupWindow: CommonPopupWindow? = null


    private lateinit var binding: ActivityMyDeviceSelectBinding

    lateinit var zhiding: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyDeviceSelectBinding.inflate(layoutInflater)
        val view = binding.root;
        this.setContentView(view);
        val deviceBean = intent.getStringExtra(PARAM_DEVICE)
        if (!TextUtils.isEmpty(deviceBean)) {
            currentDeviceBean = JSON.parseObject(deviceBean, DeviceBean::class.java)
        }
        // initView uses binding, so it has to run after binding is inflated and set as the content
        // view.
        initView()
    }

    private fun initView() {
        binding.toolBar.setNavigationOnClickListener { finish() }
        binding.btnMenu.setOnClickListener {
            val intent = Intent(this, MyDeviceEditActivity::class.java)
            // Launched through addLauncher so that a RESULT_OK from the edit screen triggers a
            // reload.
            addLauncher.launch(intent)
        }

        binding.rvList.layoutManager = LinearLayoutManager(this)
        initAdapter()
        initRefreshLayou()

        // Setting isRefreshing from code does not fire the refresh listener, so the spinner is
        // turned on here and refreshData is called directly.
        binding.swipeRefreshLayout.isRefreshing = true
        refreshData()
    }

    private fun initAdapter() {
        dataAdapter.run {
            animationEnable = true
            isAnimationFirstOnly = true
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)

            setOnItemClickListener { adapter, view, position ->
                val intent = Intent()
                intent.putExtra(
                    PARAM_DEVICE,
                    JSON.toJSONString(dataList[position])
                )
                // The caller receives the tapped device as JSON under PARAM_DEVICE, and this
                // screen then closes.
                setResult(RESULT_OK, intent)
                finish()


            }
            // The checkbox gets its own child click, but the listener below gives the same result
            // as tapping the row.
            addChildClickViewIds(R.id.checkbox)
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.checkbox -> {
                        val intent = Intent()
                        intent.putExtra(
                            PARAM_DEVICE,
                            JSON.toJSONString(dataList[position])
                        )
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            }
            setOnItemLongClickListener { adapter, view, position ->
                if (popupWindow?.isShowing == true) {
                    popupWindow?.dismiss()
                }
                // A new popup is built on every long press, and the handlers below capture this
                // press's position.
                popupWindow = CommonPopupWindow.Builder(this@MyDeviceSelectActivity)
                    .setView(R.layout.activity_mess_popwin)
                    .setWidthAndHeight(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    .setOutsideTouchable(true)
                    .create()

                zhiding = popupWindow?.contentView!!.findViewById(R.id.select_small_main)

                // Offsets are in pixels from the pressed row's bottom-left corner: 430 to the
                // right and 100 upward.
                popupWindow?.showAsDropDown(view, 430, -100)

                zhiding.setOnClickListener(object :OnSingleClickListener() {
                    override fun onClicked(v: View?) {
                        popupWindow!!.dismiss()
                        // The id is read from the adapter's data at the position captured when the
                        // long press happened.
                        val deviceId: String = dataAdapter.data[position]!!.id!!
                        detaleData(deviceId)
                    }


                })
                // Returning true consumes the long press, so no item click follows it.
                true

            }
            binding.rvList.adapter = this
        }
    }

    /**
     * Registered in a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires; only the result code is used.
     */
    val addLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { it ->
            val resultCode = it.resultCode
            val data = it.data//可以获得传递的Intent对象
            if (resultCode == RESULT_OK) {
                binding.swipeRefreshLayout.isRefreshing = true
                refreshData()
            }
        }

    private fun initRefreshLayou() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshData()
        }
    }

    private fun refreshData() {
        // Load-more is switched off and the page is reset because the request below fetches the
        // whole list with no paging arguments.
        dataAdapter.loadMoreModule.isEnableLoadMore = false
        this.pageInfo.reset()
        requestData()
    }

    private fun requestData() {
        vm.setData(
            ApiClient.getInstance().apiService.getDeviceList(null, null, "-updatedAt"),
            {

                // A non-successful response leaves the old list and views as they were; only the
                // spinner stops.
                if (it.isSuccessful) {
                    dataList.clear()
                    if (it.body()!!.data!!.size == 0) {
                        binding.emptyLin.visibility = View.VISIBLE
                        binding.noLoginOne.visibility = View.VISIBLE
                        binding.noLoginTwo.visibility = View.GONE
                        binding.rvList.visibility = View.GONE
                    } else {
                        binding.emptyLin.visibility = View.GONE
                        binding.rvList.visibility = View.VISIBLE
                        binding.noLoginOne.visibility = View.GONE
                        binding.noLoginTwo.visibility = View.GONE
                        it.body()!!.data!!.forEach {
                            val bean = DeviceBean()
                            // For example, if the current device has id "a", only the row whose id
                            // is "a" is marked selected.
                            bean.selected = it.id == currentDeviceBean?.id
                            bean.id = it.id
                            bean.name = it.attributes!!.name
                            bean.info = it.attributes!!.info
                            bean.userId = it.attributes!!.userId
                            bean.sort = it.attributes!!.sort
                            dataList.add(bean)
                        }
                    }
                    dataAdapter.notifyDataSetChanged()
                }

                binding.swipeRefreshLayout.isRefreshing = false
            },
            {
                it.printStackTrace()
                binding.swipeRefreshLayout.isRefreshing = false
                // The offline panel replaces the list only when getNetType returns 0; otherwise
                // the previous views stay.
                if (NetStatusWatcherCompact.getNetType() == 0) {
                    binding.emptyLin.visibility = View.VISIBLE
                    binding.noLoginOne.visibility = View.GONE
                    binding.noLoginTwo.visibility = View.VISIBLE
                    binding.rvList.visibility = View.GONE
                }
            })
    }

    /**
     * Sends DetaleDeviceById for the id and reloads the list only on a successful response; a
     * failure is just printed.
     */
    fun detaleData(id: String) {
        vm.setData(
            ApiClient.getInstance().getApiService().DetaleDeviceById(id),
            {
                if (it.isSuccessful){
                    refreshData()
                }

            },
            {
                it.printStackTrace()

            }
        )
    }
}
