/*
 * Backs a device-picking screen and a device detail view, holding three lists: the current
 * selection, the user's saved devices fetched from the server, and keyword search results. Each
 * action changes these private lists and then posts the same list objects to LiveData, so
 * observers always get the live instance rather than a snapshot. Devices are matched across the
 * lists by name, not by id. The selection must first be built by getSelectDevices, because later
 * inserts rely on its trailing placeholder. A comment-count callback is registered in init and
 * removed in onCleared.
 */
package com.norsarex.community.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norsarex.community.api.ZApiClient
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.api.retrofit.ZBaseData
import com.norsarex.community.base.BaseViewModel
import com.norsarex.community.base.ServiceManager
import com.norsarex.community.data.DeviceAddRequest
import com.norsarex.community.data.DeviceData
import com.norsarex.community.data.DeviceSaveData
import com.norsarex.community.data.GeneralDeviceData
import com.norsarex.community.data.ItemType
import com.norsarex.community.service.CommentService
import com.norsarex.community.service.DeviceService
import kotlinx.coroutines.launch

class DeviceViewModel : BaseViewModel() {
    /**
     * Gets the DeviceService shared through ServiceManager.serviceMap, creating it by reflection
     * on first use, so newInstance needs a public no-argument constructor; commentService below
     * follows the same pattern.
     */
    private val deviceService: DeviceService by lazy {
        if (ServiceManager.serviceMap[DeviceService::class.java] == null) {
            ServiceManager.serviceMap[DeviceService::class.java] = DeviceService::class.java.newInstance()
        }
        ServiceManager.serviceMap[DeviceService::class.java] as DeviceService
    }
    private val commentService: CommentService by lazy {
        if (ServiceManager.serviceMap[CommentService::class.java] == null) {
            ServiceManager.serviceMap[CommentService::class.java] = CommentService::class.java.newInstance()
        }
        ServiceManager.serviceMap[CommentService::class.java] as CommentService
    }
    val deviceDetailLiveData = MutableLiveData<DeviceData>()
    val httpResultLiveData = MutableLiveData<HttpResult<Any?>?>()

    val maxLimitLiveData = MutableLiveData<Boolean>()
    val multiDeviceLiveData = MutableLiveData<Boolean>()
    val selectedDeviceLiveData = MutableLiveData<List<DeviceUIData>>()
    val totalDeviceLiveData = MutableLiveData<List<DeviceUIData>>()
    val searchDeviceLiveData = MutableLiveData<List<DeviceData>>()
    val deleteModeLiveData = MutableLiveData<Boolean>()
    val scrollBottomLiveData = MutableLiveData<Boolean>()

    private val selectList = mutableListOf<DeviceUIData>()
    private val totalList = mutableListOf<DeviceUIData>()
    private val searchList = mutableListOf<DeviceData>()

    private var maxSelectLimitCount = 15
    private var deviceDetail: DeviceData? = null
    /**
     * Changes commentCount in place on the cached deviceDetail, and only for device items whose id
     * matches; for example, a detail with id 7 and count 3 becomes 4 after an insert event for id
     * 7, then is posted again.
     */
    private val commentServiceCallback = object : CommentService.ServiceCallback {
        override fun onCommentCountUpdate(itemType: String, itemId: Int, insert: Boolean) {
            if (itemType == ItemType.DEVICE.value) {
                deviceDetail?.let {
                    if (it.id == itemId) {
                        it.run {
                            if (insert) {
                                commentCount++
                            } else {
                                commentCount--
                            }
                        }
                        deviceDetailLiveData.postValue(deviceDetail)

                    }
                }
            }
        }
    }

    init {
        commentService.addCallback(commentServiceCallback)
    }

    /**
     * The parameter shadows the field of the same name, so this. is needed to store the new limit.
     */
    fun getSelectDevices(inputList: List<String>, maxSelectLimitCount: Int) {
        this.maxSelectLimitCount = maxSelectLimitCount
        selectList.clear()
        selectList.addAll(inputList.map { DeviceUIData(DeviceData(name = it)) })
        // The last entry is a placeholder item for adding devices; real devices are inserted before it
        selectList.add(DeviceUIData(DeviceData()).apply { this.isSpecialInsert = true })
        selectedDeviceLiveData.postValue(selectList)
    }

