package com.ixvivio.asiair.fragment

import android.location.Location
import android.widget.TextView
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.DEC
import com.ixvivio.asiair.entity.RA
import com.ixvivio.asiair.entity.StarObject2
import com.ixvivio.asiair.model.repository.greebdao.DbController
import com.ixvivio.asiair.model.repository.greebdao.StarDBRecord
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.DebugUtils
import com.ixvivio.asiair.util.PlanetUtil
import com.ixvivio.asiair.util.ToastUtil
import com.drabenix.baselibrary.widget.CustomDialog
import net.sourceforge.novaforjava.api.LnHrzPosn
import org.json.JSONObject

class PreviewFragment : BaseFragment() {
    var mBinder: ASIService.AirBinder? = null
    private var targetTitleTvInGotoDialog: TextView? = null
    var gotoingDialog: CustomDialog? = null
    private var auto_tvTitle: TextView? = null
    private var autoTargetRaDec1: TextView? = null
    private var isImageGoto = false


    fun gotoTarget(autoEnable: Boolean, isImgGoto: Boolean, angle: Double?) {
        isImageGoto = isImgGoto
        // A null camera state counts as not opened. The check applies only when the caller asks
        // for auto and auto center is switched on.
        if (autoEnable && ASIService.goToNeedAutoCenter.getLastPostValue() == true && ASIService.isMainCameraOpened.getLastPostValue() != true) {
            //Can't go to with auto center while the main camera is not opened
            val titleTip = getString(R.string.goto_rejected_title)
            val contentTip = getString(R.string.goto_rejected_content_camera_disconnect)
            showTipDialog(titleTip, contentTip)
            return
        }
        // The target coordinates live in the views' tags as RA and DEC objects, not in their text.
        // A tag of any other type makes the cast throw.
        val gotoRa = getTelescopeTargetRaVal()?.tag as RA?
        val gotoDec = getTelescopeTargetDecVal()?.tag as DEC?
        if (gotoRa == null || gotoDec == null) {
            ToastUtil.showToast(R.string.hint_target_ra_dec_need_input)
            return
        }

        // This location may be null. Planet positions below then fall back to longitude and
        // latitude 0.0.
        val location = ASIService.locationForStar.lastPostValue as Location?
        val tmpDbRecord = StarDBRecord(
            Constants.STAR_SS,
            "",
            gotoRa.raDouble,
            gotoDec.decDouble,
            0
        )
        val tmpSky = StarObject2(tmpDbRecord)
        val altInfo: LnHrzPosn = tmpSky.currentAltitude
        // Targets below the horizon are rejected before any command is sent. The altitude comes
        // from a throwaway record built from the entered coordinates.
        if (altInfo.alt < 0) {
            val titleTip = getString(R.string.goto_rejected_title)
            val contentTip =
                getString(R.string.goto_rejected_object_underground) + DebugUtils.getObjectAltDebugInfo(
                    location,
                    tmpSky,
                    altInfo
                )
            showTipDialog(titleTip, contentTip)
            return
        }

        // When getTvTargetName() returns null, toString() gives the text "null", not "". The
        // underscore below therefore replaces only an empty field.
        var targetName = getTvTargetName()?.text.toString()
        // An empty name is sent as "_".
        if (targetName == "") {
            targetName = "_"
        }

        val planetUtil = PlanetUtil(
            activity, location?.longitude ?: 0.0,
            location?.latitude ?: 0.0
        )
        // 太阳系天体（月亮、太阳、水星、金星、火星、木星、土星、天王星、海王星、冥王星）按当前坐标 go to

        when (targetName) {
            // Moon and sun positions come from the device, not from PlanetUtil. The goto runs only
            // after the reply arrives. If mBinder is null, or onFail fires, nothing moves.
            getString(R.string.planet_moon), getString(R.string.planet_sun) -> {
                if(mBinder != null){
                    mBinder!!.sendMainCmd(object : RequestSimpleCallBack() {
                        override fun onSuccess(result: String) {
                                // JSONObject(result) is outside the try, so a reply that is not
                                // JSON throws here. A missing "moon" or "sun" array, or a detached
                                // fragment at requireContext(), is caught below. The goto still
                                // runs with whatever moon and sun values Constants held before.
                                val jResult = JSONObject(result).optJSONObject("result")
                                try {
                                    val jMoon = jResult.optJSONArray("moon")
                                    val raMoon = jMoon.optDouble(0)
                                    val decMoon = jMoon.optDouble(1)
                                    Constants.moonRa =  raMoon
                                    Constants.moonDec =  decMoon
                                    val jSun = jResult.optJSONArray("sun")
                                    val raSun = jSun.optDouble(0)
                                    val decSun = jSun.optDouble(1)
                                    Constants.sunRa =  raSun
                                    Constants.sunDec =  decSun
                                    val mContext = requireContext()
                                    val mDbController = DbController.getInstance(mContext)
                                    mDbController?.updateSun(Constants.sunRa, Constants.sunDec)
                                    mDbController?.updateMoon(Constants.moonRa, Constants.moonDec)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                ThreadUtils.runOnUiThread {
                                    if (targetName == getString(R.string.planet_moon)) {
                                        //月亮
                                        val gotoRa = RA(Constants.moonRa)
                                        val gotoDec = DEC(Constants.moonDec)

                                        // Update both text and tag so the next gotoTarget reads
                                        // the fresh position from the tag.
                                        getTelescopeTargetRaVal()?.text = gotoRa.raString
                                        getTelescopeTargetRaVal()?.tag = gotoRa
                                        getTelescopeTargetDecVal()?.text = gotoDec.decString
                                        getTelescopeTargetDecVal()?.tag = gotoDec
                                        // Constants.moonRa is in degrees and divided by 15 to give
                                        // hours, as in every branch; for example 180 / 15 = 12 h.
                                        // The tags above keep the degree value.
                                        realGotoTarget(
                                            targetName, Constants.moonRa / 15,
                                            Constants.moonDec, autoEnable, angle
                                        )
                                    }
                                    if (targetName == getString(R.string.planet_sun)) {
                                        //太阳
                                        val gotoRa = RA(Constants.sunRa)
                                        val gotoDec = DEC(Constants.sunDec)

                                        getTelescopeTargetRaVal()?.text = gotoRa.raString
                                        getTelescopeTargetRaVal()?.tag = gotoRa
                                        getTelescopeTargetDecVal()?.text = gotoDec.decString
                                        getTelescopeTargetDecVal()?.tag = gotoDec
                                        realGotoTarget(
                                            targetName, Constants.sunRa / 15,
                                            Constants.sunDec, autoEnable, angle
                                        )
                                    }
                                }
                        }

                        override fun onFail(errCode: Int, errMsg: String) {
                        }
                    },"get_planet_position")
                }
            }
                getString(R.string.planet_mercury) -> {
                val planetInfo: StarDBRecord = planetUtil.planet_Mercury
                realGotoTarget(targetName, planetInfo.ra / 15, planetInfo.dec, autoEnable, angle)
            }

            getString(R.string.planet_venus) -> {
                val planetInfo: StarDBRecord = planetUtil.planet_Venus
                realGotoTarget(targetName, planetInfo.ra / 15, planetInfo.dec, autoEnable, angle)
            }

            getString(R.string.planet_mars) -> {
                val planetInfo: StarDBRecord = planetUtil.planet_Mars
                realGotoTarget(targetName, planetInfo.ra / 15, planetInfo.dec, autoEnable, angle)
            }

            getString(R.string.planet_jupiter) -> {
                val planetInfo: StarDBRecord = planetUtil.planet_Jupiter
                realGotoTarget(targetName, planetInfo.ra / 15, planetInfo.dec, autoEnable, angle)
            }

            getString(R.string.planet_saturn) -> {
                val planetInfo: StarDBRecord = planetUtil.planet_Saturn
                realGotoTarget(targetName, planetInfo.ra / 15, planetInfo.dec, autoEnable, angle)
            }

            getString(R.string.planet_uranus) -> {
                val planetInfo: StarDBRecord = planetUtil.planet_Uranus
                realGotoTarget(targetName, planetInfo.ra / 15, planetInfo.dec, autoEnable, angle)
            }

            getString(R.string.planet_neptune) -> {
                val planetInfo: StarDBRecord = planetUtil.planet_Neptune
                realGotoTarget(targetName, planetInfo.ra / 15, planetInfo.dec, autoEnable, angle)
            }

            getString(R.string.planet_pluto) -> {
                val planetInfo: StarDBRecord = planetUtil.planet_Pluto
                realGotoTarget(targetName, planetInfo.ra / 15, planetInfo.dec, autoEnable, angle)
            }

            else -> realGotoTarget(
                targetName,
                gotoRa.raDouble / 15,
                gotoDec.decDouble,
                autoEnable,
                angle
            )
        }
    }

    /**
     * ra is in hours here, because every caller divides by 15. dec is in degrees.
     */
    private fun realGotoTarget(
        name: String,
        ra: Double,
        dec: Double,
        autoFocus: Boolean = true,
        imageAngle: Double? = null
    ) {
        // The target is saved to the device keys and preferences before the goto command. These
        // values stay even if the command later fails.
        mBinder?.setAppKeyValue("goto_target_name", name)
        mBinder?.setAppKeyValue("goto_target_ra", ra)
        mBinder?.setAppKeyValue("goto_target_dec", dec)
        PreferenceHelper.setTargetRa(ra)
        PreferenceHelper.setTargetDec(dec)
        // The name is cleared for every goto and set again only on the auto-center path.
        Constants.goToTargetNameByUser = ""

        mBinder?.setSequenceSettingTargetCoord(
            ra, dec
        )
        // An angle of 0 is sent as no angle
        val nullIfEqualZero = if (imageAngle != null && imageAngle != 0.0) imageAngle else null
        // Auto center uses "start_auto_goto" on the main channel. Otherwise a plain "scope_goto"
        // goes through the guider channel and shows the progress dialog.
        if (autoFocus && ASIService.goToNeedAutoCenter.getLastPostValue() == true) {
            Constants.goToTargetNameByUser = name
            mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
                override fun onSuccess(result: String) {
                    ThreadUtils.runOnUiThread(Runnable {
                        ASIService.inAutoGoToProcess.postValue(true)
                    })
                }

                override fun onFail(errCode: Int, errMsg: String?) {
                    // A failure that comes with no message is dropped without any feedback.
                    if (errMsg != null) {
                        dealGoToCmdFail(errCode, errMsg)
                    }
                }
            }, "start_auto_goto", ra, dec, nullIfEqualZero)
        } else {
            showGotoingDialog()
            ASIService.refreshRaDecRate.postValue(1)
            mBinder?.sendGuiderCmd(object : RequestSimpleCallBack() {
                override fun onSuccess(result: String) {
                }

                override fun onFail(errCode: Int, errMsg: String?) {
                    if (errMsg != null) {
                        dealGoToCmdFail(errCode, errMsg)
                    }
                }
            }, "scope_goto", ra, dec)
        }
    }

    fun dealGoToCmdFail(errCode: Int, errJson: String) {
        // Only errCode 2 carries a JSON body with "code" and "error". Any other errCode shows
        // nothing.
        if (errCode == 2) { //errmsg
                val json = JSONObject(errJson)
                val code = json.optInt("code")
                // If "error" is missing, optString gives "", so an unknown code shows an empty
                // toast.
                var errMsg = json.optString("error")
                ThreadUtils.runOnUiThread {
                    //Known codes get a localized message, others show the "error" field
               when (code) {
                    254 ->
                        ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_opt))

                    270 ->
                        ToastUtil.showToast(getString(R.string.plan_error_270))

                    315,
                    318 ->
                        ToastUtil.showToast(getString(R.string.pa_dialog_mount_ooc_title))

                    500 ->
                        ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_get_coord))

                    501 ->
                        ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_goto))

                    502 ->
                        ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_sync))

                    503 ->
                        ToastUtil.showToast(getString(R.string.ac_dialog_ac_mount_set_pierside_failed))

                    else -> ToastUtil.showToast(errMsg) }
                }
        }
    }

    fun changeGoToInfoInDialog(targetName: String, targetRa: Double, targetDec: Double) {
        // Posted to the UI thread, so this can be called from any thread. It changes nothing
        // unless the goto dialog is showing.
        ThreadUtils.runOnUiThread(Runnable {
            if (gotoingDialog != null && gotoingDialog!!.isShowing()) {
                targetTitleTvInGotoDialog?.setText(getString(R.string.go_to) + " " + targetName)
                auto_tvTitle?.setText(getString(R.string.go_to) + " " + targetName)
                autoTargetRaDec1?.text = RA(targetRa).raString + " / " + DEC(targetDec).decString
            }
        })
    }

    fun getTargetTitleTvInGotoDialog(): TextView? {
        return targetTitleTvInGotoDialog
    }

    fun setTargetTitleTvInGotoDialog(targetTitleTvInGotoDialog: TextView?) {
        this.targetTitleTvInGotoDialog = targetTitleTvInGotoDialog
    }


}
