package com.lanbetec.core

import android.graphics.Color

/**
 * Settings of the gallery screen: the check icon of a selected item and the colours of the
 * selection scale when hidden and shown.
 */
data class GalleryBundle(
    val selectIconRes: Int = 0,
    val scaleHideColor: Int = Color.GRAY,
    val scaleShowColor: Int = Color.BLACK
)
