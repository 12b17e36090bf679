/*
 * Data Binding adapters that turn layout attribute values into view calls: Glide image loading,
 * refresh and list-state handling, message text, sizing, and a two-way rating binding. The binding
 * runtime calls each top-level function whenever its bound expression changes, so most of them
 * return early on null and leave the view untouched. Several adapters use the view's selected flag
 * as a per-view latch, so a listener is attached or an image is loaded only once, and later calls
 * are ignored until the flag is cleared. Most Glide adapters share a guard that skips the load
 * when the view's context is a destroyed Activity. Integer state codes drive the refresh, footer
 * and text adapters, and each adapter reacts only to the codes it lists.
 */
@file:JvmName("DatabindKt")
package com.ixvivio.community.bind

import android.app.Activity
import android.graphics.Typeface
import android.graphics.drawable.PictureDrawable
import android.text.InputFilter
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.cooltechworks.views.shimmer.ShimmerAdapter
import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.valsanor.basemode.glide.SvgSoftwareLayerSetter
import com.valsanor.basemode.log.PLog
import com.drabenix.baselibrary.widget.CircularProgressView
import com.ixvivio.community.AppApplication
import com.ixvivio.community.R
import com.ixvivio.community.adapter.recyclerview.SingleTypeAdapter
import com.ixvivio.community.model.entity.TagNewAddEntity
import com.ixvivio.community.model.entity.ThreadTypeEntity
import com.ixvivio.community.model.repository.preference.PreferenceHelper
import com.ixvivio.community.util.UiUtils
import com.drabenix.astronet.view.CustomRefreshHeader
import com.ixvivio.community.view.GlideBlurTransformation
import com.drabenix.astronet.view.GlideRoundTransform
import com.drabenix.astronet.view.hist.HistImageView
import com.ixvivio.community.view.mention.text.MentionTextView
import com.ixvivio.community.view.mention.text.Parser
import com.drabenix.astronet.view.subImgView.CircleMarked
import com.drabenix.astronet.view.subImgView.ComSubsamplingScaleImageView
import com.ixvivio.community.view.widget.MyClassicsFooter

import github.hotstu.autoskeleton.Skeleton

import kotlin.math.min

import skin.support.widget.SkinCompatTextView

/**
 * Shows the skeleton at once on true but hides it only 300 ms later on false; null does nothing.
 * The receiver must implement Skeleton, or the cast throws ClassCastException.
 */
@BindingAdapter("skeletonEnable")
fun ViewGroup.bindSkeletion(enabled: Boolean?) {
    val target = this.takeIf { enabled != null } ?: return
    val skeleton = target as Skeleton
    if (enabled!!) {
        skeleton.showSkeleton()
    } else {
        target.postDelayed({
            (target as Skeleton).hideSkeleton()
        }, 300)
    }
}

/**
 * Picks the demo item layout for the shimmer placeholder: 0 and 2 share the follow-message layout,
 * 1 uses the highlight layout, and any other value keeps the layout set before. A shimmer that is
 * already showing is hidden first, and the demo layout manager is always reset to linear vertical.
 * Showing the shimmer again is left to the Boolean shimmerEnable adapter.
 */
@BindingAdapter("shimmerType")
fun ShimmerRecyclerView.shimmerEnable(type: Int?) {
    val itemType = type ?: return
    if (adapter is ShimmerAdapter) {
        hideShimmerAdapter()
    }
    when (itemType) {
        0 -> this.setDemoLayoutReference(R.layout.item_message_follow_new_layout_demo)
        1 -> this.setDemoLayoutReference(R.layout.item_today_highlight_bind_layout_demo)
        2 -> this.setDemoLayoutReference(R.layout.item_message_follow_new_layout_demo)
        else -> {
        }
    }
    this.setDemoLayoutManager(ShimmerRecyclerView.LayoutMangerType.LINEAR_VERTICAL)

}



/**
 * Binds android:minHeight as a raw pixel value through View.setMinimumHeight; null keeps the
 * current minimum.
 */
@BindingAdapter("android:minHeight")
fun layout_height(view: View, type: Int?) {
    if (type != null) {
        view.minimumHeight=type
    }

}

/**
 * The adapter-type checks make repeated true or repeated false values no-ops, so adapters are not
 * swapped a second time; null is ignored.
 */
@BindingAdapter("shimmerEnable")
fun ShimmerRecyclerView.shimmerEnable(enabled: Boolean?) {
    PLog.e("shimmerEnable $enabled")
    val target = this.takeIf { enabled != null } ?: return
    if (enabled!!) {
        if (target.adapter !is ShimmerAdapter) {
            target.showShimmerAdapter()
        }
    } else {
        if (target.adapter is ShimmerAdapter) {
            target.hideShimmerAdapter()
        }
    }
}

