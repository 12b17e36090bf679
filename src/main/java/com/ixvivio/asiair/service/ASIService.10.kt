package com.ixvivio.asiair.service

import android.app.Service
import android.os.Binder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixvivio.asiair.R
import com.ixvivio.asiair.model.api.jsonbean.ROIBean
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.socket.SocketClient
import com.ixvivio.asiair.socket.callback.RequestCallBack
import com.ixvivio.asiair.socket.callback.ServerCallBack
import com.ixvivio.asiair.util.LogUtil
import java.util.concurrent.CopyOnWriteArrayList

class ASIService : Service() {

	internal var TAG = javaClass.simpleName

	/**
	 * Copy-on-write, so callbacks can be added or removed while a socket thread walks the list.
	 * Adding the same callback twice delivers each event twice, and remove drops only one copy.
	 */
	internal var mainCtrlCbList = CopyOnWriteArrayList<ServerCallBack>()
	internal var guiderCtrlCbList = CopyOnWriteArrayList<ServerCallBack>()
	private var serverIP: String? = null
	internal var mBinder = AirBinder()
	private var mGuiderSocketClient: SocketClient? = null
	private var mMainSocketClient: SocketClient? = null

	internal fun syncMountState(isOnline: Boolean) {
		// Only going offline raises an alert; coming back online does nothing.
		if (!isOnline) {
			val tip = getString(R.string.sky_tip_mount_off)
			sendSkyAlert(3, 0, tip)
		}
	}


	private fun syncAirState(isOnline: Boolean) {
		if (!isOnline) {
			val tip = getString(R.string.sky_tip_air_off)
			sendSkyAlert(1, 0, tip)
		}
	}

