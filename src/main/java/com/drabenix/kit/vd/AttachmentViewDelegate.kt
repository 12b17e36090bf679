/*
 * Runs the attachment grid of an upload form: a three-column RecyclerView of photo and video
 * tiles, plus an optional trailing insert tile that opens the album picker. Each tile shows its
 * upload status and supports drag reordering. onBind must run before anything else, because it
 * creates mAdapter, which every other member reads. New picks, deletions and config changes all
 * end in setSelectedList. That method decides whether the insert tile is shown, pushes the list
 * through the diff callback and reports readiness to the callback. Limits come from a SyncConfig
 * when one is set, otherwise from the constructor's Config.
 */
package com.drabenix.kit.vd

import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsarex.community.config.ZConstant
import com.norsarex.community.data.AlbumResultData
import com.norsarex.community.data.AttachmentData
import com.norsarex.community.data.AttachmentDiffCallBack
import com.norsarex.community.data.AttachmentStatus
import com.norsarex.community.data.ItemType
import com.norsarex.community.vm.UploadViewModel
import com.drabenix.astronet.R
import com.drabenix.baselibrary.widget.CircularProgressView
import com.drabenix.kit.base.BaseCommunityViewDelegate
import com.drabenix.kit.helper.AttachmentHelper
import com.drabenix.kit.ui.work.PreviewActivity
import com.drabenix.kit.util.ZPopUtil
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 * 添加附件的 ViewDelegate
 */