@BindingAdapter("com_down")
fun Toolbar.com_down(clickListener: View.OnClickListener?) {
    clickListener?.let {
        this.setNavigationOnClickListener(it)
    }
}

/**
 * Shows markers for a non-empty list and hides them for an empty list or null.
 */
@BindingAdapter("star_marked")
fun ComSubsamplingScaleImageView.star_marked(data: ArrayList<CircleMarked>?) {
    if (data != null) {
        if (data.size > 0) {
            this.showStarMarked(data)
        } else {
            this.hideStarMarked()
        }
    }
    if (data == null) {
        this.hideStarMarked()
    }
}

/**
 * A non-empty list goes to showStarHFDMarked with 1.0 as the second argument; an empty list hides
 * the HFD markers.
 */
@BindingAdapter("star_hfd_Marked")
fun ComSubsamplingScaleImageView.star_hfd_Marked(data: ArrayList<CircleMarked>?) {
    if (data != null) {
        if (data.size > 0) {
            this.showStarHFDMarked(data,1.0)
        } else {
            this.hideStarHFDMarked()
        }
    }
    if (data == null) {
        this.hideStarHFDMarked()
    }
}

/**
 * Null leaves the histogram as it is; otherwise the data goes to setHistData with false as the
 * first argument.
 */
@BindingAdapter("com_hist")
fun HistImageView.com_hist(data: Array<IntArray>?) {
    if (data != null) {
        this.setHistData(false, data)
    }
}

/**
 * Null keeps the current adapter, so binding null does not detach it.
 */
@BindingAdapter("rec_adapter")
fun <T> RecyclerView.setAdapter(adapter: SingleTypeAdapter<T>?) {
    adapter?.let {
        this.adapter = it
    }
}


/**
 * Installs the mention parser once per view. The selected flag is set afterwards and checked
 * first, so later true values do nothing, and false never removes the parser. LinkMovementMethod
 * is the movement method left in effect, and it is what lets spans in the text receive clicks.
 */
@BindingAdapter("mention_paser")
fun MentionTextView.mention_paser(isV: Boolean?) {
    if (isV != null && !isSelected) {
        if (isV) {
            val parse = Parser()
            movementMethod = ScrollingMovementMethod()
            movementMethod = LinkMovementMethod()
            this.setParserConverter(parse)
            isSelected=true
        }
    }

}

/**
 * Null or false gives a horizontal list, and only true gives a vertical one; every call replaces
 * the layout manager, with reverse layout off.
 */
@BindingAdapter("set_v")
fun RecyclerView.set_v(isV: Boolean?) {
    layoutManager = LinearLayoutManager(
        this.context, if (
            isV == true)
            LinearLayoutManager.VERTICAL else LinearLayoutManager.HORIZONTAL, false
    )
}

/**
 * Only true installs the classic header and a classic footer with a 50 ms finish duration; false
 * leaves the current header and footer in place.
 */
@BindingAdapter("header_footer")
fun SmartRefreshLayout.setHeaderAndFooter(isHeaderFooter: Boolean) {
    if (isHeaderFooter) {
        setRefreshHeader(ClassicsHeader(this.context))
        val chassicsFooter=ClassicsFooter(this.context)
        chassicsFooter.setFinishDuration(50)
        setRefreshFooter(chassicsFooter)
    }
}

/**
 * Same as header_footer, except that the header is a CustomRefreshHeader.
 */
@BindingAdapter("header_footer_next")
fun SmartRefreshLayout.setHeaderAndFooterNext(isHeaderFooter: Boolean) {
    if (isHeaderFooter) {
        setRefreshHeader(CustomRefreshHeader(this.context))
        val chassicsFooter=ClassicsFooter(this.context)
        chassicsFooter.setFinishDuration(50)
        setRefreshFooter(chassicsFooter)
    }
}

/**
 * Uses a MaterialHeader tinted with R.color.red and a classic footer that keeps its default finish
 * duration.
 */
@BindingAdapter("header_footer1")
fun SmartRefreshLayout.setHeaderAndFooter1(isHeaderFooter: Boolean) {
    if (isHeaderFooter) {
        val header = MaterialHeader(this.context)
        header.setColorSchemeResources(R.color.red)
        setRefreshHeader(header)
        setRefreshFooter(ClassicsFooter(this.context))
    }
}

/**
 * Routes clicks through the clickDelay extension. A null listener still installs the wrapper,
 * which then does nothing on click.
 */
@BindingAdapter("com_bind_clickDelay")
fun bind_clickDelay(view: View, onclick: View.OnClickListener?) {
    view.clickDelay {
        onclick?.onClick(view)
    }
}

