/*
 * Loads media through an IAlbumService, groups it into folders and exposes one folder's items,
 * with selection flags, through LiveData. fetchImageList must run first: it picks the service by
 * type, builds folders on the IO dispatcher, then selects the first folder. selectFolder replaces
 * imageList. The toggle and clear methods change flags on items in that list and post it again.
 */
package com.drabenix.kit.ui.album

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.norsarex.community.base.BaseViewModel
import com.drabenix.astronet.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlbumViewModel : BaseViewModel() {

    /**
     * Replaced at the start of every fetchImageList call; this initial value is never used to
     * fetch.
     */
    private var albumService: IAlbumService = AlbumSystemPhotoServiceImpl()

    /**
     * 相册展示部分数据
     */
    var albumListLiveData = MutableLiveData<List<AlbumImageItem>>()

    /**
     * Items of the currently selected folder; selection flags live on these objects.
     */
    private var imageList = mutableListOf<AlbumImageItem>()

    /**
     * 文件夹目录
     */
    val folderList = mutableListOf<FolderOriginData>()

    /**
     * 获取图片
     */
    suspend fun fetchImageList(context: Context, type: AlbumType) {
        albumService = when (type) {
            AlbumType.SYSTEM_PHOTO -> AlbumSystemPhotoServiceImpl()
            AlbumType.SYSTEM_VIDEO -> AlbumSystemVideoServiceImpl()
        }
        val folderList = withContext(Dispatchers.IO) {
            val list = albumService.fetchMediaList(context)
            val folder = mutableListOf<FolderOriginData>()
            // The first folder holds every item, including those without a bucket name. Its cover
            // is the newest item's path, or an empty string when nothing was found.
            val f1 = FolderOriginData(
                name = context.getString(R.string.z_album_title),
                cover = list.firstOrNull()?.absolutePath ?: ""
            ).apply { this.list.addAll(list) }
            folder.add(f1)
            list.forEach {
                // 没有文件夹名的只放在全部目录里
                val folderName = it.folderName ?: return@forEach
                // Example: items in buckets A, B, A give folders [all(3), A(2), B(1)]. A new
                // folder's cover is its first, and so newest, item.
                val exist = folder.any { list -> list.name == folderName }
                if (exist) {
                    folder.find { list -> list.name == folderName }?.list?.add(it)
                } else {
                    val f = FolderOriginData(
                        name = folderName,
                        cover = it.absolutePath,
                    ).apply { this.list.add(it) }
                    folder.add(f)
                }
            }
            return@withContext folder
        }
        // folderList is replaced after the IO work returns, on the caller's dispatcher.
        this.folderList.clear()
        this.folderList.addAll(folderList)
        // Selects the all-items folder by default; with no folders, nothing is posted.
        this.folderList.firstOrNull()
            ?.let { selectFolder(it.name) }
    }

    fun selectFolder(folder: String) {
        // An unknown folder name returns without posting, so the previous list stays shown.
        val list = folderList.find { it.name == folder }?.list ?: return
        // Fresh AlbumImageItem wrappers start unselected, so switching folders drops earlier
        // selections.
        imageList = list.map { AlbumImageItem(it) }.toMutableList()
        // Each folder gets a new imageList instance, so a list already posted is never refilled.
        // postValue is used because callers may be off the main thread.
        albumListLiveData.postValue(imageList)
    }

    /**
     * 通知刷新
     */
    fun toggleSelect(item: AlbumImageItem) {
        // Flips the flag in place with no maxCount check; the same list instance is posted again
        // to trigger observers.
        item.isSelected = !item.isSelected
        albumListLiveData.postValue(imageList)
    }

    /**
     * 判断是否已经选中一个或者选中一个视频
     */
    fun hasSelect(): Boolean {
        return imageList.any { it.isSelected }
    }

    /**
     * Computed on each access, in the current folder's order.
     */
    val selectItem: List<AlbumImageItem>
        get() = imageList.filter { it.isSelected }

    /**
     * Clears flags only in the current folder's items.
     */
    fun unselectAll() {
        for (item in imageList) {
            item.isSelected = false
        }

        albumListLiveData.postValue(imageList)
    }

}
