package com.ixvivio.asiair.activity

import android.app.Activity
import android.content.Intent
import android.hardware.SensorEventListener
import android.util.Log
import com.google.gson.Gson
import com.ixvivio.asiair.architecture.AirLiveData
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.AddObjectBean
import com.ixvivio.asiair.entity.ObjectGroupBean
import com.ixvivio.asiair.entity.StarObject2
import com.ixvivio.asiair.model.api.jsonbean.JsonRpcObjectList
import com.ixvivio.asiair.model.repository.greebdao.DbController
import com.ixvivio.asiair.model.repository.greebdao.StarDBRecord
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.newstartmap.starUtils.ASICometModel
import com.ixvivio.newstartmap.starUtils.StarInfoUtils

/**
 * ObjectCatalog page (main).
 */
@Suppress("PrivatePropertyName", "SpellCheckingInspection", "UNREACHABLE_CODE")
class ChooseObjectActivity : BaseActivity(), SensorEventListener {

    private var mBinder: ASIService.AirBinder? = null

    /**
     * Written on one thread and read inside the loader threads, so it must stay volatile for the
     * loops to see the change.
     */
    @Volatile
    private var threadExit = false

    /**
     * Indicate the current page is for search or for sky map
     */
    internal var workMode: Int = 0

    private lateinit var objectGroupLiveData: AirLiveData<List<ObjectGroupBean>>

    private val waitlimits = 0

    internal var CURRENT_GROUP_TAG = ""

    /**
     * Filters tonight's best objects by the configured time window, altitude and azimuth
     * on a background thread.
     */
    private fun getTonightBestData(needProcess: Boolean) {
        // Each loader shows the progress bar on the calling thread, then queries off the main
        // thread and delivers its list through postValue.
        showProgressBar(needProcess)
        val showList = mutableListOf<StarObject2>()
        // 读取设置
        val durationFrom = PreferenceHelper.getObjRecDefFromTime()
        val durationEnd = PreferenceHelper.getObjRecDefEndTime()
        // The stored altitude setting is multiplied by 5 before comparing with each sample's alt;
        // a setting of 3 requires an altitude of at least 15.
        val altitude = 5 * PreferenceHelper.getObjRecDefAltitude()
        // azimuth is used as a bitmask of eight 45-degree sectors; an object passes when any
        // in-window sample lands in a sector whose bit is set.
        val azimuth = PreferenceHelper.getObjRecDefAzimuth()
        // Each sample's index is offset by 18 and compared with the from/end settings inclusively,
        // so entry 0 counts as 18 and entry 2 as 20. alt and azi each latch true on any sample in
        // the window, so the two tests may be met by different samples.
        Thread {
            val dbList = DbController.getInstance(this)?.searchAllTonightBest()
            Log.d("DB__", "getTonightBestData.size = ${dbList?.size}")  // TODO:测试完请删除
            dbList?.forEach { star ->
                if (threadExit) return@forEach
                val item = StarObject2(star)
                var alt = false
                var azi = false
                item.altitudeList?.forEachIndexed { index, lnAltDeg ->
                    val passMinutes = index + 18
                    if (passMinutes in durationFrom..durationEnd) {
                        // 先判断高度条件
                        if (!alt && lnAltDeg.alt >= altitude) {
                            alt = true

                        }
                        // 再判断方位条件

                        if (!azi) {
                            // The azimuth is shifted by 180 and wrapped once past 360: an az of
                            // 200.7 truncates to 200, becomes 380, wraps to 20 and selects sector
                            // bit 2 ("00000010").
                            var localAzi = lnAltDeg.az.toInt() + 180
                            if (localAzi > 360) localAzi -= 360
                            val ctl = when (localAzi) {
                                in 0 until 46 -> "00000010"
                                in 46 until 91 -> "00000001"
                                in 91 until 136 -> "10000000"
                                in 136 until 181 -> "01000000"
                                in 181 until 226 -> "00100000"
                                in 226 until 271 -> "00010000"
                                in 271 until 316 -> "00001000"
                                in 316 until 361 -> "00000100"
                                else -> ""
                            }
                            // Each sector string has exactly one bit set, so the AND below is
                            // non-zero only when that sector is enabled in the setting.
                            val pst = ctl.toInt(radix = 2)
                            val ans = azimuth and pst
                            azi = ans != 0
                        }
                    }
                }
                if (alt && azi) {
                    showList += item
                }
            }
            // Only objects passing both the altitude and the azimuth test are posted; an empty
            // list is still posted when nothing matches.
            ASIService.getBestStarList().postValue(showList)
        }.start()
    }