/**
 * A non-null size replaces all existing input filters with a single length filter, so 20 caps
 * input at 20 characters; null keeps the current filters.
 */
@BindingAdapter("et_max_size")
fun EditText.max_size(size: Int?): Int? {
    if (size != null) {
        this.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(size))
    }
    return size
}

/**
 * Builds a NORMAL-style base from the current typeface, then applies the bound style constant,
 * such as Typeface.BOLD, through setTypeface(Typeface, int).
 */
@BindingAdapter("com_text_style")
fun TextView.com_text_style(url: Int?) {
    if (url != null) {
        this.setTypeface(typeface.let { Typeface.create(it, Typeface.NORMAL) }, url)
    }
}

/**
 * Loads an avatar center-cropped, with a day or night placeholder picked by UiUtils.isDarkMode.
 * After the load starts, the view requests focus and is marked selected.
 */
@BindingAdapter("com_header_url")
fun ImageView.com_header_url(url: String?) {
    // Glide refuses to start a load for a destroyed Activity, so the load is skipped in that case;
    // the Fragment cast is the fallback check when the context is not an Activity.
    val activity: Activity? = this.context as? Activity
    if (activity?.isDestroyed == true) {
        return
    } else if (activity == null) {
        val fragment = this.context as? Fragment
        if (fragment != null && fragment.activity == null) {
            return
        }
    }
    // A null URL reaches Glide as an empty string.
    Glide.with(this).load(url ?: "").centerCrop()
        .apply(
            RequestOptions().placeholder(
                if (UiUtils.isDarkMode(this.context)) R.drawable.empty_user_night else R.drawable.empty_user
            )
        )
        .into(this)
    this.requestFocus()
    this.isSelected = true
}


/**
 * URLs ending in .svg are decoded as PictureDrawable with SvgSoftwareLayerSetter as the listener,
 * and show the day or night ic_com_earch drawable on error. Any other URL, including null, loads
 * as a bitmap with that drawable as its placeholder instead.
 */
@BindingAdapter("com_country_url")
fun ImageView.com_country_url(url: String?) {
    val activity: Activity? = this.context as? Activity
    if (activity?.isDestroyed == true) {
        return
    } else if (activity == null) {
        val fragment = this.context as? Fragment
        if (fragment != null && fragment.activity == null) {
            return
        }
    }
    // Only the string suffix is checked, so a URL with a query string after .svg takes the bitmap
    // branch.
    if (url != null && url.endsWith(".svg")) {
        Glide.with(this)
            .`as`(PictureDrawable::class.java)
            .listener(SvgSoftwareLayerSetter())
            .error(if(UiUtils.isDarkMode(this.context))R.drawable.ic_com_earch_night else R.drawable.ic_com_earch )
            .load(url)
            .centerCrop()
            .into(this)
    } else {
        Glide.with(this).load(url ?: "").apply(
            RequestOptions().placeholder(
                if(UiUtils.isDarkMode(this.context)) R.drawable.ic_com_earch_night else R.drawable.ic_com_earch
            )
        )
            .centerCrop()
            .into(this)
    }

    this.requestFocus()
    this.isSelected = true
}

/**
 * Only null hides the view. An empty string keeps it visible and still starts a load.
 */
@BindingAdapter("com_header_url_gone")
fun ImageView.com_header_url_gone(url: String?) {
    val activity: Activity? = this.context as? Activity
    if (activity?.isDestroyed == true) {
        return
    } else if (activity == null) {
        val fragment = this.context as? Fragment
        if (fragment != null && fragment.activity == null) {
            return
        }
    }
    if (url != null) {
        this.visibility = View.VISIBLE
        Glide.with(this).load(url).apply(
            RequestOptions().placeholder(
                if (UiUtils.isDarkMode(this.context)) R.drawable.empty_user_night else R.drawable.empty_user
            )
        )
            .centerCrop()
            .into(this)
        this.requestFocus()
        this.isSelected = true
    } else {
        this.visibility = View.GONE
    }

}


@BindingAdapter("com_enabled")
fun View.com_enabled(enale: Boolean?) {
    if (enale != null) {
        this.isEnabled = enale
    }
}

