/*
 * Translates the loaded work and updates the header. The translate label changes before the
 * request, and changes again once the result is known. On success the content view shows the
 * translated text and isTranslated is set. On any failure the content view is left as it was and
 * only the label changes.
 */
package com.drabenix.kit.ui.work

import com.norsarex.community.api.retrofit.HttpResult
import com.drabenix.astronet.R
import com.drabenix.kit.helper.WorkHelper

/**
 * 描述 : 翻译内容
 */
internal suspend fun WorkDetailFragment.translateWork() {
   // If no detail has been loaded yet, the function returns before changing the label.
   val data = workDetail ?: return
        mBindingHeader.tvTranslate.text = getString(R.string.com_trans1)
        when (val result = workViewModel.translate(data)) {
            is HttpResult.Success -> {
                WorkHelper.bindTranslateTitle(
                    mBindingHeader.tvContent,
                    result.value.targetText
                )
                mBindingHeader.tvTranslate.text = getString(R.string.com_trans2)
                isTranslated = true
            }
            is HttpResult.ApiError -> {
                // API code 400017 gets its own label text. Every other failure, API error or not,
                // gets the same fallback text.
                if (result.code == 400017) {
                    mBindingHeader.tvTranslate.text = getString(R.string.com_trans5)
                } else {
                    mBindingHeader.tvTranslate.text = getString(R.string.com_trans3)
                }
            }
            else -> {
                mBindingHeader.tvTranslate.text = getString(R.string.com_trans3)
            }
        }

}
