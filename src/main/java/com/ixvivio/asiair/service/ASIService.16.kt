package com.ixvivio.asiair.service

import android.app.Service
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.entity.Device
import com.ixvivio.asiair.entity.RaDecBean
import com.ixvivio.asiair.entity.StarObject2
import com.ixvivio.asiair.model.api.entity.DitherConfig
import com.ixvivio.asiair.model.api.entity.FocuserConfigBean
import com.ixvivio.asiair.model.api.jsonbean.CaaConfigBean
import com.ixvivio.asiair.model.api.jsonbean.CaaState
import com.ixvivio.asiair.model.api.jsonbean.EafState
import com.ixvivio.asiair.model.api.jsonbean.SolveAngle

// Shared live-data holders for star catalogues, dithering, guiding, the CAA and focuser devices,
// the mount position and meridian flip state.
class ASIService : Service() {
    /**
     * Every holder sits in the companion object, so each exists once per process. All screens
     * share it, and it outlives any single service instance. Values left here carry over until
     * something overwrites them.
     */
    companion object {
        // AutoGoto β
        var allMStarList: AirLiveData<List<StarObject2>> = AirLiveData()
        /**
         * Each catalogue has its own holder, so observers of one list are not notified when
         * another catalogue changes.
         */
        var allNGCStarList: AirLiveData<List<StarObject2>> = AirLiveData()
        var allICStarList: AirLiveData<List<StarObject2>> = AirLiveData()
        var allSH2StarList: AirLiveData<List<StarObject2>> = AirLiveData()
        var allCStarList: AirLiveData<List<StarObject2>> = AirLiveData()
        var allLDNStarList: AirLiveData<List<StarObject2>> = AirLiveData()
        var allDSStarList: AirLiveData<List<StarObject2>> = AirLiveData()
        var isMultiStar: AirLiveData<Boolean> = AirLiveData()

        // dither
        var ditherConfig: AirLiveData<DitherConfig> = AirLiveData()
        var needDither: AirLiveData<Boolean> = AirLiveData()
        var ditherDistance: AirLiveData<Int> = AirLiveData()
        var guideStability: AirLiveData<Double> = AirLiveData()
        var guideSettleTime: AirLiveData<Int> = AirLiveData()
        var ditherTimeoutStop: AirLiveData<Boolean> = AirLiveData()
        var ditherTimeout: AirLiveData<Int> = AirLiveData()
        var ditherInterval: AirLiveData<Int> = AirLiveData()
        var ditherRaOnly: AirLiveData<Boolean> = AirLiveData()

        var guiderMinMove: AirLiveData<Double> = AirLiveData()

        var guideWorking: AirLiveData<Boolean> = AirLiveData()

        var allSocketEvent: AirLiveData<String> = AirLiveData()
        var lastSolveAngle: AirLiveData<SolveAngle> = AirLiveData()


        //caa
        var caaAirLiveData: AirLiveData<List<Device>> = AirLiveData()
        var isCaaConnected: AirLiveData<Boolean> = AirLiveData()

        var caaConnectState: AirLiveData<CaaState> = AirLiveData()

        var caaSettingBean: AirLiveData<CaaConfigBean> = AirLiveData()

        var caaSettingBeep: AirLiveData<Boolean> = AirLiveData()
        var caaSettingReverse: AirLiveData<Boolean> = AirLiveData()
        var caaSettingDegreeLimit: AirLiveData<Boolean> = AirLiveData()
        var caaSettingMosaic: AirLiveData<Boolean> = AirLiveData()

        // FOCUSER
        var focuserAirLiveData: AirLiveData<List<Device>> = AirLiveData()
        var isFocuserConnected: AirLiveData<Boolean> = AirLiveData()
        var focuserConnectState: AirLiveData<EafState> = AirLiveData()

        var focuserConfigMaxStep: AirLiveData<Int> = AirLiveData()

        var focuserCurrentPos: AirLiveData<Int> = AirLiveData()

        var focuserFirmwareVersion: AirLiveData<String> = AirLiveData()

        var focuserTemp: AirLiveData<Float> = AirLiveData()

        // FOCUSER CONFIG
        var focuserReverse: AirLiveData<Boolean> = AirLiveData()
        var focuserMaxStep: AirLiveData<Int> = AirLiveData()
        var focuserBacklash: AirLiveData<Int> = AirLiveData()
        var focuserBeep: AirLiveData<Boolean> = AirLiveData()
        var focuserFineStep: AirLiveData<Int> = AirLiveData()
        var focuserCoarseStep: AirLiveData<Int> = AirLiveData()
        var focuserSettingBean: AirLiveData<FocuserConfigBean> = AirLiveData()
        /**
         * Most holders are var, so any code can swap in a new instance. Observers still attached
         * to the replaced instance then stop receiving updates, so reassigning one needs every
         * observer to re-subscribe.
         */
        var refreshRaDecRate = AirLiveData<Int>()

        var currentMountRaDecPosn = AirLiveData<RaDecBean>()

        var gotoAutoExp: AirLiveData<Int> = AirLiveData()
        var goToNeedAutoCenter: AirLiveData<Boolean> = AirLiveData()

        var inAutoGoToProcess = AirLiveData<Boolean>()

        // 子午线翻转页面控制
        var inMeridFlipWaiting = AirLiveData<Boolean>()// 是否等待翻转过去
        var meridFlipSecends = AirLiveData<Int>()// 剩余数值
        var beforeMeridFlipMins = AirLiveData<Int>()//设置的预翻转时间
        var afterMeridFlipMins = AirLiveData<Int>()//设置的翻转后时间

        var inMeridFlipProcess = AirLiveData<Boolean>()// 是否在翻转过程中锁定页面
        /**
         * Unlike the others this is a val, so its instance can never be replaced and its observers
         * always stay attached.
         */
        val inCustomCenterProcess = AirLiveData<Boolean>()// 是否在手工中心点选过程中

    }

}