@BindingAdapter("com_tv_html")
fun TextView.com_tv_html(enale: Boolean?) {
    // Attaches the link-tapping touch listener once; the selected flag marks a view that already
    // has it.
    if (enale != null && !this.isSelected && enale) {
        // Maps the touch point to a character offset and fires the first ClickableSpan found
        // there. Returning true on ACTION_DOWN over a link keeps the gesture, so ACTION_UP arrives
        // and triggers onClick. Touches elsewhere return false and fall through to normal
        // handling.
        this.setOnTouchListener { v, event ->
            var isClick = false;
            try {
                val widget: TextView = v as TextView;
                val text: CharSequence = widget.text
                var stext: Spannable = Spannable.Factory.getInstance().newSpannable(text)
                val action = event.action
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    // Converts view coordinates to layout coordinates. For example, a touch at
                    // x=120 with 20 px of total left padding and scrollX 0 gives x=100, which
                    // getOffsetForHorizontal turns into an offset on the line found from y.
                    var x = event.x;
                    var y = event.y;
                    x -= widget.totalPaddingLeft
                    y -= widget.totalPaddingTop
                    x += widget.scrollX
                    y += widget.scrollY
                    val layout = widget.layout
                    val line = layout.getLineForVertical(y.toInt())
                    val off = layout.getOffsetForHorizontal(line, x)
                    val link = stext.getSpans(off, off, ClickableSpan::class.java)
                    if (link.isNotEmpty()) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(v);
                        }
                        isClick = true;
                    }
                }
            } catch (e: Exception) {

            }

            // Any exception while locating the span, such as a null layout before the first layout
            // pass, leaves isClick false, so the touch is not consumed.
            isClick
        }
        isSelected = true
    }

}

/**
 * Blurs once per view. The selected flag is set before loading, so later URLs for the same view
 * are ignored until the flag is cleared. Null or empty URLs do nothing and leave the flag clear.
 */
@BindingAdapter("com_image_blur_url")
fun ImageView.com_image_blur_url(url: String?) {
    val activity: Activity? = this.context as? Activity
    if (activity?.isDestroyed == true) {
        return
    } else if (activity == null) {
        val fragment = this.context as? Fragment
        if (fragment != null && fragment.activity == null) {
            return
        }
    }
    if (!url.isNullOrEmpty()&&!isSelected) {
        isSelected=true
        Glide.with(this).load(url ?: "").apply(
            RequestOptions.bitmapTransform(GlideBlurTransformation(this.context))
        ).apply(RequestOptions()).into(this)
    }
}


/**
 * Null or empty URLs return before any load, so the view keeps its current image; otherwise the
 * image is loaded with GlideRoundTransform(13).
 */
@BindingAdapter("com_image_radis_url")
fun ImageView.com_image_radis_url(url: String?) {
    if(StringUtils.isEmpty(url)){
        return
    }
    val activity: Activity? = this.context as? Activity
    if (activity?.isDestroyed == true) {
        return
    } else if (activity == null) {
        val fragment = this.context as? Fragment
        if (fragment != null && fragment.activity == null) {
            return
        }
    }
    Glide.with(this).load(url ?: "").transform(GlideRoundTransform(13)).into(this)
}

/**
 * Uses the view's current drawable as the placeholder, so the old image stays until the new one
 * arrives. dontTransform drops the fitCenter set earlier, and the transform call that follows
 * applies GlideRoundTransform with 8 and true.
 */
@BindingAdapter("com_image_radis_two_url")
fun ImageView.com_image_radis_two_url(url: String?) {
    if(StringUtils.isEmpty(url)){
        return
    }
    Glide.with(this).load(url ?: "").fitCenter().apply(RequestOptions().

    placeholder(drawable)).dontTransform().transform(CenterCrop(), GlideRoundTransform(8)).into(this)
}

/**
 * Fits the image inside the view and keeps the current drawable as the placeholder; a null URL
 * loads an empty string.
 */
@BindingAdapter("com_image_url")
fun ImageView.com_image_url(url: String?) {
    val activity: Activity? = this.context as? Activity
    if (activity?.isDestroyed == true) {
        return
    } else if (activity == null) {
        val fragment = this.context as? Fragment
        if (fragment != null && fragment.activity == null) {
            return
        }
    }
    Glide.with(this).load(url ?: "").fitCenter().apply(RequestOptions().

    placeholder(drawable)).into(this)
}

/**
 * Same as com_image_url but center-cropped.
 */
@BindingAdapter("com_image_url_crop")
fun ImageView.com_image_url_crop(url: String?) {
    val activity: Activity? = this.context as? Activity
    if (activity?.isDestroyed == true) {
        return
    } else if (activity == null) {
        val fragment = this.context as? Fragment
        if (fragment != null && fragment.activity == null) {
            return
        }
    }
    Glide.with(this).load(url ?: "").centerCrop().apply(RequestOptions().

    placeholder(drawable)).into(this)
}

/**
 * Center-crops with com_ic_strargazing as a fixed placeholder, which has no day or night variant.
 */
