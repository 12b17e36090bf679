/*
 * Keeps the main camera's custom file suffix in step with the suffix EditText. Each change cuts
 * the text to textLimitLen. When the result differs from the last posted FileNameRuleBean, the
 * rule is updated in ASIService and sent through the binder.
 */
package com.ixvivio.asiair.activity

import android.text.Editable
import android.text.TextWatcher
import com.ixvivio.asiair.model.api.jsonbean.FileNameRuleBean
import com.ixvivio.asiair.service.ASIService

internal class MainCameraFileNameWatcher(
    private val textLimitLen: Int,
    private val activity: AirActivity,
) : TextWatcher {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        var charSequence = s.toString()

        val charLen = charSequence.length
        // Calling setText here fires onTextChanged again with the shortened text, which then
        // passes this check. For example, with a limit of 5, "abcdefg" becomes "abcde".
        if (charLen > textLimitLen) {
            charSequence = charSequence.substring(0, textLimitLen)!!
            activity.fitFileSuffixEdt.setText(charSequence)
            activity.fitFileSuffixEdt.requestFocus()
            activity.fitFileSuffixEdt.setSelection(activity.fitFileSuffixEdt.text?.length ?: 0)
        }

        // With no rule posted yet a fresh bean is used. An existing bean is changed in place and
        // then posted again.
        var fileNameRuleBean: FileNameRuleBean? =
            ASIService.mainCameraFileRule.lastPostValue as FileNameRuleBean?
        if (null == fileNameRuleBean) {
            fileNameRuleBean = FileNameRuleBean()
        }
        // Comparing first keeps an unchanged suffix from being posted or sent again.
        if (fileNameRuleBean.custom_suffix != charSequence) {
            fileNameRuleBean.custom_suffix = charSequence
            ASIService.mainCameraFileRule.postValue(fileNameRuleBean)
            activity.mBinder?.setFilenameRule("custom_suffix", charSequence)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
    }
}
