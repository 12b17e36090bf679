/*
 * Holds the selections made while creating a work: photos, category, address, seek spot, devices
 * and extra info. Each setter only posts its argument to the matching LiveData through postValue.
 * It can therefore be called from any thread, and observers see the value on the main thread. No
 * check is made and no fields are combined.
 */
package com.drabenix.kit.vm

import androidx.lifecycle.MutableLiveData
import com.norsarex.community.base.BaseViewModel
import com.norsarex.community.data.AttachmentData
import com.norsarex.community.data.CategoryData
import com.norsarex.community.data.GeneralDeviceData
import com.norsarex.community.data.MoreInfoData
import com.norsarex.community.data.SeekSpotData
import com.norsarex.community.data.ZLocation

class WorkCreateViewModel : BaseViewModel() {

    val selectPhotosLiveData: MutableLiveData<List<AttachmentData>> = MutableLiveData()
    val selectedCategoryLiveData: MutableLiveData<CategoryData> = MutableLiveData()
    val selectAddressLiveData: MutableLiveData<ZLocation> = MutableLiveData()
    val selectSeekSpotLiveData: MutableLiveData<SeekSpotData> = MutableLiveData()
    val selectDeviceListLiveData: MutableLiveData<List<GeneralDeviceData>> = MutableLiveData()
    /**
     * Nullable, so posting null clears the extra info.
     */
    val selectMoreInfoLiveData: MutableLiveData<MoreInfoData?> = MutableLiveData()

    fun selectPhotos(photos: List<AttachmentData>) {
        // The list reference is posted as given, so later changes to it by the caller are visible
        // to observers.
        selectPhotosLiveData.postValue(photos)
    }

    fun selectCategory(category: CategoryData) {
        selectedCategoryLiveData.postValue(category)
    }

    fun selectAddress(location: ZLocation) {
        selectAddressLiveData.postValue(location)
    }

    fun selectSeekSpot(seekSpotData: SeekSpotData) {
        selectSeekSpotLiveData.postValue(seekSpotData)
    }

    fun selectDeviceList(list: List<GeneralDeviceData>) {
        selectDeviceListLiveData.postValue(list)
    }

    fun selectMoreInfo(moreInfo: MoreInfoData?) {
        selectMoreInfoLiveData.postValue(moreInfo)
    }

}
