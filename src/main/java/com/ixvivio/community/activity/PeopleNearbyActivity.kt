/*
 * Shows users near the device's current position and lets the user filter them by gender. On
 * create, the activity starts locating at once if AppConst.ALLOW_NEARBY_THIS_TIME is already set;
 * otherwise it first asks for consent. Once location permission is granted, a one-shot AMap fix is
 * taken. onLocationChanged turns that fix into a NearByModel, loads the list through requestData
 * and uploads the position with shareMyLocationInfo. The filter popup reruns requestData with the
 * chosen gender. The clear button deletes the uploaded location, resets the flag and closes the
 * screen.
 */
package com.ixvivio.community.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.model.LatLng
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.util.XPermission
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.ixvivio.community.R
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.constant.AppConst
import com.ixvivio.community.databinding.ActivityPeopleNearbyBinding
import com.ixvivio.community.mgapi.MapApi
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.jsonapi.LocationsType
import com.ixvivio.community.model.api.entity.jsonapi.UserType
import com.ixvivio.community.model.api.entity.model.NearByModel
import com.ixvivio.community.util.UiUtils
import com.ixvivio.community.util.yyUtil.CustomPartShadowPopupView
import com.ixvivio.community.util.yyUtil.CustomPartShadowPopupView.SelectorBean
import com.drabenix.astronet.util.yyUtil.EnergyDialog
import com.ixvivio.community.util.yyUtil.NetStatusWatcherCompact
import com.ixvivio.community.util.yyUtil.OnSingleClickListener
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.view.adapter.PeopleNearbyAdapter
import com.ixvivio.community.vm.base.BaseSetVm
import com.ixvivio.seestar.arch.BaseActivity

/**
 * The activity is its own AMap location listener and the dismiss listener of the filter popup, so
 * both kinds of callback land here.
 */
class PeopleNearbyActivity : BaseActivity(), AMapLocationListener, CustomPartShadowPopupView.OnDissmissListener {
    private lateinit var binding: ActivityPeopleNearbyBinding
    private val TAG = PeopleNearbyActivity::class.java.simpleName
    private val rxLife: LifecycleProvider<Lifecycle.Event> = AndroidLifecycle.createLifecycleProvider(this)
    /**
     * Built lazily from the lifecycle provider and this activity, and passed as the first argument
     * of every MapApi call below.
     */
    val vm: BaseSetVm by lazy { BaseSetVm(rxLife, this) }
    /**
     * Label of the active filter; it starts as the first option, "all".
     */
    var selectText: ObservableField<String> = ObservableField("")
    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    /**
     * Stays null until a location fix succeeds; its string coordinates are the ones sent with each
     * list request.
     */
    private var nearByBean: NearByModel? = null
    var isShowPop = ObservableBoolean(false)
    var popupViewPartShadowPopupView: CustomPartShadowPopupView? = null
    private val dataAdapter = PeopleNearbyAdapter()
    var popupView: BasePopupView? = null
    /**
     * The loading popup opened before locating; requestData nulls it so that later dismiss calls
     * do nothing.
     */
    var processDialog: LoadingPopupView? = null
    /**
     * Filter options kept in the fixed order all, male, female (indices 0, 1, 2); the selection
     * code in showFilterDialog indexes them by that order.
     */
    var dataList: MutableList<SelectorBean> = ArrayList()

    /**
     * Filter values are sent to the server as strings; FILTER_ALL is never sent, because
     * requestData turns 3 into null.
     */
    companion object {
        const val FILTER_FEMALE = 0
        const val FILTER_MALE = 1
        const val FILTER_ALL = 3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPeopleNearbyBinding.inflate(layoutInflater)
        binding.ac = this
        setContentView(binding.root)

        // The add order fixes the indices that showFilterDialog flips, so changing it breaks the
        // selection marks.
        dataList.add(SelectorBean(getString(R.string.com_people_nearby_filter_all)))
        dataList.add(SelectorBean(getString(R.string.com_people_nearby_filter_male)))
        dataList.add(SelectorBean(getString(R.string.com_people_nearby_filter_female)))
        dataList[0].isSelected = true
        selectText.set(dataList[0].value)

        initView()

        // The flag lives in AppConst rather than in this activity, so a consent given earlier
        // skips the dialog here.
        if (AppConst.ALLOW_NEARBY_THIS_TIME) getLocationByAMap()
        else askForFirstUseDialog()
    }


