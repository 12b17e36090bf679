/*
 * Backs a screen for editing a user's device tags. listTop holds the chosen tags plus one editable
 * entry, tagEdit, which always stays last, and every new tag is inserted just before it. Text
 * typed into tagEdit filters listDevices, which is loaded once at start-up, into listBottomSearch.
 * Tapping a result or pressing enter adds a type-1 tag unless that name is already taken.
 * listBottom holds the user's saved devices from getBottom1Data and can be deleted through confirm
 * dialogs. save posts the top tag names and closes the activity, and onCleared detaches the
 * callbacks that init attaches to tagEdit.
 */
package com.ixvivio.community.vm.device

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.StringUtils
import com.hjq.toast.ToastUtils
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.ixvivio.community.R
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter
import com.ixvivio.community.adapter.recyclerview.MultiTypeAdapter
import com.ixvivio.community.adapter.recyclerview.SingleTypeAdapter
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.mgapi.DeviceApi
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.jsonapi.DeviceType
import com.ixvivio.community.model.entity.TagNewAddEntity
import com.ixvivio.community.model.entity.TagNewSearchEntity
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.vm.base.BaseListModel
import java.util.Locale

/**
 * Acts as the click presenter for both topAdapter and bottomAdapter, so taps from either list
 * reach onItemClick.
 */
class AddDeviceVm(val mContext: Context, val rxLife: LifecycleProvider<Lifecycle.Event>) : BaseListModel<TagNewAddEntity>(mContext, rxLife), ItemClickPresenter<TagNewAddEntity> {
    val listTop = ObservableArrayList<TagNewAddEntity>()
    val listBottom = ObservableArrayList<TagNewAddEntity>()
    val listBottomSearch = ObservableArrayList<TagNewSearchEntity>()
    /**
     * Full device catalogue filled once by initDevicesData; searchData filters it locally on every
     * keystroke instead of calling the server.
     */
    val listDevices = ArrayList<DeviceType>()


    /**
     * Shared delete-mode flag; delete() toggles it and copies the new value onto every listBottom
     * item.
     */
    private var isDelete = ObservableBoolean(false)

    fun isDelete(): ObservableBoolean {
        return isDelete
    }

    /**
     * Swaps the reference itself, so later calls to delete() toggle the new instance.
     */
    fun setDelete(isDelete: ObservableBoolean) {
        this.isDelete = isDelete
    }

    /**
     * The view type is the entity's type: 1 renders a tag with flag_new_top_adapter and 2 renders
     * the input entry with flag_new_edit_adapter.
     */
    val topAdapter: MultiTypeAdapter<TagNewAddEntity> = MultiTypeAdapter(context, listTop, object : MultiTypeAdapter.MultiViewTyper<TagNewAddEntity> {
        override fun getViewType(t: TagNewAddEntity): Int {
            return t.type
        }
    }).apply {
        addViewTypeToLayoutMap(2, R.layout.flag_new_edit_adapter)
        addViewTypeToLayoutMap(1, R.layout.flag_new_top_adapter)
        reserve = false
        showItemAnimator = false
        itemPresenter = this@AddDeviceVm
    }

    val bottomAdapter: SingleTypeAdapter<TagNewAddEntity> by lazy {
        SingleTypeAdapter<TagNewAddEntity>(mContext, R.layout.item_device_manager, listBottom).apply {
            reserve = false
            showItemAnimator = false
            itemPresenter = this@AddDeviceVm
        }
    }


    val bottomSearchAdapter: SingleTypeAdapter<TagNewSearchEntity> by lazy {
        SingleTypeAdapter<TagNewSearchEntity>(mContext, R.layout.item_device_search, listBottomSearch).apply {
            reserve = false
            showItemAnimator = false
            // Search results get their own presenter, so a tap goes to doAddBottomDevicesTag
            // rather than doDetail.
            itemPresenter = object : ItemClickPresenter<TagNewSearchEntity> {
                override fun onItemClick(v: View?, item: TagNewSearchEntity) {
                    doAddBottomDevicesTag(item)
                }
            }
        }
    }
    val saveStatus = ObservableBoolean(true)


    lateinit var editChange: Observable.OnPropertyChangedCallback
    lateinit var editContext: ObservableField<String>

    lateinit var editTxtChange: Observable.OnPropertyChangedCallback
    lateinit var editChangeDel: Observable.OnPropertyChangedCallback

