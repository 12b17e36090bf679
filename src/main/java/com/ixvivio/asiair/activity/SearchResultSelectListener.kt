/*
 * Turns long presses, taps and confirms on search results into changes on the activity, with the
 * outcome of taps and confirms set by its work mode.
 */
package com.ixvivio.asiair.activity

import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.OptItemBean
import com.ixvivio.asiair.entity.StarObject
import com.ixvivio.asiair.view.adapter.ObjectAdapter

class SearchResultSelectListener(private val activity: SearchObjectActivity) : ObjectAdapter.OnItemSelectListener {
    override fun onItemLongPressListener(item: View?, target: StarObject?) {
        // A null target does nothing; otherwise a dialog offers a single option, adding the object
        // to a group.
        target?.let {
            val dataList: ArrayList<OptItemBean> = ArrayList()
            dataList.add(OptItemBean(activity.getString(R.string.star_add_to), ""))
            activity.showMultiOptForTargetDialog(it, dataList)
        }
    }

    override fun onImageViewClick(imageView: View?, target: StarObject?) {}
    override fun onItemSelectListener(target: StarObject?) {
        // Posted to the UI thread because every branch changes view visibility or activity state.
        ThreadUtils.runOnUiThread {
            // In the none mode all three confirm buttons are hidden, whatever the target.
            if (activity.workMode == Constants.ACTION_FOR_NONE) {
                activity.ensureObjectGoto.visibility = View.GONE
                activity.ensureObjectChoose.visibility = View.GONE
                activity.ensureObjectCenter.visibility = View.GONE
            } else if (activity.workMode == Constants.ACTION_FOR_GOTO) {
                // Goto and single-choose replace the selection, so a null target clears it and
                // hides their button.
                activity.selectedObject = target
                activity.ensureObjectGoto.visibility = if (activity.selectedObject != null) View.VISIBLE else View.GONE
            } else if (activity.workMode == Constants.ACTION_FOR_SINGLE_CHOOSE) {
                activity.selectedObject = target
                activity.ensureObjectChoose.visibility = if (activity.selectedObject != null) View.VISIBLE else View.GONE
            } else if (activity.workMode == Constants.ACTION_FOR_MULTI_CHOOSE) {
                // Multi-choose adds to the activity's chosen objects instead of setting
                // selectedObject; a null target is skipped.
                target?.let { activity.addObjectChoose(it) }
            } else if (activity.workMode == Constants.ACTION_FOR_SKY_MAP) {
                // Sky-map shows goto only when supported, while the center button follows the
                // selection alone.
                activity.selectedObject = target
                if (activity.supportGoToForSkyMap) {
                    activity.ensureObjectGoto.visibility = if (activity.selectedObject != null) View.VISIBLE else View.GONE
                } else {
                    activity.ensureObjectGoto.visibility = View.GONE
                }
                activity.ensureObjectCenter.visibility = if (activity.selectedObject != null) View.VISIBLE else View.GONE
            }
            // Runs after every branch, including a mode that matches none of them.
            activity.refreshOptBar()
        }
    }

    override fun onItemConfirmListener(target: StarObject?) {
        // Confirming closes the activity only outside the multi-choose and none modes.
        if (activity.workMode == Constants.ACTION_FOR_MULTI_CHOOSE) {
            return
        }
        if (activity.workMode == Constants.ACTION_FOR_NONE) {
            return
        }
        // The target, even null, becomes the selection before the activity returns its result.
        activity.selectedObject = target
        activity.returnWithResult()
    }
}
