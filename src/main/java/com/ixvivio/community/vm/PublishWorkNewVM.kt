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

/**
 * 发布
 * */

class PublishWorkNewVM(val mContext: Context, val rxLife: LifecycleProvider<Lifecycle.Event>) :
        BaseSetVm(rxLife, mContext), ItemClickPresenter<TagNewAddEntity> {

    /**
     * Whether title, image type, location and devices are all filled in; only the change callback
     * below updates it, and it reruns whenever any of those four fields is set.
     */
    val checkStatus = ObservableBoolean(false)
    var keyBoard = false
    var spotEntity: MarkPointViewEntity? = null
    val title by lazy { ObservableField<String>("") }
    val des by lazy { ObservableField<String>("") }
    val imageType by lazy { ObservableField<String>("") }
    val shootDate by lazy { ObservableField<String>("") }
    val location by lazy { ObservableField<String>("") }
    /**
     * Besides direct sets, this field is overwritten with the tag count whenever listBottom
     * changes, so every list edit also reruns the change check.
     */
    val devices by lazy { ObservableField<String>("") }


    val currentPicType by lazy { ObservableField(mContext.getString(R.string.com_publish_work_picture_type)) }
    val modifyLocation by lazy {
        ObservableBoolean(true)
    }
    val spotMode by lazy {
        ObservableBoolean(false)
    }
    /**
     * Backing list of the adapter below; edits to it refresh the shown items and, through
     * chagngList, rewrite devices.
     */
    val listBottom = ObservableArrayList<TagNewAddEntity>()
    val canChangeImg: ObservableBoolean = ObservableBoolean(true)
    val uploadStatus: ObservableInt = ObservableInt(0)
    // 上传进度
    val uploadStatusProcess: ObservableInt = ObservableInt(0)

    /**
     * Item clicks from this adapter are routed to this view model's onItemClick.
     */
    val adapter = SingleTypeAdapter<TagNewAddEntity>(mContext, R.layout.flag_new_before_adapter, listBottom).apply {
        setReserve(false)
        setShowItemAnimator(false)
        setItemPresenter(this@PublishWorkNewVM)
    }

    var spotJson: String? = null


    val atRecShow by lazy { ObservableBoolean(false) }
    val searchStatus = ObservableInt(0)
    val user = ObservableField<String>("")
    /**
     * Holds the id of user_2 when it is non-null at construction time and stays empty otherwise;
     * this same list instance is handed to the repository.
     */
    val listAt = arrayListOf<String>().also { list -> AppApplication.getInstance().user_2?.let { list.add(it.id) } }

    val repository = run {
        val jsonCorService = ApiClient.getInstance().jsonCorService
        PageKeySubAtSoureRepository(jsonCorService, listAt)
    }
    /**
     * Starts with an explicit null value, so the flow below emits once with null before any search
     * text is posted.
     */
    val searchTxt = MutableLiveData<String>(null)
    /**
     * Each new search text cancels the previous repository flow and starts a new one; cachedIn
     * keeps the loaded pages in viewModelScope so a new collector does not reload them.
     */
    var trendingList: Flow<PagingData<UserType>> =
            searchTxt.asFlow().flatMapLatest {
                repository.postsOfSubreddit(it)
            }.cachedIn(viewModelScope)

    /**
     * Unregisters exactly the callback objects added in init, so the observable fields stop
     * holding references to this view model.
     */
    override fun onCleared() {
        super.onCleared()
        title.removeOnPropertyChangedCallback(change)
        imageType.removeOnPropertyChangedCallback(change)
        location.removeOnPropertyChangedCallback(change)
        devices.removeOnPropertyChangedCallback(change)
        listBottom.removeOnListChangedCallback(chagngList)
    }

    override fun onItemClick(v: View?, item: TagNewAddEntity) {

    }


    /**
     * A null or empty query yields the plain no-user message; anything else is formatted into the
     * no-result message, e.g. "ab" fills that string's placeholder.
     */
    fun getString(searchText: String?): String = when {
        searchText.isNullOrEmpty() -> {
            context.resources.getString(R.string.com_seach_no_user)
        }
        else -> {
            context.resources.getString(R.string.com_seach_no_res, searchText)
        }
    }


    /**
     * Checks the four required fields in order and returns at the first empty one, clearing
     * checkStatus; it becomes true only when all four pass.
     */
    val change = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val s1 = title.get()
            // The trim makes a title of only spaces, such as "  ", count as empty.
            if (StringUtils.isEmpty(s1) || s1!!.trim().isEmpty()) {
                if (checkStatus.get()) {
                    checkStatus.set(false)
                }
                return
            }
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

            // checkStatus is only written when it differs from the result, so an unchanged state
            // sends no extra notification.
            if (!checkStatus.get()) {

                checkStatus.set(true)
            }
        }

    }

    val chagngList = object : ObservableList.OnListChangedCallback<ObservableList<Any>>() {
        // Every list event, whatever its kind or range, stores the current size as text, e.g.
        // three tags give "3"; an empty list stores empty text.
        val ff = {
            devices.set(if (listBottom.isEmpty()) "" else "${listBottom.size}")
        }

        override fun onChanged(contributorViewModels: ObservableList<Any>) {
            ff()
        }

        override fun onItemRangeChanged(contributorViewModels: ObservableList<Any>, positionStart: Int, itemCount: Int) {
            ff()
        }

        override fun onItemRangeInserted(contributorViewModels: ObservableList<Any>, positionStart: Int, itemCount: Int) {
            ff()
        }

        override fun onItemRangeMoved(contributorViewModels: ObservableList<Any>, fromPosition: Int, toPosition: Int, itemCount: Int) {
            ff()
        }

        override fun onItemRangeRemoved(contributorViewModels: ObservableList<Any>, positionStart: Int, itemCount: Int) {
            ff()
        }

    }

    /**
     * Placed after change and chagngList because property initializers and init blocks run in
     * declaration order; registering earlier would pass callbacks that are not yet initialized.
     */
    init {
        title.addOnPropertyChangedCallback(change)
        imageType.addOnPropertyChangedCallback(change)
        location.addOnPropertyChangedCallback(change)
        devices.addOnPropertyChangedCallback(change)
        listBottom.addOnListChangedCallback(chagngList)
    }


}
