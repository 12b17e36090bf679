/*
 * Shows a list of location records (BaseData<SeeStarModel>) for one user in a RecyclerView and
 * lets the user edit or add entries. The first load happens in initView, which runs when the
 * fragment first becomes visible rather than when its view is created. Every load goes through
 * loadMoreData: it sends an API request through vm.setData, and a successful response replaces the
 * contents of dataList, which the adapter was built over, and then notifies the adapter. Item
 * clicks and the footer's add button open SeeStarLoationEditActivity through launcher, and a
 * RESULT_OK result triggers a reload. An EventBus message of type 202 also triggers a reload.
 */
package com.ixvivio.community.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.baselibrary.arch.BaseLazyLoadFragment
import com.ixvivio.community.activity.SeeStarLoationEditActivity
import com.ixvivio.community.databinding.FooterMyDeviceOrMySeeStarLocationBinding
import com.ixvivio.community.databinding.FragmentMySeeStarLocationBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.model.SeeStarModel
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.eventbus.MyEventMessage
import com.ixvivio.community.view.adapter.MySeeStarLocationAdapter
import com.ixvivio.community.view.adapter.PageInfo
import com.ixvivio.community.vm.base.BaseSetVm

import io.reactivex.functions.Consumer

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MySeeStarLocationFragment : BaseLazyLoadFragment() {
    private val TAG = MySeeStarLocationFragment::class.java.simpleName
    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws whenever it is
     * read outside that window, so initView must only run while the view exists.
     */
    private var _binding: FragmentMySeeStarLocationBinding? = null
    private val binding get() = _binding!!
    /**
     * Built lazily from this fragment and handed to BaseSetVm together with a context.
     */
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(
            this
        ) as LifecycleProvider<Lifecycle.Event>
    }
    /**
     * Lazy and needs requireContext, so it must first be read while the fragment is attached;
     * loadMoreData is where it is first used.
     */
    val vm: BaseSetVm by lazy { BaseSetVm(rxLife,requireContext()) }

    private var fragmentNo: Int? = null
    /**
     * Stays null when the fragment comes from newInstance; loadMoreData then fills it from
     * PreferenceHelper.
     */
    private var userId: String? = null
    private val pageInfo = PageInfo()
    private val dataList: MutableList<BaseData<SeeStarModel>> = ArrayList()
    /**
     * The adapter is constructed with this same list, and loadMoreData edits the list in place
     * before calling notifyDataSetChanged; the click handler also indexes into it by position.
     */
    private val dataAdapter = MySeeStarLocationAdapter(dataList)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent.
            fragmentNo = it.getInt(PARAM_PAGE)
            userId = it.getString(PARAM_USER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentMySeeStarLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister in onDestroyView so the subscription lasts exactly as long as
        // the view; registering twice would make EventBus throw.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
        _binding = null
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        // List setup and the first request wait for the first-visible callback from
        // BaseLazyLoadFragment, not for onViewCreated.
        initView()
    }

    private fun initView() {
        binding.rvList.layoutManager = LinearLayoutManager(requireActivity())

        // Configures the adapter, including its footer, before it is attached to rvList, and only
        // then starts loading.
        initAdapter()
        //初始化数据加载更多
        initLoadMoreLayout()
        binding.rvList.adapter = dataAdapter

        loadMoreData()
    }

    private fun initAdapter() {
        dataAdapter.animationEnable = true
        // The ScaleIn animation plays only the first time each row appears, not every time a row
        // scrolls back into view.
        dataAdapter.isAnimationFirstOnly = true
        dataAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn) //缩放
        dataAdapter.setOnItemClickListener {  _, view, position, ->
            val intent = Intent(requireActivity(), SeeStarLoationEditActivity::class.java)
            // The clicked record is serialized with fastjson into the "see_star_model" extra;
            // position indexes dataList directly, and this works because the only extra view is a
            // footer placed after the data rows.
            intent.putExtra("see_star_model",JSON.toJSONString(dataList[position]))
            launcher.launch(intent)
        }

        val footerBinding = FooterMyDeviceOrMySeeStarLocationBinding.inflate(LayoutInflater.from(requireActivity()))
        val view = footerBinding.root
        //添加按钮
        footerBinding.btnAdd.setOnClickListener {
            val intent = Intent(requireActivity(), SeeStarLoationEditActivity::class.java)
            // Starts the same editor without the "see_star_model" extra.
            launcher.launch(intent)
        }
        // Index 0 among the footers, so the add button sits below all data rows.
        dataAdapter.addFooterView(view, 0)
    }

    private fun initLoadMoreLayout(){
    }

    private fun loadMoreData(){
        // A null or empty id, or the literal "userId", is replaced by the id stored in
        // preferences.
        if(userId.equals("userId") || userId.isNullOrEmpty()){
            userId = PreferenceHelper.getUserId()
        }

        // Passes two nulls, the resolved userId and the sort key "-updatedAt"; the first Consumer
        // handles the response, and the second prints any error.
        vm.setData(ApiClient.getInstance().getApiService().getSeeStarLocationList(null,null,userId,"-updatedAt"), Consumer {
            if(it.isSuccessful){
                // Each load replaces the whole list instead of appending, so a reload after an
                // edit shows the fresh server state. A response that is not successful leaves the
                // list unchanged.
                dataList.clear()
                dataList.addAll(it.body()!!.data )
                dataAdapter?.notifyDataSetChanged()
            }
        }, Consumer { it.printStackTrace() }
        )
    }

    /**
     * Delivered on the main thread, because the reload ends with adapter notifications.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyEventMessage(event: MyEventMessage) {
        if(event.eventType == 202){
            loadMoreData()
        }
    }

    companion object {
        const val PARAM_PAGE ="page_no"
        const val PARAM_USER = "user_id"
        /**
         * newInstance puts no user id into the arguments, so loads fall back to the stored id;
         * newInstancetwo supplies one.
         */
        @JvmStatic
        fun newInstance(pageNo: Int) =
            MySeeStarLocationFragment().apply {
                arguments = Bundle().apply {
                    putInt(PARAM_PAGE, pageNo)
                }
            }

        @JvmStatic
        fun newInstancetwo(pageNo: Int,userid: String) =
            MySeeStarLocationFragment().apply {
                arguments = Bundle().apply {
                    putInt(PARAM_PAGE, pageNo)
                    putString(PARAM_USER, userid)
                }
            }
    }

    /**
     * 编辑返回
     *
     */
    val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK reloads, so a cancelled edit leaves the list as it was. Registering
            // the launcher in a property initializer runs it at construction time, which AndroidX
            // requires to happen before the fragment is STARTED.
            loadMoreData()
        }
    }
}
