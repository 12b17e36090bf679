/*
 * Data-binding adapters that push bound values into spinners, progress bars, histogram views,
 * image-stack progress rings and image views. Most adapters ignore a null value and leave the view
 * unchanged, so an unset binding does not reset the widget. bitmap_bind is the one asynchronous
 * path: it turns a raw 16-bit buffer into a bitmap on an IO thread, then sets it on the main
 * thread while keeping the current zoom and pan across updates.
 */
package com.ixvivio.asiair.bind

import android.annotation.SuppressLint
import android.graphics.PointF
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import androidx.databinding.BindingAdapter
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.valsanor.basemode.log.PLog
import com.ixvivio.asiair.extens.clickDelay
import com.ixvivio.asiair.logic.StackSharpImageEntity
import com.ixvivio.asiair.util.LogUtil
import com.ixvivio.asiair.util.RawToBitMap
import com.ixvivio.asiair.view.NumberProgressBar
import com.ixvivio.asiair.view.widget.ImageProcessProgressStackView
import com.ixvivio.asiair.view.widget.PreviewHistNewView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference

@BindingAdapter("set_sp_pos")
fun setSpinnerProcess(view: Spinner, process: Int?) {
    if (process != null) {
        view.setSelection(process)
    }
}

@BindingAdapter("num_process")
fun setNumProcess(view: NumberProgressBar, process: Int?) {
    if (process != null) {
        view.setProgress(process)
    }
}

@BindingAdapter("hists")
fun hists(view: PreviewHistNewView, process: Array<IntArray>?) {
    if (process != null) {
        PLog.e("wss hists${process}")
        view.setHistData(process)
    }
}

@BindingAdapter("hist_enable")
fun hist_enable(view: PreviewHistNewView, process: Boolean?) {
    if (process != null) {
        view.setHistChangeAble(process)
    }
}

/**
 * The delayed-click wrapper is installed even when the listener is null, and clicks then do
 * nothing.
 */
@BindingAdapter("bind_clickDelay")
fun bind_clickDelay(view: View, onclick: View.OnClickListener?) {
    view.clickDelay {
        onclick?.onClick(view)
    }
}

/**
 * The view's isSelected flag marks whether an image has already been shown. The first result is
 * set plainly and raises the flag, and later results reuse or rescale the saved viewport.
 */
@BindingAdapter("bitmap_bind")
@SuppressLint("CheckResult")
fun bitmap_bind(view: SubsamplingScaleImageView, bitmap: StackSharpImageEntity?) {
    if (bitmap != null) {
        LogUtil.e("wss_ss","bitmap_bind")
        // A weak reference lets the view be collected while conversion runs, and if the view is
        // gone when the result arrives, the result is dropped.
        var ref = WeakReference(view)
        bitmap?.let {
            // Without raw data there is nothing to decode, so an entity whose buffer was already
            // cleared by an earlier bind stops here.
            it.bitmapData ?: return@bitmap_bind
            // decode the 16-bit raw data off the main thread, then release it
            Observable.just(it).map {
                val bm = RawToBitMap.convert16bit(it.bitmapData, it.width, it.heigth)
                val result = ImageSource.bitmap(bm)
                // The raw pixels are released once the bitmap has been built from them.
                it.bitmapData = null
                result
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ source ->
                    val imageView = ref.get()?:return@subscribe
                    if (imageView.isSelected) {
                        // A size change means the saved viewport refers to the old image, so it is
                        // rescaled before reuse.
                        if (imageView.sHeight != bitmap.heigth || imageView.sWidth != bitmap.width) {
                            // rescale the current viewport to the new image size
                            var args = imageView.state?.let {
                                var center = it.center
                                // Both centre coordinates and the scale use the height ratio.
                                // Going from a source height of 1000 to 2000 moves a centre of
                                // (300, 400) to (600, 800) and turns a scale of 2 into 1.
                                var center_x = center.x * bitmap.heigth.toFloat() / imageView.sHeight
                                var center_y = center.y * bitmap.heigth.toFloat() / imageView.sHeight
                                ImageViewState(
                                    it.scale * imageView.sHeight / bitmap.heigth.toFloat(),
                                    PointF(center_x, center_y), it.orientation
                                )

                            }

                            imageView.setImage(source, args)
                        } else {
                            // The size is unchanged, so the current zoom and pan are kept as they
                            // are.
                            imageView.setImage(source, imageView.state)
                        }

                    } else {
                        imageView.isSelected = true
                        imageView.setImage(source)
                    }

                }, {
                    it.printStackTrace()
                    LogUtil.e("wss_ss","bitmap_bind err")
                })
        }

    }

}

@BindingAdapter("round_process")
fun roundProcess(view: ImageProcessProgressStackView, process: Int?) {
    PLog.e("round_process = $process")
    if (process != null) {
        // The bound percentage becomes a fraction, so 45 becomes 0.45.
        view.setProgress((process.toFloat() / 100));
    }
}

@BindingAdapter("round_total")
fun roundTotal(view: ImageProcessProgressStackView, total: Int?) {
    if (total != null) {
        view.setTotal(total.toFloat());
    }
}

@BindingAdapter("round_res")
fun roundDrawableRes(view: ImageProcessProgressStackView, process: Int?) {
    process?.let {
        view.hitMode = true
        view.setDrawableRes(it)
    }
}

@BindingAdapter("round_select")
fun roundSelect(view: ImageProcessProgressStackView, selcet: Boolean?) {
    selcet?.let {
        view.setSelected(it)
    }
}

@BindingAdapter("bind_src")
fun bind_src(view: ImageView, res: Int?) {
    if (res != null) {
        view.setImageResource(res)
    }
}

@BindingAdapter("round_close")
fun roundClose(view: ImageProcessProgressStackView, open: Boolean?) {
    if (open != null) {
        view.setCloseStatus(open)
    }
}

@BindingAdapter("round_closemode")
fun roundCloseMode(view: ImageProcessProgressStackView, open: Boolean?) {
    if (open != null) {
        view.setCloseMode(open)
    }
}
