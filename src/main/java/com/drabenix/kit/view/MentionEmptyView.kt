/*
 * Shows the empty-result message for mention lists: a default text when there is no keyword, or a
 * search message formatted with the keyword.
 */
package com.drabenix.kit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.drabenix.astronet.R
import com.drabenix.astronet.databinding.ZLayoutItemSearchEmptyBinding

class MentionEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    lateinit var mBinding: ZLayoutItemSearchEmptyBinding

    init {
        mBinding = ZLayoutItemSearchEmptyBinding.inflate(LayoutInflater.from(context), this, true)
        // Called with null so the default text shows before any keyword is set.
        updateKeyword(null)
    }

    fun updateKeyword(keyword: String?) {
        // An empty string is treated the same as null and shows the default text.
        if (keyword.isNullOrEmpty()) {
            mBinding.tvResult.text =
                context.resources.getString(R.string.toast_common_mention_empty_following_default)
        } else {
            mBinding.tvResult.text =
                context.resources.getString(
                    R.string.toast_common_mention_empty_search_default,
                    keyword
                )
        }
    }
}
