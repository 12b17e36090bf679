package com.drabenix.air

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView

/** WCAG contrast of a text's colour against its ground: its own or its nearest parent's colour, the window's at the top. */
fun contrast(text: TextView): Double {
    var ground: View = text
    while (ground.background !is ColorDrawable) ground = ground.parent as View
    fun luminance(color: Int) = listOf(Color.red(color), Color.green(color), Color.blue(color)).map { it / 255.0 }
        .map { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }.let { 0.2126 * it[0] + 0.7152 * it[1] + 0.0722 * it[2] }
    val (dark, light) = listOf(luminance(text.currentTextColor), luminance((ground.background as ColorDrawable).color)).sorted()
    return (light + 0.05) / (dark + 0.05)
}
