/*
 * Binds contest data to views: cover, title, description, popularity, time, status labels and
 * award links. The contest status picks the countdown or deadline text, the join and detail-action
 * labels, and the shared background shapes. Each status `when` is used as an expression with no
 * else branch, so the compiler requires every ContestStatus case to be handled. Times arrive in
 * seconds and are multiplied by 1000 before they reach TimeHelper. The cover placeholder follows
 * SkinHelper's dark-skin flag and the isRect shape choice.
 */
package com.drabenix.kit.helper

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.norsarex.community.data.ContestData
import com.norsarex.community.data.ContestStatus
import com.drabenix.astronet.R
import com.drabenix.kit.ui.thought.ThoughtDetailActivity

object ContestHelper {

    /**
     * isRect picks the rectangular placeholder variant. The placeholder is also the error image,
     * so a failed cover load looks the same as loading.
     */
    fun bindCover(imageView: ImageView, data: ContestData, isRect: Boolean = false) {
        val placeholder = if (isRect) {
            if (SkinHelper.isDarkSkin()) R.drawable.z_svg_contest_empty_cover_rect_night
            else R.drawable.z_svg_contest_empty_cover_rect
        } else {
            if (SkinHelper.isDarkSkin()) R.drawable.z_svg_contest_empty_cover_night
            else R.drawable.z_svg_contest_empty_cover
        }
        Glide.with(imageView.context)
            .load(data.zCover)
            .placeholder(placeholder)
            .error(placeholder)
            .centerCrop()
            .into(imageView)
    }

    fun bindTitle(textView: TextView, data: ContestData) {
        textView.text = data.zTitle
    }

    fun bindDesc(textView: TextView, data: ContestData) {
        // Shown only when zDesc has a non-whitespace character. The text is still assigned when
        // the view is hidden.
        textView.visibility =
            if (data.zDesc.isNotBlank()) View.VISIBLE else View.GONE
        textView.text = data.zDesc
    }

    /**
     * With isLabel the localized popularity word comes first, then a space, then the count, for
     * example the word followed by " 120". Without it, only the number is shown.
     */
    fun bindHot(textView: TextView, data: ContestData, isLabel: Boolean = false) {
        textView.visibility = View.VISIBLE
        if (isLabel) {
            textView.text = "${textView.context.getString(R.string.contest_detail_page_popularity)} ${data.hots}"
        } else {
            textView.text = "${data.hots}"
        }
    }

    fun bindTime(textView: TextView, data: ContestData) {
        // This visibility is only provisional; it is recomputed below from whether the chosen text
        // is empty.
        textView.visibility = View.VISIBLE
        textView.text = when (data.zStatus) {
            // INCOMING and JUDGING give empty text, so the view ends up hidden.
            ContestStatus.INCOMING -> ""
            // The countdown counts toward awardTime, not endTime. The value is converted from
            // seconds to milliseconds first.
            ContestStatus.UNDERWAY -> textView.context.getString(
                R.string.contest_page_state_countdown,
                TimeHelper.getCountDownTime(
                    textView.context,
                    data.awardTime * 1000
                )
            )

            ContestStatus.JUDGING -> ""
            // An ended contest shows its deadline with the year, built from endTime.
            ContestStatus.END -> textView.context.getString(
                R.string.contest_page_state_deadline,
                TimeHelper.getDetailTimeWithYear(
                    data.endTime * 1000
                )
            )
        }
        textView.visibility =
            if (textView.text.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Each status maps to its own label and its own background shape. Both maps must stay in step
     * when a status is added.
     */
    fun bindJoin(textView: TextView, data: ContestData) {
        textView.visibility = View.VISIBLE
        textView.text = when (data.zStatus) {
            ContestStatus.INCOMING -> {
                textView.context.getString(R.string.contest_page_state_upcoming)
            }

            ContestStatus.UNDERWAY -> {
                textView.context.getString(R.string.contest_page_state_underway)
            }

            ContestStatus.JUDGING -> {
                textView.context.getString(R.string.contest_page_state_judging)
            }

            ContestStatus.END -> {
                textView.context.getString(R.string.contest_page_state_end)
            }
        }
        textView.setBackgroundResource(
            when (data.zStatus) {
                ContestStatus.INCOMING -> R.drawable.z_shape_contest_join_incoming
                ContestStatus.UNDERWAY -> R.drawable.z_shape_contest_join_underway
                ContestStatus.JUDGING -> R.drawable.z_shape_contest_join_judging
                ContestStatus.END -> R.drawable.z_shape_contest_join_end
            }
        )
    }

    /**
     * Uses the same four backgrounds as bindJoin but detail-page labels, where UNDERWAY invites
     * submitting entries. Visibility is left untouched.
     */
    fun bindDetailAction(textView: TextView, data: ContestData) {
        textView.text = when (data.zStatus) {
            ContestStatus.INCOMING -> textView.context.getString(R.string.contest_detail_page_state_upcoming)
            ContestStatus.UNDERWAY -> textView.context.getString(R.string.contest_detail_page_submit_entries)
            ContestStatus.JUDGING -> textView.context.getString(R.string.contest_detail_page_state_judging)
            ContestStatus.END -> textView.context.getString(R.string.contest_detail_page_state_end)
        }
        textView.setBackgroundResource(
            when (data.zStatus) {
                ContestStatus.INCOMING -> R.drawable.z_shape_contest_join_incoming
                ContestStatus.UNDERWAY -> R.drawable.z_shape_contest_join_underway
                ContestStatus.JUDGING -> R.drawable.z_shape_contest_join_judging
                ContestStatus.END -> R.drawable.z_shape_contest_join_end
            }
        )
    }

    /**
     * The array needs at least two color strings that Color.parseColor accepts. A shorter array
     * throws an index exception and a bad string throws IllegalArgumentException; entries after
     * the second are ignored. The colors run left to right, with 4dp rounded corners.
     */
    fun getGradientDrawable(strArray: Array<String>): Drawable {
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                Color.parseColor(strArray[0]),
                Color.parseColor(strArray[1])
            )
        )
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        drawable.cornerRadius = SizeUtils.dp2px(4f).toFloat()
        return drawable
    }

    /**
     * The view is visible only when the contest has ended and awardIdeaId is positive; a null
     * moreInfo counts as 0. The click listener is attached in every case and reads the id from the
     * captured data when clicked.
     */
    fun bindLink(context: Context, view: View, data: ContestData) {
        view.visibility =
            if (data.zStatus == ContestStatus.END
                && (data.moreInfo?.awardIdeaId ?: 0) > 0
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        view.setOnClickListener {
            ThoughtDetailActivity.launch(
                context,
                data.moreInfo?.awardIdeaId ?: 0
            )
        }
    }

    fun bindPrized(view: View, data: ContestData) {
        // Shown only when the current user's award flag is set.
        view.visibility = if (data.myAward) View.VISIBLE else View.GONE
    }
}