class AttachmentViewDelegate(
    val albumViewDelegate: AlbumViewDelegate,
    val itemType: ItemType,
    val recyclerView: RecyclerView,
    val defaultConfig: Config = Config(),
    val callback: ViewDelegateCallback? = null
) : BaseCommunityViewDelegate() {

    /**
     * Receives the outcome of checkReady, which runs after every list replacement made through
     * setSelectedList.
     */
    interface ViewDelegateCallback {
        /**
         * 附件状态变化
         * @param ready 附件是否全部为 ok 或 insert，且至少有一个 ok
         * @param list 状态为 ok 的附件 id
         */
        fun onReady(ready: Boolean, list: List<Int>)
    }

    /**
     * The numbers are registered as adapter view types in onBind and matched in convert.
     * insertAlbumResultList writes the literals 1 and 2, equal to PHOTO and VIDEO here.
     */
    enum class AttachmentType(val value: Int) {
        INSERT(0), PHOTO(1), VIDEO(2)
    }

    /**
     * Null until updateConfig passes a non-null value; while null, every limit getter below falls
     * back to defaultConfig.
     */
    private var syncConfig: SyncConfig? = null
    /**
     * Assigned only in onBind; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var mAdapter: BaseQuickAdapter<AttachmentData, BaseViewHolder>
    /**
     * Resolved on first access, not at construction.
     */
    internal val uploadViewModel: UploadViewModel by lazy {
        getViewModel(UploadViewModel::class.java)
    }

    /**
     * Defaults come from ZConstant; enableEdit is the only field with no SyncConfig counterpart.
     */
    data class Config(
        val maxPhotosCount: Int = ZConstant.uploadMaxPhotosCount,
        val maxVideosCount: Int = ZConstant.uploadMaxVideosCount,
        val maxPhotoSize: Int = ZConstant.uploadMaxPhotoSize,
        val maxVideoSize: Int = ZConstant.uploadMaxVideoSize,
        val maxVideoDuration: Int = ZConstant.uploadMaxVideoDuration,
        val enablePhoto: Boolean = true,
        val enableVideo: Boolean = false,
        val enableEdit: Boolean = true
    )

    /**
     * Overrides every Config field except enableEdit.
     */
    data class SyncConfig(
        val maxPhotosCount: Int,
        val maxVideosCount: Int,
        val maxPhotoSize: Int,
        val maxVideoSize: Int,
        val maxVideoDuration: Int,
        val enablePhoto: Boolean,
        val enableVideo: Boolean
    )

    /**
     * Each getter prefers the sync value, e.g. with syncConfig null, maxPhotosCount is
     * defaultConfig.maxPhotosCount.
     */
    val maxPhotosCount get() = syncConfig?.maxPhotosCount ?: defaultConfig.maxPhotosCount
    val maxVideosCount get() = syncConfig?.maxVideosCount ?: defaultConfig.maxVideosCount
    val maxPhotoSize get() = syncConfig?.maxPhotoSize ?: defaultConfig.maxPhotoSize
    val maxVideoSize get() = syncConfig?.maxVideoSize ?: defaultConfig.maxVideoSize
    val maxVideoDuration get() = syncConfig?.maxVideoDuration ?: defaultConfig.maxVideoDuration
    val enablePhoto get() = syncConfig?.enablePhoto ?: defaultConfig.enablePhoto
    val enableVideo get() = syncConfig?.enableVideo ?: defaultConfig.enableVideo
    /**
     * Always read from defaultConfig, so updateConfig never changes editability.
     */
    val enableEdit get() = defaultConfig.enableEdit

    /**
     * Passing an empty list re-runs setSelectedList on the current media items, so the insert tile
     * and readiness are recomputed under the new limits. It needs onBind to have run first.
     */
    fun updateConfig(syncConfig: SyncConfig?) {
        this.syncConfig = syncConfig
        insertAlbumResultList(listOf())
    }

    override fun onBind() {
        super.onBind()
        // Anonymous multi-type adapter; its delegate and the three item layouts are registered in
        // init.
        mAdapter = object :
            BaseDelegateMultiAdapter<AttachmentData, BaseViewHolder>() {
            init {
                setMultiTypeDelegate(AttachmentTypeDelegate())
                getMultiTypeDelegate()
                    ?.addItemType(AttachmentType.INSERT.value, R.layout.z_layout_item_upload_insert)
                    ?.addItemType(AttachmentType.PHOTO.value, R.layout.z_layout_item_upload_photo)
                    ?.addItemType(AttachmentType.VIDEO.value, R.layout.z_layout_item_upload_video)
            }

            // Ignores payloads and always does a full rebind.
            override fun convert(holder: BaseViewHolder, item: AttachmentData, payloads: List<Any>) {
                convert(holder, item)
            }

            override fun convert(holder: BaseViewHolder, item: AttachmentData) {
                when (holder.itemViewType) {
                    AttachmentType.INSERT.value -> {
                        // The insert tile chooses which picker to open from the current contents
                        // and the video settings.
                        holder.getView<TextView>(R.id.tv_insert)
                            .setOnClickListener {
                                //根据条件选择相册
                                if (!enableVideo || maxVideosCount <= 0) {
                                    selectAlbum(true)
                                } else {
                                    val isContainPhoto =
                                        mAdapter.data.any { !it.isInsert && it.isPhoto }
                                    val isContainVideo =
                                        mAdapter.data.any { !it.isInsert && it.isVideo }
                                    // With no media yet, the user picks the kind from a bottom
                                    // list, where index 0 is the image entry.
                                    if (!isContainPhoto && !isContainVideo) {
                                        ZPopUtil.showBottomListPop(
                                            this@AttachmentViewDelegate.context,
                                            list = mutableListOf(
                                                getString(R.string.z_attachment_upload_image),
                                                getString(R.string.z_attachment_upload_video)
                                            ),
                                            selectListener = { index, _ ->
                                                selectAlbum(index == 0)
                                            })
                                    } else {
                                        // Once media exists, that kind is kept: any video opens
                                        // the video picker, otherwise the photo picker opens.
                                        selectAlbum(!isContainVideo)
                                    }
                                }
                            }
                    }

                    AttachmentType.PHOTO.value, AttachmentType.VIDEO.value -> {
                        AttachmentHelper.bindPhoto(holder.getView(R.id.iv_photo), item)
                        // Retry shows only on FAIL and the progress ring only on UPLOADING.
                        holder.setVisible(R.id.tv_retry, item.status == AttachmentStatus.FAIL)
                        holder.setVisible(R.id.progress_bar, item.status == AttachmentStatus.UPLOADING)
                        if (item.isVideo) {
                            // The play icon's visibility is set only for videos, and only while
                            // the item is OK.
                            holder.setVisible(R.id.iv_play, item.status == AttachmentStatus.OK)
                        }
                        holder.getView<CircularProgressView>(R.id.progress_bar)
                            .setProgress((item.progress * 100).toInt())
                        holder.getView<TextView>(R.id.tv_retry)
                            .setOnClickListener { upload(item) }
                        holder.setVisible(R.id.iv_del, enableEdit)
                        holder.getView<ImageView>(R.id.iv_del)
                            .setOnClickListener {
                                ZPopUtil.showConfirmPop(
                                    this@AttachmentViewDelegate.context,
                                    title = getString(R.string.z_attachment_title),
                                    content = if (item.isVideo) getString(R.string.z_attachment_delete_video) else getString(
                                        R.string.z_attachment_delete_image
                                    ),
                                    leftText = getString(R.string.com_cancel),
                                    rightText = getString(R.string.com_ok),
                                    rightListener = {
                                        val newList = arrayListOf<AttachmentData>()
                                        newList.addAll(mAdapter.data)
                                        newList.removeIf { o -> o.id == item.id }
                                        setSelectedList(newList)
                                    },
                                    leftListener = {
                                    }
                                )
                            }
                        holder.getView<CardView>(R.id.cv_item)
                            .setOnClickListener {
                                // The insert tile is left out of the preview list; the adapter
                                // position is passed unchanged as the start index.
                                val value = mAdapter.data.filter { !it.isInsert }
                                PreviewActivity.launch(
                                    this@AttachmentViewDelegate.context,
                                    value,
                                    holder.absoluteAdapterPosition
                                )
                            }
                    }
                }
            }

            private fun selectAlbum(isPhoto: Boolean) {
                // The remaining quota counts all media of either kind: with maxPhotosCount 9 and 4
                // items, 5 may still be picked. If the cap was lowered below the current count,
                // max clamps the quota to 0.
                val maxCount = if (isPhoto) maxPhotosCount else maxVideosCount
                val list = mAdapter.data.filter { !it.isInsert }
                val selectCount = list.size
                val finalCount = max(maxCount - selectCount, 0)
                albumViewDelegate.selectAlbum(
                    if (isPhoto) AlbumViewDelegate.AlbumType.PHOTO_GIF else AlbumViewDelegate.AlbumType.VIDEO,
                    finalCount,
                    if (isPhoto) maxPhotoSize else maxVideoSize,
                    maxVideoDuration,
                    AttachmentAlbumCallback(this@AttachmentViewDelegate)
                )
            }
        }
        //拖拽排序
        val mDraggableModule = BaseDraggableModule(mAdapter)
        // Swiping is turned off, and dragging is allowed only while editing is enabled.
        mDraggableModule.isSwipeEnabled = false
        mDraggableModule.isDragEnabled = enableEdit
        mDraggableModule.setOnItemDragListener(AttachmentDragListener())
        mDraggableModule.itemTouchHelperCallback.setSwipeMoveFlags(ItemTouchHelper.START or ItemTouchHelper.END)
        // Touch handling goes through AttachmentItemTouchCallback, which wraps the draggable
        // module.
        ItemTouchHelper(AttachmentItemTouchCallback(mDraggableModule, this)).attachToRecyclerView(
            recyclerView
        )
        // setDiffNewData in setSelectedList relies on this diff callback.
        mAdapter.setDiffCallback(AttachmentDiffCallBack())
        //列表展示
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        recyclerView.adapter = mAdapter
        // Starts with an empty list, so the grid shows just the insert tile when editing is
        // enabled.
        setSelectedList(listOf())
    }

    /**
     * Placeholder item whose INSERT status marks it as the add tile.
     */
    private fun getInsertAttachmentData(): AttachmentData {
        val data = AttachmentData()
        data.status = AttachmentStatus.INSERT
        return data
    }

    /**
     * Turns album picks into items marked UPLOADING. Type is 1 for photos and 2 for videos, and
     * size and duration are copied for the limit checks.
     */
    fun insertAlbumResultList(resultList: List<AlbumResultData>) {
        val albumResultList =
            resultList.map {
                AttachmentData().apply {
                    status = AttachmentStatus.UPLOADING
                    filePath = it.filePath
                    size = it.size
                    duration = it.duration
                    type = if (it.isPhoto) 1 else 2
                }
            }
        val newList = arrayListOf<AttachmentData>()
        // The old insert tile is dropped here so setSelectedList can decide again whether one
        // fits.
        newList.addAll(mAdapter.data.filter { !it.isInsert })
        newList.addAll(albumResultList)
        setSelectedList(newList)
        // AttachmentInsertTask is built inside a lifecycleScope coroutine, with only the newly
        // created items.
        lifecycleScope.launch {
            AttachmentInsertTask(albumResultList, this@AttachmentViewDelegate)
        }
    }

    /**
     * Rebuilds the displayed list and adds or removes the insert tile against the cap. The video
     * cap applies when any video is present, otherwise the photo cap. With a photo cap of 9, 8
     * photos get an insert tile appended (9 items), while 9 photos get none.
     */
    fun setSelectedList(it: List<AttachmentData>) {
        val newList = arrayListOf<AttachmentData>().apply { addAll(it) }
        val maxCount =
            if (it.any { item -> !item.isInsert && item.isVideo }) maxVideosCount else maxPhotosCount
        if (newList.size < maxCount
            && (!newList.any { item -> item.isInsert }) && enableEdit
        ) {
            newList.add(getInsertAttachmentData())
        }
        // If the incoming list already held an insert tile, it is removed when the total exceeds
        // the cap, e.g. 9 photos plus the tile.
        if (newList.size > maxCount) newList.removeIf { item -> item.isInsert }
        mAdapter.setDiffNewData(newList)
        checkReady(newList)
    }

    /**
     * Unlike checkReady, this also counts an empty or insert-only list as ready.
     */
    val isReady: Boolean get() {
        return mAdapter.data.all { it.status == AttachmentStatus.OK || it.status == AttachmentStatus.INSERT }
    }

    /**
     * Only items whose upload finished as OK.
     */
    val availableList: List<AttachmentData> get() {
        return mAdapter.data.filter { it.status == AttachmentStatus.OK }
    }

    /**
     * Size is 0 when no OK photo exists; the two video getters below use the same fallback.
     */
    val readyPhotosMaxSize: Long get() {
        return availableList.filter { o -> o.isPhoto }.maxOfOrNull { it.size } ?: 0
    }

    val readyVideosMaxSize: Long get() {
        return availableList.filter { o -> o.isVideo }.maxOfOrNull { it.size } ?: 0
    }

    val readyVideoMaxDuration: Long get() {
        return availableList.filter { o -> o.isVideo }.maxOfOrNull { it.duration } ?: 0
    }

    /**
     * Starts an upload task for one item on lifecycleScope; used by the retry button.
     */
    internal fun upload(data: AttachmentData) {
        lifecycleScope.launch {
            AttachmentUploadTask(data, this@AttachmentViewDelegate)
        }
    }

    /**
     * Ready needs every item to be OK or INSERT and at least one item OK. For example, [OK,
     * UPLOADING, INSERT] reports false with one id.
     */
    internal fun checkReady(list: List<AttachmentData>) {
        val isReady = list.all { it.status == AttachmentStatus.OK || it.status == AttachmentStatus.INSERT }
                && list.any { it.status == AttachmentStatus.OK }
        callback?.onReady(isReady, list.filter { it.status == AttachmentStatus.OK }
            .map { it.id })
    }

}
