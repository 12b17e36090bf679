package com.drabenix.kit.ui.album

/**
 * 图片内部使用的class
 */
data class AlbumImageItem(
    var data: MediaOriginData,
    var isSelected: Boolean = false
)