@BindingAdapter("com_image_url_crop_default_spot")
fun ImageView.com_image_url_crop_default_spot(url: String?) {
    val activity: Activity? = this.context as? Activity
    if (activity?.isDestroyed == true) {
        return
    } else if (activity == null) {
        val fragment = this.context as? Fragment
        if (fragment != null && fragment.activity == null) {
            return
        }
    }
    Glide.with(this).load(url ?: "").centerCrop() .apply(RequestOptions().

    placeholder(R.drawable.com_ic_strargazing)).into(this)
}

/**
 * PreferenceHelper.getDAYNIGHT() returning true picks empty_pic and false picks empty_pic_night.
 * The choice comes from the stored preference, not from the UiUtils.isDarkMode check the avatar
 * adapters use.
 */
@BindingAdapter("com_image_url_crop_default")
fun ImageView.com_image_url_crop_default(url: String?) {
    val activity: Activity? = this.context as? Activity
    if (activity?.isDestroyed == true) {
        return
    } else if (activity == null) {
        val fragment = this.context as? Fragment
        if (fragment != null && fragment.activity == null) {
            return
        }
    }
    val requestOptions = RequestOptions()
    if (PreferenceHelper.getDAYNIGHT()
    ) {
        requestOptions.placeholder(R.drawable.empty_pic)
    } else {
        requestOptions.placeholder(R.drawable.empty_pic_night)
    }
    Glide.with(this).load(url ?: "").centerCrop().apply(requestOptions).into(this)
}

/**
 * Null or empty hides the view and skips loading. Otherwise the view is made visible before the
 * guard, so a destroyed Activity leaves it visible with no new image.
 */
@BindingAdapter("com_image_url_crop_default_gone")
fun ImageView.com_image_url_crop_default_gone(url: String?) {
    if(url.isNullOrEmpty()) {
        this.visibility = View.GONE
    }else{
        this.visibility = View.VISIBLE
        val activity: Activity? = this.context as? Activity
        if (activity?.isDestroyed == true) {
            return
        } else if (activity == null) {
            val fragment = this.context as? Fragment
            if (fragment != null && fragment.activity == null) {
                return
            }
        }
        if (url?.isEmpty() == true) {
            this.visibility = View.GONE
        } else {
            this.visibility = View.VISIBLE
            val requestOptions = RequestOptions()
            if (PreferenceHelper.getDAYNIGHT()
            ) {
                requestOptions.placeholder(R.drawable.empty_pic)
            } else {
                requestOptions.placeholder(R.drawable.empty_pic_night)
            }
            Glide.with(this).load(url).centerCrop().apply(requestOptions).into(this)
        }

    }
}

/**
 * Unlike the _gone variant, null leaves visibility as it is instead of hiding the view, and an
 * empty string is shown and loaded.
 */
@BindingAdapter("com_image_url_crop_default_gone1")
fun ImageView.com_image_url_crop_default_gone1(url: String?) {
    if (url != null) {
        this.visibility = View.VISIBLE
        val activity: Activity? = this.context as? Activity
        if (activity?.isDestroyed == true) {
            return
        } else if (activity == null) {
            val fragment = this.context as? Fragment
            if (fragment != null && fragment.activity == null) {
                return
            }
        }
        this.visibility = View.VISIBLE
        val requestOptions = RequestOptions()
        if (PreferenceHelper.getDAYNIGHT()
        ) {
            requestOptions.placeholder(R.drawable.empty_pic)
        } else {
            requestOptions.placeholder(R.drawable.empty_pic_night)
        }
        Glide.with(this).load(url).centerCrop().apply(requestOptions).into(this)
    }

}

/**
 * Applies a height-constrained ratio to the child with id image_view: "16:9" becomes "h,16:9", so
 * the child's height follows its width. Cloning first keeps the layout's other constraints when
 * applyTo writes the set back; null changes nothing.
 */
@BindingAdapter("dimensionRatio")
fun ConstraintLayout.dimensionRatio(url: String?) {
    if (url != null) {
        var set = ConstraintSet();
        set.clone(this)
        set.setDimensionRatio(R.id.image_view, "h,$url");
        set.applyTo(this)
    }

}

/**
 * The selected flag records that load-more was turned off. Code 11 disables it and sets the flag;
 * code 12 re-enables it only when the flag is set. Repeated codes of either kind therefore do
 * nothing. Each transition also finishes any load-more in progress, and other codes are ignored.
 */
@BindingAdapter("com_refresh_statemore")
fun SmartRefreshLayout.com_refresh_statemore(state: Int?) {
    if (state != null) {
        when (state) {
            11 -> {
                if (!isSelected) {
                    finishLoadMore()
                    this.setEnableLoadMore(false)
                    this.isSelected = true
                }
            }

            12 -> {
                if (isSelected) {
                    finishLoadMore()
                    this.setEnableLoadMore(true)
                    this.isSelected = false
                }
            }
        }
    }
}

