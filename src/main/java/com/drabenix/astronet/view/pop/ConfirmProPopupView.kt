package com.drabenix.astronet.view.pop

import android.content.Context
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.drabenix.astronet.R

/**
 * Confirm popup for agreements: the content may hold clickable links (for example the terms and
 * privacy policy), which stay tappable inside the popup. A bindLayoutId of 0 uses the common
 * two-button layout; any layout given must have tv_title, tv_content, tv_cancel and tv_confirm.
 */
class ConfirmProPopupView(context: Context, private val bindLayoutId: Int) : CenterPopupView(context) {

    /**
     * Empty title or content hides its view; empty button texts keep the layout's own.
     */
    var title: CharSequence? = null
    var content: CharSequence? = null
    var cancelText: CharSequence? = null
    var confirmText: CharSequence? = null
    var confirmListener: OnConfirmListener? = null
    var cancelListener: OnCancelListener? = null
    /** A drawable shown above the title; 0 shows none. */
    var drawableIv: Int = 0

    override fun getImplLayoutId(): Int {
        return if (bindLayoutId != 0) bindLayoutId else R.layout.z_dialog_common_two_btn
    }

    override fun onCreate() {
        super.onCreate()
        val tvTitle = requireViewById<TextView>(R.id.tv_title)
        val tvContent = requireViewById<TextView>(R.id.tv_content)
        val tvCancel = requireViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = requireViewById<TextView>(R.id.tv_confirm)
        if (TextUtils.isEmpty(title)) tvTitle.visibility = GONE else tvTitle.text = title
        if (drawableIv != 0) tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, drawableIv, 0, 0)
        if (TextUtils.isEmpty(content)) {
            tvContent.visibility = GONE
        } else {
            tvContent.text = content
            // Without LinkMovementMethod the ClickableSpans in the content get no taps.
            tvContent.movementMethod = LinkMovementMethod.getInstance()
        }
        if (!TextUtils.isEmpty(cancelText)) tvCancel.text = cancelText
        if (!TextUtils.isEmpty(confirmText)) tvConfirm.text = confirmText
        tvCancel.setOnClickListener {
            cancelListener?.onCancel()
            dismiss()
        }
        tvConfirm.setOnClickListener {
            confirmListener?.onConfirm()
            dismiss()
        }
    }
}
