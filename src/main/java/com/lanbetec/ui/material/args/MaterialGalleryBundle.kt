package com.lanbetec.ui.material.args

import android.graphics.Color
import java.io.Serializable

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
    val previewNextIconRes: Int = 0,
    // the toolbar title and the hint under it, each named in several words by the callers
    val title: String? = null, val toolBarTitle: String? = null, val toolbarText: String? = null,
    val mToolbarTitle: String? = null, val displayName: String? = null,
    val mLine3SubTextStr: String? = null, val assistantMaskHintMessage: String? = null, val showPicturePickSize: String? = null
) : Serializable {
    val toolbarTitle: String? get() = title ?: toolBarTitle ?: toolbarText ?: mToolbarTitle ?: displayName
    val hint: String? get() = mLine3SubTextStr ?: assistantMaskHintMessage ?: showPicturePickSize
}
