/*
 * Shows a user's devices as a list that loads only when the fragment first becomes visible.
 * onCreate reads the page number and optional user id from the arguments. On first visibility,
 * initView sets up the adapter, the footer and the add button, then calls loadMoreData.
 * loadMoreData replaces dataList with the server result and switches between the list, the add
 * panel and the empty panel. The list reloads after the edit screen returns RESULT_OK, and on
 * EventBus events 202 and 301, which are received only while the view exists.
 */
package com.ixvivio.community.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.baselibrary.arch.BaseLazyLoadFragment
import com.ixvivio.community.activity.MyDeviceEditActivity
import com.ixvivio.community.databinding.FooterMyDeviceOrMySeeStarLocationBinding
import com.ixvivio.community.databinding.FragmentMyDeviceBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.model.ResDeviceModel
import com.ixvivio.community.model.api.entity.model.UserModel
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.eventbus.MyEventMessage
import com.ixvivio.community.util.yyUtil.OnSingleClickListener
import com.ixvivio.community.view.adapter.MyDeviceAdapter
import com.ixvivio.community.view.adapter.PageInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyDeviceFragment : BaseLazyLoadFragment() {
    private var _binding: FragmentMyDeviceBinding? = null
    private val TAG = MyDeviceFragment::class.java.simpleName
    private var fragmentNo: Int? = null
    private var userId: String? = null
    private var userModel: UserModel? = null

    /**
     * Requests bound through this provider are disposed at this fragment's ON_DESTROY event, so a
     * late response is dropped after that.
     */
    private val rxLife: LifecycleProvider<Lifecycle.Event> = AndroidLifecycle.createLifecycleProvider(this)
    private val pageInfo = PageInfo()

    /**
     * The adapter shares this list, so clearing or filling it and then notifying the adapter is
     * how the screen is updated.
     */
    private val dataList: MutableList<BaseData<ResDeviceModel>> = ArrayList()
    private val dataAdapter = MyDeviceAdapter(dataList)

    /**
     * Registered when the fragment is constructed, because registerForActivityResult must be
     * called before the fragment is created. A cancelled edit does not trigger a reload.
     */
    val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            loadMoreData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, both fields stay null, and a null userId is treated as the signed-in
        // user's own list.
        arguments?.let {
            fragmentNo = it.getInt(PARAM_PAGE)
            userId = it.getString(PARAM_USER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyDeviceBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration lasts from here until onDestroyView, so event-driven reloads only happen
        // while binding is valid.
        EventBus.getDefault().register(this) //注册EventBus
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this) //注销EventBus
        super.onDestroyView()
        // Any binding access after this point throws, because the getter uses !!.
        _binding = null
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        initView()
    }

    private fun initView() {
        binding.rvList.layoutManager = LinearLayoutManager(requireActivity())

        // Must run before loadMoreData. loadMoreData replaces a null userId with the stored id,
        // and initAdapter adds the footer only while userId is still null.
        initAdapter()
        initLoadMoreLayout()
        binding.rvList.adapter = dataAdapter
        userModel = UserModel()
        loadMoreData()

        binding.addlin.setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View) {
                val intent = Intent(requireActivity(), MyDeviceEditActivity::class.java)
                launcher.launch(intent)
            }
        })
    }

    private fun initAdapter() {
        dataAdapter.animationEnable = true
        dataAdapter.isAnimationFirstOnly = true
        dataAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
        // Editing is allowed only for the signed-in user's own devices. The edit screen receives
        // the device serialized as JSON and its id.
        dataAdapter.setOnItemClickListener { adapter, view, position ->
            if(userId==null || userId == PreferenceHelper.getUserId()) {
                val intent = Intent(requireActivity(), MyDeviceEditActivity::class.java)
                intent.putExtra("device_model", JSON.toJSONString(dataList[position]))
                intent.putExtra("device_id", dataList[position].id)
                launcher.launch(intent)
            }
        }
        // The footer add button is offered only when no user id was passed, meaning the viewer is
        // looking at their own list.
        if (userId == null) { //如果是自己的
            val addLocationView =
                FooterMyDeviceOrMySeeStarLocationBinding.inflate(LayoutInflater.from(requireActivity()))
            val root = addLocationView.root
            addLocationView.btnAdd.setOnClickListener {
                val intent = Intent(requireActivity(), MyDeviceEditActivity::class.java)
                launcher.launch(intent)
            }
            dataAdapter.addFooterView(root, 10)
        }
    }

    private fun loadMoreData() {
        // Normalises userId before the request. For example, "userId", null or "" all become
        // PreferenceHelper.getUserId(), while any other id is kept as is. The field is
        // overwritten, so later checks see the stored id.
        if (userId.equals("userId")) {
            userId = PreferenceHelper.getUserId()
        } else if (userId.isNullOrEmpty()){
            userId = PreferenceHelper.getUserId()
        }
        ApiClient.getInstance().apiService.getDeviceList(userId, null, "-updatedAt")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe({
                if (_binding == null) return@subscribe
                // A non-successful response leaves the list and the panels as they were. A failed
                // request only prints the stack trace.
                if (it.isSuccessful) {
                    dataList.clear()
                    // When the list is empty, the owner sees the add panel and anyone else sees
                    // the empty panel. In both cases the RecyclerView is hidden.
                    if (it.body()!!.data.size == 0) {
                        //"无设备"
                        if(userId==PreferenceHelper.getUserId()) {
                            binding.addlin.visibility = View.VISIBLE
                            binding.emptyLin.visibility = View.GONE
                        }else{
                            binding.addlin.visibility = View.GONE
                            binding.emptyLin.visibility = View.VISIBLE
                        }
                        binding.rvList.visibility = View.GONE
                    } else {
                        binding.addlin.visibility = View.GONE
                        binding.emptyLin.visibility = View.GONE
                        binding.rvList.visibility = View.VISIBLE
                        dataList.addAll(it.body()!!.data)
                    }
                    // A full refresh is used because the whole list was replaced, not changed item
                    // by item.
                    dataAdapter.notifyDataSetChanged()
                }
            }, {
                it.printStackTrace()
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyEventMessage(event: MyEventMessage) {
        // Any other event type is ignored.
        when (event.eventType) {
            202 -> {
                loadMoreData()
            }

            301 -> {
                loadMoreData()
            }
        }
    }

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    companion object {
        const val PARAM_PAGE = "page_no"
        const val PARAM_USER = "user_id"

        @JvmStatic
        fun newInstance(pageNo: Int): MyDeviceFragment {
            val fragment = MyDeviceFragment()
            val bundle = Bundle()
            bundle.putInt(PARAM_PAGE, pageNo)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun newInstancetwo(pageNo: Int, userid: String): MyDeviceFragment {
            val fragment = MyDeviceFragment()
            val bundle = Bundle()
            bundle.putInt(PARAM_PAGE, pageNo)
            bundle.putString(PARAM_USER, userid)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun initLoadMoreLayout() {
    }
}
