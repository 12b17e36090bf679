package com.ixvivio.asiair.fragment

import com.blankj.utilcode.util.ThreadUtils

class PaInPreviewFragment : BaseFragment() {

    private var STEP_PREPARE: Int
    private val STEP_PA: Int
    private val STEP_FINISH_PA: Int

    private var CURRENT_STEP: Int


    // Refreshes the three step indicators and their labels on the UI thread for the current step.
    private fun updateLeftProcessIndicator() {
        // Posting to the UI thread lets callers use this from any thread.
        ThreadUtils.runOnUiThread {
            // Branches are tested in this order, so if two step constants share a value the
            // earlier branch wins.
            if (CURRENT_STEP == STEP_PREPARE) {
                // A null indicator or label is skipped and left unchanged.
                getIndicatorStep1()?.imageLevel = 2
                getIndicatorStep2()?.imageLevel = 1
                getIndicatorStep3()?.imageLevel = 1
                getTvIndicatorStep1()?.isEnabled = true
                getTvIndicatorStep2()?.isEnabled = false
                getTvIndicatorStep3()?.isEnabled = false
            } else if (CURRENT_STEP == STEP_PA) {
                getIndicatorStep1()?.imageLevel = 3
                getIndicatorStep2()?.imageLevel = 3
                getIndicatorStep3()?.imageLevel = 2
                getTvIndicatorStep1()?.isEnabled = true
                getTvIndicatorStep2()?.isEnabled = true
                getTvIndicatorStep3()?.isEnabled = true
            } else if (CURRENT_STEP == STEP_FINISH_PA) {
                getIndicatorStep1()?.imageLevel = 3
                getIndicatorStep2()?.imageLevel = 3
                getIndicatorStep3()?.imageLevel = 3
                getTvIndicatorStep1()?.isEnabled = true
                getTvIndicatorStep2()?.isEnabled = true
                getTvIndicatorStep3()?.isEnabled = true
            } else {
                // Any step matching none of the three constants lands here: step 1 at level 3,
                // step 2 at level 2, step 3 at level 1 with its label disabled.
                getIndicatorStep1()?.imageLevel = 3
                getIndicatorStep2()?.imageLevel = 2
                getIndicatorStep3()?.imageLevel = 1
                getTvIndicatorStep1()?.isEnabled = true
                getTvIndicatorStep2()?.isEnabled = true
                getTvIndicatorStep3()?.isEnabled = false
            }
        }
    }

}
