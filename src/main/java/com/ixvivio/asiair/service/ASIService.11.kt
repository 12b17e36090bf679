package com.ixvivio.asiair.service

import android.app.Service
import android.os.Binder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixvivio.asiair.model.api.entity.AutoRunBean
import com.ixvivio.asiair.model.api.entity.ReqSetWheelSetting
import com.ixvivio.asiair.model.api.entity.SeqBean
import com.ixvivio.asiair.model.api.jsonbean.Camera
import com.ixvivio.asiair.model.api.jsonbean.Mount
import com.ixvivio.asiair.model.api.jsonbean.SettleParameter
import com.ixvivio.asiair.socket.SocketClient
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.util.LogUtil
import java.util.concurrent.Executor

class ASIService : Service() {

    private var pool: Executor? = null
    private var mGuiderSocketClient: SocketClient? = null
    private var tempLatitude = 0.0
    private var tempLongitude = 0.0
    val mBinder = AirBinder()
    private var pool2: Executor? = null
    private var pool3: Executor? = null

    inner class AirBinder : Binder() {

        fun closeWheel(callBack: RequestCallBack) {
            sendMainCmd(callBack, "close_wheel")
            // The wheel state is queried right after the close command so listeners see the new
            // state.
            getWheelState()
        }

        fun closeWheel() {
            sendMainCmd("close_wheel")
            getWheelState()
        }

        fun getWheelState() {
            sendMainCmd("get_wheel_state")
        }

        fun getWheelSlotNames() {
            sendMainCmd("get_wheel_slot_name")
        }

        fun getWheelSetting() {
            sendMainCmd("get_wheel_setting")
        }

        fun setWheelSlotNames(names: Array<String>) {
            // Each slot name is spread as its own argument, in array order.
            sendMainCmd("set_wheel_slot_name", *names)
        }

        fun setWheelSetting(setting: ReqSetWheelSetting) {
            sendMainCmd("set_wheel_setting", setting)
        }

        fun getWheelPosition() {
            sendMainCmd("get_wheel_position")
        }

        fun setWheelPosition(position: Int) {
            sendMainCmd("set_wheel_position", position)
        }

        fun resetSequenceProgress(callBack: RequestCallBack? = null) {
            sendMainCmd(callBack, "reset_sequence_progress")
        }

        fun clearAllSequence() {
            sendMainCmd("clear_sequence")
        }

        fun deleteOneSequence(id: Int) {
            sendMainCmd("delete_sequence", id)
        }

        fun setSequence(sequence: SeqBean) {
            sendMainCmd("set_sequence", sequence)
        }

        fun setSequence(callBack: RequestCallBack, sequence: SeqBean) {
            sendMainCmd(callBack, "set_sequence", sequence)
        }

        fun setSequenceSetting(sequenceSetting: AutoRunBean) {
            sendMainCmd("set_sequence_setting", sequenceSetting)
        }

        fun setSequenceSetting(callBack: RequestCallBack?, sequenceSetting: AutoRunBean) {
            sendMainCmd(callBack, "set_sequence_setting", sequenceSetting)
        }

        fun setSequenceSettingGroupName(targetName: String) {
            saveSequenceConfig(
                JsonObject().also {
                    // The target name is trimmed and every slash becomes a hyphen, so " M31/Core "
                    // is stored as "M31-Core" and the group name never holds a slash.
                    val name = targetName.trim().replace("/", "-")
                    it.addProperty("group_name", name)
                }
            )
        }

        fun setSequenceSettingTargetCoord(ra: Double, dec: Double) {
            saveSequenceConfig(
                JsonObject().also {
                    val ja = JsonArray()
                    ja.add(ra)
                    ja.add(dec)
                    // The coordinate array keeps RA first and Dec second.
                    it.add("target_coord", ja)
                }
            )
        }

        fun saveSequenceConfig(jo: JsonObject) {
            sendMainCmd("set_sequence_setting", jo)
        }

        fun getMeridDelta() {
            sendMainCmd("get_merid_delta")
        }

        fun setMeridSetting(key: String, value: Int) {
            // The caller's key is written as-is into a one-entry object.
            sendMainCmd("set_merid_setting", JsonObject().also { it.addProperty(key, value) })
        }

        fun getTargetSequence(callBack: RequestCallBack? = null) {
            sendMainCmd(callBack, "get_target_sequences")
        }

        fun getImgFileTotalPage(path: String, callBack: RequestCallBack? = null) {
            sendMainCmd(callBack, "get_img_file_page_number", path)
        }

        fun getImgFileByPage(page: Int, callBack: RequestCallBack? = null) {
            sendMainCmd(callBack, "get_img_file_page_name", page)
        }

        fun deleteImgFile(fileName: String, storageType: String = "") {
            sendMainCmdObj("delete_image", JsonObject().also { it.addProperty("name", fileName) })
        }

        fun clearStorage(storageType: String) {
            // This uses the same "delete_image" command as a single-file delete, but with a
            // "storage" key in place of "name".
            sendMainCmdObj("delete_image", JsonObject().also { it.addProperty("storage", storageType) })
        }

        fun formatDrive(callBack: RequestCallBack? = null, storageType: String) {
            sendMainCmd(callBack, "format_drive", storageType)
        }

        fun checkOsHasRollback(callBack: RequestCallBack? = null) {
            sendMainCmd(callBack, "is_downgraded")
        }

        fun clearOsRollbackTag() {
            sendMainCmd("clear_downgrade")
        }


        private fun setGuiderConnect(callBack: RequestCallBack?, obj: Any?) {
            // The caller's callback is wrapped, so the guider connect reply goes through
            // SetGuiderConnectCallBack first.
            sendGuiderCmd(SetGuiderConnectCallBack(callBack, this), "set_connected", obj)
        }


        fun openGuiderCamera(id: Int, callBack: RequestCallBack? = null) {
            // The camera index is sent before the connect request, so the connect applies to the
            // chosen camera.
            setGuiderCamera(id)
            setGuiderConnect(callBack, Camera(true))
        }

        fun closeGuiderCamera(callBack: RequestCallBack? = null) {
            setGuiderConnect(callBack, Camera(false))
        }

        fun openGuiderMount2(longitude: Double, latitude: Double, id: Int? = null) {
            // The location is stored before the connect. Unlike openGuiderMount, this sends the
            // connect without a callback.
            setTempLocation(longitude, latitude)
            id?.let { setGuiderMount(it) }
            sendGuiderCmd("set_connected", Mount(true, true))
        }

        fun setTempLocation(longitude: Double, latitude: Double) {
            tempLongitude = longitude
            tempLatitude = latitude
        }

        fun openGuiderMount(id: Int? = null, callBack: RequestCallBack? = null) {
            // When no id is given, the mount selection is left as it is and only the connect is
            // sent.
            id?.let { setGuiderMount(id) }
            setGuiderConnect(callBack, Mount(true, true))
        }

        fun closeGuiderMount(callBack: RequestCallBack? = null) {
            setGuiderConnect(callBack, Mount(false))
        }

        fun getGuiderCameraState(isDebug: Boolean = false) {
            // Debug mode only logs whether each pool and the guider socket are set; the state
            // request is sent either way.
            if (isDebug) {
                LogUtil.f("ConnectServer", "pool -> ${pool != null}  pool2 -> ${pool2 != null}  pool3 -> ${pool3 != null}")
                LogUtil.f("ConnectServer", "mGuiderSocketClient -> ${mGuiderSocketClient != null}")
                LogUtil.f("ConnectServer", "socketDebugInfo = ${mGuiderSocketClient?.socketDebugInfo}")
            }
            sendGuiderCmd("get_app_state")
        }

        fun getGuiderCameraState(callBack: RequestCallBack) {
            sendGuiderCmd(callBack, "get_app_state")
        }

        fun getGuiderCameraInfo(id: Int? = null) {
            // With no id the request goes out with no argument instead of a null one.
            if (id == null) {
                sendGuiderCmd("get_camera_info")
            } else {
                sendGuiderCmd("get_camera_info", id)
            }
        }


        fun selectGuiderStar(x: Float, y: Float) {
            sendGuiderCmd("set_lock_position", x, y, false)
        }

        fun getGuiderLockPosition() {
            sendGuiderCmd("get_lock_position")
        }

        fun setAppKeyValue(key: String, z: Boolean) {
            sendMainCmd("set_app_setting", JsonObject().also { it.addProperty(key, z) })
        }

        fun setAppKeyValue(key: String, str: String) {
            sendMainCmd("set_app_setting", JsonObject().also { it.addProperty(key, str) })
        }

        fun setAppKeyValue(key: String, i: Int) {
            sendMainCmd("set_app_setting", JsonObject().also { it.addProperty(key, i) })
        }

        fun setAppKeyValue(key: String, d: Double) {
            sendMainCmd("set_app_setting", JsonObject().also { it.addProperty(key, d) })
        }

        fun submitUserPreference(map: Map<String, Any>) {
            // Only Boolean, String, Double and Int values are copied into the request; an entry of
            // any other type, such as Long or Float, is skipped without error.
            sendMainCmd("set_app_setting", JsonObject().also { joo ->
                map.forEach { mam ->
                    val mavalue = mam.value
                    if (mavalue is Boolean) joo.addProperty(mam.key, mavalue)
                    if (mavalue is String) joo.addProperty(mam.key, mavalue)
                    if (mavalue is Double) joo.addProperty(mam.key, mavalue)
                    if (mavalue is Int) joo.addProperty(mam.key, mavalue)
                }
            })
            // Settings are read back right after the write so the posted preferences follow the
            // new values.
            getUserPreference()
        }

        fun getUserPreference() {
            sendMainCmd(GetUserPreferenceCallBack(this), "get_app_setting")
        }

        fun getLastMountIndex() {
            sendGuiderCmd(GetLastMountIndexCallBack(), "get_mount_index")
        }

        fun refreshGuiderAndMount(refreshCamera: Boolean = true, refreshMount: Boolean = true) {
            // A new list is made on every refresh and given to both the camera-list callback and
            // the "get_connected" callback, so the two share one list for this refresh only.
            val list = mutableListOf<MutableList<Any>>()
            if (refreshCamera) {
                sendGuiderCmd(
                    RefreshGuiderAndMountCallBack1(list),
                    "get_connected_cameras"
                )
            }
            if (refreshMount) {
                // The mount list is re-requested only while the last posted list has fewer than 10
                // entries; a list that was never posted counts as empty, so it is always fetched
                // the first time.
                if ((mountDriveList.lastPostValue?.size ?: 0) < 10)
                    sendGuiderCmd(RefreshGuiderAndMountCallBack2(), "get_mount_list")
            }
            // "get_connected" is sent even when both refresh flags are false; the flags are passed
            // on so the callback can tell which parts were asked for.
            sendGuiderCmd(
                RefreshGuiderAndMountCallBack3(
                    refreshCamera = refreshCamera,
                    cameraList = list,
                    refreshMount = refreshMount,
                    service = this@ASIService,
                    binder = this
                ), "get_connected"
            )
        }

        fun getDitherInfo() {
            mBinder.getDitherInfo(GetDitherInfoCallBack())
        }

        fun isGuiderCameraConnected() {
            sendGuiderCmd("get_connected")
        }

        fun setGuiderCamera(index: Int) {
            sendGuiderCmd("set_camera_idx", index)
        }

        fun setGuiderMount(index: Int) {
            sendGuiderCmd("select_mount_list_index", index)
        }

        fun getGuiderSearchRegion() {
            mBinder.sendGuiderCmd("get_search_region")
        }

        fun getGuiderFlipState() {
            sendGuiderCmd("get_flip_calibration")
        }

        fun getGuiderSetting() {
            sendGuiderCmd("get_setting")
        }

        fun getGuiderDarkInfo() {
            sendGuiderCmd("get_dark_info")
        }

        fun getGuiderSetting(callBack: RequestCallBack) {
            sendGuiderCmd(callBack, "get_setting")
        }

        fun setGuiderSetting(key: String, value: Boolean) {
            // Each setting write is followed by a full settings read, for every value type.
            sendGuiderCmd("set_setting", JsonObject().also { it.addProperty(key, value) })
            getGuiderSetting()
        }

        fun setGuiderSetting(key: String, value: Int) {
            sendGuiderCmd("set_setting", JsonObject().also { it.addProperty(key, value) })
            getGuiderSetting()
        }

        fun setGuiderSetting(key: String, value: Float) {
            sendGuiderCmd("set_setting", JsonObject().also { it.addProperty(key, value) })
            getGuiderSetting()
        }

        fun getCalibrated(callBack: RequestCallBack? = null) {
            if (callBack != null) {
                mBinder.sendGuiderCmd(callBack, "get_calibrated")
            } else {
                mBinder.sendGuiderCmd("get_calibrated")
            }
        }

        fun startGuiderGuide() {
            // Nothing is sent until a dither config has been posted. Unset settle values fall back
            // to 1.5 and 10, and the timeout is always 60, e.g. settle_arcsec = null and
            // settle_time_sec = 5 give pixels 1.5, time 5, timeout 60.
            val ditherConfig = Companion.ditherConfig.lastPostValue ?: return
            val data = SettleParameter().also {
                it.pixels = ditherConfig.settle_arcsec ?: 1.5
                it.time = ditherConfig.settle_time_sec ?: 10
                it.timeout = 60
            }
            mBinder.sendGuiderCmd("guide", data, false)
        }

        fun getGuiderExposure() {
            mBinder.sendGuiderCmd("get_exposure")
        }

        fun getGuiderCalibrationAngle() {
            mBinder.sendGuiderCmd("get_ra_dec_angle")
        }

        fun getGuiderCalibrationHistoryData() {
            mBinder.sendGuiderCmd("get_ra_dec_history")
        }

        fun getGuiderGain() {
            mBinder.sendGuiderCmd("get_gain")
        }

        fun setGuiderGain(gain: Int) {
            mBinder.sendGuiderCmd("set_gain", gain)
            // The new gain is posted locally at once, without waiting for the device to reply.
            guideCameraGainVal.postValue(gain)
        }

        fun getMountState(isAsiMount: Boolean = true) {
            mBinder.getScopeCap()
            mBinder.getScopeMode()
            mBinder.getGuideRate()
            mBinder.getSlewRate()
            // Non-ASI mounts get only the cap, mode, guide rate and slew rate queries; azimuth,
            // sound and BLE info are skipped.
            if (isAsiMount) {
                mBinder.getMountAz()
                mBinder.getAmdSetSound()
                mBinder.getMountBleInfo()
            }
        }

        fun getScopeCap() {
            mBinder.sendGuiderCmd(GetScopeCapCallBack(), "scope_get_cap")
        }

        fun getScopeMode() {
            mBinder.sendGuiderCmd(GetScopeModeCallBack(), "scope_get_mode")
        }

        fun setScopeMode(mode: String) {
            mBinder.sendGuiderCmd("scope_set_mode", mode)
        }

        fun getMountAz() {
            mBinder.sendGuiderCmd(GetMountAzCallBack(), "scope_get_horiz_coord")
        }

        fun getMountRaDec() {
            mBinder.sendGuiderCmd(GetMountRaDecCallBack(), "scope_get_ra_dec")
        }

        fun getMountVoltage() {
            mBinder.sendGuiderCmd(GetMountVoltageCallBack(), "scope_get_input_voltage")
        }

        fun getGuideRate() {
            mBinder.sendGuiderCmd(GetGuideRateCallBack(), "scope_get_guide_rate")
        }

        fun setGuideRate(rate: Double) {
            mBinder.sendGuiderCmd("scope_set_guide_rate", rate)
        }

        fun getTrackMode() {
            mBinder.sendGuiderCmd(GetTrackModeCallBack(), "scope_get_track_mode")
        }

    }

}
