/*
 * Queries the MediaStore image table on external storage for JPEG and PNG rows, newest first, and
 * maps each cursor row to a MediaOriginData with folder name, path, size, width and height. use
 * closes the cursor after the loop. A null cursor from query yields an empty list.
 */
package com.drabenix.kit.ui.album

import android.content.Context
import android.provider.MediaStore

class AlbumSystemPhotoServiceImpl : IAlbumService {

    override fun fetchMediaList(context: Context): List<MediaOriginData> = buildList {
        val imgProjection = arrayOf(
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT
        )
        // These three strings fill the three ? placeholders of imgSelection in order.
        val jpg = "image/jpg"
        val jpeg = "image/jpeg"
        val png = "image/png"
        // The placeholder count must equal selectionArgs.size, or the query fails.
        val imgSelection = MediaStore.Images.Media.MIME_TYPE +
                "=? OR " + MediaStore.Images.Media.MIME_TYPE +
                "=? OR " + MediaStore.Images.Media.MIME_TYPE +
                "=?"
        val selectionArgs = arrayOf(jpg, jpeg, png)
        // DATE_ADDED descending puts the newest image first, which AlbumViewModel relies on for
        // folder covers.
        val imgOrderBy = MediaStore.Images.Media.DATE_ADDED + " DESC"
        val imgUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        // 遍历图片
        context.contentResolver.query(
            imgUri,
            imgProjection,
            imgSelection,
            selectionArgs,
            imgOrderBy
        )?.use { imgCursor ->
            val thumbnailCol =
                imgCursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from
            // the projection.
            val sizeCol = imgCursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
            val dataCol = imgCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val widthCol = imgCursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH)
            val heightCol = imgCursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT)

            //遍历
            while (imgCursor.moveToNext()) {
                // getString can return null for the bucket name; AlbumViewModel then places such
                // items only in its all-items folder.
                val mediaOriginData = MediaOriginData(
                    folderName = imgCursor.getString(thumbnailCol),
                    absolutePath = imgCursor.getString(dataCol),
                    size = imgCursor.getLong(sizeCol),
                    width = imgCursor.getInt(widthCol),
                    height = imgCursor.getInt(heightCol)
                )
                add(mediaOriginData)
            }
        }
    }
}