    fun getTotalUsedDevices(userId: String? = null) {
        getTotalDevices(userId = userId, isUsed = true)
    }

    /**
     * Requests only the first page of up to 100 devices, then marks each one selected if its name
     * is already in selectList; on failure, totalList and its LiveData are left unchanged.
     */
    fun getTotalDevices(userId: String?, isUsed: Boolean = false) {
        viewModelScope.launch {
            val sendData = ZApiClient.apiService.getUserDevices(
                current = 1,
                pageSize = 100,
                isUsed = if(isUsed){1}else{0},
                userId = userId
            )
            if (sendData is HttpResult.Success) {
                totalList.clear()
                sendData.value.items?.let {
                    totalList.addAll(it.map { DeviceUIData(it) })
                    totalList.forEach { data -> data.isSelect = selectList.any { data.device.name == it.device.name } }
                }
                totalDeviceLiveData.postValue(totalList)
            }
        }
    }

    /**
     * An empty keyword clears the results locally without calling the server.
     */
    fun searchDevices(keyword: String) {
        if (keyword.isEmpty()) {
            searchList.clear()
            searchDeviceLiveData.postValue(searchList)
            return
        }
        viewModelScope.launch {
            val sendData = ZApiClient.apiService.searchDevices(keyword)
            if (sendData is HttpResult.Success) {
                searchList.clear()
                sendData.value.items?.let { searchList.addAll(it) }
                searchDeviceLiveData.postValue(searchList)
            }
        }
    }

    /**
     * Sends only this device's userDeviceId and, on success, removes every local entry with that
     * id.
     */
    fun deleteDevice(data: DeviceUIData) {
        viewModelScope.launch {
            val sendData = ZApiClient.apiService.deleteUserDevice(
                ids = data.device.userDeviceId.toString(),
                isAll = 0,
                isUsed = 0
            )
            if (sendData is HttpResult.Success) {
                totalList.removeIf { it.device.userDeviceId == data.device.userDeviceId }
                totalDeviceLiveData.postValue(totalList)
            }
        }
    }

    /**
     * Used mode maps to isAll 0 and isUsed 1, while the default maps to isAll 1 and isUsed 0; on
     * success the whole local list is cleared.
     */
    fun deleteAllDevices(isUsed: Boolean = false) {
        viewModelScope.launch {
            val sendData = ZApiClient.apiService.deleteUserDevice(
                isAll = if(isUsed){0}else{1},
                isUsed = if(isUsed){1}else{0}
            )
            if (sendData is HttpResult.Success) {
                totalList.clear()
                totalDeviceLiveData.postValue(totalList)
            }
        }
    }

    /**
     * Checks run in order: empty name, then the selection limit, then an optional duplicate in
     * totalList, then a duplicate in the selection. With the limit at 15 and 15 real devices
     * selected, maxLimit is posted even for a duplicate name.
     */
    fun insertCustomDevice(name: String, checkTotalMulti: Boolean) {
        if (name.isEmpty()) {
            return
        }
        if (getSelectedDeviceCount() >= maxSelectLimitCount) {
            maxLimitLiveData.postValue(true)
            return
        }
        if (checkTotalMulti && totalList.any { it.device.name == name }) {
            multiDeviceLiveData.postValue(true)
            return
        }
        if (selectList.any { it.device.name == name }) {
            multiDeviceLiveData.postValue(true)
            return
        }
        // Inserting at size - 1 keeps the placeholder last; for example, [A, placeholder] becomes
        // [A, new, placeholder]. This requires the placeholder to already be present.
        selectList.add(selectList.size - 1, DeviceUIData(DeviceData(name = name)))
        selectedDeviceLiveData.postValue(selectList)
        totalList.firstOrNull { it.device.name == name }?.let {
            it.isSelect = true
            totalDeviceLiveData.postValue(totalList)
        }
        // Scrolling to the bottom shows the newly added entry, which sits just above the
        // placeholder.
        scrollBottomLiveData.postValue(true)
    }

