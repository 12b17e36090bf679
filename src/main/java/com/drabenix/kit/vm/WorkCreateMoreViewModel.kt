/*
 * Keeps the state of the work-creation "more" panel: four expand flags, each published straight to
 * its own LiveData, and two private lists, one of lights and one of software. Every mutator
 * changes its backing list and then posts that same list instance. Observers therefore receive the
 * live mutable list, not a snapshot. updateLight and notifySoftware repost without any change, for
 * use after items were edited in place.
 */
package com.drabenix.kit.vm

import androidx.lifecycle.MutableLiveData
import com.norsarex.community.base.BaseViewModel
import com.norsarex.community.data.MoreLightData
import com.norsarex.community.data.SoftWareData

class WorkCreateMoreViewModel : BaseViewModel() {

    val expandLightLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val expandCalibrationLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val expandSoftwareLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val expandSceneLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val lightListLiveData: MutableLiveData<List<MoreLightData>> = MutableLiveData()
    val softwareListLiveData: MutableLiveData<List<SoftWareData>> = MutableLiveData()

    /**
     * The backing list; lightListLiveData always holds this same object once it has been posted.
     */
    private val lightList: MutableList<MoreLightData> = mutableListOf()
    private val softwareList: MutableList<SoftWareData> = mutableListOf()

    fun expandLight(expand: Boolean) {
        expandLightLiveData.postValue(expand)
    }

    fun expandCalibration(expand: Boolean) {
        expandCalibrationLiveData.postValue(expand)
    }

    fun expandSoftware(expand: Boolean) {
        expandSoftwareLiveData.postValue(expand)
    }

    fun expandScene(expand: Boolean) {
        expandSceneLiveData.postValue(expand)
    }

    fun initLightList(list: List<MoreLightData>) {
        // Inserts at index 0, so new items come before existing ones: with [c] present, init with
        // [a, b] gives [a, b, c]; calling it twice adds the items twice.
        lightList.addAll(0, list)
        lightListLiveData.postValue(lightList)
    }

    fun insertLight(light: MoreLightData) {
        lightList.add(light)
        lightListLiveData.postValue(lightList)
    }

    fun updateLight() {
        lightListLiveData.postValue(lightList)
    }

    fun removeLight(light: MoreLightData) {
        // Removes the first element equal to light by equals; nothing changes if none matches.
        lightList.remove(light)
        lightListLiveData.postValue(lightList)
    }

    fun clearLight() {
        lightList.clear()
        lightListLiveData.postValue(lightList)
    }

    fun initSoftwareList(list: List<SoftWareData>) {
        softwareList.addAll(0, list)
        softwareListLiveData.postValue(softwareList)
    }

    fun insertSoftware(software: SoftWareData) {
        softwareList.add(software)
        softwareListLiveData.postValue(softwareList)
    }

    fun removeSoftware(software: SoftWareData) {
        softwareList.remove(software)
        softwareListLiveData.postValue(softwareList)
    }

    fun clearSoftware() {
        // Drops only entries whose id is 0 and keeps the rest: ids [0, 5, 0] become [5].
        softwareList.removeAll { it.id == 0 }
        softwareListLiveData.postValue(softwareList)
    }

    fun notifySoftware() {
        softwareListLiveData.postValue(softwareList)
    }


}