    /**
     * The single type-2 entry; init adds it first, and all insertions happen at size - 1, so it
     * stays last. onCleared depends on this when it uses listTop.last().
     */
    val tagEdit = TagNewAddEntity("", 2)
    private var callTopAdd: (() -> Unit)? = null

    fun getCallTopAdd(): (() -> Unit)? {
        return callTopAdd
    }

    fun setCallTopAdd(callTopAdd: (() -> Unit)?) {
        this.callTopAdd = callTopAdd
    }

    /**
     * 点击下方搜索结果中的设备，添加到上方可编辑的列表
     */
    internal fun doAddBottomDevicesTag(item: TagNewSearchEntity) {
        PLog.e("doAddBottomDevicesTag" + item.apStr + "\n" + item.bean.id + " " + item.bean.name)
        // Exact, case-sensitive name match against existing top tags; a duplicate only clears the
        // input.
        val filter = listTop.filter { it.type == 1 && (it.strContent.get() ?: "") == item.bean.name }
        if (filter.isNotEmpty()) {
            editContext.set("")
            return
        }
        // A name already saved in listBottom is not added on top; it is passed to doDetail with
        // the bottom id.
        val bottom = listBottom.filter { it.type == 1 && (it.strContent.get() ?: "") == item.bean.name }
        if (bottom.isNotEmpty()) {
            doDetail(R.id.bottom_linearLayout, bottom[0])
            editContext.set("")
            return
        }
        if (checkMaxTop(listTop.size)) {
            return
        }
        // listTop.size - 1 is tagEdit's index, so inserting there keeps it last: [A, edit] gives
        // index 1, then [A, B, edit].
        val size = listTop.size - 1
        val t = TagNewAddEntity(item.bean.name, 1)
        t.id = item.bean.id
        listTop.add(size, t)
        // editContext is tagEdit.strContent, so clearing it fires editTxtChange; that callback
        // returns on empty text and leaves the current search results in place.
        editContext.set("")


    }

    fun delete() {
        if (isDelete.get()) {
            isDelete.set(false)
        } else {
            isDelete.set(true)
        }
        listBottom.forEach {
            it.isDelete.set(isDelete.get())
        }
    }

    /**
     * Returns false when more than 15 type-1 tags exist, when there are none and content is empty,
     * or when there are exactly 15 and content is non-empty. Otherwise it returns true.
     */
    fun checkStatus(size: Int, content: String?): Boolean {
        PLog.e("checkStatus" + size + content)
        val filter = listTop.filter { it.type == 1 }
        if (filter.size > 15) {

            return false
        }
        // Typing is allowed while size is below 16; at 16 or more, any pending text is wiped and a
        // toast is shown.
        tagEdit.canEdit = size < 16
        if (!tagEdit.canEdit) {
            val s = tagEdit.strContent.get()

            if (!s.isNullOrEmpty()) {
                tagEdit.strContent.set("")
                ToastUtils.show(context.getString(R.string.com_device_30))
            }

        }
        if (filter.isEmpty()) {
            if (content.isNullOrEmpty()) {
                return false
            }

        }
        if (filter.size == 15) {
            if (!content.isNullOrEmpty()) {
                return false
            }

        }
        return true
    }


    init {
        // Must run before any other insertion so that tagEdit is the last element of listTop.
        listTop.add(tagEdit)

        editContext = tagEdit.strContent
        // Runs on every text change; non-blank trimmed text clears the highlight on top tags and
        // reruns the local search.
        editTxtChange = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {

                PLog.e("输入搜索的设备0" + tagEdit.strContent.get()?.trim()?.length)
                val s = tagEdit.strContent.get()?.trim()
                if (!s.isNullOrEmpty()) {
                    clearTopStatus()
                    searchData(s)
                }
            }
        }
        tagEdit.strContent.addOnPropertyChangedCallback(editTxtChange)



