/*
 * Queries the MediaStore video table on external storage for video/mp4 rows only, newest first.
 * Each row becomes a MediaOriginData with folder name, path, duration and size. The cursor is
 * closed by use, and a null cursor gives an empty list.
 */
package com.drabenix.kit.ui.album

import android.content.Context
import android.provider.MediaStore

class AlbumSystemVideoServiceImpl : IAlbumService {

    override fun fetchMediaList(context: Context): List<MediaOriginData> = buildList {
        val videoProjection = arrayOf(
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.VideoColumns.SIZE,
            MediaStore.Video.VideoColumns.DURATION,
            MediaStore.Video.Media.DATA
        )
        val mp4 = "video/mp4"
        // One placeholder, matched by the one-element mp4Selection array.
        val videoSelection = MediaStore.Video.Media.MIME_TYPE + "=?"
        val mp4Selection = arrayOf(mp4)
        // Newest first, so the first row becomes a folder's cover in AlbumViewModel.
        val videoOrderBy = MediaStore.Video.Media.DATE_ADDED + " DESC"
        val videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        // 遍历视频
        context.contentResolver.query(
            videoUri,
            videoProjection,
            videoSelection,
            mp4Selection,
            videoOrderBy
        )?.use { cursor ->
            // 文件夹名称
            val bucket = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
            // 文件路径
            val file = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            // 文件大小
            val size = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
            // 视频时长
            val duration = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)

            //遍历
            while (cursor.moveToNext()) {
                // Width and height are not passed here, so they keep MediaOriginData's defaults.
                // MediaStore reports duration in milliseconds.
                val contentItem = MediaOriginData(
                    folderName = cursor.getString(bucket),
                    absolutePath = cursor.getString(file),
                    duration = cursor.getLong(duration),
                    size = cursor.getLong(size)
                )
                add(contentItem)
            }
        }
    }
}