/**
 * Reads the footer's selected flag, which this adapter never sets. While the flag is false, 0
 * shows the footer, and 7 or 8 hide it for 100 ms and then show it again. The delayed task checks
 * the flag again, so setting it within those 100 ms keeps the footer hidden.
 */
@BindingAdapter("com_footer_statemore")
fun MyClassicsFooter.com_footer_statemore(state: Int?) {
    if (state != null) {
        when (state) {
            0 -> {
                if (!isSelected) {
                    this.visibility = View.VISIBLE
                }
            }

            7 -> {
                if (!isSelected) {
                    this.visibility = View.GONE
                    this.postDelayed({
                        if (!this.isSelected) {
                            this.visibility = View.VISIBLE
                        }
                    }, 100)
                }
            }

            8 -> {
                if (!isSelected) {
                    this.visibility = View.GONE
                    this.postDelayed({
                        if (!this.isSelected) {
                            this.visibility = View.VISIBLE
                        }
                    }, 100)
                }
            }
        }
    }
}

@BindingAdapter("com_footer_statemore1")
fun MyClassicsFooter.com_footer_statemore1(state: Int?) {
    if (state != null) {
        when (state) {
            13 -> {
            }
        }
    }
}


/**
 * Codes 7 and 8 end whichever of refresh or load-more is running; the isRefreshing and isLoading
 * checks avoid finishing an action that is not active. Other codes are ignored.
 */
@BindingAdapter("com_refresh_state")
fun SmartRefreshLayout.com_refresh_state(state: Int?) {
    if (state != null) {
        when (state) {
            7, 8 -> {
                PLog.e("com_refresh_state finish")
                if (this.isRefreshing) {
                    this.finishRefresh()
                }
                if (this.isLoading) {
                    this.finishLoadMore()
                }
            }
        }
    }
}

/**
 * Codes 7 and 8 stop the spinner; other codes leave it running.
 */
@BindingAdapter("com_refresh_swf_state")
fun SwipeRefreshLayout.com_refresh_swf_state(state: Int?) {
    if (state != null) {
        when (state) {
            7, 8 -> {
                this.isRefreshing = false
            }
        }
    }
}

/**
 * Maps a code to an error message. Code 1 and every unlisted code share the same string, while
 * null leaves the text unchanged.
 */
@BindingAdapter("com_err_str")
fun TextView.com_err_str(state: Int?) {
    if (state != null) {
        when (state) {
            1 -> {
                text = resources.getString(R.string.com_message_peofollow)
            }
            2 -> {
                text = resources.getString(R.string.com_net)
            }
            21 -> {
                text = resources.getString(R.string.com_message_featured)
            }
            22 -> {
                text = resources.getString(R.string.com_come_soon)
            }
            else -> {
                text = resources.getString(R.string.com_message_peofollow)
            }
        }
    }
}

/**
 * Maps a code to an empty-list message. Paired codes share one template and differ only in the
 * pronoun: 6 and 7 use com_ta_male, while 14 and 13 use com_ta_female. Unlisted codes set an empty
 * string, which clears the text, whereas null leaves the text unchanged.
 */
@BindingAdapter("com_list_str")
fun TextView.com_list_str(state: Int?) {
    if (state != null) {
        val test: String = when (state) {
            1 -> {
                resources.getString(R.string.com_no_more_content)
            }
            2 -> {
                resources.getString(R.string.com_net)
            }
            3 -> {
                resources.getString(R.string.com_nomessage_first)
            }
            4 -> {
                resources.getString(R.string.com_no_following)
            }
            5 -> {
                resources.getString(R.string.com_no_followers)
            }
            6,14 -> {
                String.format(
                    resources.getString(R.string.com_no_ta_liked),
                    resources.getString(if(state==14) R.string.com_ta_female else R.string.com_ta_male)
                )
            }
            7,13 -> {
                String.format(
                    resources.getString(R.string.com_no_ta_released),
                    resources.getString(if(state==13) R.string.com_ta_female else R.string.com_ta_male)
                )
            }
            8 -> {
                resources.getString(R.string.com_no_me_like)
            }
            9 -> {
                resources.getString(R.string.com_no_me_wanted)
            }
            // For codes 10 and 11 the pronoun comes from user_2 on the application instance: only
            // sex == 1 selects com_ta_female, and null or any other value selects com_ta_male.
            10 -> {
                String.format(
                    resources.getString(R.string.com_no_ta_follow),
                    resources.getString(
                        if (AppApplication.getInstance().user_2.sex == null || AppApplication.getInstance().user_2.sex != 1) {
                            R.string.com_ta_male
                        } else {
                            R.string.com_ta_female
                        }
                    )
                )
            }
            11 -> {
                String.format(
                    resources.getString(R.string.com_no_ta_followed),
                    resources.getString(
                        if (AppApplication.getInstance().user_2.sex == null || AppApplication.getInstance().user_2.sex != 1) {
                            R.string.com_ta_male
                        } else {
                            R.string.com_ta_female
                        }
                    )
                )
            }
            12 -> {
                resources.getString(R.string.com_work_not_found_context)
            }

            else -> {
                ""
            }
        }
        this.setText(test)
    }
}