        // Fires on the keyboard enter action. listTop.size includes tagEdit, so 15 tags plus the
        // input give 16 and checkMaxTop refuses with a toast.
        editChange = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (tagEdit.strContent.get()?.trim().isNullOrEmpty()) {
                    return
                }
                if (checkMaxTop(listTop.size)) {
                    return
                }
                doAddTopTag(tagEdit)

            }
        }
        // Fires on the keyboard delete action and acts only when the trimmed text is empty. It
        // sends the tag just before tagEdit to doDetail, so the first press highlights that tag
        // and a second press removes it.
        editChangeDel = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {

                val s = tagEdit.strContent.get()?.trim()
                if (s == null || s.isNotEmpty()) {
                    return
                }

                // With size 1, only tagEdit is present and there is nothing to delete.
                if (listTop.size > 1) {
                    PLog.e("detail")
                    doDetail(R.id.top_linearLayout, listTop[listTop.lastIndex - 1])
                }
            }
        }

        tagEdit.statusKeyboardAction.addOnPropertyChangedCallback(editChange)
        tagEdit.statusKeyboardDelAction.addOnPropertyChangedCallback(editChangeDel)

        initDevicesData()

    }

    private fun initDevicesData() {
        // Fetches with an empty query and appends everything; the error callback is empty, so a
        // failure leaves search with no results.
        DeviceApi.getSearchDevice(this, "", {
            listDevices.addAll(it)
        }, {
        })
    }

    private fun searchData(s: String) {
        listBottomSearch.clear()
        // Case-insensitive substring match; a null name is treated as an empty string.
        val filter = listDevices.filter { (it.name ?: "").contains(s, true) }
        listBottomSearch.addAll(filter.map { TagNewSearchEntity(it, s) })


    }

    /**
     * Clears the highlight only on tags marked 1; other statusTop values are left alone.
     */
    private fun clearTopStatus() {
        listTop.forEach {
            if (it.statusTop.get() == 1) {
                it.statusTop.set(0)
            }
        }
    }

    override fun onCleared() {
        // listTop.last() is tagEdit only while insertions stay before it, which every add in this
        // class does.
        listTop.last().strContent.removeOnPropertyChangedCallback(editTxtChange)
        listTop.last().statusKeyboardDelAction.removeOnPropertyChangedCallback(editChangeDel)

        listTop.last().statusKeyboardAction.removeOnPropertyChangedCallback(editChange)
        super.onCleared()
    }

    /**
     * 新添加标签 点击了键盘上的enter 回调
     */
    private fun doAddTopTag(tagEdit: TagNewAddEntity) {
        PLog.e("doAddTopTag" + tagEdit.id + tagEdit.str)
        // The text is captured and cleared before any check, so the input empties even when the
        // tag is rejected.
        val s = tagEdit.strContent.get() ?: return
        tagEdit.strContent.set("")
        val filter = listTop.filter { it.type == 1 && it.strContent.get() == s }
        val filter2 = listBottom.filter { it.type == 1 && it.strContent.get() == s }
        // Exact-text duplicate check across both lists, unlike the case-insensitive search.
        if (filter.isNotEmpty() || filter2.isNotEmpty()) {
            ToastUtils.show(context.getString(R.string.com_device_had_esit))
            return
        }
        val filter1 = listBottom.filter { it.strContent.get() == s }

        // Whitespace-only text is dropped; otherwise the untrimmed text becomes a new tag just
        // before tagEdit.
        if (filter1.isEmpty()) {
            if (s.trim().isNotEmpty()) {
                listTop.add(listTop.size - 1, TagNewAddEntity(s, 1))
            }

        } else {
            doDetail(R.id.bottom_linearLayout, filter1.firstOrNull() ?: return)
        }

    }

    override fun onItemClick(v: View?, item: TagNewAddEntity) {
        // The view id picks the action in doDetail; a null view is ignored.
        if(v!=null) {
            doDetail(v.id, item)
        }
    }

    private fun doDetail(it: Int, item: TagNewAddEntity) {
        // Two-step removal: the first tap sets statusTop to 1 and clears it on all other tags, and
        // a second tap on the same tag resets its flags and removes it.
        if (it == R.id.top_linearLayout) {
            if (item.statusTop.get() == 0) {
                item.statusTop.set(1)
                listTop.forEach {
                    if (it != item) {
                        it.statusTop.set(0)
                    }
                }
            } else {
                item.statusTop.set(0)
                item.statusBottom.set(0)
                listTop.remove(item)
            }
        } else if (it == R.id.img_close) {
            // The stored language is used first, falling back to the system locale; only "zh" and
            // "en" build a body, and other languages show an empty message.
            var lange = PreferenceHelper.getLANGE()?:""
            if (StringUtils.isEmpty(lange)) {
                lange = Locale.getDefault().language
            }
            var body: String = ""
            if (lange == "zh") {
                body = "${context.getString(R.string.com_dialog_device_delete_body)} ${item.str} 吗?"
            } else if (lange == "en") {
                body = "${context.getString(R.string.com_dialog_device_delete_body)} ${item.str} ?"
            }
            XPopuptwo.Builder(context)
                .isViewMode(false)
                .isDestroyOnDismiss(true)
                .maxWidth(context.resources.getDimensionPixelOffset(R.dimen.b_dp_250))
                .asConfirm("", body, context.getString(R.string.com_dialog_device_delete_cancel), context.getString(R.string.com_delete), {
                    PLog.e("删除全部")
                    // The entity leaves listBottom only after the server delete succeeds; errors
                    // are ignored.
                    setData(ApiClient.getInstance().apiService.deleteDeviceById(item.id), {
                        listBottom.remove(item)
                    }, onError = {})
                }, { PLog.e("取消") }, false, R.layout.dialog_chat_report).show()
        }
    }

    /**
     * 从接口取设备数据
     */
    fun getBottom1Data() {
        DeviceApi.getUserDevice(this, "", "", {
            status.set(7)
            typeString.set(1)
            // A top tag with the same name is reused and marked statusBottom 1, so one object sits
            // in both lists. Other non-blank names become new entities carrying the server id.
            it.forEach {
                val filter = listTop.filter { it1 -> it1.type == 1 && it1.strContent.get() == it.name }

                if (filter.isNotEmpty()) {
                    filter[0].statusBottom.set(1)
                    listBottom.add(filter[0])
                } else {
                    val i = it.name
                    if (i.trim().isNotEmpty()) {
                        val element = TagNewAddEntity(i, 1)
                        element.id = it.id
                        listBottom.add(element)

                    }
                }

            }

        }, {
        })
    }

    fun deleteAll() {
        XPopuptwo.Builder(context)
            .isViewMode(false)
            .isDestroyOnDismiss(true)
            .maxWidth(context.resources.getDimensionPixelOffset(R.dimen.b_dp_250))
            .asConfirm("", context.getString(R.string.com_dialog_device_delete_all), context.getString(R.string.com_dialog_device_delete_cancel), context.getString(R.string.com_delete), {
                PLog.e("删除全部")
                // listBottom is cleared only after the server call succeeds; the cancel path only
                // logs.
                setData(ApiClient.getInstance().apiService.deleteDeviceAll("1"), {
                    listBottom.clear()
                }, onError = {})
            }, { PLog.e("取消") }, false, R.layout.dialog_chat_report).show()
    }

    fun save() {
        PLog.e("save")
        val request = BaseRequest<BaseData<Map<String, Any>>>()

        val data = BaseData<Map<String, Any>>()
        // Text typed but not confirmed with enter is committed first: [A, B, edit "C"] becomes [A,
        // B, C, edit] before the names are collected.
        if (listTop.size <= 15) {
            val s = listTop.last().strContent.get()
            if (!s.isNullOrEmpty()) {
                doAddTopTag(listTop.last())
            }
        }

        // Names of every type-1 tag in display order, with null text sent as an empty string.
        val tags = listTop.filter { it.type == 1 }.map { it.strContent.get() ?: "" }
        if (checkMaxTop(tags.size)) {
            return
        }
        if (tags.isEmpty()) {
            ToastUtils.show(context.getString(R.string.com_devicenok))
            return
        }
        if (tags.size > 15) {
            ToastUtils.show(context.getString(R.string.com_device_30))
            return
        }
        // Request body shape is data.attributes = {"name": [tag names]}.
        val map = HashMap<String, Any>()
        map["name"] = tags
        data.attributes = map
        request.data = data
        DeviceApi.saveMyDevices(this, request, {
            // If the publishing screen's view model is still reachable, its listBottom is replaced
            // with these tags, each given the response map whose "name" equals its text, or null
            // if none does.
            ItemShare.publishWorkVM?.get()?.let { workFlowVM ->
                if (it != null) {
                    workFlowVM.listBottom.clear()
                    workFlowVM.listBottom.addAll(listTop.filter { it1 -> it1.type == 1 }.map { entity ->
                        entity.tags = it.firstOrNull { item -> item["name"] == entity.strContent.get() }
                        entity
                    })
                }
            }
            // mContext must be an Activity here, because the cast is unchecked.
            ToastUtils.show(R.string.com_saved)
            (mContext as Activity).finish()
        }, {
        })

    }

    /**
     * Over 15 shows a toast formatted with 15 and returns true, which tells callers to stop.
     */
    private fun checkMaxTop(size: Int): Boolean {
        if (size > 15) {
            ToastUtils.show(context.getString(R.string.com_devices_check, 15))
            return true
        }
        return false
    }


    override fun getPageData(page: Int, cb: (Int) -> Unit) {
        TODO("Not yet implemented")
    }
}
