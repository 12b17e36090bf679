package com.ixvivio.asiair.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.AirApplication
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.AirActivity
import com.ixvivio.asiair.architecture.AirViewModel
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.LogUtil
import org.json.JSONObject

@SuppressLint("CheckResult")
class GuiderFragment : BaseFragment() {
    private var fragmentView : View? = null
    private var airViewModel: AirViewModel? = null
    companion object{
        private const val GUIDEING_STATE = "Guiding"

        fun getFRAG_TAG(): String {
            return FRAG_TAG
        }
    }

    private var currentState: String? = null
    private var currentRaAggrVal = 0
    private var currentDecAggrVal = 0
    private var decModeIndex = 0
    private val decModeStringIds = arrayOf(
        R.string.mount_dec_mode_off,
        R.string.mount_dec_mode_auto,
        R.string.mount_dec_mode_north,
        R.string.mount_dec_mode_south
    )
    private val aggrStepSize = 5
    private var mBinder: ASIService.AirBinder ?= null

    private fun registerTopIconStateListener() {
        airViewModel?.wheelIconSubscript?.observe(this, Observer { text: String? -> topEfwSubscriptTv?.text=text })
        airViewModel?.wheelIconState?.observe(this, Observer { onWhee:Boolean? ->  topEfwIv?.setBackgroundResource(if(onWhee == true)R.drawable.ic_nav_efw_empty_default else R.drawable.ic_nav_efw_disabled) })
        airViewModel?.guideIconState?.observe(this, Observer { onWhee:Boolean? -> topGuideCameraIv?.setBackgroundResource(if(onWhee == true)R.drawable.ic_nav_camera_guide_default else R.drawable.ic_nav_camera_guide_disabled) })
        airViewModel?.focuserIconState?.observe(this, Observer { onWhee:Boolean? -> topEafIv?.setBackgroundResource(if(onWhee == true)R.drawable.ic_nav_eaf_default else R.drawable.ic_nav_eaf_disabled) })
        airViewModel?.caaIconState?.observe(this, Observer { onWhee:Boolean? -> topCaaIv?.setBackgroundResource(if(onWhee == true)R.drawable.ic_caa_enable else R.drawable.ic_caa_disable) })
        // This observer only disables the icon. The enabled icon is chosen by the mainCameraIsDslr
        // observer below.
        ASIService.isMainCameraOpened().observe(this, Observer { onWheel:Boolean? ->
            if(onWheel == null) return@Observer else if(!onWheel) topMainCameraIv?.setBackgroundResource(R.drawable.ic_nav_camera_main_disabled)
        })

        ASIService.mainCameraIsDslr.observe(this, Observer { isDslr:Boolean? ->
            if(isDslr == null) return@Observer else if((ASIService.isMainCameraOpened().lastPostValue)?: false) {
                topMainCameraIv?.setBackgroundResource(
                    if(isDslr) R.drawable.ic_nav_camera_main_default else R.drawable.ic_nav_camera_asi_default
                )
            } else {
                topMainCameraIv?.setBackgroundResource(R.drawable.ic_nav_camera_main_disabled)
            }
        })

        ASIService.openedMountName.observe(this, Observer{
            name-> if(name == null){
                topMountIv?.setBackgroundResource(R.drawable.ic_nav_mount_disabled)
            } else {
                // ASI mounts get the AM5 icon. A null activity falls through to the generic mount
                // icon.
                if((activity as AirActivity?)?.isAsiMount(name) == true){
                    topMountIv?.setBackgroundResource(R.drawable.ic_nav_mount_am5_default)
                } else {
                    topMountIv?.setBackgroundResource(R.drawable.ic_nav_mount_default)
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        LogUtil.e("生命周期","onCreateView$this")
        val view: View = LayoutInflater.from(activity).inflate(R.layout.fragment_guider, null)
        fragmentView = view
        return view
    }
    override fun onDestroy() {
        super.onDestroy()
        AirApplication.RADEC_DATE_SIZE = 50
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onCreateView assigns fragmentView before onActivityCreated runs, so it is non-null here.
        initView(fragmentView!!)
        //如果已经正在导星了,就显示出图表
        if (GUIDEING_STATE == currentState) {
            ThreadUtils.runOnUiThread { graphMenu?.isChecked = true }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

    }

    override fun onDetach() {
        super.onDetach()
        LogUtil.e("guider生命周期","onDetach")
        // Clears the activity's listener so it no longer calls into this detached fragment.
        if(getMActivity() is AirActivity){
            (getMActivity() as AirActivity).setOnTopLayoutVisibilityChangeListenner(null)
        }
    }


    @SuppressLint("SetTextI18n")
    private fun showGraph() {
        ThreadUtils.runOnUiThread {
            // performClick runs only when the menu is unchecked, so a shown graph is never toggled
            // off.
            if (graphMenu?.isChecked == false) {
                graphMenu?.performClick()
            }
        }
    }

    private fun updateGuiderRaAggress(value: Int) {
        var inputValue = value
        //限定范围为 5~200 且为aggrStepSize整数倍
        inputValue = if (inputValue < 5) 5 else if (inputValue > 200) 200 else inputValue
        // Integer division truncates to a multiple of aggrStepSize, e.g. 37 becomes 35. The clamp
        // bounds are themselves multiples of 5, so the result stays within 5..200.
        inputValue = (inputValue / aggrStepSize) * aggrStepSize
        // The label is refreshed before the equality check, so clamped input still redraws the
        // text even when nothing is sent.
        tvRaVal?.text = inputValue.toString() + "%"
        // Unchanged values are not sent again, e.g. pressing plus at 200 leaves the value at 200.
        if (inputValue == currentRaAggrVal) return
        currentRaAggrVal = inputValue
        LogUtil.f("DHY__", "updateGuiderRaAggress() inputValue=$value  currentRaAggrVal=$inputValue")
        // The percentage is sent as a fraction, e.g. 55 becomes 0.55.
        mBinder?.setRaAggressive(inputValue / 100.0f)
    }

    private fun updateGuiderDecAggress(value: Int) {
        //限定范围为 5~100 且为aggrStepSize整数倍
        var inputValue = value
        inputValue = if (inputValue < 5) 5 else if (inputValue > 100) 100 else inputValue
        // Same truncation as RA, but capped at 100, e.g. 103 becomes 100 and 12 becomes 10.
        inputValue = (inputValue / aggrStepSize) * aggrStepSize
        tvDecVal?.text = inputValue.toString() + "%"
        if (inputValue == currentDecAggrVal) return
        currentDecAggrVal = inputValue
        LogUtil.f("DHY__", "updateGuiderDecAggress() inputValue=$value  currentDecAggrVal=$inputValue")
        mBinder?.setDecAggressive(inputValue / 100.0f)
    }

    /**
     * 初始化导星设置参数
     */
    private fun initGuiderRaDecAggressiveWidgets() {
        btnRaMinus?.setOnClickListener {
            updateGuiderRaAggress(currentRaAggrVal - aggrStepSize)
        }
        btnRaAdd?.setOnClickListener {
            updateGuiderRaAggress(currentRaAggrVal + aggrStepSize)
        }
        btnDecMinus?.setOnClickListener {
            updateGuiderDecAggress(currentDecAggrVal - aggrStepSize)
        }
        btnDecAdd?.setOnClickListener {
            updateGuiderDecAggress(currentDecAggrVal + aggrStepSize)
        }
        btnDecMode?.setOnClickListener { _: View? ->
            if (++decModeIndex > 3) decModeIndex = 0
            updateDecModeDisplay(decModeIndex)
            setDecMode(decModeIndex)
        }
    }

    /**
     * 获取赤纬 Dec 模式
     */
    private fun getDecMode() {
        mBinder?.getGuiderDecMode(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                // An unrecognised result string leaves the index at 0, which shows as Off.
                var decModeIndex = 0
                when (JSONObject(json).getString("result")) {
                    "Off" -> decModeIndex = 0
                    "Auto" -> decModeIndex = 1
                    "North" -> decModeIndex = 2
                    "South" -> decModeIndex = 3
                }
                val index = decModeIndex
                // The view update is posted to the UI thread.
                ThreadUtils.runOnUiThread { updateDecModeDisplay(index) }
            }

            override fun onFail(errCode: Int, errMsg: String?) {}
        })
    }

    private fun updateDecModeDisplay(decModeIndex: Int) {
        // Keeps the field in sync so the next button press cycles on from the mode the server
        // reported.
        this.decModeIndex = decModeIndex
        btnDecMode?.setText(decModeStringIds[decModeIndex])
        // Only Auto is drawn in the normal colour; Off, North and South use the red colour.
        btnDecMode?.setTextColor(ColorUtils.getColor(if (decModeIndex == 1) R.color.color_dcdcdc_white else R.color.color_15_function_red))
    }

    /**
     * 设置赤纬 Dec 模式
     *
     * @param decModeIndex 模式 0:Off,1:Auto,2:North,3:South
     */
    private fun setDecMode(decModeIndex: Int) {
        when (decModeIndex) {
            0 -> mBinder?.setGuiderDecMode("Off")
            1 -> mBinder?.setGuiderDecMode("Auto")
            2 -> mBinder?.setGuiderDecMode("North")
            3 -> mBinder?.setGuiderDecMode("South")
            else -> {}
        }
    }

    //------------------导星界面 相关动作 END----------------------
    //------------------导星界面 算法参数 相关 START----------------------

    private fun getGuiderAlgorithmParam() {
        mBinder?.getRaAggressive(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                val jObj = JSONObject(json)
                try {
                    // The server reports a fraction, which is scaled and truncated, e.g. 0.55
                    // becomes 55. This value is neither clamped nor snapped to the step; the plus
                    // and minus buttons step from it and then truncate.
                    currentRaAggrVal = (jObj.optDouble("result") * 100).toInt()
                    LogUtil.f("DHY__", "getRaAggressive() currentRaAggrVal=$currentRaAggrVal")
                } catch (e: Exception) {
                    e.printStackTrace()
                    currentRaAggrVal = 0
                }
                ThreadUtils.runOnUiThread { tvRaVal?.text = currentRaAggrVal.toString() + "%" }
            }

            override fun onFail(errCode: Int, errMsg: String?) {}
        })
        mBinder?.getDecAggressive(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                val jObj = JSONObject(json)
                try {
                    currentDecAggrVal = (jObj.optDouble("result") * 100).toInt()
                    LogUtil.f("DHY__", "getRaAggressive() currentDecAggrVal=$currentDecAggrVal")
                } catch (e: Exception) {
                    e.printStackTrace()
                    currentDecAggrVal = 0
                }
                ThreadUtils.runOnUiThread { tvDecVal?.text = currentDecAggrVal.toString() + "%" }
            }

            override fun onFail(errCode: Int, errMsg: String?) {}
        })
    }
//------------------导星界面 算法参数 相关 END----------------------
}
