/*
 * Backs a form for creating or editing a stargazing spot: it keeps the chosen location, name,
 * type, contact, description and image list, checks them, and posts a JSON:API style request.
 * Images live in `list`, which `adapter` renders; type 1 items are the add slot and type 2 items
 * are chosen images. `saveData` runs only once every image has status 3; until then it shows the
 * loading popup and returns, so it can be called again. On success it copies the form into
 * `oldData` when set, posts that object on EventBus and finishes the activity.
 */
package com.ixvivio.community.vm.mark

import android.content.Intent
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import com.amap.api.services.core.LatLonPoint
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupType
import com.trello.rxlifecycle3.LifecycleProvider
import com.valsanor.basemode.log.PLog
import com.ixvivio.community.R
import com.ixvivio.community.activity.mark.CreateMarkPointActivity
import com.ixvivio.community.activity.mark.MarkMapSelectActivity
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter
import com.ixvivio.community.adapter.recyclerview.MultiTypeAdapter
import com.ixvivio.community.all.ItemShare
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.BaseData
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.jsonapi.StargazingSpotsType
import com.ixvivio.community.model.entity.ImgAddEntity
import com.ixvivio.community.util.UiUtils
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.view.pop.BottomListNoTitlePopupView
import com.ixvivio.community.view.pop.WebPopUPView
import com.ixvivio.community.vm.base.BaseSetVm
import moe.banana.jsonapi2.ResourceIdentifier
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus

