/*
 * Media source kinds; AlbumViewModel maps each one to a service.
 */
package com.drabenix.kit.ui.album

enum class AlbumType(val value: Int) {

    /**
     * 系统相册-图片
     */
    SYSTEM_PHOTO(0x001),

    /**
     * 系统相册-视频
     */
    SYSTEM_VIDEO(0x002),
    ;
}
