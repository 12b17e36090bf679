/*
 * Holds the form state for publishing a work: title, description, type, shoot date, location, a
 * tag list shown in a bottom RecyclerView, and an at-user search feed. One property callback,
 * registered in init on title, imageType, location and devices, recomputes checkStatus whenever
 * any of them changes. Every change to listBottom writes its size into devices, so editing the tag
 * list also re-runs that check. Search text pushed into searchTxt is turned into a paged, cached
 * user flow from the repository. Both callbacks are removed again in onCleared.
 */
package com.ixvivio.community.vm

import android.content.Context
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.utils.StringUtils
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter
import com.ixvivio.community.adapter.recyclerview.SingleTypeAdapter
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.jsonapi.UserType
import com.ixvivio.community.model.entity.MarkPointViewEntity
import com.ixvivio.community.model.entity.TagNewAddEntity
import com.ixvivio.community.page.PageKeySubAtSoureRepository
import com.ixvivio.community.vm.base.BaseSetVm
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

class PublishWorkVM(
    val mContext: Context,
    val rxLife: LifecycleProvider<Lifecycle.Event>
) : BaseSetVm(rxLife,mContext),
    ItemClickPresenter<TagNewAddEntity>  {

    override fun onItemClick(v: View?, item: TagNewAddEntity) {

    }

    //标题、类型、位置、设备均已填写时为 true
    val checkStatus: ObservableBoolean = ObservableBoolean(false)


    /***===============基础数据 start================**/
    var keyBoard: Boolean = false
    val title: ObservableField<String> by lazy {
        ObservableField("")
    }
    val des: ObservableField<String> by lazy {
        ObservableField("")
    }
    val imageType: ObservableField<String> by lazy {
        ObservableField("")
    }
    val shootDate: ObservableField<String> by lazy {
        ObservableField("")
    }

    val location: ObservableField<String> by lazy {
        ObservableField("")
    }
    val devices: ObservableField<String> by lazy {
        ObservableField("")
    }
    /***===============基础数据 end================**/
    /***===============选择类型 start================**/
    val currentPicType: ObservableField<String> by lazy {
        ObservableField(mContext.getString(R.string.com_publish_work_picture_type))
    }

    var isBack: ObservableBoolean = ObservableBoolean(true)
    //修改位置
    val modifyLocation: ObservableBoolean by lazy {
        ObservableBoolean(true)
    }
    /***===============选择类型 end================**/
    val spotMode: ObservableBoolean by lazy {
        ObservableBoolean(false)
    }
    var spotEntity: MarkPointViewEntity? = null
    var spotJson : String? = null


    /**
     * Unregisters the same callbacks that init added, so the observable fields and list no longer
     * refer back to this cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        title.removeOnPropertyChangedCallback(change)
        imageType.removeOnPropertyChangedCallback(change)
        location.removeOnPropertyChangedCallback(change)
        devices.removeOnPropertyChangedCallback(change)
        listBottom.removeOnListChangedCallback(chagngList)
    }

    /**
     * Sets checkStatus true only when the trimmed title is non-blank and imageType, location and
     * devices are all non-empty; the first missing field returns early with false. For example,
     * title "Moon", a type, a location and devices "2" give true, while a title of "   " gives
     * false even if the other three are filled. checkStatus is only written when its value would
     * actually flip.
     */
    val change: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val string = title.get()
            if (StringUtils.isEmpty(string) || string!!.trim().isEmpty()) {
                if (checkStatus.get()) {
                    checkStatus.set(false)
                }
            } else {
                if (StringUtils.isEmpty(imageType.get())) {
                    if (checkStatus.get()) {
                        checkStatus.set(false)
                    }
                    return
                }
                if (StringUtils.isEmpty(location.get())) {
                    if (checkStatus.get()) {
                        checkStatus.set(false)
                    }
                    return
                }
                if (StringUtils.isEmpty(devices.get())) {
                    if (checkStatus.get()) {
                        checkStatus.set(false)
                    }
                    return
                }
                if (!checkStatus.get()) {
                    checkStatus.set(true)
                }
            }
        }
    }

    val canChangeImg : ObservableBoolean = ObservableBoolean(true)

    /**
     * Backing list for the bottom adapter; chagngList mirrors its size into devices.
     */
    val listBottom = ObservableArrayList<TagNewAddEntity>()
    val uploadStatus = ObservableInt(0)
    val uploadStatusProcess = ObservableInt(0)

    /**
     * recyclerview
     * 底部视图
     */
    val adapter : SingleTypeAdapter<TagNewAddEntity> = SingleTypeAdapter<TagNewAddEntity> (
        mContext,
        R.layout.flag_new_before_adapter,
        listBottom
    ).apply {
        setReserve(false)
        setShowItemAnimator(false)
        setItemPresenter(this@PublishWorkVM)
    }

    val atRecShow : ObservableBoolean by lazy { ObservableBoolean(false) }
    val isEdit : ObservableBoolean by lazy { ObservableBoolean(false) }
    val searchStatus = ObservableInt(0)
    val user = ObservableField("")
    /**
     * Seeded with the current user's id when one is logged in, otherwise left empty, then passed
     * to the repository below.
     */
    val listAt = ArrayList<String>().apply {
       val us = AppApplication.getInstance().user_2
        if(us!=null){
            this.add(us.id)
        }
    }
    val repository = PageKeySubAtSoureRepository(ApiClient.getInstance().jsonCorService,listAt)
    val searchTxt = MutableLiveData<String>(null)

    /**
     * With no search text this returns the plain no-user message; otherwise the no-result message
     * is formatted with the text.
     */
    fun getString(str: String?): String {
        return if (str == null || str.isEmpty())
            return context.resources.getString(R.string.com_seach_no_user)
        else
            context.resources.getString(R.string.com_seach_no_res, str)
    }

    /**
     * flatMapLatest drops the previous paging flow each time searchTxt emits, so only the newest
     * query is loaded. cachedIn keeps the paged data in viewModelScope so later collectors share
     * it. Because searchTxt is created with a set value, its initial null is emitted first and
     * passed to the repository.
     */
    var trendingList: Flow<PagingData<UserType>> = searchTxt.asFlow().flatMapLatest {
       repository.postsOfSubreddit(it )
    }.cachedIn(viewModelScope)

    /**
     * Every kind of list change recomputes devices as the list size, so devices holds a count
     * string that follows the tag list. For example, inserting two tags into an empty list sets
     * devices to "2". Setting devices then triggers change, which re-checks checkStatus.
     */
    val chagngList : ObservableList.OnListChangedCallback<ObservableList<Any>> = object : ObservableList.OnListChangedCallback<ObservableList<Any>>(){
        val ff : ()->Unit = {
            devices.set(listBottom.size.toString())
        }
        override fun onChanged(sender: ObservableList<Any>) {
            ff()
        }

        override fun onItemRangeChanged(
            sender: ObservableList<Any>,
            positionStart: Int,
            itemCount: Int
        ) {
            ff()
        }

        override fun onItemRangeInserted(
            sender: ObservableList<Any>,
            positionStart: Int,
            itemCount: Int
        ) {
            ff()
        }

        override fun onItemRangeMoved(
            sender: ObservableList<Any>,
            fromPosition: Int,
            toPosition: Int,
            itemCount: Int
        ) {
            ff()
        }

        override fun onItemRangeRemoved(
            sender: ObservableList<Any>,
            positionStart: Int,
            itemCount: Int
        ) {
           ff()
        }
    }


    /**
     * Placed after the declarations of change, chagngList and listBottom because Kotlin runs
     * initializers in source order. If this block ran earlier, those properties would still be
     * unset when it registers them. Registering here also forces the lazy fields to be created.
     */
    init {
        title.addOnPropertyChangedCallback(change)
        imageType.addOnPropertyChangedCallback(change)
        location.addOnPropertyChangedCallback(change)
        devices.addOnPropertyChangedCallback(change)
        listBottom.addOnListChangedCallback(chagngList)
    }
}