class CreateMarkPointAcVm(
    val mContext: CreateMarkPointActivity,
    val rxLife: LifecycleProvider<Lifecycle.Event>
) : BaseSetVm(rxLife,mContext), ItemClickPresenter<ImgAddEntity> {
    /**
     * Loading popup shared by repeated `saveData` calls, so a new one is built only when none
     * exists or the last one was dismissed.
     */
    var pop:BasePopupView?=null
    /**
     * Sent as "id" only when it parses as an Int.
     */
    var id:String?=null

    /**
     * Type 1 is the add slot and type 2 is an image; `getViewType` returns `item.type`, so the
     * same number picks the row layout.
     */
    val list = ObservableArrayList<ImgAddEntity>()
    var saveStatus = false

    val locationStr = ObservableField<String>("")
    var locationTag: String? = null
    /**
     * Holds `chooseType` position + 1, so 1 to 6; types 2 and 3 make contact required in
     * `saveData`.
     */
    val typeInt by lazy { ObservableInt(1) }

    val name = ObservableField<String>("")
    var myLocation: LatLonPoint? = null
    val contact = ObservableField<String>("")
    val description = ObservableField<String>("")
    /**
     * When set, this object is updated in place after a successful save, and deleted images are
     * taken out of its `images` and `included`.
     */
    var oldData: StargazingSpotsType? = null

    val adapter = MultiTypeAdapter(
        mContext,
        list,
        object : MultiTypeAdapter.MultiViewTyper<ImgAddEntity> {
            override fun getViewType(item: ImgAddEntity): Int {
                return item.type
            }

        }).apply {
        addViewTypeToLayoutMap(1, R.layout.item_add_img)
        addViewTypeToLayoutMap(2, R.layout.item_com_img )
        setReserve(true)
        setShowItemAnimator(false)
        setItemPresenter(this@CreateMarkPointAcVm)
    }

    init {
        // The list starts with only the add slot, so `saveData` reads a size of 1 as no image
        // chosen.
        list.add(ImgAddEntity(1))

    }

    /**
     * Checks run in a fixed order: location, name, description, images, then contact for types 2
     * and 3. The first failure shows a toast and returns before anything is sent.
     */
    fun saveData(){
        if(locationStr.get().isNullOrEmpty()){
            ToastUtils.show(R.string.com_plz_choose_location)
            return
        }
        if(name.get().isNullOrEmpty()){
            ToastUtils.show(context.getString(R.string.com_plz_named_star_spot))
            return
        }
        if(description.get().isNullOrEmpty()){
            ToastUtils.show(context.getString(R.string.com_plz_more_description_star_spot))
            return
        }
        if(list.size==1){
            ToastUtils.show(context.getString(R.string.com_plz_more_description_star_spot))
            return
        }
       val type= typeInt.get()
       if(type==2 || type ==3 ){
           if(contact.get().isNullOrEmpty()){
               ToastUtils.show(context.getString(R.string.com_plz_input_contact))
               return
           }
       }
        saveStatus =true
        // Example: statuses 3 and 2 give a `call` on the second item and `showLoad` false, so the
        // loader shows and nothing is sent yet.
        val min=list.filter { it.type==2  }
        // the request is sent only when every image has status 3
        var showLoad=true
        min.forEach {
            if(it.status.get() ==2 ){
                it.call?.invoke()
                showLoad=false
            }else if(it.status.get()!=3){
                showLoad=false
            }
        }


        // The block after `?:` is a lambda that is invoked on the spot. It runs only when `pop` is
        // null, because `let` returns Unit and not null.
        pop?.let {
            if(it.isDismiss){
                pop=  XPopuptwo.Builder(context)
                    .isViewMode(true)
                    .dismissOnBackPressed(false)
                    .autoDismiss(true)
                    .isDestroyOnDismiss(true)
                    .isDarkTheme(UiUtils.isDarkMode(context))

                    .asLoading()
                    .show()
            }
        } ?:  {
            pop=  XPopuptwo.Builder(context)
                .isViewMode(true)
                .dismissOnBackPressed(false)
                .autoDismiss(true)
                .isDestroyOnDismiss(true)
                .isDarkTheme(UiUtils.isDarkMode(context))
                .asLoading()
                .show()
        }.invoke()


        // Leaves the loader up while uploads are still pending; the request is built only when
        // every image has status 3.
        if(!showLoad){
            return
        }

        // The attributes map goes into `BaseData.attributes`, is wrapped in `BaseRequest` and sent
        // as a JSON body built by Gson.
        val request= BaseRequest<Any>()
        val data=BaseData<Any>()
        val map= HashMap<String,Any>()
        name.get()?.let {
            map["name"] = it
        }
        map["type"] =  type

       description.get()?.let {
            map["description"] = it
        }

        // Latitude and longitude are left out of the map when no location has been set.
        myLocation?.let {
            map["latitude"] =  it.latitude
        }
        myLocation?.let {
            map["longitude"] =  it.longitude
        }

        // Attachment ids follow the order of the image items in the list; the add slot is filtered
        // out.
        map["attachment_ids"]=list.filter { it.type==2  }.map { it.id }


        contact.get()?.let {
            map["contact"] = it
        }


        // Example: "42" adds 42, while "abc" or a null id leaves the key out.
        id?.let {
            it.toIntOrNull()?.let {
                map["id"]=it
            }
        }
        locationStr.get()?.let {
            map["location"] =  it
        }


        data.attributes= map
        request.data=data
        val json=Gson().toJson(request)

        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        val request2= ApiClient.getInstance().jsonApiService.starSpotCreate(requestBody)

        // On success the loader closes and `updatedAt` of the first returned element becomes the
        // new update time of `oldData`, whose status is set to 1. On error only the loader closes,
        // so the form keeps its values for another try.
        setData(request2,{

            pop?.dismiss()
            val data=it.body()
            var date = data?.get(0)?.updatedAt
            oldData?.let {old->
                old.typex = type
                old.name =   name.get()
                old.description =  description.get()
                old.latitude =  myLocation?.latitude
                old.longitude =  myLocation?.longitude
                old.contact =  contact.get()
                old.location =  locationStr.get()
                old.status =  1
                old.updatedAt = date
                EventBus.getDefault().post(old)
            }
            ToastUtils.show(context.getString(R.string.com_had_sub_wait))
            mContext.finish()
        }, failedAction = {
            pop?.dismiss()

        })

    }

    /**
     * Opens the map picker with the current type and coordinates. With no location yet, it falls
     * back to `ItemShare.location` and stores it in `myLocation`.
     */
    fun chooseSpot(){
      val intent=Intent(mContext,MarkMapSelectActivity::class.java)

        intent.putExtra("com_Map_TYPE", typeInt.get())
        PLog.e(" typeInt.get()=${ typeInt.get() }")
        if(myLocation==null){
           ItemShare.location?.let{
               myLocation = LatLonPoint(it.latitude,it.longitude)
           }
        }
        myLocation?.let {
            intent.putExtra("com_Map_lat",it.latitude)
            intent.putExtra("com_Map_lon",it.longitude)
        }
       mContext.ponitLauncher.launch(intent)
    }

    /**
     * Shows six type labels in a popup; the chosen position is stored as type position + 1.
     */
    fun chooseType(){
        val isDarkMode=UiUtils.isDarkMode(context)
        val list= mutableListOf<Int>().apply {
            add(R.string.com_spot_type1)
            add(R.string.com_spot_type2)
            add(R.string.com_spot_type3)
            add(R.string.com_spot_type4)
            add(R.string.com_spot_type5)
            add(R.string.com_spot_type6)
        }
        val data: Array<CharSequence> = list.map<Int, CharSequence> { mContext.getString(it) }.toTypedArray()
        XPopuptwo.Builder(context)
            .isViewMode(true)
            .isDarkTheme(isDarkMode)
            .popupType(PopupType.Center)
            .borderRadius(context.resources.getDimension(R.dimen.b_dp_12))
            .asCustom(BottomListNoTitlePopupView(context, 0, 0).setStringData(data, null, null).apply {
                // Example: with type 3 set, choosing position 0 clears the location and sets type
                // 1. Moving between higher types keeps the location.
                setOnSelectListener { position, text -> if(position==0){
                    if(typeInt.get() >1){
                        locationStr.set("")
                        myLocation=null
                    }  }
                    typeInt.set(position+1)
                }
                beforeDissmiss={
                    this.dismiss()
                }
            }
            )
            .show()

    }

    /**
     * Shows a help page from the app assets, picking the page by language and passing the current
     * light or dark theme as a query parameter.
     */
    fun popUpWeb(){

        var lan =if(UiUtils.isChinese(context)) "index" else "index_en"

        val url = "file:///android_asset/about/${lan}.html?theme="+ (if (UiUtils.isDarkMode(context)) "dark" else "light")
        val isDarkMode=UiUtils.isDarkMode(context)

        val title =   mContext.getString(R.string.com_spot_help)
        XPopuptwo.Builder(context)
           .isViewMode(true)
            .isDarkTheme(isDarkMode)
            .popupType(PopupType.Center)
           .borderRadius(context.resources.getDimension(R.dimen.b_dp_12))
            .asCustom(  WebPopUPView(context, title, url )  ).show()

        PLog.e("url: " +url)
    }

    fun getTypeStr(type: Int): String {
        return  UiUtils.getTypeStr(type,context)
    }



    /**
     * The delete icon disposes the item's upload and timer, then removes the item. If fewer than 3
     * items remain and none is an add slot, a new add slot goes back at index 0. Any other click
     * on the add slot opens the picker.
     */
    override fun onItemClick(v: View?, item: ImgAddEntity) {
        v?.let {
            if(it.id==R.id.iv_del){
                item.uploadDispose?.dispose()
                item.timeDispose?.dispose()
                list.remove(item)
                if(list.size<3){
                    val filter = list.filter { it.type==1 }
                    if(filter.size==0){
                        list.add(0, ImgAddEntity(1))
                    }
                }
                oldData?.let {
                    // Matches the deleted item to an existing `ResourceIdentifier` by id; if none
                    // matches, the method returns without changing `oldData`.
                    val find=   it.images.firstOrNull { (it as ResourceIdentifier).id==item.id } as? ResourceIdentifier
                    find ?: return
                    it.images.remove(find)
                    it.document.included.remove(find)
                }
            }else{
                if(item.type==1){
                    // Caps the images at three: with three non-add items, the click does nothing.
                    if( list.filter { it.type!=1 }.size>=3)return
                    mContext.choosePic()
                }

            }

        }

    }
}