    /**
     * Loads the solar system objects on a background thread.
     */
    private fun getSolarSystemData() {
        showProgressBar(true)
        val showList = ArrayList<StarObject2>()
        Thread {
            val dbList = DbController.getInstance(this)?.searchByCategory(Constants.STAR_SS)
            Log.d("DB__", "getSolarSystemData.size = ${dbList?.size}")  // TODO:测试完请删除

            dbList?.forEach { star ->
                if (threadExit) return@forEach
                val item = StarObject2(star)
                showList.add(item)
            }
            ASIService.getAllPlanetStarList().postValue(showList)
        }.start()
    }

    /**
     * Loads the fixed stars on a background thread.
     */
    private fun getFixedStarData() {
        showProgressBar(true)
        val showList = ArrayList<StarObject2>()
        Thread {
            val dbList = DbController.getInstance(this)?.searchByCategory(Constants.STAR_NS)
            Log.d("DB__", "getFixedStarData.size = ${dbList?.size}")  // TODO:测试完请删除
            var pcs = 0
            dbList?.forEach { star ->
                if (threadExit) return@forEach
                val item = StarObject2(star)
                showList.add(item)
                pcs++
                if (pcs == waitlimits)
                    ASIService.getAllFixedStarList().postValue(showList)
            }
            ASIService.getAllFixedStarList().postValue(showList)
        }.start()
    }

    /**
     * Loads the comets from the bundled comet file on a background thread.
     */
    private fun getCometStarData() {
        showProgressBar(true)
        val showList = ArrayList<StarObject2>()
        Thread {
            val list: List<ASICometModel> = StarInfoUtils.getAssertComets()
            Log.d("DB__", "读取彗星库文件，查到 ${list.size} 条原始数据")
            var pcs = 0
            list.forEach {
                if (threadExit) return@forEach
                // Comets are read from the bundled file rather than the database and wrapped as
                // StarDBRecord so they share the StarObject2 path with the other categories.
                val item = StarDBRecord(
                        Constants.STAR_COMET,
                        it.showName,
                        it.mag,
                        it.raNowFloatValue,
                        it.decNowFloatValue,
                        it.size,
                        -5
                )
                showList.add(StarObject2(item))
                pcs++
                if (pcs == waitlimits)
                    ASIService.getAllCometStarList().postValue(showList)
            }

            ASIService.getAllCometStarList().postValue(showList)
        }.start()
    }

    /**
     * Loads the Messier objects on a background thread.
     */
    private fun getMStarData() {
        showProgressBar(true)
        val showList = ArrayList<StarObject2>()
        Thread {
            val dbList = DbController.getInstance(this)?.searchByCategory(Constants.STAR_M)
            Log.d("DB__", "getMStarData.size = ${dbList?.size}")  // TODO:测试完请删除
            var pcs = 0
            dbList?.forEach { star ->
                if (threadExit) return@forEach
                val item = StarObject2(star)
                showList.add(item)
                pcs++
                if (pcs == waitlimits)
                    ASIService.getAllMStarList().postValue(showList)
            }
            ASIService.getAllMStarList().postValue(showList)
        }.start()
    }

    /**
     * Loads the NGC objects on a background thread.
     */
    private fun getNGCStarData() {
        showProgressBar(true)
        val showList = ArrayList<StarObject2>()
        Thread {
            val dbList = DbController.getInstance(this)?.searchByCategory(Constants.STAR_NGC)
            Log.d("DB__", "getNGCStarData.size = ${dbList?.size}")  // TODO:测试完请删除
            var pcs = 0
            dbList?.forEach { star ->
                if (threadExit) return@forEach
                val item = StarObject2(star)
                showList.add(item)
                pcs++
                if (pcs == waitlimits)
                    ASIService.getAllNGCStarList().postValue(showList)
            }
            ASIService.getAllNGCStarList().postValue(showList)
        }.start()
    }

