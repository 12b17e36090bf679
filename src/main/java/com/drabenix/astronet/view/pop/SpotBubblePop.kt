/*
 * Bubble popup attached to an anchor view that offers edit and delete actions. A tap passes the
 * popup and an action code to the caller's lambda, 1 for edit and 2 for delete, so the caller can
 * act on it and dismiss the popup.
 */
package com.drabenix.astronet.view.pop

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.drabenix.astronet.R

class SpotBubblePop(
        context: Context,
        private val canEdit: Boolean,
        private val call: (BasePopupView, Int) -> Unit
) : BubbleAttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_bubble_spot
    }

    override fun onCreate() {
        super.onCreate()
        // Sets the bubble shadow to zero size.
        setBubbleShadowSize(XPopupUtils.dp2px(context, 0f))
        val editView = findViewById<TextView>(R.id.tv_edit)
        editView.setOnClickListener { call(this, 1) }
        findViewById<TextView>(R.id.tv_delete).setOnClickListener { call(this, 2) }
        val lineView = findViewById<View>(R.id.line)
        // Without edit rights, both the edit entry and its divider are hidden, so only delete
        // (code 2) can be chosen.
        if (!canEdit) {
            lineView.visibility = GONE
            editView.visibility = GONE
        }
    }
}
