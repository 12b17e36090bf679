/*
 * Loads a processed bitmap into the crop view of the view model's activity. The crop image view's
 * isSelected flag records whether a bitmap was bound before: it feeds mBitmapLaidOut, gates a
 * rescale to the new bitmap's size, and is set to true at the end.
 */
package com.ixvivio.asiair.vm

import android.graphics.Bitmap
import com.yalantis.ucrop.view.mBitmapDecoded
import com.yalantis.ucrop.view.mBitmapLaidOut
import com.yalantis.ucrop.view.postScaleWithBitmap

internal class CropViewBindStep(private val viewModel: StackImageViewModel) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {

        // A left edge of 0 is taken to mean the crop rectangle is unset, so only then does the
        // overlay get its aspect ratio from cropNum.
        if (viewModel.ac.mBinding.ucrop.overlayView.cropViewRect.left == 0f) {
            viewModel.ac.mBinding.ucrop.overlayView
                .setTargetAspectRatio(viewModel.cropNum.get(viewModel.cropType.get()))

        }

        viewModel.let {

            val mImageMatrix =
                viewModel.ac.mBinding.ucrop.cropImageView.imageMatrix
            val cropImageView =
                viewModel.ac.mBinding.ucrop.cropImageView
            cropImageView.apply {
                val viewModel2 = viewModel
                val bm = bitmap
                setRotateEnabled(false)
                //旋转角度
                //bitmap加载初始化完成
                mBitmapLaidOut = isSelected
                this.mBitmapDecoded = true
                // When the image is rotated by 90 degrees, the aspect ratio comes from cropNum90
                // instead, indexed by the same cropType.
                if (viewModel2.tabCrop.rotation90.get()) {
                    setTargetAspectRatio(viewModel2.cropNum90.get(viewModel2.cropType.get()))
                } else {
                    setTargetAspectRatio(viewModel2.cropNum.get(viewModel2.cropType.get()))
                }
                setImageBitmap(bm)
                if (isSelected) {
                    cropImageView.postScaleWithBitmap(
                        bm.width,
                        bm.height
                    );
                }

                isSelected = true

            }

        }


    }
}
