package com.ixvivio.asiair.fragment

import com.ixvivio.asiair.R
import com.ixvivio.asiair.service.ASIService
import com.ixvivio.asiair.view.pop.DsoStackPopupView
import com.ixvivio.asiair.view.widget.DialogUtils

class PreviewFragment : BaseFragment() {    
    
    /**
     * While this is null, confirming the stop dialog sends no commands but still dismisses the
     * stack popup.
     */
    var mBinder: ASIService.AirBinder? = null
    private var stackDialog: DsoStackPopupView? = null

    // Asks whether to stop the running deep sky stack; on confirm, stops and clears it.
    private fun showCancelAskDialog() {
        // If getInstance() returns null, no dialog appears and the stack keeps running. On
        // confirm, stop is sent before clear.
        DialogUtils.getInstance()?.showTwoBtnDialog(
            "showCancelAskDialog",
            requireActivity(),
            getString(R.string.hint),
            getString(R.string.alert_stack_deep_sky_stop_title),
            getString(R.string.common_cancel),
            getString(R.string.common_stop),
            confirm = {
                mBinder?.sendMainCmd("stop_batch_stack")
                mBinder?.sendMainCmd("clear_batch_stack")
                stackDialog?.dismiss()
            },
            btnColor = DialogUtils.BtnColor.Red
        )
    }


}
