package com.ixvivio.asiair.service

import android.app.Service
import android.location.Location
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.entity.AirSequenceProgress
import com.ixvivio.asiair.entity.Device
import com.ixvivio.asiair.entity.ObjectGroupBean
import com.ixvivio.asiair.entity.ScopeCap
import com.ixvivio.asiair.entity.StarObject2
import com.ixvivio.asiair.model.api.entity.AutoRunBean
import com.ixvivio.asiair.model.api.entity.StorageConfigBean
import com.ixvivio.asiair.model.api.entity.UserPreference
import com.ixvivio.asiair.model.api.jsonbean.AppStateBean
import com.ixvivio.asiair.model.api.jsonbean.MountConnMode
import com.ixvivio.asiair.model.api.jsonbean.MountConnParam
import com.ixvivio.asiair.model.api.jsonbean.MountPorts
import com.ixvivio.asiair.model.api.jsonbean.PlanProgressBean
import kotlin.Pair

/**
 * The class body declares nothing outside the companion object, so these holders can be read and
 * written without any bound or started instance of this Service.
 */
class ASIService : Service() {

    /**
     * Every holder here is static and shared by all callers in the process. Its lifetime is
     * independent of this Service's create and destroy calls, so values outlive a service restart
     * within the same process.
     */
    companion object {
        /**
         * Each holder is a var, so assigning a new AirLiveData replaces the shared instance.
         * Observers still attached to the old one then receive no further updates.
         */
        var deviceLockPwd = AirLiveData<String>()
        var guid = AirLiveData<String>()
        var cpuId = AirLiveData<String>()
        var isVerified = AirLiveData<Boolean>()

        var cpuTemp = AirLiveData<Float>()
        var isOverTemp = AirLiveData<Boolean>()
        var isUnderVolt = AirLiveData<Boolean>()
        var isOverCurrent = AirLiveData<Boolean>()
        var isOnly5V = AirLiveData<Boolean>()
        var serverVersionCode = AirLiveData<Int>()
        var serverVersionName = AirLiveData<String>()
        var serverRollBackVersionCode = AirLiveData<Int>()
        var serverRollBackVersionName = AirLiveData<String>()

        // Phone
        var phoneBatteryLevel = AirLiveData<Int>()
        var phoneBatteryCharging = AirLiveData<Boolean>()

        /**
         * 是否开启调试信息面板.
         */
        var debugInfoEnable = AirLiveData<Boolean>()

        var userPreference = AirLiveData<UserPreference>()

        /**
         * 上次连接的机架标记
         */
        var lastMountIndex = AirLiveData<Int>()

        //# region AirMount
        /**
         * 获取当前可用于连接的设备列表.
         */
        @JvmStatic
        var mountDriveList = AirLiveData<List<Device>>()

        /**
         * JvmStatic exposes the getter and setter as static methods on ASIService for Java
         * callers. Holders without it are reachable from Java only through ASIService.Companion,
         * so removing it changes how Java code must reach the field.
         */
        @JvmStatic
        var isMountOpened = AirLiveData<Boolean>()

        @JvmStatic
        var openedMountId = AirLiveData<Int>()

        @JvmStatic
        var openedMountName = AirLiveData<String>()

        var mountConnMode = AirLiveData<MountConnMode>()
        var mountConnParam = AirLiveData<MountConnParam>()
        var mountPorts = AirLiveData<MountPorts>()
        var mountBleItems = AirLiveData<List<String>>()

        @JvmStatic
        var mountAbilities = AirLiveData<ScopeCap>()

        var mountMode = AirLiveData<String>()

        @JvmStatic
        var mountAz = AirLiveData<Pair<Double, Double>>()
        var mountGuideRate = AirLiveData<Double>()
        var trackModeList = AirLiveData<List<String>>()
        var trackMode = AirLiveData<String>()
        var mountSpeedList = AirLiveData<List<String>>()

        /**
         * 当前选中的限速档位
         */
        @JvmStatic
        var mountSpeedIndex = AirLiveData<Int>()
        var mountVoltage = AirLiveData<Int>()
        var highLoadMode = AirLiveData<Boolean>()

        @JvmStatic
        var isMountTracking = AirLiveData<Boolean>()

        var scopeSupportHorizCoord = AirLiveData<Boolean>()

        //# endregion

        //# region AirCapture

        @JvmStatic
        var autoRunBean = AirLiveData<AutoRunBean>()

        var sequenceProgress = AirLiveData<AirSequenceProgress>()

        var planProgress = AirLiveData<PlanProgressBean>()
        var captureBean = AirLiveData<AppStateBean.CaptureBean>()

        var wifiLevel = AirLiveData<Int>()
        var wifiRssi = AirLiveData<Int>()

        /**
         * 剩余空间大小
         */
        var sdcardFreeSize = AirLiveData<Long>()

        /**
         * 相机命令任务队列数量
         */
        var cmdCountMain = AirLiveData<Int>()

        /**
         * 导星命令任务队列数量
         */
        var cmdCountGuider = AirLiveData<Int>()

        /**
         * 存储信息
         */
        var storageConfig = AirLiveData<StorageConfigBean>()

        //# endregion

        //# region AirRecommendObject

        /**
         * 用于刷新明星列表的定位
         */
        @JvmStatic
        var locationForStar = AirLiveData<Location>()

        /**
         * 接近最佳观测时段的明星列表
         */
        @JvmStatic
        var bestStarList = AirLiveData<List<StarObject2>>()

        /**
         * 自定义对象组
         */
        @JvmStatic
        var selfStarGroupList = AirLiveData<List<ObjectGroupBean>>()

        /**
         * 自定义对象列表
         */
        @JvmStatic
        var selfStarObjectList = AirLiveData<List<StarObject2>>()

        @JvmStatic
        var allFixedStarList = AirLiveData<List<StarObject2>>()

        @JvmStatic
        var allPlanetStarList = AirLiveData<List<StarObject2>>()

        @JvmStatic
        var allCometStarList = AirLiveData<List<StarObject2>>()

        //# endregion

    }
}
