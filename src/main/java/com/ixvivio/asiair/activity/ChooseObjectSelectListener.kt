/*
 * Turns long presses, taps and confirmations on rows of the object list into actions on the owning
 * activity. A long press builds an option list from the current group and the object's category,
 * and hands it to the activity's dialog. A tap updates the selection, or adds to it in
 * multi-choose mode, and shows the confirm buttons that fit the activity's work mode. Then it
 * refreshes the bottom bar. A confirmation stores the object and returns it as the activity's
 * result.
 */
package com.ixvivio.asiair.activity

import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.ixvivio.asiair.R
import com.ixvivio.asiair.constant.Constants
import com.ixvivio.asiair.entity.OptItemBean
import com.ixvivio.asiair.entity.StarObject
import com.ixvivio.asiair.view.adapter.ObjectAdapter

class ChooseObjectSelectListener(private val owner: ChooseObjectActivity) :
    ObjectAdapter.OnItemSelectListener {

    override fun onItemLongPressListener(item: View, target: StarObject?) {
        target ?: return
        // Each option carries only a label and an empty second value. In the self and enjoy
        // groups, custom objects get delete and other objects get remove, and both also get
        // add-to. Every other group offers add-to alone.
        val optList = ArrayList<OptItemBean>()
        if (owner.CURRENT_GROUP_TAG == Constants.GROUP_TAG_SELF ||
            owner.CURRENT_GROUP_TAG == Constants.GROUP_TAG_ENJOY
        ) {
            // This requires the object to carry a database record, because starDBRecord is
            // force-unwrapped.
            if (target!!.starDBRecord!!.category == Constants.STAR_CUSTOM) {
                optList.add(OptItemBean(owner.getString(R.string.delete), ""))
                optList.add(OptItemBean(owner.getString(R.string.star_add_to), ""))
            } else {
                optList.add(OptItemBean(owner.getString(R.string.remove), ""))
                optList.add(OptItemBean(owner.getString(R.string.star_add_to), ""))
            }
        } else {
            optList.add(OptItemBean(owner.getString(R.string.star_add_to), ""))
        }
        owner.showMultiOptForTargetDialog(target, optList)
    }

    override fun onItemSelectListener(target: StarObject?) {
        // Visibility changes run on the UI thread. In the single-selection modes, a null target
        // hides the matching button.
        ThreadUtils.runOnUiThread {
            when {
                owner.workMode == Constants.ACTION_FOR_NONE -> {
                    owner.ensureObjectGoto.visibility = View.GONE
                    owner.ensureObjectChoose.visibility = View.GONE
                    owner.ensureObjectCenter.visibility = View.GONE
                }
                owner.workMode == Constants.ACTION_FOR_GOTO -> {
                    owner.selectedObject = target
                    owner.ensureObjectGoto.visibility =
                        if (owner.selectedObject != null) View.VISIBLE else View.GONE
                }
                owner.workMode == Constants.ACTION_FOR_SINGLE_CHOOSE -> {
                    owner.selectedObject = target
                    owner.ensureObjectChoose.visibility =
                        if (owner.selectedObject != null) View.VISIBLE else View.GONE
                }
                owner.workMode == Constants.ACTION_FOR_MULTI_CHOOSE -> {
                    // A null target is ignored here, and selectedObject is not touched.
                    target?.let { owner.addObjectChoose(it) }
                }
                owner.workMode == Constants.ACTION_FOR_SKY_MAP -> {
                    owner.selectedObject = target
                    // The goto button shows only when goto is supported and an object is selected.
                    // The center button depends on the selection alone.
                    if (owner.supportGoToForSkyMap) {
                        owner.ensureObjectGoto.visibility =
                            if (owner.selectedObject == null) View.GONE else View.VISIBLE
                    } else {
                        owner.ensureObjectGoto.visibility = View.GONE
                    }
                    owner.ensureObjectCenter.visibility =
                        if (owner.selectedObject != null) View.VISIBLE else View.GONE
                }
            }
            // 选择变化后刷新底部操作栏
            owner.refreshOptBar()
        }
    }


    override fun onItemConfirmListener(target: StarObject?) {
        //多目标模式不通过确认选中目标
        if (owner.workMode == Constants.ACTION_FOR_MULTI_CHOOSE) {
            return
        }
        if (owner.workMode == Constants.ACTION_FOR_NONE) {
            return
        }
        // Only modes other than none and multi-choose reach here. The stored target may be null.
        owner.selectedObject = target
        owner.returnWithResult()
    }

    override fun onImageViewClick(imageView: View, target: StarObject?) {
    }


}