	/**
	 * Handed to bound clients. Every method forwards to either the main-camera socket or the
	 * guider socket of the enclosing service.
	 */
	inner class AirBinder : Binder() {

		fun sendMainCmdStr(method: String, str: String) {
			sendCMDToMainCameraStr(method, str)
		}

		fun sendMainCmdStr(callBack: RequestCallBack?, method: String, str: String) {
			sendCMDToMainCameraStr(callBack, method, str)
		}

		fun sendMainCmdObj(method: String, jo: JsonObject) {
			sendCMDToMainCameraObj(method, jo)
		}

		fun sendMainCmdObj(callBack: RequestCallBack?, method: String, jo: JsonObject) {
			sendCMDToMainCameraObj(callBack, method, jo)
		}

		fun sendMainCmdObj1(callBack: RequestCallBack?, method: String, jo: Any) {
			sendCMDToMainCameraObj1(callBack, method, jo)
		}


		fun getMainSocketClient() = mMainSocketClient

		fun getGuiderSocketClient() = mGuiderSocketClient

		/**
		 * Only logs and stores the address; no socket is opened here.
		 */
		fun connectServer(ip: String?) {
			LogUtil.e(TAG, "connectMainServer")
			setServerIP(ip)
		}

		fun removeMainCtrlCb(ctrlCb: ServerCallBack) {
			mainCtrlCbList.remove(ctrlCb)
		}

		fun addMainCtrlCb(ctrlCb: ServerCallBack) {
			mainCtrlCbList.add(ctrlCb)
		}

		fun removeGuiderCtrlCb(ctrlCb: ServerCallBack) {
			guiderCtrlCbList.remove(ctrlCb)
		}

		fun addGuiderCtrlCb(ctrlCb: ServerCallBack) {
			guiderCtrlCbList.add(ctrlCb)
		}

		fun setServerIP(ip: String?) {
			serverIP = ip
		}

		fun getServerIP() = serverIP

		fun getMainCameraListLiveData() = mainCameraAirLiveData

		fun getGuideCameraListLiveData() = guideCameraAirLiveData

		fun getWheelLiveData() = wheelAirLiveData

		fun getFocuerLiveData() = focuserAirLiveData

		fun getServerConnectStateLiveData() = serviceConnectStateLiveData


		fun sendMainCmd(method: String, vararg params: Any) {
			sendCMDToMainCamera(method, * params)
		}

		fun sendMainCmdArr(method: String, arr: JsonArray) {
			sendCMDToMainCameraArr(method, arr)
		}

		fun sendMainCmd(callBack: RequestCallBack?, method: String, vararg params: Any) {
			sendCMDToMainCamera(callBack, method, * params)
		}

		fun sendMainCmd(callBack: RequestCallBack?, method: String, params: List<Any>) {
			sendCMDToMainCamera(callBack, method, params)
		}

		fun sendGuiderCmdInd(method: String, value: Int) {
			sendCMDToGuiderCmdInt(method, value)
		}

		fun sendGuiderCmdInd(callBack: RequestCallBack, method: String, value: Int) {
			sendCMDToGuiderCmdInt(callBack, method, value)
		}
		fun sendGuiderCmd(method: String, vararg params: Any) {
			sendCMDToGuiderCamera(method, * params)
		}

		fun sendGuiderCmd(callBack: RequestCallBack, method: String, vararg params: Any) {
			sendCMDToGuiderCamera(callBack, method , * params)
		}

		fun sendGuiderCmdObj(method: String, jo: JsonObject) {
			sendCMDToGuiderCameraObj(method, jo)
		}

		fun sendGuiderCmdObj(callBack: RequestCallBack, method: String, jo: JsonObject) {
			sendCMDToGuiderCameraObj(callBack, method, jo)
		}

		/**
		 * The heartbeat travels on the main socket only; the guider socket is not checked by it.
		 */
		fun sendHeartBeat() {
			sendMainCmd("test_connection")
		}

		fun checkLisense() {
			sendMainCmd("pi_is_verified")
		}

		fun getLastLocationFromPi() {
			sendGuiderCmd("get_user_location")
		}

		fun setLocation2AirAndScope(longitude: Double, latitude: Double) {
			// The two commands take the coordinates in opposite orders: set_user_location gets
			// longitude first, scope_set_location gets latitude first. Keep each order when
			// editing either call.
			mBinder.sendGuiderCmd(SetLocationCallBack(this@ASIService), "set_user_location", longitude, latitude)
			mBinder.sendGuiderCmd("scope_set_location", latitude, longitude)
		}

		fun encryptLisense(callBack: RequestCallBack, licenseObject: JsonObject) {
			sendMainCmd(callBack , "pi_encrypt", licenseObject)
		}
		/**
		 * main camera
		 */

		/**
		 * open camera
		 */
		fun openMainCamera(id: Int) {
			// Both commands go over the main socket. The state query is sent right after the open
			// request, so the reply reflects the camera only if the server handles commands in
			// order.
			sendMainCmd("open_camera", id)
			getMainCameraState()
		}

		fun shutdownAir() {
			sendMainCmd("pi_shutdown")
		}

		fun restartAir() {
			sendMainCmd("pi_reboot")
		}

		fun openMainCamera(id: Int, callBack: RequestCallBack) {
			sendMainCmd(callBack, "open_camera", id)
			getMainCameraState()
		}
		/**
		 * close camera
		 */
		fun closeMainCamera(callBack: RequestCallBack) {
			// No state query follows here; the caller's callback sees the close result.
			sendMainCmd(callBack, "close_camera")
		}

		fun closeMainCamera() {
			sendMainCmd("close_camera")
			getMainCameraState()
		}

		/**
		 * CoolerOn
		 *
		 */
		fun setMainCoolerOn(on: Boolean) {
			// The 1L makes the whole expression Long, so the Long overload of setMainControlValue
			// is chosen and the server receives 1 or 0 as an integer, not as a float.
			setMainControlValue("CoolerOn", if (on) 1L else 0)
			getMainCoolerOn()
		}

		fun getMainCoolerOn() {
			sendMainCmd("get_control_value", "CoolerOn")
		}
		/**
		 * capturetarget
		 *
		 */
		fun setMainSave2Camera(on: Boolean) {
			setMainControlValue("capturetarget", if (on) 1L else 0)
		}
		/**
		 * cablesnap
		 *
		 */
		fun setMainCableSnap(on: Boolean) {
			setMainControlValue("cablesnap", if (on) 1L else 0)
			getMainControls()
		}
		/**
		 * anti dew
		 *
		 */
		fun setMainAntiDew(on: Boolean) {
			setMainControlValue("AntiDewHeater", if (on) 1L else 0)
			getMainAntiDew()
		}

		fun getMainAntiDew() {
			sendMainCmd("get_control_value", "AntiDewHeater")
		}

		/**
		 * mono bin
		 *
		 */
		fun setMainMonoBin(on: Boolean) {
			setMainControlValue("MonoBin", if (on) 1L else 0)
			getMainMonoBin()
		}

		fun getMainMonoBin() {
			sendMainCmd("get_control_value", "MonoBin")
		}
		/**
		 * LedOn
		 *
		 */
		fun setMainLed(on: Boolean) {
			setMainControlValue("LedOn", if (on) 1L else 0)
			getMainLed()
		}

		fun getMainLed() {
			sendMainCmd("get_control_value", "LedOn")
		}
		/**
		 * FanHalfSpeed
		 *
		 */
		fun setMainFanHalfSpeed(on: Boolean) {
			setMainControlValue("FanHalfSpeed", if (on) 1L else 0)
			getMainFanHalfSpeed()
		}


		fun getMainFanHalfSpeed() {
			sendMainCmd("get_control_value", "FanHalfSpeed")
		}
		/**
		 * Temperature
		 *
		 */
		fun getMainTemp() {
			sendMainCmd("get_control_value", "Temperature")
		}
		/**
		 * TargetTemperature
		 *
		 */
		fun setMainCoolerTargetTemp(temp: Float) {
			// Goes through the Float overload, so a fractional target such as -10.5 reaches the
			// server unrounded.
			setMainControlValue("TargetTemp", temp)
		}

		fun getMainCoolerTargetTemp() {
			sendMainCmd("get_control_value", "TargetTemp")
		}
		/**
		 * CoolPowerPerc
		 *
		 */
		fun getMainCoolerPower() {
			sendMainCmd("get_control_value", "CoolPowerPerc")
		}
		/**
		 * Exposure
		 *
		 */

		fun setMainExposure(value: Long, needGet: Boolean = true) {
			setMainControlValue("Exposure", value)
			if (needGet) {
				getMainExposure()
			}
		}

		fun getMainExposure(callBack: RequestCallBack? = null) {
			sendMainCmd(callBack , "get_control_value", "Exposure")
		}
		/**
		 * Gain
		 *
		 */
		fun setMainGain(value: Long) {
			setMainControlValue("Gain", value)
			// The LiveData takes the requested value at once without reading it back, so it shows
			// what was asked for even if the server clamps or rejects it.
			mainCameraGainVal.postValue(value)
		}


		fun getMainGain() {
			sendMainCmd("get_control_value", "Gain")
		}
		/**
		 * Red
		 *
		 */
		fun getMainRed() {
			sendMainCmd("get_control_value", "Red")
		}

		fun setMainRed(value: Long) {
			setMainControlValue("Red", value)
			mainCameraRed.postValue(value)
		}
		/**
		 * Blue
		 *
		 */

		fun getMainBlue() {
			sendMainCmd("get_control_value", "Blue")
		}

		fun setMainBlue(value: Long) {
			setMainControlValue("Blue", value)
			mainCameraBlue.postValue(value)
		}
		/**
		 * ROI
		 *
		 */

		fun setMainROI(left: Int, top: Int, width: Int, height: Int) {
			sendMainCmd("set_subframe", ROIBean(left, top, width, height))
			getMainROI()
		}

		fun getMainROI() {
			sendMainCmd("get_subframe")
		}
		/**
		 * Bin
		 *
		 */

		fun setMainBin(bin: Int) {
			mBinder.sendMainCmd("set_camera_bin", bin)
			getMainBin()
		}
		fun getMainBin() {
			mBinder.sendMainCmd("get_camera_bin")
		}
		/**
		 * Focal length
		 *
		 */

		fun setMainFocalLength(length: Int) {
			// The value is posted and stored in preferences straight after sending, before any
			// reply. Local state and the server can therefore differ if the command fails.
			mBinder.sendMainCmd("set_focal_length", length)
			mainCameraFocalLength.postValue(length)
			PreferenceHelper.setMainFocalLength(length)
		}

		fun getMainFocalLength() {
			mBinder.sendMainCmd("get_focal_length")
		}

		fun getMainCanAbortExpose() {
			mBinder.sendMainCmd("can_abort_expose")
		}

		/**
		 * One call sends two requests: camera state and then app state.
		 */
		fun getMainCameraState() {
			sendMainCmd("get_camera_state")
			getAppState()
		}

		fun getAppState() {
			sendMainCmd("get_app_state")
		}

		fun getFilenameRule() {
			sendMainCmd("get_img_name_field")
		}

		/**
		 * Sends a one-property object, for example {"key": true}. The String overload below sends
		 * {"key": "text"}.
		 */
		fun setFilenameRule(key: String, value: Boolean) {
			val obj = JsonObject()
			obj.addProperty(key, value)
			sendMainCmd("set_img_name_field", obj)
		}

		fun setFilenameRule(key: String, value: String) {
			val obj = JsonObject()
			obj.addProperty(key, value)
			sendMainCmd("set_img_name_field", obj)
		}

		fun getMainConnectedCameras() {
			sendMainCmd("get_connected_cameras")
		}

		fun getPIInfo() {
			sendMainCmd("pi_get_info")
		}

		fun getPlanetData() {
			sendMainCmd("get_planet_position")
		}

		fun getLabTestSetting() {
			sendMainCmd("get_test_setting")
		}

		fun getLabTest3PASetting() {
			sendMainCmd("get_3p_pa_setting")
		}

		fun getPersonalSetting () {
			sendMainCmd("get_setting")
		}

		fun setPersonalSetting(jo: JsonObject) {
			sendMainCmdObj("set_setting", jo)
		}

		fun setAm5SetSound(pos: Int) {
			// Beep volume goes through the guider socket, not the main one, and is read back
			// through AmdSetSoundCallBack.
			sendCMDToGuiderCameraObj("scope_set_beep_volume", pos)
			getAmdSetSound()
		}

		private fun getAmdSetSound() {
			sendCMDToGuiderCamera(AmdSetSoundCallBack(), "scope_get_beep_volume")
		}

		/**
		 * Sends only the ble_name field of the mount info, over the guider socket.
		 */
		fun changeMountBleName(name: String) {
			val jo = JsonObject()
			jo.addProperty("ble_name", name)
			sendCMDToGuiderCameraObj("scope_set_mount_info", jo)
		}

		fun getMountBleInfo() {
			sendCMDToGuiderCamera(MountBleInfoCallBack(), "get_connected_mount_info")
		}

		fun getMainCameraInfo() {
			sendMainCmd("get_camera_info")
		}

		fun getMainControls() {
			mBinder.sendMainCmd("get_controls")
		}

		/**
		 * The blocking flag is sent to the server as a parameter and defaults to true.
		 */
		fun stopMainExposure(blocking: Boolean = true, callBack: RequestCallBack? = null) {
			sendMainCmd(callBack, "stop_exposure", blocking)
		}

		fun stopMainSend(callBack: RequestCallBack? = null) {
			sendMainCmd(callBack, "stop_send")
		}

		fun setMainControlValue(name: String, value: Float) {
			sendMainCmd("set_control_value", name, value)
		}

		fun setMainControlValue(name: String, value: Long) {
			sendMainCmd("set_control_value", name, value)
		}

		/**
		 *
		 * focuser
		 *
		 */

		fun getConnectedFocuser() {
			sendMainCmd("get_connected_focuser")
		}

		/**
		 * The state query is sent even when a callback is given, and it does not wait for the open
		 * reply.
		 */
		fun openFocuser(id: Int, callBack: RequestCallBack? = null) {
			sendMainCmd(callBack,"open_focuser", id)
			getFocuserState()
		}

		fun closeFocuser(callBack: RequestCallBack) {
			sendMainCmd(callBack,"close_focuser")
		}

		fun getFocuserState() {
			sendMainCmd("get_focuser_state")
		}

		fun getFocuserCurrentPos() {
			sendMainCmd("get_focuser_position")
		}

		fun focuserGotoPos(pos: Int, callBack: RequestCallBack) {
			sendMainCmd(callBack, "move_focuser", pos)
		}

		fun getFocuserSetting(callBack: RequestCallBack) {
			sendMainCmd(callBack, "get_focuser_setting")
		}

		fun getFocuserValue(key: String, callBack: RequestCallBack) {
			sendMainCmd(callBack, "get_focuser_value", key)
		}

		fun setFocuserSetting(jo: JsonObject, callBack: RequestCallBack) {
			sendMainCmd(callBack, "set_focuser_setting", jo)
		}

		fun setFocuserValue(jo: JsonObject, callBack: RequestCallBack) {
			sendMainCmd(callBack, "set_focuser_value", jo)
		}

		/**
		 *
		 * caa
		 *
		 */

		fun getCaaInfo() {
			sendMainCmd("get_caa_info")
		}

		fun openCaa(id: Int, callBack: RequestCallBack? = null) {
			sendMainCmd(callBack, "open_caa", id)
		}
		fun closeCaa(callBack: RequestCallBack) {
			sendMainCmd(callBack, "close_caa");
		}
		/**
		 * The callback comes first and has a default, so a caller that omits it must pass angle by
		 * name.
		 */
		fun startCaaMove(callBack: RequestCallBack? = null, angle: Double) {
			sendMainCmd(callBack, "move_caa", angle)
		}

		fun stopCaaMove(callBack: RequestCallBack? = null) {
			sendMainCmd(callBack, "stop_caa")
		}
		/**
		 *
		 * wheel
		 *
		 */

		fun getConnectedWheels() {
			sendMainCmd("get_connected_wheels")
		}

		fun openWheel(id: Int) {
			sendMainCmd("open_wheel", id)
			getWheelState()
		}

		fun openWheel(id: Int, callBack: RequestCallBack) {
			sendMainCmd(callBack, "open_wheel", id)
			getWheelState()
		}

	}
}