    /**
     * Loads the IC objects on a background thread.
     */
    private fun getICStarData() {
        showProgressBar(true)
        val showList = ArrayList<StarObject2>()
        Thread {
            val dbList = DbController.getInstance(this)?.searchByCategory(Constants.STAR_IC)
            Log.d("DB__", "getICStarData.size = ${dbList?.size}")  // TODO:测试完请删除
            var pcs = 0
            dbList?.forEach { star ->
                if (threadExit) return@forEach
                val item = StarObject2(star)
                showList.add(item)
                pcs++
                if (pcs == waitlimits)
                    ASIService.getAllICStarList().postValue(showList)
            }
            ASIService.getAllICStarList().postValue(showList)
        }.start()
    }

    /**
     * Loads the Sh2 objects on a background thread.
     */
    private fun getSH2StarData() {
        showProgressBar(true)
        val showList = ArrayList<StarObject2>()
        Thread {
            val dbList = DbController.getInstance(this)?.searchByCategory(Constants.STAR_SH2)
            Log.d("DB__", "getSH2StarData.size = ${dbList?.size}")  // TODO:测试完请删除
            var pcs = 0
            dbList?.forEach { star ->
                if (threadExit) return@forEach
                val item = StarObject2(star)
                showList.add(item)
                pcs++
                if (pcs == waitlimits)
                    ASIService.getAllSH2StarList().postValue(showList)
            }
            ASIService.getAllSH2StarList().postValue(showList)
        }.start()
    }

    /**
     * Loads the Caldwell objects on a background thread.
     */
    private fun getCStarData() {
        showProgressBar(true)
        val showList = ArrayList<StarObject2>()
        Thread {
            val dbList = DbController .getInstance(this)?.searchByCategory(Constants.STAR_C)
            Log.d("DB__", "getCStarData.size = ${dbList?.size}")  // TODO:测试完请删除
            var pcs = 0
            dbList?.forEach { star ->
                if (threadExit) return@forEach
                val item = StarObject2(star)
                showList.add(item)
                pcs++
                if (pcs == waitlimits)
                    ASIService.getAllCStarList().postValue(showList)
            }
            ASIService.getAllCStarList().postValue(showList)
        }.start()
    }

    /**
     * Loads the LDN and NN objects together on a background thread.
     */
    private fun getLDNStarData() {
        showProgressBar(true)
        val showList = ArrayList<StarObject2>()
        Thread {
            val dbController = DbController.getInstance(this)
            val dbList = dbController?.searchByCategory(Constants.STAR_LDN)
            Log.d("DB__", "getLDNStarData.size = ${dbList?.size}")  // TODO:测试完请删除

            val dbList2 = dbController?.searchByCategory(Constants.STAR_NN)
            Log.d("DB__", "getNNStarData.size = ${dbList2?.size}")  // TODO:测试完请删除

            // NN records are appended onto the LDN list in place, which requires the list returned
            // by searchByCategory to be mutable. If NN is missing, LDN is shown alone; if LDN is
            // missing, an empty list is posted.
            if (null != dbList2 && null != dbList) {
                (dbList as MutableList<StarDBRecord>).addAll(dbList2)
            }


            var pcs = 0
            dbList?.forEach { star ->
                if (threadExit) return@forEach
                val item = StarObject2(star)
                showList.add(item)
                pcs++
                if (pcs == waitlimits)
                    ASIService.getAllLDNStarList().postValue(showList)
            }
            ASIService.getAllLDNStarList().postValue(showList)
        }.start()
    }

    /**
     * Loads the double stars on a background thread.
     */
    private fun getDSStarData() {
        showProgressBar(true)
        val showList = ArrayList<StarObject2>()
        Thread {
            val dbList = DbController.getInstance(this)?.searchByCategory(Constants.STAR_DS)
            Log.d("DB__", "getDSStarData.size = ${dbList?.size}")  // TODO:测试完请删除
            var pcs = 0
            dbList?.forEach { star ->
                if (threadExit) return@forEach
                val item = StarObject2(star)
                showList.add(item)
                pcs++
                if (pcs == waitlimits)
                    ASIService.getAllDSStarList().postValue(showList)
            }
            ASIService.getAllDSStarList().postValue(showList)
        }.start()
    }

