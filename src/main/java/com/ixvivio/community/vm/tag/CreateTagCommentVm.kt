/*
 * A view model for a screen where the user writes a scored comment on a device, with up to three
 * attached images and @-mentions. `list` holds the image slots: type 1 is the "add" placeholder
 * and type 2 is a picked image, and `adapter` draws each slot by that type. `saveData` checks the
 * input, starts any uploads that are still pending and shows a loading popup. Once every image is
 * uploaded, `sendData` posts a JSON:API request, and the returned post is sent back to the
 * activity as JSON. Mention search runs from `searchTxt` through `trendingList`.
 */
package com.ixvivio.community.vm.tag

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.core.BasePopupView
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.activity.tag.CreateTagCommentActivity
import com.ixvivio.newstartmap.view.recyclerview.ItemClickPresenter
import com.ixvivio.community.adapter.recyclerview.MultiTypeAdapter
import com.ixvivio.community.model.api.ApiClient
import com.ixvivio.community.model.api.entity.BaseDataWithRelationships
import com.ixvivio.community.model.api.entity.BaseRequest
import com.ixvivio.community.model.api.entity.jsonapi.PostType
import com.ixvivio.community.model.api.entity.jsonapi.UserType
import com.ixvivio.community.model.api.entity.model.ContentModel
import com.ixvivio.community.model.api.entity.model.RelationshipsModel
import com.ixvivio.community.model.entity.ImgAddEntity
import com.ixvivio.community.page.PageKeySubAtSoureRepository
import com.ixvivio.community.util.UiUtils
import com.drabenix.astronet.util.yyUtil.XPopuptwo
import com.ixvivio.community.view.mention.model.UserMention
import com.ixvivio.community.vm.base.BaseSetVm

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

import moe.banana.jsonapi2.Document

import okhttp3.MediaType
import okhttp3.RequestBody

