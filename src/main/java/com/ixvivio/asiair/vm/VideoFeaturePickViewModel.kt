/*
 * Fits an image into a view, keeps a quarter-size choose box inside the image, and maps box
 * rectangles back to image coordinates. resetMatix builds the shared matrix by scaling and then
 * centering, and fills postLimmit with the allowed range for the box's top-left translation. trans
 * clamps drag positions to that range, and invert undoes the same matrix. resetMatix must
 * therefore run before trans or invert.
 */
package com.ixvivio.asiair.vm

import android.graphics.Matrix
import android.graphics.RectF
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import com.trello.rxlifecycle3.LifecycleProvider
import com.ixvivio.asiair.activity.foucus.VideoFeaturePickActivity
import com.ixvivio.asiair.databinding.ActivityVideoFeaturePickBinding
import com.ixvivio.asiair.vm.filetop.FileTopEntity

class VideoFeaturePickViewModel(private val ac: VideoFeaturePickActivity, val rxLifecycleProvider: LifecycleProvider<Lifecycle.Event>
) : ViewModel() {

    val fileTopEntity = FileTopEntity()

    /**
     * Transform from image to view; postScale and postTranslate are applied on top of whatever it
     * already holds.
     */
    var matix = Matrix()
    /**
     * Bounds for the choose box's translationX/Y (its top-left corner), filled by resetMatix and
     * all zero until then.
     */
    val postLimmit = RectF()

    fun resetMatix(
        intrinsicWidth: Int,
        intrinsicHeight: Int,
        mBinding: ActivityVideoFeaturePickBinding,
        width: Int,
        height: Int
    ) {
        val scaleW = width.toFloat() / intrinsicWidth.toFloat()
        val scaleH = height.toFloat() / intrinsicHeight.toFloat()
        // Taking the smaller ratio fits the whole image without cropping: a 2000x1000 image in a
        // 1000x800 view gives min(0.5, 0.8) = 0.5, so it is scaled to 1000x500 with left 0 and top
        // 150.
        val scale = Math.min(scaleW, scaleH)
        matix.postScale(scale, scale)

        val scaledWidth = intrinsicWidth * scale
        val scaledHeight = intrinsicHeight * scale
        // center the scaled image inside the view
        val left = (width - scaledWidth) / 2.0f
        val top = (height - scaledHeight) / 2.0f

        matix.postTranslate(left, top)
        mBinding.ivVideo.imageMatrix = matix

        // the choose box is a quarter of the image; its top-left corner may move within the image
        val boxWidth = scaledWidth / 4.0f
        val boxHeight = scaledHeight / 4.0f
        postLimmit.left = left
        postLimmit.top = top
        postLimmit.right = left + scaledWidth - boxWidth
        postLimmit.bottom = top + scaledHeight - boxHeight

        val chooseBox = mBinding.chooseBox
        val layoutParams = chooseBox.layoutParams
        layoutParams.width = boxWidth.toInt()
        layoutParams.height = boxHeight.toInt()
        chooseBox.layoutParams = layoutParams
        // The centre of the top-left range places the box in the middle of the image: with the
        // numbers above the limits are 0..750 and 150..525, so the translation is (375, 337.5) and
        // the 250x125 box is centred at (500, 400).
        chooseBox.translationX = postLimmit.centerX()
        chooseBox.translationY = postLimmit.centerY()
    }

    //    左上方为 （0,0）
    fun trans(view: View, x: Float, y: Float) {

        // Clamping x and y separately keeps the whole box inside the scaled image.
        var limitX = Math.max(postLimmit.left, x)
        limitX = Math.min(limitX, postLimmit.right)

        var limitY = Math.max(postLimmit.top, y)
        limitY = Math.min(limitY, postLimmit.bottom)

        view.translationX = limitX
        view.translationY = limitY
    }

    /**
     * Maps a rect in view coordinates through the inverse of matix, giving the same region in the
     * image's own coordinates.
     */
    fun invert(value: RectF): RectF {
        val inverse = Matrix()
        matix.invert(inverse)
        val rectF = RectF()
        inverse.mapRect(rectF, value)
        return rectF
    }
}
