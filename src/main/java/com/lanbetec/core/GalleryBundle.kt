package com.lanbetec.core

import android.graphics.Color
import java.io.Serializable

/**
 * Settings of the gallery screen: the check icon of a selected item and the colours of the
 * selection scale when hidden and shown; what is scanned and how it is picked. The callers name
 * the same setting in several words: each group below is one setting, read through its getter.
 */
data class GalleryBundle(
    val selectIconRes: Int = 0,
    val scaleHideColor: Int = Color.GRAY,
    val scaleShowColor: Int = Color.BLACK,
    // media types scanned (1 = images)
    val scanType: IntArray? = null, val mimeType: IntArray? = null, val mimeTypes: IntArray? = null,
    val selectType: IntArray? = null, val maxSelection: IntArray? = null,
    // sort order of the scan
    val scanSort: String? = null, val sort: String? = null, val order: String? = null, val orderBy: String? = null,
    val ordering: String? = null, val mSort: String? = null,
    // one item only
    val radio: Boolean = false, val mRadio: Boolean = false,
    // hand the pick back for cropping
    val crop: Boolean = false, val mCrop: Boolean = false,
    // most items picked at once
    val multipleMaxCount: Int = 9, val maxSelect: Int? = null,
    // camera entry: shown, file suffix, label
    val enableCamera: Boolean = false, val openCamera: Boolean = false, val showCamera: Boolean = false,
    val cameraNameSuffix: String? = null, val cameraSuffix: String? = null, val cameraImageFormatForQ: String? = null,
    val captureFileType: String? = null, val shootLabel: String? = null, val mCameraNameSuffix: String? = null,
    val cameraText: String? = null, val buttonText: String? = null, val cameraTitle: String? = null,
    val captureHint: String? = null, val defaultActionsCancelText: String? = null, val displayName: String? = null,
    val mCameraText: String? = null,
    val isPreview: Boolean = true, val enableImageThumbnail: Boolean = true, val enableVideoThumbnail: Boolean = true,
    val mMediaFilter: IntArray? = null
) : Serializable {
    val scanTypes: IntArray get() = scanType ?: mimeType ?: mimeTypes ?: selectType ?: maxSelection ?: mMediaFilter ?: intArrayOf(1)
    val sortOrder: String get() = scanSort ?: sort ?: order ?: orderBy ?: ordering ?: mSort ?: "DESC"
    val single: Boolean get() = radio || mRadio
    val cropAsked: Boolean get() = crop || mCrop
    val maxCount: Int get() = maxSelect ?: multipleMaxCount
}
