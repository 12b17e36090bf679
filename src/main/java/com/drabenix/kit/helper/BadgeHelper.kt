/*
 * Binds badge data to text views, image views and a level view. Each BadgeData overload passes its
 * zTargetBadgeItem to the matching BadgeItemData overload; only the obtain-time and level bindings
 * read BadgeData itself. Obtain times are stored in seconds, and a value of 0 is treated as not
 * earned.
 */
package com.drabenix.kit.helper

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.norsarex.community.data.BadgeData
import com.norsarex.community.data.BadgeItemData
import com.drabenix.astronet.R
import com.drabenix.kit.view.BadgeLevelView
import jp.wasabeef.glide.transformations.GrayscaleTransformation
import java.util.Date

object BadgeHelper {
    fun bindTitle(
        textView: TextView ,item: BadgeData
    ) {
        bindTitle(textView, item.zTargetBadgeItem)
    }

    fun bindTitleShort(
        textView: TextView,
        item: BadgeData
    ) {
        bindTitleShort(textView, item.zTargetBadgeItem)
    }

    /**
     * Unlike the BadgeItemData overload, this one checks for 0 and shows the unearned label.
     * Otherwise it shows the bare date without the earn-date template.
     */
    fun bindObtainTime(
        textView: TextView,
        item: BadgeData
    ) {
        val context = textView.context
        textView.text = if (item.zTargetBadgeItem.obtainTime != 0L) {
            getObtainTime(item.zTargetBadgeItem)
        } else {
            context.getString(R.string.badge_detail_page_unearned)
        }
    }

    fun bindCover(imageView: ImageView, item: BadgeData) {
        bindCover(imageView, item.zTargetBadgeItem)
    }

    fun bindBadgeLevel(levelView: BadgeLevelView, item: BadgeData) {
        levelView.setLevelCount(item.zLevelCount)
        levelView.setLevelObtain(item.zLevelObtain)
        // Hidden when there is at most one level, for example when zLevelCount is 1 or 0.
        levelView.visibility = if (item.zLevelCount <= 1) View.GONE else View.VISIBLE
    }

    fun bindTitle(
        textView: TextView,
        item: BadgeItemData,
    ) {
        textView.text = item.zName
    }

    private fun bindTitleShort(
        textView: TextView ,item: BadgeItemData,
    ) {
        textView.text = item.zNameShort
    }

    fun bindSubtitle(
        textView: TextView,
        item: BadgeItemData,
    ) {
        textView.text = item.zDesc
    }

    /**
     * There is no check for 0 here, so an unearned item would have an epoch-based date formatted
     * into the template.
     */
    fun bindObtainTime(
        textView: TextView,
        item: BadgeItemData
    ) {
        val context = textView.context
        textView.text = context.getString(R.string.badge_detail_page_earn_date, getObtainTime(item))
    }

    private fun getObtainTime(item: BadgeItemData): String {
        // Seconds times 1000 gives the milliseconds Date expects, so 1700000000 becomes
        // 1700000000000.
        return TimeHelper.getYMd(Date(item.obtainTime * 1000))
    }

    /**
     * A null item or a blank icon falls through to the run branch, which shows the bundled default
     * badge. Both branches set FIT_CENTER, so a reused view never keeps an older scale type.
     */
    fun bindCover(imageView: ImageView, item: BadgeItemData?) {
        val context = imageView.context
        item?.takeIf {
            !it.icon.isNullOrBlank()
        }?.let {
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            // Badges not yet obtained are shown in grayscale
            (if (it.obtain) {
                Glide.with(context)
                    .load(it.icon)
                    .transform(FitCenter())
            } else {
                Glide.with(context)
                    .load(it.icon)
                    .transform(GrayscaleTransformation(), FitCenter())
            }).into(imageView)
        } ?: run {
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            imageView.setImageResource(R.drawable.z_badge_default)
        }
    }

    fun bindBadgeWear(view: View, item: BadgeItemData) {
        view.visibility = if (item.isWear) View.VISIBLE else View.GONE
    }
}
