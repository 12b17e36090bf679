/*
 * Spinner adapter over a list of Device entries that greys out one device as unselectable and
 * colours the previously chosen one in the drop-down. Callers set both devices through the
 * setters, isEnabled and isLastSelected compare each row against them by equality, and
 * getDropDownView picks the text colour from those checks.
 */
package com.ixvivio.asiair.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixvivio.asiair.R
import com.ixvivio.asiair.entity.Device

class CameraSelectionAdapter(context: Context, private val datas: MutableList<Device>?) :
    ArrayAdapter<Device>(
        context, R.layout.item_spinner_left, datas ?: ArrayList()
    ) {
    private var disableTarget: Device? = null
    private var lastSelectedTarget: Device? = null

    override fun isEnabled(position: Int): Boolean {
        // A row is disabled only when a disable target is set and the row's device equals it; with
        // a null list every row stays enabled.
        return if (disableTarget != null && datas?.get(position) == disableTarget) false else true
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View = super.getDropDownView(position, convertView, parent)
        val tv: TextView = view as TextView
        // The disabled check comes first, so a device that is both disabled and last selected
        // shows grey rather than the accent colour.
        if (!isEnabled(position)) {
            // 不可点击的item设置为灰色
            tv.setTextColor(ContextCompat.getColor(context, R.color.color_15_input_hint))
        } else if (isLastSelected(position)) {
            tv.setTextColor(ContextCompat.getColor(context, R.color.air_colorAccent))
        } else {
            tv.setTextColor(ContextCompat.getColor(context, R.color.color_dialog_title))
        }
        return view
    }

    fun isLastSelected(position: Int): Boolean {
        return lastSelectedTarget != null && datas?.get(position) == lastSelectedTarget
    }

    /**
     * Passing null re-enables every row; the change shows on the next drop-down render, as nothing
     * here refreshes the list.
     */
    fun setDisableTarget(disableTarget: Device?) {
        this.disableTarget = disableTarget
    }

    fun setLastSelectedTarget(lastSelectedTarget: Device?) {
        this.lastSelectedTarget = lastSelectedTarget
    }
}
