/*
 * Holds an integer result together with a nullable bitmap that can be replaced later.
 */
package com.ixvivio.asiair.activity.stack

import android.graphics.Bitmap

data class BitmapStatusBean(val result: Int, var bitmap: Bitmap?)
