/*
 * Shows a centered confirm dialog with two buttons, a title and a message. The constructor
 * collects texts, optional listeners and optional button colors, and onCreate copies them into the
 * layout's views and wires up the buttons. Each button runs its listener, if any, and then
 * dismisses the popup, so neither listener has to close it.
 */
package com.ixvivio.asiair.view.pop

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.ixvivio.asiair.R
import com.ixvivio.asiair.view.widget.DialogUtils

/**
 * Content is a CharSequence, so styled text is kept. Button labels default to the app's dismiss
 * and confirm strings, and null colors leave the layout's own text colors.
 */
@SuppressLint("ViewConstructor")
class ZConfirmPopupView(
    context: Context,
    private val mTitle: String,
    private val mContent: CharSequence,
    private val mCancelBtnText: String = context.getString(R.string.dismiss),
    private val mConfirmBtnText: String = context.getString(R.string.common_confirm),
    private val mCancelListener: OnCancelListener? = null,
    private val mConfirmListener: OnConfirmListener? = null,
    private val mCancelBtnColor: DialogUtils.BtnColor? = null,
    private val mConfirmBtnColor: DialogUtils.BtnColor? = null
) : CenterPopupView(context) {

    private val tvCancel: TextView by lazy { findViewById<TextView>(R.id.tv_cancel)!! }

    private val tvConfirm: TextView by lazy { findViewById<TextView>(R.id.tv_confirm)!! }

    private val tvContent: TextView by lazy { findViewById<TextView>(R.id.tv_content)!! }

    private val tvTitle: TextView by lazy { findViewById<TextView>(R.id.tv_title)!! }

    override fun onCreate() {
        super.onCreate()
        tvTitle.text = mTitle
        tvContent.text = mContent
        tvCancel.text = mCancelBtnText
        // The listener runs before dismiss, and the popup closes even when no listener was given.
        tvCancel.setOnClickListener {
            mCancelListener?.onCancel()
            dismiss()
        }
        mCancelBtnColor?.let {
            // BtnColor.value is resolved as a color resource through the context.
            tvCancel.setTextColor(context.getColor(it.value))
        }
        tvConfirm.text = mConfirmBtnText
        tvConfirm.setOnClickListener {
            mConfirmListener?.onConfirm()
            dismiss()
        }
        mConfirmBtnColor?.let {
            tvConfirm.setTextColor(context.getColor(it.value))
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_base_two_btn_v2023

}