    /**
     * get all the group name first, then get all the objects using their group name.
     */
    internal fun getGroupList() {
        // With no service binder bound, nothing is sent and no callback runs.
        mBinder?.sendMainCmd(object : RequestSimpleCallBack() {
            override fun onSuccess(json: String) {
                val obj: JsonRpcObjectList = Gson().fromJson(json, JsonRpcObjectList::class.java)
                // The result is posted before the size check, so observers also receive an empty
                // group list on a new device.
                objectGroupLiveData.postValue(obj.result)
                // A device with no groups gets one default group created here instead of any
                // get_obj requests being sent.
                if (obj.result.size == 0) {
                    // 新设备，没有任何列表, 给他默认添加一个
                    mBinder?.sendMainCmd(AddDefaultGroupCallBack(this@ChooseObjectActivity), "add_list", "My Favorites")
                } else {
                    // One get_obj request is sent per group name, and every callback is given this
                    // same shared list.
                    val taskList = arrayListOf<ASIJsonCallBack1>()
                    obj.result.forEach {
                        // TODO:此处没有处理 任务失败，需要提示用户
                        mBinder?.sendMainCmd(ObjectListCallBack(taskList), "get_obj", it.name)
                    }

                }
            }

            // A failed get_list leaves the group data as it was.
            override fun onFail(errCode: Int, errMsg: String) {
            }
        }, "get_list")
    }

    /**
     * add object to group
     */
    private fun addObjectToGroup(objName: String, groupName: String, type: Int, coord: List<Double>) {
        val addObjectBean = AddObjectBean().also {
            it.list = groupName
            it.`object` = objName
            it.coord = coord
            it.type = type
        }
        // The object is sent to the device as an add_obj request; the outcome is left to
        // AddObjectCallBack.
        mBinder?.sendMainCmd(AddObjectCallBack(), "add_obj", addObjectBean)
    }

    /**
     * Removes an object from a group on the device.
     */
    internal fun removeObjFromList(objName: String, groupName: String, needRefresh: Boolean? = true) {
        // needRefresh is nullable and is passed through to the callback unchanged; the default is
        // true.
        mBinder?.sendMainCmd(RemoveObjectCallBack(needRefresh, this, groupName), "del_obj", groupName, objName)
    }

    /**  Receives the result of a started activity.  ***/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Constants.REQUEST_CODE_OBJECT_SEARCH && data !== null) {
                // return result data to the caller
                val intent = Intent()
                // A missing ra or dec comes back as 0.0, and a missing string extra as null.
                intent.putExtra("ra", data.getDoubleExtra("ra", 0.0))
                intent.putExtra("dec", data.getDoubleExtra("dec", 0.0))
                intent.putExtra("img", data.getStringExtra("img"))
                intent.putExtra("name", data.getStringExtra("name"))
                intent.putExtra("name_api", data.getStringExtra("name_api"))
                // Only the sky-map mode passes just_center back to the caller.
                if (workMode == Constants.ACTION_FOR_SKY_MAP) {
                    // an extra param to tell the caller whether to only center on the object
                    intent.putExtra("just_center", data.getBooleanExtra("just_center", false))
                }
                this.setResult(Activity.RESULT_OK, intent)
                this.finish()
            }

            // Multi-choose returns RESULT_OK with no data; the caller only learns that the choice
            // finished.
            if (requestCode == Constants.REQUEST_CODE_OBJECT_MULTI_CHOOSE) {
                this.setResult(Activity.RESULT_OK, null)
                this.finish()
            }
        }
        // This refresh runs for every result code, including after finish() above, but only when
        // the current tag is the self or enjoy group.
        if (CURRENT_GROUP_TAG == Constants.GROUP_TAG_SELF ||
                CURRENT_GROUP_TAG == Constants.GROUP_TAG_ENJOY) {
            switchGroup2UI(CURRENT_GROUP_TAG,
                    PreferenceHelper.getObjGroupTagExt())
        }
    }

}
