/*
 * Holds observable crop state: rotation, mirror and rotation90 flags, a rotation label starting at
 * zero, and a plain angle.
 */
package com.ixvivio.asiair.vm.entity

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class ImgCropEntity {
    val rotationState by lazy { ObservableBoolean(false) }
    val rotationStr by lazy { ObservableField<String>("0.0${Char(0xb0)}") }
    val mirrorState by lazy { ObservableBoolean(false) }
    val rotation90 by lazy { ObservableBoolean(false) }
    /**
     * 角度
     */
    var angle:Float = 0f

}