    private fun initView() {
        binding.toolBar.setNavigationOnClickListener { finish() }

        binding.btnMenu.setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View) {
                showFilterDialog(v)
            }
        })

        binding.imgClear.setOnClickListener() {
            askForCloseNearbyDialog()
        }

        initAdapter()
    }

    @SuppressLint("ResourceAsColor")
    private fun showFilterDialog(v: View) {
        // A fresh popup is built on every click and destroyed on dismiss; it shares dataList, so
        // the selected marks carry over between openings.
        popupViewPartShadowPopupView = CustomPartShadowPopupView(this)
        popupViewPartShadowPopupView!!.setOnDissmissListener(this)
        popupViewPartShadowPopupView!!.setData(dataList as ArrayList<SelectorBean>)
        // The picked item is matched by its displayed text, not by position. Picking male, for
        // example, calls requestData(1), marks index 1 and clears 0 and 2, then shows the male
        // label. The request starts before the marks change, but its reply arrives asynchronously.
        popupViewPartShadowPopupView!!.setMySelectorPickListener { options, item ->
            isShowPop.set(false)
            if (item.value == getString(R.string.com_people_nearby_filter_male)) {
                requestData(FILTER_MALE)
                dataList[1].isSelected = true
                dataList[2].isSelected = false
                dataList[0].isSelected = false
                selectText.set(dataList[1].value)
            } else if (item.value == getString(R.string.com_people_nearby_filter_female)) {
                requestData(FILTER_FEMALE)
                dataList[2].isSelected = true
                dataList[1].isSelected = false
                dataList[0].isSelected = false
                selectText.set(dataList[2].value)
            } else if (item.value == getString(R.string.com_people_nearby_filter_all)) {
                requestData(FILTER_ALL)
                dataList[0].isSelected = true
                dataList[2].isSelected = false
                dataList[1].isSelected = false
                selectText.set(dataList[0].value)
            }
        }

        // Anchors the popup to the tapped menu button.
        XPopuptwo.Builder(this).isViewMode(false).atView(v).autoOpenSoftInput(true).isDestroyOnDismiss(true).asCustom(popupViewPartShadowPopupView).show()
        XPopuptwo.Builder(this)

    }


    @SuppressLint("NotifyDataSetChanged")
    private fun initAdapter() {
        dataAdapter.animationEnable = true
        dataAdapter.isAnimationFirstOnly = true
        dataAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)

        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = dataAdapter

        dataAdapter.setOnItemClickListener { adapter, view, position ->
            dataAdapter.data[position].user?.let {
                // user is a map keyed by the entry's document value; the matching UserType's idX
                // goes to the profile screen as the "id" string extra.
                val bean = (it[dataAdapter.data[position].document] as UserType)
                val intent = Intent(this@PeopleNearbyActivity, OthersHomePageActivity::class.java)
                intent.putExtra("id", bean.idX.toString())
                startActivity(intent)
            }
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun requestData(flag: Int) {
        // Fetches "user" entries around nearByBean's coordinates. The first lambda handles a reply
        // list and the second handles a failure; both close the loading popup.
        MapApi.getNearList(vm,
            nearByBean?.longitude,
            nearByBean?.latitude,
            if (flag == 3) null else flag.toString(),
            "user",
            { dataList: List<LocationsType> ->
                processDialog?.dismiss()
                processDialog = null
                // The old rows are cleared and redrawn first, so an empty reply never leaves stale
                // results behind the error layout.
                if (dataAdapter.data != null && dataAdapter.data.size > 0) {
                    dataAdapter.data.clear()
                    binding.rvList.adapter!!.notifyDataSetChanged()
                }
                if (dataList.isEmpty()) {
                    binding.rvList.visibility = View.GONE
                    binding.errLayout.root.visibility = View.VISIBLE
                    binding.errLayout.tvErr.text = getString(R.string.com_no_content)
                } else {
                    binding.rvList.visibility = View.VISIBLE
                    binding.errLayout.root.visibility = View.GONE
                    // Inside this lambda, dataList is the reply, not the filter field. Entries
                    // without a user are dropped because the click handler reads user.
                    val filterList = dataList.filter { it?.user != null }
                    dataAdapter.setList(filterList)
                }
            },
            {
                processDialog?.dismiss()
                processDialog = null
                // The error view is shown only when getNetType returns 0; any other failure leaves
                // the current list as it was.
                if (NetStatusWatcherCompact.getNetType() == 0) {
                    binding.rvList.visibility = View.GONE
                    binding.errLayout.root.visibility = View.VISIBLE
                    binding.errLayout.tvErr.text = getString(R.string.com_net)
                }
            }
        )
    }
    /**
     * Wraps the model as the attributes of a BaseData inside a BaseRequest and uploads it; both
     * the result and any failure are ignored.
     */
    private fun shareMyLocationInfo(nearByBean: NearByModel) {
        val locationBean = BaseRequest<BaseData<NearByModel>>()
        val baseData = BaseData<NearByModel>()
        baseData.attributes = nearByBean
        locationBean.data = baseData
        MapApi.createLocation(vm, locationBean, { listLocaModel -> }, { })

    }

    /**
     * Only a successful delete resets the consent flag and closes the screen; on failure both stay
     * unchanged.
     */
    private fun closeMyNearbyFunction() {
        MapApi.deleteLocation(vm,
            { listLocal ->
                AppConst.ALLOW_NEARBY_THIS_TIME = false
                finish()
            })
        {
        }
    }

    /**
     * These three are reassigned every time the clear dialog opens.
     */
    lateinit var secondDialog: EnergyDialog
    lateinit var cleartv: TextView
    lateinit var quxiaotv: TextView

    private fun askForCloseNearbyDialog() {
        secondDialog = EnergyDialog(this)
        secondDialog.setContentView(R.layout.dialog_clear_location)

        cleartv = secondDialog.findViewById<View>(R.id.clea_location) as TextView
        quxiaotv = secondDialog.findViewById<View>(R.id.cannel) as TextView
        secondDialog.setCanceledOnTouchOutside(true)
        secondDialog.show()

        // The dialog closes at once, but the screen finishes later, and only when deleteLocation
        // succeeds.
        cleartv.setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View) {
                closeMyNearbyFunction()
                secondDialog.dismiss()
            }
        })
        quxiaotv.setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View) {
                secondDialog.dismiss()
            }
        })
    }

    private fun askForFirstUseDialog() {
        // Consent dialog. Its first lambda records consent and starts locating; its second closes
        // the screen.
        popupView = XPopuptwo.Builder(this).isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
            .dismissOnTouchOutside(false)
            .asConfirm(
                getString(R.string.com_hint),
                getString(R.string.com_people_nearby_dilog),
                getString(R.string.com_back), getString(R.string.com_confirm),
                {
                    // The flag must be set before the dialog dismisses, or beforeDissmiss would
                    // finish the activity right after locating started.
                    AppConst.ALLOW_NEARBY_THIS_TIME = true
                    getLocationByAMap()
                },
                {
                    finish()
                }, false,
                R.layout.dialog_common_two_btn
            )
            .apply {
                // Any dismissal without consent closes the screen, which covers paths other than
                // the two buttons.
                beforeDissmiss = {
                    if (!AppConst.ALLOW_NEARBY_THIS_TIME) finish()
                }
                // Gives the dialog rounded corners of dp_15, with a background colour chosen by
                // dark mode.
                callRadius = {
                    this.setRadius(
                        this.resources.getDimension(R.dimen.dp_15),
                        if (UiUtils.isDarkMode(this.context))
                            R.color.com_main_bg_night else
                            R.color.com_main_bg
                    )
                }
            }.show()
    }

    private fun getLocationByAMap() {
        // The loading popup is shown before the permission request. It is closed on denial, on a
        // failed or null fix, or by either requestData callback.
        processDialog = XPopuptwo.Builder(this@PeopleNearbyActivity)
            .isViewMode(true) //如果是在页面中使用，则一定需要设置为true
            .dismissOnBackPressed(false) // 按返回键是否关闭弹窗，默认为true
            .autoDismiss(true) // 操作完是否自动关闭弹窗，默认为true
            .isDestroyOnDismiss(true)
            .isDarkTheme(UiUtils.isDarkMode(this))
            .asLoading().apply { show() }

        XPermission.create(this@PeopleNearbyActivity, "LOCATION")
            .callback(object : XPermission.SimpleCallback {
                override fun onGranted() {
                    mLocationClient = AMapLocationClient(this@PeopleNearbyActivity)
                    mLocationClient?.setLocationListener(this@PeopleNearbyActivity)
                    mLocationOption = AMapLocationClientOption()
                    // one-shot location with address information
                    mLocationOption?.apply {
                        setNeedAddress(true)
                        setOnceLocation(true)
                        setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn)
                    }

                    mLocationClient?.setLocationOption(mLocationOption)
                    // Stopping first ensures that only the start below drives the client.
                    mLocationClient?.stopLocation()
                    mLocationClient?.startLocation()
                }

                override fun onDenied() {
                    // On denial the screen stays open with no list; only a toast is shown and the
                    // loading popup is closed.
                    ToastUtils.show("No LOCATION Permission")
                    processDialog?.dismiss()
                }
            }).request()

    }

    override fun onLocationChanged(amapLocation: AMapLocation?) {
        if (amapLocation != null) {
            if (amapLocation.errorCode == 0) { //可在其中解析amapLocation获取相应内容。
                // Stores the fix in ItemShare as a LatLng, latitude first.
                ItemShare.location = LatLng(amapLocation.latitude, amapLocation.longitude)

                nearByBean = NearByModel().apply {
                    // Coordinates are kept as decimal strings; for example, a longitude of 116.39
                    // becomes "116.39".
                    longitude = amapLocation.longitude.toString()
                }
                nearByBean?.latitude = amapLocation.latitude.toString()
                val addressInfo = NearByModel.AddressInfo().apply {
                    // Missing address parts become empty strings, so every AddressInfo field is
                    // non-null.
                    country = amapLocation.country ?: ""
                    province = amapLocation.province ?: ""
                    city = amapLocation.city ?: ""
                    district = amapLocation.district ?: ""
                    street = amapLocation.street ?: ""
                    streetNum = amapLocation.streetNum ?: ""
                    cityCode = amapLocation.cityCode ?: ""
                    adCode = amapLocation.adCode ?: ""
                    address = amapLocation.address ?: ""
                }
                nearByBean?.addressInfo = addressInfo

                // The list uses FILTER_ALL to match the initially selected option. The menu
                // appears only after a good fix. The !! holds because nearByBean was assigned just
                // above.
                requestData(FILTER_ALL)
                binding.btnMenu.visibility = View.VISIBLE
                shareMyLocationInfo(nearByBean!!)

            } else { //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                processDialog?.dismiss()
                binding.rvList.visibility = View.GONE
                binding.errLayout.root.visibility = View.VISIBLE
                // The message is the failure prefix plus the numeric code. Codes 6 and 8 add a
                // line with locationDetail and code 20 adds errorInfo; any other code shows the
                // code alone.
                var location = getString(R.string.com_location_fail_with_code) + amapLocation.errorCode
                when (amapLocation.errorCode) {
                    6 -> {
                        location += "\n" + getString(R.string.com_location_fail_with_details) + amapLocation.locationDetail
                    }
                    8 -> {
                        location += "\n" + getString(R.string.com_location_fail_with_details) + amapLocation.locationDetail
                    }
                    20 -> {
                        location += "\n" + getString(R.string.com_location_fail_with_details) + amapLocation.errorInfo
                    }
                }
                binding.errLayout.tvErr.text = location
                binding.btnMenu.visibility = View.GONE
            }
            // Runs after both the success and failure branches, so the client never keeps locating
            // past one result.
            mLocationClient?.stopLocation()
        } else {
            Log.d("LOC__", "onLocationChanged: AMapLocation == null")
            // For a null fix, only a toast with "null" appended is shown and the loading popup is
            // closed; the list and error views are left as they were.
            ToastUtils.show(getString(R.string.com_location_fail_with_code) + "null")
            processDialog?.dismiss()
        }
    }


    override fun onDestroy() {
        // checkMainAc runs before the base teardown, and the location client is destroyed after
        // it.
        checkMainAc()
        super.onDestroy()
        mLocationClient?.onDestroy()
    }

    override fun onDissmiss(isShow: Boolean) {
        // Mirrors the popup's shown state into isShowPop; showFilterDialog's pick handler also
        // clears it.
        isShowPop.set(isShow)
        PLog.e("打印onDissmiss$isShow")
    }
}
