/*
 * Read-only record of an image file string with its width, height and type code.
 */
package com.ixvivio.asiair.entity

data class FitFileBean(val imgFie: String, val width: Int, val height: Int, val imgType: Int)
