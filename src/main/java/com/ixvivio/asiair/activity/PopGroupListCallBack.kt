/*
 * Handles the reply sent after a group is picked from the popup. It stores the reported sun and
 * moon positions in Constants and in the local database. It then re-reads the Sun and Moon records
 * and swaps them into the shared planet list, and outside the night into the best list. Finally it
 * switches the activity to the chosen group and closes the popup on the UI thread.
 */
package com.ixvivio.asiair.activity

import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.ObjectGroupBean
import com.ixvivio.asiair.entity.StarObject
import com.ixvivio.asiair.model.repository.greebdao.DbController
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.socket.callback.RequestSimpleCallBack
import com.ixvivio.asiair.util.StartTools
import org.json.JSONObject

class PopGroupListCallBack(private val activity: ChooseObjectActivity, private val bean: ObjectGroupBean) :
    RequestSimpleCallBack() {
    override fun onSuccess(json: String) {
        // optJSONObject gives null when result is absent, and the null-safe chain below then falls
        // back to 0.0.
        val resultObject = JSONObject(json)
            .optJSONObject("result")
        try {
            val moon = resultObject?.optJSONArray("moon")
            // 0.0 is used only when the whole array is missing; a missing or non-numeric element
            // yields NaN from optDouble.
            Constants.moonRa = moon?.optDouble(0) ?: 0.0
            Constants.moonDec = moon?.optDouble(1) ?: 0.0
            val sun = resultObject?.optJSONArray("sun")
            Constants.sunRa = sun?.optDouble(0) ?: 0.0
            Constants.sunDec = sun?.optDouble(1) ?: 0.0
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The database update comes before the getSSObject reads below, which fetch Sun and Moon
        // back by name.
        DbController.getInstance(activity)?.apply {
            updateSun(Constants.sunRa, Constants.sunDec)
            updateMoon(Constants.moonRa, Constants.moonDec)
        }

        val sun = StarObject(DbController.getInstance(activity)?.getSSObject("Sun"))
        val moon = StarObject(DbController.getInstance(activity)?.getSSObject("Moon"))
        // A copy of the list is changed; set only replaces elements and keeps the size, so
        // iterating while setting is fine.
        if (ASIService.allPlanetStarList.lastPostValue != null) {
            // toMutableList makes a copy, so the value observers already hold is not changed in
            // place; entries are matched by nameEN.
            val allList = ASIService.allPlanetStarList.lastPostValue!!.toMutableList()
                .apply {
                    forEachIndexed { i, star ->
                        if (star.starDBRecord.nameEN == "Moon") {
                            set(i, moon)
                        }
                        if (star.starDBRecord.nameEN == "Sun") {
                            set(i, sun)
                        }
                    }
                }
            ASIService.allPlanetStarList.postValue(allList)
        }

        // outside the night, also refresh sun and moon in the first entries of the best list
        if (!StartTools.isNight()) {

            // If no best list has been posted yet, nothing is changed here.
            if (ASIService.bestStarList.lastPostValue != null) {
                val bestList = ASIService.bestStarList.lastPostValue!!.toMutableList()
                    .apply {
                        forEachIndexed { i, star ->

                            if (i > 10)
                                return@forEachIndexed

                            if (star.starDBRecord.nameEN == "Moon") {
                                set(i, moon)
                            }
                            if (star.starDBRecord.nameEN == "Sun") {
                                set(i, sun)
                            }
                        }
                    }
                ASIService.bestStarList.postValue(bestList)
            }
        }

        // The group switch and popup dismissal run after both lists are posted.
        ThreadUtils.runOnUiThread {
            activity.switchGroup2UI(bean.tag, bean.name)
            activity.dismissPopGroupList()
        }
    }

    override fun onFail(errCode: Int, errMsg: String) {

    }
}
