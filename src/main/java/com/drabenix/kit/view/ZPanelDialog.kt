package com.drabenix.kit.view

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

/**
 * A full-screen dialog without title or background for input panels (keyboard, emoji panel).
 * The subclass names its layout in getDialogLayout; rootView is that layout, inflated before the
 * subclass's own init runs.
 */
abstract class ZPanelDialog(activity: Activity) : Dialog(activity) {

    val rootView: View

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        rootView = LayoutInflater.from(activity).inflate(getDialogLayout(), null)
        setContentView(rootView)
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    abstract fun getDialogLayout(): Int
}