    /**
     * When selecting, the duplicate check runs before the limit check, and the passed-in
     * DeviceUIData instance itself is added to the selection. Either early return skips the
     * totalList sync and the search clearing at the end.
     */
    fun selectTotalDevice(data: DeviceUIData, select: Boolean) {
        val containThisDevice = selectList.any { it.device.name == data.device.name }
        if (select) {
            if (containThisDevice) {
                multiDeviceLiveData.postValue(true)
                return
            }
            if (getSelectedDeviceCount() >= maxSelectLimitCount) {
                maxLimitLiveData.postValue(true)
                return
            }
            data.isEdit = false
            selectList.add(selectList.size - 1, data)
            selectedDeviceLiveData.postValue(selectList)
        } else {
            data.isEdit = false
            selectList.removeIf { it.device.name == data.device.name }
            selectedDeviceLiveData.postValue(selectList)
        }
        totalList.firstOrNull { it.device.name == data.device.name }?.let {
            it.isSelect = select
            totalDeviceLiveData.postValue(totalList)
        }
        // Any change of selection here also empties the search results.
        searchList.clear()
        searchDeviceLiveData.postValue(searchList)
    }

    /**
     * Wraps the search hit in a new DeviceUIData, so it is not the same object as any entry in
     * totalList.
     */
    fun selectSearchDevice(device: DeviceData, checkTotalMulti: Boolean) {
        if (checkTotalMulti && totalList.any { it.device.name == device.name }) {
            multiDeviceLiveData.postValue(true)
            return
        }
        selectTotalDevice(DeviceUIData(device), true)
        scrollBottomLiveData.postValue(true)
    }

    /**
     * Toggles edit mode: tapping the entry already in edit mode clears it, and tapping any other
     * entry makes it the only one in edit mode.
     */
    fun selectSelectedDevice(data: DeviceUIData) {
        if (data.isEdit) {
            data.isEdit = false
        } else {
            selectList.forEach { it.isEdit = it.device.name == data.device.name }
        }
        selectedDeviceLiveData.postValue(selectList)
    }

    fun deleteSelectedDevice(data: DeviceUIData) {
        selectList.removeIf { it.device.name == data.device.name }
        selectedDeviceLiveData.postValue(selectList)
        totalList.firstOrNull { it.device.name == data.device.name }?.let {
            it.isSelect = false
            totalDeviceLiveData.postValue(totalList)
        }
    }

    /**
     * Gives a two-step delete of the last device: the first call puts it in edit mode and the
     * second removes it. When only the placeholder remains, index -1 gives null and nothing
     * happens.
     */
    fun selectLastSelectedDevice() {
        // The last real device sits just before the trailing placeholder item
        selectList.getOrNull(selectList.size - 2)?.let {
            if (it.isEdit) {
                deleteSelectedDevice(it)
            } else {
                selectSelectedDevice(it)
            }
        }
    }

    /**
     * Returns the server result to the caller and posts nothing to LiveData.
     */
    suspend fun saveDevice(deviceList: List<String>): HttpResult<DeviceSaveData> {
        return ZApiClient.apiService.addUserDevice(DeviceAddRequest(deviceList))
    }

    /**
     * Delete mode is shown per item through isDelete; stopTotalDelete reverses it.
     */
    fun startTotalDelete() {
        deleteModeLiveData.postValue(true)
        totalList.forEach { it.isDelete = true }
        totalDeviceLiveData.postValue(totalList)
    }

    fun stopTotalDelete() {
        deleteModeLiveData.postValue(false)
        totalList.forEach { it.isDelete = false }
        totalDeviceLiveData.postValue(totalList)
    }

    /**
     * Leaves out the placeholder, so it never counts toward maxSelectLimitCount.
     */
    private fun getSelectedDeviceCount(): Int {
        return selectList.count { !it.isSpecialInsert }
    }


    /**
     * Caches the detail so the comment callback can update it later, and posts the raw result
     * whether or not the request succeeded.
     */
    fun getDeviceDetail(deviceId: Int) {
        viewModelScope.launch {
            val result = deviceService.getDeviceDetail(deviceId)
            if (result is HttpResult.Success) {
                deviceDetail = result.value
                deviceDetailLiveData.postValue(deviceDetail)
            }
            httpResultLiveData.postValue(result)
        }
    }

    suspend fun getLastDeviceList(): HttpResult<ZBaseData<GeneralDeviceData>>{
        return deviceService.getLastDeviceList()
    }

    /**
     * Unregistering stops the shared CommentService from holding and calling into this cleared
     * ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        commentService.removeCallback(commentServiceCallback)
    }
}
