/*
 * Pairs a LottieAnimationView and a fixed width with a separate mutable mWidth that starts at
 * zero.
 */
package com.drabenix.astronet.model.entity

import com.airbnb.lottie.LottieAnimationView

class LottieAnimationViewEntity(img: LottieAnimationView,val width:Int) {
    val img: LottieAnimationView =img
    var mWidth:Int=0
}
