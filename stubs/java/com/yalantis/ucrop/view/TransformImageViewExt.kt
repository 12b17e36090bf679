// Stand-in for the members that the app's build of ucrop had beyond ucrop 2.2.0 (served): the
// laid-out/decoded flags made writable from outside, swapping the bitmap for one of another size
// while keeping what is shown, and reading the crop back in pixels of the real image.
// Same package, so the protected members are in reach.
package com.yalantis.ucrop.view

import android.graphics.Matrix
import android.graphics.RectF
import com.yalantis.ucrop.util.RectUtils
import java.util.WeakHashMap

/** Per view: the size in pixels of the image that the shown bitmap stands for, and the mirror flag. */
private class RealImageState {
    var width = 0
    var height = 0
    var reverse = false
}

private val states = WeakHashMap<TransformImageView, RealImageState>()

private fun TransformImageView.state(): RealImageState = states.getOrPut(this) { RealImageState() }

var TransformImageView.mBitmapLaidOut: Boolean
    get() = this.mBitmapLaidOut
    set(value) {
        this.mBitmapLaidOut = value
    }

var TransformImageView.mBitmapDecoded: Boolean
    get() = this.mBitmapDecoded
    set(value) {
        this.mBitmapDecoded = value
    }

var TransformImageView.mRealImageWidth: Int
    get() = state().width
    set(value) {
        state().width = value
    }

var TransformImageView.mRealImageHeight: Int
    get() = state().height
    set(value) {
        state().height = value
    }

/** Whether the image is shown mirrored; set by whoever mirrors the matrix. */
var TransformImageView.reverse: Boolean
    get() = state().reverse
    set(value) {
        state().reverse = value
    }

/**
 * Called right after setImageBitmap with the new bitmap's size: the image is laid out again for the
 * new size and keeps the place and zoom on screen that the old bitmap had.
 */
fun TransformImageView.postScaleWithBitmap(width: Int, height: Int) {
    val inverse = Matrix()
    if (width <= 0 || height <= 0 || !mCurrentImageMatrix.invert(inverse)) return
    // corners of the old bitmap in its own coordinates: left, top, right, top, right, bottom, left, bottom
    val corners = mCurrentImageCorners.clone()
    inverse.mapPoints(corners)
    val oldWidth = corners[2] - corners[0]
    val oldHeight = corners[7] - corners[1]
    if (oldWidth <= 0f || oldHeight <= 0f) return
    val matrix = Matrix(mCurrentImageMatrix)
    matrix.preScale(oldWidth / width, oldHeight / height)
    onImageLaidOut()
    setImageMatrix(matrix)
}

/** Bitmap pixels per pixel of the real image (1 while the real size is not known). */
val TransformImageView.realScale: Float
    get() {
        val width = state().width
        val drawable = drawable
        if (width <= 0 || drawable == null || drawable.intrinsicWidth <= 0) return 1f
        return drawable.intrinsicWidth.toFloat() / width
    }

/** The current matrix's nine values. */
fun TransformImageView.getMatixArray(values: FloatArray) {
    mCurrentImageMatrix.getValues(values)
}

/** The image centre on screen. */
val TransformImageView.imageCenter: FloatArray
    get() = mCurrentImageCenter.clone()

/** The bounds of the image on screen. */
val TransformImageView.currentRect: RectF
    get() = RectUtils.trapToRect(mCurrentImageCorners)

/** The crop frame on screen, as the overlay beside this view draws it. */
val CropImageView.cropRect: RectF
    get() = (parent as? UCropView)?.overlayView?.cropViewRect ?: RectF()

/**
 * The crop frame in pixels of the real image: centred on the point
 * under the frame's centre, and as large as the frame divided by the scale.
 */
val CropImageView.cropRectF: RectF?
    get() {
        val frame = cropRect
        val inverse = Matrix()
        if (frame.isEmpty || !mCurrentImageMatrix.invert(inverse)) return null
        val center = floatArrayOf(frame.centerX(), frame.centerY())
        inverse.mapPoints(center)
        val realScale = realScale
        val scale = currentScale * realScale
        val halfWidth = frame.width() / scale / 2
        val halfHeight = frame.height() / scale / 2
        val x = center[0] / realScale
        val y = center[1] / realScale
        return RectF(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight)
    }
