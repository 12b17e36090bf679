/*
 * View model for a chat report form: it holds the name, contact and description fields, and a
 * picture grid made of an add tile (type 1) and picture items (type 2). saveData checks the form,
 * waits until every picture reports status 3, keeps one loading popup open, and then builds the
 * request attributes. onItemClick deletes a picture, which also drops it from oldData, or opens
 * the picker while fewer than three pictures are present.
 */
package com.ixvivio.community.vm.chat

import android.view.View

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle

import com.hjq.toast.ToastUtils
import com.lxj.xpopup.core.BasePopupView
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.R
import com.ixvivio.community.activity.chat.ChatReportActivity
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter
import com.ixvivio.community.adapter.recyclerview.MultiTypeAdapter
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.jsonapi.StargazingSpotsType
import com.ixvivio.community.model.entity.ImgAddEntity
import com.ixvivio.community.util.UiUtils
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.vm.base.BaseSetVm

class ChatReportVm(val mContext: ChatReportActivity, val rxLife: LifecycleProvider<Lifecycle.Event>) : BaseSetVm(rxLife, mContext), ItemClickPresenter<ImgAddEntity> {
    var saveStatus=false
    /**
     * Counter text, starting at zero out of 200.
     */
    var count=ObservableField<String>("0/200")
    val list=ObservableArrayList<ImgAddEntity>()
    val listId=ObservableArrayList<String>()
    /**
     * The adapter picks each row's layout from item.type, so type 1 and type 2 map to the two
     * layouts registered in init.
     */
    val adapter: MultiTypeAdapter<ImgAddEntity> = MultiTypeAdapter(mContext, list) { item: ImgAddEntity -> item.type }
    var pop: BasePopupView? = null

    var id:String?=null

    val name=ObservableField<String>("")
    val contact=ObservableField<String>("")
    val description=ObservableField<String>("")
    var oldData: StargazingSpotsType? = null

    init {
        //1 添加, 2 完成
        adapter.addViewTypeToLayoutMap(1, R.layout.item_add_img)
        adapter.addViewTypeToLayoutMap(2, R.layout.item_com_img)
        adapter.isReserve = true
        adapter.isShowItemAnimator = false
        adapter.itemPresenter = this
        // The grid starts with only the add tile, so a list of size 1 here counts as having no
        // pictures.
        list.add(ImgAddEntity(1))

    }
    fun saveData(){
        if (name.get().isNullOrEmpty()){
            ToastUtils.show(context.getString(R.string.com_plz_named_star_spot))
            return
        }
        if (description.get().isNullOrEmpty()){
            ToastUtils.show(context.getString(R.string.com_plz_more_description_star_spot))
            return
        }
        if (list.size==1){
            ToastUtils.show(context.getString(R.string.com_plz_more_description_star_spot))
            return
        }
        saveStatus=true
        var nextBoolean=true

        // Status 3 counts as ready. Status 2 runs the item's call and holds the save back. Any
        // other status also holds the save back.
        list.filter { it.type==2 }.forEach {
            if (it.status.get()==3){

            }else if (it.status.get()==2){
                it.call?.invoke()
                nextBoolean=false
            }else{
                nextBoolean=false
            }

        }
        // The popup is created only when none is showing, so repeated taps while pictures are
        // pending never stack loading dialogs.
        if (pop==null||pop!!.isDismiss){
            //加载时候弹窗
            pop=XPopuptwo.Builder(context)
                    .isViewMode(true)
                    .dismissOnBackPressed(false)
                    .autoDismiss(true)
                    .isDestroyOnDismiss(true)
                    .isDarkTheme(UiUtils.isDarkMode(context))
                    .asLoading()
                    .show()
        }
        // The loading popup stays up when returning early here.
        if (!nextBoolean){
            return
        }
        val data = BaseData<Any>()
        data.attributes=hashMapOf<String,Any>().apply {
            name.get()?.apply {//名称
                put("name",this)
            }
            put("type",data.type)//类型
            description.get()?.apply {//描述
                put("description",this)
            }
            // Ids come from the picture items in grid order, so the add tile is never included.
            put("attachment_ids",list.filter { it.type==2}.map {it.id})//处理后的图片的ID
            contact.get()?.apply {//联系方式
                put("contact",this)
            }
            // The id is sent only if it parses as an Int, for example "12" becomes 12, while "abc"
            // is left out.
            id?.apply {
                toIntOrNull()?.apply {
                    put("id",this)
                }
            }
        }
        val request = BaseRequest<BaseData<Any>>().also { it.data = data }
    }
    override fun onItemClick(v: View?, item: ImgAddEntity) {
        // Clicks with no view are ignored.
        v?:return
        when(v.id){
            R.id.iv_del->{
                // Pending upload and timer work is disposed before the item leaves the list.
                item.uploadDispose?.dispose()
                item.timeDispose?.dispose()
                list.remove(item)
                // For example, deleting one of three pictures leaves two, and the add tile is then
                // put back at index 0 if it was missing.
                if (list.size<3){
                    if (!list.any { it.type==1 }){
                        list.add(0,ImgAddEntity(1))
                    }
                }
                //如果是老数据的话 同步移除老数据中的该图片
                oldData?.run {
                    // When oldData holds a picture with the same id, that picture is removed from
                    // both its images and the document's included list.
                    images.firstOrNull { (it.id==item.id)}?.let { identifier ->
                        images.remove(identifier)
                        document.included.remove(identifier)
                    }?:return@onItemClick
                }
            }
            else->{
                if (item.type==1){
                    // The picker opens only while fewer than three non-add items are in the list.
                    if (list.filter { it.type!=1 }.size>=3)return
                    mContext.choosePic()//打开图片选择器
                }
            }
        }
    }

}
