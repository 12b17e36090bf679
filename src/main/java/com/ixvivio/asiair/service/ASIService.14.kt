package com.ixvivio.asiair.service

import android.app.Service
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.entity.Device
import com.ixvivio.asiair.entity.GuiderRaDec
import com.ixvivio.asiair.entity.MyCamera
import com.ixvivio.asiair.entity.WheelProperty
import com.ixvivio.asiair.model.api.jsonbean.CameraInfo
import com.ixvivio.asiair.model.api.jsonbean.ControlListBean
import com.ixvivio.asiair.model.api.jsonbean.ControlValue
import com.ixvivio.asiair.model.api.jsonbean.DarkInfo
import com.ixvivio.asiair.model.api.jsonbean.FileNameRuleBean
import com.ixvivio.asiair.model.api.jsonbean.GainSegment
import com.ixvivio.asiair.model.api.jsonbean.GuiderGain
import com.ixvivio.asiair.model.api.jsonbean.GuiderSettings
import com.ixvivio.asiair.model.api.jsonbean.StateBean

/**
 * Holds the shared live-data state of the main camera, guide camera, wheel,
 * guider graph, image processing options and device capability flags.
 */
class ASIService : Service() {
    /**
     * State lives in the companion object, so it is shared across the whole process rather than
     * owned by any one service instance. Every field is a var: assigning a new AirLiveData leaves
     * observers still attached to the old object, and they stop receiving updates.
     */
    companion object {
        /** 主相机风扇风速是否支持半速 */
        var mainCameraSupportFanSpeed = AirLiveData<Boolean>()

        /** 主相机风扇是否半速 */
        var mainCameraFanHalfSpeed = AirLiveData<Boolean>()

        /** 主相机信息 */
        var mainCameraInfo = AirLiveData<CameraInfo>()

        /** 主相机 */
        var mainCamera = AirLiveData<MyCamera>()

        /** 主相机是否正在拍摄 */
        var mainCameraIsRunning = AirLiveData<Boolean>()

        /** 主相机当前状态 */
        var mainCameraWorkingState = AirLiveData<StateBean>()

        /** 主相机控制列表 */
        var mainCameraControlList = AirLiveData<List<ControlListBean.ControlBean>>()

        /** 主相机属性列表 */
        var mainCameraAirLiveData = AirLiveData<List<Device>>()

        /** 相机类型是否是数码单反 */
        var mainCameraIsDslr = AirLiveData<Boolean>()

        /** 是否当前打开了相机连接 */
        var isMainCameraOpened = AirLiveData<Boolean>()

        /** 主相机焦距 */
        var mainCameraFocalLength = AirLiveData<Int>()

        /** 当前选择的 bin */
        var nowBin = AirLiveData<Int>()

        /** 主相机是否支持的拍摄模式 */
        var mainCameraFrameSupport = AirLiveData<ControlValue>()

        /** 当前选择的主相机拍摄模式 */
        var mainCameraFrame = AirLiveData<Int>()

        /** 当前主相机文件规则  */
        var mainCameraFileRule = AirLiveData<FileNameRuleBean>()

        /** 导星相机是否连接 */
        var isGuideCameraOpened = AirLiveData<Boolean>()

        /** 导星相机属性列表 */
        var guideCameraAirLiveData = AirLiveData<List<Device>>()

        /** 导星相机增益列表 */
        var guideCameraGain = AirLiveData<GuiderGain>()

        /** 导星相机当前增益值 */
        var guideCameraGainVal = AirLiveData<Int>()

        /** 导星相机增益控制范围 */
        var guideCameraGainSegment = AirLiveData<GainSegment>()

        /** 导星相机设置信息 */
        var guideCameraSettings = AirLiveData<GuiderSettings>()

        /** 导星相机是否开启了ROI */
        var isGuiderInSubframe = AirLiveData<Boolean>()

        /** 手动滤镜列表 */
        var wheelSlotsAirLiveData = AirLiveData<WheelProperty>()

        /** 滤镜轮是否连接 */
        var isWheelOpen = AirLiveData<Boolean>()

        /** 滤镜轮属性列表 */
        var wheelAirLiveData = AirLiveData<List<Device>>()

        /** 手动滤镜轮旋转方向 */
        var rotateWay = AirLiveData<Boolean>()

        /** 暗场属性 */
        var darkInfoListLiveData = AirLiveData<List<DarkInfo>>()

        /**
         * These are histogram options, kept as independent flags with no rule tying one to the
         * other.
         */
        var histNonlinear = AirLiveData<Boolean>()
        var histUseLog = AirLiveData<Boolean>()

        /**
         * This is the auto white balance option flag.
         */
        var autoWhiteBalance = AirLiveData<Boolean>()

        /**
         * This is the continuous preview option flag.
         */
        var continuousPreview = AirLiveData<Boolean>()

        /** 是否需要自动循环 */
        var needAutoLoop = AirLiveData<Boolean>()

        /** 拍摄的主相机图片的进度 */
        var mainImgProgress = AirLiveData<Int>()

        /** 拍摄的导星相机图片的进度 */
        var guideImgProgress = AirLiveData<Int>()

        /** 主相机拍摄的FPS */
        var mainImgFPS = AirLiveData<Float>()

        /** 导星相机图片拍摄的FPS */
        var guiderImgFPS = AirLiveData<Float>()

        /** 导星 RA/DEC 角度 */
        var guiderRaDecAngle = AirLiveData<List<Double>>()

        /**
         * This is a plain nullable field, not live data, so writing to it notifies no observer. It
         * stays null until something assigns it.
         */
        var tempGuiderGraphList: GuiderRaDec? = null
        /**
         * This publishes GuiderRaDec data to observers, unlike the plain field above.
         */
        var guiderGraphLiveData = AirLiveData<GuiderRaDec>()

        /** 相机连接状态 */
        var mainCameraConnect = AirLiveData<Boolean>()

        /** 主相机当前的温度 */
        var mainCameraTemp = AirLiveData<Float>()

        /** 主相机当前的预览图片尺寸 */
        var mainImgResolution = AirLiveData<String>()

        /** 是否连接上的rpi4 */
        var is_pi4 = AirLiveData<Boolean>()

        /** 是否是pro版本 */
        var is_pro = AirLiveData<Boolean>()

        /** 是否是plus版本 */
        var is_plus = AirLiveData<Boolean>()

        /** 是否是mini版本 */
        var is_mini = AirLiveData<Boolean>()

        /** 是否是air相机 */
        var is_air_camera = AirLiveData<Boolean>()

        /**
         * This is a free-form String, so no set of allowed modes is enforced here.
         */
        var airCameraMode = AirLiveData<String>()

        /** 是否支持回滚固件 */
        var supportRollbackFw = AirLiveData<Boolean>()

        /** 是否支持供电模块 */
        var supportPowerCtrl = AirLiveData<Boolean>()
        /**
         * This is a separate flag from supportPowerCtrl; nothing here sets one from the other.
         */
        var supportPowerPortManagement = AirLiveData<Boolean>()

        /** air 型号 */
        var air_model = AirLiveData<String>()

        var deviceLock = AirLiveData<Boolean>()
    }
}
