/*
 * Data binding adapters map XML attributes onto setters of the map surface view, seek bar, image
 * views, scale views and banner. Most of them ignore a null bound value and leave the view
 * unchanged, so a view keeps its old state until real data arrives.
 */
package com.ixvivio.newstartmap.bind

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jaygoo.widget.RangeSeekBar
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.ixvivio.newstartmap.LessonSixGLSurfaceView
import com.ixvivio.newstartmap.R
import com.ixvivio.newstartmap.utils.Util
import com.valsanor.basemode.log.PLog
import com.ixvivio.newstartmap.view.DrawableWssIndicator
import com.drabenix.baselibrary.widget.DecimalScaleRulerView
import com.drabenix.baselibrary.widget.VerticalFloatScaleView

@BindingAdapter("map_used")
fun LessonSixGLSurfaceView.map_used(status: Boolean?) {
    status?.let { setCanUsed(it) }
}


@BindingAdapter("map_skyo")
fun LessonSixGLSurfaceView.map_skyo(status: Boolean?) {
    status?.let { setCanSkyo(it) }
}

@BindingAdapter("seeker_set")
fun RangeSeekBar.map_seeker(status: Int?) {
    status?.let { setProgress(status.toFloat()) }
}

/**
 * requireAll means both attributes must appear in the layout, and the image loads only when url
 * and type are both non-null.
 */
@BindingAdapter("map_url", "map_type", requireAll = true)
fun ImageView.map_url(url: String?,type:String?) {
    url?.let {
        type?.let {
            Util.loadObjectImage(this.context, this, url, type!!)
        }
    }
}

@BindingAdapter(value = ["map_image_url"])
fun ImageView.map_image_url(url: String?) {
    PLog.e("map_image_url " + url)
    val requestOptions = RequestOptions()
    requestOptions.placeholder(R.drawable.map_star_default)
    // A null url reaches Glide as an empty string rather than null, and the placeholder is set
    // through RequestOptions.
    Glide.with(this).load(if (url == null) "" else url).centerCrop().apply(requestOptions).into(this)
}

/**
 * Routing through clickDelay puts this listener under the same shared throttle as every other
 * clickDelay view.
 */
@BindingAdapter("bind_clickDelay")
fun View.bind_clickDelay(onclick: View.OnClickListener?) {
    clickDelay {
        onclick?.onClick(this)
    }
}

@BindingAdapter("scaleview_value")
fun DecimalScaleRulerView.setScaleValue(d: Double?) {
    d?.toDouble()?.let {
        // The Double is narrowed to Float, and the setter is skipped when the view already holds
        // that value.
        if (value == it.toFloat()) return
        value = it.toFloat()
    }
}

@BindingAdapter("vfsv_value")
fun VerticalFloatScaleView.vfsv_value(d: Double?) {
    d?.let {
        if (value == d) return
        value = d
    }
}

@SuppressLint("CheckResult")
@BindingAdapter("bannerNumChange")
fun <T, BA : BannerAdapter<T, out RecyclerView.ViewHolder>?>Banner<T, BA>.bannerNumChange(
    num: Int?
) {
    num?.let {
        PLog.e("bannerNumChange " + num)
        // A count of zero returns early, so the indicator is only rebuilt for a banner with pages.
        if(num==0){
            return
        }
        // After 200 ms, the indicator with id indicator is found in the banner's parent, replaces
        // the current one and is reset to page 0. After 20 ms more, the banner jumps to item 1
        // without animation and becomes visible.
        this.postDelayed({

            val indicator: DrawableWssIndicator =  ((parent as View).findViewById<View>(R.id.indicator) as DrawableWssIndicator)
            this.removeIndicator()
            this.setIndicator(indicator, false)
            PLog.e("bannerNumChange setIndicator "+indicator)
            indicator.onPageSelected(0)
            indicator.invalidate()

            // 这里是切换动画显示的位置
            this.postDelayed(Runnable {
                this.setCurrentItem(1, false)
                this.visibility=View.VISIBLE
            }, 20)
        }, 200)

    }
}