/**
 * Only true applies colors, picked by UiUtils.isDarkMode; false or null keeps the current color
 * scheme.
 */
@BindingAdapter("com_srl_color")
fun SwipeRefreshLayout.com_srl_color(state: Boolean?) {
    if (state != null && state) {
            if(UiUtils.isDarkMode(this.context)){
                this.setColorSchemeResources(R.color.com_text_level_3_night, R.color.com_main_bg_night)
            }else{
                this.setColorSchemeResources(R.color.com_text_level_3, R.color.com_main_bg)
            }

    }
}


/**
 * The bound Int is a resource id passed to setBackgroundResource; null leaves the background as it
 * is.
 */
@BindingAdapter("com_bg")
fun View.com_bg(state: Int?) {
    if (state != null) {
        this.setBackgroundResource(state)
    }
}

/**
 * Only a SkinCompatTextView receives the color resource, through setTextColorRes; other text views
 * ignore it.
 */
@BindingAdapter("com_text_color")
fun TextView.com_text_color(state: Int?) {
    if (state != null) {
        if(this is SkinCompatTextView){
            this.setTextColorRes(state);
        }
    }
}
/**
 * Width is half of the screen width after subtracting a margin scaled as 43/375 of that width.
 * Height follows the entity's h/w ratio, clamped between a fifth and two thirds of the screen
 * height. For example, a 1080 x 2340 screen gives width (1080 - 123.84) / 2 = 478.08; with h=800
 * and w=600 the height is 637.44, which lies within 468 to 1560, so it becomes 637 px. The image
 * then loads with rounded corners.
 */
@BindingAdapter("dimensionItemRatioBean")
fun ImageView.dimensionItemRatioBean(url: ThreadTypeEntity?) {
    val activity: Activity? = this.context as? Activity
    if (activity?.isDestroyed == true) {
        return
    } else if (activity == null) {
        val fragment = this.context as? Fragment
        if (fragment != null && fragment.activity == null) {
            return
        }
    }
    if (url != null) {
        val layoutParams = layoutParams
        val widthSW = ScreenUtils.getAppScreenWidth().toFloat();
        val width=(widthSW - (widthSW / 375.0f * 43)) / 2;
        var diff = kotlin.math.max( ScreenUtils.getAppScreenHeight()/5.0f,
            min(ScreenUtils.getAppScreenHeight()*2/3.0F, url.h * (width) / kotlin.math.max(url.w, 3)));
        layoutParams.width = width.toInt();
        layoutParams.height = diff.toInt();
        setLayoutParams(layoutParams);
        Glide.with(this)
            .load(url.imageUrl.get()).fitCenter().transform(CenterCrop(), GlideRoundTransform(8))
            .into(this)


    }

}

/**
 * Uses the same sizing at the full screen width, center-cropped and without rounding. On 1080 x
 * 2340 with h=800 and w=600, the height is 800 * 1080 / 600 = 1440, which is within the 468 to
 * 1560 range.
 */
@BindingAdapter("dimensionRatioBean")
fun ImageView.dimensionRatioBean(url: ThreadTypeEntity?) {
    val activity: Activity? = this.context as? Activity
    if (activity?.isDestroyed == true) {
        return
    } else if (activity == null) {
        val fragment = this.context as? Fragment
        if (fragment != null && fragment.activity == null) {
            return
        }
    }
    if (url != null) {
        val layoutParams = layoutParams
        val widthSW = ScreenUtils.getAppScreenWidth().toFloat();
        val width=widthSW;
        var diff = kotlin.math.max( ScreenUtils.getAppScreenHeight()/5.0f,
            min(ScreenUtils.getAppScreenHeight()*2/3.0F, url.h * (width) / kotlin.math.max(url.w, 3)));
        layoutParams.width = width.toInt();
        layoutParams.height = diff.toInt();
        setLayoutParams(layoutParams);
        Glide.with(this)
            .load(url.imageUrl.get()).centerCrop().into(this)


    }

}
/**
 * All three attributes must be bound for this adapter to run. width and height describe the source
 * image, not the view: the view takes the full screen width, and its height is height *
 * screenWidth / max(width, 3), clamped to between a fifth and two thirds of the screen height. On
 * 1080 x 2340, width 3000 and height 500 give 180, which is raised to 468.
 */
