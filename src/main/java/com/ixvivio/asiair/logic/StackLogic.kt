/*
 * Builds and shows the stacking progress dialog and routes its result types. startStackSuccess
 * sets up an XPopup that back presses and outside touches don't close. It takes its title from
 * getStackDialogTitle using the stack mode, and its progress text, value and state from
 * StackEntity. It then maps each result type to cancel, finish or dismiss handling. The callback
 * from getDialogDismissCall puts the activity back into full-screen mode whenever the dialog goes
 * away.
 */
package com.ixvivio.asiair.logic

import android.app.Activity
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.valsanor.basemode.BaseConstants
import com.ixvivio.asiair.R
import com.ixvivio.asiair.activity.BaseActivity
import com.ixvivio.asiair.service.ASIService
import com.lxj.xpopup.XPopup
import com.ixvivio.asiair.view.pop.ZwoStackConfirmPopupView

/**
 * Returns the dialog, already shown. onCancel gets the raw result type, so callers can tell a type
 * 0 cancel from other types.
 */
fun startStackSuccess(activity: BaseActivity, stackMode:String="", onComplete: Runnable?=null, binder: ASIService.AirBinder?, onCancel: (Int) -> Unit): ZwoStackConfirmPopupView {
    val stackPop =
            XPopup.Builder(activity)
                    .isDarkTheme(true)
                    .isViewMode(BaseConstants.xPop_PopMode)
                    .setPopupCallback(getDialogDismissCall(activity))
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true)
                    .asStackProcess(getStackDialogTitle(activity, stackMode), StackEntity.stackProcessString,
                            StackEntity.stackProcess, null,
                            { type ->
                                when (type) {
                                    // Type 0 only notifies the caller and leaves the dialog open,
                                    // so closing it is up to onCancel.
                                    0 -> onCancel(type)

                                    2 -> {
                                        // Type 2 acts only when StackEntity.popStackProcess and
                                        // its context both exist; otherwise nothing happens and
                                        // onComplete is not run. A missing outputPath is passed on
                                        // as an empty string.
                                        StackEntity.popStackProcess?.context?.apply {
                                            StackEntity.gotoImageSharpActivity(this@apply,
                                                    StackEntity.popStackProcess?.outputPath
                                                            ?: "", binder)
                                            StackEntity.popStackProcess?.dismiss()
                                            onComplete?.run()
                                        }
                                    }

                                    else -> {
                                        // Any other type dismisses the dialog before notifying the
                                        // caller.
                                        StackEntity.popStackProcess?.dismiss()
                                        onCancel(type)
                                    }
                                }
                            }, 0)
                    .apply {
                        // The state is copied from StackEntity before show(), so the dialog opens
                        // already in the current stacking state.
                        state = StackEntity.stackState
                        show()
                    }
    return stackPop
}

fun getStackDialogTitle(ac: Activity, mode: String): String {
    // For example "moon" picks the lunar title, while the default empty mode or any unknown string
    // falls back to the generic stacking title.
    return when (mode) {
        "planet" -> ac.getString(R.string.alert_stack_video_planet_stack_title)
        "sun" -> ac.getString(R.string.alert_stack_video_solar_surface_stack_title)
        "moon" -> ac.getString(R.string.alert_stack_video_lunar_surface_stack_title)
        else -> ac.getString(R.string.alert_stack_video_stacking_title)
    }
}

private fun getDialogDismissCall(activity: BaseActivity): XPopupCallback {
    return object : XPopupCallback {
        override fun onCreated(popupView: BasePopupView?) {}
        override fun beforeShow(popupView: BasePopupView?) {}
        override fun onShow(popupView: BasePopupView?) {}
        /**
         * Runs on every dismissal, whichever result closed the dialog, to put the activity back
         * into full-screen mode.
         */
        override fun onDismiss(popupView: BasePopupView?) {
            activity.setFullScreen2023(activity)
        }

        override fun beforeDismiss(popupView: BasePopupView?) {}
        /**
         * Back presses get true here, and the builder also sets dismissOnBackPressed(false), so
         * the back key doesn't close the stacking dialog.
         */
        override fun onBackPressed(popupView: BasePopupView?): Boolean {
            return true
        }

        override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {}
        override fun onDrag(popupView: BasePopupView?, value: Int, percent: Float, upOrLeft: Boolean) {}
        override fun onSend(popupView: BasePopupView?) {}
    }
}
