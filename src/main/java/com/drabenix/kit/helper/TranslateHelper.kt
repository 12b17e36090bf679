package com.drabenix.kit.helper

import android.widget.TextView
import com.norsarex.community.data.TranslateStatus
import com.drabenix.astronet.R

/**
 * Sets a translate button's label from the translation state of a piece of text.
 */
object TranslateHelper {
    /**
     * 绑定翻译按钮
     * @param status 翻译状态
     * @param showOriginButton 是否可以显示原文切换功能
     */
    fun bindTranslate(textView: TextView, status: TranslateStatus?, showOriginButton : Boolean = true){
        // A null status is treated as INIT and shows the plain translate prompt.
        val currentStatus = status ?: TranslateStatus.INIT
        textView.text = when(currentStatus){
            TranslateStatus.INIT -> textView.context.getString(R.string.common_translate_btn)
            TranslateStatus.LOADING -> textView.context.getString(R.string.common_translate_loading)
            // After a successful translation, the label either offers a switch back to the
            // original or, when that toggle is turned off, just states that the text is
            // translated.
            TranslateStatus.SUCCESS -> if (showOriginButton) {
                textView.context.getString(R.string.common_translate_original_btn)
            }else{
                textView.context.getString(R.string.common_translated_state)
            }
            TranslateStatus.FAIL -> textView.context.getString(R.string.common_translate_fail_btn)
            TranslateStatus.UN_NEED -> textView.context.getString(R.string.common_translate_unnecessary_btn)

        }
    }
}
