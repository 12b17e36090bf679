package com.ixvivio.asiair.service

import android.app.Service
import android.location.Location
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.entity.AirSequenceProgress
import com.ixvivio.asiair.entity.Device
import com.ixvivio.asiair.entity.GuiderRaDec
import com.ixvivio.asiair.entity.MyCamera
import com.ixvivio.asiair.entity.ObjectGroupBean
import com.ixvivio.asiair.entity.RaDecBean
import com.ixvivio.asiair.entity.ScopeCap
import com.ixvivio.asiair.entity.StarObject2
import com.ixvivio.asiair.entity.WheelProperty
import com.ixvivio.asiair.model.api.entity.AirDevice
import com.ixvivio.asiair.model.api.entity.AutoRunBean
import com.ixvivio.asiair.model.api.entity.DcOutput
import com.ixvivio.asiair.model.api.entity.DitherConfig
import com.ixvivio.asiair.model.api.entity.FocuserConfigBean
import com.ixvivio.asiair.model.api.entity.ResEtheState
import com.ixvivio.asiair.model.api.entity.ResStationState
import com.ixvivio.asiair.model.api.entity.StationWifiInfo
import com.ixvivio.asiair.model.api.entity.StorageConfigBean
import com.ixvivio.asiair.model.api.entity.UserPreference
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.model.api.jsonbean.CaaConfigBean
import com.ixvivio.asiair.model.api.jsonbean.CaaState
import com.ixvivio.asiair.model.api.jsonbean.CameraInfo
import com.ixvivio.asiair.model.api.jsonbean.ControlListBean
import com.ixvivio.asiair.model.api.jsonbean.ControlValue
import com.ixvivio.asiair.model.api.jsonbean.DarkInfo
import com.ixvivio.asiair.model.api.jsonbean.EafState
import com.ixvivio.asiair.model.api.jsonbean.FileNameRuleBean
import com.ixvivio.asiair.model.api.jsonbean.GainSegment
import com.ixvivio.asiair.model.api.jsonbean.GuiderGain
import com.ixvivio.asiair.model.api.jsonbean.GuiderSettings
import com.ixvivio.asiair.model.api.jsonbean.MountConnMode
import com.ixvivio.asiair.model.api.jsonbean.MountConnParam
import com.ixvivio.asiair.model.api.jsonbean.MountPorts
import com.ixvivio.asiair.model.api.jsonbean.PlanProgressBean
import com.ixvivio.asiair.model.api.jsonbean.RTMPConfigBean
import com.ixvivio.asiair.model.api.jsonbean.SolveAngle
import com.ixvivio.asiair.model.api.jsonbean.StateBean
import java.util.concurrent.ConcurrentHashMap
import kotlin.Pair
import org.json.JSONArray

// Observable state shared across the app, each value backed by an AirLiveData,
// for the cameras, mount, guider, focuser and device status.
class ASIService : Service() {

