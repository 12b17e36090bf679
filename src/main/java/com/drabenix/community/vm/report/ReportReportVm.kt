/*
 * Backs the person-report screen with observable form fields, reason check flags and a picture
 * grid. The grid list holds one add slot of type 1 and uploaded pictures of type 2, and one
 * MultiTypeAdapter draws both kinds. onItemClick deletes pictures or opens the activity's picker
 * when the add slot is tapped. saveData checks the form, retries failed uploads and shows a
 * loading popup. Once every picture is uploaded, it puts the fields and attachment ids into a
 * BaseRequest.
 */
package com.drabenix.community.vm.report

import android.view.View

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle

import com.hjq.toast.ToastUtils
import com.lxj.xpopup.core.BasePopupView
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.R
import com.ixvivio.community.activity.report.PeopleReportActivity
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter
import com.ixvivio.community.adapter.recyclerview.MultiTypeAdapter
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.jsonapi.StargazingSpotsType
import com.ixvivio.community.model.entity.ImgAddEntity
import com.ixvivio.community.util.UiUtils
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.vm.base.BaseSetVm

/**
 * 人物举报页面的视图模型
 */
class ReportReportVm(val mContext: PeopleReportActivity, val rxLife: LifecycleProvider<Lifecycle.Event>) :
    BaseSetVm(rxLife, mContext), ItemClickPresenter<ImgAddEntity> {
    /**
     * Character counter text in used/limit form, starting with nothing typed.
     */
    var count = ObservableField("0/200")

    val list = ObservableArrayList<ImgAddEntity>()
    val listId = ObservableArrayList<String>()

    /** 星球标题 */
    val name = ObservableField("")

    /** 联系方式 */
    val contact = ObservableField("")

    /** 星球描述 */
    val description = ObservableField("")

    /** 是否上传中 */
    var saveStatus = false


    /**
     * Loading popup kept so that repeated saves reuse it while it is still showing.
     */
    var pop: BasePopupView? = null
    /**
     * When set, its images and included entries are trimmed as pictures are deleted.
     */
    var oldData: StargazingSpotsType? = null
    var id: String? = null


    /**
     * One observable flag per report reason, bound to the reason check boxes.
     */
    var faceCertification = ObservableBoolean(false)
    var pretendingSomeone = ObservableBoolean(false)
    var violationinfo = ObservableBoolean(false)
    var persionalAttacks = ObservableBoolean(false)
    var violationPersonal = ObservableBoolean(false)
    var violationMinors = ObservableBoolean(false)
    var sexual = ObservableBoolean(false)
    var suicide = ObservableBoolean(false)
    var others = ObservableBoolean(false)

    /** 星球图片适配器 */
    val adapter: MultiTypeAdapter<ImgAddEntity>

    /**
     * 保存数据
     */
    fun saveData() {
        if (name.get().isNullOrEmpty()) {
            ToastUtils.show(context.getString(R.string.com_plz_named_star_spot))
            return
        }
        if (description.get().isNullOrEmpty()){
            ToastUtils.show(context.getString(R.string.com_plz_more_description_star_spot))
            return
        }
        // The add slot is restored whenever fewer than three entries remain, so a list of one
        // holds no picture.
        if (list.size == 1) {
            ToastUtils.show(context.getString(R.string.com_plz_more_description_star_spot))
            return
        }
        saveStatus = true

        // 图片是否上传结束
        var isSave = true
        // Status 2 re-runs the entry's upload call, and status 3 counts as finished. Any other
        // status is still pending, and saving is held back in both those cases.
        list.filter { it.type == 2 }.forEach { img ->
            when (img.status.get()) {
                2 -> {
                    // 图片数据不完整重新上传
                    img.call?.invoke()
                    isSave = false
                }
                3 -> {
                }
                else -> {
                    isSave = false
                }
            }
        }

        // 等待加载圆圈
        if (pop == null || pop?.isDismiss!!) {
            pop = XPopuptwo.Builder(context)
                .isViewMode(true)
                .dismissOnBackPressed(false)
                .autoDismiss(true)
                .isDestroyOnDismiss(true)
                .isDarkTheme(UiUtils.isDarkMode(context))
                .asLoading()
                .show()
        }
        // saveStatus stays true on this early return.
        if (!isSave) {
            return
        }
        val dataRes = BaseRequest<BaseData<Map<String, Any?>>>()
        val data = BaseData<Map<String, Any?>>()

        val map = HashMap<String, Any?>()
        // Null fields are left out of the map rather than stored as null.
        name.get()?.let { map["name"] = it }
        map["type"] = data.type
        description.get()?.let { map["description"] = it }

        // 图片数据
        val listImg = list.filter { it.type == 2 }

        val listI = ArrayList<Any?>()
        listImg.forEach {
            listI.add(it.id)
        }


        map["attachment_ids"] = listI
        contact.get()?.let { map["contact"] = it }
        // Only a numeric id is sent: "12" becomes 12, and "abc" adds no id key.
        id?.toIntOrNull()?.let { map["id"] = it }
        data.attributes = map
        dataRes.data = data

    }

    /**
     * View type 1 uses the add-picture layout and type 2 the picture layout. The add slot is the
     * list's first entry.
     */
    init {
        adapter = MultiTypeAdapter(
            mContext, list,
            object : MultiTypeAdapter.MultiViewTyper<ImgAddEntity> {
                override fun getViewType(item: ImgAddEntity): Int {
                    return item.type
                }
            })
        adapter.addViewTypeToLayoutMap(1, R.layout.item_add_img)
        adapter.addViewTypeToLayoutMap(2, R.layout.item_com_img)
        adapter.setReserve(true)//开启存储model
        adapter.isShowItemAnimator = false
        adapter.setItemPresenter(this)
        list.add(ImgAddEntity(1))
    }

    override fun onItemClick(v: View?, item: ImgAddEntity) {
        v?.let {
            if (it.id == R.id.iv_del) {
                // 删除图片
                item.uploadDispose?.dispose()
                item.timeDispose?.dispose()
                list.remove(item)
                // For example, deleting one of three pictures leaves two entries, so a new add
                // slot is inserted at index 0.
                if (list.size < 3) {
                    val imgList = list.filter { p0 -> p0.type == 1 }
                    if (imgList.isEmpty()) {
                        list.add(0, ImgAddEntity(type = 1))
                    }
                }
                oldData?.let {
                    // If the deleted picture is not among the old images, the method returns here
                    // and oldData is left unchanged.
                    val element = it.images.filter { it.id == item.id }.firstOrNull() ?: return
                    it.images.remove(element)
                    it.document.included.remove(element)
                }
            } else if (item.type == 1) {
                // This local list shadows the field and counts only pictures. At three, tapping
                // the add slot does nothing.
                val list = list.filter { p0 -> p0.type != 1 }
                if (list.size >= 3) {
                    return
                }
                mContext.choosePic()
            }
        }
    }

}
