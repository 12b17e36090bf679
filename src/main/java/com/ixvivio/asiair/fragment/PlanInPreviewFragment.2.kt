package com.ixvivio.asiair.fragment

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.ImageManagementActivity
import com.ixvivio.asiair.activity.PlanRunSettingActivity
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.architecture.AirViewModel
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.StarObject2
import com.ixvivio.asiair.model.api.entity.AutorunPlanBean
import com.ixvivio.asiair.model.repository.greebdao.StarDBRecord
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.ToastUtil
import java.util.Calendar
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus

class PlanInPreviewFragment : BaseFragment() {

    private val TAG = PlanInPreviewFragment::class.java.simpleName
    private var serverConnection: ServiceConnection? = null
    private var mBinder: ASIService.AirBinder? = null

    private var guiderCb: ServerCallBack? = null
    private var mainCb: ServerCallBack? = null

    private var planRunState: AirLiveData<Boolean>? = null
    private var whichPage: AirLiveData<Int>? = null

    private var fragmentView: View? = null
    private var lastClickTime = 0L

    /**
     * use to record current plan
     */
    private var currentPlan: AutorunPlanBean.ResultBean?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = ViewModelProvider(requireActivity())[AirViewModel::class.java]
        val settingLayoutStatus = viewModel.settingLayoutStatus
        planRunState = viewModel.planRunState
        whichPage = viewModel.whichPage

        // The check avoids registering twice, which EventBus rejects with an exception. It pairs
        // with the unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // page 6 is the plan page
        val whichPageObserver = Observer<Int> { b ->
            if (b != 6) {
                // Leaving the plan page stops the flip indicator. Coming back replays the last
                // posted progress, if any.
                stopFlipIndicator()
            } else {
                val value = ASIService.planProgress.lastPostValue
                if (value != null) {
                    dealFlipIndicator(value)
                }
            }
        }
        viewModel.whichPage.observe(this, whichPageObserver)

        val settingLayoutStatusObserver = Observer<Boolean> { s ->
            if (s == false) {
                getMyParentFragment()?.showOrHideStateBar(true)
            }
            getPlanBottomLayout()?.visibility = (if (s == true) View.INVISIBLE else View.VISIBLE)
            // The progress layout stays hidden while no plan is loaded, even when the settings
            // layout is closed.
            getPlanProcessLayout()?.visibility =
                if (s == true || currentPlan == null) View.GONE else View.VISIBLE
        }
        settingLayoutStatus.observe(this, settingLayoutStatusObserver)

        viewModel.needHideAll.observe(this) { hide ->
            hide ?: return@observe
            getPlanProcessLayout()?.visibility =
                if (hide || currentPlan == null) View.GONE else View.VISIBLE
            getRightLayout()?.visibility = if (hide == true) View.INVISIBLE else View.VISIBLE
            getPlanBottomLayout()?.visibility = if (hide == true) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogUtil.e("生命周期", "onCreateView" + this)
        // Inflated with a null parent, so the root's layout params from the XML are not applied.
        fragmentView = LayoutInflater.from(activity)
            .inflate(R.layout.fragment_preview_plan, null)
        return fragmentView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.e(TAG, "onActivityCreated")
        // Relies on onCreateView having set fragmentView before this point.
        initView(fragmentView!!)
        // Binding is asynchronous, so onResume can run before mBinder exists. This callback
        // registers both callbacks and then repeats the plan and state queries once the binder is
        // ready.
        serverConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                mBinder = (service as ASIService.AirBinder)
                mainCb = MainCallBack(this@PlanInPreviewFragment)
                mainCb?.let {
                    mBinder?.addMainCtrlCb(it)
                }
                guiderCb = GuiderCallBack(this@PlanInPreviewFragment)
                guiderCb?.let {
                    mBinder?.addGuiderCtrlCb(it)
                }
                getCurrentPlanInfo()
                getAppState()
            }

