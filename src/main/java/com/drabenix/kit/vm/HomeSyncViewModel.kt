/*
 * Acts as a shared hub of LiveData signals for the home screens, where each public method only
 * posts a value for observers. On construction it adds callbacks to the work and thought services,
 * found or created through ServiceManager. A created work, or a created non-draft idea or
 * question, posts true to the matching turnMine signal. onCleared removes both callbacks, so it
 * must stay paired with init.
 */
package com.drabenix.kit.vm

import androidx.lifecycle.MutableLiveData
import com.norsarex.community.base.BaseViewModel
import com.norsarex.community.base.ServiceManager
import com.norsarex.community.data.ThoughtData
import com.norsarex.community.data.ThoughtType
import com.norsarex.community.data.WorkData
import com.norsarex.community.data.WorkPickEnum
import com.norsarex.community.service.ThoughtService
import com.norsarex.community.service.WorkService
import com.drabenix.kit.vd.WorkListViewDelegate

class HomeSyncViewModel : BaseViewModel() {

    // Registers a service instance on first use, then returns the shared one
    private val workService by lazy {
        if (ServiceManager.serviceMap[WorkService::class.java] == null) {
            ServiceManager.serviceMap[WorkService::class.java] = WorkService::class.java.newInstance()
        }
        ServiceManager.serviceMap[WorkService::class.java] as WorkService
    }

    /**
     * Same lookup-or-create pattern as workService, keyed by ThoughtService; newInstance needs a
     * public no-argument constructor.
     */
    private val thoughtService by lazy {
        if (ServiceManager.serviceMap[ThoughtService::class.java] == null) {
            ServiceManager.serviceMap[ThoughtService::class.java] = ThoughtService::class.java.newInstance()
        }
        ServiceManager.serviceMap[ThoughtService::class.java] as ThoughtService
    }

    private val workServiceCallback = object : WorkService.ServiceCallback {
        // postValue lets the service report from any thread; the value reaches observers later on
        // the main thread.
        override fun onWorkCreated(work: WorkData) {
            turnMineWorkLiveData.postValue(true)
        }
    }

    private val thoughtServiceCallback = object : ThoughtService.ServiceCallback {
        override fun onThoughtCreated(thought: ThoughtData) {
            // Only an explicit true skips the thought, so a null isDraft counts as published.
            if (thought.isDraft == true) return
            // Any type other than IDEA or QUESTION posts nothing.
            when (thought.thoughtType) {
                ThoughtType.IDEA -> {
                    turnMineIdeaLiveData.postValue(true)
                }
                ThoughtType.QUESTION -> {
                    turnMineQuestionLiveData.postValue(true)
                }
                else -> {}
            }
        }
    }

    enum class PickMode{
        HEADER,BODY
    }

    // 发帖侧滑部分
    val drawerOpenLiveData = MutableLiveData<Boolean>()
    fun openDrawer(){
        drawerOpenLiveData.postValue(true)
    }

    // 精选关注等部分
    val pickModeLiveData = MutableLiveData(PickMode.HEADER)
    fun updatePickMode(mode: PickMode){
        pickModeLiveData.postValue(mode)
    }
    val hotModeLiveData = MutableLiveData(WorkListViewDelegate.LayoutMode.NORMAL)
    fun changeHotMode(){
        // For example, NORMAL posts IMMERSIVE, while IMMERSIVE or any other value, null included,
        // posts NORMAL.
        if (hotModeLiveData.value == WorkListViewDelegate.LayoutMode.NORMAL){
            hotModeLiveData.postValue(WorkListViewDelegate.LayoutMode.IMMERSIVE)
        }else{
            hotModeLiveData.postValue(WorkListViewDelegate.LayoutMode.NORMAL)
        }
    }

    val newestModeLiveData = MutableLiveData(WorkListViewDelegate.LayoutMode.NORMAL)
    fun changeNewestMode(){
        if (newestModeLiveData.value == WorkListViewDelegate.LayoutMode.NORMAL){
            newestModeLiveData.postValue(WorkListViewDelegate.LayoutMode.IMMERSIVE)
        }else{
            newestModeLiveData.postValue(WorkListViewDelegate.LayoutMode.NORMAL)
        }
    }
    /**
     * Has no initial value, so observers get nothing until refreshPicked is first called.
     */
    val pickedRefreshLiveData = MutableLiveData<WorkPickEnum>()
    fun refreshPicked(type: WorkPickEnum){
        pickedRefreshLiveData.postValue(type)
    }


    /**
     * These signals always post true, so only the delivery matters; two posts made before the main
     * thread dispatches reach observers once.
     */
    val homeRefreshLiveData = MutableLiveData<Boolean>()
    fun refreshHome(){
        homeRefreshLiveData.postValue(true)
    }
    val squareRefreshLiveData = MutableLiveData<Boolean>()
    fun refreshSquare(){
        squareRefreshLiveData.postValue(true)
    }
    val userHomeRefreshLiveData = MutableLiveData<Boolean>()
    fun notifyUserHomeRefresh(){
        userHomeRefreshLiveData.postValue(true)
    }
    val turnNewestLiveData = MutableLiveData<Boolean>()
    fun turnNewest(){
        turnNewestLiveData.postValue(true)
    }
    /**
     * Set only by the service callbacks above.
     */
    val turnMineWorkLiveData = MutableLiveData<Boolean>()
    val turnMineIdeaLiveData = MutableLiveData<Boolean>()
    val turnMineQuestionLiveData = MutableLiveData<Boolean>()

    /**
     * Touching the lazy services here forces their lookup or creation before each callback is
     * added.
     */
    init {
        workService.addCallback(workServiceCallback)
        thoughtService.addCallback(thoughtServiceCallback)
    }
    /**
     * The services stay in ServiceManager's map after this view model is cleared, so without
     * removal they would keep calling into it.
     */
    override fun onCleared() {
        super.onCleared()
        workService.removeCallback(workServiceCallback)
        thoughtService.removeCallback(thoughtServiceCallback)
    }
}
