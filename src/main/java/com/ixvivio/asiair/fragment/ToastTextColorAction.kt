/*
 * Ignores the Long it receives and sets the toast text to the light tip color, if that view
 * exists.
 */
package com.ixvivio.asiair.fragment

import com.blankj.utilcode.util.ColorUtils
import com.ixvivio.asiair.R

class ToastTextColorAction(private val fragment: PreviewFragment) : (Long) -> Unit {
    override fun invoke(it: Long) {
        fragment.tvToastText?.setTextColor(ColorUtils.getColor(R.color.color_15_light_text_tip))
    }
}
