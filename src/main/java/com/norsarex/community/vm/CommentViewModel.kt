/*
 * Backs the comment screens. It pages top-level and second-level comments, posts comments and
 * replies, and deletes, praises and translates them, passing each call to a CommentService or
 * TranslateService taken from the shared ServiceManager registry. The itemType field is shared
 * state: setItemType or getCommentList sets it, and second-level lists, comments, replies and
 * praise read it later, so WORK applies until one of those runs. getCommentList also stores the
 * itemId. That itemId decides which device-comment push events the callback forwards to
 * deviceCommentInsertLiveData. The callback is added at construction and removed in onCleared.
 */
package com.norsarex.community.vm

import androidx.lifecycle.MutableLiveData
import com.norsarex.community.api.retrofit.HttpResult
import com.norsarex.community.base.BaseViewModel
import com.norsarex.community.base.ServiceManager
import com.norsarex.community.data.CommentData
import com.norsarex.community.data.CommentInsertResult
import com.norsarex.community.data.CommonPraiseResult
import com.norsarex.community.data.CommonTranslateResult
import com.norsarex.community.data.ItemType
import com.norsarex.community.data.UserRangeData
import com.norsarex.community.service.CommentService
import com.norsarex.community.service.TranslateService
import com.norsarex.community.span.SpanHelper

class CommentViewModel : BaseViewModel() {

    private var itemId: Int? = null

    /**
     * Reuses the instance already held in ServiceManager.serviceMap. If there is none, it casts
     * the map to a mutable one and stores an instance built by reflection, so every view model
     * that asks for CommentService shares one object. The lazy delegate runs this lookup only
     * once, on first access.
     */
    private val commentService: CommentService by lazy {
        if (ServiceManager.serviceMap[CommentService::class.java] == null) {
            (ServiceManager.serviceMap as MutableMap<Class<*>, Any>)[CommentService::class.java] =
                CommentService::class.java.newInstance()
        }
        ServiceManager.serviceMap[CommentService::class.java] as CommentService
    }

    /**
     * Same lookup-or-create pattern as commentService, keyed by TranslateService. Only translate
     * touches it, so it is built on the first translation.
     */
    private val translateService: TranslateService by lazy {
        if (ServiceManager.serviceMap[TranslateService::class.java] == null) {
            (ServiceManager.serviceMap as MutableMap<Class<*>, Any>)[TranslateService::class.java] =
                TranslateService::class.java.newInstance()
        }
        (ServiceManager.serviceMap[TranslateService::class.java] as TranslateService)
    }

    val deviceCommentInsertLiveData: MutableLiveData<CommentData> = MutableLiveData()

    internal var itemType: ItemType = ItemType.WORK

    fun setItemType(itemType: ItemType) {
        this.itemType = itemType
    }

    private val commentServiceCallback = object : CommentService.ServiceCallback {
        override fun onDeviceCommentInsert(comment: CommentData) {
            super.onDeviceCommentInsert(comment)
            val currentItemId = itemId
            // Drops every event until getCommentList has set itemId, and drops events for other
            // items. For example, with itemId 42, a comment whose itemId is 7 is ignored.
            if (currentItemId == null || currentItemId != comment.itemId) return
            // postValue may be called from any thread, unlike setValue.
            deviceCommentInsertLiveData.postValue(comment)
        }
    }

    init {
        // Touching commentService here forces the lazy service to be resolved when the view model
        // is created.
        commentService.addCallback(commentServiceCallback)
    }

    override fun onCleared() {
        super.onCleared()
        commentService.removeCallback(commentServiceCallback)
    }

    suspend fun getComment(itemType: ItemType, itemId: Int, commentId: Int, replyId: Int? = null): MutableList<CommentData> {
        val res = commentService.getComment(itemId, itemType.value, commentId, replyId)
        val list = mutableListOf<CommentData>()
        // A failed result, or a success whose items is null, yields an empty list rather than an
        // error, so callers cannot tell the two apart.
        if (res is HttpResult.Success) {
            res.value.items?.let { list.addAll(it) }
        }
        return list
    }

    suspend fun getCommentList(itemType: ItemType, itemId: Int, current: Int): MutableList<CommentData> {
        // Both values are kept for later calls: itemType drives replies and praise, and itemId
        // filters the device-comment events.
        this.itemType = itemType
        this.itemId = itemId
        val res = commentService.getCommentList(
            itemId = itemId,
            itemType = itemType.value,
            isSecondComment = false,
            current = current,
            pageSize = 10
        )
        val list = mutableListOf<CommentData>()
        if (res is HttpResult.Success) {
            res.value.items?.let { list.addAll(it) }
        }
        return list
    }

    suspend fun getSecondCommentList(itemId: Int, replyId: Int, current: Int): MutableList<CommentData> {
        // The item type comes from the stored itemType, not from a parameter.
        val res = commentService.getCommentList(
            itemId = itemId,
            itemType = itemType.value,
            replyId = replyId,
            isSecondComment = true,
            current = current,
            pageSize = 10
        )
        val list = mutableListOf<CommentData>()
        if (res is HttpResult.Success) {
            res.value.items?.let { list.addAll(it) }
        }
        return list
    }

    suspend fun insertComment(itemId: Int, content: String, mention: List<UserRangeData>): HttpResult<CommentInsertResult> =
        comment(itemId, content, mention = mention)

    suspend fun replayComment(itemId: Int, parentId: Int? = null, replyId: Int?=null, content: String, mention: List<UserRangeData>): HttpResult<CommentInsertResult> =
        comment(itemId, content, parentId, replyId, mention)

    private suspend fun comment(itemId: Int, content: String, parentId: Int? = null, replyId: Int?=null, mention: List<UserRangeData>): HttpResult<CommentInsertResult> =
        commentService.insertComment(itemId, itemType.value, content, parentId, replyId, mention = mention)

    /**
     * Always sends ItemType.DEVICE, whatever the stored itemType is. Photo ids are joined with
     * commas, so [3, 7] becomes "3,7", and null photos send null images.
     */
    suspend fun insertDeviceComment(deviceId: Int, content: String, mention: List<UserRangeData>, photos: List<Int>?, score: Int)
            : HttpResult<CommentInsertResult> =
        commentService.insertComment(deviceId, ItemType.DEVICE.value, content, score = score, images = photos?.joinToString(","), mention = mention)


    suspend fun deleteComment(itemType: ItemType, itemId: Int, commentId: Int): HttpResult<Any> =
        commentService.deleteComment(itemType.value, itemId, commentId)

    /**
     * Praise is sent under the stored itemType, so it depends on an earlier setItemType or
     * getCommentList.
     */
    suspend fun priseComment(commentId: Int): HttpResult<CommonPraiseResult> =
        commentService.praiseComment(itemType, commentId)

    /**
     * Sends the text that SpanHelper.adapterOriginText builds from the content and its user
     * mentions, not the raw content.
     */
    suspend fun translate(comment: CommentData): HttpResult<CommonTranslateResult> =
        translateService.translate(SpanHelper.adapterOriginText(comment.content, comment.userMention, null))
}
