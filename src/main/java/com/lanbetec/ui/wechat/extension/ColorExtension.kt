package com.lanbetec.ui.wechat.extension

import android.content.Context
import androidx.core.content.ContextCompat

/** The colour value of this colour resource id. */
fun Int.colorExpand(context: Context): Int = ContextCompat.getColor(context, this)