            override fun onServiceDisconnected(name: ComponentName?) {
            }
        }
        // mActivity is set in onAttach. It is used both to bind here and to unbind in
        // unbindService.
        mActivity?.bindService(
            Intent(mActivity, ASIService::class.java),
            serverConnection!!, Context.BIND_AUTO_CREATE
        )
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtil.e("onHiddenChanged", "hidden: $hidden in ....$this")
        if (hidden) {
            handleDownloadCompleteEvent()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails with a ClassCastException if the host context is not an Activity.
        mActivity = context as Activity
    }

    override fun onDetach() {
        super.onDetach()
        LogUtil.e("生命周期", "onDetach")
    }

    override fun onResume() {
        super.onResume()
        LogUtil.e("生命周期", "onResume")
        getCurrentPlanInfo()
        getAppState()
    }

    override fun onPause() {
        super.onPause()
        LogUtil.e("生命周期", "onPause")
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        // Runs after the EventBus unregister. mainCb is removed only if the service had connected
        // and set mBinder.
        unbindService()
    }

    private fun unbindService() {
        serverConnection?.let {
            mActivity?.unbindService(it)
        }
        mainCb?.let {
            mBinder?.removeMainCtrlCb(it)
        }
    }

    private fun getMyParentFragment(): PreviewFragment? {
        return parentFragment as? PreviewFragment
    }

    fun initView(view: View) {

        initCompoundButtonAndModeSwitch()

        getStartCheckBox()?.setOnClickListener {
            getMyParentFragment()?.showOrHideStateBar(true)

            // Null counts as not opened, so the tap does nothing beyond showing the state bar.
            if (ASIService.isMainCameraOpened.lastPostValue != true) {
                return@setOnClickListener
            }

            // One 700 ms debounce shared by the start, settings and progress buttons, so a tap on
            // any of them blocks the others too. abs() keeps a clock set backwards from locking
            // the buttons.
            if (abs(System.currentTimeMillis() - lastClickTime) < 700) {
                return@setOnClickListener
            }

            lastClickTime = System.currentTimeMillis()
            // A checked box means a plan is running, so the tap asks to stop it instead of
            // starting.
            if (this.getStartCheckBox() != null && getStartCheckBox()!!.isChecked) {
                askForStopPlanDialog()
            } else {
                if (ASIService.isMountOpened.lastPostValue != true) {
                    ToastUtil.showToast(R.string.ac_custom_connect_mount_first)
                    return@setOnClickListener
                }
                val mountName: String = ASIService.openedMountName.lastPostValue ?: ""
                // A mount named "On-Camera-ST4" blocks the start with a tip dialog. A null name
                // becomes "" and does not match.
                if (mountName == "On-Camera-ST4") {
                    val string1 = this.getString(R.string.plan_dialog_for_start_plan_title)
                    val string2 = this.getString(R.string.plan_dialog_for_start_plan_content)
                    showTipDialog(string1, string2)
                    return@setOnClickListener
                }
                if (this.currentPlan == null) {
                    ToastUtil.showToast(this.getString(R.string.plan_tip_no_any_seq))
                    return@setOnClickListener
                }

                val planProcessBean = ASIService.planProgress.lastPostValue
                if (planProcessBean != null) {
                    // A progress total of 0 means the plan has no sequences. A null total skips
                    // this check.
                    if (planProcessBean.cur_plan.total != null) {
                        if (planProcessBean.cur_plan.total!!.toInt() == 0) {
                            ToastUtil.showToast(this.getString(R.string.plan_tip_no_any_seq))
                            return@setOnClickListener
                        }
                    }
                    // When the last plan has ended, the user is asked to reset it rather than run
                    // it again.
                    if (planProcessBean.isPlan_end) {
                        askForResetPlan()
                        return@setOnClickListener
                    }
                }

                // 下面是走到这里全是从头开始跑，要查询处于地平线下的目标
                val slotsName = ASIService.wheelSlotsAirLiveData.lastPostValue?.slotsName ?: mutableListOf()
                val targetsBeans = this.currentPlan?.targets
                val specialPlanList = mutableListOf<String>()
                targetsBeans?.forEach { targetsBean ->
                    if (targetsBean.isEnable) {
                        // A target needs shooting only if one of its seqs is an enabled "light"
                        // whose filter slot is not named "Dark". A null filter or an index past
                        // the slot list gives null, and null is not "Dark", so that seq still
                        // counts.
                        val needShot = targetsBean.seqs?.any { seqsBean ->
                            seqsBean.enable && seqsBean.type == "light" && seqsBean.filter?.let {
                                slotsName.getOrNull(it)
                            } != "Dark"
                        } ?: false
                        if (!needShot) return@forEach
                        // The first coordinate is scaled by 15, as for hours to degrees (2.5
                        // becomes 37.5). The second coordinate is used as is.
                        val starObject = StarObject2(
                            StarDBRecord(
                                Constants.STAR_SS,
                                targetsBean.target_name,
                                (targetsBean.target_coord[0] as Number).toDouble() * 15,
                                (targetsBean.target_coord[1] as Number).toDouble(),
                                0
                            )
                        )
                        if (targetsBean.plug != null) {
                            val minValue = Calendar.getInstance().apply {
                                time = targetsBean.plug!!.star_date
                            }.let { minTime ->
                                starObject.getAltitudeByCalendar(minTime)
                            }
                            val maxValue = Calendar.getInstance().apply {
                                time = targetsBean.plug!!.complete_date
                            }.let { minTime ->
                                starObject.getAltitudeByCalendar(minTime)
                            }
                            // The target is flagged if it is below 0° altitude at its start or its
                            // completion time. Only these two instants are checked.
                            if (minValue.alt < 0.0 || maxValue.alt < 0.0) {
                                specialPlanList.add(targetsBean.target_name)
                            }
                        }
                    }
                }
                if (specialPlanList.size > 0) {
                    val min = minOf(specialPlanList.size, 5)
                    var targetName = ""
                    // Joins at most 5 names. In English, three names give "A, B, And C" and two
                    // give "A, And B". In Chinese they are joined with "、".
                    specialPlanList.forEachIndexed { index, s ->
                        if (index < min) {
                            targetName += s
                        } else {
                            return@forEachIndexed
                        }
                        if (index < min - 1) {
                            if (Constants.isChineseEnv) {
                                targetName += "、"
                            } else {
                                targetName += ", " // en
                                targetName += if (index == min - 2) {
                                    "And "
                                } else {
                                    ""
                                }
                            }
                        }
                    }
                    var string1 = this.getString(R.string.plan_dialog_for_below_horizon_less_5, targetName)
                    // With more than 5 flagged targets, only the first 5 are named and the message
                    // also shows the full count.
                    if (specialPlanList.size > 5) {
                        string1 =
                            this.getString(
                                R.string.plan_dialog_for_below_horizon_more_5,
                                targetName,
                                specialPlanList.size.toString()
                            )
                    }
                    showBelowHorizonDialog(content = string1)
                } else {
                    showMultiCheckListDialog()
                }
            }
        }

        getPlanSettingImgBtn()?.setOnClickListener {
            getMyParentFragment()?.showOrHideStateBar(true)
            if (abs(System.currentTimeMillis() - lastClickTime) < 700) {
                return@setOnClickListener
            }
            lastClickTime = System.currentTimeMillis()
            startActivity(Intent(activity, PlanRunSettingActivity::class.java))
        }

        getPlanProcessLayout()?.setOnClickListener {
            getMyParentFragment()?.showOrHideStateBar(true)
            if (abs(System.currentTimeMillis() - lastClickTime) < 700) {
                return@setOnClickListener
            }
            lastClickTime = System.currentTimeMillis()
            startActivity(Intent(activity, PlanRunSettingActivity::class.java))
        }

        getSaveImgListBtn()?.setOnClickListener {
            getMyParentFragment()?.showOrHideStateBar(true)
            val intent = Intent(activity, ImageManagementActivity::class.java)
            intent.putExtra("action_tag", "edit")
            intent.putExtra("init_path", "Plan")
            activity?.startActivity(intent)
        }

        dataObserve()
    }

}
