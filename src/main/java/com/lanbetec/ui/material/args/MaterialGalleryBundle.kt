package com.lanbetec.ui.material.args

import android.graphics.Color

/**
 * Colours of the material gallery screen: toolbar pop-up text, icon and background, action bar
 * text and background, the selected item, and the preview's previous and next icons.
 */
data class MaterialGalleryBundle(
    val toolbarPopTextColor: Int = Color.BLACK,
    val toolbarPopIconColor: Int = Color.BLACK,
    val toolbarPopBgColor: Int = Color.WHITE,
    val actionBarTextColor: Int = Color.BLACK,
    val actionBarBgColor: Int = Color.WHITE,
    val itemSelectedColor: Int = Color.BLACK,
    val previewPrevIconRes: Int = 0,
    val previewNextIconRes: Int = 0
)
