/*
 * Media source; AlbumViewModel picks an implementation per AlbumType.
 */
package com.drabenix.kit.ui.album

import android.content.Context

interface IAlbumService {
    /**
     * 获取图片
     */
    fun fetchMediaList(context: Context): List<MediaOriginData>
}