class CreateTagCommentVm constructor(
    val mContext: CreateTagCommentActivity,
    val rxLife: LifecycleProvider<Lifecycle.Event>
) : BaseSetVm(rxLife, mContext), ItemClickPresenter<ImgAddEntity> {
    /**
     * Device id, sent as the "devices" relationship in both request types.
     */
    var id: String? = null
    /**
     * 0.0 means no score was chosen, and `saveData` refuses to send in that case.
     */
    val score=ObservableDouble(0.0)
    val process = ObservableInt(0)
    val name = ObservableField("")
    val user = ObservableField("")
    val title = ObservableField("")
    val atRecShow = ObservableBoolean(false)
    val searchStatus = ObservableInt(0)
    val list = ObservableArrayList<ImgAddEntity>()
    /**
     * Starts with the signed-in user's id when there is one, and this list is passed to the
     * mention repository.
     */
    val listAt = ArrayList<String>().apply {
        AppApplication.getInstance().user_2?.let { add(it.id) }
    }
    val repository: PageKeySubAtSoureRepository =
        PageKeySubAtSoureRepository(ApiClient.getInstance().jsonCorService, listAt)
    val searchTxt = MutableLiveData<String>(null)
    var pop: BasePopupView? = null
    var saveStatus = false
    var keyBoard = false
    /**
     * `flatMapLatest` drops the previous paging stream each time a new search text is posted, and
     * `cachedIn` keeps the current pages alive for the life of `viewModelScope`.
     */
    var trendingList: Flow<PagingData<UserType>> =
        searchTxt.asFlow().flatMapLatest { repository.postsOfSubreddit(it) }.cachedIn(viewModelScope)
    /**
     * Handles taps on image slots; a null view is ignored.
     */
    override fun onItemClick(v: View?, item: ImgAddEntity) {
        if (v == null) return
        when (v.id) {
            R.id.iv_del -> {
                // Stops this image's upload and timer subscriptions before the slot is removed, so
                // they no longer act on a removed item.
                item.uploadDispose?.dispose()
                item.timeDispose?.dispose()
                list.remove(item)
                // If three images had filled the grid, there was no placeholder; after one is
                // deleted, two remain and a placeholder is put back at index 0.
                if (list.size < 3) {
                    val filter = list.filter {
                        it.type == 1
                    }
                    if (filter.size == 0) {
                        list.add(0, ImgAddEntity(1))
                    }
                }
            }
            else -> {
                // A tap on the placeholder opens the picker only while fewer than three images are
                // attached.
                if (item.type == 1) {
                    val filter = list.filter {
                        it.type != 1
                    }
                    if (filter.size >= 3) {
                        return
                    }
                    mContext.choosePic()
                }
            }
        }
    }

    /**
     * The view type is `item.type` itself, so the layout keys 1 and 2 must match the placeholder
     * and image types.
     */
    val adapter: MultiTypeAdapter<ImgAddEntity> = MultiTypeAdapter<ImgAddEntity>(
        mContext,
        list,
        object : MultiTypeAdapter.MultiViewTyper<ImgAddEntity> {
            override fun getViewType(item: ImgAddEntity): Int {
                return item.type
            }
        }).apply {
        addViewTypeToLayoutMap(1, R.layout.item_add_img)
        addViewTypeToLayoutMap(2, R.layout.item_com_img)
        setReserve(true)
        setShowItemAnimator(false)
        setItemPresenter(this@CreateTagCommentVm)
    }

    /**
     * Ensures the grid starts with the "add" slot.
     */
    init {
        list.add(ImgAddEntity(1))
    }

    /**
     * Runs on submit and may run again after uploads finish; it sends only when every image slot
     * has status 3.
     */
    fun saveData() {
        if(score.get()==0.0){
            ToastUtils.show(R.string.com_tag_score_empty)
            return
        }
        val toString = title.get()
        if(toString.isNullOrEmpty()){
            ToastUtils.show(R.string.com_tag_content_empty)
            return
        }
        saveStatus=true
        // only send once every image has finished uploading
        var allUploaded = true
        // Status 3 counts as uploaded. Status 2 restarts the upload through `call`, and any status
        // other than 3 keeps `allUploaded` false. For example, the statuses [3, 2] trigger one
        // retry and stop before sending.
        list.filter { it.type==2 }.forEach {
            if (it.status.get() == 2) {//去上传
                it.call?.invoke()
            } else if (it.status.get() == 3) {
                return@forEach
            }
            allUploaded = false
        }
        // The loading popup is shown even when uploads are still pending, and a second one is not
        // stacked while one is visible.
        if (pop == null||pop?.isDismiss!!) {
            pop = XPopuptwo.Builder(context)
                .isViewMode(true)
                .dismissOnBackPressed(false)
                .autoDismiss(true)
                .isDestroyOnDismiss(true)
                .isDarkTheme(UiUtils.isDarkMode(context))
                .asLoading()
                .show()
        }
        if(!allUploaded){
            return
        }
        // On success, the returned document is turned into JSON on the io thread. The result is
        // then set under "com_device_json" on the main thread and the activity finishes. A null
        // result from a failed send does nothing here.
        sendData(score.get(),title.get()?:"",getMentionList(),{
            it?.let {
                Observable.just(it).map {
                    ApiClient.getInstance().moshi.adapter(
                        Document::class.java
                    ).toJson(it.document)
                }.compose(rxLife.bindUntilEvent(Lifecycle.Event.ON_DESTROY)).subscribeOn(Schedulers.io())
                    .observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe({ jsonStr ->
                        val intent = Intent()
                        intent.putExtra("com_device_json", jsonStr)
                        mContext.setResult(Activity.RESULT_OK, intent)
                        mContext.finish()
                    }, { e -> e.printStackTrace() })
            }
        })
    }
    /**
     * 获取原始格式的
     */
    fun getMentionList():MutableList<UserMention>{
        // Offsets come from the edit text's mention ranges but are applied to `title`, so `title`
        // must hold the same text as `edtTitle`.
        val toString = title.get()?:""
        val rangeManager = mContext.binding.edtTitle.rangeManager
        val usersNameList=ArrayList<UserMention>()
        for (mentionRange in rangeManager.get()) {
            val userMention= UserMention()
            // Each mention range's tag must be a numeric user id, or `toInt` throws.
            userMention.id=  mentionRange.getTag().toInt()
            userMention.start = mentionRange.from
            // `end` is then recomputed from the trimmed text of the range, so trailing spaces are
            // left out. For example, from 5 with the range text "@Anna " gives 5 + 5 = 10.
            userMention.end = mentionRange.to
            userMention.end =
                mentionRange.from + toString.subSequence(userMention.start, userMention.end).trim().length
            usersNameList.add(userMention)
        }
        return usersNameList
    }

    /**
     * Type 1 builds a device review with score, mentions and image attachments. Type 2 builds a
     * reply comment and needs `repyId` to be a numeric string, because the empty default fails in
     * `toInt`. `call` gets the created post, or null on error.
     */
    fun sendData(score: Double?, it: String,mentions: List<UserMention>,call:((PostType?)->Unit),type:Int=1, repyId: String="") {
        val baseRequest = BaseRequest<BaseDataWithRelationships<ContentModel, RelationshipsModel>>()
        var data = BaseDataWithRelationships<ContentModel, RelationshipsModel>()
        val contentModel = ContentModel()
        val relationshipsModel = RelationshipsModel()
        val threadDTO = RelationshipsModel.ThreadDTO()
        val dataDTO = RelationshipsModel.ThreadDTO.DataDTO()
        contentModel.userMention=mentions
        when (type) {
            1 -> {
                contentModel.deviceScore = score
                contentModel.content = it
                dataDTO.type = "devices"
                dataDTO.id = id
                threadDTO.data = dataDTO
                relationshipsModel.device = threadDTO
                data.attributes = contentModel
                data.relationships = relationshipsModel
                baseRequest.data = data
                data.type = "posts"
                val attachmentsDTO2 = RelationshipsModel.AttachmentsDTO()
                // Only type-2 slots are sent; each becomes an "attachments" reference by its
                // uploaded id, and the placeholder is skipped.
                attachmentsDTO2.data=list.filter {
                    it.type==2
                }.map {
                    val dataDTO = RelationshipsModel.ThreadDTO.DataDTO()
                    dataDTO.type = "attachments"
                    dataDTO.id = it.id
                    return@map  dataDTO
                }
                relationshipsModel.attachments = attachmentsDTO2
            }
            2 -> {
                data.type = "posts"
                contentModel.content =  it
                contentModel.isComment=true
                contentModel.replyId=repyId.toInt()
                dataDTO.type = "devices"
                dataDTO.id = id
                threadDTO.data = dataDTO
                relationshipsModel.device = threadDTO
                data.attributes = contentModel
                data.relationships = relationshipsModel
                baseRequest.data = data
            }
        }
        // The request body is built with Gson as a JSON string, while the response is read as
        // JSON:API `PostType` objects.
        val requestBody: RequestBody = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            Gson().toJson(baseRequest)
        )
        setData(
            ApiClient.getInstance().jsonApiService.getCreatePostType(requestBody),
            { it ->
                val postType = it.body() as? List<PostType>
                postType?.let { list ->
                    list.first()?.let {
                       call(it)
                    }
                }
               // The loading popup is dismissed on both success and error.
               pop?.dismiss()
            }, null, null, false, {
                pop?.dismiss()
                call(null)
            }, false, null
        )
    }


    /**
     * Builds the empty-result text for mention search: a null or empty query gives the "no user"
     * message, and any other query gives the "no result" message with the query inserted.
     */
    fun getString(str: String?): String {
        return when {
            str.isNullOrEmpty() -> {
                context.resources.getString(R.string.com_seach_no_user)
            }
            else -> {
                context.resources.getString(R.string.com_seach_no_res, str)
            }
        }
    }

}
