/*
 * The activity loads the user's privacy settings from the server, shows them on four switches, and
 * sends a change request whenever a switch is flipped. initData fetches the settings of type
 * "privacy" into setMessageModel. setDtate compares each change against that cached list and
 * updates it after every successful save. Both requests go through the view model's setData, which
 * is given rxLife for this activity. initView registers the listeners before initData sets the
 * switches, so loaded values also pass through the listeners, but setDtate ignores them because
 * the cached value already matches.
 */
package com.ixvivio.community.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Switch
import androidx.lifecycle.Lifecycle
import com.hjq.toast.ToastUtils
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.R
import com.ixvivio.community.databinding.ActivityPrivacySettingBinding
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.BaseResponse
import com.ixvivio.community.model.api.entity.model.SetMessageModel
import com.ixvivio.community.util.yyUtil.NetStatusWatcherCompact
import com.ixvivio.community.vm.PrivacySetVM
import com.ixvivio.community.vm.base.BaseSetVm
import com.ixvivio.seestar.arch.BaseActivity

/**
 *
 * Function： 隐私设置
 *
 *
 */
class PrivacySettingActivity : BaseActivity() {
    private val TAG = PrivacySettingActivity::class.java.simpleName

    /**
     * Created lazily on first use, which happens when vm is first read in onCreate, so the view
     * model and its requests share this activity's lifecycle provider.
     */
    private val rxLife: LifecycleProvider<Lifecycle.Event> by lazy {
        AndroidLifecycle.createLifecycleProvider(this)
    }

    lateinit var binding: ActivityPrivacySettingBinding
    val vm by lazy { PrivacySetVM(this, rxLife) }
    /**
     * Cache of the server's setting records; lookups take the first record whose attributes.name
     * matches, so a duplicate name after the first is never consulted.
     */
    private val setMessageModel: MutableList<BaseData<SetMessageModel>> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacySettingBinding.inflate(layoutInflater)
        binding.vm = vm
        setContentView(binding.root)
        initView()
        initData()

    }

    private fun initView() {
        //设置监听退出
        binding.toolBar.setNavigationOnClickListener {
            this.finish()
        }
        binding.switchSearchMe.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                setDtate("search_me", 1)
            } else {
                setDtate("search_me", 0)
            }
        }
        binding.switchMyLocation.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                setDtate("my_position", 1)
            } else {
                setDtate("my_position", 0)
            }
        }
        binding.switchCountryInfo.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                setDtate("country_information", 1)
            } else {
                setDtate("country_information", 0)
            }

        }

        binding.switchMyDevice.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                setDtate("my_device", 1)
            } else {
                setDtate("my_device", 0)
            }
        }
        binding.layAccountPb.setOnClickListener {//点击屏蔽的人
            startActivity(Intent(this, MyShieLdActivity::class.java))
        }
    }

    /**
     * A missing record or a null value counts as 0. Turning a switch off for a name with no record
     * therefore sends nothing. For example, with my_device cached as 1 and the switch turned off,
     * value 0 differs, so a request is sent with type privacy, name my_device and value 0.
     */
    private fun setDtate(name: String, value: Int) {
        val data: BaseData<SetMessageModel>? = setMessageModel.firstOrNull { it.attributes.name == name }
        var oldValue = 0
        data?.attributes?.value?.let {
            oldValue = it
        }
        if (oldValue == value) return //开关状态没有变化不请求

        val request = BaseRequest<BaseData<SetMessageModel>>()
        val model = SetMessageModel()
        model.type = "privacy"
        model.name = name
        model.value = value
        val data2 = BaseData<SetMessageModel>()
        data2.attributes = model
        request.data = data2
        (vm as BaseSetVm).setData(ApiClient.getInstance().getApiService()
                .setMessage(request),
                { response ->
                    if (data == null) {
                        // With no cached record, the record the server returns is appended, so the
                        // next toggle of this name compares against it instead of the default 0.
                        val data1 = response.body() as BaseResponse<BaseData<SetMessageModel>>?
                        data1?.data?.let {
                            setMessageModel.add(it)
                        }
                    } else {
                        val data1 = response.body() as BaseResponse<BaseData<SetMessageModel>>?
                        data1?.data?.let {
                            // Removes the exact instance found before the request and appends the
                            // server's copy, so the list order changes but each name keeps a
                            // single entry.
                            setMessageModel.remove(data)
                            setMessageModel.add(it)
                        }
                    }


                }, null, null,
                false,
                {
                    // Request failed: restore the switch to its previous state
                    val switch: Switch? = when (name) {
                        "search_me" -> binding.switchSearchMe
                        "my_position" -> binding.switchMyLocation
                        "country_information" -> binding.switchCountryInfo
                        "my_device" -> binding.switchMyDevice
                        else -> null
                    }
                    // Setting isChecked fires the listener again with oldValue. The cache still
                    // holds oldValue, or lacks the record when oldValue is 0, so setDtate returns
                    // without sending another request.
                    switch?.isChecked = oldValue != 0

                }, true
        )

    }

    private fun initData() {
        (vm as BaseSetVm).setData(
                ApiClient.getInstance().getApiService().getSetMessage("privacy"),
                { response ->
                    if (response.isSuccessful) {
                        // The settings area is made visible only after a successful load. A failed
                        // load leaves it in its initial visibility state from the layout.
                        binding.settingAll.visibility = View.VISIBLE
                        // Assumes a successful response always has a non-null body; a null body
                        // throws here.
                        setMessageModel.addAll(response.body()!!.data)
                        setMessageModel.forEachIndexed { index, item ->
                            item.attributes.name?.let {
                                when (it) {
                                    "search_me" -> {
                                        // Any non-zero value counts as on; for example, a value of
                                        // 2 checks the switch just as 1 does.
                                        binding.switchSearchMe.isChecked = (item.attributes.value ?: 0) != 0
                                    }
                                    "my_position" -> {
                                        binding.switchMyLocation.isChecked = (item.attributes.value ?: 0) != 0
                                    }
                                    "country_information" -> {
                                        binding.switchCountryInfo.isChecked = (item.attributes.value ?: 0) != 0

                                    }
                                    "my_device" -> {
                                        binding.switchMyDevice.isChecked = (item.attributes.value ?: 0) != 0

                                    }
                                }
                            }
                        }
                    }

                },
                {
                    it.printStackTrace()

                    // A toast is shown only when getNetType returns 0. Other failures are only
                    // printed to the log.
                    if (NetStatusWatcherCompact.getNetType() == 0) {
                        ToastUtils.show(getString(R.string.com_net))
                    }
                }
        )
    }

}