@BindingAdapter(value = ["imageUrl","width","height"])
fun ImageView.dimensionRatioParam(url: String,width:Int,height:Int) {
    val layoutParams = layoutParams
    val widthSW = ScreenUtils.getAppScreenWidth().toFloat();
    var diff = kotlin.math.max( ScreenUtils.getAppScreenHeight()/5.0f,
            min(ScreenUtils.getAppScreenHeight()*2/3.0F, height * (widthSW) / kotlin.math.max(width, 3)));
    layoutParams.width = widthSW.toInt();
    layoutParams.height = diff.toInt();
    setLayoutParams(layoutParams);
    PLog.e("打印图片0${url}")
    Glide.with(this)
        .load(url).centerCrop().into(this)

}


@BindingAdapter("com_selected")
fun View.bin_device_tag(status: Boolean?) {
    if (status != null) {
        this.isSelected = status
    }
}

@BindingAdapter("progress_circular")
fun CircularProgressView.progress_circular(status: Int?) {
    if (status != null) {
        PLog.e("CircularProgressView $status")
        this.setProgress(status)
    }
}

/**
 * Turns keyboard events into counters on the entity. Send, Done or a hardware Enter key-down adds
 * one to statusKeyboardAction, and a Delete key-down adds one to statusKeyboardDelAction. Because
 * the counter is incremented, each press gives a new value that observers can react to. The view
 * requests focus once the listeners are set.
 */
@BindingAdapter("com_keyboard")
fun EditText.com_keyboard(status: TagNewAddEntity?) {
    if (status != null) {
        this.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            ) {
              status.statusKeyboardAction.set(status.statusKeyboardAction.get()+1);
                // Returning true consumes the editor action, so the IME's default handling for it
                // does not run.
                true
            } else {
                false
            }
        }
        this.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL){
                status.statusKeyboardDelAction.set(status.statusKeyboardDelAction.get()+1);
            }
            // Returning false lets the Delete key still edit the text.
            false
        }
        this.requestFocus()
    }
}

/**
 * Forms a two-way binding with getCheck and the comRatingChanged adapter: this pushes the Double
 * into the bar, getCheck reads it back, and the listener tells the binding when to read.
 */
@BindingAdapter("com_rating")
fun RatingBar.com_rating(status: Double?) {
    if (status != null) {
        this.rating = status.toFloat();
    }
}

@InverseBindingAdapter(attribute = "com_rating", event = "comRatingChanged")
fun getCheck(view: RatingBar?): Double {
    // A null view reads as 0.0.
    return view?.rating?.toDouble() ?: 0.0;
}

@BindingAdapter("comRatingChanged")
fun RatingBar.setCompoundCheckListener(
    comRatingChanged: InverseBindingListener
) {
    // Only user-driven changes notify the binding, so a rating set through com_rating does not
    // feed back into the bound value.
    this.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
        if(fromUser) {
            comRatingChanged.onChange()
        }
    }
}

/**
 * Codes 2 to 13 each choose a background drawable; any other value, including 0 and 1, leaves the
 * background unchanged. The image content itself is never touched.
 */
@BindingAdapter("com_image_resource")
fun ImageView.com_image_resource( type:Int) {
    when(type){

        2 ->{
            this.setBackgroundResource(R.drawable.com_xingye_top_bg_deepsky)
        }
        3->{
            this.setBackgroundResource(R.drawable.com_xingye_top_bg_planetary)
                }
        4->{
            this.setBackgroundResource(R.drawable.com_xingye_top_bg_nightsky)
                }
        5->{
            this.setBackgroundResource(R.drawable.com_xingye_top_bg_solar)

               }
        6->{
            this.setBackgroundResource(R.drawable.com_xingye_top_bg_lunar)
        }
        7 ->{
            this.setBackgroundResource(R.drawable.com_xingye_top_bg_comet)
        }
        8 ->{
            this.setBackgroundResource(R.drawable.com_xingye_top_bg_meteor)
        }
        9 ->{
            this.setBackgroundResource(R.drawable.com_xingye_top_bg_weather)
        }

        10 ->{
            this.setBackgroundResource(R.drawable.com_xingye_top_bg_equipment)
        }
        11 ->{
            this.setBackgroundResource(R.drawable.com_xingye_top_bg_others)
        }
        12 ->{
            this.setBackgroundResource(R.drawable.com_xingye_top_bg_widefield)
        }
        13 ->{
            this.setBackgroundResource(R.drawable.com_xingye_top_bg_mobileimaging)
        }
    }
}
