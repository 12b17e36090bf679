/*
 * Binds fields of a NewsData item to views: cover image, title with an optional leading badge, hot
 * count and publish time. Drawables are chosen from SkinHelper.isDarkSkin at bind time, so a view
 * keeps its look until it is bound again.
 */
package com.drabenix.kit.helper

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.norsarex.community.data.NewsData
import com.drabenix.astronet.R
import com.drabenix.kit.view.CenteredImageSpan

@SuppressLint("SetTextI18n")
object NewsHelper {

    /**
     * An empty cover hides the view and clears its image, so a recycled view shows no earlier
     * cover. The placeholder also serves as the error image.
     */
    fun bindCover(imageView: ImageView, data: NewsData) {
        val placeHolderIcon = if (SkinHelper.isDarkSkin()) {
            R.drawable.z_svg_contest_empty_cover_rect_night
        } else {
            R.drawable.z_svg_contest_empty_cover_rect
        }
        if (data.cover.isNotEmpty()) {
            imageView.isVisible = true
            Glide.with(imageView.context).load(data.cover)
                .placeholder(placeHolderIcon)
                .error(placeHolderIcon)
                .centerCrop()
                .into(imageView)
        } else {
            Glide.with(imageView.context).clear(imageView)
            imageView.isGone = true
        }
    }

    /**
     * A new item gets one space put in front of its title, and that single character is drawn as a
     * centered badge image; for example "Launch" becomes " Launch" with the span over index 0 to
     * 1.
     */
    fun bindTitle(
        textView: TextView,
        data: NewsData
    ) {
        val context = textView.context
        if (data.isNew) {
            val mark = " "
            val str = "$mark${data.title}"
            val ss = SpannableString(str)
            val iconResId = if (SkinHelper.isDarkSkin()) {
                R.drawable.z_svg_news_newest_night
            } else {
                R.drawable.z_svg_news_newest
            }
            val span = CenteredImageSpan(
                context,
                iconResId,
                SizeUtils.dp2px(3f)
            )
            // INCLUSIVE_EXCLUSIVE lets text inserted at index 0 join the badge span, while the
            // title after the space stays plain.
            ss.setSpan(span, 0, mark.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            textView.text = ss
        } else {
            textView.text = data.title
        }
    }

    /**
     * Writes the hot count as text and then sets the view gone, so the count is not shown.
     */
    fun bindHot(textView: TextView, data: NewsData) {
        textView.text = "${data.hots}"
        textView.isGone = true
    }

    /**
     * publishTime is multiplied by 1000 before formatting, so a value such as 1700000000 is passed
     * on as 1700000000000.
     */
    fun bindTime(textView: TextView, data: NewsData) {
        textView.text = TimeHelper.getNewsTime(textView.context, data.publishTime * 1000)
    }

}
