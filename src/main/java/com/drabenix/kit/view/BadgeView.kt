/*
 * Shows a user's badge count and their worn badge icon, using a layout inflated into this
 * ConstraintLayout.
 */
package com.drabenix.kit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.norsarex.community.data.UserInfoData
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZLayoutBadgeBinding
import com.drabenix.kit.helper.UserHelper

/**
 * @Description: 功能描述: 勋章View
 */
class BadgeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private lateinit var mBinding: ZLayoutBadgeBinding

    init {
        mBinding = ZLayoutBadgeBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun updateUser(user: UserInfoData) {
        mBinding.tvBadge.visibility =
            if (UserHelper.getUser()?.id != user.id && user.badgeCount == 0) GONE else VISIBLE
        mBinding.tvBadge.text =
            context.getString(R.string.personal_home_page_badge, user.badgeCount)
        // Glide loads the worn badge's icon URL, or the default small badge drawable when there is
        // no worn badge or its icon is blank.
        Glide.with(context)
            .load(user.badgeWear?.icon?.takeIf { it.isNotBlank() }
                ?: R.drawable.z_badge_default_small)
            .into(mBinding.ivBadge)
    }
}