    /**
     * These holders live in the companion object, not in a service instance. Their values outlast
     * the service being stopped or destroyed and are shared by every caller in the process. Each
     * one is a reassignable var, so putting a new AirLiveData here leaves observers that are
     * already attached on the old instance, and they stop getting updates.
     */
    companion object {

        /**
         * This is a plain String, not an AirLiveData, so nothing is told when it changes. Readers
         * have to fetch it again rather than observe it.
         */
        var currentSn = ""

        //wifi 信息
        var currentConnectedWifi = AirLiveData<String>()
        var currentSsid = AirLiveData<String>()
        var currentSsidPwd = AirLiveData<String>()
        var is5GWifi = AirLiveData<Boolean>()

        /**
         * Connection state is split across three Boolean holders. An update to one does not change
         * the others.
         */
        var serviceConnectStateLiveData = AirLiveData<Boolean>()
        var isMainServerConnected = AirLiveData<Boolean>()
        var isGuiderServerConnected = AirLiveData<Boolean>()

        var supportStackMode = AirLiveData<Boolean>()
        var supportRTMPMode = AirLiveData<Boolean>()
        var supportPlanMode = AirLiveData<Boolean>()
        var pageModel = AirLiveData<String>()      //当前工作模式

        //main camera
        var mainCameraExpUs = AirLiveData<Int>()
        var mainCameraGain = AirLiveData<ControlListBean.ControlBean>()
        /**
         * The main camera gain value is a Long, while guideCameraGainVal is an Int. The two cannot
         * share one observer type, and copying a value between them needs a conversion.
         */
        var mainCameraGainVal = AirLiveData<Long>()   //当前增益值
        var mainCameraGainSegment = AirLiveData<GainSegment>()
        var mainCameraRed = AirLiveData<Long>()
        var mainCameraBlue = AirLiveData<Long>()
        var mainCameraISO = AirLiveData<String>()
        var mainCameraBattery = AirLiveData<String>()
        var mainCameraSave2Camera = AirLiveData<Boolean>()
        var mainCameraCableSnap = AirLiveData<Boolean>()
        var mainCameraCanAbortExpose = AirLiveData<Boolean>()
        /**
         * Cooler support and the anti-dew variant are separate flags from mainCameraCoolerOn and
         * mainCameraAntiDewOn. Support and on-state can disagree, and readers check both.
         */
        var mainCameraSupportCooler = AirLiveData<Boolean>()
        var mainCameraSupportCoolerAntiDew = AirLiveData<Boolean>()
        var mainCameraCoolerRange = AirLiveData<ControlListBean.ControlBean>()
        var mainCameraCoolerTargetTemp = AirLiveData<Float>()
        var mainCameraCoolerPower = AirLiveData<String>()
        var mainCameraCoolerOn = AirLiveData<Boolean>()
        var mainCameraAntiDewOn = AirLiveData<Boolean>()
        var mainCameraMonoBinOn = AirLiveData<Boolean>()
        var mainCameraSupportLed = AirLiveData<Boolean>()
        var mainCameraLedOn = AirLiveData<Boolean>()
        /**
         * Fan speed support and the half-speed setting are separate holders. A half-speed value
         * can still be present while the support flag says false.
         */
        var mainCameraSupportFanSpeed = AirLiveData<Boolean>()    //是否支持风扇调速
        var mainCameraFanHalfSpeed = AirLiveData<Boolean>()

        var mainCameraInfo = AirLiveData<CameraInfo>()
        var mainCamera = AirLiveData<MyCamera>()
        var mainCameraIsRunning = AirLiveData<Boolean>()    // false:stop ,true: running
        var mainCameraWorkingState = AirLiveData<StateBean>()
        /**
         * The declared List type has no mutators. A new parameter list is published by setting a
         * whole new list.
         */
        var mainCameraControlList = AirLiveData<List<ControlListBean.ControlBean>>()    //主相机的 可控参数列表

        /**
         * Device lists for each kind of hardware are kept in separate holders. Refreshing the
         * camera list leaves the wheel, mount, focuser and caa lists as they were.
         */
        var mainCameraAirLiveData = AirLiveData<List<Device>>() //available main camera devices
        var mainCameraIsDslr = AirLiveData<Boolean>()

        var isMainCameraOpened = AirLiveData<Boolean>()
        var mainCameraFocalLength = AirLiveData<Int>()  // 焦距
        var nowBin = AirLiveData<Int>()       //当前BIN
        var mainCameraFrameSupport = AirLiveData<ControlValue>() //支持的图片格式
        var mainCameraFrame = AirLiveData<Int>()  //帧类型
        var mainCameraFileRule = AirLiveData<FileNameRuleBean>()

        // ---------guide camera
        var isGuideCameraOpened = AirLiveData<Boolean>()
        var guideCameraAirLiveData = AirLiveData<List<Device>>()  // guidecamera
        var guideCameraGain = AirLiveData<GuiderGain>()   // 当前增益值
        /**
         * An Int, unlike the Long used for mainCameraGainVal.
         */
        var guideCameraGainVal = AirLiveData<Int>()   // 当前增益值
        var guideCameraGainSegment = AirLiveData<GainSegment>()    // guide gain settings, min -max
        var guideCameraSettings = AirLiveData<GuiderSettings>()    // guide setting bean
        var isGuiderInSubframe = AirLiveData<Boolean>()  // 是否在subframe

        var wheelSlotsAirLiveData =
            AirLiveData<WheelProperty>()      // mainCamera filter wheel
        var isWheelOpen = AirLiveData<Boolean>()
        var wheelAirLiveData =
            AirLiveData<List<Device>>() // available wheel devices

        var rotateWay = AirLiveData<Boolean>()    // 反向旋转
        var darkInfoListLiveData =
            AirLiveData<List<DarkInfo>>()            // dark file list

        var histNonlinear = AirLiveData<Boolean>()       // process image status, false: linear, true: nonlinear
        var histUseLog = AirLiveData<Boolean>()          // 直方图是否使用log显示
        var autoWhiteBalance = AirLiveData<Boolean>()
        var continuousPreview = AirLiveData<Boolean>()
        var needAutoLoop = AirLiveData<Boolean>()
        var mainImgProgress = AirLiveData<Int>() //image big picture receive progress
        var guideImgProgress = AirLiveData<Int>() //image guide picture receive progress
        var mainImgFPS = AirLiveData<Float>()                  // image fps
        var guiderImgFPS = AirLiveData<Float>()                  // image fps
        var guiderRaDecAngle = AirLiveData<List<Double>>()  //guide camera degree
        var guiderGraphLiveData = AirLiveData<GuiderRaDec>()
        private var tempGuiderGraphList: GuiderRaDec? = null
        var mainCameraConnect = AirLiveData<Boolean>()
        var mainCameraTemp = AirLiveData<Float>()

        var mainImgResolution = AirLiveData<String>()

        //client info
        var is_pi4 = AirLiveData<Boolean>()           // is raspi4
        var is_pro = AirLiveData<Boolean>()           // is Pro series
        var is_plus = AirLiveData<Boolean>()          // is Plus series
        var is_mini = AirLiveData<Boolean>()
        var is_air_camera = AirLiveData<Boolean>()      // is AirCamera series
        var airCameraMode = AirLiveData<String>()
        var supportRollbackFw = AirLiveData<Boolean>()
        var supportPowerCtrl = AirLiveData<Boolean>()
        var supportPowerPortManagement = AirLiveData<Boolean>()
        var air_model = AirLiveData<String>()   // 设备型号
        var deviceLock = AirLiveData<Boolean>()   // 是否启用设备锁
        var deviceLockPwd = AirLiveData<String>()   // 设备锁密码
        var guid = AirLiveData<String>()
        var cpuId = AirLiveData<String>()
        var isVerified = AirLiveData<Boolean>()           // is verified
        var cpuTemp = AirLiveData<Float>()            // now temperature
        var isOverTemp = AirLiveData<Boolean>()
        var isUnderVolt = AirLiveData<Boolean>()
        var isOverCurrent = AirLiveData<Boolean>()
        var isOnly5V = AirLiveData<Boolean>()

        var serverVersionCode = AirLiveData<Int>()
        var serverVersionName = AirLiveData<String>()
        var serverRollBackVersionCode = AirLiveData<Int>()
        var serverRollBackVersionName = AirLiveData<String>()
        var phoneBatteryLevel = AirLiveData<Int>()   // 手机电池电量
        var phoneBatteryCharging = AirLiveData<Boolean>() // 手机是否正在充电

        var debugInfoEnable = AirLiveData<Boolean>()
        var userPreference = AirLiveData<UserPreference>()   // user preference

        /**
         * An index into a device list. It goes stale if the list it refers to is replaced with one
         * in a different order.
         */
        var lastMountIndex = AirLiveData<Int>()   //保存的上一个可连接的赤道仪的index
        /**
         * Kept apart from lastMountIndex and openedMountId. Changing this list does not update
         * either of them.
         */
        var mountDriveList = AirLiveData<List<Device>>()    // mount device list
        var isMountOpened = AirLiveData<Boolean>()
        var openedMountId = AirLiveData<Int>()        //已连接的赤道仪Driver ID
        var openedMountName = AirLiveData<String>()
        var mountConnMode = AirLiveData<MountConnMode>()  // 赤道仪连接方式
        var mountConnParam = AirLiveData<MountConnParam>() // 赤道仪连接参数
        var mountPorts = AirLiveData<MountPorts>()           // 赤道仪所有端口
        var mountBleItems = AirLiveData<List<String>>()           // 赤道仪蓝牙
        var mountAbilities = AirLiveData<ScopeCap>()            // ScopeCap 赤道仪能力
        var mountMode = AirLiveData<String>()        //APP 本地的赤道仪模式
        /**
         * The kotlin.Pair import pins this to Kotlin's Pair, and the order of its two Doubles
         * matters to every reader.
         */
        var mountAz =
            AirLiveData<Pair<Double, Double>>() //赤道仪 AZ/ALT
        var mountGuideRate = AirLiveData<Double>()       //mount guide rate
        var trackModeList = AirLiveData<List<String>>()
        var trackMode = AirLiveData<String>()        //赤道仪跟踪模式
        var mountSpeedList = AirLiveData<List<String>>()  //赤道仪追踪速率
        var mountSpeedIndex = AirLiveData<Int>()     //赤道仪追踪速率序号
        var mountVoltage = AirLiveData<Int>()        //赤道仪电压
        var highLoadMode = AirLiveData<Boolean>()        //赤道仪高负载模式
        var isMountTracking = AirLiveData<Boolean>()        //赤道仪是否在跟踪中
        var scopeSupportHorizCoord = AirLiveData<Boolean>()      //赤道仪支持方位角

        // automation active
        var autoRunBean = AirLiveData<AutoRunBean>()
        /**
         * Sequence and plan progress are separate holders with separate types. An observer of one
         * is not told about the other.
         */
        var sequenceProgress = AirLiveData<AirSequenceProgress>()
        var planProgress = AirLiveData<PlanProgressBean>()
        var captureBean = AirLiveData<AppStateBean.CaptureBean>()

        // network stats
        var wifiLevel = AirLiveData<Int>()                // 当前wifi信号等级
        var wifiRssi = AirLiveData<Int>()                // 当前wifi net rssi dBm
        var sdcardFreeSize = AirLiveData<Long>()

        //命令队列总数
        var cmdCountMain = AirLiveData<Int>()
        var cmdCountGuider = AirLiveData<Int>()

        var storageConfig = AirLiveData<StorageConfigBean>()

        // star map
        var locationForStar = AirLiveData<Location>()
        /**
         * Each star catalogue has its own holder, so an observer of one list is not told when
         * another list changes. The declared List type has no mutators, so a change means setting
         * a new list.
         */
        var bestStarList = AirLiveData<List<StarObject2>>()
        var selfStarGroupList = AirLiveData<List<ObjectGroupBean>>()
        var selfStarObjectList = AirLiveData<List<StarObject2>>()
        var allFixedStarList = AirLiveData<List<StarObject2>>()
        var allPlanetStarList = AirLiveData<List<StarObject2>>()
        var allCometStarList = AirLiveData<List<StarObject2>>()
        var allMStarList = AirLiveData<List<StarObject2>>()
        var allNGCStarList = AirLiveData<List<StarObject2>>()
        var allICStarList = AirLiveData<List<StarObject2>>()
        var allSH2StarList = AirLiveData<List<StarObject2>>()
        var allCStarList = AirLiveData<List<StarObject2>>()
        var allLDNStarList = AirLiveData<List<StarObject2>>()
        var allDSStarList = AirLiveData<List<StarObject2>>()
        var isMultiStar = AirLiveData<Boolean>()              //是否真的是双星

        // dither
        var ditherConfig = AirLiveData<DitherConfig>()
        var needDither = AirLiveData<Boolean>()
        var ditherDistance = AirLiveData<Int>()      //抖动距离
        var guideStability = AirLiveData<Double>()
        var guideSettleTime = AirLiveData<Int>()      //延迟时间
        var ditherTimeoutStop = AirLiveData<Boolean>()    //超时停止
        var ditherTimeout = AirLiveData<Int>()        //超时时间
        var ditherInterval = AirLiveData<Int>()       //帧数
        var ditherRaOnly = AirLiveData<Boolean>()     //仅RA
        var guiderMinMove = AirLiveData<Double>()     //最小像素移动

        var guideWorking = AirLiveData<Boolean>()             //引导中

        var allSocketEvent = AirLiveData<String>()        //WebSocket event

        //caa 相机转向
        var lastSolveAngle = AirLiveData<SolveAngle?>() //当前platesolve解算角度
        var caaAirLiveData = AirLiveData<List<Device>>() //available caa devices
        var isCaaConnected = AirLiveData<Boolean>()
        var caaConnectState = AirLiveData<CaaState>()
        var caaSettingBean = AirLiveData<CaaConfigBean>()
        var caaSettingBeep = AirLiveData<Boolean>()
        var caaSettingReverse = AirLiveData<Boolean>()
        var caaSettingDegreeLimit = AirLiveData<Boolean>()
        var caaSettingMosaic = AirLiveData<Boolean>()

        // focuser
        var focuserAirLiveData = AirLiveData<List<Device>>() //available focuser devices
        var isFocuserConnected = AirLiveData<Boolean>()
        var focuserConnectState = AirLiveData<EafState>()
        var focuserConfigMaxStep = AirLiveData<Int>() //预设最大步数
        var focuserCurrentPos = AirLiveData<Int>()
        var focuserFirmwareVersion = AirLiveData<String>()
        var focuserTemp = AirLiveData<Float>()

        // focuserSettingBean data
        var focuserReverse = AirLiveData<Boolean>()
        var focuserMaxStep = AirLiveData<Int>()
        var focuserBacklash = AirLiveData<Int>()
        var focuserBeep = AirLiveData<Boolean>()
        var focuserFineStep = AirLiveData<Int>()
        var focuserCoarseStep = AirLiveData<Int>()

        var focuserSettingBean = AirLiveData<FocuserConfigBean>()

        // 赤道仪坐标刷新间隔
        var refreshRaDecRate = AirLiveData<Int>()

        // 几个用于实时更新赤道仪坐标的变量
        var currentMountRaDecPosn = AirLiveData<RaDecBean>()  // 赤道仪坐标
        /**
         * Typed as Int, not Boolean, even though the comment describes a yes/no choice. Observers
         * read a number here.
         */
        var gotoAutoExp = AirLiveData<Int>()   // 是否进行自动曝光
        var goToNeedAutoCenter = AirLiveData<Boolean>()
        var inAutoGoToProcess = AirLiveData<Boolean>()    // 是否在 自动连续goto 中
        var inMeridFlipWaiting = AirLiveData<Boolean>()    //赤道仪子午线翻转预备阶段
        var meridFlipSecends = AirLiveData<Int>()    // 多少秒后进行子午线翻转
        var beforeMeridFlipMins = AirLiveData<Int>()
        var afterMeridFlipMins = AirLiveData<Int>()
        var inMeridFlipProcess = AirLiveData<Boolean>()    //赤道仪子午线翻转正在发生中
        var inCustomCenterProcess = AirLiveData<Boolean>()    // 是否在 自定义goto中心 中
        /**
         * This is an Int, not a Boolean, so it can hold more than two states. Compare it against
         * the exact value wanted instead of treating it as on or off.
         */
        var inAnnotateProcess = AirLiveData<Int>()        //是否在标注星座中
        /**
         * An Int like inAnnotateProcess, so test for the specific value rather than for non-zero.
         */
        var inFindStarProcess = AirLiveData<Int>()        //是否在 查找中心过程中
        /**
         * An Int like the other process flags above, not a Boolean.
         */
        var inImageManagerGoToProcess = AirLiveData<Int>()

        // stacker
        var isSaveFrame = AirLiveData<Boolean>()
        var stackLightDuration = AirLiveData<Int>()

        var isLiveSimulate = AirLiveData<Boolean>()

        /**
         * The file names, enable flags, sizes and copy counts for flat, dark and bias are each
         * published on their own. Readers that combine them may see a mix of old and new values.
         */
        var flatFileName = AirLiveData<String>()
        var darkFileName = AirLiveData<String>()
        var biasFileName = AirLiveData<String>()
        var flatEnable = AirLiveData<Boolean>()
        var darkEnable = AirLiveData<Boolean>()
        var biasEnable = AirLiveData<Boolean>()
        /**
         * The three frame-size holders carry a raw org.json JSONArray or null. Callers index into
         * it themselves, and a null value has to be checked before reading.
         */
        var flatSize = AirLiveData<JSONArray?>()
        var darkSize = AirLiveData<JSONArray?>()
        var biasSize = AirLiveData<JSONArray?>()
        var flatCopys = AirLiveData<Int>()
        var darkCopys = AirLiveData<Int>()
        var biasCopys = AirLiveData<Int>()

        /**
         * The stacked, dropped and total frame counts are published on their own. A reader that
         * sees one update cannot assume the other two changed in the same step.
         */
        var stackedFrame = AirLiveData<Int>()     //堆栈有效图片数量
        var droppedFrame = AirLiveData<Int>()     //丢弃图片数量
        var totalFrame = AirLiveData<Int>()       //总照片数量

        //rtmp config 数据
        var videoConfig = AirLiveData<RTMPConfigBean?>()
        var videoAviRecording = AirLiveData<Boolean>()
        var videoMp4Recording = AirLiveData<Boolean>()

        var netSpeedDown = AirLiveData<Double>()      //当前下行网速
        /**
         * Nullable value type: null means there is no cached station state, and observers must
         * check for it.
         */
        var stationState = AirLiveData<ResStationState?>() //当前station状态缓存
        var stationNetworkList = AirLiveData<List<StationWifiInfo>>()  //当前已连接的网络列表

        /**
         * The map inside is edited in place through its own methods, and those edits do not go
         * through this holder. Observers only hear of a change when a map is set here again.
         * ConcurrentHashMap does not accept null keys or values.
         */
        var airDeviceMap = AirLiveData<ConcurrentHashMap<String, AirDevice>>()
        /**
         * Nullable value type, so the ethernet state can be cleared with null.
         */
        var currentEtheState = AirLiveData<ResEtheState?>()
        var currentStationSignalStrength = AirLiveData<Int>()   //当前station模式下查询到的wifi rssi dBm
        var dcOutputList = AirLiveData<List<DcOutput>>()
    }

}
