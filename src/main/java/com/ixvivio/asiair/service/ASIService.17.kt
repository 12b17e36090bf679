package com.ixvivio.asiair.service

import android.app.Service
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.entity.BleMountInfo
import com.ixvivio.asiair.entity.DsoRootFolderBean
import com.ixvivio.asiair.entity.DsoSubFolderBean
import com.ixvivio.asiair.entity.LEDBean
import com.ixvivio.asiair.entity.LEDShowBean
import com.ixvivio.asiair.entity.StarObject2
import com.ixvivio.asiair.model.api.entity.AirDevice
import com.ixvivio.asiair.model.api.entity.AutorunPlanBean
import com.ixvivio.asiair.model.api.entity.DcAVInfo
import com.ixvivio.asiair.model.api.entity.DcOutput
import com.ixvivio.asiair.model.api.entity.MeridSettingModel
import com.ixvivio.asiair.model.api.entity.ResEtheState
import com.ixvivio.asiair.model.api.entity.ResGetCameraBin
import com.ixvivio.asiair.model.api.entity.ResStationState
import com.ixvivio.asiair.model.api.entity.StationWifiInfo
import com.ixvivio.asiair.model.api.jsonbean.DsoStackConfig
import com.ixvivio.asiair.model.api.jsonbean.RTMPConfigBean
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray

/**
 * This state belongs to the companion object, so it lives as long as the process does, whether or
 * not the service is running.
 */
class ASIService : Service() {
    /**
     * Each holder exists once per process and is shared by every service instance and every
     * observer.
     */
    companion object {

        /**
         * Reassigning a var holder leaves observers on the old instance, and they will not see
         * values set on the new one.
         */
        var inCustomCenterProcess = AirLiveData<Boolean>() //是否处于自定义居中状态
        var inAnnotateProcess = AirLiveData<Int>()
        var inFindStarProcess = AirLiveData<Int>()

        var inImageManagerGoToProcess = AirLiveData<Int>()
        var isSaveFrame = AirLiveData<Boolean>()
        var stackLightDuration = AirLiveData<Int>()
        var isLiveSimulate = AirLiveData<Boolean>()

        var flatFileName = AirLiveData<String>()    // flat文件夹中文件名
        var darkFileName = AirLiveData<String>()
        var biasFileName = AirLiveData<String>()
        var flatEnable = AirLiveData<Boolean>()
        var darkEnable = AirLiveData<Boolean>()
        var biasEnable = AirLiveData<Boolean>()
        var flatSize = AirLiveData<JSONArray>()
        var darkSize = AirLiveData<JSONArray>()
        var biasSize = AirLiveData<JSONArray>()
        var flatCopys = AirLiveData<Int>()
        var darkCopys = AirLiveData<Int>()
        var biasCopys = AirLiveData<Int>()

        var stackedFrame = AirLiveData<Int>()
        var droppedFrame = AirLiveData<Int>()
        var totalFrame = AirLiveData<Int>()

        var videoConfig = AirLiveData<RTMPConfigBean>()
        var videoAviRecording = AirLiveData<Boolean>()
        var videoMp4Recording = AirLiveData<Boolean>()

        var netSpeedDown = AirLiveData<Double>()
        //局域网相关
        var stationState = AirLiveData<ResStationState>()
        var stationNetworkList = AirLiveData<List<StationWifiInfo>>()
        /**
         * ConcurrentHashMap allows concurrent reads and writes without external locking, but it
         * rejects null keys and null values.
         */
        var airDeviceMap = AirLiveData<ConcurrentHashMap<String, AirDevice>>()
        var currentEtheState = AirLiveData<ResEtheState>()
        var currentStationSignalStrength = AirLiveData<Int>()
        var dcOutputList = AirLiveData<List<DcOutput>>()//输出开关
        var dcAVList = AirLiveData<List<DcAVInfo>>()
        var guiderCameraBin = AirLiveData<ResGetCameraBin>() //外部导星相机
        var inAutoFocusProgress = AirLiveData<Boolean>()
        var meridSettingModel = AirLiveData<MeridSettingModel>()
        var isEnableTestSolve = AirLiveData<Boolean>()
        var isEnableFormalGoto = AirLiveData<Boolean>()
        var autogotoThreshold = AirLiveData<Double>()
        var autoOpenHeater = AirLiveData<Boolean>()
        var autoOpenCooler = AirLiveData<Boolean>()

        var support5GStation = AirLiveData<Boolean>()


        var is3pa = AirLiveData<Boolean>()
        var angleOf3pa = AirLiveData<Int>()
        var testExhibitionMode = AirLiveData<Boolean>()
        var personalSettingTemp = AirLiveData<String>()

        var personalSettingSound = AirLiveData<String>()
        var am5SoundConfig = AirLiveData<String>()
        // am5 蓝牙长连接
        var bleMountInfo = AirLiveData<BleMountInfo>()

        /**
         * The val holders below can never be replaced, so observers attached to them stay valid
         * for the whole process.
         */
        val targetListExtraLD = AirLiveData<List<AutorunPlanBean.ResultBean.TargetsBean>>()

        val selectedObjectList = AirLiveData<List<StarObject2>>()

        val ledDescribe = AirLiveData<LEDShowBean>()
        val ledGroupDescribe = AirLiveData<LEDBean>()

        val dsoSubFolder = AirLiveData<DsoSubFolderBean>()
        val dsoRootFolder = AirLiveData<DsoRootFolderBean>()
        val dsoStackConfig = AirLiveData<DsoStackConfig>()

        /**
         * This returns the shared holder itself, not a copy, so callers observe and update the
         * same instance as everyone else.
         */
        fun getDsoCurrentType(): AirLiveData<String> {
            return dsoCurrentType
        }
    }
}
