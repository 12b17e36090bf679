/*
 * Named media group with a cover path, built by AlbumViewModel.
 */
package com.drabenix.kit.ui.album

data class FolderOriginData(
    /**
     * 目录名
     */
    var name: String,
    /**
     * 封面图
     */
    var cover: String,
    /**
     * 图片列表
     */
    val list: MutableList<MediaOriginData> = mutableListOf()
)
